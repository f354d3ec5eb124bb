/*
 * Holds one reading: a mac and a time string with altitude and air pressure floats, plus an
 * optional Long id. Values pass through constructors and setters unchanged.
 */
package com.pritarel.smarthome.bean;

public class Records1222Table {
    /**
     * Boxed so it can be null: the no-argument constructor leaves it null, and the full
     * constructor stores whatever it is given.
     */
    private Long id;

    private String mac;
    private String time;
    private float altitude;
    private float airPressure;

    public float getAirPressure() {
        return this.airPressure;
    }

    public float getAltitude() {
        return this.altitude;
    }

    public Long getId() {
        return this.id;
    }

    public String getMac() {
        return this.mac;
    }

    public String getTime() {
        return this.time;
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

    /**
     * Argument order is id, mac, time, altitude, airPressure. The two trailing floats share a
     * type, so swapping them still compiles.
     */
    public Records1222Table(Long id, String mac, String time, float altitude,
            float airPressure) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.altitude = altitude;
        this.airPressure = airPressure;
    }

    public Records1222Table() {
    }
}
