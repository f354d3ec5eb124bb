/*
 * Holds one page of work records plus the total page count, each record being a set of particle
 * readings stored as strings with a time.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

import java.util.List;

/**
 * Extends BaseVo, so it also carries whatever BaseVo defines.
 */
public class Query6928WorkRecordsBean extends BaseVo {
    private List<RecordsListBean> recordsList;

    /**
     * Kept as a String here, while the mouse record list further down keeps totalPage as an int;
     * callers must parse it before doing arithmetic on it.
     */
    private String totalPage;

    public List<Query6928WorkRecordsBean.RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setRecordsList(List<Query6928WorkRecordsBean.RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public static class RecordsListBean {
        /**
         * Every reading is a String, so callers must parse it and deal with null or non-numeric
         * values.
         */
        private String particle;
        private String pm10;
        private String pm25;
        private String pm1;
        private String time;

        public String getParticle() {
            return particle;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm25() {
            return pm25;
        }

        public String getPm1() {
            return pm1;
        }

        public String getTime() {
            return time;
        }

        public void setParticle(String particle) {
            this.particle = particle;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public void setPm1(String pm1) {
            this.pm1 = pm1;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
