/*
 * Holds records on two levels: an outer list of groups, each with an average, a dataType, a
 * dataTypeObj and its own list of time/value points. A caller reads getRecordsList, picks a group
 * by dataType or dataTypeObj, then walks that group's inner points. The class only has getters and
 * setters, and nothing here computes anything from the points.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query6003RecordsBean extends BaseVo {


    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One group of points. Its average is stored next to the points and is not derived from them.
     */
    public static class RecordsListBeanX {

        private float average;
        private int dataType;
        private int dataTypeObj;
        /**
         * Both levels name their list recordsList. The outer one holds RecordsListBeanX groups and
         * this one holds RecordsListBean points.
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
         * A single point, with the time as text and the value as a float.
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
