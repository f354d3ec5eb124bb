/*
 * Maps an object-detail JSON response onto fields through Gson's @SerializedName, so each field is
 * filled from the JSON key named in its annotation rather than from its Java name. Two keys differ
 * from their field names: objectDetImg fills objectDetImgList and objectPriImg fills
 * objectPriImgList, so those fields can be renamed freely, but changing an annotation string
 * breaks that mapping. Most values, flags and counts included, are strings, while type is an int.
 * Images come as ImgBean lists and the logo as a single MuseumLogo, and the static nested User
 * class with its HeadImg is declared alongside them.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryMuseumObjectDetailBean {
    /**
     * Gson leaves a field at its Java default (null for a String, 0 for an int) when the response
     * has no such key, so every getter here can return null or 0.
     */
    @SerializedName("id")
    private String id;
    /**
     * Flags such as isAttention, isFavorite, isPraise and isBoutique are kept as text, so each
     * check on them is a string comparison, and null means the key was absent.
     */
    @SerializedName("isAttention")
    private String isAttention;
    @SerializedName("isFavorite")
    private String isFavorite;
    @SerializedName("isPraise")
    private String isPraise;
    @SerializedName("museumId")
    private String museumId;
    @SerializedName("museumName")
    private String museumName;
    @SerializedName("name")
    private String name;
    /**
     * Size and its unit are separate strings; nothing here combines them, so display code must
     * join the two and cope with either being null.
     */
    @SerializedName("size")
    private String size;
    @SerializedName("sizeUnit")
    private String sizeUnit;
    /**
     * The only numeric scalar: a missing or null key leaves 0, but a non-numeric string under this
     * key makes Gson fail the whole parse with an exception.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("era")
    private String era;
    @SerializedName("isBoutique")
    private String isBoutique;
    /**
     * Count kept as text, so incrementing it locally needs parsing that fails on null or
     * non-numeric input.
     */
    @SerializedName("praiseNum")
    private String praiseNum;
    @SerializedName("place")
    private String place;
    /**
     * Weight and its unit follow the same split as size and sizeUnit.
     */
    @SerializedName("weight")
    private String weight;
    @SerializedName("weightUnit")
    private String weightUnit;
    @SerializedName("describe")
    private String describe;
    /**
     * The annotation, not the field name, decides the mapping: JSON key objectDetImg fills
     * objectDetImgList.
     */
    @SerializedName("objectDetImg")
    private List<ImgBean> objectDetImgList;
    /**
     * Same rule as above: key objectPriImg fills objectPriImgList; either list is null when its
     * key is absent.
     */
    @SerializedName("objectPriImg")
    private List<ImgBean> objectPriImgList;
    /**
     * A single object, unlike the two image lists above, so a missing logo shows up as null rather
     * than an empty list.
     */
    @SerializedName("museumLogo")
    private MuseumLogo museumLogo;
    @SerializedName("taobaoUrl")
    private String taobaoUrl;

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setMuseumId(String museumId) {
        this.museumId = museumId;
    }

    public String getMuseumId() {
        return museumId;
    }

    public void setMuseumName(String museumName) {
        this.museumName = museumName;
    }

    public String getMuseumName() {
        return museumName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setSizeUnit(String sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setEra(String era) {
        this.era = era;
    }

    public String getEra() {
        return era;
    }

    public void setIsBoutique(String isBoutique) {
        this.isBoutique = isBoutique;
    }

    public String getIsBoutique() {
        return isBoutique;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlace() {
        return place;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    /**
     * Returns the stored list itself, so edits by a caller change this bean's data.
     */
    public List<ImgBean> getObjectDetImgList() {
        return objectDetImgList;
    }

    public List<ImgBean> getObjectPriImgList() {
        return objectPriImgList;
    }

    public void setObjectDetImgList(List<ImgBean> objectDetImgList) {
        this.objectDetImgList = objectDetImgList;
    }

    public void setObjectPriImgList(List<ImgBean> objectPriImgList) {
        this.objectPriImgList = objectPriImgList;
    }

    public MuseumLogo getMuseumLogo() {
        return museumLogo;
    }

    public void setMuseumLogo(MuseumLogo museumLogo) {
        this.museumLogo = museumLogo;
    }

    public String getTaobaoUrl() {
        return taobaoUrl;
    }

    public void setTaobaoUrl(String taobaoUrl) {
        this.taobaoUrl = taobaoUrl;
    }

    /**
     * One image in several renditions: big, medium, original and small are strings, while width
     * and height are ints that stay 0 when absent, so any aspect ratio taken from them must guard
     * against dividing by zero.
     */
    public static class ImgBean {
        @SerializedName("big")
        private String big;
        @SerializedName("height")
        private
        int height;
        @SerializedName("medium")
        private String medium;
        @SerializedName("original")
        private String original;
        @SerializedName("small")
        private String small;
        @SerializedName("width")
        private int width;

        public void setBig(String big) {
            this.big = big;
        }

        public String getBig() {
            return big;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getMedium() {
            return medium;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getOriginal() {
            return original;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getSmall() {
            return small;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * Four rendition strings for the logo, with no width or height, unlike ImgBean.
     */
    public static class MuseumLogo {
        @SerializedName("big")
        private String big;
        @SerializedName("original")
        private String original;
        @SerializedName("small")
        private String small;
        @SerializedName("medium")
        private String medium;

        public void setBig(String big) {
            this.big = big;
        }

        public String getBig() {
            return big;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getOriginal() {
            return original;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getSmall() {
            return small;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getMedium() {
            return medium;
        }
    }

    /**
     * User record with a head image, nickname and id; being a static nested class, it can be built
     * or parsed on its own without an instance of the outer bean.
     */
    public static class User {
        @SerializedName("headImg")
        private HeadImg headImg;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("userId")
        private String userId;

        public void setHeadImg(HeadImg headImg) {
            this.headImg = headImg;
        }

        public HeadImg getHeadImg() {
            return headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Same four rendition keys as MuseumLogo but a separate type, so values cannot pass
         * between the two without copying the fields.
         */
        public static class HeadImg {
            @SerializedName("big")
            private String big;
            @SerializedName("original")
            private String original;
            @SerializedName("small")
            private String small;
            @SerializedName("medium")
            private String medium;

            public void setBig(String big) {
                this.big = big;
            }

            public String getBig() {
                return big;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getOriginal() {
                return original;
            }

            public void setSmall(String small) {
                this.small = small;
            }

            public String getSmall() {
                return small;
            }

            public void setMedium(String medium) {
                this.medium = medium;
            }

            public String getMedium() {
                return medium;
            }
        }
    }
}
