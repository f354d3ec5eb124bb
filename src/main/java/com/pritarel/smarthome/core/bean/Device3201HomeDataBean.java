/*
 * Holds the home-screen readings Gson parses for one device type. co2, pm25, humidity and
 * temperature are ints, and fan, power, type and equipment state are int codes. There is also a
 * remaining filter time and a url string. Every accessor is a plain copy, so a key absent from the
 * JSON leaves its int at 0 and the url null.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：3201的首页model
 */

public class Device3201HomeDataBean {
    /**
     * co2
     */
    @SerializedName("co2")
    private int co2;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("fan")
    private int fan;
    @SerializedName("humidity")
    private int humidity;
    @SerializedName("pm25")
    private int pm25;
    @SerializedName("power")
    private int power;
    /**
     * Readings are whole numbers, so a JSON value with a fractional part cannot be read into these
     * int fields.
     */
    @SerializedName("temperature")
    private int temperature;
    @SerializedName("type")
    private int type;
    @SerializedName("url")
    private String url;
    /**
     * filterTimeRemaining comes straight from the JSON int. This class applies no unit or lower
     * bound, so 0 and negative values pass through.
     */
    @SerializedName("filterTimeRemaining")
    private int filterTimeRemaining;

    public int getFilterTimeRemaining() {
        return filterTimeRemaining;
    }

    public void setFilterTimeRemaining(int filterTimeRemaining) {
        this.filterTimeRemaining = filterTimeRemaining;
    }

    public int getCo2() {
        return co2;
    }

    public void setCo2(int co2) {
        this.co2 = co2;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public int getFan() {
        return fan;
    }

    public void setFan(int fan) {
        this.fan = fan;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getPm25() {
        return pm25;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
