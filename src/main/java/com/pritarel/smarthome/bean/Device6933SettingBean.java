/*
 * Carries one device's settings between JSON and the app. Gson maps the keys named in
 * @SerializedName onto fields whose Java names differ, for example "saveInterval" onto
 * measureSpeedValue and "unattendedTime" onto shutdownTimeValue. The five-argument constructor
 * builds a settings object from values chosen in the app, and setDeviceId and setDeviceName fill
 * in the identity afterwards.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 6933
 */
public class Device6933SettingBean {
    /**
     * id
     */
    @SerializedName("id")
    private String deviceId;
    /**
     * 名称
     */
    @SerializedName("name")
    private String deviceName;
    /**
     * 醛警设置值（甲醛浓度）
     */
    @SerializedName("hchoAlarmValue")
    private int hchoAlarmValue;
    /**
     * 醛是否警报，0-关闭，1-开启
     */
    @SerializedName("isOpenAlarm")
    private int hchoAlarmStatus;
    /**
     * 背光亮度值0-25
     */
    @SerializedName("backlightBrightness")
    private int backLightValue;
    /**
     * 无人时间，单位秒，0是不关机
     */
    @SerializedName("unattendedTime")
    private int shutdownTimeValue;
    /**
     * 保存间隔时间(分钟) 默认10分钟
     */
    @SerializedName("saveInterval")
    private int measureSpeedValue;

    public Device6933SettingBean() {
    }

    /**
     * The argument order differs from the field order: the status flag comes first and the alarm
     * value second. Swapping them still compiles but stores each value in the other's field, and
     * id and name are left null.
     */
    public Device6933SettingBean(int hchoAlarmStatus, int hchoAlarmValue, int backLightValue, int shutdownTimeValue, int measureSpeedValue) {
        this.hchoAlarmValue = hchoAlarmValue;
        this.hchoAlarmStatus = hchoAlarmStatus;
        this.backLightValue = backLightValue;
        this.shutdownTimeValue = shutdownTimeValue;
        this.measureSpeedValue = measureSpeedValue;
    }

    public int getBackLightValue() {
        return backLightValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getHchoAlarmStatus() {
        return hchoAlarmStatus;
    }

    public int getHchoAlarmValue() {
        return hchoAlarmValue;
    }

    /**
     * Returns the interval in minutes between saves despite the getter's name, sent under the key
     * "saveInterval".
     */
    public int getMeasureSpeedValue() {
        return measureSpeedValue;
    }

    public int getShutdownTimeValue() {
        return shutdownTimeValue;
    }

    /**
     * No range check is made here, so any int is stored; callers must keep the value within the
     * range noted on the field before setting it.
     */
    public void setBackLightValue(int backLightValue) {
        this.backLightValue = backLightValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHchoAlarmStatus(int hchoAlarmStatus) {
        this.hchoAlarmStatus = hchoAlarmStatus;
    }

    public void setHchoAlarmValue(int hchoAlarmValue) {
        this.hchoAlarmValue = hchoAlarmValue;
    }

    public void setMeasureSpeedValue(int measureSpeedValue) {
        this.measureSpeedValue = measureSpeedValue;
    }

    public void setShutdownTimeValue(int shutdownTimeValue) {
        this.shutdownTimeValue = shutdownTimeValue;
    }
}
