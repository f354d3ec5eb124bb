/*
 * Holds one power-use session for a device mac: start and stop moments as strings and a work time
 * as an int. No code ties workTime to the gap between the two timestamps, so the three values are
 * only as consistent as the caller makes them.
 */
package com.pritarel.smarthome.bean;

public class Records8613Table {

    private Long id; // 主键

    private String mac; //硬件mac地址

    private String startTime; //  数据记录的时间 ，开始用电时刻Unix时间戳

    private String stopTime; // 用电结束时刻Unix时间戳

    private int workTime; // 用电时长

    /**
     * Leaves id, mac and both timestamps null and workTime at 0.
     */
    public Records8613Table() {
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

    public int getWorkTime() {
        return workTime;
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

    /**
     * Stores each argument as given, without checking that stopTime comes after startTime.
     */
    public Records8613Table(Long id, String mac, String startTime, String stopTime, int workTime) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.workTime = workTime;
    }
}
