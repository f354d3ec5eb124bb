/*
 * Maps a device's settings JSON through Gson SerializedName keys: an id, isOpen, mode, power and
 * startTime, plus a list of AppointmentTimingBean timing entries. The class only holds values;
 * missing int keys read as 0 and the missing list as null.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query3911SettingBean {
    @SerializedName("id")
    private String id;
    /**
     * isOpen, mode and power are ints, so the JSON must supply numbers for them.
     */
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("mode")
    private int mode;
    @SerializedName("power")
    private int power;
    /**
     * startTime is an int here, while Query3101And3102SettingBean reads its startTime as a double;
     * a fractional JSON value would not fit this field.
     */
    @SerializedName("startTime")
    private int startTime;
    /**
     * The key "sterwifi" fills sterWifiList and must match the JSON spelling exactly; it uses the
     * same AppointmentTimingBean element type as the mosquito list in Query3101And3102SettingBean.
     */
    @SerializedName("sterwifi")
    private List<AppointmentTimingBean> sterWifiList;

    public String getId() {
        return this.id;
    }

    public int getIsOpen() {
        return this.isOpen;
    }

    public int getMode() {
        return this.mode;
    }

    public int getPower() {
        return this.power;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public List<AppointmentTimingBean> getSterWifiList() {
        return this.sterWifiList;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setSterWifiList(List<AppointmentTimingBean> sterWifiList) {
        this.sterWifiList = sterWifiList;
    }
}
