/*
 * Holds one period as plain fields with getters and setters. The three time values are set
 * independently, so nothing here keeps duration equal to the gap between startTime and stopTime.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * One work period of a device (start, stop and duration in seconds), uploaded as part of a JSON
 * array.
 */
public class UploadWorkDurationBean extends BaseVo {

    private String mac;
    /**
     * Text as set, as is stopTime; neither is parsed or compared here.
     */
    private String startTime;
    private String stopTime;
    /**
     * Not derived: a caller must set it, otherwise it stays 0 even when startTime and stopTime are
     * an hour apart.
     */
    private int duration;
    /**
     * Applies to both times and is stored as given.
     */
    private String timeZone;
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
}
