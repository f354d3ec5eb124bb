/*
 * Holds records on two levels: groups keyed by dataType and dataTypeObj, each carrying an average
 * and its own list of time/value points. A caller gets the groups from getRecordsList, selects
 * one, then reads its points in list order. The class keeps whatever it is given and computes
 * nothing.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query6150RecordsBean extends BaseVo {


    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One group. The average is a separate stored value and is not calculated from recordsList.
     */
    public static class RecordsListBeanX {

        private float average;
        private int dataType;
        private int dataTypeObj;
        /**
         * This inner recordsList holds points, while the outer field of the same name holds
         * groups.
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
         * A single point, with a text timestamp and a float value.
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
