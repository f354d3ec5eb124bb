/*
 * Gson maps one page of work records into this bean: a total page count and a list of records
 * holding duration, start time and stop time as Strings. RecordBean defines value equality over
 * those three strings with a matching hashCode, so records can be deduplicated or looked up in
 * hash-based collections.
 */
package com.pritarel.smarthome.core.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Query3101And3102WorkRecordsBean {

    @SerializedName("totalPage")
    private int totalPage;

    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;

    public List<RecordBean> getRecordBeanList() {
        return recordBeanList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setRecordBeanList(List<RecordBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Here duration is a String, so equality compares its text, and "30" and "30.0" count as
     * different.
     */
    public static class RecordBean {

        @SerializedName("duration")
        private String duration;

        @SerializedName("startTime")
        private String startTime;

        @SerializedName("stopTime")
        private String stopTime;

        /**
         * Equal when all three strings match; two nulls count as equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null) return false;
            // instanceof rejects other types, while subclass instances still pass and are compared
            // by the same three fields.
            if (!(obj instanceof RecordBean)) return false;
            RecordBean bean1 = (RecordBean) obj;
            // The first differing field ends the check, and the order of the checks does not
            // change the result.
            if (!Objects.equals(this.duration, bean1.getDuration())) {
                return false;
            }
            if (!Objects.equals(this.startTime, bean1.getStartTime())) {
                return false;
            }
            // stopTime may be null on both sides; two nulls count as equal.
            if (!Objects.equals(this.stopTime, bean1.getStopTime())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal records share a hash.
            // For example, two records with duration "30", startTime "08:00" and a null stopTime
            // are equal and hash alike, so a HashSet keeps only one.
            return Objects.hash(duration, startTime, stopTime);
        }

        public String getDuration() {
            return duration;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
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
