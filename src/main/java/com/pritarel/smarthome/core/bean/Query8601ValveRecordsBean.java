/*
 * Gson model for a two-level series: the outer "recordsList" holds groups, each with an integer
 * average and its own inner "recordsList" of time/value points. Both levels reuse the same JSON
 * key, and Gson tells them apart only by the Java type declared at each level, RecordsListBeanX
 * outside and RecordsListBean inside.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8601ValveRecordsBean {


    @SerializedName("recordsList")
    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    public static class RecordsListBeanX {

        @SerializedName("average")
        private int average;
        @SerializedName("recordsList")
        private List<RecordsListBean> recordsList;

        public int getAverage() {
            return average;
        }

        public void setAverage(int average) {
            this.average = average;
        }

        public List<RecordsListBean> getRecordsList() {
            return recordsList;
        }

        public void setRecordsList(List<RecordsListBean> recordsList) {
            this.recordsList = recordsList;
        }

        public static class RecordsListBean {

            @SerializedName("time")
            private String time;
            @SerializedName("value")
            private float value;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public float getValue() {
                return value;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }
    }
}
