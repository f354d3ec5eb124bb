/*
 * Wraps a list of country code entries, each pairing a code string with a name object that holds
 * an en and a zh string. Each level is a plain holder with getters and setters, and nothing is
 * checked on set.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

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
         * A nested object rather than a string, so each name holds both language forms and callers
         * choose between en and zh.
         */
        private NameBean name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public NameBean getName() {
            return name;
        }

        public void setName(NameBean name) {
            this.name = name;
        }

        /**
         * Either string may be null if the data omits it, so callers choosing one language may
         * need to fall back to the other.
         */
        public static class NameBean {

            private String en;
            private String zh;

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public String getZh() {
                return zh;
            }

            public void setZh(String zh) {
                this.zh = zh;
            }
        }
    }
}
