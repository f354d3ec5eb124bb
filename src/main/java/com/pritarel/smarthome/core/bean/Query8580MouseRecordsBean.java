/*
 * Gson model for a paged reply: a totalPage count plus a list of RecordBean entries, each holding
 * start time, stop time and duration as strings read straight from JSON. RecordBean defines equals
 * and hashCode over those same three strings, so two entries parsed from different pages or
 * responses compare equal when their text matches.
 */
package com.pritarel.smarthome.core.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Query8580MouseRecordsBean {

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
        //开始时间
        @SerializedName("startTime")
        private String startTime;
        //结束时间
        @SerializedName("stopTime")
        private String stopTime;
        //运行时间:s
        @SerializedName("duration")
        private String duration;

        public String getDuration() {
            return duration;
        }
        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getStartTime() {
            return startTime;
        }
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStopTime() {
            return stopTime;
        }
        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        /**
         * Each of duration, startTime and stopTime may be null on either side; two nulls match.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null)
                return false;

            if (!(obj instanceof RecordBean))
                return false;

            RecordBean bean = (RecordBean) obj;
            return Objects.equals(duration, bean.getDuration())
                    && Objects.equals(startTime, bean.getStartTime())
                    && Objects.equals(stopTime, bean.getStopTime());
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal beans land in the same
            // hash bucket; with all three null, Objects.hash gives 31*(31*(31*1+0)+0)+0 = 29791.
            return Objects.hash(duration, startTime, stopTime);
        }
    }
}
