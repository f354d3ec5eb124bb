/*
 * Holds grouped records with the same two-level shape as Query8215RecordsBean, an outer list of
 * series by dataType, each with an average and a list of time and value points, but with every key
 * bound through @SerializedName and without a dataTypeObj field.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8218PhotoRecords {
    @SerializedName("recordsList")
    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One series; the points inside it carry no dataType of their own, so a caller must keep the
     * outer entry to know what a point measures.
     */
    public static class RecordsListBeanX {
        @SerializedName("dataType")
        private int dataType;

        /**
         * An int here, unlike the float average in Query8215RecordsBean. RetrofitClient binds the
         * response through a JSON tree, so a fractional value such as 12.5 is cut to 12 rather
         * than failing the response; the record screens do not read it.
         */
        @SerializedName("average")
        private int average;

        @SerializedName("recordsList")
        private List<RecordsListBean> recordsList;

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
         * A single point; value is a float so decimals are kept, even though the series average
         * above is an int.
         */
        public static class RecordsListBean {
            @SerializedName("time")
            private String time;

            @SerializedName("value")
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
