/*
 * Gson target for a page of light work records. It extends BaseVo and adds totalPage plus a
 * recordsList of start-time and duration pairs.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * requestId : 123
 * data : {"recordsList":[{"startTime":"2018-06-12 00:00:00","duration":"1:0:1 01h:01min:00s"}],"totalPage":"1"}
 */

public class Query8626LightWorkRecordsBean extends BaseVo{
    /**
     * recordsList : [{"startTime":"2018-06-12 00:00:00","duration":"1:0:1 01h:01min:00s"}]
     * totalPage : 1
     */

    private String totalPage;
    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    /**
     * totalPage is a String here, unlike the int used by the annotated record beans, so callers
     * parse it themselves; for example, the sample "1" needs Integer.parseInt.
     */
    public String getTotalPage() {
        return totalPage;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Both fields are text. The duration sample packs two formats into one string, and nothing
     * here splits it.
     */
    public static class RecordsListBean {
        /**
         * startTime : 2018-06-12 00:00:00
         * duration : 1:0:1 01h:01min:00s
         */

        private String startTime;
        private String duration;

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
