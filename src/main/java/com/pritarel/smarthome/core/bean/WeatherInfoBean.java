/*
 * Holds a weather report: a city name in three language variants, an updateUtc time string and a
 * list of daily forecasts. Each forecast has a code, a time, humidity, minimum and maximum
 * temperature, a defTxt string and a txt object. CityNameBean and TxtBean share the same zh, zhTw
 * and en fields, so reading a localized value means choosing one of those three getters. All
 * values are kept as strings, and nothing is parsed or converted here.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class WeatherInfoBean extends BaseVo {

    private CityNameBean cityName;
    private String updateUtc;
    /**
     * Null until setDailyForecastList is called. The list is stored by reference, so changes made
     * through a list passed in or returned by the getter show up here.
     */
    private List<DailyForecastListBean> dailyForecastList;

    public CityNameBean getCityName() {
        return cityName;
    }

    public List<DailyForecastListBean> getDailyForecastList() {
        return dailyForecastList;
    }

    public String getUpdateUtc() {
        return updateUtc;
    }

    public void setCityName(CityNameBean cityName) {
        this.cityName = cityName;
    }

    public void setDailyForecastList(List<DailyForecastListBean> dailyForecastList) {
        this.dailyForecastList = dailyForecastList;
    }

    public void setUpdateUtc(String updateUtc) {
        this.updateUtc = updateUtc;
    }

    /**
     * Declared static, so it can be created without an enclosing WeatherInfoBean instance.
     */
    public static class CityNameBean {

        private String zh;
        private String zhTw;
        private String en;

        public String getEn() {
            return en;
        }

        public String getZh() {
            return zh;
        }

        public String getZhTw() {
            return zhTw;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public void setZhTw(String zhTw) {
            this.zhTw = zhTw;
        }
    }

    public static class DailyForecastListBean {

        /**
         * defTxt is a single string, whereas txt holds separate zh, zhTw and en variants.
         */
        private String defTxt;
        private TxtBean txt;
        private String code;
        private String time;
        /**
         * hum, tmpMin and tmpMax are strings, so comparing them needs parsing first; as text, "9"
         * sorts after "10".
         */
        private String hum;
        private String tmpMin;
        private String tmpMax;

        public String getCode() {
            return code;
        }

        public String getDefTxt() {
            return defTxt;
        }

        public String getHum() {
            return hum;
        }

        public String getTime() {
            return time;
        }

        public String getTmpMax() {
            return tmpMax;
        }

        public String getTmpMin() {
            return tmpMin;
        }

        public TxtBean getTxt() {
            return txt;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDefTxt(String defTxt) {
            this.defTxt = defTxt;
        }

        public void setHum(String hum) {
            this.hum = hum;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTmpMax(String tmpMax) {
            this.tmpMax = tmpMax;
        }

        public void setTmpMin(String tmpMin) {
            this.tmpMin = tmpMin;
        }

        public void setTxt(TxtBean txt) {
            this.txt = txt;
        }

        /**
         * Nested two levels deep, so outside code refers to it as
         * WeatherInfoBean.DailyForecastListBean.TxtBean.
         */
        public static class TxtBean {

            private String en;
            private String zh;
            private String zhTw;

            public String getEn() {
                return en;
            }

            public String getZh() {
                return zh;
            }

            public String getZhTw() {
                return zhTw;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public void setZh(String zh) {
                this.zh = zh;
            }

            public void setZhTw(String zhTw) {
                this.zhTw = zhTw;
            }
        }
    }
}
