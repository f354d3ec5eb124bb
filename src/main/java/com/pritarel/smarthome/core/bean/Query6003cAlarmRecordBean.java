/*
 * Holds a paged list of alarm records mapped from JSON through Gson's SerializedName keys. Each
 * record carries a dataType, a time string and a value string, and totalPage gives the page count.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query6003cAlarmRecordBean {

    /**
     * The JSON key is "array", not the field name. Renaming the field is harmless, but changing
     * the annotation breaks the mapping.
     */
    @SerializedName("array")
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
         * The value is kept as text, so any numeric use needs parsing first.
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
