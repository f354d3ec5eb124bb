/*
 * Gson maps one page of records into this bean: the total page count and a list of records, each
 * with an integer duration, a number string and a start time string.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query1103TouchRecordsBean {

    @SerializedName("totalPage")
    private int totalPage;

    /**
     * The JSON key recordsList fills recordBeanList. A missing key leaves it null rather than
     * empty, so iterating it without a check can throw.
     */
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
         * duration is an int, so Gson rejects a fractional or non-numeric value here, while number
         * stays text.
         */
        @SerializedName("duration")
        private int duration;

        @SerializedName("number")
        private String number;

        @SerializedName("startTime")
        private String startTime;


        public int getDuration() {
            return duration;
        }

        public String getNumber() {
            return number;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
