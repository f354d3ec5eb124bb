/*
 * Plain holder for one record of a device identified by mac. It keeps start and stop times as
 * text, an int duration, an int type and a boxed Long id.
 */
package com.pritarel.smarthome.core.bean;

public class Table3210WorkRecord {

    /**
     * Boxed Long, so a record can exist with no id. The no-argument constructor leaves it null,
     * while duration and type default to 0.
     */
    private Long id;

    private String mac;
    private String startTime;
    private String stopTime;
    private int duration;
    private int type;

    public Table3210WorkRecord(){

    }

    /**
     * Stores each argument as given. Nothing checks that duration agrees with the gap between
     * startTime and stopTime.
     */
    public Table3210WorkRecord(Long id, String mac, String startTime, String stopTime, int duration, int type){
        this.id=id;
        this.mac=mac;
        this.startTime=startTime;
        this.stopTime=stopTime;
        this.duration=duration;
        this.type=type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
