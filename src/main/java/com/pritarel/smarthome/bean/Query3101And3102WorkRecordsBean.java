/*
 * Maps one page of work records: a total page count and a list of RecordBean entries, each holding
 * duration, start time and stop time as strings. RecordBean defines value equality over all three
 * fields, so records can be compared, for example to find an entry already in a list, instead of
 * by identity.
 */
package com.pritarel.smarthome.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Query3101And3102WorkRecordsBean {
    /**
     * Gson fills this from the "recordsList" key; the Java field name differs from the key.
     */
    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;
    @SerializedName("totalPage")
    private int totalPage;

    public List<RecordBean> getRecordBeanList() {
        return this.recordBeanList;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setRecordBeanList(List<RecordBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Value type for a single work record; equals and hashCode must use the same three fields, or
     * records that compare equal could land in different hash buckets.
     */
    public static class RecordBean {
        @SerializedName("duration")
        private String duration;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("stopTime")
        private String stopTime;

        /**
         * Rejects null and non-RecordBean objects, then compares the fields null-safely. Example:
         * two records with duration "30", startTime "t1" and a null stopTime are equal, while the
         * same pair with stopTime "t2" on only one side is not.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof RecordBean)) {
                return false;
            }
            RecordBean recordBean = (RecordBean) obj;
            // The stopTime ternary behaves like Objects.equals: both null means equal, and
            // otherwise String.equals decides.
            return Objects.equals(this.duration, recordBean.getDuration()) && Objects.equals(this.startTime, recordBean.getStartTime())
                    && (this.stopTime == null ? recordBean.getStopTime() == null : this.stopTime.equals(recordBean.getStopTime()));
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal records give equal hash
            // codes.
            return Objects.hash(duration, startTime, stopTime);
        }

        public String getDuration() {
            return this.duration;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getStopTime() {
            return this.stopTime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }
    }
}
