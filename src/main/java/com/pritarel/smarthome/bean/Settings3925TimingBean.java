/*
 * Holds one timer slot as eight strings: delete flag, slot number, enable flag, week mask,
 * duration, and the hour, minute and seconds of the trigger. Both the constructor and the parcel
 * methods place seconds last, after minute. The class checks none of the legality rules in the
 * description above, so values are stored and parcelled exactly as given.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定时添加合法，hour minute second duration 和周期字节值合法后才能添加
 *
 * 定时编号从0-4,示例：定时编号字节为0,hour字节值为02，minute值为30，second值为45，
 * duration为03，week字节值为“01001012”的定时含义为手机app指示16进制板硬件设备，ID为0,
 * A项目的定时，表示2:30:45时间点喷雾，持续时间3分钟，重复周期为周一和周四。
 */

public class Settings3925TimingBean implements Parcelable {


    /**
     * delete : 0  0-有效定时 ，1-作废定时
     * number : 0  定时ID为0 到4， 对应五个独立定时
     * enable : 1  0-禁止，1-启动
     * week : 0000000
     * duration : 0
     * hour : 12
     * minute : 30
     * second : 10
     */

    private String delete;
    private String number;
    private String enable;
    private String week; //1111111表示周一到周日都是，  0000011表示周六周日开启，其他关闭
    private String duration;
    private String hour;
    private String minute;
    /**
     * Holds the seconds part of the trigger time, which is "45" in the 2:30:45 example above.
     */
    private String seconds;

    /**
     * Arguments follow field order with seconds last. All eight are String, so a call with two
     * values swapped still compiles.
     */
    public Settings3925TimingBean(String delete, String number, String enable, String week, String duration, String hour, String minute, String seconds) {
        this.delete = delete;
        this.number = number;
        this.enable = enable;
        this.week = week;
        this.duration = duration;
        this.hour = hour;
        this.minute = minute;
        this.seconds = seconds;
    }

    public String getDelete() {
        return delete;
    }

    /**
     * Returns duration as stored text. In the example above, "03" means three minutes of spraying.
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

    public String getSeconds() {
        return seconds;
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

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setWeek(String week) {
        this.week = week;
    }


    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order delete, number, enable, week, duration, hour, minute, seconds. The
        // Parcel constructor must read in exactly this order, or every value after the first
        // mismatch lands in the wrong field.
        dest.writeString(this.delete);
        dest.writeString(this.number);
        dest.writeString(this.enable);
        dest.writeString(this.week);
        dest.writeString(this.duration);
        dest.writeString(this.hour);
        dest.writeString(this.minute);
        dest.writeString(this.seconds);
    }

    protected Settings3925TimingBean(Parcel in) {
        // Reads the eight strings in the write order, and a field that was null when written comes
        // back null.
        this.delete = in.readString();
        this.number = in.readString();
        this.enable = in.readString();
        this.week = in.readString();
        this.duration = in.readString();
        this.hour = in.readString();
        this.minute = in.readString();
        this.seconds = in.readString();
    }

    /**
     * Android rebuilds beans from a parcel through this creator and the protected constructor.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Settings3925TimingBean> CREATOR = new Parcelable.Creator<Settings3925TimingBean>() {
        @Override
        public Settings3925TimingBean createFromParcel(Parcel source) {
            return new Settings3925TimingBean(source);
        }

        @Override
        public Settings3925TimingBean[] newArray(int size) {
            return new Settings3925TimingBean[size];
        }
    };
}
