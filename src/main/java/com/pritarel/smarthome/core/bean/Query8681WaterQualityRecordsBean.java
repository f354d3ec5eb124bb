/*
 * Holds water quality history as a list of series. Each RecordsListBeanX carries an integer
 * dataType and a string dataTypeObj that label the series, plus its own list of time/value points.
 * A point is reached by indexing the series first and then the point. Nothing is checked or
 * copied, so lists may be null and returned lists are the bean's own.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query8681WaterQualityRecordsBean extends BaseVo {

    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    public static class RecordsListBeanX {

        /**
         * dataType is a primitive int, so an unlabelled series reads 0.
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
             * A float, reading 0.0 when never set, so a missing point value looks like a zero
             * reading.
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
