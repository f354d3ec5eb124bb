/*
 * Holds a catalogue of device types as a two-level tree. Each AirTypeListBean has a type id, two
 * name strings, a TypeIcoBean icon set and a list of SubclassBean children. Each SubclassBean
 * repeats those type fields and adds bluetoothName, name, a string type and an untyped subclass
 * list. SubclassBean overrides clone, so a caller can take a copy to change without reassigning
 * fields on the catalogue entry itself.
 */
package com.pritarel.smarthome.core.bean;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class QueryAirTypeListBean extends BaseVo {

    /**
     * Top-level list, null until set, so callers need a null check before iterating.
     */
    private List<AirTypeListBean> airTypeList;

    public List<AirTypeListBean> getAirTypeList() {
        return airTypeList;
    }

    public void setAirTypeList(List<AirTypeListBean> airTypeList) {
        this.airTypeList = airTypeList;
    }

    public static class AirTypeListBean {

        /**
         * Icon with four size variants. The same TypeIcoBean class is reused for the icons of the
         * subclass entries.
         */
        private TypeIcoBean typeIco;
        private String typeId;
        private String typeName;
        private String typeNameEn;
        /**
         * Second level of the tree. Its elements are SubclassBean entries, not further
         * AirTypeListBean nodes.
         */
        private List<SubclassBean> subclass;

        public List<SubclassBean> getSubclass() {
            return subclass;
        }

        public TypeIcoBean getTypeIco() {
            return typeIco;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeNameEn() {
            return typeNameEn;
        }

        public void setSubclass(List<SubclassBean> subclass) {
            this.subclass = subclass;
        }

        public void setTypeIco(TypeIcoBean typeIco) {
            this.typeIco = typeIco;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeNameEn(String typeNameEn) {
            this.typeNameEn = typeNameEn;
        }

        /**
         * Stores four icon strings, big, medium, original and small, and chooses none of them; the
         * caller decides which variant to use.
         */
        public static class TypeIcoBean extends BaseVo{

            private String big;
            private String medium;
            private String original;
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
         * Implements Cloneable because, without it, the super.clone() call below would throw
         * CloneNotSupportedException under Object's clone rules.
         */
        public static class SubclassBean extends BaseVo implements Cloneable{

            private String bluetoothName;
            private String name;
            /**
             * type is a String here, while other beans in this package use an int type. Compare it
             * with equals, not ==.
             */
            private String type;
            private TypeIcoBean typeIco;
            private String typeId;
            private String typeName;
            private String typeNameEn;

            /**
             * Declared as List<?>, so elements can only be read as Object, and nothing but null
             * can be added through this reference.
             */
            private List<?> subclass;

            public String getBluetoothName() {
                return bluetoothName;
            }

            public String getName() {
                return name;
            }

            public List<?> getSubclass() {
                return subclass;
            }

            public String getType() {
                return type;
            }

            public TypeIcoBean getTypeIco() {
                return typeIco;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getTypeNameEn() {
                return typeNameEn;
            }

            public void setBluetoothName(String bluetoothName) {
                this.bluetoothName = bluetoothName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSubclass(List<?> subclass) {
                this.subclass = subclass;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeIco(TypeIcoBean typeIco) {
                this.typeIco = typeIco;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setTypeNameEn(String typeNameEn) {
                this.typeNameEn = typeNameEn;
            }

            /**
             * Returns a SubclassBean directly through a covariant override, so callers need no
             * cast. If BaseVo does not override clone, Object.clone makes a shallow copy. A
             * shallow copy shares typeIco and the subclass list with the original: setting a new
             * name on the copy leaves the original alone, but changing fields inside the shared
             * typeIco changes both.
             */
            @NonNull
            @Override
            public SubclassBean clone()  {
                try  {
                    return (SubclassBean) super.clone();
                } catch (CloneNotSupportedException e) {
                    // This branch should not run, since the class implements Cloneable. Converting
                    // the checked exception to an unchecked AssertionError keeps clone() free of a
                    // throws clause.
                    throw  new AssertionError();
                }
            }
        }
    }
}
