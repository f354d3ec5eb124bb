/*
 * Holds one record as text fields only, with no count or kind, so the record's meaning lies in
 * which list it travels in; every value is sent as set.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * One "out of food" record of the 86222 feeder, uploaded as part of a JSON array.
 */
public class Upload86222MaterialsShortageRecordBean extends BaseVo {

    /**
     * Nothing here checks that it is set.
     */
    private String mac;
    /**
     * Kept as text, like timeZone, longitude and latitude, and all five are null until set.
     */
    private String time;
    private String timeZone;
    private String longitude;
    private String latitude;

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
}
