/*
 * Holds the home-screen state Gson reads for one device type. It has three double temperatures
 * under the keys eTemp, rTemp and wTemp, a float target temperature and a temperature unit code.
 * Int flags cover on, lamp, mode, wind and equipment state. The accessors only copy the fields.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：3211 首页数据实体类
 */

public class Device3211HomeDataBean {

    @SerializedName("eTemp")
    private double eTemp;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("lampIsOpen")
    private int lampIsOpen;
    @SerializedName("mode")
    private int mode;
    @SerializedName("rTemp")
    private double rTemp;
    /**
     * The JSON key setWind fills windSpeed, so getWindSpeed returns what arrived as setWind.
     */
    @SerializedName("setWind")
    private int windSpeed;
    /**
     * setTemp is a float while the three readings are doubles. A target such as 26.5 keeps its
     * half step.
     */
    @SerializedName("setTemp")
    private float setTemp;
    @SerializedName("tempUnit")
    private int tempUnit;
    @SerializedName("wTemp")
    private double wTemp;

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getLampIsOpen() {
        return lampIsOpen;
    }

    public void setLampIsOpen(int lampIsOpen) {
        this.lampIsOpen = lampIsOpen;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(float setTemp) {
        this.setTemp = setTemp;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    /**
     * The accessors for eTemp, rTemp and wTemp keep the lowercase letter after get and set,
     * matching the field names.
     */
    public double geteTemp() {
        return eTemp;
    }

    public void seteTemp(double eTemp) {
        this.eTemp = eTemp;
    }

    public double getrTemp() {
        return rTemp;
    }

    public void setrTemp(double rTemp) {
        this.rTemp = rTemp;
    }

    public double getwTemp() {
        return wTemp;
    }

    public void setwTemp(double wTemp) {
        this.wTemp = wTemp;
    }
}
