/*
 * Gson target for the light settings reply. It holds separate l- and r-prefixed copies of the same
 * settings: an open flag, a mode, a brightness-change marker, an interval object and a Blyw list.
 * The nested types come from Device8621SettingsBean rather than being declared here.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 8615灯设置回复包数据
 */
public class Query8615SettingBean {
    /**
     * lBlyw :
     * lInterval : {"commTime":"","inTime":"","isOpen":"","outTime":""}
     * lIsOpen : 1
     * lMode : 0
     * rBlyw :
     * rInterval : {"commTime":"","inTime":"","isOpen":"","outTime":""}
     * rIsOpen : 1
     * rMode : 3
     * lAppointNum : 0  //  1:更改过亮度  0:没有
     * rAppointNum : 0/1   // 1:更改过亮度  0:没有
     */

    @SerializedName("lIsOpen")
    private String lIsOpen;
    /**
     * The mode is an int, while the open flag above it is a String, so the two are read and
     * compared differently.
     */
    @SerializedName("lMode")
    private int lMode;
    @SerializedName("rIsOpen")
    private String rIsOpen;
    @SerializedName("rMode")
    private int rMode;
    private int lAppointNum;
    private int rAppointNum;
    /**
     * Null when the reply omits lInterval. The same holds for rInterval below.
     */
    @SerializedName("lInterval")
    private Device8621SettingsBean.IntervalBean lInterval;
    @SerializedName("rInterval")
    private Device8621SettingsBean.IntervalBean rInterval;
    /**
     * Gson builds this list from a JSON array. A missing key gives null rather than an empty list.
     */
    @SerializedName("lBlyw")
    private List<Device8621SettingsBean.BleyBean> lBlyw;
    @SerializedName("rBlyw")
    private List<Device8621SettingsBean.BleyBean> rBlyw;

    /**
     * The accessors put a lowercase letter after get or set, for example getlMode, matching the
     * field names literally.
     */
    public int getlAppointNum() {
        return lAppointNum;
    }

    public List<Device8621SettingsBean.BleyBean> getlBlyw() {
        return lBlyw;
    }

    public Device8621SettingsBean.IntervalBean getlInterval() {
        return lInterval;
    }

    public String getlIsOpen() {
        return lIsOpen;
    }

    public int getlMode() {
        return lMode;
    }

    public int getrAppointNum() {
        return rAppointNum;
    }

    public List<Device8621SettingsBean.BleyBean> getrBlyw() {
        return rBlyw;
    }

    public Device8621SettingsBean.IntervalBean getrInterval() {
        return rInterval;
    }

    public String getrIsOpen() {
        return rIsOpen;
    }

    public int getrMode() {
        return rMode;
    }

    public void setlAppointNum(int lAppointNum) {
        this.lAppointNum = lAppointNum;
    }

    public void setlBlyw(List<Device8621SettingsBean.BleyBean> lBlyw) {
        this.lBlyw = lBlyw;
    }

    public void setlInterval(Device8621SettingsBean.IntervalBean lInterval) {
        this.lInterval = lInterval;
    }

    public void setlIsOpen(String lIsOpen) {
        this.lIsOpen = lIsOpen;
    }

    public void setlMode(int lMode) {
        this.lMode = lMode;
    }

    public void setrAppointNum(int rAppointNum) {
        this.rAppointNum = rAppointNum;
    }

    public void setrBlyw(List<Device8621SettingsBean.BleyBean> rBlyw) {
        this.rBlyw = rBlyw;
    }

    public void setrInterval(Device8621SettingsBean.IntervalBean rInterval) {
        this.rInterval = rInterval;
    }

    public void setrIsOpen(String rIsOpen) {
        this.rIsOpen = rIsOpen;
    }

    public void setrMode(int rMode) {
        this.rMode = rMode;
    }
}
