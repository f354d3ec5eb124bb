/*
 * Holds one timed air reading per device: temperature, TVOC and HCHO as floats, CO2 as an int, and
 * the time as a long. The tvoc and hcho setters each come in an int and a float overload, and both
 * overloads write the same float field.
 */
package com.pritarel.smarthome.core.bean;

public class Records6003Table {
    private Long id;
    //MAC地址
    private String mac;
    //数据记录时间
    private long time;

    private float temperature;

    //VOC指数
    private float tvoc;

    //甲醛含量
    private float hcho;

    //CO2含量
    private int co2;

    /**
     * Leaves id null. Argument order is mac, time, temperature, tvoc, hcho, co2.
     */
    public Records6003Table(String mac, long time, float temperature, float tvoc, float hcho, int co2) {
        this.mac = mac;
        this.time = time;
        this.temperature = temperature;
        this.tvoc = tvoc;
        this.hcho = hcho;
        this.co2 = co2;
    }

    /**
     * The int is widened to float on assignment, so setHcho(3) stores 3.0f. A call with an int
     * argument picks this overload, and a call with a float picks the one below.
     */
    public void setHcho(int hcho) {
        this.hcho = hcho;
    }

    /**
     * Widens the same way as setHcho(int): setTvoc(12) stores 12.0f in the float field.
     */
    public void setTvoc(int tvoc) {
        this.tvoc = tvoc;
    }

    public void setHcho(float hcho) {
        this.hcho = hcho;
    }

    public void setTvoc(float tvoc) {
        this.tvoc = tvoc;
    }

    public Records6003Table(Long id, String mac, long time, float temperature,
                            float tvoc, float hcho, int co2) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.temperature = temperature;
        this.tvoc = tvoc;
        this.hcho = hcho;
        this.co2 = co2;
    }

    public Records6003Table() {
    }

    public int getCo2() {
        return co2;
    }

    public float getHcho() {
        return hcho;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public float getTemperature() {
        return temperature;
    }

    public long getTime() {
        return time;
    }

    public float getTvoc() {
        return tvoc;
    }

    public void setCo2(int co2) {
        this.co2 = co2;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
