/*
 * Groups a device status record: its MAC, a status string and a time, together with a UTC time
 * zone offset and a longitude/latitude pair, on top of the core BaseVo. Both constructors take
 * mac, time and status in that order, which differs from the field order, and fill the offset from
 * DateUtils.getUtcTimeZoneOffset() at creation. The Context variant reads the coordinates saved
 * under location_longitude and location_latitude through PrefsUtils, while the other takes them
 * from the caller.
 */
package com.pritarel.smarthome.core.bean;

import android.content.Context;

import com.pritarel.smarthome.core.commons.base.BaseVo;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;

public class Upload1320RecordBean extends BaseVo {
    private String status;
    private String mac;
    private String time;
    private String timeZone;//时区
    private String longitude;
    private String latitude;


    /**
     * The offset and location are captured once here, so a bean kept for later does not follow
     * changes to the saved location.
     */
    public Upload1320RecordBean(String mac, String time, String status, Context context) {
          this.mac = mac;
          this.time = time;
          this.status = status;
          this.timeZone = DateUtils.getUtcTimeZoneOffset();
          // A missing key yields the empty-string default, and appending "" converts whatever
          // getDataPref returns into a String.
          longitude = PrefsUtils.getDataPref(context, "location_longitude", "") + "";
          latitude = PrefsUtils.getDataPref(context, "location_latitude", "") + "";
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

      public String getStatus() {
            return status;
      }

      public String getTime() {
            return time;
      }

      public String getTimeZone() {
            return timeZone;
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

      public void setStatus(String status) {
            this.status = status;
      }

      public void setTime(String time) {
            this.time = time;
      }

      public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
      }

      /**
       * Coordinates are stored as passed, with no format or range check.
       */
      public Upload1320RecordBean(String mac, String time, String status, String longitude, String latitude) {
            this.mac = mac;
            this.time = time;
            this.status = status;
            this.timeZone = DateUtils.getUtcTimeZoneOffset();
            this.longitude = longitude;
            this.latitude = latitude;
      }
}
