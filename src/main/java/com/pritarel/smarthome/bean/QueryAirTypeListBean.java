/*
 * Describes a two-level catalogue of types as a list of top-level entries, each with an id, two
 * names, a set of icon strings and a list of subclass entries. Subclass entries reuse the icon
 * holder and repeat the id and name fields, adding name and type. Deeper nesting is kept as an
 * untyped list, so only the first two levels have typed accessors.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

import java.util.List;

public class QueryAirTypeListBean extends BaseVo {


    /**
     * Null until set or filled from data; callers iterating it need a null check.
     */
    private List<AirTypeListBean> airTypeList;

    public List<AirTypeListBean> getAirTypeList() {
        return airTypeList;
    }

    public void setAirTypeList(List<AirTypeListBean> airTypeList) {
        this.airTypeList = airTypeList;
    }

    public static class AirTypeListBean {

        private String typeId;
        private String typeName;
        private String typeNameEn;
        /**
         * Shared holder for the four icon strings; both the top-level entry and each subclass
         * carry one.
         */
        private TypeIcoBean typeIco;
        /**
         * Typed one level deep; each element's own subclass list has no element type.
         */
        private List<SubclassBean> subclass;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeNameEn() {
            return typeNameEn;
        }

        public void setTypeNameEn(String typeNameEn) {
            this.typeNameEn = typeNameEn;
        }

        public TypeIcoBean getTypeIco() {
            return typeIco;
        }

        public void setTypeIco(TypeIcoBean typeIco) {
            this.typeIco = typeIco;
        }

        public List<SubclassBean> getSubclass() {
            return subclass;
        }

        public void setSubclass(List<SubclassBean> subclass) {
            this.subclass = subclass;
        }

        /**
         * Keeps four strings named big, medium, original and small, with nothing here checking
         * that any of them is set.
         */
        public static class TypeIcoBean {

            private String big;
            private String medium;
            private String original;
            private String small;

            public String getBig() {
                return big;
            }

            public void setBig(String big) {
                this.big = big;
            }

            public String getMedium() {
                return medium;
            }

            public void setMedium(String medium) {
                this.medium = medium;
            }

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getSmall() {
                return small;
            }

            public void setSmall(String small) {
                this.small = small;
            }
        }

        /**
         * Carries the same typeId, typeName, typeNameEn and typeIco fields as the top-level entry,
         * plus name and type, so code reading either level can use the shared fields the same way.
         */
        public static class SubclassBean {

            private String name;
            private String type;
            private TypeIcoBean typeIco;
            private String typeId;
            private String typeName;
            private String typeNameEn;
            /**
             * The wildcard type means elements come back as Object, so any code reading this level
             * has to check or cast each element itself.
             */
            private List<?> subclass;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public TypeIcoBean getTypeIco() {
                return typeIco;
            }

            public void setTypeIco(TypeIcoBean typeIco) {
                this.typeIco = typeIco;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeNameEn() {
                return typeNameEn;
            }

            public void setTypeNameEn(String typeNameEn) {
                this.typeNameEn = typeNameEn;
            }

            public List<?> getSubclass() {
                return subclass;
            }

            public void setSubclass(List<?> subclass) {
                this.subclass = subclass;
            }
        }
    }
}
