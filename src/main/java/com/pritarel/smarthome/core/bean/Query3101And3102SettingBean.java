/*
 * Gson maps a setting response into this bean. It holds an id and a name, an open flag and a mode
 * as ints, a start time as a double, and a list of AppointmentTimingBean entries under the key
 * mosquito.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query3101And3102SettingBean {

    @SerializedName("id")
    private String id;

    @SerializedName("isOpen")
    private int isOpen;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key mosquito fills mosquitoList, and only the annotation value ties the two
     * together.
     */
    @SerializedName("mosquito")
    private List<AppointmentTimingBean> mosquitoList;

    @SerializedName("mode")
    private int mode;

    /**
     * A double accepts both whole and fractional JSON numbers, unlike the int fields, which reject
     * fractions.
     */
    @SerializedName("startTime")
    private double startTime;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public double getStartTime() {
        return startTime;
    }

    public String getId() {
        return id;
    }


    public int getIsOpen() {
        return isOpen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setMosquitoList(List<AppointmentTimingBean> mosquitoList) {
        this.mosquitoList = mosquitoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AppointmentTimingBean> getMosquitoList() {
        return mosquitoList;
    }

    public String getName() {
        return name;
    }
}
