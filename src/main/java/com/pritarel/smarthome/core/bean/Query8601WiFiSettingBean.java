/*
 * Gson model for one device's settings: a usage limit with its on/off flag, a general open flag, a
 * start time with a flag for starting from it, plus a list of AppointmentTimingBean entries. The
 * flags mix types: isAstrict and isOpen arrive as strings while startTimeIsOpen is an int, so each
 * has to be compared in its own type.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8601WiFiSettingBean {

    //用水上限
    @SerializedName("astrictValue")
    private int astrictValue;
    //设备ID
    @SerializedName("id")
    private String id;
    //是否开启关机
    @SerializedName("isAstrict")
    private String isAstrict;
    /**
     * This flag has no comment of its own; like isAstrict it is a String, so compare it as text,
     * not as a number.
     */
    @SerializedName("isOpen")
    private String isOpen;
    //开始时间距离0点的时间
    @SerializedName("startTime")
    private int startTime;
    //是否按照起始时间启动
    @SerializedName("startTimeIsOpen")
    private int startTimeIsOpen;


    @SerializedName("watervalve")
    private List<AppointmentTimingBean> waterValveList;

    public int getAstrictValue() {
        return astrictValue;
    }

    public String getId() {
        return id;
    }

    public String getIsAstrict() {
        return isAstrict;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStartTimeIsOpen() {
        return startTimeIsOpen;
    }

    public List<AppointmentTimingBean> getWaterValveList() {
        return waterValveList;
    }

    public void setAstrictValue(int astrictValue) {
        this.astrictValue = astrictValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAstrict(String isAstrict) {
        this.isAstrict = isAstrict;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeIsOpen(int startTimeIsOpen) {
        this.startTimeIsOpen = startTimeIsOpen;
    }

    public void setWaterValveList(List<AppointmentTimingBean> waterValveList) {
        this.waterValveList = waterValveList;
    }
}
