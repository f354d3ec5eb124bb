/*
 * Holds a page of work records as an int totalPage and a list of RecordBean entries, each with
 * duration, start and stop text. RecordBean defines value equality over its three strings, with a
 * matching hash, so two records built from the same values compare equal, while the outer class
 * keeps plain identity equality.
 */
package com.pritarel.smarthome.core.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Query3911WorkRecordsBean {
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

    public static class RecordBean {

        /**
         * duration : string
         * startTime : string
         * stopTime : string
         */

        @SerializedName("duration")
        private String duration;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("stopTime")
        private String stopTime;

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

        /**
         * A null argument or another type gives false. Otherwise all three strings must match,
         * each compared null-safely.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof RecordBean)) {
                return false;
            }

            RecordBean temp = (RecordBean) obj;
            // Objects.equals treats two nulls as equal, so records that both lack a stopTime still
            // match when the other two fields agree; for example ("5", "a", null) equals ("5",
            // "a", null).
            return Objects.equals(this.duration, temp.getDuration()) && Objects.equals(this.startTime, temp.getStartTime()) && Objects.equals(this.stopTime, temp.getStopTime());

        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal records always give
            // equal hash codes, which hash-based collections such as HashSet rely on to treat them
            // as one entry.
            return Objects.hash(duration, startTime, stopTime);
        }
    }
}
