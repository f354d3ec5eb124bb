/*
 * Holds a response listing per-day hit counts. The outer bean only wraps the list, and each
 * RecordsListBeanX entry pairs a day string with its count through plain getters and setters.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * Daily hit counts of a 1103 for the queried month.
 */
public class Query1103HitRecordBean extends BaseVo {

    /**
     * Stays null until set, and no empty list is created here, so callers check it before
     * iterating.
     */
    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One day ("yyyy-MM-dd") and the number of hits counted on it.
     */
    public static class RecordsListBeanX extends BaseVo {

        private String time;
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
