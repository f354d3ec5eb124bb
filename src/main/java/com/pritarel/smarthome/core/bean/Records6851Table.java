/*
 * Holds one stored sensor reading for a single device, keyed by mac and a time string, with
 * air-quality values plus temperature and humidity. Every field is plain mutable state with a
 * matching getter and setter, and no checks or conversions happen on the way in or out.
 */
package com.pritarel.smarthome.core.bean;

public class Records6851Table {

    /**
     * A boxed Long, so a record without an id can carry null; the no-argument constructor leaves
     * it null.
     */
    private Long id;

    private String mac;

    private String time;

    private float hcho; // 甲醛
    private float tvoc; // 总挥发性有机物
    private int co2; // 二氧化碳
    private int aqiLevel; // 空气质量指数等级
    private float temp; // 温度
    private int humidity; // 湿度
    /**
     * Copies all nine values as given, in parameter order. hcho and tvoc are both float, so
     * passing them swapped compiles without error; the order here is the contract.
     */
    public Records6851Table(Long id, String mac, String time, float hcho,
            float tvoc, int co2, int aqiLevel, float temp, int humidity) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.hcho = hcho;
        this.tvoc = tvoc;
        this.co2 = co2;
        this.aqiLevel = aqiLevel;
        this.temp = temp;
        this.humidity = humidity;
    }
    /**
     * Leaves id, mac and time null and every numeric field at zero until the setters run.
     */
    public Records6851Table() {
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
    public int getHumidity() {
        return this.humidity;
    }
    public Long getId() {
        return this.id;
    }
    public String getMac() {
        return this.mac;
    }
    public float getTemp() {
        return this.temp;
    }
    public String getTime() {
        return this.time;
    }
    public float getTvoc() {
        return this.tvoc;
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
    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setMac(String mac) {
        this.mac = mac;
    }
    public void setTemp(float temp) {
        this.temp = temp;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setTvoc(float tvoc) {
        this.tvoc = tvoc;
    }
}
