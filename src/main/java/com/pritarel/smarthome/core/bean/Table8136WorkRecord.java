/*
 * A row object for stored 8136 work runs, tying a start time, a stop time and a duration to a
 * device by mac.
 */
package com.pritarel.smarthome.core.bean;

/**
 * One work run of an 8136 device. duration is in seconds and is stored as given, not computed
 * from startTime and stopTime here.
 */
public class Table8136WorkRecord {
    /**
     * Boxed so it can be null before the row has an id.
     */
    private Long id;
    //设备mac地址
    private String mac;
    /**
     * Free strings; nothing here checks their format or that stopTime follows startTime.
     */
    private String startTime;
    private String stopTime;
    //运行时间(秒)
    private int duration;

    /**
     * Takes every field, id first; passing null for id leaves it unset.
     */
    public Table8136WorkRecord(Long id, String mac, String startTime, String stopTime,
            int duration) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
    }

    public Table8136WorkRecord() {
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
