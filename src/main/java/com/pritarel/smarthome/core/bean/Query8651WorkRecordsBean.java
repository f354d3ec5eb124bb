package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * requestId : 146
 * data : {"recordsList":[{"startTime":"2018-08-13 10:09:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:10:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:11:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:12:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:13:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:14:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:15:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:16:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:17:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:18:00","duration":"0d 0h 0m 0s"}],"totalPage":"19"}
 */

public class Query8651WorkRecordsBean extends BaseVo {
    /**
     * recordsList : [{"startTime":"2018-08-13 10:09:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:10:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:11:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:12:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:13:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:14:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:15:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:16:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:17:00","duration":"0d 0h 0m 0s"},{"startTime":"2018-08-15 15:18:00","duration":"0d 0h 0m 0s"}]
     * totalPage : 19
     */

    private String totalPage;
    /**
     * The field names are the JSON keys. The sample's totalPage is the string "19", so parse it
     * before comparing it with a page index. A missing key leaves it null, and Integer.parseInt
     * then throws.
     */
    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public static class RecordsListBean {
        /**
         * startTime : 2018-08-13 10:09:00
         * duration : 0d 0h 0m 0s
         */

        private String duration;
        private String startTime;

        /**
         * The duration format here is "0d 0h 0m 0s", not the "1:0:1 01h:01min:00s" style of the
         * 8626 beans. A shared parser must handle both, or be chosen per device.
         */
        public String getDuration() {
            return duration;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
