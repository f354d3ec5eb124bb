/*
 * Holds one page of query results: the total page count and a list of records, each with a
 * frequency and a time string, bound from JSON through Gson SerializedName keys. These records
 * define no equals or hashCode, so two records with the same strings are still distinct objects in
 * sets and maps.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8621FeedRecordsBean {
    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Stays null when the JSON has no recordsList key; totalPage stays 0 in that case.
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
        @SerializedName("frequency")
        private String frequency;
        @SerializedName("time")
        private String time;

        public String getFrequency() {
            return frequency;
        }

        public String getTime() {
            return time;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
