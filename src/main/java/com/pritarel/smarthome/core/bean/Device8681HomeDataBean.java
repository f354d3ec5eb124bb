/*
 * Carries one status snapshot of a device as flat fields, filled by Gson from JSON whose keys
 * match the @SerializedName values and read back through getters. Each field has a plain getter
 * and setter with no checks or conversion, so values are whatever the JSON or a caller supplied.
 * Keys absent from the JSON leave Java defaults: 0 for numbers and null for Strings and pumpSName.
 * The exception is the two pump power fields, which start at 100.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8681HomeDataBean {

    /**
     * Each annotation value equals its field name, so renaming a Java field does not change the
     * JSON key it binds to.
     */
    @SerializedName(value = "changeWaterTime")
    private String changeWaterTime;
    @SerializedName(value = "cleanliness")
    private int cleanliness;
    @SerializedName(value = "electric")
    private double electric;
    @SerializedName(value = "equipmentState")
    private int equipmentState;
    @SerializedName(value = "heaterUrl")
    private String heaterUrl;
    /**
     * The is-prefixed fields are stored as ints rather than booleans, so a JSON true/false would
     * not map to them and callers work with the raw number.
     */
    @SerializedName(value = "isCPump")
    private int isCPump;
    @SerializedName(value = "isHeater")
    private int isHeater;
    @SerializedName(value = "isHydro")
    private int isHydro;
    @SerializedName(value = "isLamp")
    private int isLamp;
    @SerializedName(value = "isLampRgb")
    private int isLampRgb;
    @SerializedName(value = "isMaterial")
    private int isMaterial;
    @SerializedName(value = "isMaterialRemind")
    private int isMaterialRemind;
    @SerializedName(value = "isPlugDeviced")
    private int isPlugDeviced;
    @SerializedName(value = "isPump")
    private int isPump;
    @SerializedName(value = "isSPump")
    private int isSPump;
    @SerializedName(value = "lampMode")
    private int lampMode;
    @SerializedName(value = "period")
    private int period;
    /**
     * Gson builds this object through the implicit no-arg constructor, so this initialiser runs
     * and a response without the key still yields 100 rather than 0. A key present in the JSON
     * overwrites it.
     */
    @SerializedName(value = "pumpKw")
    private int pumpKw = 100;
    /**
     * Same default of 100 as pumpKw, for the same reason.
     */
    @SerializedName(value = "pumpSKw")
    private int pumpSKw = 100;
    /**
     * Typed with a nested class of Device8621HomeDataBean, so this bean depends on that class, and
     * Gson parses the pumpSName object using that class's mappings. The field is null when the key
     * is missing.
     */
    @SerializedName(value = "pumpSName")
    private Device8621HomeDataBean.PumpNameBean pumpSName;
    @SerializedName(value = "pumpUrl")
    private String pumpUrl;
    /**
     * Kept as raw text, since nothing in this class splits or parses it.
     */
    @SerializedName(value = "sectionTemp")
    private String sectionTemp;
    /**
     * setTemp and temperature are floats, and tempUnit is a separate int read alongside them. This
     * class performs no unit conversion.
     */
    @SerializedName(value = "setTemp")
    private float setTemp;
    @SerializedName(value = "tempUnit")
    private int tempUnit;
    @SerializedName(value = "temperature")
    private float temperature;
    @SerializedName(value = "version")
    private String version;

    public String getChangeWaterTime() {
        return this.changeWaterTime;
    }

    public int getCleanliness() {
        return this.cleanliness;
    }

    public double getElectric() {
        return this.electric;
    }

    public int getEquipmentState() {
        return this.equipmentState;
    }

    public String getHeaterUrl() {
        return this.heaterUrl;
    }

    public int getIsCPump() {
        return this.isCPump;
    }

    public int getIsHeater() {
        return this.isHeater;
    }

    public int getIsHydro() {
        return this.isHydro;
    }

    public int getIsLamp() {
        return this.isLamp;
    }

    public int getIsLampRgb() {
        return this.isLampRgb;
    }

    public int getIsMaterial() {
        return this.isMaterial;
    }

    public int getIsMaterialRemind() {
        return this.isMaterialRemind;
    }

    public int getIsPlugDeviced() {
        return this.isPlugDeviced;
    }

    public int getIsPump() {
        return this.isPump;
    }

    public int getIsSPump() {
        return this.isSPump;
    }

    public int getLampMode() {
        return this.lampMode;
    }

    public int getPeriod() {
        return this.period;
    }

    public int getPumpKw() {
        return this.pumpKw;
    }

    public int getPumpSKw() {
        return this.pumpSKw;
    }

    /**
     * Returns the stored reference, so callers must allow for null when the JSON had no pumpSName.
     */
    public Device8621HomeDataBean.PumpNameBean getPumpSName() {
        return this.pumpSName;
    }

    public String getPumpUrl() {
        return this.pumpUrl;
    }

    public String getSectionTemp() {
        return this.sectionTemp;
    }

    public float getSetTemp() {
        return this.setTemp;
    }

    public int getTempUnit() {
        return this.tempUnit;
    }

    public float getTemperature() {
        return this.temperature;
    }

    public String getVersion() {
        return this.version;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public void setCleanliness(int cleanliness) {
        this.cleanliness = cleanliness;
    }

    public void setElectric(double electric) {
        this.electric = electric;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setHeaterUrl(String heaterUrl) {
        this.heaterUrl = heaterUrl;
    }

    public void setIsCPump(int isCPump) {
        this.isCPump = isCPump;
    }

    public void setIsHeater(int isHeater) {
        this.isHeater = isHeater;
    }

    public void setIsHydro(int isHydro) {
        this.isHydro = isHydro;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsLampRgb(int isLampRgb) {
        this.isLampRgb = isLampRgb;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    public void setIsMaterialRemind(int isMaterialRemind) {
        this.isMaterialRemind = isMaterialRemind;
    }

    public void setIsPlugDeviced(int isPlugDeviced) {
        this.isPlugDeviced = isPlugDeviced;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setIsSPump(int isSPump) {
        this.isSPump = isSPump;
    }

    public void setLampMode(int lampMode) {
        this.lampMode = lampMode;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Replaces the default of 100 with any value, including 0 or negatives, because no range is
     * checked.
     */
    public void setPumpKw(int pumpKw) {
        this.pumpKw = pumpKw;
    }

    public void setPumpSKw(int pumpSKw) {
        this.pumpSKw = pumpSKw;
    }

    /**
     * Stores the given object by reference, so later changes to it show through getPumpSName.
     */
    public void setPumpSName(Device8621HomeDataBean.PumpNameBean pumpNameBean) {
        this.pumpSName = pumpNameBean;
    }

    public void setPumpUrl(String pumpUrl) {
        this.pumpUrl = pumpUrl;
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
