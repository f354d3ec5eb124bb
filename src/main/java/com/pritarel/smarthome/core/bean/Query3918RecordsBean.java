/*
 * Holds a page of records: a totalPage kept as text and a list of entries, each with duration,
 * startTime and stopTime text. The class extends BaseVo, and its accessors pass values through
 * unchanged.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query3918RecordsBean extends BaseVo{

    /**
     * totalPage : string
     * recordsList : [{"duration":"string","startTime":"string","stopTime":"string"}]
     */

    private String totalPage;
    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    /**
     * totalPage is a String, unlike the int totalPage in Query3911WorkRecordsBean, so it needs
     * parsing before any numeric paging check.
     */
    public String getTotalPage() {
        return totalPage;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * There is no equals or hashCode here, so two entries with identical fields are still distinct
     * objects to collections.
     */
    public static class RecordsListBean {
        /**
         * duration : string
         * startTime : string
         * stopTime : string
         */

        private String duration;
        private String startTime;
        private String stopTime;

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
