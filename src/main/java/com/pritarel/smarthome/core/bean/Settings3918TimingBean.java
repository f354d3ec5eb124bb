/*
 * Carries one timer entry, with delete, number, enable, week, duration, hour and minute all held
 * as strings, and lets Android pass it between components as a Parcelable. writeToParcel flattens
 * the seven fields in a fixed order, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in that same order. There is no no-argument constructor.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Settings3918TimingBean implements Parcelable {
    private String delete;
    private String number;
    private String enable;
    private String week;
    private String duration;
    private String hour;
    private String minute;

    public Settings3918TimingBean(String delete, String number, String enable, String week, String duration, String hour, String minute) {
        this.delete = delete;
        this.number = number;
        this.enable = enable;
        this.week = week;
        this.duration = duration;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * The reads must follow writeToParcel field by field. Every field is a String, so a mismatched
     * order would not fail; it would silently put, for example, the week text into number.
     */
    protected Settings3918TimingBean(Parcel in) {
        delete = in.readString();
        number = in.readString();
        enable = in.readString();
        week = in.readString();
        duration = in.readString();
        hour = in.readString();
        minute = in.readString();
    }



    /**
     * Required by the Parcelable contract. newArray returns an array of the given size whose slots
     * are all null.
     */
    public static final Creator<Settings3918TimingBean> CREATOR = new Creator<Settings3918TimingBean>() {
        @Override
        public Settings3918TimingBean createFromParcel(Parcel source) {
            return new Settings3918TimingBean(source);
        }

        @Override
        public Settings3918TimingBean[] newArray(int size) {
            return new Settings3918TimingBean[size];
        }
    };

    public String getDelete() {
        return delete;
    }

    public String getEnable() {
        return enable;
    }

    public String getDuration() {
        return duration;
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

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor; otherwise every later field shifts by one.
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
