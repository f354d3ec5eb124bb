/*
 * Holds one generic record for a device mac, labelled by dataType, with the value as text, its
 * time, a timeZone string and a longitude/latitude pair. Both constructors that take arguments
 * stamp timeZone from DateUtils.getUtcTimeZoneOffset() when the object is built. The Context
 * constructor reads the coordinates from stored preferences, and the other takes them from the
 * caller. The no-argument constructor leaves every field null.
 */
package com.pritarel.smarthome.core.bean;

import android.content.Context;

import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;

public class UploadRecordBean {
    private String mac;
    private String dataType;
    private String value;
    private String time;
    private String timeZone;
    private String longitude;
    private String latitude;

    /**
     * Looks up location_longitude and location_latitude with an empty-string default. The "" +
     * prefix converts the result to a String, so a missing key yields "" while a null return would
     * become the text "null".
     */
    public UploadRecordBean(String dataType, String mac, String value, String time, Context context) {
        this.dataType = dataType;
        this.mac = mac;
        this.value = value;
        this.time = time;
        this.timeZone = DateUtils.getUtcTimeZoneOffset();
        this.longitude = ""+PrefsUtils.getDataPref(context,"location_longitude","");
        this.latitude = ""+PrefsUtils.getDataPref(context,"location_latitude","");
    }

    /**
     * Coordinates are kept as passed, without the string conversion that the Context constructor
     * applies.
     */
    public UploadRecordBean(String dataType, String mac, String value, String time, String longitude, String latitude) {
        this.dataType = dataType;
        this.mac = mac;
        this.value = value;
        this.time = time;
        this.timeZone = DateUtils.getUtcTimeZoneOffset();
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * No timeZone is stamped here either, so an object built this way prints timeZone='null' until
     * setTimeZone is called.
     */
    public UploadRecordBean() {
    }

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

    public String getValue() {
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

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * dataType is printed first, and null fields show as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "UploadRecordBean{" +
                "dataType='" + dataType + '\'' +
                ", mac='" + mac + '\'' +
                ", value='" + value + '\'' +
                ", time='" + time + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
