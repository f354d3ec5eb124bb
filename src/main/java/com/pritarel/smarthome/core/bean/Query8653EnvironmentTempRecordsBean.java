/*
 * Gson target for environment temperature history: a list of series with dataType, dataTypeObj and
 * nested value and time points. Everything is matched by field name, since nothing is annotated.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * requestId : 105
 * data : {"recordsList":[{"dataType":3,"dataTypeObj":"环境温度值","recordsList":[{"value":44.5,"time":"2018-08-04 00:45:46"},{"value":21.899999618530273,"time":"2018-08-04 01:10:28"},{"value":22.100000381469727,"time":"2018-08-04 01:25:39"},{"value":-98,"time":"2018-08-04 01:40:20"}]}]}
 */

public class Query8653EnvironmentTempRecordsBean extends BaseVo {
    /**
     * recordsList : [{"dataType":3,"dataTypeObj":"环境温度值","recordsList":[{"value":44.5,"time":"2018-08-04 00:45:46"},{"value":21.899999618530273,"time":"2018-08-04 01:10:28"},{"value":22.100000381469727,"time":"2018-08-04 01:25:39"},{"value":-98,"time":"2018-08-04 01:40:20"}]}]
     */

    private List<RecordsListBeanX> recordsList;

    /**
     * Returns the outer list of series, or null when the key is absent.
     */
    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * The sample has dataType 3. A missing key gives 0, which looks like a real 0 to callers.
     */
    public static class RecordsListBeanX {
        /**
         * dataType : 3
         * dataTypeObj : 环境温度值
         * recordsList : [{"value":44.5,"time":"2018-08-04 00:45:46"},{"value":21.899999618530273,"time":"2018-08-04 01:10:28"},{"value":22.100000381469727,"time":"2018-08-04 01:25:39"},{"value":-98,"time":"2018-08-04 01:40:20"}]
         */

        private int dataType;
        private String dataTypeObj;
        /**
         * The inner list keeps points in server order. The sample holds four readings, so its size
         * is 4. The list is null if that series has no recordsList key.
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
         * value is a signed float, so a negative reading such as the sample -98 is stored
         * unchanged. Nothing here filters or clamps values.
         */
        public static class RecordsListBean {
            /**
             * value : 44.5
             * time : 2018-08-04 00:45:46
             */

            private float value;
            private String time;

            public String getTime() {
                return time;
            }

            /**
             * The JSON 21.899999618530273 parses to the float nearest 21.9, so this getter returns
             * 21.9f; 22.100000381469727 likewise gives 22.1f.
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
