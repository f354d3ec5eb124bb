/*
 * Holds one device timer entry as five strings: display name, timer number, isOpen state, a
 * seven-character week mask and an open time. It extends BaseVo and implements Parcelable, writing
 * and reading the five strings in one fixed order. equals treats two entries as the same timer
 * when their numbers match.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.commons.base.BaseVo;

public class Settings1320TimingBean extends BaseVo implements Parcelable {
    public Settings1320TimingBean() {
    }

    /**
     * number : 0
     * isOpen : 1
     * week : 0000000
     * openTime : 00:00
     */
    private String name;
    private String number;
    private String isOpen; //'01表示启用，ff 表示作废定时
    private String week; // 重复的闹钟为1，    1111111表示周一到周日都是，  0000011表示周六周日开启，其他关闭
    private String openTime;

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares number alone, so entries with the same number but a different name, week or
        // time are equal. If this.number is null, a NullPointerException is thrown; a null number
        // on the other bean just gives false.
        if (obj != null && obj instanceof Settings1320TimingBean) {
            Settings1320TimingBean bean = (Settings1320TimingBean) obj;
            return this.number.equals(bean.getNumber());
        }
        return false;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getWeek() {
        return week;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, number, isOpen, week, openTime must match the reads in the Parcel
        // constructor. Changing one without the other shifts every later field into the wrong
        // slot.
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeString(this.isOpen);
        dest.writeString(this.week);
        dest.writeString(this.openTime);
    }

    public Settings1320TimingBean(String name, String number, String isOpen, String week, String openTime) {
        this.name = name;
        this.number = number;
        this.isOpen = isOpen;
        this.week = week;
        this.openTime = openTime;
    }

    /**
     * Reads the five strings back in the write order, so a null field comes back as null.
     */
    protected Settings1320TimingBean(Parcel in) {
        this.name = in.readString();
        this.number = in.readString();
        this.isOpen = in.readString();
        this.week = in.readString();
        this.openTime = in.readString();
    }

    /**
     * Android uses this creator to rebuild entries from a parcel through the protected
     * constructor. newArray returns an array of the requested size whose elements are all null.
     */
    public static final Parcelable.Creator<Settings1320TimingBean> CREATOR = new Parcelable.Creator<Settings1320TimingBean>() {
        @Override
        public Settings1320TimingBean createFromParcel(Parcel source) {
            return new Settings1320TimingBean(source);
        }

        @Override
        public Settings1320TimingBean[] newArray(int size) {
            return new Settings1320TimingBean[size];
        }
    };
}
