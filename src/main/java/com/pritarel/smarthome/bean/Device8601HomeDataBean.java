/*
 * Holds the home-screen status of one device as Gson parses it from JSON: int flags plus three
 * energy amounts stored as float. Keys match field names one for one through @SerializedName, and
 * no accessor converts or checks values.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 8601
 */
public class Device8601HomeDataBean {
    /**
     * 电池电量（0-欠电，1-满电）
     */
    @SerializedName("battery")
    private int battery;
    /**
     * 最近一次关机时间产量(kwh)
     */
    @SerializedName("closeYield")
    private float closeYield;
    /**
     * 当日发电量（kwh）
     */
    @SerializedName("dayYield")
    private float dayYield;
    /**
     * 设备状态，工作中为0x01
     */
    @SerializedName("equipmentState")
    private int equipmentState;
    /*
     * 是否打开
     */
    @SerializedName("isOpen")
    private int isOpen;
    /**
     * 最后一次关机时间发电量(kwh)
     */
    @SerializedName("lastYield")
    private float lastYield;
    /**
     *  插卡状态
     */
    @SerializedName("powerState")
    private int powerState;

    public int getBattery() {
        return battery;
    }

    /**
     * Float values carry binary rounding, so a payload value such as 0.1 is held only
     * approximately; format the value before showing or comparing it.
     */
    public float getCloseYield() {
        return closeYield;
    }

    public float getDayYield() {
        return dayYield;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public float getLastYield() {
        return lastYield;
    }

    /**
     * Raw int from the payload; this class does not interpret its codes.
     */
    public int getPowerState() {
        return powerState;
    }

    /**
     * Nothing limits the value to 0 or 1 here; any int is stored.
     */
    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setCloseYield(float closeYield) {
        this.closeYield = closeYield;
    }

    public void setDayYield(float dayYield) {
        this.dayYield = dayYield;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setLastYield(float lastYield) {
        this.lastYield = lastYield;
    }

    public void setPowerState(int powerState) {
        this.powerState = powerState;
    }
}
