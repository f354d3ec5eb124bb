/*
 * Holds ambient temperature history as a list of series. Each RecordsListBeanX labels its series
 * with an integer dataType and a string dataTypeObj and holds its own list of time/value points.
 * Reading one point takes two steps, series first and then point. Accessors store and return
 * references with no checks, so any list may be null when unset.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query8659AmbientTempRecordsBean extends BaseVo {


    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    public static class RecordsListBeanX {

        /**
         * A primitive int, so a series whose dataType was never set reads as 0.
         */
        private int dataType;
        private String dataTypeObj;
        private List<RecordsListBean> recordsList;

        public int getDataType() {
            return dataType;
        }

        public String getDataTypeObj() {
            return dataTypeObj;
        }

        public List<RecordsListBean> getRecordsList() {
            return recordsList;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setDataTypeObj(String dataTypeObj) {
            this.dataTypeObj = dataTypeObj;
        }

        public void setRecordsList(List<RecordsListBean> recordsList) {
            this.recordsList = recordsList;
        }

        public static class RecordsListBean {

            private String time;
            /**
             * A float that reads 0.0 when unset, so a zero reading and a missing one look the
             * same.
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
