/*
 * Holds a device's settings payload as Gson-mapped fields: mostly int flags and modes, plus lists
 * and nested objects whose types are shared with Device8621SettingsBean, Device8621HomeDataBean
 * and Device8621cColorSetBean. Gson fills each field from its @SerializedName key, or from the
 * field name itself where there is no annotation, and the accessors pass values through unchanged.
 * Fields prefixed with l and r form two parallel groups with the same shapes: a feed list, an
 * interval, an open string, a mode and an appoint count. Four pump and filter fields are bound to
 * JSON keys that differ from their field names, so the key each one reads is noted where it is
 * declared.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No field has an initializer, so every key missing from the JSON reads as 0 or null. In
 * particular, the list getters can return null rather than an empty list.
 */
public class Device8686SettingsBean {
    @SerializedName("mac")
    private String mac;
    private int lAppointNum;
    @SerializedName("rIsOpen")
    private String rIsOpen;
    @SerializedName("comTemperature")
    private int comTemperature;
    @SerializedName("typeRgb")
    private int typeRgb;
    @SerializedName("rMode")
    private int rMode;
    @SerializedName("rInterval")
    private Device8621SettingsBean.IntervalBean rInterval;
    @SerializedName("tempUnit")
    private int tempUnit;
    @SerializedName("isLampRgb")
    private int isLampRgb;
    @SerializedName("filterName")
    private Device8621HomeDataBean.PumpNameBean filterName;
    private int rAppointNum;
    @SerializedName("lFeed")
    private List<Device8621SettingsBean.BleyBean> lFeed;
    @SerializedName("fan")
    private List<Device8621SettingsBean.PumpBean> fan;
    @SerializedName("isFan")
    private int isFan;
    @SerializedName("sterilizerLamp")
    private List<Device8621SettingsBean.PumpBean> sterilizerLamp;
    @SerializedName("comType")
    private int comType;
    @SerializedName("isSterilizerLamp")
    private int isSterilizerLamp;
    @SerializedName("isLamp")
    private int isLamp;
    @SerializedName("rFeed")
    private List<Device8621SettingsBean.BleyBean> rFeed;
    @SerializedName("pump")
    private List<Device8621SettingsBean.PumpBean> pump;
    @SerializedName("tempFan")
    private int tempFan;
    @SerializedName("lInterval")
    private Device8621SettingsBean.IntervalBean lInterval;
    @SerializedName("durationClosePump")
    private int durationClosePumpC;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("durationCloseFilter")
    private int durationClosePump;
    @SerializedName("isFilter")
    private int isFilter;
    @SerializedName("isClosePump")
    private int isClosePumpC;
    @SerializedName("modeFan")
    private int modeFan;
    @SerializedName("rgbSub")
    private List<Device8621cColorSetBean.Sub> rgbSub;
    @SerializedName("custom")
    private Device8621cColorSetBean.Custom custom;
    @SerializedName("filter")
    private List<Device8621SettingsBean.PumpBean> filter;
    @SerializedName("circumstances")
    private Device8621cColorSetBean.Circumstances circumstances;
    @SerializedName("accDisplay")
    private int accDisplay;
    @SerializedName("channel")
    private Device8621cColorSetBean.Channel channel;
    @SerializedName("colour")
    private Device8621cColorSetBean.Colour colour;
    @SerializedName("lIsOpen")
    private String lIsOpen;
    @SerializedName("isCloseFilter")
    private int isClosePump;
    @SerializedName("pumpName")
    private Device8621HomeDataBean.PumpNameBean pumpName;
    @SerializedName("lMode")
    private int lMode;
    @SerializedName("isPump")
    private int isPump;

    public int getAccDisplay() {
        return accDisplay;
    }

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

    /**
     * Returns the field that Gson fills from the key durationCloseFilter.
     */
    public int getDurationClosePump() {
        return durationClosePump;
    }

