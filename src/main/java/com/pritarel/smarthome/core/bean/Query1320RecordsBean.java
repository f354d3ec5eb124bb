/*
 * Wraps one page of 1320 records. totalPage gives the page count and recordsList the entries, each
 * a time string paired with a status string.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * One page of 1320 medicine records. A missing totalPage reads as 0.
 */
public class Query1320RecordsBean extends BaseVo {

    private int totalPage;
    /**
     * Null until set; nothing here substitutes an empty list.
     */
    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One record: time as "yyyy-MM-dd HH:mm:ss" and the status code as a string ("0" to "3").
     */
    public static class RecordsListBean extends BaseVo {

        private String time;
        /**
         * A string, not an int, so matching a status needs string comparison such as
         * "2".equals(status) rather than ==.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
