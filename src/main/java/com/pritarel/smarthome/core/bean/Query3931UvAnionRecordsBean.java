/*
 * Holds a paged list of records, each with a start time, a stop time and a duration, all as
 * strings, plus a total page count. It inherits from BaseVo and has only getters and setters.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * 杀菌显示
 */
public class Query3931UvAnionRecordsBean extends BaseVo {


    private List<RecordsListBean> recordsList;
    /**
     * The page count is kept as a String, so callers must parse it before doing any arithmetic
     * with it.
     */
    private String totalPage;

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

    /**
     * One record. The duration is stored as given and is not computed here from startTime and
     * stopTime.
     */
    public static class RecordsListBean {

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
