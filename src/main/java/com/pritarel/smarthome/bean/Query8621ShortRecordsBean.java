/*
 * Holds one page of query results: the total page count and a list of records that each carry only
 * a time string, with JSON keys bound through Gson SerializedName annotations.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8621ShortRecordsBean {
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
         * Records define no equals or hashCode, so two records with the same time remain distinct
         * in sets and maps.
         */
        @SerializedName("time")
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
