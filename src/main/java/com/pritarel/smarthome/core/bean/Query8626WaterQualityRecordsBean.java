/*
 * Gson target for water quality history: a list of series, each tagged with a numeric dataType and
 * a label dataTypeObj, and each holding its own list of time and value points. Both levels use the
 * key recordsList, so the outer list holds RecordsListBeanX and the inner one holds
 * RecordsListBean. Nothing is annotated, so every key is matched by field name.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * requestId : 123
 * data : {"recordsList":[{"dataType":0,"dataTypeObj":"ph值","recordsList":[{"value":"1.1","time":"2018-06-10 16:35:16"}]}]}
 */

public class Query8626WaterQualityRecordsBean extends BaseVo{
    /**
     * recordsList : [{"dataType":0,"dataTypeObj":"ph值","recordsList":[{"value":"1.1","time":"2018-06-10 16:35:16"}]}]
     */

    private List<RecordsListBeanX> recordsList;

    /**
     * Returns null when the data has no recordsList; otherwise one element per series.
     */
    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * The keys dataType, dataTypeObj and recordsList match the field names directly.
     */
    public static class RecordsListBeanX {
        /**
         * dataType : 0
         * dataTypeObj : ph值
         * recordsList : [{"value":"1.1","time":"2018-06-10 16:35:16"}]
         */

        private int dataType;
        /**
         * The label text comes from the reply. The code does not derive it from dataType.
         */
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
         * value is a float, so a reading like 1.1 is stored as the nearest float, about
         * 1.10000002.
         */
        public static class RecordsListBean {
            /**
             * value : 1.1
             * time : 2018-06-10 16:35:16
             */

            private float value;
            private String time;

            /**
             * Returns the timestamp text as received; nothing here parses or sorts by it.
             */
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
