/*
 * Holds a device's settings as a tree of plain fields mapped to JSON keys through Gson's
 * @SerializedName, so a Java name can differ from its key: deviceId is read from and written to
 * "id", and timingList to "sely". The outer object carries the device identity and its on/off
 * codes, and it nests three parts: PushBean for alarm thresholds and push targets per measurement,
 * SelfStartingBean for the CO2 and PM2.5 fan limits, and a list of AppointmentTiming2Bean entries.
 * No method checks or converts a value, so each getter returns exactly what was set or parsed, and
 * no call order is required.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every on/off and mode field is a primitive int, so a key missing from the JSON leaves it at 0,
 * which the field notes read as off or closed. The object fields pushBean and selfStarting and the
 * list timingList stay null instead, and callers must check them before use.
 */
public class Query3201SettingsBean {

    /**
     * 设备id（必传）
     */
    @SerializedName("id")
    private String deviceId;

    /**
     * “0”：关闭照明灯
     * “1”：打开照明灯
     */
    @SerializedName("lamp")
    private int deviceLamp;

    /**
     * 设备名称
     */
    @SerializedName("name")
    private String deviceName;

    /**
     * 推送设置
     */
    @SerializedName("push")
    private PushBean pushBean;

    /**
     * 开关 1为开0为关
     */
    @SerializedName("isOpen")
    private int reverseSwitch;

    /**
     * 自启动设置
     */
    @SerializedName("selfStarting")
    private SelfStartingBean selfStarting;

    /**
     * 预约列表
     */
    @SerializedName("sely")
    private List<AppointmentTiming2Bean> timingList;

    /**
     * 设备状态 0：关 1：开
     */
    @SerializedName("type")
    private int type;

