/*
 * Gson target for water temperature history. It has the same two-level shape as the water quality
 * bean: outer series with dataType, dataTypeObj and a nested recordsList of value and time points.
 * All of them are matched by field name.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * requestId : 123
 * data : {"recordsList":[{"dataType":1,"dataTypeObj":"水温值","recordsList":[{"value":1.1,"time":"2018-06-10 16:35:16"}]}]}
 */

public class Query8626WaterTempRecordsBean extends BaseVo{
    /**
     * recordsList : [{"dataType":1,"dataTypeObj":"水温值","recordsList":[{"value":1.1,"time":"2018-06-10 16:35:16"}]}]
     */

    private List<RecordsListBeanX> recordsList;

    /**
     * Returns the outer list of series, or null if the key is absent.
     */
    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * Each series is bound by field name. dataType defaults to 0 when absent, which cannot be told
     * from a real 0; the sample here uses 1.
     */
    public static class RecordsListBeanX {
        /**
         * dataType : 1
         * dataTypeObj : 水温值
         * recordsList : [{"value":1.1,"time":"2018-06-10 16:35:16"}]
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

        /**
         * Inner point. time stays a string, and points keep whatever order the reply gives, since
         * nothing here sorts them.
         */
        public static class RecordsListBean {
            /**
             * value : 1.1
             * time : 2018-06-10 16:35:16
             */

            private float value;
            private String time;

            public String getTime() {
                return time;
            }

            /**
             * A float holds about seven significant digits, so 1.1 reads back as about 1.10000002
             * when widened to double.
             */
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
