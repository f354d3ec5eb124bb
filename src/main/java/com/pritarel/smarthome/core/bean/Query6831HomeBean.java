/*
 * Holds a summary mapped by Gson: an alarm count, battery, equipment state and a list of readings,
 * each a dataType, a time and an integer value. There is no logic; callers read the fields
 * directly through the getters.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query6831HomeBean {


    /**
     * The int fields default to 0 when their keys are absent, so a real 0 cannot be told apart
     * from a missing value.
     */
    @SerializedName("alarmNum")
    private int alarmNum;
    @SerializedName("battery")
    private int battery;
    @SerializedName("equipmentState")
    private int equipmentState;
    /**
     * This list is read from the JSON key "recordsList" and stays null if that key is absent.
     */
    @SerializedName("recordsList")
    private List<Records> recordsList;

    public int getAlarmNum() {
        return alarmNum;
    }

    public int getBattery() {
        return battery;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public List<Records> getRecordsList() {
        return recordsList;
    }

    public void setAlarmNum(int alarmNum) {
        this.alarmNum = alarmNum;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setRecordsList(List<Records> recordsList) {
        this.recordsList = recordsList;
    }

    public static class Records {
        @SerializedName("dataType")
        private int dataType;
        @SerializedName("time")
        private String time;
        /**
         * The value is an int here, while the alarm record beans keep it as a String. Gson fails
         * to parse a JSON value with a fraction, such as 12.5, into this field.
         */
        @SerializedName("value")
        private int value;

        public int getDataType() {
            return dataType;
        }

        public String getTime() {
            return time;
        }

        public int getValue() {
            return value;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
