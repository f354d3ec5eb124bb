/*
 * Holds a page of start/stop/duration records together with the total page count. The JSON key
 * "recordsList" fills recordBeanList, and each RecordBean compares by value.
 */
package com.pritarel.smarthome.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Query8580MouseRecordsBean {
    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;
    /**
     * An int here, so a missing key leaves it at 0.
     */
    @SerializedName("totalPage")
    private int totalPage;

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
     * One interval with its start time, stop time and duration, all kept as Strings exactly as
     * received.
     */
    public static class RecordBean {
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("stopTime")
        private String stopTime;
        @SerializedName("duration")
        private String duration;

        /**
         * Two records are equal when duration, startTime and stopTime all match; Objects.equals
         * treats two nulls as equal, so two records with every field null are equal. This lets a
         * list or set drop duplicate records that arrive on separate pages.
         */
        @Override
        public boolean equals(@Nullable Object anObject) {
            if (anObject == null) {
                return false;
            }
            if (!(anObject instanceof RecordBean)) {
                return false;
            }
            RecordBean recordBean = (RecordBean) anObject;
            return Objects.equals(duration, recordBean.getDuration()) && Objects.equals(startTime, recordBean.getStartTime()) && Objects.equals(stopTime, recordBean.getStopTime());
        }

        /**
         * Hashes the same three fields that equals compares, keeping both in step for HashSet and
         * HashMap use.
         */
        @Override
        public int hashCode() {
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
