/*
 * Holds one timed session row per device: start and stop times as Strings, a duration and a count,
 * keyed by a Long id. Fields are only stored and returned. Duration is never worked out from the
 * two times here, so anyone changing one must keep the other consistent.
 */
package com.pritarel.smarthome.core.bean;

public class Records1103Table {
    private Long id;
    //设备mac地址
    private String mac;

    //记录开始时间
    private String startTime;

    //记录结束时间
    private String stopTime;

    //记录持续时间
    private long duration;

    //上托马桶次数
    private int number;

    /**
     * Takes all six fields in declaration order. Duration is a long while number is an int, so an
     * int passed as the duration widens silently.
     */
    public Records1103Table(Long id, String mac, String startTime, String stopTime,
            long duration, int number) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
        this.number = number;
    }

    public Records1103Table() {
    }

    public long getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getNumber() {
        return number;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
