/*
 * Carries one status report mapped by Gson, with most fields bound to a fixed JSON key: state,
 * temperature and set point, heating, plug, lamp and pump flags, power values, a change-water time
 * and three URL strings. The accessors only read and write fields, so keys missing from the JSON
 * leave numbers at 0 and strings at null. Two float fields declared after the accessors have no
 * annotation and are matched by their field names instead.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8683WifiHomeDataBean {
    /**
     * Each annotation pins the JSON key, so a field can be renamed in Java without breaking
     * parsing, as long as the annotation value stays the same.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("tempUnit")
    private int tempUnit;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("period")
    private int period;
    /**
     * electric is a float while kw is an int, so fractional values survive only in electric; Gson
     * cannot read a fractional JSON number such as 1.5 into kw.
     */
    @SerializedName("electric")
    private float electric;
    @SerializedName("changeWaterTime")
    private String changeWaterTime;
    /**
     * temperature is a float here but a string in Device8683cHomeDataBean, so a value cannot be
     * copied between the two beans without converting it.
     */
    @SerializedName("temperature")
    private float temperature;

    @SerializedName("setTemp")
    private float setTemp; // 自动加热到设置温度

    @SerializedName("isHeating")
    private int isHeating;

    @SerializedName("isPlugDeviced")
    private int isPlugDeviced; // 1表示接通 2表示断开 3表示加热

    @SerializedName("isLamp")
    private int isLamp;
    @SerializedName("isPump")
    private int isPump;
    @SerializedName("lampMode")
    private int lampMode;
    /**
     * sectionTemp is kept as the raw string, and nothing in this class parses or validates it.
     */
    @SerializedName("sectionTemp")
    private String sectionTemp;
    @SerializedName("kw")
    private int kw;
    /**
     * The three URL fields have no access modifier, so classes in this package can read and write
     * them directly without going through getwUrl, getPumpUrl or getfUrl.
     */
    @SerializedName("wUrl")
    String wUrl;
    @SerializedName("pumpUrl")
    String pumpUrl;
    @SerializedName("fUrl")
    String fUrl;

    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    public float getElectric() {
        return electric;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsHeating() {
        return isHeating;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public int getIsPlugDeviced() {
        return isPlugDeviced;
    }

    public int getIsPump() {
        return isPump;
    }

    public int getKw() {
        return kw;
    }

    public int getLampMode() {
        return lampMode;
    }

    public int getPeriod() {
        return period;
    }

    public String getPumpUrl() {
        return pumpUrl;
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

    public float getTestShowProtectTemp() {
        return testShowProtectTemp;
    }

    public float getTestShowW() {
        return testShowW;
    }

    public int getType() {
        return type;
    }

    public String getfUrl() {
        return fUrl;
    }

    public String getwUrl() {
        return wUrl;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public void setElectric(float electric) {
        this.electric = electric;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsHeating(int isHeating) {
        this.isHeating = isHeating;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsPlugDeviced(int isPlugDeviced) {
        this.isPlugDeviced = isPlugDeviced;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setKw(int kw) {
        this.kw = kw;
    }

    public void setLampMode(int lampMode) {
        this.lampMode = lampMode;
    }

    public void setPeriod(int period) {
        this.period = period;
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

    public void setTestShowProtectTemp(float testShowProtectTemp) {
        this.testShowProtectTemp = testShowProtectTemp;
    }

    public void setTestShowW(float testShowW) {
        this.testShowW = testShowW;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setfUrl(String fUrl) {
        this.fUrl = fUrl;
    }

    public void setwUrl(String wUrl) {
        this.wUrl = wUrl;
    }

    /**
     * These two fields have no annotation, so under Gson's default naming they are matched by
     * their declared names, and renaming either one changes the JSON key it reads and writes.
     */
    private float testShowW;
    private float testShowProtectTemp;
}
