/*
 * Holds one status snapshot of a device for Gson to fill from JSON. Each field is bound to a
 * payload key through @SerializedName, so a Java field can be renamed freely while the annotated
 * key must keep matching the payload. Values are stored exactly as received: no getter or setter
 * checks ranges or converts units.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 3911
 */
public class Device3911HomeDataBean {
    /**
     * 设备状态（uint8）
     */
    @SerializedName("equipmentState")
    private int equipmentState;
    /**
     * 是否打开（uint8）
     */
    @SerializedName("isOpen")
    private int isOpen;
    /**
     * 模式
     */
    @SerializedName("mode")
    private int mode;
    /**
     * 功率
     */
    @SerializedName("power")
    private int power;
    /**
     * 当前单次运行时间（uint16）
     */
    @SerializedName("singleWorkTime")
    private String singleWorkTime;
    /**
     * 开始时间
     */
    @SerializedName("startTime")
    private String startTime;
    /**
     * 当前剩余运行时间 单位分钟（uint16）
     */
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

    /**
     * Returned as the raw string from the payload, not a number, so callers that need arithmetic
     * must parse it themselves; it stays null when the key is absent.
     */
    public String getSingleWorkTime() {
        return singleWorkTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Remaining run time in minutes as an int; an absent key leaves it at 0, which reads the same
     * as no time left.
     */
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
