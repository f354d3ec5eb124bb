/*
 * Holds one device timer slot as seven strings: a delete flag, slot number, enable flag,
 * seven-character week mask, duration, and the hour and minute of the start. The class stores and
 * parcels these values with no parsing or range checks, so codes such as "0" and "1" for delete
 * and enable are kept exactly as given.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Settings3918TimingBean implements Parcelable {

    /**
     * delete : 0
     * number : 0
     * enable : 1
     * week : 0000000
     * duration : 0
     * hour : 12
     * minute : 30
     */
    private String delete;  //0-有效定时 ，1-作废定时
    private String number;  // 0-4
    private String enable;  //0-关闭，1-启用
    private String week;  //1111111表示周一到周日都是，  0000011表示周六周日开启，其他关闭
    private String duration;
    private String hour;
    private String minute;

    /**
     * Takes the seven values in field order. All of them are String, so passing hour and minute in
     * swapped positions still compiles, and no code here checks that number falls in 0-4.
     */
    public Settings3918TimingBean(String delete, String number, String enable, String week, String duration, String hour, String minute) {
        this.delete = delete;
        this.number = number;
        this.enable = enable;
        this.week = week;
        this.duration = duration;
        this.hour = hour;
        this.minute = minute;
    }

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

    /**
     * Returns the mask text as stored. Per the field comment, each character stands for one day
     * from Monday on, so "0000011" switches on only the last two days.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven strings in field order, and the Parcel constructor reads them back in
        // that same order. A null field is written as null and restored as null.
        dest.writeString(this.delete);
        dest.writeString(this.number);
        dest.writeString(this.enable);
        dest.writeString(this.week);
        dest.writeString(this.duration);
        dest.writeString(this.hour);
        dest.writeString(this.minute);
    }

    /**
     * Must read exactly as many strings as writeToParcel writes, in the same order, or later
     * fields pick up the wrong values.
     */
    protected Settings3918TimingBean(Parcel in) {
        this.delete = in.readString();
        this.number = in.readString();
        this.enable = in.readString();
        this.week = in.readString();
        this.duration = in.readString();
        this.hour = in.readString();
        this.minute = in.readString();
    }

    /**
     * Lets Android rebuild a bean from a parcel through the protected constructor. newArray gives
     * an array whose elements are all null.
     */
    public static final Parcelable.Creator<Settings3918TimingBean> CREATOR = new Parcelable.Creator<Settings3918TimingBean>() {
        @Override
        public Settings3918TimingBean createFromParcel(Parcel source) {
            return new Settings3918TimingBean(source);
        }

        @Override
        public Settings3918TimingBean[] newArray(int size) {
            return new Settings3918TimingBean[size];
        }
    };
}
