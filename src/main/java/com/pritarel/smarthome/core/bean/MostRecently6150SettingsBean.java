/*
 * Carries one device's saved settings: an id, three flags and three setting values, all stored as
 * Strings with plain getters and setters and no validation.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class MostRecently6150SettingsBean extends BaseVo {

    private String id;

    /**
     * The flags are Strings rather than booleans, so whatever text arrives is kept unchanged. By
     * name, isHumid and isLowVoltage pair with humidValue and lowVoltageValue, while isAnion has
     * no value field of its own.
     */
    private String isAnion;
    private String isHumid;
    private String isLowVoltage;
    private String pm25Value;//    PM2.5设置数据接口
    private String humidValue;//    湿度设置数据接口
    private String lowVoltageValue;//    低电压设置数据接口

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAnion() {
        return isAnion;
    }

    public void setIsAnion(String isAnion) {
        this.isAnion = isAnion;
    }

    public String getIsHumid() {
        return isHumid;
    }

    public void setIsHumid(String isHumid) {
        this.isHumid = isHumid;
    }

    public String getIsLowVoltage() {
        return isLowVoltage;
    }

    public void setIsLowVoltage(String isLowVoltage) {
        this.isLowVoltage = isLowVoltage;
    }

    public String getPm25Value() {
        return pm25Value;
    }

    public void setPm25Value(String pm25Value) {
        this.pm25Value = pm25Value;
    }

    public String getHumidValue() {
        return humidValue;
    }

    public void setHumidValue(String humidValue) {
        this.humidValue = humidValue;
    }

    public String getLowVoltageValue() {
        return lowVoltageValue;
    }

    public void setLowVoltageValue(String lowVoltageValue) {
        this.lowVoltageValue = lowVoltageValue;
    }
}
