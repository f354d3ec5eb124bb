/*
 * Holds a device status snapshot with state and on flags, power as an int, and current and set
 * temperatures as Strings, behind plain getters and setters.
 */
package com.pritarel.smarthome.core.bean;

public class Device8653HomeDataBean {

    //设备状态
    private int equipmentState;
    //设备是否开启
    private int isOpen;
    //当前功率
    private int kw;
    //当前设置温度
    private String setTemperature;
    //当前温度
    private String temperature;
    private int type;

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsOpen() {
        return isOpen;
    }

    /**
     * kw is an int here, while Device8651HomeDataBean and Device8659HomeDataBean keep kw as a
     * String, so power from this bean carries no fractional part.
     */
    public int getKw() {
        return kw;
    }

    public String getSetTemperature() {
        return setTemperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getType() {
        return type;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setKw(int kw) {
        this.kw = kw;
    }

    public void setSetTemperature(String setTemperature) {
        this.setTemperature = setTemperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setType(int type) {
        this.type = type;
    }
}
