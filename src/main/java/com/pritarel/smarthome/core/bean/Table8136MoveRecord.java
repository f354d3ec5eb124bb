/*
 * A row object for stored movement events, with no duration, since each event is a single instant.
 */
package com.pritarel.smarthome.core.bean;

/**
 * One movement event of an 8136 device: only the device and the time it was seen.
 */
public class Table8136MoveRecord {
    /**
     * Boxed so it can be null before the row has an id.
     */
    private Long id;
    //设备mac地址
    private String mac;
    //记录时间
    private String time;

    /**
     * Sets all three fields; passing null for id leaves it unset.
     */
    public Table8136MoveRecord(Long id, String mac, String time) {
        this.id = id;
        this.mac = mac;
        this.time = time;
    }

    public Table8136MoveRecord() {
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getTime() {
        return time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
