/*
 * Gson target for a page of work records: totalPage as a String and a recordsList of duration and
 * time pairs, all matched by field name.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * requestId : 123
 * data : {"recordsList":[{"duration":"1:0:1 01h:01min:00s","time":"2018-06-12 00:00:00"}],"totalPage":"1"}
 */

public class Query8626WorkRecordsBean extends BaseVo {
    /**
     * recordsList : [{"duration":"1:0:1 01h:01min:00s","time":"2018-06-12 00:00:00"}]
     * totalPage : 1
     */


    private String totalPage;
    /**
     * Null rather than empty if the key is missing.
     */
    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    /**
     * A String, not an int. For example, "1" needs Integer.parseInt before any paging arithmetic,
     * and that call throws on null or non-numeric text.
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
     * Unlike the light records bean, the timestamp key here is time, not startTime, so the two
     * entry types are not interchangeable.
     */
    public static class RecordsListBean {
        /**
         * duration : 1:0:1 01h:01min:00s
         * time : 2018-06-12 00:00:00
         */

        private String duration;
        private String time;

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
