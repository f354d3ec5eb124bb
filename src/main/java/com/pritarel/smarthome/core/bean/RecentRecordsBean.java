/*
 * Maps a response into a numeric state and a list of records, each holding a numeric data type, an
 * extra type string, a time and a value. Gson fills the fields by their annotated keys, while the
 * setters let code build or change instances by hand.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped response holding a state code and a list of records.
 */
public class RecentRecordsBean {

    /**
     * A primitive int, so it stays 0 when the key is absent.
     */
    @SerializedName("state")
    private int state;
    /**
     * Stays null when the key is absent, so callers of getRecordsList must handle null.
     */
    @SerializedName("recordsList")
    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public int getState() {
        return state;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class RecordsListBean {

        @SerializedName("dataType")
        private int dataType;
        /**
         * Unlike its neighbours this field has no annotation, so under Gson's default naming it is
         * read from the key "dataTypeObj"; renaming the field changes that key.
         */
        private String dataTypeObj;
        @SerializedName("time")
        private String time;
        /**
         * Time and value are kept as raw strings and are not parsed here.
         */
        @SerializedName("value")
        private String value;

        public int getDataType() {
            return dataType;
        }

        public String getDataTypeObj() {
            return dataTypeObj;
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

        public void setDataTypeObj(String dataTypeObj) {
            this.dataTypeObj = dataTypeObj;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
