/*
 * Settings record for a device, used both as a Gson target for a settings JSON object and as a
 * value built in code through the five-argument constructor. Several Java names differ from their
 * wire keys: isOpenAlarm, backlightBrightness, unattendedTime and saveInterval map to the alarm
 * status, backlight, shutdown and measure-speed fields. The JSON key, not the field name,
 * therefore decides which value lands where.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device6933SettingBean {
    @SerializedName("id")
    private String deviceId;
    @SerializedName("name")
    private String deviceName;
    @SerializedName("hchoAlarmValue")
    private int hchoAlarmValue;
    @SerializedName("isOpenAlarm")
    private int hchoAlarmStatus;
    @SerializedName("backlightBrightness")
    private int backLightValue;
    @SerializedName("unattendedTime")
    private int shutdownTimeValue;
    @SerializedName("saveInterval")
    private int measureSpeedValue;

    /**
     * Gives Gson and callers a no-argument way to create an instance; every field starts at 0 or
     * null.
     */
    public Device6933SettingBean() {
    }

    /**
     * Parameter order (status, alarm value, backlight, shutdown time, measure speed) differs from
     * the field declaration order, so arguments must follow this order. deviceId and deviceName
     * stay null, and Gson leaves them out of its output unless null serialisation is enabled.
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

    public int getMeasureSpeedValue() {
        return measureSpeedValue;
    }

    public int getShutdownTimeValue() {
        return shutdownTimeValue;
    }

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
