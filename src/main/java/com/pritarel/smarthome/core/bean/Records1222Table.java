/*
 * Holds one timed reading per device with two float values, altitude and air pressure, plus a Long
 * id and a time String. No units or ranges are checked; the values are stored exactly as passed.
 */
package com.pritarel.smarthome.core.bean;

public class Records1222Table {
    private Long id;
    //设备mac地址
    private String mac;

    //时间
    private String time;

    //海拔高度
    private float altitude;

    //气压
    private float airPressure;

    /**
     * Parameter order is id, mac, time, altitude, airPressure. Both trailing values are floats, so
     * swapping them still compiles without error.
     */
    public Records1222Table(Long id, String mac, String time, float altitude, float airPressure) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.altitude = altitude;
        this.airPressure = airPressure;
    }

    public Records1222Table() {
    }

    public float getAirPressure() {
        return airPressure;
    }

    public float getAltitude() {
        return altitude;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getTime() {
        return time;
    }

    public void setAirPressure(float airPressure) {
        this.airPressure = airPressure;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
