/*
 * Gson maps a ranking response into this bean: a list of entries under the JSON key array, plus a
 * uuid. Each entry carries a picture bean, a name, a number and its own uuid.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query1103RankingRecordsBean {

    /**
     * Gson reads the key array into this field, and the field name itself plays no part in
     * parsing.
     */
    @SerializedName("array")
    private List<RankingRecord> rankingRecords;

    @SerializedName("uuid")
    private String uuid;

    public List<RankingRecord> getRankingRecords() {
        return rankingRecords;
    }

    public String getUuid() {
        return uuid;
    }

    public void setRankingRecords(List<RankingRecord> rankingRecords) {
        this.rankingRecords = rankingRecords;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static class RankingRecord {
        @SerializedName("img")
        private HeadImgBean img;

        @SerializedName("name")
        private String name;

        /**
         * number is kept as a String, so ordering by it numerically needs parsing first, and no
         * sorting happens here.
         */
        @SerializedName("number")
        private String number;

        @SerializedName("uuid")
        private String uuid;


        public HeadImgBean getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getUuid() {
            return uuid;
        }

        public void setImg(HeadImgBean img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
