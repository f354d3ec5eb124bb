/*
 * Holds another device's status as Gson-mapped fields, with the pump name reusing
 * Device8621HomeDataBean.PumpNameBean. Annotated fields read the named key. The unannotated ones
 * (temperature, period, changeWaterTime, tempUnit and the four declared at the end) read the key
 * equal to the field name under Gson's default naming. Accessors only copy values in and out.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8689HomeDataBean {
    @SerializedName("pumpCName")
    private Device8621HomeDataBean.PumpNameBean pumpCName;
    @SerializedName("isMaterialRemind")
    private int isMaterialRemind;
    @SerializedName("isMaterial")
    private int isMaterial;
    /**
     * Has no annotation, so it is read from the key temperature as a float. A quoted numeric
     * string is accepted, but non-numeric text makes the parse fail.
     */
    private float temperature;
    @SerializedName("isCPump")
    private int isCPump;
    @SerializedName("lampMode")
    private int lampMode;
    @SerializedName("pumpKw")
    private int pumpKw=100;
    private int period;
    private String changeWaterTime;
    @SerializedName("isPump")
    private int isPump;
    @SerializedName("pumpCKw")
    private int pumpCKw=100;
    private int tempUnit;
    @SerializedName("accDisplay")
    private int accDisplay;


    public int getAccDisplay() {
        return accDisplay;
    }

    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    public int getIsCPump() {
        return isCPump;
    }

    /**
     * isLampRgb and isPlugDevPumpC are declared near the end of the class. Java allows these
     * accessors to use them before their declaration.
     */
    public int getIsLampRgb() {
        return isLampRgb;
    }

    public int getIsMaterial() {
        return isMaterial;
    }

    public int getIsMaterialRemind() {
        return isMaterialRemind;
    }

    public int getIsPlugDevPumpC() {
        return isPlugDevPumpC;
    }

    public int getIsPump() {
        return isPump;
    }

    public int getLampMode() {
        return lampMode;
    }

    public int getPeriod() {
        return period;
    }

    public int getPumpCKw() {
        return pumpCKw;
    }

    public Device8621HomeDataBean.PumpNameBean getPumpCName() {
        return pumpCName;
    }

    public int getPumpKw() {
        return pumpKw;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setAccDisplay(int accDisplay) {
        this.accDisplay = accDisplay;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public void setIsCPump(int isCPump) {
        this.isCPump = isCPump;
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

    public void setIsPlugDevPumpC(int isPlugDevPumpC) {
        this.isPlugDevPumpC = isPlugDevPumpC;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setLampMode(int lampMode) {
        this.lampMode = lampMode;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPumpCKw(int pumpCKw) {
        this.pumpCKw = pumpCKw;
    }

    public void setPumpCName(Device8621HomeDataBean.PumpNameBean pumpCName) {
        this.pumpCName = pumpCName;
    }

    public void setPumpKw(int pumpKw) {
        this.pumpKw = pumpKw;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }


    /**
     * These are plain float fields with no annotation. Gson fills them from the keys testShowW and
     * testShowProtectTemp when a payload carries them and leaves them at 0 otherwise.
     */
    private float testShowW;
    private float testShowProtectTemp;
    /**
     * Defaults to 0 like isLampRgb. Its getter and setter sit with the other accessors above.
     */
    private int isPlugDevPumpC;
    private int isLampRgb;

    public float getTestShowProtectTemp() {
        return testShowProtectTemp;
    }

    public float getTestShowW() {
        return testShowW;
    }

    public void setTestShowProtectTemp(float testShowProtectTemp) {
        this.testShowProtectTemp = testShowProtectTemp;
    }

    public void setTestShowW(float testShowW) {
        this.testShowW = testShowW;
    }
}
