/*
 * Holds one feed record as plain fields with getters and setters. Unlike the 8615 and 8618 records
 * it has no type field, so this bean does not carry the kind of record at all.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * One feed record of the 86222 feeder, uploaded as part of a JSON array. frequency is the number
 * of portions for a feed record and 0 otherwise.
 */
public class Upload86222FeedRecordBean extends BaseVo {

    private String mac;
    /**
     * Text as set; nothing here parses it or ties it to timeZone.
     */
    private String time;
    /**
     * Defaults to 0 when setFrequency is never called, which reads the same as a non-feed record.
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
}
