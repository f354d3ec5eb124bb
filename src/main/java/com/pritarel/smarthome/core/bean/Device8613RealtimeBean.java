/*
 * Holds one realtime status snapshot parsed by Gson, with each field bound to a JSON key through
 * @SerializedName, so some Java names differ from the keys they read: isOpen fills workState, time
 * fills remainWorkTime and isWater fills waterState. Integer flags stay raw ints. isWork and
 * hasWater turn workState and waterState into booleans by testing for nonzero, while the other
 * flags are exposed only as ints. A key missing from the JSON leaves its int at 0 and its String
 * at null.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8613RealtimeBean {

    /**
     * battery
     * equipmentState
     * isOpen
     * time
     * waterQuality
     * isWater
     * isSensor
     * isUsb
     * kw
     * isTimeoutException
     * startTime
     * singleWorkTime
     * SensorUrl
     */

    @SerializedName("battery")
    private int battery;
    @SerializedName("equipmentState")
    private int equipmentState;
    /**
     * The JSON key here is isOpen, not workState. Renaming the Java field keeps parsing intact,
     * but editing the annotation string would leave workState at 0, because Gson skips keys it
     * cannot match.
     */
    @SerializedName("isOpen")
    private int workState;
    /**
     * Key time is read into this int under the name remainWorkTime, so searches for a time field
     * will not find it.
     */
    @SerializedName("time")
    private int remainWorkTime;
    @SerializedName("waterQuality")
    private int waterQuality;
    @SerializedName("isWater")
    private int waterState;
    @SerializedName("isSensor")
    private int isSensor;
    @SerializedName("isUsb")
    private int isUsb;
    @SerializedName("kw")
    private int kw;
    @SerializedName("isTimeoutException")
    private int isTimeoutException;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("singleWorkTime")
    private String singleWorkTime;
    /**
     * The capital S matches the key SensorUrl exactly; Gson matches keys case-sensitively, so a
     * lowercase sensorUrl in the JSON would leave this field null.
     */
    @SerializedName("SensorUrl")
    private String SensorUrl;

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public int getIsSensor() {
        return isSensor;
    }

    public void setIsSensor(int isSensor) {
        this.isSensor = isSensor;
    }

    public int getIsTimeoutException() {
        return isTimeoutException;
    }

    public void setIsTimeoutException(int isTimeoutException) {
        this.isTimeoutException = isTimeoutException;
    }

    public int getIsUsb() {
        return isUsb;
    }

    public void setIsUsb(int isUsb) {
        this.isUsb = isUsb;
    }

    /*
     * 是否在工作中
     * */
    public boolean isWork() {
        // Any nonzero workState counts as working, so 1 and 2 both give true; only 0 gives false,
        // and 0 is also the value when isOpen is absent.
        return workState!=0;
    }

    public int getKw() {
        return kw;
    }

    public void setKw(int kw) {
        this.kw = kw;
    }

    public int getRemainWorkTime() {
        return remainWorkTime;
    }

    public void setRemainWorkTime(int remainWorkTime) {
        this.remainWorkTime = remainWorkTime;
    }

    public String getSensorUrl() {
        return SensorUrl;
    }

    public void setSensorUrl(String SensorUrl) {
        this.SensorUrl = SensorUrl;
    }

    public String getSingleWorkTime() {
        return singleWorkTime;
    }

    public void setSingleWorkTime(String singleWorkTime) {
        this.singleWorkTime = singleWorkTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getWaterQuality() {
        return waterQuality;
    }

    public void setWaterQuality(int waterQuality) {
        this.waterQuality = waterQuality;
    }

    /*
     * 是否有水
     * */
    public boolean hasWater() {
        // Applies the same nonzero test to waterState: isWater 1 gives true, and 0 or a missing
        // key gives false. getWaterState still returns the raw int.
        return waterState!=0;
    }

    public int getWaterState() {
        return waterState;
    }

    public void setWaterState(int waterState) {
        this.waterState = waterState;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }
}
