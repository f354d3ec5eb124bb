/*
 * Holds a device status snapshot as plain fields with getters and setters: an equipment state, a
 * temperature and its unit, lamp on/off and mode, a USB flag, a version string and four separate
 * AC flags. Each setter changes only its own field, so nothing here keeps the fields consistent
 * with each other.
 */
package com.pritarel.smarthome.core.bean;

public class Device8636HomeDataBean {

    private int equipmentState;
    private int tempUnit;
    /**
     * The only float field, stored as given. The unit is held separately in tempUnit, so this
     * number alone does not say which scale it is in.
     */
    private float temperature;
    private int isLamp;
    private int lampMode;
    private int isUsb5v;
    private String version;
    /**
     * Four independent int flags, each with its own getter and setter; there is no indexed
     * accessor for looping over them.
     */
    private int isAc1;
    private int isAc2;
    private int isAc3;
    private int isAc4;

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsAc1() {
        return isAc1;
    }

    public int getIsAc2() {
        return isAc2;
    }

    public int getIsAc3() {
        return isAc3;
    }

    public int getIsAc4() {
        return isAc4;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public int getIsUsb5v() {
        return isUsb5v;
    }

    public int getLampMode() {
        return lampMode;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public float getTemperature() {
        return temperature;
    }

    public String getVersion() {
        return version;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsAc1(int isAc1) {
        this.isAc1 = isAc1;
    }

    public void setIsAc2(int isAc2) {
        this.isAc2 = isAc2;
    }

    public void setIsAc3(int isAc3) {
        this.isAc3 = isAc3;
    }

    public void setIsAc4(int isAc4) {
        this.isAc4 = isAc4;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsUsb5v(int isUsb5v) {
        this.isUsb5v = isUsb5v;
    }

    public void setLampMode(int lampMode) {
        this.lampMode = lampMode;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
