/*
 * Holds one timing entry as seven String fields and lets Android rebuild it from a Parcel. The
 * public constructor, the Parcel constructor and writeToParcel all use one fixed field order:
 * delete, number, enable, week, duration, hour, minute. A parcelled copy only comes back with each
 * value in its own field because the write side and the read side keep that same order. No field
 * is parsed or checked, so any text, including null, passes through unchanged.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Settings6928TimingBean implements Parcelable {


    private String delete;
    private String number;

    private String enable;
    private String week;
    private String duration;

    private String hour;
    private String minute;

    /**
     * Parameters follow the same order the parcel uses. Each value is stored exactly as given,
     * with no validation or trimming.
     */
    public Settings6928TimingBean(String delete, String number, String enable, String week, String duration, String hour, String minute) {
        this.delete = delete;
        this.number = number;
        this.enable = enable;
        this.week = week;
        this.duration = duration;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Because every field is a String,
     * swapping two reads still compiles and runs, but it silently puts, for example, the hour text
     * into minute.
     */
    protected Settings6928TimingBean(Parcel in) {
        delete = in.readString();
        number = in.readString();
        enable = in.readString();
        week = in.readString();
        duration = in.readString();
        hour = in.readString();
        minute = in.readString();
    }

    /**
     * The Android framework calls createFromParcel to rebuild instances. newArray only allocates
     * an array of the requested size filled with nulls.
     */
    public static final Creator<Settings6928TimingBean> CREATOR = new Creator<Settings6928TimingBean>() {
        @Override
        public Settings6928TimingBean createFromParcel(Parcel in) {
            return new Settings6928TimingBean(in);
        }

        @Override
        public Settings6928TimingBean[] newArray(int size) {
            return new Settings6928TimingBean[size];
        }
    };

    public String getDelete() {
        return delete;
    }

    public String getDuration() {
        return duration;
    }

    public String getEnable() {
        return enable;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    public String getNumber() {
        return number;
    }

    public String getWeek() {
        return week;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor. A field added here has to be read at the same
     * position there, or every later field shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(delete);
        dest.writeString(number);
        dest.writeString(enable);
        dest.writeString(week);
        dest.writeString(duration);
        dest.writeString(hour);
        dest.writeString(minute);
    }
}
