/*
 * Holds one stored reading for a device identified by mac at a time string. It has aqi with its
 * aqiLevel, tvoc, hcho and co2, but no temperature or humidity. The fields are plain mutable state
 * behind getters and setters, with no validation.
 */
package com.pritarel.smarthome.core.bean;

public class Records6933Table {

    /**
     * A boxed Long that stays null after the no-argument constructor until setId is called.
     */
    private Long id;

    private String mac;

    private String time;

    private int aqi;

    private float tvoc;

    private float hcho;

    private int co2;

    private int aqiLevel;
    /**
     * Arguments map to fields in the order written. tvoc and hcho are adjacent floats, and co2 and
     * aqiLevel are adjacent ints, so swapping either pair compiles unnoticed.
     */
    public Records6933Table(Long id, String mac, String time, int aqi,
            float tvoc, float hcho, int co2, int aqiLevel) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.aqi = aqi;
        this.tvoc = tvoc;
        this.hcho = hcho;
        this.co2 = co2;
        this.aqiLevel = aqiLevel;
    }
    public Records6933Table() {
    }
    public int getAqi() {
        return this.aqi;
    }
    public int getAqiLevel() {
        return this.aqiLevel;
    }
    public int getCo2() {
        return this.co2;
    }
    public float getHcho() {
        return this.hcho;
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
    public float getTvoc() {
        return this.tvoc;
    }
    public void setAqi(int aqi) {
        this.aqi = aqi;
    }
    public void setAqiLevel(int aqiLevel) {
        this.aqiLevel = aqiLevel;
    }
    public void setCo2(int co2) {
        this.co2 = co2;
    }
    public void setHcho(float hcho) {
        this.hcho = hcho;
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
    public void setTvoc(float tvoc) {
        this.tvoc = tvoc;
    }
}
