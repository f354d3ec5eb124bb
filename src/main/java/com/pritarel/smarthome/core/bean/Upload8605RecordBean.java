/*
 * Collects one history record for upload: the numeric kind and length describe the record itself,
 * while time, time zone and location are strings added by the caller.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * One feed or switch record read from the device history, uploaded as part of a JSON array. type
 * is the record kind, duration its length in seconds; time and timeZone are set by the caller.
 */
public class Upload8605RecordBean extends BaseVo {

    private String mac;
    /**
     * An int record kind; this class defines no named values for it, so callers compare raw
     * numbers.
     */
    private int type;
    /**
     * Seconds in an int, so one record can span up to 2147483647 seconds, about 68 years.
     */
    private int duration;
    private String time;
    private String timeZone;
    /**
     * Stays null unless set.
     */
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

    public String getTime() {
        return time;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getType() {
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
