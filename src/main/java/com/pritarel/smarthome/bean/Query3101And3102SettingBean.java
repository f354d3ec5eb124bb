/*
 * Maps a device's settings JSON through Gson SerializedName keys: an id, a name, an on/off value,
 * a mode, a start time and a list of AppointmentTimingBean timing entries. It does not extend
 * BaseVo, unlike the beans above.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query3101And3102SettingBean {
    @SerializedName("id")
    private String id;
    /**
     * isOpen and mode are ints, so a missing key leaves 0.
     */
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("mode")
    private int mode;
    /**
     * The JSON key is "mosquito" while the field is mosquitoList; the field can be renamed freely,
     * but the annotation value must keep matching the server key.
     */
    @SerializedName("mosquito")
    private List<AppointmentTimingBean> mosquitoList;
    @SerializedName("name")
    private String name;
    /**
     * startTime is a double here, while Query3911SettingBean declares its startTime as an int.
     */
    @SerializedName("startTime")
    private double startTime;

    public String getId() {
        return this.id;
    }

    public int getIsOpen() {
        return this.isOpen;
    }

    public int getMode() {
        return this.mode;
    }

    public List<AppointmentTimingBean> getMosquitoList() {
        return this.mosquitoList;
    }

    public String getName() {
        return this.name;
    }

    public double getStartTime() {
        return this.startTime;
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

    public void setMosquitoList(List<AppointmentTimingBean> mosquitoList) {
        this.mosquitoList = mosquitoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }
}
