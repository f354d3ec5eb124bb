/*
 * Describes one timer of a device and can travel inside an Android Parcel. The timer is held
 * partly as ints (hour, minute, seconds, originWeek) and partly as strings (openTime, weekTime).
 * No method derives one form from the other, so callers set each form they need. writeToParcel and
 * the Parcel constructor must list the fields in the same order.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Device8613TimingBean implements Parcelable {
    /**
     * 序号
     */
    private int number;
    /**
     * 开关模式
     */
    private int switchMode;
    /**
     * 定时星期，最低 1 位代表星期日
     */
    private int originWeek;
    /**
     * 设定运行时长
     */
    private int workTime;
    /**
     * 设定开机时间，时
     */
    private int hour;
    /**
     * 定时开机时间，分
     */
    private int minute;
    /**
     * 设定开机时间，秒
     */
    private int seconds;
    private String openTime;
    /**
     * 定时开机星期日期
     */
    private String weekTime;

    public Device8613TimingBean() {
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getNumber() {
        return number;
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * Bit 0 stands for Sunday, as the field note says. For example, 65 (binary 1000001) sets bit 0
     * and bit 6, that is, Sunday and the seventh day counted from it.
     */
    public int getOriginWeek() {
        return originWeek;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOriginWeek(int originWeek) {
        this.originWeek = originWeek;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven ints and then two strings; the Parcel constructor below must read the same
        // types in the same sequence.
        dest.writeInt(number);
        dest.writeInt(switchMode);
        dest.writeInt(originWeek);
        dest.writeInt(workTime);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(seconds);
        dest.writeString(openTime);
        dest.writeString(weekTime);
    }

    /**
     * The parameter named dest is the Parcel being read; reading a string where an int was written
     * would shift every later field.
     */
    protected Device8613TimingBean(Parcel dest){
        number = dest.readInt();
        switchMode = dest.readInt();
        originWeek = dest.readInt();
        workTime = dest.readInt();
        hour = dest.readInt();
        minute = dest.readInt();
        seconds = dest.readInt();
        openTime = dest.readString();
        weekTime = dest.readString();
    }

    /**
     * Android finds this field by name to rebuild instances, so it must remain public, static,
     * final and named CREATOR.
     */
    public static final Creator<Device8613TimingBean> CREATOR = new Creator<Device8613TimingBean>() {
        @Override
        public Device8613TimingBean createFromParcel(Parcel source) {
            return new Device8613TimingBean(source);
        }

        @Override
        public Device8613TimingBean[] newArray(int size) {
            return new Device8613TimingBean[size];
        }
    };
}
