/*
 * Holds one timing entry as strings: number, open flag, open and end times, and week. Each field
 * is mapped from a JSON key of the same name, and an entry can be copied with clone or passed
 * between components through a Parcel. The Parcel constructor and writeToParcel must keep the same
 * field order: number, isOpen, openTime, endTime, week.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppointmentTiming2Bean implements Parcelable,Cloneable{
    @SerializedName("number")
    private String number;
    @SerializedName("isOpen")
    private String isOpen;
    @SerializedName("openTime")
    private String openTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("week")
    private String week;

    public AppointmentTiming2Bean() {
    }

    /**
     * Must read exactly as many strings, in the same order, as writeToParcel writes.
     */
    protected AppointmentTiming2Bean(Parcel in) {
        number = in.readString();
        isOpen = in.readString();
        openTime = in.readString();
        endTime = in.readString();
        week = in.readString();
    }

    /**
     * Makes a shallow copy through Object.clone; every field is an immutable String, so the copy
     * and the original can be changed independently through their setters. The class implements
     * Cloneable, so super.clone does not throw here, but callers still have to handle the declared
     * CloneNotSupportedException.
     */
    @NonNull
    @Override
    public AppointmentTiming2Bean clone() throws CloneNotSupportedException {
        return (AppointmentTiming2Bean) super.clone();
    }

    public static final Creator<AppointmentTiming2Bean> CREATOR = new Creator<AppointmentTiming2Bean>() {
        @Override
        public AppointmentTiming2Bean createFromParcel(Parcel in) {
            return new AppointmentTiming2Bean(in);
        }

        @Override
        public AppointmentTiming2Bean[] newArray(int size) {
            return new AppointmentTiming2Bean[size];
        }
    };

    public String getEndTime() {
        return endTime;
    }

    public String getIsOpen() {
        return isOpen;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists all five fields in declaration order; a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "AppointmentTiming2Bean{" +
                "number='" + number + '\'' +
                ", isOpen='" + isOpen + '\'' +
                ", openTime='" + openTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", week='" + week + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(isOpen);
        dest.writeString(openTime);
        dest.writeString(endTime);
        dest.writeString(week);
    }
}
