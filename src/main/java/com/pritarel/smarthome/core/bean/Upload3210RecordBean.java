/*
 * Carries a mac, start and stop text, an int duration and type, and timezone, longitude and
 * latitude text. It has only the implicit no-argument constructor, so every field starts at null
 * or 0. Each value must be filled through the setters, and nothing is derived or checked.
 */
package com.pritarel.smarthome.core.bean;

public class Upload3210RecordBean {


    private String mac;
    private String startTime;
    private String stopTime;
    /**
     * Int fields default to 0, so an unset duration or type cannot be told apart from a real 0.
     */
    private int duration;
    private int type;
    /**
     * Unlike the other beans here that carry a timeZone field, nothing fills these three
     * automatically; the caller has to set them.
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

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Debug text containing every field. Unset string fields print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "Upload3210RecordBean{" +
                "mac='" + mac + '\'' +
                ", startTime='" + startTime + '\'' +
                ", stopTime='" + stopTime + '\'' +
                ", duration=" + duration +
                ", type=" + type +
                ", timeZone='" + timeZone + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
