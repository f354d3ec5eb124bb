/*
 * Holds an int status and a list of records, each a dataType code, a time string and a value
 * string; both classes keep exactly what their setters receive, with no checks or conversion.
 */
package com.pritarel.smarthome.bean;

import java.util.List;

public class Recently6223DetailsRecordsBean {

    private int status;
    /**
     * Null until setRecordsList is called, and getRecordsList returns this same list object rather
     * than a copy.
     */
    private List<RecordsListBean> recordsList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One record entry. dataType is an int here, and time and value stay as raw strings.
     */
    public static class RecordsListBean {

        private int dataType;
        private String time;
        private String value;

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
