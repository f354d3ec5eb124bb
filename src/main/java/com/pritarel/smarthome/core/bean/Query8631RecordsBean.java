/*
 * Gson target for a page of records: totalPage plus recordsList. Each entry's startTime key is
 * read into a field named time, next to a duration string.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 8631,添加记录类
 */
public class Query8631RecordsBean {

    /**
     * recordsList : [{"duration":"1:1:2 02h:02min:00s","startTime":"1"}]
     * totalPage : 1
     */

    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Binds recordsList to recordBeanList. The list is null if the key is absent.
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
     * An int, so a missing totalPage reads as 0.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * The JSON key is startTime, but the field and its accessors say time. It is the annotation,
     * not the name, that fills this field.
     */
    public static class RecordBean {
        /**
         * duration : 1:1:2 02h:02min:00s
         * startTime : 1
         */

        @SerializedName("startTime")
        private String time;
        @SerializedName("duration")
        private String duration;

        public String getDuration() {
            return duration;
        }

        public String getTime() {
            return time;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
