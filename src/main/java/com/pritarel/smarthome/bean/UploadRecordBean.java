/*
 * Groups one single-point reading of a device: a data type, its MAC, a value string and a time,
 * together with a time zone and a longitude/latitude pair. The two argument constructors stamp the
 * time zone from DateUtils.getTimeZone(false, false). They differ only in whether the coordinates
 * come from the values saved under location_longitude and location_latitude or from the caller.
 * The no-argument constructor stamps nothing.
 */
package com.pritarel.smarthome.bean;

import android.content.Context;

import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.SpUtils;

public class UploadRecordBean {
      private String dataType;
      private String mac;
      /**
       * Held as a String whatever dataType says, so a numeric reading has to be formatted by the
       * writer and parsed by the reader.
       */
      private String value;
      private String time;
      private String timeZone;//时区
      private String longitude;
      private String latitude;

      public String getDataType() {
            return dataType;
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

      public String getTime() {
            return time;
      }

      public String getTimeZone() {
            return timeZone;
      }

      public String getValue() {
            return value;
      }

      public void setDataType(String dataType) {
            this.dataType = dataType;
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

      public void setTime(String time) {
            this.time = time;
      }

      public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
      }

      public void setValue(String value) {
            this.value = value;
      }

      /**
       * Time zone and location are captured at construction, so later changes to the saved
       * location do not reach this bean.
       */
      public UploadRecordBean(String dataType, String mac, String value, String time, Context context) {
            this.dataType = dataType;
            this.mac = mac;
            this.value = value;
            this.time = time;
            this.timeZone = DateUtils.getTimeZone(false,false);
            // A missing key yields the empty-string default, and appending "" turns the returned
            // object into a String.
            longitude = SpUtils.get(context, "location_longitude", "") + "";
            latitude = SpUtils.get(context, "location_latitude", "") + "";
      }

      /**
       * Coordinates are stored exactly as passed, with no format or range check.
       */
      public UploadRecordBean(String dataType, String mac, String value, String time, String longitude, String latitude) {
            this.dataType = dataType;
            this.mac = mac;
            this.value = value;
            this.time = time;
            this.timeZone = DateUtils.getTimeZone(false,false);
            this.longitude = longitude;
            this.latitude = latitude;
      }

      /**
       * Unlike the other two constructors, this one does not fill timeZone; every field stays null
       * until a setter sets it.
       */
      public UploadRecordBean() {
      }
}
