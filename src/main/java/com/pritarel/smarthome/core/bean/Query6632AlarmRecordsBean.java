/*
 * Holds a paged list of alarm records mapped by Gson. Each entry's JSON "value" is stored in
 * dosage and "time" in startTime, alongside a type string.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query6632AlarmRecordsBean {

    /**
     * This list is read from the JSON key "recordsList", not from the "array" key that other alarm
     * beans use.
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


        /**
         * The field names differ from the JSON keys, so keep these annotations when renaming.
         */
        @SerializedName("value")
        private String dosage;
        @SerializedName("time")
        private String startTime;
        @SerializedName("type")
        private String type;

        public String getDosage() {
            return dosage;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getType() {
            return type;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
