/*
 * Holds one device's settings as mapped by Gson: a mac string, lamp, pump and power flags, four
 * colour settings objects, a list of rgbSub entries, comTemperature and comType codes, a
 * temperature unit and a list of pump timing entries. Each field has a plain getter and setter
 * with no validation. Keys absent from the JSON leave ints at 0 and objects and lists at null. The
 * colour objects share their types with Device8683SettingsBean, so they can be handed between the
 * two beans unchanged.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8683WifiSettingsBean {

    @SerializedName("mac")
    private String mac;
    @SerializedName("isLamp")
    private int isLamp;
    @SerializedName("isPump")
    private int isPump;
    @SerializedName("equipmentState")
    private int equipmentState;

    // 蓝盒子rgb设置里面的
    @SerializedName("colour")
    private Device8621cColorSetBean.Colour colour;
    @SerializedName("custom")
    private Device8621cColorSetBean.Custom custom;
    @SerializedName("channel")
    private Device8621cColorSetBean.Channel channel;
    @SerializedName("circumstances")
    private Device8621cColorSetBean.Circumstances circumstances;
    /**
     * Here rgbSub is a list of Device8621cColorSetBean.Sub, while Device8683cSettingsBean uses the
     * same rgbSub key for a list of AppointmentTimingBean, so the JSON for one cannot be read into
     * the other.
     */
    @SerializedName("rgbSub")
    private List<Device8621cColorSetBean.Sub> rgbSub;
    @SerializedName("isLampW")
    private int isLampW;
    @SerializedName("isLampRgb")
    private int isLampRgb;
    @SerializedName("comTemperature")
    private int comTemperature;
    @SerializedName("comType")
    private int comType; // 1是rgb 2是白光


    /**
     * tempUnit is the only field here with no annotation, so under Gson's default naming its key
     * is the field name itself, and renaming the field changes that key.
     */
    private int tempUnit; // 1是摄氏度 2是华氏度
    /**
     * pump is null when its key is absent, and getPump returns the stored list itself, so a caller
     * that modifies the result changes this bean's state.
     */
    @SerializedName("pump")
    private List<AppointmentTimingBean> pump;


    public Device8621cColorSetBean.Channel getChannel() {
        return channel;
    }

    public Device8621cColorSetBean.Circumstances getCircumstances() {
        return circumstances;
    }

    public Device8621cColorSetBean.Colour getColour() {
        return colour;
    }

    public int getComTemperature() {
        return comTemperature;
    }

    public int getComType() {
        return comType;
    }

    public Device8621cColorSetBean.Custom getCustom() {
        return custom;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public int getIsLampRgb() {
        return isLampRgb;
    }

    public int getIsLampW() {
        return isLampW;
    }

    public int getIsPump() {
        return isPump;
    }

    public String getMac() {
        return mac;
    }

    public List<AppointmentTimingBean> getPump() {
        return pump;
    }

    public List<Device8621cColorSetBean.Sub> getRgbSub() {
        return rgbSub;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setChannel(Device8621cColorSetBean.Channel channel) {
        this.channel = channel;
    }

    public void setCircumstances(Device8621cColorSetBean.Circumstances circumstances) {
        this.circumstances = circumstances;
    }

    public void setColour(Device8621cColorSetBean.Colour colour) {
        this.colour = colour;
    }

    public void setComTemperature(int comTemperature) {
        this.comTemperature = comTemperature;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public void setCustom(Device8621cColorSetBean.Custom custom) {
        this.custom = custom;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsLampRgb(int isLampRgb) {
        this.isLampRgb = isLampRgb;
    }

    public void setIsLampW(int isLampW) {
        this.isLampW = isLampW;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPump(List<AppointmentTimingBean> pump) {
        this.pump = pump;
    }

    public void setRgbSub(List<Device8621cColorSetBean.Sub> rgbSub) {
        this.rgbSub = rgbSub;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }
}
