/*
 * Carries one page of paged 1215 records. totalPage tells the caller how many pages exist, and
 * recordsList holds the entries of the page just fetched, each a RecordsListBean of three strings.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * One page of 1215 (highlighter) records. A missing totalPage reads as 0.
 */
public class Query1215RecordsBean extends BaseVo {

    private int totalPage;
    /**
     * Null until set; no empty list is created here, so an absent list must be checked before
     * iterating.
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
     * One record: its id, the measured value as text and the time as "yyyy-MM-dd HH:mm:ss".
     */
    public static class RecordsListBean extends BaseVo {

        private String id;
        /**
         * Kept as text, so a caller that plots or compares it must parse it first.
         */
        private String value;
        private String time;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
