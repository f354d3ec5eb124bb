/*
 * Holds one device status snapshot as a plain Gson-mapped object. Each field is filled from the
 * JSON key named in its @SerializedName, and the getters and setters only read and write those
 * fields, with no checks or conversions. The nested name objects reuse
 * Device8621HomeDataBean.PumpNameBean, so a change to that type changes how pumpName and
 * filterName parse here. A key missing from the JSON leaves its field at the Java default (0, 0.0
 * or null) or at the explicit 100 that a few fields are given.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, and that is what makes the
 * field initializers run before JSON values are applied. If a constructor with parameters were
 * added without a no-argument one, Gson would allocate the object without running them, and the
 * 100 defaults would read as 0.
 */
public class Device8686HomeDataBean {
    @SerializedName("pumpName")
    private Device8621HomeDataBean.PumpNameBean pumpName;
    @SerializedName("version")
    private String version;
    /**
     * Read as a double, while flow and the temperatures are floats. Gson narrows a JSON number to
     * the field's type, so a flow sent as 12.3456789 is stored with float precision.
     */
    @SerializedName("electric")
    private double electric;
    @SerializedName("flow")
    private float flow;
    /**
     * Kept as the raw string received, with no parsing into a number here. A JSON number sent for
     * this key is stored as its text.
     */
    @SerializedName("sectionTemp")
    private String sectionTemp;
    /**
     * The is*, mode and state fields are ints. A JSON value such as 1.5 or true for any of them
     * makes the whole parse fail with a JsonSyntaxException instead of being rounded or coerced.
     */
    @SerializedName("isSterilizerLamp")
    private int isSterilizerLamp;
    @SerializedName("setTemp")
    private float setTemp;
    @SerializedName("isFilter")
    private int isFilter;
    @SerializedName("lampMode")
    private int lampMode;
    @SerializedName("tempUnit")
    private int tempUnit;
    @SerializedName("temperature")
    private float temperature;
    @SerializedName("isLamp")
    private int isLamp;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("filterName")
    private Device8621HomeDataBean.PumpNameBean filterName;
    @SerializedName("modeFan")
    private int modeFan;
    @SerializedName("isFan")
    private int isFan;
    @SerializedName("accDisplay")
    private int accDisplay;
    @SerializedName("isHeater")
    private int isHeater;
    @SerializedName("period")
    private int period;
    @SerializedName("isPump")
    private int isPump;
    @SerializedName("changeWaterTime")
    private String changeWaterTime;
    @SerializedName("pumpKw")
    private int pumpKw=100;
    @SerializedName("filterKw")
    private int filterKw=100;
    @SerializedName("fanKw")
    private int fanKw=100;
    @SerializedName("isInterp24V")
    private int isInterp24V;
    @SerializedName("isAbnormal")
    private int isAbnormal =100;

    public int getAccDisplay() {
        return accDisplay;
    }

    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    public double getElectric() {
        return electric;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getFanKw() {
        return fanKw;
    }

    public int getFilterKw() {
        return filterKw;
    }

    /**
     * Returns the same nested object Gson created, not a copy, so changes made through it are seen
     * by every later caller of this getter.
     */
    public Device8621HomeDataBean.PumpNameBean getFilterName() {
        return filterName;
    }

    public float getFlow() {
        return flow;
    }

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public int getIsFan() {
        return isFan;
    }

    public int getIsFilter() {
        return isFilter;
    }

    public int getIsHeater() {
        return isHeater;
    }

    public int getIsInterp24V() {
        return isInterp24V;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public int getIsPump() {
        return isPump;
    }

    public int getIsSterilizerLamp() {
        return isSterilizerLamp;
    }

    public int getLampMode() {
        return lampMode;
    }

    public int getModeFan() {
        return modeFan;
    }

    public int getPeriod() {
        return period;
    }

    public int getPumpKw() {
        return pumpKw;
    }

    public Device8621HomeDataBean.PumpNameBean getPumpName() {
        return pumpName;
    }

    public String getSectionTemp() {
        return sectionTemp;
    }

    public float getSetTemp() {
        return setTemp;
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

    public void setAccDisplay(int accDisplay) {
        this.accDisplay = accDisplay;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public void setElectric(double electric) {
        this.electric = electric;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setFanKw(int fanKw) {
        this.fanKw = fanKw;
    }

    public void setFilterKw(int filterKw) {
        this.filterKw = filterKw;
    }

    /**
     * Stores the reference exactly as given, with no null check. After setFilterName(null),
     * getFilterName returns null.
     */
    public void setFilterName(Device8621HomeDataBean.PumpNameBean filterName) {
        this.filterName = filterName;
    }

    public void setFlow(float flow) {
        this.flow = flow;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public void setIsFan(int isFan) {
        this.isFan = isFan;
    }

    public void setIsFilter(int isFilter) {
        this.isFilter = isFilter;
    }

    public void setIsHeater(int isHeater) {
        this.isHeater = isHeater;
    }

    public void setIsInterp24V(int isInterp24V) {
        this.isInterp24V = isInterp24V;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setIsSterilizerLamp(int isSterilizerLamp) {
        this.isSterilizerLamp = isSterilizerLamp;
    }

    public void setLampMode(int lampMode) {
        this.lampMode = lampMode;
    }

    public void setModeFan(int modeFan) {
        this.modeFan = modeFan;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPumpKw(int pumpKw) {
        this.pumpKw = pumpKw;
    }

    /**
     * Like setFilterName, this keeps the caller's object, so later edits to it by the caller show
     * through getPumpName.
     */
    public void setPumpName(Device8621HomeDataBean.PumpNameBean pumpName) {
        this.pumpName = pumpName;
    }

    public void setSectionTemp(String sectionTemp) {
        this.sectionTemp = sectionTemp;
    }

    public void setSetTemp(float setTemp) {
        this.setTemp = setTemp;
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
