/*
 * Gson target for one page of feed records. It reads totalPage and the recordsList array into
 * recordBeanList, and each entry keeps its time and frequency as raw strings.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8621FeedRecordsBean {

    /**
     * recordsList : [{"frequency":"0 0 * * * ?","time":"2018-11-08 17:48:04"}]
     * totalPage : 1
     */

    @SerializedName("totalPage")
    private int totalPage;
    /**
     * The Java name differs from the key recordsList. The list is null if the page carries no
     * array.
     */
    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;

    public List<RecordBean> getRecordBeanList() {
        return recordBeanList;
    }

    /**
     * An int, so a reply without totalPage reads as 0.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setRecordBeanList(List<RecordBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Neither field is parsed further. The sample frequency, with its spaces and question mark, is
     * stored verbatim, and time stays text rather than a date.
     */
    public static class RecordBean {
        /**
         * frequency : 0 0 * * * ?
         * time : 2018-11-08 17:48:04
         */
        @SerializedName("time")
        private String time;
        @SerializedName("frequency")
        private String frequency;

        public String getFrequency() {
            return frequency;
        }

        public String getTime() {
            return time;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
