/*
 * Status snapshot for a further device type, populated by Gson through the @SerializedName keys
 * and exposed through getters and setters that pass values through unchanged; missing keys leave
 * ints at 0 and Strings at null.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device3911HomeDataBean {
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("mode")
    private int mode;
    @SerializedName("power")
    private int power;
    /**
     * singleWorkTime and startTime arrive as strings and are stored unparsed, while time is an
     * int, so these three time-like values need different handling by callers.
     */
    @SerializedName("singleWorkTime")
    private String singleWorkTime;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("time")
    private int time;

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getMode() {
        return mode;
    }

    public int getPower() {
        return power;
    }

    public String getSingleWorkTime() {
        return singleWorkTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTime() {
        return time;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setSingleWorkTime(String singleWorkTime) {
        this.singleWorkTime = singleWorkTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
