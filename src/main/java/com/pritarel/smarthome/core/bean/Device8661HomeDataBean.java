/*
 * Holds a device status snapshot: state, on and isHTemp flags, an operating type, the current time
 * and open time as Strings, elapsed and total durations as ints, and a version String. Each field
 * is mapped by @SerializedName to a key equal to its field name.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8661HomeDataBean {

    //设备状态
    @SerializedName("equipmentState")
    private int equipmentState;
    //设备是否开启
    @SerializedName("isOpen")
    private int isOpen;

    @SerializedName("isHTemp")
    //是否高温
    private int isHTemp;

    /**
     * time and openTime are kept as raw Strings, so any parsing into dates or times happens in the
     * caller.
     */
    @SerializedName("time")
    //当前时间
    private String time;

    @SerializedName("type")
    //操作模式
    private int type;

    /**
     * Nothing here relates duration to totalDuration, so a caller computing progress such as 30 of
     * 120 must guard against a totalDuration of 0 before dividing.
     */
    @SerializedName("duration")
    //当前持续时间
    private int duration;

    @SerializedName("totalDuration")
    //总共时间
    private int totalDuration;

    @SerializedName("openTime")
    private String openTime;

    @SerializedName("version")
    private String version;

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public int getIsHTemp() {
        return isHTemp;
    }

    public void setIsHTemp(int isHTemp) {
        this.isHTemp = isHTemp;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
