/*
 * Holds one page of work records: a page count as a string and a list of entries with start time,
 * stop time and duration, all strings. Unlike the entries in Query8653WorkRecordsBean, these
 * entries carry no type field. Setters store values as given, so parsing the times, duration and
 * totalPage is left to callers.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query8659WorkRecordsBean extends BaseVo {

    private String totalPage;
    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public static class RecordsListBean {

        private String startTime;
        private String stopTime;
        /**
         * duration is kept as separate text. Nothing here checks it against stopTime minus
         * startTime.
         */
        private String duration;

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
