/*
 * Holds reading history as a list of series, where each series carries a type code, a second int
 * code, an int average and its own list of time/value points; the class extends BaseVo and adds
 * only this list. Both levels name their list recordsList, so the outer getter returns series
 * while the inner getter returns points.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query3210TempRecordsBean extends BaseVo {


    /**
     * dataType : 0
     * dataTypeObj : 0湿度1温度2Pm2.53Pm10单位temp无PH co2
     * recordsList : [{"time":"string","value":0}]
     */

    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One series: its average is an int while each point's value is a float, so a point such as
     * 21.5 keeps its fraction but the series average cannot.
     */
    public static class RecordsListBeanX {
        private int dataType;
        private int dataTypeObj;
        private int average;
        private List<RecordsListBean> recordsList;

        public int getAverage() {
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

        public void setAverage(int average) {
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

        public static class RecordsListBean {
            /**
             * time : string
             * value : 0
             */

            private String time;
            /**
             * time is kept as raw text and never parsed here, so sorting or formatting the points
             * is left to the caller.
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
