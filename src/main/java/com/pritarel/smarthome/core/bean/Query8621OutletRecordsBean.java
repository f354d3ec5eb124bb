/*
 * Gson target for a page of outlet records: a top-level totalPage count and the recordsList array.
 * Each entry has a numeric type and keeps its time and duration as strings exactly as received.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 出水记录
 */
public class Query8621OutletRecordsBean {

    /**
     * recordsList : [{"duration":"1","time":"1"}]
     * totalPage : 1
     */

    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Binds the key recordsList. The list is null rather than empty when the key is absent.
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
     * Keys inside each entry are bound by the annotations: type, time and duration.
     */
    public static class RecordBean {
        /**
         * duration : 1
         * time : 1
         */
        /** 0: 定时 1：手动 */
        @SerializedName("type")
        private int type;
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

        /**
         * A missing type key reads as 0, which is the same value as the first case listed in the
         * field's comment.
         */
        public int getType() {
            return type;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
