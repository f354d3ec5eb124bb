/*
 * Carries a device's live home-screen status: on/off flags, set and current temperature, power,
 * pump and filter names, and timing values, each with a getter and setter and no logic between
 * them. Gson maps each field from the JSON key named in its @SerializedName. The class has only
 * the implicit no-argument constructor, so Gson runs the field initializers. A key missing from
 * the JSON therefore leaves its field at the initializer value: 100 for four fields and the Java
 * default for the rest.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8689wHomeDataBean {
    @SerializedName("equipmentState")
    private int equipmentState;    // 设备启动状态
    @SerializedName("setTemp")
    private float setTemp;//设定温度
    @SerializedName("temperature")
    private float temperature; //当前温度
    /**
     * A double, unlike the float temperatures and flow; the getter returns it unchanged, with no
     * unit conversion.
     */
    @SerializedName("electric")
    private double electric;   //当前电量   W
    /**
     * pumpName and filterName share the PumpNameBean type from Device8621HomeDataBean and stay
     * null when their keys are absent.
     */
    @SerializedName("pumpName")
    private Device8621HomeDataBean.PumpNameBean pumpName;
    @SerializedName("version")
    private String version;//设备版本号
    @SerializedName("period")
    private int period;  //机器制冷周期    min
    @SerializedName("isPump")
    private int isPump;  //制冷机状态
    @SerializedName("isLamp")
    private int isLamp;  //led灯当前状态
    @SerializedName("lampMode")
    private int lampMode;      // 灯模式
    @SerializedName("isSterilizerLamp")
    private int isSterilizerLamp;   //紫外线灯 0关闭，1打开
    @SerializedName("changeWaterTime")
    private String changeWaterTime;//需要更换滤毛棉时间
    @SerializedName("filterName")
    private Device8621HomeDataBean.PumpNameBean filterName;   //滤毛棉型号名称
    @SerializedName("modeFan")
    private int modeFan;//风扇模式
    /**
     * Kept as the raw string. Nothing here splits it, so a caller reading the bounds of e.g.
     * "23,27" must parse it and handle null or a missing comma itself.
     */
    @SerializedName("sectionTemp")
    private String sectionTemp;//温度控制区间值  如 "23,27"
    /**
     * The initializer 100 survives when the JSON omits the key, which lets callers tell an absent
     * value from the 0, 1 and 255 listed beside it. isFan and isFilter have no initializer, so
     * they read 0 when absent, the same as off.
     */
    @SerializedName("isAbnormal")
    private int isAbnormal = 100;//异常告警 0:关，1:开，255：后台不存在该数据
    @SerializedName("isFan")
    private int isFan;//风扇状态 0:关，1:开，255：后台不存在该数据
    @SerializedName("isFilter")
    private int isFilter;//滤毛棉状态 0:关，1:开，255：后台不存在该数据
    /**
     * pumpKw, filterKw and fanKw also start at 100, so each keeps 100 if its key is missing and
     * otherwise takes the JSON value.
     */
    @SerializedName("pumpKw")
    private int pumpKw = 100;
    @SerializedName("filterKw")
    private int filterKw = 100;
    @SerializedName("fanKw")
    private int fanKw = 100;
    /**
     * A float with no initializer, so a missing key reads as 0.0.
     */
    @SerializedName("flow")
    private float flow;
    @SerializedName("isInterp24V")
    private int isInterp24V;  //plug24v是否插上 1插上 0 未插上
    /**
     * Same key name as the accDisplay setting in Device8689SettingsBean; the two are separate
     * fields and nothing here keeps them in step.
     */
    @SerializedName("accDisplay")
    private int accDisplay;

    public int getAccDisplay() {
        return accDisplay;
    }

    public void setAccDisplay(int accDisplay) {
        this.accDisplay = accDisplay;
    }

    public int getIsInterp24V() {
        return isInterp24V;
    }

    public void setIsInterp24V(int isInterp24V) {
        this.isInterp24V = isInterp24V;
    }

    public float getFlow() {
        return flow;
    }

    public void setFlow(float flow) {
        this.flow = flow;
    }

    public int getFilterKw() {
        return filterKw;
    }

    public void setFilterKw(int filterKw) {
        this.filterKw = filterKw;
    }

    public int getFanKw() {
        return fanKw;
    }

    public void setFanKw(int fanKw) {
        this.fanKw = fanKw;
    }

    public int getPumpKw() {
        return pumpKw;
    }

    public void setPumpKw(int pumpKw) {
        this.pumpKw = pumpKw;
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

    public double getElectric() {
        return electric;
    }

    public void setElectric(double electric) {
        this.electric = electric;
    }

    public Device8621HomeDataBean.PumpNameBean getPumpName() {
        return pumpName;
    }

    public void setPumpName(Device8621HomeDataBean.PumpNameBean pumpName) {
        this.pumpName = pumpName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getIsPump() {
        return isPump;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public int getLampMode() {
        return lampMode;
    }

    public void setLampMode(int lampMode) {
        this.lampMode = lampMode;
    }

    public int getIsSterilizerLamp() {
        return isSterilizerLamp;
    }

    public void setIsSterilizerLamp(int isSterilizerLamp) {
        this.isSterilizerLamp = isSterilizerLamp;
    }

    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public Device8621HomeDataBean.PumpNameBean getFilterName() {
        return filterName;
    }

    public void setFilterName(Device8621HomeDataBean.PumpNameBean filterName) {
        this.filterName = filterName;
    }

    public int getModeFan() {
        return modeFan;
    }

    public void setModeFan(int modeFan) {
        this.modeFan = modeFan;
    }


    public String getSectionTemp() {
        return sectionTemp;
    }

    public void setSectionTemp(String sectionTemp) {
        this.sectionTemp = sectionTemp;
    }

    /**
     * Returns 100 until a value is set or deserialized, because of the initializer above.
     */
    public int getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public int getIsFan() {
        return isFan;
    }

    public void setIsFan(int isFan) {
        this.isFan = isFan;
    }

    public int getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(int isFilter) {
        this.isFilter = isFilter;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }
}
