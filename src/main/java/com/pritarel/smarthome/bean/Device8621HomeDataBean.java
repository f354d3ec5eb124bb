/*
 * Holds one device status report as Gson parses it, with keys matching field names through
 * @SerializedName. Times arrive as strings and are stored without parsing, while state codes stay
 * ints.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

public class Device8621HomeDataBean {
    /**
     * 电池电量（0-欠电，1-满电）
     */
    @SerializedName("battery")
    private int battery;
    /**
     * 换水时间
     */
    @SerializedName("changeWaterTime")
    private String changeWaterTime;
    /**
     * 工作状态，0为停止工作，1为循环吸水，2为持续吸水，3为注入溶液，4为单次放水
     */
    @SerializedName("equipmentState")
    private int equipmentState;
    /**
     * 1-故障,0-正常
     */
    @SerializedName("isMaterial")
    private int isMaterial;
    /**
     * 单位：h
     */
    @SerializedName("period")
    private int period;
    /**
     * 待机时间
     */
    @SerializedName("time")
    private String time;

    public int getBattery() {
        return battery;
    }

    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    /**
     * Values 0 to 4 are described on the field; any other value is kept as sent, so callers need a
     * default branch.
     */
    public int getEquipmentState() {
        return equipmentState;
    }

    /**
     * Here 1 means fault and 0 normal, although the same key "isMaterial" names a material kind in
     * Device8621SettingsBean.
     */
    public int getIsMaterial() {
        return isMaterial;
    }

    /**
     * Hours as an int; a missing key reads as 0.
     */
    public int getPeriod() {
        return period;
    }

    public String getTime() {
        return time;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
