/*
 * Collects one 3912 work period for upload; the device field is named deviceMac here, not mac as
 * in Upload1215RecordBean.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * One work period of the 3912 (start, stop and working time), uploaded as part of a JSON array.
 * The location is filled in after the fix arrives and may stay null.
 */
public class Upload3912RecordsBean extends BaseVo {

    private String deviceMac;
    /**
     * Both times are plain strings; no format or order is checked here.
     */
    private String startTime;
    private String stopTime;
    /**
     * An int set by the caller; nothing here derives it from startTime and stopTime, so the three
     * can disagree.
     */
    private int workTime;
    /**
     * Set by the caller like the rest; a timeZone never set stays null.
     */
    private String timeZone;
    private String longitude;
    private String latitude;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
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

    public int getWorkTime() {
        return workTime;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }
}
