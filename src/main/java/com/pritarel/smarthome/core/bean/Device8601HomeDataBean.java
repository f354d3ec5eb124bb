/*
 * Status snapshot for a device, bound by Gson from JSON through @SerializedName keys and read
 * through getters and setters that pass values through. It mixes int codes, float quantities
 * (closeYield, dayYield, lastYield) and strings kept unparsed (startTime, stopTime, value). Absent
 * keys leave numbers at 0 and strings at null.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8601HomeDataBean {
    @SerializedName("battery")
    private int battery;
    /**
     * The yield values are floats, so fractional JSON numbers such as 1.5 are kept; Gson would
     * reject such a number for an int field at parse time.
     */
    @SerializedName("closeYield")
    private float closeYield;
    @SerializedName("dayYield")
    private float dayYield;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("lastYield")
    private float lastYield;
    @SerializedName("powerState")
    private int powerState;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("stopTime")
    private String stopTime;
    /**
     * value is stored as a String, so any numeric use needs parsing by the caller, and a null must
     * be expected when the key is absent.
     */
    @SerializedName("value")
    private String value;

    public int getBattery() {
        return battery;
    }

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

    public int getPowerState() {
        return powerState;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getValue() {
        return value;
    }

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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
