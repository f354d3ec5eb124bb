/*
 * Holds one record tagged with a String type for a mac, with start and stop text, an int duration,
 * a timezone offset and a longitude and latitude. Both constructors take type as the first
 * argument and set timeZone from DateUtils.getUtcTimeZoneOffset at build time. That offset is not
 * refreshed unless setTimeZone is called. The Context constructor reads the coordinates from saved
 * preferences, and the other stores the caller's values. Since there is no no-argument
 * constructor, type and timeZone are set on every instance.
 */
package com.pritarel.smarthome.core.bean;

import android.content.Context;

import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;

public class Upload3931UvAnionRecordBean {


    /**
     * Kept as free text. Nothing here checks it against a fixed set of values, so any string, or
     * null, is accepted.
     */
    private String type;
    private String mac;
    private String startTime;
    private String stopTime;
    private int duration;
    private String timeZone;
    private String longitude;
    private String latitude;

    /**
     * Coordinates come from preferences under location_longitude and location_latitude, with an
     * empty-string default. String.valueOf turns the looked-up object into text.
     */
    public Upload3931UvAnionRecordBean(String type, String mac, String startTime, String stopTime, int duration, Context context) {
        this.type = type;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
        timeZone = DateUtils.getUtcTimeZoneOffset();
        longitude = String.valueOf(PrefsUtils.getDataPref(context, "location_longitude", ""));
        latitude = String.valueOf(PrefsUtils.getDataPref(context, "location_latitude", ""));
    }

    /**
     * Stores type and the given coordinates unchanged. timeZone is still computed here.
     */
    public Upload3931UvAnionRecordBean(String type, String mac, String startTime, String stopTime, int duration, String longitude, String latitude) {
        this.type = type;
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
     * Returns the offset captured at construction, or whatever setTimeZone last stored.
     */
    public String getTimeZone() {
        return timeZone;
    }

    public String getType() {
        return type;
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

    public void setType(String type) {
        this.type = type;
    }
}
