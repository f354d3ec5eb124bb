/*
 * Response holder for a device's latest readings: an outer list of RecordsListBean entries, one
 * per data kind.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * The latest reading of each kind a device has uploaded.
 */
public class MostRecentlyDetailRecordsBean extends BaseVo {

    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * The latest reading of one kind: dataType tells the kind (for example 2 temperature, 4 TVOC,
     * 5 HCHO, 6 CO2), value is the reading as text and time when it was taken.
     */
    public static class RecordsListBean extends BaseVo {

        /**
         * An int code, unlike the string codes of the other beans, so comparisons use numeric
         * equality; a missing value keeps Java's default of 0.
         */
        private int dataType;
        /**
         * Both time and value stay strings exactly as set; nothing is parsed here.
         */
        private String time;
        private String value;

        public int getDataType() {
            return dataType;
        }

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
