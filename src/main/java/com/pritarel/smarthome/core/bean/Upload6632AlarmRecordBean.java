/*
 * Holds one alarm record for a device mac: a type, the value as text, its time, a timeZone string
 * and a longitude/latitude pair. The three constructors that take arguments stamp timeZone from
 * DateUtils.getUtcTimeZoneOffset() when the object is built. The Context constructor reads the
 * coordinates from stored preferences, and the other two take them from the caller. The
 * no-argument constructor leaves every field null for the setters to fill.
 */
package com.pritarel.smarthome.core.bean;

import android.content.Context;

import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;

public class Upload6632AlarmRecordBean {
    private String mac;
    private String type;
    private String value;
    private String time;
    private String timeZone;
    private String longitude;
    private String latitude;

    /**
     * Reads longitude and latitude from the preference keys location_longitude and
     * location_latitude, with an empty-string default. The "" + prefix turns whatever getDataPref
     * returns into a String, so a missing key gives "" and a null return would give the text
     * "null".
     */
    public Upload6632AlarmRecordBean(String type, String mac, String value, String time, Context context) {
        this.type = type;
        this.mac = mac;
        this.value = value;
        this.time = time;
        this.timeZone = DateUtils.getUtcTimeZoneOffset();
        this.longitude = "" + PrefsUtils.getDataPref(context, "location_longitude", "");
        this.latitude = "" + PrefsUtils.getDataPref(context, "location_latitude", "");
    }

    /**
     * Coordinates are stored exactly as passed, so a null or empty value stays that way; only
     * timeZone is computed here.
     */
    public Upload6632AlarmRecordBean(String type, String mac, String value, String time, String longitude, String latitude) {
        this.type = type;
        this.mac = mac;
        this.value = value;
        this.time = time;
        this.timeZone = DateUtils.getUtcTimeZoneOffset();
        this.longitude = longitude;
        this.latitude = latitude;
    }
    /**
     * Same as the six-argument constructor but with no type, so type stays null and toString
     * prints type='null' until setType is called.
     */
    public Upload6632AlarmRecordBean(String mac, String value, String time, String longitude, String latitude) {
        this.mac = mac;
        this.value = value;
        this.time = time;
        this.timeZone = DateUtils.getUtcTimeZoneOffset();
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Unlike the other constructors this one does not call DateUtils, so timeZone also stays null
     * unless setTimeZone is used.
     */
    public Upload6632AlarmRecordBean() {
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

    public String getType() {
        return type;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Every field is wrapped in single quotes, and a null field appears as the text null inside
     * them.
     */
    @Override
    public String toString() {
        return "Upload6632AlarmRecordBean{" +
                "type='" + type + '\'' +
                ", mac='" + mac + '\'' +
                ", value='" + value + '\'' +
                ", time='" + time + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
