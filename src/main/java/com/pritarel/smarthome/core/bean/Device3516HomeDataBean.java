/*
 * Holds one status snapshot for a device, filled by Gson from a JSON object whose keys match the
 * @SerializedName values one for one, and read back through plain getters. No method checks or
 * converts a value: each setter stores its argument as given and each getter returns the stored
 * field, so any meaning of the integer codes lives with the callers. A key absent from the JSON
 * leaves its int field at 0 and its String field at null, so a reader cannot tell a missing key
 * from a reported zero.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device3516HomeDataBean {
    /**
     * The quoted names are the wire keys: a Java field or accessor can be renamed without changing
     * the JSON, but editing a quoted key changes which JSON member fills the field.
     */
    @SerializedName("airDiffer")
    private int airDiffer;
    @SerializedName("airPressure")
    private int airPressure;
    @SerializedName("battery")
    private int battery;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("isAirPressure")
    private int isAirPressure;
    /**
     * isCharging is the only flag here typed as String rather than int, so Gson stores the JSON
     * value as text and callers must compare strings, not numbers.
     */
    @SerializedName("isCharging")
    private String isCharging;
    @SerializedName("isLeak")
    private int isLeak;
    @SerializedName("isMaterial")
    private int isMaterial;
    @SerializedName("isMaterialRemind")
    private int isMaterialRemind;
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("isOpenSub")
    private int isOpenSub;
    /**
     * lastTime and pressureInterval are kept as the raw JSON strings and nothing here parses them,
     * so their format is whatever the JSON carries.
     */
    @SerializedName("lastTime")
    private String lastTime;
    @SerializedName("numberSub")
    private int numberSub;
    @SerializedName("powerState")
    private int powerState;
    @SerializedName("pressureInterval")
    private String pressureInterval;
    /**
     * setAirPressure, setDuration and setMaxAirPressure are data fields whose own names begin with
     * set, which is why their accessors read getSetAirPressure and setSetAirPressure; don't
     * mistake them for the plain airPressure accessors.
     */
    @SerializedName("setAirPressure")
    private int setAirPressure;
    @SerializedName("setDuration")
    private int setDuration;
    @SerializedName("setMaxAirPressure")
    private int setMaxAirPressure;
    @SerializedName("version")
    private String version;

    public int getAirDiffer() {
        return airDiffer;
    }

    public int getAirPressure() {
        return airPressure;
    }

    public int getBattery() {
        return battery;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsAirPressure() {
        return isAirPressure;
    }

    public String getIsCharging() {
        return isCharging;
    }

    public int getIsLeak() {
        return isLeak;
    }

    public int getIsMaterial() {
        return isMaterial;
    }

    public int getIsMaterialRemind() {
        return isMaterialRemind;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getIsOpenSub() {
        return isOpenSub;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getNumberSub() {
        return numberSub;
    }

    public int getPowerState() {
        return powerState;
    }

    public String getPressureInterval() {
        return pressureInterval;
    }

    public int getSetAirPressure() {
        return setAirPressure;
    }

    public int getSetDuration() {
        return setDuration;
    }

    public int getSetMaxAirPressure() {
        return setMaxAirPressure;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters do no range or null check, so a value stored here is written back out unchanged if
     * this bean is serialised with Gson.
     */
    public void setAirDiffer(int airDiffer) {
        this.airDiffer = airDiffer;
    }

    public void setAirPressure(int airPressure) {
        this.airPressure = airPressure;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsAirPressure(int isAirPressure) {
        this.isAirPressure = isAirPressure;
    }

    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    public void setIsLeak(int isLeak) {
        this.isLeak = isLeak;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    public void setIsMaterialRemind(int isMaterialRemind) {
        this.isMaterialRemind = isMaterialRemind;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsOpenSub(int isOpenSub) {
        this.isOpenSub = isOpenSub;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setNumberSub(int numberSub) {
        this.numberSub = numberSub;
    }

    public void setPowerState(int powerState) {
        this.powerState = powerState;
    }

    public void setPressureInterval(String pressureInterval) {
        this.pressureInterval = pressureInterval;
    }

    public void setSetAirPressure(int setAirPressure) {
        this.setAirPressure = setAirPressure;
    }

    public void setSetDuration(int setDuration) {
        this.setDuration = setDuration;
    }

    public void setSetMaxAirPressure(int setMaxAirPressure) {
        this.setMaxAirPressure = setMaxAirPressure;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
