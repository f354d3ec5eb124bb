/*
 * Holds dose data on two levels: groups keyed by dataType and dataTypeObj, each holding a list of
 * time/value points, all inside a BaseVo. Unlike the similar record beans, the groups carry no
 * average, so any summary must be worked out from the points by the caller.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query6632DoseRecordsBean extends BaseVo {


    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One group of points. Only dataType and dataTypeObj identify it.
     */
    public static class RecordsListBeanX {

        private int dataType;
        private int dataTypeObj;
        /**
         * This inner recordsList holds points, while the outer field of the same name holds
         * groups.
         */
        private List<RecordsListBean> recordsList;

        public int getDataType() {
            return dataType;
        }

        public int getDataTypeObj() {
            return dataTypeObj;
        }

        public List<RecordsListBean> getRecordsList() {
            return recordsList;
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
