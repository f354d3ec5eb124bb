/*
 * Holds one device's home-screen data as Gson fills it from JSON: the set and measured
 * temperatures, power, three URL strings, device-type codes and several flags. Only setTemp,
 * sectionTemp and the three URL fields carry @SerializedName. Under Gson's default policy all the
 * other fields map under their field names, so renaming one changes its JSON key. The accessors
 * store and return values without checks or conversion.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页bean
 */
public class Device8683HomeDataBean {
    @SerializedName("setTemp")
    private float setTemp;//设置温度
    @SerializedName("sectionTemp")
    private String sectionTemp;//温区
    /**
     * temperature and setTemp are separate floats. Nothing here compares them or converts them
     * when tempUnit changes.
     */
    private float temperature;//实际温度
    private float electric;//电量
    /**
     * These three fields are package-private rather than private, so classes in this package can
     * read them directly as well as through the lowercase-prefixed getters.
     */
    @SerializedName("wUrl")
    String wUrl;
    @SerializedName("fUrl")
    String fUrl;
    @SerializedName("pumpUrl")
    String pumpUrl;

    private int tempUnit;//温度单位 1 摄氏 2 华氏度
    /**
     * Both device codes are plain ints with no check against the listed values, and a missing key
     * leaves 0.
     */
    private int otherDeviceKw;//1开关机，2关机，3开机
    private int otherDeviceType;//0off,1heat,2c,3pump,4rgb
    private int isHeat;
    private int isLampRgb;
    private int isPumpC;
    private int isPlugDevPumpC;
    private int period;//周期时间
    /**
     * Kept as an unparsed String whose format is whatever the JSON holds.
     */
    private String changeWaterTime;//换水时间
    /**
     * Gson expects a JSON boolean here, unlike the int flags such as isHeat, and a missing key
     * leaves false.
     */
    private boolean showTempUnit;//温度显示不显示

    /**
     * Two floats without annotation that Gson still reads and writes under their field names.
     */
    private float testShowW;//测试使用
    private float testShowProtectTemp;//测试使用

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public int getIsPumpC() {
        return isPumpC;
    }

    public void setIsPumpC(int isPumpC) {
        this.isPumpC = isPumpC;
    }

    public int getOtherDeviceType() {
        return otherDeviceType;
    }

    public void setOtherDeviceType(int otherDeviceType) {
        this.otherDeviceType = otherDeviceType;
    }

    public boolean isShowTempUnit() {
        return showTempUnit;
    }

    public void setShowTempUnit(boolean showTempUnit) {
        this.showTempUnit = showTempUnit;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }


    public float getTestShowW() {
        return testShowW;
    }

    public void setTestShowW(float testShowW) {
        this.testShowW = testShowW;
    }

    public float getTestShowProtectTemp() {
        return testShowProtectTemp;
    }

    public void setTestShowProtectTemp(float testShowProtectTemp) {
        this.testShowProtectTemp = testShowProtectTemp;
    }

    public String getSectionTemp() {
        return sectionTemp;
    }

    public String getfUrl() {
        return fUrl;
    }

    public void setfUrl(String fUrl) {
        this.fUrl = fUrl;
    }

    public String getwUrl() {
        return wUrl;
    }

    public void setwUrl(String wUrl) {
        this.wUrl = wUrl;
    }

    public String getPumpUrl() {
        return pumpUrl;
    }

    public void setPumpUrl(String pumpUrl) {
        this.pumpUrl = pumpUrl;
    }

    public void setSectionTemp(String sectionTemp) {
        this.sectionTemp = sectionTemp;
    }

    public int getOtherDeviceKw() {
        return otherDeviceKw;
    }

    public void setOtherDeviceKw(int otherDeviceKw) {
        this.otherDeviceKw = otherDeviceKw;
    }

    public int getIsPlugDevPumpC() {
        return isPlugDevPumpC;
    }

    public void setIsPlugDevPumpC(int isPlugDevPumpC) {
        this.isPlugDevPumpC = isPlugDevPumpC;
    }

    public int getIsHeat() {
        return isHeat;
    }

    public int getIsLampRgb() {
        return isLampRgb;
    }

    public void setIsHeat(int isHeat) {
        this.isHeat = isHeat;
    }

    public void setIsLampRgb(int isLampRgb) {
        this.isLampRgb = isLampRgb;
    }

    public float getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(float setTemp) {
        this.setTemp = setTemp;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getElectric() {
        return electric;
    }

    public void setElectric(float electric) {
        this.electric = electric;
    }
}
