/*
 * Gson model for a two-sided device setting, with each field present twice under an "l" or "r"
 * prefix: an open flag, an appointment count, a start-from-time flag, a start time and a list of
 * AppointmentTimingBean entries. The two sides share no state, so a change meant for one side has
 * to go through the matching l or r getter and setter.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8605SettingBean {

    //左软水是否启动
    @SerializedName("lIsOpen")
    private String lIsOpen;
    private int lAppointNum;
    //左按照起始时间启动
    @SerializedName("lStartTimeIsOpen")
    private int lStartTimeIsOpen;
    //左起始时间
    @SerializedName("lStartTime")
    private int lStartTime;
    //左约定列表
    @SerializedName("lBllw")
    private List<AppointmentTimingBean> lBllw;
    //右软水是否启动
    @SerializedName("rIsOpen")
    private String rIsOpen;
    /**
     * Same as lAppointNum: matched by the field name "rAppointNum", and not kept in step with the
     * size of rBllw by this class.
     */
    private int rAppointNum;
    //右按照起始时间启动
    @SerializedName("rStartTimeIsOpen")
    private int rStartTimeIsOpen;
    //右起始时间
    @SerializedName("rStartTime")
    private int rStartTime;
    //右约定列表
    @SerializedName("rBllw")
    private List<AppointmentTimingBean> rBllw;

    public int getlAppointNum() {
        return lAppointNum;
    }

    public List<AppointmentTimingBean> getlBllw() {
        return lBllw;
    }

    public String getlIsOpen() {
        return lIsOpen;
    }

    public int getlStartTime() {
        return lStartTime;
    }

    public int getlStartTimeIsOpen() {
        return lStartTimeIsOpen;
    }

    public int getrAppointNum() {
        return rAppointNum;
    }

    public List<AppointmentTimingBean> getrBllw() {
        return rBllw;
    }

    public String getrIsOpen() {
        return rIsOpen;
    }

    public int getrStartTime() {
        return rStartTime;
    }

    public int getrStartTimeIsOpen() {
        return rStartTimeIsOpen;
    }

    public void setlAppointNum(int lAppointNum) {
        this.lAppointNum = lAppointNum;
    }

    public void setlBllw(List<AppointmentTimingBean> lBllw) {
        this.lBllw = lBllw;
    }

    public void setlIsOpen(String lIsOpen) {
        this.lIsOpen = lIsOpen;
    }

    public void setlStartTime(int lStartTime) {
        this.lStartTime = lStartTime;
    }

    public void setlStartTimeIsOpen(int lStartTimeIsOpen) {
        this.lStartTimeIsOpen = lStartTimeIsOpen;
    }

    public void setrAppointNum(int rAppointNum) {
        this.rAppointNum = rAppointNum;
    }

    public void setrBllw(List<AppointmentTimingBean> rBllw) {
        this.rBllw = rBllw;
    }

    public void setrIsOpen(String rIsOpen) {
        this.rIsOpen = rIsOpen;
    }

    public void setrStartTime(int rStartTime) {
        this.rStartTime = rStartTime;
    }

    public void setrStartTimeIsOpen(int rStartTimeIsOpen) {
        this.rStartTimeIsOpen = rStartTimeIsOpen;
    }
}
