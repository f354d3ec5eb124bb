/*
 * Describes one timed entry as a mutable bean that Android can pass through a Parcel.
 * writeToParcel writes the seven ints and then the two Strings in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The two sides
 * must stay in step; the getters and setters only store and return fields.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Device8613TimingBean implements Parcelable {

    private int number;
    private int switchMode;
    private int originWeek;
    private int workTime;
    private int hour;
    private int minute;
    private int seconds;
    private String openTime;
    private String weekTime;


    /**
     * This constructor is needed alongside the Parcel constructor so that callers can build an
     * empty entry, with every int 0 and both Strings null, and then fill it through the setters.
     */
    public Device8613TimingBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later value; for example, moving the read of hour ahead of workTime would
     * put the written workTime into hour.
     */
    protected Device8613TimingBean(Parcel in) {
        number = in.readInt();
        switchMode = in.readInt();
        originWeek = in.readInt();
        workTime = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        seconds = in.readInt();
        openTime = in.readString();
        weekTime = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<Device8613TimingBean> CREATOR = new Creator<Device8613TimingBean>() {
        @Override
        public Device8613TimingBean createFromParcel(Parcel in) {
            return new Device8613TimingBean(in);
        }

        @Override
        public Device8613TimingBean[] newArray(int size) {
            return new Device8613TimingBean[size];
        }
    };

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public int getOriginWeek() {
        return originWeek;
    }

    public void setOriginWeek(int originWeek) {
        this.originWeek = originWeek;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Strings go last and may be null; writeString accepts null, and readString returns it as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
}
