/*
 * Holds one span record: a mac, start and stop time strings, an int duration and an optional Long
 * id. Constructors and setters store values unchanged and never compare the times.
 */
package com.pritarel.smarthome.bean;

public class Records3925Table {

    private Long id;
    private String mac;
    private String startTime;

    private String stopTime;

    /**
     * Supplied by the caller rather than computed; changing startTime or stopTime through a setter
     * leaves this value as it was.
     */
    private int duration;


    public int getDuration() {
        return this.duration;
    }
    public Long getId() {
        return this.id;
    }
    public String getMac() {
        return this.mac;
    }
    public String getStartTime() {
        return this.startTime;
    }
    public String getStopTime() {
        return this.stopTime;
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

    /**
     * Omits id, so getId returns null until setId or the five-argument constructor fills it.
     * Adjacent string parameters mean an order slip is not caught by the compiler.
     */
    public Records3925Table(String mac, String startTime, String stopTime, int duration) {
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
    }

    public Records3925Table(Long id, String mac, String startTime, String stopTime,
            int duration) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
    }

    public Records3925Table() {
    }
}
