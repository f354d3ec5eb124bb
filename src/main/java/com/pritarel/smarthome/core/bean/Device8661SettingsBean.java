/*
 * Holds a device's settings as plain fields plus a list of appointment entries, each entry a
 * Parcelable, cloneable record of five strings. The outer object is read and written only through
 * its getters and setters. The entries can also be written to an Android Parcel and rebuilt from
 * one, and Gson maps their fields by the names given in @SerializedName. The parcel code reads and
 * writes the five strings in one fixed order: number, isOpen, openTime, endTime, week.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8661SettingsBean {

    private int equipmentState;
    private int isOpen;
    private String mac;
    /**
     * Null until set. The getter and setter pass the list by reference, so changes made to the
     * returned list alter this object.
     */
    private List<SubAppointBean> sub;

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getMac() {
        return mac;
    }

    public List<SubAppointBean> getSub() {
        return sub;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSub(List<SubAppointBean> sub) {
        this.sub = sub;
    }

    /**
     * One appointment entry with every field kept as a String, so any parsing of times or weekdays
     * is left to callers.
     */
    public static class SubAppointBean implements Parcelable, Cloneable {
        @SerializedName(value = "number")
        private String number;
        @SerializedName(value = "isOpen")
        private String isOpen;
        @SerializedName(value = "openTime")
        private String openTime;
        @SerializedName(value = "endTime")
        private String endTime;
        @SerializedName(value = "week")
        private String week;

        /**
         * Shallow copy via Object.clone that shares the same String references, which is enough
         * because Strings are immutable. The checked exception is not thrown here because the
         * class implements Cloneable.
         */
        @NonNull
        public SubAppointBean clone() throws CloneNotSupportedException {
            return (SubAppointBean) super.clone();
        }

        public SubAppointBean() {
        }

        /**
         * Must read fields in exactly the order writeToParcel writes them, so adding or reordering
         * a field means changing both together.
         */
        protected SubAppointBean(Parcel in) {
            number = in.readString();
            isOpen = in.readString();
            openTime = in.readString();
            endTime = in.readString();
            week = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        /**
         * Uses the same read order as the Parcel constructor but fills this existing instance
         * instead of creating a new one.
         */
        public void readFromParcel(Parcel parcel) {
            this.number = parcel.readString();
            this.isOpen = parcel.readString();
            this.openTime = parcel.readString();
            this.endTime = parcel.readString();
            this.week = parcel.readString();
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

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.number);
            parcel.writeString(this.isOpen);
            parcel.writeString(this.openTime);
            parcel.writeString(this.endTime);
            parcel.writeString(this.week);
        }

        /**
         * Android reads this static field to rebuild entries from a Parcel. newArray only
         * allocates, leaving every slot null.
         */
        public static final Creator<SubAppointBean> CREATOR = new Creator<SubAppointBean>() {
            @Override
            public SubAppointBean createFromParcel(Parcel in) {
                return new SubAppointBean(in);
            }

            @Override
            public SubAppointBean[] newArray(int size) {
                return new SubAppointBean[size];
            }
        };
    }
}
