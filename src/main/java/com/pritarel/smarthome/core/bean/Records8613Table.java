/*
 * Holds one work period for a device by mac: a start and a stop time as strings, and a workTime
 * count. Nothing here derives workTime from the two times, so callers must keep the three
 * consistent themselves.
 */
package com.pritarel.smarthome.core.bean;

public class Records8613Table {
    private Long id;
    private String mac;
    private String startTime;
    private String stopTime;
    private int workTime;

    public Records8613Table() {
    }

    /**
     * startTime and stopTime are both Strings, so passing them in swapped order compiles without
     * error.
     */
    public Records8613Table(Long id, String mac, String startTime,
            String stopTime, int workTime) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.workTime = workTime;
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
}
