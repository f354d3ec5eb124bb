/*
 * Holds one page of particle history: a total page count and a list of records, each with
 * particle, pm1, pm10 and pm25 readings and a time, all kept as strings. totalPage is a String
 * here, unlike the int used by the other record beans in this package, so callers must parse it
 * before comparing page numbers.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query6928WorkRecordsBean extends BaseVo {
    private String totalPage;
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

    /**
     * Every reading is a String, so a caller that plots or compares values has to parse them and
     * handle text that is not a number.
     */
    public static class RecordsListBean {
        private String particle;
        private String pm1;
        private String pm10;
        private String pm25;
        private String time;

        public String getParticle() {
            return particle;
        }

        public String getPm1() {
            return pm1;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm25() {
            return pm25;
        }

        public String getTime() {
            return time;
        }

        public void setParticle(String particle) {
            this.particle = particle;
        }

        public void setPm1(String pm1) {
            this.pm1 = pm1;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