    /**
     * Returns the field that Gson fills from the key durationClosePump.
     */
    public int getDurationClosePumpC() {
        return durationClosePumpC;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean's state.
     * It may be null.
     */
    public List<Device8621SettingsBean.PumpBean> getFan() {
        return fan;
    }

    public List<Device8621SettingsBean.PumpBean> getFilter() {
        return filter;
    }

    public Device8621HomeDataBean.PumpNameBean getFilterName() {
        return filterName;
    }

    /**
     * Returns the value sent as isCloseFilter; the value sent as isClosePump is read through
     * getIsClosePumpC.
     */
    public int getIsClosePump() {
        return isClosePump;
    }

    public int getIsClosePumpC() {
        return isClosePumpC;
    }

    public int getIsFan() {
        return isFan;
    }

    public int getIsFilter() {
        return isFilter;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public int getIsLampRgb() {
        return isLampRgb;
    }

    public int getIsPump() {
        return isPump;
    }

    public int getIsSterilizerLamp() {
        return isSterilizerLamp;
    }

    public String getMac() {
        return mac;
    }

    public int getModeFan() {
        return modeFan;
    }

    public List<Device8621SettingsBean.PumpBean> getPump() {
        return pump;
    }

    public Device8621HomeDataBean.PumpNameBean getPumpName() {
        return pumpName;
    }

    public List<Device8621cColorSetBean.Sub> getRgbSub() {
        return rgbSub;
    }

    public List<Device8621SettingsBean.PumpBean> getSterilizerLamp() {
        return sterilizerLamp;
    }

    public int getTempFan() {
        return tempFan;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public int getTypeRgb() {
        return typeRgb;
    }

    /**
     * Gson reads and writes the fields directly, not through these accessors. Renaming an accessor
     * such as getlAppointNum does not change the JSON, but renaming an unannotated field like
     * lAppointNum does.
     */
    public int getlAppointNum() {
        return lAppointNum;
    }

    public List<Device8621SettingsBean.BleyBean> getlFeed() {
        return lFeed;
    }

    public Device8621SettingsBean.IntervalBean getlInterval() {
        return lInterval;
    }

    public String getlIsOpen() {
        return lIsOpen;
    }

    public int getlMode() {
        return lMode;
    }

    public int getrAppointNum() {
        return rAppointNum;
    }

    public List<Device8621SettingsBean.BleyBean> getrFeed() {
        return rFeed;
    }

    public Device8621SettingsBean.IntervalBean getrInterval() {
        return rInterval;
    }

    public String getrIsOpen() {
        return rIsOpen;
    }

    public int getrMode() {
        return rMode;
    }

    public void setAccDisplay(int accDisplay) {
        this.accDisplay = accDisplay;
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

    /**
     * Writes the field that serializes under the key durationCloseFilter.
     */
    public void setDurationClosePump(int durationClosePump) {
        this.durationClosePump = durationClosePump;
    }

    /**
     * Writes the field that serializes under the key durationClosePump.
     */
    public void setDurationClosePumpC(int durationClosePumpC) {
        this.durationClosePumpC = durationClosePumpC;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setFan(List<Device8621SettingsBean.PumpBean> fan) {
        this.fan = fan;
    }

    public void setFilter(List<Device8621SettingsBean.PumpBean> filter) {
        this.filter = filter;
    }

    public void setFilterName(Device8621HomeDataBean.PumpNameBean filterName) {
        this.filterName = filterName;
    }

    /**
     * Writes the field that serializes under the key isCloseFilter.
     */
    public void setIsClosePump(int isClosePump) {
        this.isClosePump = isClosePump;
    }

    /**
     * Writes the field that serializes under the key isClosePump.
     */
    public void setIsClosePumpC(int isClosePumpC) {
        this.isClosePumpC = isClosePumpC;
    }

    public void setIsFan(int isFan) {
        this.isFan = isFan;
    }

    public void setIsFilter(int isFilter) {
        this.isFilter = isFilter;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsLampRgb(int isLampRgb) {
        this.isLampRgb = isLampRgb;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setIsSterilizerLamp(int isSterilizerLamp) {
        this.isSterilizerLamp = isSterilizerLamp;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModeFan(int modeFan) {
        this.modeFan = modeFan;
    }

    public void setPump(List<Device8621SettingsBean.PumpBean> pump) {
        this.pump = pump;
    }

    public void setPumpName(Device8621HomeDataBean.PumpNameBean pumpName) {
        this.pumpName = pumpName;
    }

    public void setRgbSub(List<Device8621cColorSetBean.Sub> rgbSub) {
        this.rgbSub = rgbSub;
    }

    public void setSterilizerLamp(List<Device8621SettingsBean.PumpBean> sterilizerLamp) {
        this.sterilizerLamp = sterilizerLamp;
    }

    public void setTempFan(int tempFan) {
        this.tempFan = tempFan;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTypeRgb(int typeRgb) {
        this.typeRgb = typeRgb;
    }

    public void setlAppointNum(int lAppointNum) {
        this.lAppointNum = lAppointNum;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list by the caller show through
     * getlFeed; setrFeed behaves the same.
     */
    public void setlFeed(List<Device8621SettingsBean.BleyBean> lFeed) {
        this.lFeed = lFeed;
    }

    public void setlInterval(Device8621SettingsBean.IntervalBean lInterval) {
        this.lInterval = lInterval;
    }

    public void setlIsOpen(String lIsOpen) {
        this.lIsOpen = lIsOpen;
    }

    public void setlMode(int lMode) {
        this.lMode = lMode;
    }

    public void setrAppointNum(int rAppointNum) {
        this.rAppointNum = rAppointNum;
    }

    public void setrFeed(List<Device8621SettingsBean.BleyBean> rFeed) {
        this.rFeed = rFeed;
    }

    public void setrInterval(Device8621SettingsBean.IntervalBean rInterval) {
        this.rInterval = rInterval;
    }

    public void setrIsOpen(String rIsOpen) {
        this.rIsOpen = rIsOpen;
    }

    /**
     * Sets only the r group's mode. Nothing in this class keeps the l and r groups in step with
     * each other.
     */
    public void setrMode(int rMode) {
        this.rMode = rMode;
    }
}
