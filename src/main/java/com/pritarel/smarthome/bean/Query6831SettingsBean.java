/*
 * Holds one device's settings as parsed from JSON through the @SerializedName keys: identity,
 * temperature unit, save interval, a list of clocks, a screen block and an alarm block. The
 * flattened getters reach into the nested screen and alarm objects so callers never touch them
 * directly. They return 0 or "" when that object is absent. The alarm push flags arrive as strings
 * and are parsed to ints, with any parse failure turned into 0. ClockBean can be passed through a
 * Parcel and cloned, and two clocks count as equal when their numbers match.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Query6831SettingsBean {
    /**
     * Gson matches on the annotation value, not on the field name, so renaming a field is harmless
     * but changing an annotation string breaks parsing of that key.
     */
    @SerializedName("id")
    private String deviceId;
    @SerializedName("name")
    private String deviceName;
    @SerializedName("unit")
    private int temperatureUnit;
    @SerializedName("saveInterval")
    private int saveIntervalTime;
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
     * Returns 0 both when the alarm block is missing and when the threshold really is 0, so
     * callers cannot tell these apart.
     */
    public int getCarbonHighCritical() {
        int temp = 0;
        if (alarm != null){
            temp = alarm.getCo2AlarmValue();
        }
        return temp;
    }

    /**
     * isCo2Push is a String, so it is parsed here: "1" gives 1, while null, "" or any non-numeric
     * text throws NumberFormatException, which the empty catch swallows, leaving 0. The catch
     * takes every Exception type, so any failure reads as "off".
     */
    public int getCarbonHighSwitch() {
        int temp = 0;
        if (alarm != null){
            try {
                temp = Integer.parseInt(alarm.getIsCo2Push());
            }catch (Exception e){
            }
        }
        return temp;
    }

    public int getCarbonLowCritical() {
        int temp = 0;
        if (alarm != null){
            temp = alarm.getUnderCo2AlarmValue();
        }
        return temp;
    }

    public int getCarbonLowSwitch() {
        int temp = 0;
        if (alarm != null){
            try {
                temp = Integer.parseInt(alarm.getIsUnderCo2Push());
            }catch (Exception e){
            }
        }
        return temp;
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
     * The humidity threshold is a float and the cast truncates toward zero, so 65.7 becomes 65 and
     * any fraction is lost before it reaches the caller.
     */
    public int getHumidityHighCritical() {
        int temp = 0;
        if (alarm != null){
            temp = (int) alarm.getHumAlarmValue();
        }
        return temp;
    }

    /**
     * Same parse-or-0 rule as getCarbonHighSwitch, applied to isHumPush.
     */
    public int getHumidityHighSwitch() {
        int temp = 0;
        if (alarm != null){
            try {
                temp = Integer.parseInt(alarm.getIsHumPush());
            }catch (Exception e){
            }
        }
        return temp;
    }

    /**
     * Same truncating cast as getHumidityHighCritical: 30.9 becomes 30.
     */
    public int getHumidityLowCritical() {
        int temp = 0;
        if (alarm != null){
            temp = (int) alarm.getUnderHumAlarmValue();
        }
        return temp;
    }

    public int getHumidityLowSwitch() {
        int temp = 0;
        if (alarm != null){
            try {
                temp = Integer.parseInt(alarm.getIsUnderHumPush());
            }catch (Exception e){
            }
        }
        return temp;
    }

    public int getSaveIntervalTime() {
        return saveIntervalTime;
    }

    public ScreenBean getScreen() {
        return screen;
    }

    /**
     * Luminance straight from the screen block, or 0 when there is no screen block.
     */
    public int getScreenBright() {
        int temp = 0;
        if (screen != null){
            temp = screen.getLuminance();
        }
        return temp;
    }

    /**
     * Gives "" only when the screen block is missing; a present block whose endTime is null still
     * returns null, so callers must handle both.
     */
    public String getScreenEndTime() {
        String temp = "";
        if (screen != null){
            temp = screen.getEndTime();
        }
        return temp;
    }

    /**
     * Same two cases as getScreenEndTime: "" without a screen block, otherwise the raw value,
     * which may be null.
     */
    public String getScreenStartTime() {
        String temp = "";
        if (screen != null){
            temp = screen.getStartTime();
        }
        return temp;
    }

    /**
     * isTimingOpen is already an int, so unlike the alarm switches no parsing or exception
     * handling is needed.
     */
    public int getScreenSwitch() {
        int temp = 0;
        if (screen != null){
            temp = screen.getIsTimingOpen();
        }
        return temp;
    }

    public int getTempHighCritical() {
        int temp = 0;
        if (alarm != null){
            temp = alarm.getTemAlarmValue();
        }
        return temp;
    }

    /**
     * Parse-or-0 on isTemPush; for example " 1" with a space fails to parse and yields 0.
     */
    public int getTempHighSwitch() {
        int temp = 0;
        if (alarm != null){
            try {
                temp = Integer.parseInt(alarm.getIsTemPush());
            }catch (Exception e){
            }
        }
        return temp;
    }

    public int getTempLowCritical() {
        int temp = 0;
        if (alarm != null){
            temp = alarm.getUnderTemAlarmValue();
        }
        return temp;
    }

    /**
     * Parse-or-0 on isUnderTemPush, the same as the other switch getters.
     */
    public int getTempLowSwitch() {
        int temp = 0;
        if (alarm != null){
            try {
                temp = Integer.parseInt(alarm.getIsUnderTemPush());
            }catch (Exception e){
            }
        }
        return temp;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    /**
     * Replacing the alarm block changes what every alarm getter above returns; passing null makes
     * them all return 0.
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

    public void setScreen(ScreenBean screen) {
        this.screen = screen;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    /**
     * Relies on the nested toString methods; the clock list prints each ClockBean through
     * ClockBean.toString.
     */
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
     * One clock entry, written to a Parcel so it can move between Android components, and cloned
     * so it can be edited apart from the list it came from.
     */
    public static class ClockBean implements Parcelable, Cloneable {
        private String name;
        private int number;
        private String isOpen;
        private String openTime;
        private String week;
        private String serverWeek;

        public ClockBean() {
        }

        /**
         * Only number is compared, so two clocks with the same number but different times or weeks
         * are equal; List.contains, indexOf and remove therefore find an edited copy of clock 3 by
         * its number alone.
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
         * Hashes number alone so that it agrees with equals, which lets ClockBean work as a
         * HashSet or HashMap key.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.number);
            dest.writeString(this.isOpen);
            dest.writeString(this.openTime);
            dest.writeString(this.week);
            dest.writeString(this.serverWeek);
        }

        /**
         * Called only through CREATOR; it reads the values back in the order writeToParcel wrote
         * them.
         */
        protected ClockBean(Parcel in) {
            this.name = in.readString();
            this.number = in.readInt();
            this.isOpen = in.readString();
            this.openTime = in.readString();
            this.week = in.readString();
            this.serverWeek = in.readString();
        }

        /**
         * Android looks this static field up by name to rebuild ClockBean objects and arrays from
         * a Parcel.
         */
        public static final Parcelable.Creator<ClockBean> CREATOR = new Parcelable.Creator<ClockBean>() {
            @Override
            public ClockBean createFromParcel(Parcel source) {
                return new ClockBean(source);
            }

            @Override
            public ClockBean[] newArray(int size) {
                return new ClockBean[size];
            }
        };

        @NonNull
        @Override
        public ClockBean clone() throws CloneNotSupportedException {
            ClockBean clone = (ClockBean) super.clone();
            return clone;
        }
    }

    /**
     * Screen timing and brightness, reached through the flattened getters of the outer class.
     */
    public static class ScreenBean {
        @SerializedName("isTimingOpen")
        private int isTimingOpen;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("luminance")
        private int luminance;
        /**
         * These four fields have no annotation, so Gson matches them by field name; nothing in
         * this class derives them from startTime or endTime, so they hold only what JSON or the
         * setters put there.
         */
        private int screenStartHour;
        private int screenStartMinute;
        private int screenEndHour;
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
     * Alarm thresholds and their push flags: the flags are Strings that the outer getters parse,
     * the temperature and CO2 thresholds are ints, and the humidity thresholds are floats.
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
        /**
         * Float, unlike the other thresholds; the outer getters truncate it to int.
         */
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

        public String getIsTemPush() {
            return isTemPush;
        }

        public String getIsUnderCo2Push() {
            return isUnderCo2Push;
        }

        public String getIsUnderHumPush() {
            return isUnderHumPush;
        }

        public String getIsUnderTemPush() {
            return isUnderTemPush;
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

        public void setIsTemPush(String isTemPush) {
            this.isTemPush = isTemPush;
        }

        public void setIsUnderCo2Push(String isUnderCo2Push) {
            this.isUnderCo2Push = isUnderCo2Push;
        }

        public void setIsUnderHumPush(String isUnderHumPush) {
            this.isUnderHumPush = isUnderHumPush;
        }

        public void setIsUnderTemPush(String isUnderTemPush) {
            this.isUnderTemPush = isUnderTemPush;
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
                    '}';
        }
    }
}
