/*
 * Models a recognition response: a log id, a result count and a list of candidates, each with a
 * name, keyword, score and a nested baike_info holding a URL, a description and an image URL. It
 * has no logic. The snake_case fields have no SerializedName annotations, so a name-based JSON
 * mapper such as Gson fills each one from the key spelled exactly like it, and renaming a field
 * stops that key from being read.
 */
package com.pritarel.smarthome.core.bean;

import java.util.List;

public class BaiDuPlantsResultBean {

    private long log_id;
    /**
     * Stored as received; nothing here checks it against the size of result.
     */
    private int result_num;
    private List<ResultBean> result;

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public int getResult_num() {
        return result_num;
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private BaikeInfoBean baike_info;
        private String keyword;
        private String name;
        /**
         * Stored as a double, so a fractional score such as 0.87 is kept as received.
         */
        private double score;

        public BaikeInfoBean getBaike_info() {
            return baike_info;
        }

        public void setBaike_info(BaikeInfoBean baike_info) {
            this.baike_info = baike_info;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public static class BaikeInfoBean {

            private String baike_url;
            private String description;
            private String image_url;

            public String getBaike_url() {
                return baike_url;
            }

            public void setBaike_url(String baike_url) {
                this.baike_url = baike_url;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }
}
