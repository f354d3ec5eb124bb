/*
 * Holds one record as plain fields with getters and setters and no logic, so each value is sent
 * exactly as set, including the text of time, timeZone, longitude and latitude.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * One feed record of the 8618, uploaded as part of a JSON array. type is the record kind,
 * frequency the portions given.
 */
public class Upload8618RecordsBean extends BaseVo {

    private String mac;
    /**
     * An int that defaults to 0, so a record never given a type cannot be told apart from one of
     * kind 0.
     */
    private int type;
    /**
     * Kept as text, and its format is not checked here.
     */
    private String time;
    /**
     * Likewise 0 until setFrequency runs.
     */
    private int frequency;
    private String timeZone;
    private String longitude;
    private String latitude;

    public int getFrequency() {
        return frequency;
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

    public void setFrequency(int frequency) {
        this.frequency = frequency;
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
