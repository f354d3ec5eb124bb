/*
 * Holds a paged list of detector alarm records mapped by Gson, each a dataType, a time and a
 * value. Records override equals on those three fields. As a result, list methods that rely on
 * equals, such as contains or remove, treat two records with matching fields as the same entry.
 */
package com.pritarel.smarthome.core.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query6223DetectorAlarmBean {


    /**
     * The list is read from the JSON key "array".
     */
    @SerializedName("array")
    private List<RecordBean> recordBeanList;
    @SerializedName("totalPage")
    private int totalPage;

    public List<RecordBean> getRecordBeanList() {
        return recordBeanList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setRecordBeanList(List<RecordBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class RecordBean {

        @SerializedName("dataType")
        private int dataType;
        @SerializedName("time")
        private String time;
        @SerializedName("value")
        private String value;

        /**
         * Two records are equal when time, value and dataType all match. A null argument, or one
         * that is not a RecordBean, returns false before any field is read.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof RecordBean)) {
                return false;
            }
            RecordBean b = (RecordBean) obj;
            // This record's time and value are dereferenced, so they must be non-null. If the
            // other record's fields are null, the result is simply false. Example: ("10:00", "35",
            // 1) equals ("10:00", "35", 1) but not ("10:00", "35", 2).
            return time.equals(b.getTime()) && value.equals(b.getValue()) && dataType == b.getDataType();

        }

        public int getDataType() {
            return dataType;
        }

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
