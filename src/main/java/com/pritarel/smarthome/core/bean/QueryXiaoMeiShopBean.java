/*
 * Gson-mapped result of a paged query: a total page count and a list of MuseumObject items. Each
 * item has text, int flags, size and weight with their units, a link string and a list of
 * ObjectPriImg image entries. The SerializedName annotations bind fields to JSON keys, so a Java
 * field can be renamed without affecting parsing, but changing an annotation string changes which
 * key is read. MuseumObject equality and hashing rest on objectId alone.
 */
package com.pritarel.smarthome.core.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryXiaoMeiShopBean {

    /**
     * Read from the JSON key totalPage. It stays 0 when the key is absent, because Gson leaves
     * unmapped primitives at their default value.
     */
    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Null when the response lacks the key, since Gson does not substitute an empty list, so
     * iterating over it needs a null check.
     */
    @SerializedName("museumObjectList")
    private List<MuseumObject> museumObjectList;

    public List<MuseumObject> getMuseumObjectList() {
        return museumObjectList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setMuseumObjectList(List<MuseumObject> museumObjectList) {
        this.museumObjectList = museumObjectList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One item of the list. Gson fills it by reflection, so the way fields and getters are
     * interleaved in the source has no effect on parsing.
     */
    public static class MuseumObject {

        @SerializedName("describe")
        private String describe;
        /**
         * examine, isBoutique and status are ints kept exactly as sent; no code here gives their
         * values any meaning.
         */
        @SerializedName("examine")
        private int examine;
        @SerializedName("isBoutique")
        private int isBoutique;
        @SerializedName("name")
        private String name;
        @SerializedName("objectId")
        private String objectId;
        @SerializedName("status")
        private int status;

        /**
         * Declared above its field; Java resolves a field from anywhere in the class body, so this
         * placement is harmless.
         */
        public String getSizeUnit() {
            return sizeUnit;
        }

        public String getTaobaoUrl() {
            return taobaoUrl;
        }

        @SerializedName("sizeUnit")
        private String sizeUnit;
        @SerializedName("taobaoUrl")
        private String taobaoUrl;

        public String getPlace() {
            return place;
        }

        public String getSize() {
            return size;
        }

        public int getWeight() {
            return weight;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        @SerializedName("place")
        private String place;
        /**
         * size is a string with its own sizeUnit string, while weight below is an int paired with
         * weightUnit; no unit conversion happens here.
         */
        @SerializedName("size")
        private String size;
        @SerializedName("weight")
        private int weight;
        @SerializedName("weightUnit")
        private String weightUnit;
        /**
         * The Java name differs from the JSON key objectPriImg, and only this annotation links
         * them, so the annotation must change if the server key changes.
         */
        @SerializedName("objectPriImg")
        private List<ObjectPriImg> objectPriImgList;

        public String getDescribe() {
            return describe;
        }

        public int getExamine() {
            return examine;
        }

        public int getIsBoutique() {
            return isBoutique;
        }

        public String getName() {
            return name;
        }

        public String getObjectId() {
            return objectId;
        }

        public List<ObjectPriImg> getObjectPriImgList() {
            return objectPriImgList;
        }

        public int getStatus() {
            return status;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setExamine(int examine) {
            this.examine = examine;
        }

        public void setIsBoutique(int isBoutique) {
            this.isBoutique = isBoutique;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setObjectPriImgList(List<ObjectPriImg> objectPriImgList) {
            this.objectPriImgList = objectPriImgList;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSizeUnit(String sizeUnit) {
            this.sizeUnit = sizeUnit;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaobaoUrl(String taobaoUrl) {
            this.taobaoUrl = taobaoUrl;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }

        /**
         * Prints only objectId and name, for example MuseumObject{objectId='7', name='Vase'}; the
         * outer toString uses this short form when it prints the list.
         */
        @Override
        public String toString() {
            return "MuseumObject{" +
                    "objectId='" + objectId + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Returns false for null or for any object that is not a MuseumObject. Otherwise it
         * compares objectId values only, so two items with the same objectId but different names
         * or images count as equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if(obj == null) {
                return false;
            }

            if(!(obj instanceof MuseumObject)){
                return false;
            }

            return ((MuseumObject)obj).objectId.equals(this.objectId);
        }

        /**
         * Hashes objectId alone, using 0 for a null id, which matches equals so that equal items
         * fall into the same bucket of a HashSet or HashMap.
         */
        @Override
        public int hashCode() {
            return objectId == null ? 0 : objectId.hashCode();
        }

        /**
         * One image entry: four strings keyed big, medium, original and small, plus int width and
         * height, all copied from JSON without checks.
         */
        public static class ObjectPriImg {

            @SerializedName("big")
            private String big;
            @SerializedName("height")
            private int height;
            @SerializedName("medium")
            private String medium;
            @SerializedName("original")
            private String original;
            @SerializedName("small")
            private String small;
            @SerializedName("width")
            private int width;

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

    /**
     * Concatenating the list calls its toString, which in turn prints each MuseumObject in its
     * short form, for example QueryXiaoMeiShopBean{totalPage=3,
     * museumObjectList=[MuseumObject{objectId='7', name='Vase'}]}. A null list prints as null.
     */
    @Override
    public String toString() {
        return "QueryXiaoMeiShopBean{" +
                "totalPage=" + totalPage +
                ", museumObjectList=" + museumObjectList +
                '}';
    }
}
