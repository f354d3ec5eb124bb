/*
 * Holds a list of country codes. Each entry pairs a code string with a NameBean that keeps two
 * name strings, en and zh. Nothing here chooses between the two names, so the caller picks which
 * field to show, and the code string is stored without any format check.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class QueryContryCodeBean extends BaseVo {

    private List<CountryCodeListBean> countryCodeList;

    public List<CountryCodeListBean> getCountryCodeList() {
        return countryCodeList;
    }

    public void setCountryCodeList(List<CountryCodeListBean> countryCodeList) {
        this.countryCodeList = countryCodeList;
    }

    public static class CountryCodeListBean {

        private String code;
        /**
         * name is an object, not a string, so a caller must check for a null NameBean before
         * reading either of its fields.
         */
        private NameBean name;

        public String getCode() {
            return code;
        }

        public NameBean getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(NameBean name) {
            this.name = name;
        }

        public static class NameBean {

            private String en;
            private String zh;

            public String getEn() {
                return en;
            }

            public String getZh() {
                return zh;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public void setZh(String zh) {
                this.zh = zh;
            }
        }
    }
}
