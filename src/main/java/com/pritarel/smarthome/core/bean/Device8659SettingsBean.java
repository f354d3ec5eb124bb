/*
 * Holds a device's state and on flags, a MAC string, comTemperature and comType ints, and a list
 * of AppointmentTimingBean entries mapped from the JSON key sub. The accessors only get and set.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8659SettingsBean {

    private int equipmentState;
    private int isOpen;
    private String mac;
    private int comTemperature;

    public int getComTemperature() {
        return comTemperature;
    }

    public void setComTemperature(int comTemperature) {
        this.comTemperature = comTemperature;
    }

    public int getComType() {
        return comType;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    private int comType;
    @SerializedName("sub")
    private List<AppointmentTimingBean> sub;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public List<AppointmentTimingBean> getSub() {
        return sub;
    }

    public void setSub(List<AppointmentTimingBean> sub) {
        this.sub = sub;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
