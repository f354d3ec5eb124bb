/*
 * Holds one page of alarm query results: the total page count and a list of records, each with an
 * int dataType, a time string and a value string, bound from JSON through Gson SerializedName
 * keys. The JSON key recordsList is mapped to recordBeanList.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryAlarmRecordsBean {
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName(value = "recordsList")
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
        /**
         * As an int, dataType is 0 when the key is absent, so a missing key and a sent 0 look the
         * same.
         */
        @SerializedName("dataType")
        private int dataType;
        @SerializedName("time")
        private String time;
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
