/*
 * Groups one timed record of a device identified by its MAC: start and stop time strings, an int
 * duration, a time zone and a longitude/latitude pair. Both constructors stamp the time zone from
 * DateUtils.getTimeZone(false, false) at creation. They differ only in where the coordinates come
 * from: the Context variant reads the values saved under location_longitude and location_latitude,
 * and the other takes them from the caller. With no no-argument constructor, instances come only
 * from these two.
 */
package com.pritarel.smarthome.bean;

import android.content.Context;

import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.SpUtils;

public class Upload3925RecordBean {
      private String mac;
      private String startTime;
      private String stopTime;
      /**
       * An int held separately from the time strings; nothing here ties it to the interval between
       * startTime and stopTime.
       */
      private int duration;
      private String timeZone;//时区
      private String longitude;
      private String latitude;

      public int getDuration() {
            return duration;
      }

      public String getLatitude() {
            return latitude;
      }

      public String getLongitude() {
            return longitude;
      }

      public String getMac() {
            return mac;
      }

      public String getStartTime() {
            return startTime;
      }

      public String getStopTime() {
            return stopTime;
      }

      public String getTimeZone() {
            return timeZone;
      }

      public void setDuration(int duration) {
            this.duration = duration;
      }

      public void setLatitude(String latitude) {
            this.latitude = latitude;
      }

      public void setLongitude(String longitude) {
            this.longitude = longitude;
      }

      public void setMac(String mac) {
            this.mac = mac;
      }

      public void setStartTime(String startTime) {
            this.startTime = startTime;
      }

      public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
      }

      public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
      }

      /**
       * Time zone and location are read once at construction, so later changes to the saved
       * location do not reach an existing bean.
       */
      public Upload3925RecordBean(String mac, String startTime, String stopTime, int duration, Context context) {
            this.mac = mac;
            this.startTime = startTime;
            this.stopTime = stopTime;
            this.duration = duration;
            this.timeZone = DateUtils.getTimeZone(false, false);
            // A missing key falls back to the empty-string default, and the + "" converts whatever
            // SpUtils.get returns into a String.
            longitude = SpUtils.get(context, "location_longitude", "") + "";
            latitude = SpUtils.get(context, "location_latitude", "") + "";
      }

      /**
       * The caller's coordinates are kept as given, without any check of their format or range.
       */
      public Upload3925RecordBean(String mac, String startTime, String stopTime, int duration, String longitude, String latitude) {
            this.mac = mac;
            this.startTime = startTime;
            this.stopTime = stopTime;
            this.duration = duration;
            this.timeZone = DateUtils.getTimeZone(false, false);
            this.longitude = longitude;
            this.latitude = latitude;
      }
}
