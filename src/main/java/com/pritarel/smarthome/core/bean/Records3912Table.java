/*
 * Holds one time span per device: start and stop times as Strings, an int workTime and a Long id.
 */
package com.pritarel.smarthome.core.bean;

/*
3912时间段表
 */
public class Records3912Table {
    private Long id;
    //设备mac地址
    private String mac;

    //开始时间
    private String startTime;

    //结束时间
    private String stopTime;

    //持续时间
    private int workTime;

    /**
     * Leaves every field at its default: id, mac and both times null, and workTime 0.
     */
    public Records3912Table() {
    }

    /**
     * Stores the five values as given. workTime is not computed from startTime and stopTime, so a
     * caller who changes one must update the other.
     */
    public Records3912Table(Long id, String mac, String startTime, String stopTime,
                            int workTime) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.workTime = workTime;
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
}
