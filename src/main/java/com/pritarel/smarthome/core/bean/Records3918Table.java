/*
 * Holds one time span per device: start and stop Strings, an int duration and a Long id. It offers
 * one constructor that takes the id and one that does not.
 */
package com.pritarel.smarthome.core.bean;

public class Records3918Table {
    private Long id;
    private String mac;
    private String startTime;
    private String stopTime;
    private int duration;
    /**
     * Full form including the id, for rows whose id is already known.
     */
    public Records3918Table(Long id, String mac, String startTime, String stopTime,
            int duration) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
    }
    /**
     * Omits the id, which stays null. The other four fields are set in the same order as in the
     * full form.
     */
    public Records3918Table(String mac, String startTime, String stopTime,
            int duration) {
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
    }
    /**
     * Leaves every reference field null and duration at 0.
     */
    public Records3918Table() {
    }
    public int getDuration() {
        return duration;
    }
    public Long getId() {
        return id;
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
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public void setId(Long id) {
        this.id = id;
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
}
