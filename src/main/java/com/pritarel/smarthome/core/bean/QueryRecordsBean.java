/*
 * Groups time-series readings. Each top-level entry is one series with a data type, a series flag,
 * an average and a list of time and value points. All of these are plain nested holders with no
 * logic, and every list starts null until set.
 */
package com.pritarel.smarthome.core.bean;

import java.util.List;

public class QueryRecordsBean {

    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    public static class RecordsListBeanX {

        /**
         * The average over the series as delivered. It is stored as given and is not computed from
         * the points here.
         */
        private float average;
        private int dataType;//1温度，2湿度
        private int dataTypeObj;//1最新数据
        private List<RecordsListBean> recordsList;

        public float getAverage() {
            return average;
        }

        public int getDataType() {
            return dataType;
        }

        public int getDataTypeObj() {
            return dataTypeObj;
        }

        public List<RecordsListBean> getRecordsList() {
            return recordsList;
        }

        public void setAverage(float average) {
            this.average = average;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setDataTypeObj(int dataTypeObj) {
            this.dataTypeObj = dataTypeObj;
        }

        /**
         * The setter's parameter name differs from the field, but it assigns the same inner list
         * of points.
         */
        public void setRecordsList(List<RecordsListBean> recordsListBeans) {
            this.recordsList = recordsListBeans;
        }

        public static class RecordsListBean {

            private String time;
            /**
             * A float reading paired with a time string. The time string is stored as received and
             * never parsed here.
             */
            private float value;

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
