/*
 * Holds a paged list of alarm records mapped by Gson, each a dataType, a time and a value string.
 * totalPage is an int, so a missing key reads as 0.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query6831AlarmRecordsBean {

    /**
     * This list is read from the JSON key "recordsList".
     */
    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;
    @SerializedName("totalPage")
    private int totalPage;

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
        @SerializedName("time")
        private String time;
        /**
         * The value stays as text, so numeric comparisons need parsing.
         */
        @SerializedName("value")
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
