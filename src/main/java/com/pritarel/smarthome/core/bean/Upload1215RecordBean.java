/*
 * Collects one 1215 measurement for upload: device mac, time and value strings, plus time zone and
 * location strings, all set by the caller.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * One 1215 measurement with the value as text ("0.00" to "9.99"), uploaded as part of a JSON
 * array.
 */
public class Upload1215RecordBean extends BaseVo {

    private String mac;
    private String time;
    /**
     * Kept as text so a two-decimal form such as "1.50" keeps its trailing zero, which a float
     * would drop.
     */
    private String value;
    private String timeZone;
    /**
     * May remain null when no location was set before the array is serialized.
     */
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

    public String getValue() {
        return value;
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
}
