/*
 * Holds a two-level set of records: the outer list holds one entry per data series with an
 * average, dataType and dataTypeObj, and each entry holds its own list of time/value points. Both
 * levels name their list recordsList.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

import java.util.List;

public class Query8215RecordsBean extends BaseVo {
    private List<RecordsListBeanX> recordsList;

    public List<Query8215RecordsBean.RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<Query8215RecordsBean.RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One series: its average is a float, and its points live in the nested list below.
     */
    public static class RecordsListBeanX {

        private float average;
        private int dataType;
        private int dataTypeObj;
        /**
         * Same field name as the outer list but a different element type, so the inner points are
         * RecordsListBean and not RecordsListBeanX.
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
         * One point: the time stays a String and the value is a float.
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
