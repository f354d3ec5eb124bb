/*
 * A row object for stored CO2 readings, identified by id and tied to a device by mac.
 */
package com.pritarel.smarthome.core.bean;

/**
 * One CO2 reading of a 6820 device. time is a "yyyy-MM-dd HH:mm:ss" string and value the CO2
 * concentration as read from the device.
 */
public class Records6820Table {
    /**
     * Boxed so it can stay null before the row has an id, unlike the primitive value below.
     */
    private Long id;
    //设备mac地址
    private String mac;
    //记录时间
    private String time;
    //CO2含量
    private int value;

    /**
     * Sets every field at once; passing null for id leaves it unset.
     */
    public Records6820Table(Long id, String mac, String time, int value) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.value = value;
    }

    public Records6820Table() {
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

    public int getValue() {
        return value;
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

    public void setValue(int value) {
        this.value = value;
    }
}
