/*
 * Holds one air reading: a mac and a long time with temperature, tvoc and hcho floats, an int co2
 * and an optional Long id. The short constructor omits id, and the full one takes it first. tvoc
 * and hcho each have both an int and a float setter.
 */
package com.pritarel.smarthome.bean;

public class Records6003Table {

    private Long id;
    private String mac;

    private long time;

    private float temperature;

    private float tvoc;

    private float hcho;

    private int co2;

    /**
     * Argument order is mac, time, temperature, tvoc, hcho, co2. The three floats are adjacent, so
     * the compiler cannot catch an order slip among them.
     */
    public Records6003Table(String mac, long time, float temperature, float tvoc, float hcho, int co2) {
        this.mac = mac;
        this.time = time;
        this.temperature = temperature;
        this.tvoc = tvoc;
        this.hcho = hcho;
        this.co2 = co2;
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
    public float getTemperature() {
        return this.temperature;
    }
    public long getTime() {
        return this.time;
    }
    public float getTvoc() {
        return this.tvoc;
    }
    public void setCo2(int co2) {
        this.co2 = co2;
    }

    /**
     * The int overload widens its argument to float, so setHcho(3) stores 3.0f. A call with an int
     * argument picks this method, and a float argument picks setHcho(float) further down.
     */
    public void setHcho(int hcho) {
        this.hcho = hcho;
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

    /**
     * Works like the hcho pair: an int argument widens into the float field, so setTvoc(2) stores
     * 2.0f, while float arguments resolve to the overload below.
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

    /**
     * Same reading order as the short constructor, preceded by id, which may be null.
     */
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


}
