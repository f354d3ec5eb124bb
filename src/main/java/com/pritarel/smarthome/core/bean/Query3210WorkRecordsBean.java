/*
 * Holds a page of work records: totalPage plus a list of entries, each with a duration, an int
 * type, and start and stop times. The class extends BaseVo and stores every field without
 * conversion.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query3210WorkRecordsBean extends BaseVo {

    /**
     * recordsList : [{"duration":"string","type":1,"startTime":"2018-03-23 20:37:11","stopTime":"string"}]
     * totalPage : string
     */

    private String totalPage;
    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    /**
     * totalPage is a String here, so paging code must parse it into a number before comparing it
     * with a page index; an absent value comes back as null, not 0.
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

    public static class RecordsListBean {
        /**
         * duration : string
         * type : 1
         * startTime : 2018-03-23 20:37:11
         * stopTime : string
         */

        private String duration;
        /**
         * type is the only numeric field of a record, while duration, startTime and stopTime stay
         * as text, so working out a length from the two times needs parsing outside this class.
         */
        private int type;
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
