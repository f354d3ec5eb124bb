/*
 * Holds a list of area-code groups read from the JSON key areaCodeList. Each group has a head
 * string and a list of NameBean entries carrying a code, an en name and a zh name. NameBean also
 * has a viewType, which is not one of the annotated keys and defaults to 0, and its equality
 * depends only on en.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 *  国家的简称和其拼写
 */
public class CountryCodeBean extends BaseVo {


    /**
     * The JSON key areaCodeList is read into this package-private field; code in the same package
     * can reach it without the getter.
     */
    @SerializedName("areaCodeList")
    List<AreaCodeListBean> areaCodeListBeanList;

    public List<AreaCodeListBean> getAreaCodeListBeanList() {
        return areaCodeListBeanList;
    }

    public void setAreaCodeListBeanList(List<AreaCodeListBean> areaCodeListBeanList) {
        this.areaCodeListBeanList = areaCodeListBeanList;
    }

    public static class AreaCodeListBean {
        @SerializedName("head")
        private String head;

        @SerializedName("nation")
        List<NameBean> nation;

        public String getHead() {
            return head;
        }

        public List<NameBean> getNation() {
            return nation;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setNation(List<NameBean> nation) {
            this.nation = nation;
        }

        public static class NameBean {
            @SerializedName("code")
            private String code;

            /**
             * 英文名
             */
            @SerializedName("en")
            private String en;

            @SerializedName("zh")
            private String zh;

            private int viewType = 0;

            /**
             * Two entries are equal when their en values match, whatever their code, zh or
             * viewType; for example, two entries with the same en but different codes compare
             * equal, so List.contains and indexOf treat them as one. The receiver's en must be
             * non-null, because equals is called on it.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                NameBean nameBean = (NameBean) o;
                return en.equals(nameBean.en);
            }

            public String getCode() {
                return code;
            }

            public String getEn() {
                return en;
            }

            public int getViewType() {
                return viewType;
            }

            public String getZh() {
                return zh;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public void setZh(String zh) {
                this.zh = zh;
            }
        }
    }
}
