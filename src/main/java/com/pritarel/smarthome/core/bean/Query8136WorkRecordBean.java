/*
 * Holds one page of work records: the total page count and the "recordsList" array, read into
 * recordBeanList. Each record carries only a start time and a duration.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8136WorkRecordBean {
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
     * Both values stay strings exactly as received, so a caller computing an end time must parse
     * the start and the duration first.
     */
    public static class RecordBean {
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("duration")
        private String duration;

        public String getDuration() {
            return duration;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