    /**
     * Returns null when neither the JSON nor setDeviceId supplied a value, because the class has
     * no constructor or check that fills it.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the raw lamp code with no range check, so a value other than 0 or 1 passes through
     * unchanged.
     */
    public int getDeviceLamp() {
        return deviceLamp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the nested push settings object itself rather than a copy, so setters called on the
     * result change this bean's state as well.
     */
    public PushBean getPushBean() {
        return pushBean;
    }

    /**
     * reverseSwitch is filled from the key "isOpen", so the Java name and the JSON name differ,
     * and JSON written from this bean still uses "isOpen".
     */
    public int getReverseSwitch() {
        return reverseSwitch;
    }

    public SelfStartingBean getSelfStarting() {
        return selfStarting;
    }

    /**
     * Returns the list reference held by the bean, so adding or removing entries in the result
     * alters this bean; it is null when the "sely" key was absent.
     */
    public List<AppointmentTiming2Bean> getTimingList() {
        return timingList;
    }

    /**
     * type comes from "type" and is stored apart from reverseSwitch, which comes from "isOpen";
     * the two codes are set independently, and nothing here keeps them in step.
     */
    public int getType() {
        return type;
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

    /**
     * Stores the caller's list without copying it, so later changes to that list show through
     * getTimingList.
     */
    public void setTimingList(List<AppointmentTiming2Bean> timingList) {
        this.timingList = timingList;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Groups four quantities (temperature, humidity, PM2.5 and CO2), each with a high push flag, a
     * low push flag, a high threshold and a low threshold, all ints. A flag that is absent from
     * the JSON parses as 0, which the notes list as app-only push. Thresholds are stored as whole
     * numbers, so a fractional limit cannot be held, and nothing compares a low threshold with its
     * high one.
     */
    public static class PushBean {
        /**
         * 是否接收高温度报警推送
         * 0只通知app推送 1APP和微信推送 2不推送
         */
        @SerializedName("isHighTemAlarm")
        private int isHighTemAlarm;

        /**
         * 是否接收低温度报警推送
         * 0只通知app推送 1APP和微信推送 2不推送
         */
        @SerializedName("isLowTemAlarm")
        private int isLowTemAlarm;

        /**
         * 高温度报警参数
         */
        @SerializedName("highTemAlarmValue")
        private int highTemAlarmValue;

        /**
         * 低温度报警参数
         */
        @SerializedName("lowTemAlarmValue")
        private int lowTemAlarmValue;

        /**
         * 是否接收高湿度报警推送
         * 0只通知app推送 1APP和微信推送 2不推送
         */
        @SerializedName("isHighHumAlarm")
        private int isHighHumAlarm;

        /**
         * 是否接收低湿度报警推送
         * 0只通知app推送 1APP和微信推送 2不推送
         */
        @SerializedName("isLowHumAlarm")
        private int isLowHumAlarm;

        /**
         * 高湿度报警参数
         */
        @SerializedName("highHumAlarmValue")
        private int highHumAlarmValue;

        /**
         * 低湿度报警参数
         */
        @SerializedName("lowHumAlarmValue")
        private int lowHumAlarmValue;

        /**
         * 是否接收高pm25报警推送
         * 0只通知app推送 1APP和微信推送 2不推送
         */
        @SerializedName("isHighPm25Alarm")
        private int isHighPm25Alarm;

        /**
         * 是否接收低pm25报警推送
         * 0只通知app推送 1APP和微信推送 2不推送
         */
        @SerializedName("isLowPm25Alarm")
        private int isLowPm25Alarm;

        /**
         * 高pm25报警参数
         */
        @SerializedName("highPm25AlarmValue")
        private int highPm25AlarmValue;

        /**
         * 低pm25报警参数
         */
        @SerializedName("lowPm25AlarmValue")
        private int lowPm25AlarmValue;

        /**
         * 是否接收高co2报警推送
         * 0只通知app推送 1APP和微信推送 2不推送
         */
        @SerializedName("isHighCo2Alarm")
        private int isHighCo2Alarm;

        /**
         * 是否接收低co2报警推送
         * 0只通知app推送 1APP和微信推送 2不推送
         */
        @SerializedName("isLowCo2Alarm")
        private int isLowCo2Alarm;

        /**
         * 高co2报警参数
         */
        @SerializedName("highCo2AlarmValue")
        private int highCo2AlarmValue;

        /**
         * 低co2报警参数
         */
        @SerializedName("lowCo2AlarmValue")
        private int lowCo2AlarmValue;

        /**
         * Each getter and setter in PushBean reads or writes exactly one field with no validation,
         * so a low threshold above its high threshold is kept as given.
         */
        public int getHighCo2AlarmValue() {
            return highCo2AlarmValue;
        }

        public int getHighHumAlarmValue() {
            return highHumAlarmValue;
        }

        public int getHighPm25AlarmValue() {
            return highPm25AlarmValue;
        }

        public int getHighTemAlarmValue() {
            return highTemAlarmValue;
        }

        public int getIsHighCo2Alarm() {
            return isHighCo2Alarm;
        }

        public int getIsHighHumAlarm() {
            return isHighHumAlarm;
        }

        public int getIsHighPm25Alarm() {
            return isHighPm25Alarm;
        }

        public int getIsHighTemAlarm() {
            return isHighTemAlarm;
        }

        public int getIsLowCo2Alarm() {
            return isLowCo2Alarm;
        }

        public int getIsLowHumAlarm() {
            return isLowHumAlarm;
        }

        public int getIsLowPm25Alarm() {
            return isLowPm25Alarm;
        }

        public int getIsLowTemAlarm() {
            return isLowTemAlarm;
        }

        public int getLowCo2AlarmValue() {
            return lowCo2AlarmValue;
        }

        public int getLowHumAlarmValue() {
            return lowHumAlarmValue;
        }

        public int getLowPm25AlarmValue() {
            return lowPm25AlarmValue;
        }

        public int getLowTemAlarmValue() {
            return lowTemAlarmValue;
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

        /**
         * Builds one line that lists all sixteen fields in declaration order, temperature first
         * and CO2 last. Neither SelfStartingBean nor the outer class overrides toString, so
         * printing either of them shows only Object's class-name-and-hash form.
         */
        @Override
        public String toString() {
            return "PushBean{" +
                    "isHighTemAlarm=" + isHighTemAlarm +
                    ", isLowTemAlarm=" + isLowTemAlarm +
                    ", highTemAlarmValue='" + highTemAlarmValue + '\'' +
                    ", lowTemAlarmValue='" + lowTemAlarmValue + '\'' +
                    ", isHighHumAlarm=" + isHighHumAlarm +
                    ", isLowHumAlarm=" + isLowHumAlarm +
                    ", highHumAlarmValue='" + highHumAlarmValue + '\'' +
                    ", lowHumAlarmValue='" + lowHumAlarmValue + '\'' +
                    ", isHighPm25Alarm=" + isHighPm25Alarm +
                    ", isLowPm25Alarm=" + isLowPm25Alarm +
                    ", highPm25AlarmValue='" + highPm25AlarmValue + '\'' +
                    ", lowPm25AlarmValue='" + lowPm25AlarmValue + '\'' +
                    ", isHighCo2Alarm=" + isHighCo2Alarm +
                    ", isLowCo2Alarm=" + isLowCo2Alarm +
                    ", highCo2AlarmValue='" + highCo2AlarmValue + '\'' +
                    ", lowCo2AlarmValue='" + lowCo2AlarmValue + '\'' +
                    '}';
        }
    }

    /**
     * Holds two parallel control blocks, one for CO2 and one for PM2.5, each with an enable flag,
     * a lower and an upper limit, and a fan switch. Its keys "highCo2AlarmValue" and
     * "highPm25AlarmValue" repeat keys from PushBean, but each sits in its own nested JSON object,
     * so the push threshold under "push" and the fan limit under "selfStarting" never mix.
     */
    public static class SelfStartingBean {
        /**
         * 是否开启 co2 控制
         */
        @SerializedName("co2IsOpen")
        private int co2IsOpen;

        /**
         * 低于此值 风机工作
         */
        @SerializedName("underCo2AlarmValue")
        private int underCo2AlarmValue;

        /**
         * 高于此值 关闭风机
         */
        @SerializedName("highCo2AlarmValue")
        private int highCo2AlarmValue;

        /**
         * 风机控制开关 0: 关闭 1：打开
         */
        @SerializedName("co2Fan")
        private int co2Fan;

        /**
         * 是否开启 Pm2.5 控制
         */
        @SerializedName("pm25IsOpen")
        private int pm25IsOpen;

        /**
         * 低于此值 风机工作
         */
        @SerializedName("underPm25AlarmValue")
        private int underPm25AlarmValue;

        /**
         * 高于此值 关闭风机
         */
        @SerializedName("highPm25AlarmValue")
        private int highPm25AlarmValue;

        /**
         * 风机控制开关 0: 关闭 1：打开
         */
        @SerializedName("pm25Fan")
        private int pm25Fan;

        /**
         * As in PushBean, each accessor here moves one int in or out, and the lower and upper
         * values are never compared, so nothing keeps underCo2AlarmValue below highCo2AlarmValue.
         */
        public int getCo2Fan() {
            return co2Fan;
        }

        /**
         * co2IsOpen and co2Fan are separate ints: one enables CO2 control and the other is the fan
         * switch, and setting one does not change the other.
         */
        public int getCo2IsOpen() {
            return co2IsOpen;
        }

        public int getHighCo2AlarmValue() {
            return highCo2AlarmValue;
        }

        public int getHighPm25AlarmValue() {
            return highPm25AlarmValue;
        }

        public int getPm25Fan() {
            return pm25Fan;
        }

        public int getPm25IsOpen() {
            return pm25IsOpen;
        }

        public int getUnderCo2AlarmValue() {
            return underCo2AlarmValue;
        }

        public int getUnderPm25AlarmValue() {
            return underPm25AlarmValue;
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
