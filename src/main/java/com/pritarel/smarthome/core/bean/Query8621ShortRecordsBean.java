/*
 * Gson target for a page of records whose entries hold only a time string, plus the totalPage
 * count.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8621ShortRecordsBean {

    /**
     * recordsList : [{"time":"1"}]
     * totalPage : 1
     */

    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Binds recordsList to recordBeanList. The list is null when the key is absent.
     */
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

    /**
     * Each entry keeps its time as an unparsed string. A missing key leaves it null.
     */
    public static class RecordBean {
        /**
         * time : 1
         */
        @SerializedName("time")
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
