/*
 * Gson target for a page of water-change records: totalPage and recordsList, with each entry
 * holding a days count and a time string.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 8621,换水记录信息类
 */
public class Query8621WaterRecordsBean {

    /**
     * recordsList : [{"days":"14","time":"1"}]
     * totalPage : 1
     */

    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Binds recordsList to recordBeanList. The list is null if the key is absent.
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

    /**
     * days is numeric, and a missing key leaves it 0. time is kept as text and is never turned
     * into a date here.
     */
    public static class RecordBean {
        /**
         * days : 14
         * time : 1
         */

        @SerializedName("days")
        private int days;
        @SerializedName("time")
        private String time;

        /**
         * Returns the stored count unchanged; nothing here checks its range.
         */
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
