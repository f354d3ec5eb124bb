/*
 * Holds one stored sensor sample for a device by mac: temperature and humidity as floats,
 * brightness and move as ints, and a time kept as a long rather than as text. The two constructors
 * differ only in whether the id is supplied, and all state can be changed afterwards through the
 * setters.
 */
package com.pritarel.smarthome.core.bean;

public class Records8215Table {

    private Long id;

    private String mac;

    /**
     * A primitive long, so it defaults to 0 rather than null when unset; the code here does not
     * fix its unit.
     */
    private long time;

    private float temperature;

    private float humidity;

    private int brightness;

    private int move;


    public Records8215Table() {

    }

    /**
     * Leaves id null, for a sample that has no id yet.
     */
    public Records8215Table(String mac, long time, float temperature, float humidity, int brightness, int move) {
        this.mac = mac;
        this.time = time;
        this.temperature = temperature;
        this.humidity = humidity;
        this.brightness = brightness;
        this.move = move;
    }

    /**
     * Same as the form above plus an explicit id, which may itself be null because it is boxed.
     */
    public Records8215Table(Long id, String mac, long time, float temperature, float humidity, int brightness, int move) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.temperature = temperature;
        this.humidity = humidity;
        this.brightness = brightness;
        this.move = move;
    }

    public int getBrightness() {
        return this.brightness;
    }

    public float getHumidity() {
        return this.humidity;
    }

    public Long getId() {
        return this.id;
    }

    public String getMac() {
        return this.mac;
    }

    public int getMove() {
        return this.move;
    }

    public float getTemperature() {
        return this.temperature;
    }

    public long getTime() {
        return this.time;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMove(int move) {
        this.move = move;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
