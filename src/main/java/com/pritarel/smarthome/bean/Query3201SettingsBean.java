/*
 * Maps the settings JSON of one device into a top-level bean and two nested groups. The top level
 * holds the id, name, lamp value, an on/off value and a list of AppointmentTiming2Bean timing
 * entries. PushBean groups alarm thresholds and their enable flags for temperature, humidity,
 * PM2.5 and CO2, and SelfStartingBean groups PM2.5 and CO2 thresholds with their fan and open
 * values. Every field is bound through a SerializedName key, and several Java names differ from
 * their keys, so renaming a field is safe but editing an annotation changes which JSON value it
 * reads.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query3201SettingsBean {
    /**
     * JSON key "id" fills deviceId and "name" fills deviceName; both are strings, null when
     * absent.
     */
    @SerializedName("id")
    private String deviceId;
    /**
     * Key "lamp" is read as an int, so a missing key leaves 0.
     */
    @SerializedName("lamp")
    private int deviceLamp;
    @SerializedName("name")
    private String deviceName;
    /**
     * Key "push" must be a JSON object; Gson builds a PushBean from it, and the field stays null
     * when the key is absent, so callers must check before reading thresholds.
     */
    @SerializedName("push")
    private PushBean pushBean;
    /**
     * Key "isOpen" fills a field named reverseSwitch; searching the code for isOpen will not find
     * this field.
     */
    @SerializedName("isOpen")
    private int reverseSwitch;
    /**
     * Key "selfStarting" must be a JSON object; like pushBean, this field is null when the key is
     * missing.
     */
    @SerializedName("selfStarting")
    private SelfStartingBean selfStarting;
    /**
     * The key is spelled "sely" and must stay so to match the JSON; the field name timingList is
     * free to change.
     */
    @SerializedName("sely")
    private List<AppointmentTiming2Bean> timingList;

    public String getDeviceId() {
        return this.deviceId;
    }

    public int getDeviceLamp() {
        return this.deviceLamp;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public PushBean getPushBean() {
        return this.pushBean;
    }

    public int getReverseSwitch() {
        return this.reverseSwitch;
    }

    public SelfStartingBean getSelfStarting() {
        return this.selfStarting;
    }

    public List<AppointmentTiming2Bean> getTimingList() {
        return this.timingList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLamp(int deviceLamp) {
        this.deviceLamp = deviceLamp;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPushBean(PushBean pushBean) {
        this.pushBean = pushBean;
    }

    public void setReverseSwitch(int reverseSwitch) {
        this.reverseSwitch = reverseSwitch;
    }

    public void setSelfStarting(SelfStartingBean selfStarting) {
        this.selfStarting = selfStarting;
    }

    public void setTimingList(List<AppointmentTiming2Bean> timingList) {
        this.timingList = timingList;
    }

    /**
     * Holds alarm settings in pairs: for each of temperature, humidity, PM2.5 and CO2 there is a
     * high and a low threshold, and an is-prefixed int beside each threshold. All sixteen fields
     * are ints, so any one missing from the JSON reads as 0.
     */
    public static class PushBean {
        /**
         * The high and low threshold fields for each measure are independent; no code here checks
         * that a low value stays under its high value.
         */
        @SerializedName("highCo2AlarmValue")
        private int highCo2AlarmValue;
        @SerializedName("highHumAlarmValue")
        private int highHumAlarmValue;
        @SerializedName("highPm25AlarmValue")
        private int highPm25AlarmValue;
        @SerializedName("highTemAlarmValue")
        private int highTemAlarmValue;
        /**
         * The is-prefixed fields are ints, not booleans, so Gson expects JSON numbers for them; a
         * JSON true or false would not convert.
         */
        @SerializedName("isHighCo2Alarm")
        private int isHighCo2Alarm;
        @SerializedName("isHighHumAlarm")
        private int isHighHumAlarm;
        @SerializedName("isHighPm25Alarm")
        private int isHighPm25Alarm;
        @SerializedName("isHighTemAlarm")
        private int isHighTemAlarm;
        @SerializedName("isLowCo2Alarm")
        private int isLowCo2Alarm;
        @SerializedName("isLowHumAlarm")
        private int isLowHumAlarm;
        @SerializedName("isLowPm25Alarm")
        private int isLowPm25Alarm;
        @SerializedName("isLowTemAlarm")
        private int isLowTemAlarm;
        @SerializedName("lowCo2AlarmValue")
        private int lowCo2AlarmValue;
        @SerializedName("lowHumAlarmValue")
        private int lowHumAlarmValue;
        @SerializedName("lowPm25AlarmValue")
        private int lowPm25AlarmValue;
        @SerializedName("lowTemAlarmValue")
        private int lowTemAlarmValue;

        public int getHighCo2AlarmValue() {
            return this.highCo2AlarmValue;
        }

        public int getHighHumAlarmValue() {
            return this.highHumAlarmValue;
        }

        public int getHighPm25AlarmValue() {
            return this.highPm25AlarmValue;
        }

        public int getHighTemAlarmValue() {
            return this.highTemAlarmValue;
        }

        public int getIsHighCo2Alarm() {
            return this.isHighCo2Alarm;
        }

        public int getIsHighHumAlarm() {
            return this.isHighHumAlarm;
        }

        public int getIsHighPm25Alarm() {
            return this.isHighPm25Alarm;
        }

        public int getIsHighTemAlarm() {
            return this.isHighTemAlarm;
        }

        public int getIsLowCo2Alarm() {
            return this.isLowCo2Alarm;
        }

        public int getIsLowHumAlarm() {
            return this.isLowHumAlarm;
        }

        public int getIsLowPm25Alarm() {
            return this.isLowPm25Alarm;
        }

        public int getIsLowTemAlarm() {
            return this.isLowTemAlarm;
        }

        public int getLowCo2AlarmValue() {
            return this.lowCo2AlarmValue;
        }

        public int getLowHumAlarmValue() {
            return this.lowHumAlarmValue;
        }

        public int getLowPm25AlarmValue() {
            return this.lowPm25AlarmValue;
        }

        public int getLowTemAlarmValue() {
            return this.lowTemAlarmValue;
        }

        public void setHighCo2AlarmValue(int highCo2AlarmValue) {
            this.highCo2AlarmValue = highCo2AlarmValue;
        }

        public void setHighHumAlarmValue(int highHumAlarmValue) {
            this.highHumAlarmValue = highHumAlarmValue;
        }

        public void setHighPm25AlarmValue(int highPm25AlarmValue) {
            this.highPm25AlarmValue = highPm25AlarmValue;
        }

        public void setHighTemAlarmValue(int highTemAlarmValue) {
            this.highTemAlarmValue = highTemAlarmValue;
        }

        public void setIsHighCo2Alarm(int isHighCo2Alarm) {
            this.isHighCo2Alarm = isHighCo2Alarm;
        }

        public void setIsHighHumAlarm(int isHighHumAlarm) {
            this.isHighHumAlarm = isHighHumAlarm;
        }

        public void setIsHighPm25Alarm(int isHighPm25Alarm) {
            this.isHighPm25Alarm = isHighPm25Alarm;
        }

        public void setIsHighTemAlarm(int isHighTemAlarm) {
            this.isHighTemAlarm = isHighTemAlarm;
        }

        public void setIsLowCo2Alarm(int isLowCo2Alarm) {
            this.isLowCo2Alarm = isLowCo2Alarm;
        }

        public void setIsLowHumAlarm(int isLowHumAlarm) {
            this.isLowHumAlarm = isLowHumAlarm;
        }

        public void setIsLowPm25Alarm(int isLowPm25Alarm) {
            this.isLowPm25Alarm = isLowPm25Alarm;
        }

        public void setIsLowTemAlarm(int isLowTemAlarm) {
            this.isLowTemAlarm = isLowTemAlarm;
        }

        public void setLowCo2AlarmValue(int lowCo2AlarmValue) {
            this.lowCo2AlarmValue = lowCo2AlarmValue;
        }

        public void setLowHumAlarmValue(int lowHumAlarmValue) {
            this.lowHumAlarmValue = lowHumAlarmValue;
        }

        public void setLowPm25AlarmValue(int lowPm25AlarmValue) {
            this.lowPm25AlarmValue = lowPm25AlarmValue;
        }

        public void setLowTemAlarmValue(int lowTemAlarmValue) {
            this.lowTemAlarmValue = lowTemAlarmValue;
        }

        @Override
        public String toString() {
            // Threshold values are wrapped in single quotes although they are ints; flags are not
            // quoted.
            return "PushBean{isHighTemAlarm=" + this.isHighTemAlarm + ", isLowTemAlarm=" + this.isLowTemAlarm + ", " + "highTemAlarmValue='" + this.highTemAlarmValue + "', lowTemAlarmValue='" + this.lowTemAlarmValue + "', isHighHumAlarm=" + this.isHighHumAlarm + ", isLowHumAlarm=" + this.isLowHumAlarm + ", " + "highHumAlarmValue='" + this.highHumAlarmValue + "', lowHumAlarmValue='" + this.lowHumAlarmValue + "', isHighPm25Alarm=" + this.isHighPm25Alarm + ", isLowPm25Alarm=" + this.isLowPm25Alarm + ", " + "highPm25AlarmValue='" + this.highPm25AlarmValue + "', lowPm25AlarmValue='" + this.lowPm25AlarmValue + "', isHighCo2Alarm=" + this.isHighCo2Alarm + ", isLowCo2Alarm=" + this.isLowCo2Alarm + ", " + "highCo2AlarmValue='" + this.highCo2AlarmValue + "', lowCo2AlarmValue='" + this.lowCo2AlarmValue + "'}";
        }
    }

    /**
     * Holds self-start settings for CO2 and PM2.5: an open value, a fan value and an upper and
     * lower threshold for each. Its JSON keys say "under" rather than "low" for the lower bound.
     */
    public static class SelfStartingBean {
        @SerializedName("co2Fan")
        private int co2Fan;
        @SerializedName("co2IsOpen")
        private int co2IsOpen;
        /**
         * Shares the key name highCo2AlarmValue with PushBean, but the two are separate fields in
         * separate objects, each filled from its own JSON object.
         */
        @SerializedName("highCo2AlarmValue")
        private int highCo2AlarmValue;
        @SerializedName("highPm25AlarmValue")
        private int highPm25AlarmValue;
        /**
         * Like co2Fan, pm25Fan is a plain int passed through unchanged; this class assigns it no
         * range.
         */
        @SerializedName("pm25Fan")
        private int pm25Fan;
        @SerializedName("pm25IsOpen")
        private int pm25IsOpen;
        /**
         * The lower bounds come from "underCo2AlarmValue" and "underPm25AlarmValue", so code that
         * copies PushBean's low-prefixed keys would not match these.
         */
        @SerializedName("underCo2AlarmValue")
        private int underCo2AlarmValue;
        @SerializedName("underPm25AlarmValue")
        private int underPm25AlarmValue;

        public int getCo2Fan() {
            return this.co2Fan;
        }

        public int getCo2IsOpen() {
            return this.co2IsOpen;
        }

        public int getHighCo2AlarmValue() {
            return this.highCo2AlarmValue;
        }

        public int getHighPm25AlarmValue() {
            return this.highPm25AlarmValue;
        }

        public int getPm25Fan() {
            return this.pm25Fan;
        }

        public int getPm25IsOpen() {
            return this.pm25IsOpen;
        }

        public int getUnderCo2AlarmValue() {
            return this.underCo2AlarmValue;
        }

        public int getUnderPm25AlarmValue() {
            return this.underPm25AlarmValue;
        }

        public void setCo2Fan(int co2Fan) {
            this.co2Fan = co2Fan;
        }

        public void setCo2IsOpen(int co2IsOpen) {
            this.co2IsOpen = co2IsOpen;
        }

        public void setHighCo2AlarmValue(int highCo2AlarmValue) {
            this.highCo2AlarmValue = highCo2AlarmValue;
        }

        public void setHighPm25AlarmValue(int highPm25AlarmValue) {
            this.highPm25AlarmValue = highPm25AlarmValue;
        }

        public void setPm25Fan(int pm25Fan) {
            this.pm25Fan = pm25Fan;
        }

        public void setPm25IsOpen(int pm25IsOpen) {
            this.pm25IsOpen = pm25IsOpen;
        }

        public void setUnderCo2AlarmValue(int underCo2AlarmValue) {
            this.underCo2AlarmValue = underCo2AlarmValue;
        }

        public void setUnderPm25AlarmValue(int underPm25AlarmValue) {
            this.underPm25AlarmValue = underPm25AlarmValue;
        }
    }
}
