/*
 * Holds water temperature history with the same layout as the water quality bean. There is a list
 * of series, and each series has an integer dataType, a string dataTypeObj and a list of
 * time/value points. Accessors store and return references unchanged, so a caller must check for a
 * null series list or point list before looping.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query8681WaterTempRecordsBean extends BaseVo {

    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    public static class RecordsListBeanX {

        /**
         * Primitive int, so it reads 0 when the series label was never set.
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
             * float value; it reads 0.0 when unset and keeps roughly seven significant digits.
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
