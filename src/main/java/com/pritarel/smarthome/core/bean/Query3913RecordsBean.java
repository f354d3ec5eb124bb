/*
 * Holds a page of records as an int totalPage and a list of RecordBean entries, each with a
 * duration and a time read from the key "startTime".
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query3913RecordsBean {
    @SerializedName("totalPage")
    private int totalPage;

    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;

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

        /**
         * duration : string
         * startTime : string
         */

        @SerializedName("duration")
        private String duration;
        /**
         * The field is named time but is bound to the JSON key "startTime", so getTime and setTime
         * read and write that key; renaming the field leaves the JSON unchanged as long as the
         * annotation stays.
         */
        @SerializedName("startTime")
        private String time;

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
