/*
 * Holds one timer slot as seven strings: delete flag, slot number, enable flag, week mask,
 * duration in minutes, and the hour and minute of the start, with no seconds field. Values are set
 * by the constructor or setters and sent through a parcel in one fixed order. Nothing in this
 * class parses the strings or checks them against the ranges in the field comments.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Settings3928TimingBean implements Parcelable {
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
    private String number;  //定时ID 0-4， 对应五个独立定时
    private String enable;  //0-关闭，1-启用
    private String week;  //1111111表示周一到周日都是，  0000011表示周一周二开启，其他关闭    0x00表示进行删除
    private String duration; //单位分钟
    private String hour;
    private String minute;

    public String getDelete() {
        return delete;
    }

    /**
     * Returns duration as stored text. The field comment gives minutes as its unit, so "30" reads
     * as thirty minutes.
     */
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
     * Takes the seven values in field order. All are String, so a mis-ordered call compiles, and
     * nothing here checks that number is in 0-4.
     */
    public Settings3928TimingBean(String delete, String number, String enable, String week, String duration, String hour, String minute) {
        this.delete = delete;
        this.number = number;
        this.enable = enable;
        this.week = week;
        this.duration = duration;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes delete, number, enable, week, duration, hour, minute in that order. The Parcel
        // constructor reads the same sequence, so adding a field means changing both places in
        // step.
        dest.writeString(this.delete);
        dest.writeString(this.number);
        dest.writeString(this.enable);
        dest.writeString(this.week);
        dest.writeString(this.duration);
        dest.writeString(this.hour);
        dest.writeString(this.minute);
    }

    /**
     * Reads the strings back in the write order, so a bean written with a null field comes back
     * with that field null.
     */
    protected Settings3928TimingBean(Parcel in) {
        this.delete = in.readString();
        this.number = in.readString();
        this.enable = in.readString();
        this.week = in.readString();
        this.duration = in.readString();
        this.hour = in.readString();
        this.minute = in.readString();
    }

    /**
     * Android uses this creator to rebuild beans through the protected constructor. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Settings3928TimingBean> CREATOR = new Parcelable.Creator<Settings3928TimingBean>() {
        @Override
        public Settings3928TimingBean createFromParcel(Parcel source) {
            return new Settings3928TimingBean(source);
        }

        @Override
        public Settings3928TimingBean[] newArray(int size) {
            return new Settings3928TimingBean[size];
        }
    };
}
