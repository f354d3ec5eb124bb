/*
 * Holds one timer slot as eight strings: delete marker, slot number, enable flag, week mask,
 * duration in minutes, and the hour, minute and second of the start. Values come in through the
 * constructor or setters and are written to and read from a parcel in one fixed order, with second
 * last. The class keeps each value as given and checks none of the codes or ranges in the field
 * comments.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Settings3931TimingBean implements Parcelable {


    /**
     * delete : 0
     * number : 0
     * enable : 1
     * week : 0000000
     * duration : 0
     * hour : 12
     * minute : 30
     * second : 0
     */

    private String delete; //0x00表示有效定时，0xff表示作废定时
    private String number;  //定时ID为0，1，2，3，4，  对应五个独立定时
    private String enable; //'1'表示启用，‘0’表示禁止
    private String week; //'1111111表示周一到周日都是，  0000011表示周六周日开启，其他关闭'
    private String duration; //单位分钟
    private String hour;
    private String minute;
    private String second;


    /**
     * Returns the delete marker exactly as stored. No conversion happens here between the 0x00 and
     * 0xff codes in the field comment and their text form.
     */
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
     * Returns the seconds part of the start time as stored. An instance built only through the
     * constructor always has it set, although the value may be null.
     */
    public String getSecond() {
        return second;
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

    public void setSecond(String second) {
        this.second = second;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Takes the eight values in field order with second last. All are String, so swapping hour,
     * minute and second still compiles.
     */
    public Settings3931TimingBean(String delete, String number, String enable, String week, String duration, String hour, String minute, String second) {
        this.delete = delete;
        this.number = number;
        this.enable = enable;
        this.week = week;
        this.duration = duration;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eight strings in field order. The Parcel constructor reads them in the same
        // order, so both must change together or later fields shift.
        dest.writeString(this.delete);
        dest.writeString(this.number);
        dest.writeString(this.enable);
        dest.writeString(this.week);
        dest.writeString(this.duration);
        dest.writeString(this.hour);
        dest.writeString(this.minute);
        dest.writeString(this.second);
    }

    protected Settings3931TimingBean(Parcel in) {
        // Reads the strings in the write order, restoring a null field as null.
        this.delete = in.readString();
        this.number = in.readString();
        this.enable = in.readString();
        this.week = in.readString();
        this.duration = in.readString();
        this.hour = in.readString();
        this.minute = in.readString();
        this.second = in.readString();
    }

    /**
     * Lets Android rebuild beans from a parcel through the protected constructor. newArray gives
     * an array whose elements are all null.
     */
    public static final Parcelable.Creator<Settings3931TimingBean> CREATOR = new Parcelable.Creator<Settings3931TimingBean>() {
        @Override
        public Settings3931TimingBean createFromParcel(Parcel source) {
            return new Settings3931TimingBean(source);
        }

        @Override
        public Settings3931TimingBean[] newArray(int size) {
            return new Settings3931TimingBean[size];
        }
    };
}
