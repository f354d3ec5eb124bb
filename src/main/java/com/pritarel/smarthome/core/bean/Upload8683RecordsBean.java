/*
 * Holds one history record as plain fields with getters and setters and no logic. The kind travels
 * as a string and the amount as an int, so a reader must parse dataType itself.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * One feed record read from the device history, uploaded as part of a JSON array. dataType is the
 * record kind as decimal text, value the amount.
 */
public class Upload8683RecordsBean extends BaseVo {

    private String mac;
    /**
     * Stored as given, for example "2"; nothing here checks that the text is a number.
     */
    private String dataType;
    /**
     * Defaults to 0 when setValue is never called.
     */
    private int value;
    /**
     * Text as set; no parsing or zone handling happens here.
     */
    private String time;
    private String timeZone;
    private String longitude;
    private String latitude;

    public String getDataType() {
        return dataType;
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

    public int getValue() {
        return value;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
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

    public void setValue(int value) {
        this.value = value;
    }
}
