/*
 * Holds one device's most recent settings as plain string fields with getters and setters, and
 * extends BaseVo. The class does no parsing, validation or defaulting. A caller that needs a
 * number or a flag from humidValue, lowVoltageValue, pm25Value or the is-prefixed fields must
 * convert the string itself and deal with null.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

public class MostRecently6150SettingsBean extends BaseVo {
    private String humidValue;
    private String id;
    /**
     * Flag-like values such as isAnion, isHumid and isLowVoltage are kept as strings, not
     * booleans, so any on/off test is a string comparison made by the caller.
     */
    private String isAnion;
    private String isHumid;
    private String isLowVoltage;
    private String lowVoltageValue;
    private String pm25Value;

    public String getHumidValue() {
        return this.humidValue;
    }

    public String getId() {
        return this.id;
    }

    public String getIsAnion() {
        return this.isAnion;
    }

    public String getIsHumid() {
        return this.isHumid;
    }

    public String getIsLowVoltage() {
        return this.isLowVoltage;
    }

    public String getLowVoltageValue() {
        return this.lowVoltageValue;
    }

    public String getPm25Value() {
        return this.pm25Value;
    }

    public void setHumidValue(String humidValue) {
        this.humidValue = humidValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAnion(String isAnion) {
        this.isAnion = isAnion;
    }

    public void setIsHumid(String isHumid) {
        this.isHumid = isHumid;
    }

    public void setIsLowVoltage(String isLowVoltage) {
        this.isLowVoltage = isLowVoltage;
    }

    public void setLowVoltageValue(String lowVoltageValue) {
        this.lowVoltageValue = lowVoltageValue;
    }

    public void setPm25Value(String pm25Value) {
        this.pm25Value = pm25Value;
    }
}
