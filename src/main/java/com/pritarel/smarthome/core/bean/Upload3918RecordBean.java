/*
 * Holds one record for a mac, with start and stop text, an int duration, a timezone offset and a
 * longitude and latitude. Both constructors set timeZone from DateUtils.getUtcTimeZoneOffset when
 * the object is built. That value is not refreshed later unless setTimeZone is called. The Context
 * constructor reads the coordinates from saved preferences, while the other constructor takes them
 * from its caller. There is no no-argument constructor, so timeZone is set on every instance.
 */
package com.pritarel.smarthome.core.bean;

import android.content.Context;

import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;

public class Upload3918RecordBean {


    private String mac;
    private String startTime;
    private String stopTime;
    private int duration;
    private String timeZone;
    private String longitude;
    private String latitude;

    /**
     * Reads the coordinates from preferences under location_longitude and location_latitude, with
     * an empty-string default. String.valueOf turns whatever object the lookup returns into its
     * text form.
     */
    public Upload3918RecordBean(String mac, String startTime, String stopTime, int duration, Context context) {
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
        timeZone = DateUtils.getUtcTimeZoneOffset();
        longitude = String.valueOf(PrefsUtils.getDataPref(context, "location_longitude", ""));
        latitude = String.valueOf(PrefsUtils.getDataPref(context, "location_latitude", ""));
    }

    /**
     * Takes the coordinates exactly as passed. timeZone is still computed here rather than
     * supplied.
     */
    public Upload3918RecordBean(String mac, String startTime, String stopTime, int duration, String longitude, String latitude) {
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
     * Returns whatever the constructor or setTimeZone last stored; it is not recomputed on read.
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
