/*
 * Holds a list of series, each with an int average and a list of float values, each value paired
 * with a time string.
 */
package com.pritarel.smarthome.bean;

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

        public List<RecordsListBean> getRecordsList() {
            return recordsList;
        }

        public void setAverage(int average) {
            this.average = average;
        }

        public void setRecordsList(List<RecordsListBean> recordsList) {
            this.recordsList = recordsList;
        }

        /**
         * One point: the value is a float and the time stays a String as received.
         */
        public static class RecordsListBean {
            @SerializedName("value")
            private float value;
            @SerializedName("time")
            private String time;

            public String getTime() {
                return time;
            }

            public float getValue() {
                return value;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }
    }
}
