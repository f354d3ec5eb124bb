/*
 * Carries one timer entry of eight string fields: delete, number, enable, week, duration, hour,
 * minute and seconds. It travels between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order, and CREATOR hands the Parcel to the protected constructor,
 * which reads them back in exactly that order to rebuild an equal object. The only public
 * constructor needs all eight values.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Settings3925TimingBean implements Parcelable {
    private String delete;
    private String number;
    private String enable;
    private String week;
    private String duration;
    private String hour;
    private String minute;
    private String seconds;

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

    /**
     * Reads mirror writeToParcel one for one, ending with seconds. Because all fields are Strings,
     * a reordering would not throw; each value would simply land in the wrong field.
     */
    protected Settings3925TimingBean(Parcel in) {
        delete = in.readString();
        number = in.readString();
        enable = in.readString();
        week = in.readString();
        duration = in.readString();
        hour = in.readString();
        minute = in.readString();
        seconds = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel. newArray only allocates, so every slot
     * of the returned array starts null.
     */
    public static final Creator<Settings3925TimingBean> CREATOR = new Creator<Settings3925TimingBean>() {
        @Override
        public Settings3925TimingBean createFromParcel(Parcel source) {
            return new Settings3925TimingBean(source);
        }

        @Override
        public Settings3925TimingBean[] newArray(int size) {
            return new Settings3925TimingBean[size];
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

    public String getSeconds() {
        return seconds;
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

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setWeek(String week) {
        this.week = week;
    }



    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eight fields, seconds last. Any new field needs a matching read at the same
     * position in the Parcel constructor, or the later fields will be read shifted.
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
        dest.writeString(seconds);
    }
}
