/*
 * Settings model with an int open flag and humidity alarm fields kept as strings; no field carries
 * @SerializedName, so Gson keys follow the field names.
 */
package com.pritarel.smarthome.core.bean;

public class Query8611SettingBean {

    private int isOpen;
    private String isHumAlarm;
    private String name;
    /**
     * humAlarmValue and underHumAlarmValue are strings, so callers have to parse them before any
     * numeric comparison, and a null or non-numeric value fails at that parse.
     */
    private String humAlarmValue;
    private String underHumAlarmValue;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsHumAlarm() {
        return isHumAlarm;
    }

    public void setIsHumAlarm(String isHumAlarm) {
        this.isHumAlarm = isHumAlarm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHumAlarmValue() {
        return humAlarmValue;
    }

    public void setHumAlarmValue(String humAlarmValue) {
        this.humAlarmValue = humAlarmValue;
    }

    public String getUnderHumAlarmValue() {
        return underHumAlarmValue;
    }

    public void setUnderHumAlarmValue(String underHumAlarmValue) {
        this.underHumAlarmValue = underHumAlarmValue;
    }
}
