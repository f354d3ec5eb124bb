/*
 * Gson target for a page of pump records: totalPage plus recordsList, with each entry holding a
 * time and a duration kept as strings.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 8621, 排空记录
 */
public class Query8621PumpRecordsBean {

    /**
     * recordsList : [{"duration":"1","time":"1"}]
     * totalPage : 1
     */

    @SerializedName("totalPage")
    private int totalPage;
    /**
     * The field is recordBeanList but the key is recordsList. The list is null if the key is
     * missing.
     */
    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;

    public List<RecordBean> getRecordBeanList() {
        return recordBeanList;
    }

    /**
     * An int, so an absent totalPage gives 0.
     */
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
     * Same shape as the outlet record entry but with no type field, so any type key in the JSON is
     * ignored.
     */
    public static class RecordBean {
        /**
         * duration : 1
         * time : 1
         */

        @SerializedName("time")
        private String time;
        @SerializedName("duration")
        private String duration;

        public String getDuration() {
            return duration;
        }

        public String getTime() {
            return time;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
