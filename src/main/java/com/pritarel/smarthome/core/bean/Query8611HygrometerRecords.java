/*
 * Gson model for grouped readings: the outer "recordsList" holds groups, each with an integer
 * average, an integer dataType and an inner "recordsList" of time/value points. The repeated key
 * is resolved by the Java type declared at each level, so moving a field between RecordsListBeanX
 * and RecordsListBean changes which JSON level it is read from.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8611HygrometerRecords {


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
        /**
         * Kept as a raw int; nothing in this class maps its values, and a missing key reads as 0.
         */
        @SerializedName("dataType")
        private int dataType;
        @SerializedName("recordsList")
        private List<RecordsListBean> recordsList;

        public int getAverage() {
            return average;
        }

        public void setAverage(int average) {
            this.average = average;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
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
            /**
             * Float, so fractional readings survive, while the group average is an int.
             */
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
