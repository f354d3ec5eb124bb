/*
 * Holds a device's CO2 alarm settings, mapped by Gson: the device id and name, two alarm
 * thresholds and a push flag for each threshold. It has no defaults, so keys missing from the JSON
 * leave null strings and zero numbers.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Query6003cSettingBean {

    /**
     * The JSON keys "id" and "name" land in deviceId and deviceName.
     */
    @SerializedName("id")
    private String deviceId;
    @SerializedName("name")
    private String deviceName;
    /**
     * Push flags are ints with no initializer, so a missing key reads as 0.
     */
    @SerializedName("isUnderCo2Push")
    private int isUnderCo2Push;
    @SerializedName("isCo2Push")
    private int isCo2Push;
    /**
     * Each threshold pairs by name with a flag: underCo2AlarmValue with isUnderCo2Push, and
     * co2AlarmValue with isCo2Push. Nothing here links them, so callers must keep each pair in
     * step.
     */
    @SerializedName("underCo2AlarmValue")
    private float underCo2AlarmValue;
    @SerializedName("co2AlarmValue")
    private float co2AlarmValue;

    public float getCo2AlarmValue() {
        return co2AlarmValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getIsCo2Push() {
        return isCo2Push;
    }

    public int getIsUnderCo2Push() {
        return isUnderCo2Push;
    }

    public float getUnderCo2AlarmValue() {
        return underCo2AlarmValue;
    }

    public void setCo2AlarmValue(float co2AlarmValue) {
        this.co2AlarmValue = co2AlarmValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIsCo2Push(int isCo2Push) {
        this.isCo2Push = isCo2Push;
    }

    public void setIsUnderCo2Push(int isUnderCo2Push) {
        this.isUnderCo2Push = isUnderCo2Push;
    }

    public void setUnderCo2AlarmValue(float underCo2AlarmValue) {
        this.underCo2AlarmValue = underCo2AlarmValue;
    }
}
