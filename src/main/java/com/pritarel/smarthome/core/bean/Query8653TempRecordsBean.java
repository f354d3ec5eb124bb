/*
 * Gson target for a reply that carries several series at once. Each entry of the outer recordsList
 * has a dataType, an integer average and its own recordsList of value and time points. Unlike the
 * other series beans here there is no dataTypeObj label, so dataType is the only way to tell
 * series apart. All keys match field names, since nothing is annotated.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * requestId : 141
 * data : {"recordsList":[{"recordsList":[{"value":1.0,"time":"2018-07-18 18:15:01"}],"average":100,"dataType":1},{"recordsList":[{"value":29.600000381469727,"time":"2018-07-18 18:15:42"},{"value":30.0,"time":"2018-07-18 18:30:15"}],"average":100,"dataType":2},{"recordsList":[{"value":30.0,"time":"2018-07-18 18:20:00"}],"average":100,"dataType":3},{"recordsList":[{"value":10.199999809265137,"time":"2018-07-18 18:25:45"},{"value":10.399999618530273,"time":"2018-07-18 18:31:51"}],"average":100,"dataType":4},{"recordsList":[{"value":4.0,"time":"2018-07-18 18:15:00"},{"value":4.0,"time":"2018-07-18 18:17:00"},{"value":6.0,"time":"2018-07-18 18:20:00"}],"average":100,"dataType":5},{"recordsList":[{"value":24.600000381469727,"time":"2018-07-18 18:20:12"},{"value":24.700000762939453,"time":"2018-07-18 18:25:59"}],"average":100,"dataType":6}]}
 */

public class Query8653TempRecordsBean extends BaseVo {
    /**
     * recordsList : [{"recordsList":[{"value":1.0,"time":"2018-07-18 18:15:01"}],"average":100,"dataType":1},{"recordsList":[{"value":29.600000381469727,"time":"2018-07-18 18:15:42"},{"value":30.0,"time":"2018-07-18 18:30:15"}],"average":100,"dataType":2},{"recordsList":[{"value":30.0,"time":"2018-07-18 18:20:00"}],"average":100,"dataType":3},{"recordsList":[{"value":10.199999809265137,"time":"2018-07-18 18:25:45"},{"value":10.399999618530273,"time":"2018-07-18 18:31:51"}],"average":100,"dataType":4},{"recordsList":[{"value":4.0,"time":"2018-07-18 18:15:00"},{"value":4.0,"time":"2018-07-18 18:17:00"},{"value":6.0,"time":"2018-07-18 18:20:00"}],"average":100,"dataType":5},{"recordsList":[{"value":24.600000381469727,"time":"2018-07-18 18:20:12"},{"value":24.700000762939453,"time":"2018-07-18 18:25:59"}],"average":100,"dataType":6}]
     */

    private List<RecordsListBeanX> recordsList;

    /**
     * Returns the outer list. With the sample reply it has six entries, dataType 1 through 6.
     */
    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * average is an int, so the JSON must give a whole number such as the sample 100. It is taken
     * from the reply, not computed from the points.
     */
    public static class RecordsListBeanX {
        /**
         * recordsList : [{"value":1.0,"time":"2018-07-18 18:15:01"}]
         * average : 100
         * dataType : 1
         */

        private int average;
        /**
         * 0 when the key is missing, so a series without a type cannot be told from a real type 0.
         */
        private int dataType;
        /**
         * The number of points varies per series; in the sample, dataType 5 has three points and
         * dataType 1 has one. This list is null if the key is missing.
         */
        private List<RecordsListBean> recordsList;

        /**
         * Returns the stored average unchanged, even when the list below is empty or null.
         */
        public int getAverage() {
            return average;
        }

        public int getDataType() {
            return dataType;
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

        public void setRecordsList(List<RecordsListBean> recordsList) {
            this.recordsList = recordsList;
        }

        /**
         * value is a float. The sample's 29.600000381469727 is the float nearest 29.6, and
         * 10.199999809265137 is the float nearest 10.2.
         */
        public static class RecordsListBean {
            /**
             * value : 1.0
             * time : 2018-07-18 18:15:01
             */

            private float value;
            private String time;

            /**
             * Returns the timestamp text exactly as the reply gave it; nothing here sorts the
             * points.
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
