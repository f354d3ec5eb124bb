/*
 * Status snapshot for a device, the largest of these Gson beans: every field is filled from the
 * JSON key in its @SerializedName and exposed through getters and setters that neither validate
 * nor convert. Numeric codes and most durations are ints. Charging state, the sub-open flag, the
 * start duration, times and version are kept as raw strings. A missing key leaves an int at 0 and
 * a String at null, so 0 can mean either a reported zero or an absent value.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8608HomeDataBean {
    @SerializedName("battery")
    private int battery;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("flow")
    private int flow;
    @SerializedName("isAbnormal")
    private int isAbnormal;
    /**
     * isCharging is stored as text here, so it must be compared as a string.
     */
    @SerializedName("isCharging")
    private String isCharging;
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("isOpenDuration")
    private int isOpenDuration;
    /**
     * isOpenSub is a String in this bean, whereas the field under the same key in
     * Device3516HomeDataBean is an int, so code shared between the two cannot treat the values the
     * same way.
     */
    @SerializedName("isOpenSub")
    private String isOpenSub;
    @SerializedName("lastDuration")
    private int lastDuration;
    @SerializedName("lastTime")
    private String lastTime;
    @SerializedName("numberSub")
    private int numberSub;
    @SerializedName("powerState")
    private int powerState;
    /**
     * setDuration and setIsOpenDuration are data fields whose names begin with set, which produces
     * accessor names such as setSetDuration and getSetIsOpenDuration.
     */
    @SerializedName("setDuration")
    private int setDuration;
    @SerializedName("setIsOpenDuration")
    private int setIsOpenDuration;
    /**
     * startDuration is a String while the other duration fields are ints, so it is stored exactly
     * as the JSON gives it and any arithmetic needs parsing first.
     */
    @SerializedName("startDuration")
    private String startDuration;
    /**
     * startTime, stopTime and lastTime are unparsed strings, so comparing or ordering them as
     * times needs parsing by the caller.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("stopTime")
    private String stopTime;
    @SerializedName("version")
    private String version;

    public int getBattery() {
        return battery;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getFlow() {
        return flow;
    }

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public String getIsCharging() {
        return isCharging;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getIsOpenDuration() {
        return isOpenDuration;
    }

    public String getIsOpenSub() {
        return isOpenSub;
    }

    public int getLastDuration() {
        return lastDuration;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getNumberSub() {
        return numberSub;
    }

    public int getPowerState() {
        return powerState;
    }

    public int getSetDuration() {
        return setDuration;
    }

    public int getSetIsOpenDuration() {
        return setIsOpenDuration;
    }

    public String getStartDuration() {
        return startDuration;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getVersion() {
        return version;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsOpenDuration(int isOpenDuration) {
        this.isOpenDuration = isOpenDuration;
    }

    public void setIsOpenSub(String isOpenSub) {
        this.isOpenSub = isOpenSub;
    }

    public void setLastDuration(int lastDuration) {
        this.lastDuration = lastDuration;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setNumberSub(int numberSub) {
        this.numberSub = numberSub;
    }

    public void setPowerState(int powerState) {
        this.powerState = powerState;
    }

    public void setSetDuration(int setDuration) {
        this.setDuration = setDuration;
    }

    public void setSetIsOpenDuration(int setIsOpenDuration) {
        this.setIsOpenDuration = setIsOpenDuration;
    }

    public void setStartDuration(String startDuration) {
        this.startDuration = startDuration;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
