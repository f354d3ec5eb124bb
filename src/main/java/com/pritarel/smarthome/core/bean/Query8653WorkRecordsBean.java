/*
 * Holds one page of work records: a total page count kept as a string, plus a list of entries that
 * carry start and stop times, a duration and an integer type. The accessors store and return
 * values as given, with no parsing or checks. Callers must parse totalPage and the time strings
 * themselves, and must handle a null list when none was set.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query8653WorkRecordsBean extends BaseVo {

    /**
     * The page count is text, not a number, so a caller comparing pages has to convert it first.
     */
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
         * type is a primitive int, so an entry whose type was never set reads as 0 and cannot be
         * told apart from a real 0.
         */
        private int type;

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

        public int getType() {
            return type;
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

        public void setType(int type) {
            this.type = type;
        }
    }
}
