/*
 * Holds one work period for a mac: start and stop time strings, an int workTime and an optional
 * Long id. workTime is stored as passed, not computed from the two times.
 */
package com.pritarel.smarthome.bean;

public class Records3912Table {

    private Long id;
    private String mac;
    private String startTime;

    private String stopTime;

    /**
     * Independent of startTime and stopTime; nothing in this class keeps the three consistent with
     * each other.
     */
    private int workTime;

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
    public int getWorkTime() {
        return this.workTime;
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
    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    public Records3912Table() {
    }
    /**
     * Argument order is id, mac, startTime, stopTime, workTime. The two time strings are adjacent,
     * so swapping them compiles unnoticed.
     */
    public Records3912Table(Long id, String mac, String startTime, String stopTime, int workTime) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.workTime = workTime;
    }
}
