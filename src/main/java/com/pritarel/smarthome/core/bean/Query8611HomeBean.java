/*
 * Gson model for a device's status: battery, equipment state and humidity as ints, plus a name and
 * an image held as PicBean. Each int stays 0 and each object stays null when its JSON key is
 * absent, so this class cannot tell a 0 apart from a missing value.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Query8611HomeBean {

    @SerializedName("battery")
    private int battery;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private PicBean img;
    @SerializedName("humidity")
    private int humidity;

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public int getBattery() {
        return battery;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public PicBean getImg() {
        return img;
    }

    public void setImg(PicBean img) {
        this.img = img;
    }
}
