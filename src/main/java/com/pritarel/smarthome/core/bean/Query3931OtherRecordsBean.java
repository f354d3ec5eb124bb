/*
 * Holds reading history as a list of series, each with an int type code, a text dataTypeObj and
 * its own list of time/value points; the class extends BaseVo and adds only this list.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query3931OtherRecordsBean extends BaseVo {

    /**
     * dataType : 0
     * dataTypeObj : 0运动（次/分钟）1心率（次/分钟）2呼吸（次/分钟）3体动（次）4在离床5心脏健康状态
     * recordsList : [{"time":"string","value":0}]
     */

    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    public static class RecordsListBeanX {
        private int dataType;
        /**
         * dataTypeObj is a String here, while the matching field in Query3210TempRecordsBean is an
         * int, so code handling both shapes cannot share one accessor type.
         */
        private String dataTypeObj;
        /**
         * The inner list again uses the name recordsList, so getRecordsList on the outer bean
         * returns series while the same getter on a series returns its points.
         */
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
            /**
             * time : string
             * value : 0
             */

            private String time;
            /**
             * value is a float, so a reading with a fraction keeps it, while time stays as raw
             * text.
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
