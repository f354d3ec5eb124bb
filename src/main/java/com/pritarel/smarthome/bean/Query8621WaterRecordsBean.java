/*
 * Holds one page of query results: the total page count and a list of records, each pairing an int
 * days count with a time string, bound from JSON through Gson SerializedName keys.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8621WaterRecordsBean {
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
         * As an int, days is 0 when the key is absent, which looks the same as a sent value of 0,
         * whereas time is left null in that case.
         */
        @SerializedName("days")
        private int days;
        @SerializedName("time")
        private String time;

        public int getDays() {
            return days;
        }

        public String getTime() {
            return time;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
