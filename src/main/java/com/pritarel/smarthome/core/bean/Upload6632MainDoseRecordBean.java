/*
 * Holds one dose record for a device mac: value, cps and cpm as floats, plus the time, a timeZone
 * string and a longitude/latitude pair. Unlike the other record beans here, the full constructor
 * takes timeZone from the caller instead of computing it. The no-argument constructor leaves the
 * strings null and the floats at 0.0 until the setters fill them.
 */
package com.pritarel.smarthome.core.bean;

public class Upload6632MainDoseRecordBean {

    private String mac;
    private float value;
    private float cps;
    private float cpm;
    private String time;
    private String timeZone;
    private String longitude;
    private String latitude;

    public Upload6632MainDoseRecordBean() {
    }

    /**
     * Parameter order differs from field order: the five strings come first (mac, time, timeZone,
     * longitude, latitude), then value, cps and cpm. Swapping two of the floats therefore still
     * compiles and silently stores the wrong numbers.
     */
    public Upload6632MainDoseRecordBean(String mac, String time, String timeZone, String longitude, String latitude, float value, float cps, float cpm) {
        this.mac = mac;
        this.value = value;
        this.time = time;
        this.timeZone = timeZone;
        this.longitude = longitude;
        this.latitude = latitude;
        this.cps = cps;
        this.cpm = cpm;
    }

    public float getCpm() {
        return cpm;
    }

    public float getCps() {
        return cps;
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

    public float getValue() {
        return value;
    }

    public void setCpm(float cpm) {
        this.cpm = cpm;
    }

    public void setCps(float cps) {
        this.cps = cps;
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

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * The floats are quoted like the strings, so a value of 0.12 prints as value='0.12'.
     */
    @Override
    public String toString() {
        return "Upload6632MainDoseRecordBean{" +
                "mac='" + mac + '\'' +
                ", value='" + value + '\'' +
                ", cps='" + cps + '\'' +
                ", cpm='" + cpm + '\'' +
                ", time='" + time + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
