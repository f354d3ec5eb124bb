/*
 * Wraps a list of 3615 work records, each a time string paired with an integer count; unlike
 * Query1215RecordsBean it carries no totalPage.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * One page of 3615 work records. The list stays null when the response omits recordsList.
 */
public class Query3615WorkRecordsBean extends BaseVo {

    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One record: its time as "yyyy-MM-dd HH:mm:ss" and the count it holds.
     */
    public static class RecordsListBean extends BaseVo {

        private String time;
        /**
         * A primitive int, so it reads as 0 until set, never null.
         */
        private int number;

        public int getNumber() {
            return number;
        }

        public String getTime() {
            return time;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
