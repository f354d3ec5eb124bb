/*
 * Holds one time span per device: start and stop Strings, an int duration and a Long id, with a
 * toString that lists every field.
 */
package com.pritarel.smarthome.core.bean;

public class Records3913Table {
    private Long id;
    private String mac;
    private String startTime;
    private String stopTime;
    //持续时间
    private int duration;
    /**
     * Sets all five fields. The duration is stored as passed and is never checked against the two
     * times.
     */
    public Records3913Table(Long id, String mac, String startTime, String stopTime,
            int duration) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
    }
    public Records3913Table() {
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

    /**
     * Builds the text by string concatenation, so null fields print as null and the String fields
     * are wrapped in single quotes. For example, id null, mac "A1", no times and duration 30 give
     * Records3913Table{id=null, mac='A1', startTime='null', stopTime='null', duration=30}.
     */
    @Override
    public String toString() {
        return "Records3913Table{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", startTime='" + startTime + '\'' +
                ", stopTime='" + stopTime + '\'' +
                ", duration=" + duration +
                '}';
    }
}
