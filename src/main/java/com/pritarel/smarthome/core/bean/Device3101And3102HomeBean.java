/*
 * Holds the home-screen state that Gson reads for two device types. Mode, on flag and equipment
 * state are ints, start time and single work time are strings, and there is a separate int time.
 * The accessors only copy the fields.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述： 3101、3102 首页 的model
 */
public class Device3101And3102HomeBean {
    // \"mode\":\"xxx\",\"startTime\":\"xxx\",\"singleWorkTime\":\"xxx\",\"isOpen\":\"xxx\",\"equipmentState\":\"xxx\",
    @SerializedName("mode")
    private int mode;
    /**
     * startTime and singleWorkTime stay as the JSON strings and are not parsed here, unlike the
     * int time field.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("singleWorkTime")
    private String singleWorkTime;
    /**
     * isOpen is kept as an int, so callers compare it against numeric codes instead of testing a
     * boolean.
     */
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("time")
    private int time;

    /**
     * 时间
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSingleWorkTime() {
        return singleWorkTime;
    }

    public void setSingleWorkTime(String singleWorkTime) {
        this.singleWorkTime = singleWorkTime;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }
}
