/*
 * Models a weather payload: a city name in three language variants, an update time string and a
 * list of daily forecasts, each with its own three-language text. The nested static classes are
 * plain holders that carry no logic, so a caller walks WeatherInfoBean to the forecast list, then
 * to each DailyForecastListBean and its TxtBean, and picks the language field it needs.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

import java.util.List;

public class WeatherInfoBean extends BaseVo {
      private CityNameBean cityName;
      /**
       * Kept as the raw string; nothing here parses it or checks its format.
       */
      private String updateUtc;
      /**
       * Stays null until set. The getter returns this same list, not a copy, so a caller that
       * changes it changes the bean.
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
       * Has the same three language fields as TxtBean but is a separate type, so code that selects
       * a language variant must handle each class on its own.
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

      /**
       * One day of forecast. Every value, including the temperatures and humidity, is a String, so
       * any arithmetic or comparison needs the caller to parse it first.
       */
      public static class DailyForecastListBean {
            private String time;
            private String defTxt;
            private String code;
            /**
             * Localized text sits in TxtBean beside the single defTxt string; this class does not
             * decide which one is shown.
             */
            private TxtBean txt;
            /**
             * Kept as text, so comparing maximum and minimum temperatures as strings would order
             * "10" before "9"; parse before comparing.
             */
            private String tmpMax;
            private String tmpMin;
            private String hum;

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
             * Holds the three language variants of a forecast's text; any of them can be null if
             * it is never set.
             */
            public static class TxtBean {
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
      }
}
