/*
 * Gson target for water temperature history: a list of series, each with dataType, a dataTypeObj
 * label and a nested recordsList of value and time points. It has the same shape as the 8626 water
 * temperature bean but its own nested classes, so objects of one cannot be assigned to the other
 * even though the JSON looks alike. No field carries @SerializedName, so every key is matched by
 * field name, and a renamed field silently stops receiving data.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * requestId : 225
 * data : {"recordsList":[{"dataType":2,"dataTypeObj":"水温值","recordsList":[{"value":30.0999984741211,"time":"2018-08-14 02:37:37"},{"value":30.0999984741211,"time":"2018-08-14 02:49:17"},{"value":31.8000011444092,"time":"2018-08-14 02:58:32"},{"value":30.0999984741211,"time":"2018-08-14 02:58:38"},{"value":30.0999984741211,"time":"2018-08-14 03:08:38"},{"value":31.8000011444092,"time":"2018-08-14 03:08:39"},{"value":30.0999984741211,"time":"2018-08-14 03:08:42"},{"value":30.0999984741211,"time":"2018-08-14 03:19:04"},{"value":31.8000011444092,"time":"2018-08-14 03:19:05"},{"value":30.0999984741211,"time":"2018-08-14 03:19:06"},{"value":30.0999984741211,"time":"2018-08-14 03:29:04"},{"value":31.8000011444092,"time":"2018-08-14 03:29:06"},{"value":30.0999984741211,"time":"2018-08-14 03:29:06"},{"value":31.8000011444092,"time":"2018-08-14 03:45:06"}]}]}
 */

public class Query8651WaterTempRecordsBean extends BaseVo {
    /**
     * recordsList : [{"dataType":2,"dataTypeObj":"水温值","recordsList":[{"value":30.0999984741211,"time":"2018-08-14 02:37:37"},{"value":30.0999984741211,"time":"2018-08-14 02:49:17"},{"value":31.8000011444092,"time":"2018-08-14 02:58:32"},{"value":30.0999984741211,"time":"2018-08-14 02:58:38"},{"value":30.0999984741211,"time":"2018-08-14 03:08:38"},{"value":31.8000011444092,"time":"2018-08-14 03:08:39"},{"value":30.0999984741211,"time":"2018-08-14 03:08:42"},{"value":30.0999984741211,"time":"2018-08-14 03:19:04"},{"value":31.8000011444092,"time":"2018-08-14 03:19:05"},{"value":30.0999984741211,"time":"2018-08-14 03:19:06"},{"value":30.0999984741211,"time":"2018-08-14 03:29:04"},{"value":31.8000011444092,"time":"2018-08-14 03:29:06"},{"value":30.0999984741211,"time":"2018-08-14 03:29:06"},{"value":31.8000011444092,"time":"2018-08-14 03:45:06"}]}]
     */

    private List<RecordsListBeanX> recordsList;

    /**
     * Null when the key is absent. Otherwise there is one element per series, so the sample reply
     * gives a list of size 1 whose inner list holds all fourteen points.
     */
    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * dataType is read as an int, and this sample uses 2. A missing key gives 0, so code that
     * branches on it cannot tell an absent type from a real 0.
     */
    public static class RecordsListBeanX {
        /**
         * dataType : 2
         * dataTypeObj : 水温值
         * recordsList : [{"value":30.0999984741211,"time":"2018-08-14 02:37:37"},{"value":30.0999984741211,"time":"2018-08-14 02:49:17"},{"value":31.8000011444092,"time":"2018-08-14 02:58:32"},{"value":30.0999984741211,"time":"2018-08-14 02:58:38"},{"value":30.0999984741211,"time":"2018-08-14 03:08:38"},{"value":31.8000011444092,"time":"2018-08-14 03:08:39"},{"value":30.0999984741211,"time":"2018-08-14 03:08:42"},{"value":30.0999984741211,"time":"2018-08-14 03:19:04"},{"value":31.8000011444092,"time":"2018-08-14 03:19:05"},{"value":30.0999984741211,"time":"2018-08-14 03:19:06"},{"value":30.0999984741211,"time":"2018-08-14 03:29:04"},{"value":31.8000011444092,"time":"2018-08-14 03:29:06"},{"value":30.0999984741211,"time":"2018-08-14 03:29:06"},{"value":31.8000011444092,"time":"2018-08-14 03:45:06"}]
         */

        private int dataType;
        private String dataTypeObj;
        /**
         * Points arrive in the order the server sends them. Nothing here sorts or removes
         * duplicates, so the two sample points that share the same time stay as two separate
         * entries.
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

        /**
         * value is a float. The JSON 30.0999984741211 is the float nearest 30.1 written out in
         * double precision, so it parses to exactly 30.1f and Float.toString prints it as 30.1;
         * 31.8000011444092 likewise becomes 31.8f.
         */
        public static class RecordsListBean {
            /**
             * value : 30.0999984741211
             * time : 2018-08-14 02:37:37
             */

            private float value;
            /**
             * time is kept as text, and turning it into a date is left to the caller.
             */
            private String time;

            public String getTime() {
                return time;
            }

            /**
             * Widening the result to double shows the float error again; for example, 30.1f
             * becomes about 30.0999984741.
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
