/*
 * Holds one record for a mac, with start and stop text, an int duration, a timezone offset and a
 * longitude and latitude. Each constructor sets timeZone from DateUtils.getUtcTimeZoneOffset at
 * construction, and the value stays fixed unless setTimeZone replaces it. One constructor looks
 * the coordinates up in saved preferences through a Context, and the other stores the caller's
 * values. With no no-argument constructor, every instance gets its timeZone through one of these
 * two.
 */
package com.pritarel.smarthome.core.bean;

import android.content.Context;

import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;

public class Upload3925RecordBean {


    private String mac;
    private String startTime;
    private String stopTime;
    private int duration;
    private String timeZone;
    private String longitude;
    private String latitude;

    /**
     * Coordinates come from preferences keyed location_longitude and location_latitude, with an
     * empty-string default. String.valueOf converts the returned object to text.
     */
    public Upload3925RecordBean(String mac, String startTime, String stopTime, int duration, Context context) {
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
        timeZone = DateUtils.getUtcTimeZoneOffset();
        longitude = String.valueOf(PrefsUtils.getDataPref(context, "location_longitude", ""));
        latitude = String.valueOf(PrefsUtils.getDataPref(context, "location_latitude", ""));
    }

    /**
     * Stores the given coordinates unchanged. Only timeZone is filled in by the bean itself.
     */
    public Upload3925RecordBean(String mac, String startTime, String stopTime, int duration, String longitude, String latitude) {
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
        timeZone = DateUtils.getUtcTimeZoneOffset();
        this.longitude = longitude;
        this.latitude = latitude;
    }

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

    /**
     * Value captured when the object was built, or the one last passed to setTimeZone.
     */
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

}
