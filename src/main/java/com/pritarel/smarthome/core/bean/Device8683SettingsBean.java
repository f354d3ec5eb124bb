/*
 * Holds one device's settings as plain fields with no serialization annotations: appointment
 * counts, lamp and other-device switch flags, temperature display options, a deprecated pump
 * schedule and four colour settings objects. The getters and setters only read and write fields,
 * with no checks and no defaults beyond Java's. Until they are set, ints read 0, showTempUnit
 * reads false and the colour objects read null. The colour objects use the nested types of
 * Device8621cColorSetBean, which Device8683WifiSettingsBean also holds, so one of these objects
 * can be assigned from one bean to the other without conversion.
 */
package com.pritarel.smarthome.core.bean;

public class Device8683SettingsBean {

    private int typeRgb;
    /**
     * 曝气泵工作模式
     */
    @Deprecated
    private int pumpCWorkMode;
    /**
     * 曝气泵工作时间
     */
    @Deprecated
    private int pumpCWorkDuration;
    /**
     * 曝气泵停止时间
     */
    @Deprecated
    private int pumpCWorkStopDuration;

    private boolean showTempUnit;

    private int lampAppointsNum;
    /**
     * This is the only field here whose name starts with an upper-case letter, so anything that
     * maps fields by their declared name sees that spelling rather than the one in its accessor
     * names.
     */
    private int OtherDeviceAppointsNum;

    /**
     * These flags are ints rather than booleans, so callers compare them against numeric codes,
     * and an unset flag reads as 0.
     */
    private int isLampSub;
    private int isLampRgb;
    private int isLampW;
    private int isOtherDeviceSub;

    /**
     * The four colour settings objects start as null, and the getters return the stored reference
     * itself, so callers must null-check the result, and changes made through a returned object
     * show up in this bean.
     */
    private Device8621cColorSetBean.Colour colour;

    private Device8621cColorSetBean.Custom custom;

    private Device8621cColorSetBean.Channel channel;

    private Device8621cColorSetBean.Circumstances circumstances;
    private int otherDeviceType; // 1是饲料箱 2是曝气泵
    private int tempUnit;
    private int comTemperature;
    private int comType;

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

    public int getIsLampRgb() {
        return isLampRgb;
    }

    public int getIsLampSub() {
        return isLampSub;
    }

    public int getIsLampW() {
        return isLampW;
    }

    public int getIsOtherDeviceSub() {
        return isOtherDeviceSub;
    }

    public int getLampAppointsNum() {
        return lampAppointsNum;
    }

    public int getOtherDeviceAppointsNum() {
        return OtherDeviceAppointsNum;
    }

    public int getOtherDeviceType() {
        return otherDeviceType;
    }

    public int getPumpCWorkDuration() {
        return pumpCWorkDuration;
    }

    public int getPumpCWorkMode() {
        return pumpCWorkMode;
    }

    public int getPumpCWorkStopDuration() {
        return pumpCWorkStopDuration;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public int getTypeRgb() {
        return typeRgb;
    }

    public boolean isShowTempUnit() {
        return showTempUnit;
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

    public void setIsLampRgb(int isLampRgb) {
        this.isLampRgb = isLampRgb;
    }

    public void setIsLampSub(int isLampSub) {
        this.isLampSub = isLampSub;
    }

    public void setIsLampW(int isLampW) {
        this.isLampW = isLampW;
    }

    public void setIsOtherDeviceSub(int isOtherDeviceSub) {
        this.isOtherDeviceSub = isOtherDeviceSub;
    }

    public void setLampAppointsNum(int lampAppointsNum) {
        this.lampAppointsNum = lampAppointsNum;
    }

    public void setOtherDeviceAppointsNum(int otherDeviceAppointsNum) {
        // No this. prefix is needed because the parameter's lower-case name differs from the
        // field's upper-case name, so the parameter does not shadow the field.
        OtherDeviceAppointsNum = otherDeviceAppointsNum;
    }

    public void setOtherDeviceType(int otherDeviceType) {
        this.otherDeviceType = otherDeviceType;
    }

    public void setPumpCWorkDuration(int pumpCWorkDuration) {
        this.pumpCWorkDuration = pumpCWorkDuration;
    }

    public void setPumpCWorkMode(int pumpCWorkMode) {
        this.pumpCWorkMode = pumpCWorkMode;
    }

    public void setPumpCWorkStopDuration(int pumpCWorkStopDuration) {
        this.pumpCWorkStopDuration = pumpCWorkStopDuration;
    }

    /**
     * showTempUnit is a boolean and tempUnit is an int code, and the two are set independently;
     * nothing here keeps them consistent.
     */
    public void setShowTempUnit(boolean showTempUnit) {
        this.showTempUnit = showTempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTypeRgb(int typeRgb) {
        this.typeRgb = typeRgb;
    }
}
