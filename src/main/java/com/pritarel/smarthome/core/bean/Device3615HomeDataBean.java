/*
 * Carries one status snapshot for another device type, filled by Gson from a JSON object under the
 * six keys given in @SerializedName and read through getters and setters that neither validate nor
 * convert. Five values are int codes and time is kept as the raw JSON string; an absent key leaves
 * its int at 0 and time at null.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device3615HomeDataBean {
    @SerializedName("alarmNumber")
    private int alarmNumber;
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("isAlarm")
    private int isAlarm;
    @SerializedName("isError")
    private int isError;
    @SerializedName("number")
    private int number;
    /**
     * time is not parsed here; its format is whatever the JSON carries.
     */
    @SerializedName("time")
    private String time;

    public int getAlarmNumber() {
        return alarmNumber;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsAlarm() {
        return isAlarm;
    }

    public int getIsError() {
        return isError;
    }

    public int getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public void setAlarmNumber(int alarmNumber) {
        this.alarmNumber = alarmNumber;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsAlarm(int isAlarm) {
        this.isAlarm = isAlarm;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
