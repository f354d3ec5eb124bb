/*
 * Describes one museum object as Gson reads it from JSON. Each field is bound to a JSON key
 * through SerializedName, so Java field names can change without breaking parsing, but the key
 * strings cannot. The object holds text details, several is-prefixed flags kept as strings, a
 * praise count, a museum logo in several renditions and two image lists. Nested classes model the
 * logo, a user with a head image, and single images with their pixel size. Every type is plain
 * getters and setters with no checks, and a key missing from the JSON leaves its field null, or 0
 * for int fields.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryMuseumObjectDetailBean {

    @SerializedName("describe")
    private String describe;
    @SerializedName("era")
    private String era;
    @SerializedName("id")
    private String id;
    /**
     * The four is-prefixed flags arrive as strings rather than booleans. Code that tests them must
     * compare text, and a null value means the key was absent from the JSON.
     */
    @SerializedName("isAttention")
    private String isAttention;
    @SerializedName("isBoutique")
    private String isBoutique;
    @SerializedName("isFavorite")
    private String isFavorite;
    @SerializedName("isPraise")
    private String isPraise;
    @SerializedName("museumId")
    private String museumId;
    /**
     * The logo is a nested object in the JSON, not a single string, and Gson fills it as a
     * MuseumLogo with its own keys.
     */
    @SerializedName("museumLogo")
    private MuseumLogo museumLogo;
    @SerializedName("museumName")
    private String museumName;
    @SerializedName("name")
    private String name;
    @SerializedName("place")
    private String place;
    /**
     * The praise count is text. Parse it before incrementing it for display, and expect null when
     * the key is missing.
     */
    @SerializedName("praiseNum")
    private String praiseNum;
    /**
     * Size and weight each pair a string value with a separate unit string, so display code must
     * join the value and its unit itself.
     */
    @SerializedName("size")
    private String size;
    @SerializedName("sizeUnit")
    private String sizeUnit;
    @SerializedName("taobaoUrl")
    private String taobaoUrl;
    /**
     * This is the only numeric field at this level. Absence leaves it at 0, and a non-numeric JSON
     * value for it makes Gson fail the whole parse instead of skipping the field.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("weight")
    private String weight;
    @SerializedName("weightUnit")
    private String weightUnit;
    /**
     * The JSON key objectDetImg binds to a field whose name ends in List. The getter and setter
     * follow the field name, while the JSON keeps the key.
     */
    @SerializedName("objectDetImg")
    private List<ImgBean> objectDetImgList;
    /**
     * The objectPriImg key uses the same pattern. Both image lists stay null, not empty, when
     * their key is missing, so callers check before iterating.
     */
    @SerializedName("objectPriImg")
    private List<ImgBean> objectPriImgList;

    /**
     * The accessors below read and write the fields directly with no copying. A list returned by a
     * getter is the very list the bean holds, so edits to it show through in the bean.
     */
    public String getDescribe() {
        return describe;
    }

    public String getEra() {
        return era;
    }

    public String getId() {
        return id;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getIsBoutique() {
        return isBoutique;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getMuseumId() {
        return museumId;
    }

    public MuseumLogo getMuseumLogo() {
        return museumLogo;
    }

    public String getMuseumName() {
        return museumName;
    }

    public String getName() {
        return name;
    }

    public List<ImgBean> getObjectDetImgList() {
        return objectDetImgList;
    }

    public List<ImgBean> getObjectPriImgList() {
        return objectPriImgList;
    }

    public String getPlace() {
        return place;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getSize() {
        return size;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public String getTaobaoUrl() {
        return taobaoUrl;
    }

    public int getType() {
        return type;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    /**
     * The setters accept any value, including null, and validate nothing; this matters mainly when
     * a bean is built by hand instead of by Gson.
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEra(String era) {
        this.era = era;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsBoutique(String isBoutique) {
        this.isBoutique = isBoutique;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setMuseumId(String museumId) {
        this.museumId = museumId;
    }

    public void setMuseumLogo(MuseumLogo museumLogo) {
        this.museumLogo = museumLogo;
    }

    public void setMuseumName(String museumName) {
        this.museumName = museumName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectDetImgList(List<ImgBean> objectDetImgList) {
        this.objectDetImgList = objectDetImgList;
    }

    public void setObjectPriImgList(List<ImgBean> objectPriImgList) {
        this.objectPriImgList = objectPriImgList;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizeUnit(String sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public void setTaobaoUrl(String taobaoUrl) {
        this.taobaoUrl = taobaoUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * The museum logo in four renditions, each a string under the keys big, medium, original and
     * small. Which ones are filled depends only on the JSON.
     */
    public static class MuseumLogo {

        @SerializedName("big")
        private String big;
        @SerializedName("medium")
        private String medium;
        @SerializedName("original")
        private String original;
        @SerializedName("small")
        private String small;

        public String getBig() {
            return big;
        }

        public String getMedium() {
            return medium;
        }

        public String getOriginal() {
            return original;
        }

        public String getSmall() {
            return small;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public void setSmall(String small) {
            this.small = small;
        }
    }

    /**
     * A user entry: nickname and user id as strings, plus the head image as a nested JSON object
     * bound to HeadImg.
     */
    public static class User {

        @SerializedName("headImg")
        private HeadImg headImg;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("userId")
        private String userId;

        public HeadImg getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setHeadImg(HeadImg headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * The head image in the same four string renditions as MuseumLogo, under the same JSON
         * keys.
         */
        public static class HeadImg {

            @SerializedName("big")
            private String big;
            @SerializedName("medium")
            private String medium;
            @SerializedName("original")
            private String original;
            @SerializedName("small")
            private String small;

            public String getBig() {
                return big;
            }

            public String getMedium() {
                return medium;
            }

            public String getOriginal() {
                return original;
            }

            public String getSmall() {
                return small;
            }

            public void setBig(String big) {
                this.big = big;
            }

            public void setMedium(String medium) {
                this.medium = medium;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public void setSmall(String small) {
                this.small = small;
            }
        }
    }

    /**
     * One image of an object's image lists: pixel width and height as ints plus four string
     * renditions. Width and height stay 0 when absent, so a caller computing an aspect ratio must
     * check the height first; for example, 800 by 600 gives about 1.33, but a height of 0 does not
     * give a usable ratio.
     */
    public static class ImgBean {

        @SerializedName("height")
        private int height;
        @SerializedName("width")
        private int width;
        @SerializedName("big")
        private String big;
        @SerializedName("medium")
        private String medium;
        @SerializedName("small")
        private String small;
        @SerializedName("original")
        private String original;

        public String getBig() {
            return big;
        }

        public int getHeight() {
            return height;
        }

        public String getMedium() {
            return medium;
        }

        public String getOriginal() {
            return original;
        }

        public String getSmall() {
            return small;
        }

        public int getWidth() {
            return width;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
