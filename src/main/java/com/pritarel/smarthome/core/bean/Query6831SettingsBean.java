/*
 * Holds a device's settings as Gson reads them from the JSON keys "id", "name", "unit",
 * "saveInterval", "clock", "screen" and "alarm", and flattens the nested alarm and screen objects
 * into plain int and String getters for callers. Each flattened getter reads through the nested
 * bean and returns 0 or an empty string when that bean is null, so callers need no null checks of
 * their own. The alarm switches arrive as strings and are turned into ints with Integer.parseInt,
 * and any parse failure gives 0. ClockBean entries can travel between Android components as
 * Parcelables and are compared only by their number.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Query6831SettingsBean {
    @SerializedName("id")
    private String deviceId;
    @SerializedName("name")
    private String deviceName;
    @SerializedName("unit")
    private int temperatureUnit;
    //保存数据间隔时间
    @SerializedName("saveInterval")
    private int saveIntervalTime;
    /**
     * Gson leaves this null when the "clock" key is missing, so callers must check it before
     * iterating.
     */
    @SerializedName("clock")
    private List<ClockBean> clockBeanList;
    @SerializedName("screen")
    private ScreenBean screen;
    @SerializedName("alarm")
    private AlarmBean alarm;

    public AlarmBean getAlarm() {
        return alarm;
    }

    /**
     * Returns 0 when there is no alarm object, so a missing alarm cannot be told apart from a real
     * threshold of 0.
     */
    public int getCarbonHighCritical() {
        if (alarm != null) return alarm.getCo2AlarmValue();
        return 0;
    }

    /**
     * A switch string such as "1" parses to 1; "on", "" or null throws inside parseInt and the
     * catch returns 0, while the final return covers a null alarm.
     */
    public int getCarbonHighSwitch() {
        try {
            if (alarm != null) return Integer.parseInt(alarm.getIsCo2Push());
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * Lower CO2 threshold, with the same 0 fallback as the upper one.
     */
    public int getCarbonLowCritical() {
        if (alarm != null) return alarm.getUnderCo2AlarmValue();
        return 0;
    }

    /**
     * Same parsing rule as getCarbonHighSwitch, applied to the lower CO2 switch.
     */
    public int getCarbonLowSwitch() {
        try {
            if (alarm != null) return Integer.parseInt(alarm.getIsUnderCo2Push());
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    public List<ClockBean> getClockBeanList() {
        return clockBeanList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The humidity threshold is stored as a float, and the cast truncates toward zero, so 65.8
     * becomes 65 and the fraction is lost for callers.
     */
    public int getHumidityHighCritical() {
        if (alarm != null) return (int) alarm.getHumAlarmValue();
        return 0;
    }

    public int getHumidityHighSwitch() {
        try {
            if (alarm != null) return Integer.parseInt(alarm.getIsHumPush());
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * Truncates the float lower humidity threshold the same way, so 30.9 is returned as 30.
     */
    public int getHumidityLowCritical() {
        if (alarm != null) return (int) alarm.getUnderHumAlarmValue();
        return 0;
    }

    /**
     * A non-numeric or null switch string yields 0, the same as a switch that is off.
     */
    public int getHumidityLowSwitch() {
        try {
            if (alarm != null) return Integer.parseInt(alarm.getIsUnderHumPush());
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    public int getPm25HighCritical() {
        if (alarm != null) return alarm.getPm25AlarmValue();
        return 0;
    }

    /**
     * Same parse-or-0 rule as the other alarm switches, applied to the upper PM2.5 switch.
     */
    public int getPm25HighSwitch() {
        try {
            if (alarm != null) return Integer.parseInt(alarm.getIsPm25Push());
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    public int getPm25LowCritical() {
        if (alarm != null) return alarm.getUnderPm25AlarmValue();
        return 0;
    }

    /**
     * The lower PM2.5 switch uses the same parse-or-0 rule.
     */
    public int getPm25LowSwitch() {
        try {
            if (alarm != null) return Integer.parseInt(alarm.getIsUnderPm25Push());
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    public int getSaveIntervalTime() {
        return saveIntervalTime;
    }

    public ScreenBean getScreen() {
        return screen;
    }

    /**
     * Luminance is passed through unchanged; without a screen object the result is 0.
     */
    public int getScreenBright() {
        if (screen != null) return screen.getLuminance();
        return 0;
    }
    /**
     * Returns "" only when the screen object is missing; if the screen exists but its "endTime"
     * key was absent, this still returns null.
     */
    public String getScreenEndTime() {
        if (screen != null) return screen.getEndTime();
        return "";
    }

    /**
     * Same rule as getScreenEndTime: "" without a screen, but possibly null from a screen that
     * lacks "startTime".
     */
    public String getScreenStartTime() {
        if (screen != null) return screen.getStartTime();
        return "";
    }
    /**
     * isTimingOpen is already an int in the JSON, so unlike the alarm switches no parsing or catch
     * is needed.
     */
    public int getScreenSwitch() {
        if (screen != null) return screen.getIsTimingOpen();
        return 0;
    }

    public int getTempHighCritical() {
        if (alarm != null) return alarm.getTemAlarmValue();
        return 0;
    }

    /**
     * Same parse-or-0 rule as the other alarm switches, applied to the upper temperature switch.
     */
    public int getTempHighSwitch() {
        try {
            if (alarm != null) return Integer.parseInt(alarm.getIsTemPush());
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    public int getTempLowCritical() {
        if (alarm != null) return alarm.getUnderTemAlarmValue();
        return 0;
    }

    /**
     * The lower temperature switch uses the same parse-or-0 rule.
     */
    public int getTempLowSwitch() {
        try {
            if (alarm != null) return Integer.parseInt(alarm.getIsUnderTemPush());
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    /**
     * Replacing or clearing the alarm changes every flattened alarm getter at once; a null alarm
     * makes all of them return 0.
     */
    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public void setClockBeanList(List<ClockBean> clockBeanList) {
        this.clockBeanList = clockBeanList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSaveIntervalTime(int saveIntervalTime) {
        this.saveIntervalTime = saveIntervalTime;
    }

    /**
     * A null screen makes the flattened screen getters fall back to 0 and "".
     */
    public void setScreen(ScreenBean screen) {
        this.screen = screen;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    @Override
    public String toString() {
        return "Query6831SettingsBean{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", temperatureUnit=" + temperatureUnit +
                ", saveIntervalTime=" + saveIntervalTime +
                ", clockBeanList=" + clockBeanList +
                ", screen=" + screen +
                ", alarm=" + alarm +
                '}';
    }

    /**
     * Groups four readings (temperature, humidity, CO2, PM2.5), each with an upper and a lower
     * pair of a string switch and a threshold; only the two humidity thresholds are floats, the
     * rest are ints.
     */
    public static class AlarmBean {
        @SerializedName("isTemPush")
        private String isTemPush;
        @SerializedName("temAlarmValue")
        private int temAlarmValue;
        @SerializedName("isUnderTemPush")
        private String isUnderTemPush;
        @SerializedName("underTemAlarmValue")
        private int underTemAlarmValue;
        @SerializedName("isHumPush")
        private String isHumPush;
        @SerializedName("humAlarmValue")
        private float humAlarmValue;
        @SerializedName("isUnderHumPush")
        private String isUnderHumPush;
        @SerializedName("underHumAlarmValue")
        private float underHumAlarmValue;
        @SerializedName("isCo2Push")
        private String isCo2Push;
        @SerializedName("co2AlarmValue")
        private int co2AlarmValue;
        @SerializedName("isUnderCo2Push")
        private String isUnderCo2Push;
        @SerializedName("underCo2AlarmValue")
        private int underCo2AlarmValue;
        @SerializedName("isPm25Push")
        private String isPm25Push;
        @SerializedName("pm25AlarmValue")
        private int pm25AlarmValue;
        @SerializedName("isUnderPm25Push")
        private String isUnderPm25Push;
        @SerializedName("underPm25AlarmValue")
        private int underPm25AlarmValue;

        public int getCo2AlarmValue() {
            return co2AlarmValue;
        }

        public float getHumAlarmValue() {
            return humAlarmValue;
        }

        public String getIsCo2Push() {
            return isCo2Push;
        }

        public String getIsHumPush() {
            return isHumPush;
        }

        public String getIsPm25Push() {
            return isPm25Push;
        }

        public String getIsTemPush() {
            return isTemPush;
        }

        public String getIsUnderCo2Push() {
            return isUnderCo2Push;
        }

        public String getIsUnderHumPush() {
            return isUnderHumPush;
        }

        public String getIsUnderPm25Push() {
            return isUnderPm25Push;
        }

        public String getIsUnderTemPush() {
            return isUnderTemPush;
        }

        public int getPm25AlarmValue() {
            return pm25AlarmValue;
        }

        public int getTemAlarmValue() {
            return temAlarmValue;
        }

        public int getUnderCo2AlarmValue() {
            return underCo2AlarmValue;
        }

        public float getUnderHumAlarmValue() {
            return underHumAlarmValue;
        }

        public int getUnderPm25AlarmValue() {
            return underPm25AlarmValue;
        }

        public int getUnderTemAlarmValue() {
            return underTemAlarmValue;
        }

        public void setCo2AlarmValue(int co2AlarmValue) {
            this.co2AlarmValue = co2AlarmValue;
        }

        public void setHumAlarmValue(float humAlarmValue) {
            this.humAlarmValue = humAlarmValue;
        }

        public void setIsCo2Push(String isCo2Push) {
            this.isCo2Push = isCo2Push;
        }

        public void setIsHumPush(String isHumPush) {
            this.isHumPush = isHumPush;
        }

        public void setIsPm25Push(String isPm25Push) {
            this.isPm25Push = isPm25Push;
        }

        public void setIsTemPush(String isTemPush) {
            this.isTemPush = isTemPush;
        }

        public void setIsUnderCo2Push(String isUnderCo2Push) {
            this.isUnderCo2Push = isUnderCo2Push;
        }

        public void setIsUnderHumPush(String isUnderHumPush) {
            this.isUnderHumPush = isUnderHumPush;
        }

        public void setIsUnderPm25Push(String isUnderPm25Push) {
            this.isUnderPm25Push = isUnderPm25Push;
        }

        public void setIsUnderTemPush(String isUnderTemPush) {
            this.isUnderTemPush = isUnderTemPush;
        }

        public void setPm25AlarmValue(int pm25AlarmValue) {
            this.pm25AlarmValue = pm25AlarmValue;
        }

        public void setTemAlarmValue(int temAlarmValue) {
            this.temAlarmValue = temAlarmValue;
        }

        public void setUnderCo2AlarmValue(int underCo2AlarmValue) {
            this.underCo2AlarmValue = underCo2AlarmValue;
        }

        public void setUnderHumAlarmValue(float underHumAlarmValue) {
            this.underHumAlarmValue = underHumAlarmValue;
        }

        public void setUnderPm25AlarmValue(int underPm25AlarmValue) {
            this.underPm25AlarmValue = underPm25AlarmValue;
        }

        public void setUnderTemAlarmValue(int underTemAlarmValue) {
            this.underTemAlarmValue = underTemAlarmValue;
        }

        @Override
        public String toString() {
            return "AlarmBean{" +
                    "isTemPush='" + isTemPush + '\'' +
                    ", temAlarmValue=" + temAlarmValue +
                    ", isUnderTemPush='" + isUnderTemPush + '\'' +
                    ", underTemAlarmValue=" + underTemAlarmValue +
                    ", isHumPush='" + isHumPush + '\'' +
                    ", humAlarmValue=" + humAlarmValue +
                    ", isUnderHumPush='" + isUnderHumPush + '\'' +
                    ", underHumAlarmValue=" + underHumAlarmValue +
                    ", isCo2Push='" + isCo2Push + '\'' +
                    ", co2AlarmValue=" + co2AlarmValue +
                    ", isUnderCo2Push='" + isUnderCo2Push + '\'' +
                    ", underCo2AlarmValue=" + underCo2AlarmValue +
                    ", isPm25Push='" + isPm25Push + '\'' +
                    ", pm25AlarmValue=" + pm25AlarmValue +
                    ", isUnderPm25Push='" + isUnderPm25Push + '\'' +
                    ", underPm25AlarmValue=" + underPm25AlarmValue +
                    '}';
        }
    }

    public static class ScreenBean {
        @SerializedName("isTimingOpen")
        private int isTimingOpen;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("luminance")
        private int luminance;

        //===========自己拓展的字段
        //开始时间的时
        private int screenStartHour;
        //开始时间的分
        private int screenStartMinute;
        //结束时间的时
        private int screenEndHour;
        //结束时间的分
        private int screenEndMinute;

        public String getEndTime() {
            return endTime;
        }

        public int getIsTimingOpen() {
            return isTimingOpen;
        }

        public int getLuminance() {
            return luminance;
        }

        public int getScreenEndHour() {
            return screenEndHour;
        }

        public int getScreenEndMinute() {
            return screenEndMinute;
        }

        public int getScreenStartHour() {
            return screenStartHour;
        }

        public int getScreenStartMinute() {
            return screenStartMinute;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsTimingOpen(int isTimingOpen) {
            this.isTimingOpen = isTimingOpen;
        }

        public void setLuminance(int luminance) {
            this.luminance = luminance;
        }

        public void setScreenEndHour(int screenEndHour) {
            this.screenEndHour = screenEndHour;
        }

        public void setScreenEndMinute(int screenEndMinute) {
            this.screenEndMinute = screenEndMinute;
        }

        public void setScreenStartHour(int screenStartHour) {
            this.screenStartHour = screenStartHour;
        }

        public void setScreenStartMinute(int screenStartMinute) {
            this.screenStartMinute = screenStartMinute;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        @Override
        public String toString() {
            return "ScreenBean{" +
                    "isTimingOpen=" + isTimingOpen +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", luminance=" + luminance +
                    ", screenStartHour=" + screenStartHour +
                    ", screenStartMinute=" + screenStartMinute +
                    ", screenEndHour=" + screenEndHour +
                    ", screenEndMinute=" + screenEndMinute +
                    '}';
        }
    }

    /**
     * Equality and hashing use only number, so two clocks with the same number but different
     * names, times or weeks count as the same entry in List.contains, indexOf or a HashSet.
     */
    public static class ClockBean implements Parcelable, Cloneable {
        @SerializedName("name")
        private String name;
        @SerializedName("number")
        private int number;
        @SerializedName("isOpen")
        private String isOpen;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("week")
        private String week;

        //自己拓展的字段，代表服务器专属的week
        private String serverWeek;

        /**
         * Gson and other callers can create empty instances through this no-argument constructor.
         */
        public ClockBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them (name, number, isOpen,
         * openTime, week, serverWeek); changing one order without the other moves values into the
         * wrong fields.
         */
        protected ClockBean(Parcel in) {
            name = in.readString();
            number = in.readInt();
            isOpen = in.readString();
            openTime = in.readString();
            week = in.readString();
            serverWeek = in.readString();
        }

        /**
         * Android looks up this static CREATOR to rebuild ClockBean objects and arrays from a
         * Parcel.
         */
        public static final Creator<ClockBean> CREATOR = new Creator<ClockBean>() {
            @Override
            public ClockBean createFromParcel(Parcel in) {
                return new ClockBean(in);
            }

            @Override
            public ClockBean[] newArray(int size) {
                return new ClockBean[size];
            }
        };

        /**
         * The copy is shallow, but every field is a String or an int, so setting a field on the
         * clone leaves the original unchanged.
         */
        @NonNull
        @Override
        public ClockBean clone() throws CloneNotSupportedException {
            return (ClockBean) super.clone();
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The instanceof check also accepts subclasses; only number is compared, matching
         * hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof ClockBean)) return false;
            ClockBean clockBean = (ClockBean) o;
            return number == clockBean.number;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getServerWeek() {
            return serverWeek;
        }

        public String getWeek() {
            return week;
        }

        /**
         * Hashes number alone so that objects equal under equals always share a hash code.
         */
        @Override
        public int hashCode() {
            return Objects.hash(number);
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setServerWeek(String serverWeek) {
            this.serverWeek = serverWeek;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        @Override
        public String toString() {
            return "ClockBean{" +
                    "name='" + name + '\'' +
                    ", number=" + number +
                    ", isOpen='" + isOpen + '\'' +
                    ", openTime='" + openTime + '\'' +
                    ", week='" + week + '\'' +
                    ", serverWeek='" + serverWeek + '\'' +
                    '}';
        }

        /**
         * The write order must stay in step with the Parcel constructor above.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(number);
            dest.writeString(isOpen);
            dest.writeString(openTime);
            dest.writeString(week);
            dest.writeString(serverWeek);
        }
    }

}
