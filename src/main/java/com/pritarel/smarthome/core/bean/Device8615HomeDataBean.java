/*
 * Holds one status snapshot parsed by Gson, with each field bound by @SerializedName to a JSON key
 * of the same name. The timestamps, version and isCharging are kept as Strings exactly as
 * received, while battery, equipmentState, period and powerState are ints. No method converts or
 * checks any value. Absent keys leave ints at 0 and Strings at null.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8615HomeDataBean {

    /**
     * battery
     * equipmentState
     * lastTimeL
     * period
     * lastTimeR
     * changeWaterTime
     * powerState
     * isCharging
     * version
     */
    @SerializedName("isCharging")
    private String isCharging;
    @SerializedName("battery")
    private int battery;
    @SerializedName("equipmentState")
    private int equipmentState;
    /**
     * lastTimeL and lastTimeR are separate keys, stored side by side as unparsed Strings.
     */
    @SerializedName("lastTimeL")
    private String lastTimeL;
    @SerializedName("period")
    private int period;
    @SerializedName("lastTimeR")
    private String lastTimeR;
    @SerializedName("changeWaterTime")
    private String changeWaterTime;
    @SerializedName("powerState")
    private int powerState;
    @SerializedName("version")
    private String version;

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    /**
     * Returns isCharging as the raw String, so callers compare text rather than test an int. A
     * missing key gives null, so either put the literal on the left of equals or check for null
     * first.
     */
    public String getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    public String getLastTimeL() {
        return lastTimeL;
    }

    public void setLastTimeL(String lastTimeL) {
        this.lastTimeL = lastTimeL;
    }

    public String getLastTimeR() {
        return lastTimeR;
    }

    public void setLastTimeR(String lastTimeR) {
        this.lastTimeR = lastTimeR;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getPowerState() {
        return powerState;
    }

    public void setPowerState(int powerState) {
        this.powerState = powerState;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
