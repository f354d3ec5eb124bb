/*
 * Holds one page of alarm records with explicit Gson keys. totalPage maps to an int, and the JSON
 * key recordsList maps to the field recordBeanList. Each RecordBean carries an integer dataType, a
 * value kept as a string and a time string, all stored without parsing or checks.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryAlarmRecordsBean {

    @SerializedName("totalPage")
    private int totalPage;
    /**
     * The Java name differs from the key. Renaming the field keeps the mapping, while changing the
     * annotation string breaks it.
     */
    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;

    public List<RecordBean> getRecordBeanList() {
        return recordBeanList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setRecordBeanList(List<RecordBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class RecordBean {

        @SerializedName("dataType")
        private int dataType;
        /**
         * value stays a string, unlike the float values in the history beans, so comparing alarm
         * values numerically needs parsing first.
         */
        @SerializedName("value")
        private String value;
        @SerializedName("time")
        private String time;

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
