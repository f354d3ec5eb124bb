/*
 * Wraps the alarm records of a query; each RecordBean pairs a time string with a value string.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * One page of alarm records. The list stays null when the response omits recordsList.
 */
public class QueryAlarmRecordBean extends BaseVo {

    /**
     * Gson maps the JSON key recordsList onto this differently named field, so the field can be
     * renamed, but removing the annotation leaves the list null.
     */
    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;

    public List<RecordBean> getRecordBeanList() {
        return recordBeanList;
    }

    public void setRecordBeanList(List<RecordBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }

    /**
     * One alarm: its time as "yyyy-MM-dd HH:mm:ss" and the measured value as text.
     */
    public static class RecordBean extends BaseVo {

        private String time;
        /**
         * Text, not a number, so it is passed on as received and must be parsed before any
         * comparison.
         */
        private String value;

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
