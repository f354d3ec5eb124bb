package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * One timing entry passed between components as a Parcelable. All fields are strings, including
 * isOpen and week, so how they are encoded is up to the caller.
 */
public class Settings1320TimingBean extends BaseVo implements Parcelable {
    private String name;//名字
    private String number;//编号
    private String isOpen;
    private String week;
    private String openTime;

    public Settings1320TimingBean(){

    }
    public Settings1320TimingBean(String name, String number, String isOpen, String week, String openTime) {
        this.name = name;
        this.number = number;
        this.isOpen = isOpen;
        this.week = week;
        this.openTime = openTime;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, number, isOpen, week,
     * openTime. Adding or moving a field needs the same change in both places, or every later
     * field is read shifted.
     */
    protected Settings1320TimingBean(Parcel in) {
        name = in.readString();
        number = in.readString();
        isOpen = in.readString();
        week = in.readString();
        openTime = in.readString();
    }


    /**
     * Equality looks at number only. Entries with different names, weeks or times but the same
     * number are equal, so List lookups such as contains, indexOf and remove match by number. This
     * bean's number must be set before the call; the other bean's number may be null.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj != null && obj instanceof Settings1320TimingBean) {
            Settings1320TimingBean timingBean = (Settings1320TimingBean) obj;
            return number.equals(timingBean.getNumber());
        }
        return false;
    }

    /**
     * Required by Parcelable to rebuild instances; it delegates to the Parcel constructor so the
     * read order lives in one place.
     */
    public static final Creator<Settings1320TimingBean> CREATOR = new Creator<Settings1320TimingBean>() {
        @Override
        public Settings1320TimingBean createFromParcel(Parcel source) {
            return new Settings1320TimingBean(source);
        }

        @Override
        public Settings1320TimingBean[] newArray(int size) {
            return new Settings1320TimingBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getWeek() {
        return week;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }



    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link Parcelable#writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link Parcelable#CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        // Only strings are written, with no file descriptors, so no flag bits apply.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order of the Parcel constructor. writeString accepts null, and the
        // reader gets null back.
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(isOpen);
        dest.writeString(week);
        dest.writeString(openTime);
    }
}
