/*
 * Holds the settings payload Gson reads for one device type. It has the int fields comTemperature
 * and comType, an on flag, mode, target temperature, unit code and equipment state. It also holds
 * id, mac and version strings and a nested list of AppointmentTimingBean entries under the key
 * sub. The accessors copy values and references as they are.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功能描述：3211 返回的设置js的实体类
 */

public class Device3211SettingsBean {

    @SerializedName("comTemperature")
    private int comTemperature;
    @SerializedName("comType")
    private int comType;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("id")
    private String id;
    @SerializedName("isOpen")
    private int isOpen;
    /**
     * id, mac and version stay as strings exactly as received.
     */
    @SerializedName("mac")
    private String mac;
    @SerializedName("mode")
    private int mode;
    /**
     * setTemp is read as a double, so fractional targets survive parsing.
     */
    @SerializedName("setTemp")
    private double setTemp;
    /**
     * Gson builds each AppointmentTimingBean from the array under sub. If the key is absent the
     * list stays null, so callers must check before iterating.
     */
    @SerializedName("sub")
    private List<AppointmentTimingBean> sub;
    @SerializedName("tempUnit")
    private int tempUnit;
    @SerializedName("version")
    private String version;

    public int getComTemperature() {
        return comTemperature;
    }

    public void setComTemperature(int comTemperature) {
        this.comTemperature = comTemperature;
    }

    public int getComType() {
        return comType;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public double getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(double setTemp) {
        this.setTemp = setTemp;
    }

    public List<AppointmentTimingBean> getSub() {
        return sub;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getSub.
     */
    public void setSub(List<AppointmentTimingBean> sub) {
        this.sub = sub;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
