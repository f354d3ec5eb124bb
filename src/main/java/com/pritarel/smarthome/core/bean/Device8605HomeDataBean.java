/*
 * Status snapshot for a device that reports two sides, with each per-side value stored twice: once
 * with an L suffix and once with an R suffix. Gson fills the fields from the matching JSON keys,
 * and the getters and setters pass values through unchanged, so pairing left and right values is
 * left to callers. Missing keys leave ints at 0 and strings at null.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8605HomeDataBean {
    @SerializedName("battery")
    private int battery;
    @SerializedName("equipmentState")
    private int equipmentState;
    /**
     * isCharging is a String while the other flags are ints, so it must be compared as text.
     */
    @SerializedName("isCharging")
    private String isCharging;
    /**
     * Each L field has an R twin whose key swaps L for R. When changing the key on one side,
     * change the other too, or one side will silently read 0 or null.
     */
    @SerializedName("isOpenDurationL")
    private int isOpenDurationL;
    @SerializedName("isOpenDurationR")
    private int isOpenDurationR;
    @SerializedName("isOpenL")
    private int isOpenL;
    @SerializedName("isOpenR")
    private int isOpenR;
    /**
     * The lastDuration values are ints while the lastTime values are raw strings, so the duration
     * and the time of the same side use different types.
     */
    @SerializedName("lastDurationL")
    private int lastDurationL;
    @SerializedName("lastDurationR")
    private int lastDurationR;
    @SerializedName("lastTimeL")
    private String lastTimeL;
    @SerializedName("lastTimeR")
    private String lastTimeR;
    @SerializedName("powerState")
    private int powerState;

    public int getBattery() {
        return battery;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public String getIsCharging() {
        return isCharging;
    }

    public int getIsOpenDurationL() {
        return isOpenDurationL;
    }

    public int getIsOpenDurationR() {
        return isOpenDurationR;
    }

    public int getIsOpenL() {
        return isOpenL;
    }

    public int getIsOpenR() {
        return isOpenR;
    }

    public int getLastDurationL() {
        return lastDurationL;
    }

    public int getLastDurationR() {
        return lastDurationR;
    }

    public String getLastTimeL() {
        return lastTimeL;
    }

    public String getLastTimeR() {
        return lastTimeR;
    }

    public int getPowerState() {
        return powerState;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    public void setIsOpenDurationL(int isOpenDurationL) {
        this.isOpenDurationL = isOpenDurationL;
    }

    public void setIsOpenDurationR(int isOpenDurationR) {
        this.isOpenDurationR = isOpenDurationR;
    }

    public void setIsOpenL(int isOpenL) {
        this.isOpenL = isOpenL;
    }

    public void setIsOpenR(int isOpenR) {
        this.isOpenR = isOpenR;
    }

    public void setLastDurationL(int lastDurationL) {
        this.lastDurationL = lastDurationL;
    }

    public void setLastDurationR(int lastDurationR) {
        this.lastDurationR = lastDurationR;
    }

    public void setLastTimeL(String lastTimeL) {
        this.lastTimeL = lastTimeL;
    }

    public void setLastTimeR(String lastTimeR) {
        this.lastTimeR = lastTimeR;
    }

    public void setPowerState(int powerState) {
        this.powerState = powerState;
    }
}
