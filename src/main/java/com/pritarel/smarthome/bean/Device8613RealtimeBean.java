/*
 * Holds a realtime status report from a device. Gson fills it through @SerializedName keys that
 * differ from the field names: "time" goes into remainWorkTime, "isOpen" into workState and
 * "isWater" into waterState. Besides plain accessors, it offers two boolean views of the int
 * flags.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

public class Device8613RealtimeBean {
    /**
     * 剩余时间 单位分钟
     */
    @SerializedName("time")
    private int remainWorkTime;
    /**
     * 开关机状态
     */
    @SerializedName("isOpen")
    private int workState;
    /**
     * 缺水状态（uint8）
     */
    @SerializedName("isWater")
    private int waterState;
    /**
     * 电池电量
     */
    @SerializedName("battery")
    private int battery;
    /**
     * 当前运行时间
     */
    @SerializedName("singleWorkTime")
    private String singleWorkTime;
    /**
     * 上一次开机时间
     */
    @SerializedName("startTime")
    private String startTime;
    /**
     * 设备状态（uint8）
     */
    @SerializedName("equipmentState")
    private int equipmentState;

    public int getBattery() {
        return battery;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getRemainWorkTime() {
        return remainWorkTime;
    }

    public String getSingleWorkTime() {
        return singleWorkTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getWaterState() {
        return waterState;
    }

    public int getWorkState() {
        return workState;
    }

    /**
     * Any nonzero code counts as true, so 1 and 2 both give true and only 0 gives false; the
     * method reports the raw flag without inverting it.
     */
    public boolean hasWater(){return waterState != 0;}

    /**
     * True for any nonzero workState; a missing "isOpen" key leaves 0 and so reads as not working.
     */
    public boolean isWork(){return workState != 0;}

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setRemainWorkTime(int remainWorkTime) {
        this.remainWorkTime = remainWorkTime;
    }

    public void setSingleWorkTime(String singleWorkTime) {
        this.singleWorkTime = singleWorkTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWaterState(int waterState) {
        this.waterState = waterState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }
}
