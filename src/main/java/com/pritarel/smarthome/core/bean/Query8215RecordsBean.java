/*
 * Holds records grouped in two levels: the outer list has one entry per dataType with its average
 * and dataTypeObj, and each entry holds its own list of time and value points. The outer and inner
 * lists share the name recordsList, and the nested classes are told apart only as RecordsListBeanX
 * and RecordsListBean.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query8215RecordsBean extends BaseVo {
    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One series: dataType and dataTypeObj pick out what the series measures, average is a float
     * summary, and recordsList holds the points.
     */
    public static class RecordsListBeanX {
        private int dataType;
        private float average;
        private int dataTypeObj;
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
         * A single point; value is a float, so fractional readings keep their decimals, while time
         * stays the raw string.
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
