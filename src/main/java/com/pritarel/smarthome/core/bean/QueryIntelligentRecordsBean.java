/*
 * Holds time series grouped by data type: the outer list has one group per entry, and each group
 * has an average, two integer type codes and its own list of time/value points. The average is
 * stored as given and not computed from the points here, so the two can disagree.
 */
package com.pritarel.smarthome.core.bean;

import java.util.List;

public class QueryIntelligentRecordsBean{


    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    public static class RecordsListBeanX {


        /**
         * Set on its own; replacing the point list does not update it.
         */
        private float average;
        private int dataType;
        private int dataTypeObj;
        /**
         * Same field name as the outer recordsList but a different element type, so code must be
         * clear which level it reads.
         */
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

        public void setRecordsList(List<RecordsListBean> recordsList) {
            this.recordsList = recordsList;
        }

        /**
         * One sample: the time stays as text, so any ordering or date arithmetic needs parsing,
         * while the value is a float.
         */
        public static class RecordsListBean {

            private String time;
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
