/*
 * Holds one status snapshot for the home screen: backlight on/off flag, battery, level, humidity
 * and temperature. Humidity and temperature are floats, so decimals survive, while the other three
 * are ints.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Query8218HomeBean {
    /**
     * The JSON key spells it "backlightOnoff", so the annotation is what binds it to this
     * differently cased field.
     */
    @SerializedName("backlightOnoff")
    private int backLightOnOff;
    @SerializedName("battery")
    private int battery;
    @SerializedName("level")
    private int level;
    @SerializedName("humidity")
    private float humidity;
    @SerializedName("temp")
    private float temp;

    public int getBackLightOnOff() {
        return backLightOnOff;
    }

    public int getBattery() {
        return battery;
    }

    public float getHumidity() {
        return humidity;
    }

    public int getLevel() {
        return level;
    }

    public float getTemp() {
        return temp;
    }

    public void setBackLightOnOff(int backLightOnOff) {
        this.backLightOnOff = backLightOnOff;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }
}
