/*
 * Holds a device's on flag, type, id and a list of timed appointments, and makes each appointment
 * Parcelable so it can pass between Android components. AppointBean writes its five String fields
 * to a Parcel in a fixed order. Its Parcel constructor and readFromParcel both read them back in
 * that same order, and CREATOR rebuilds single instances and arrays for the platform. clone gives
 * a shallow copy of the fields.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Device8653SettingsBean extends BaseVo {

    private int type;
    private int isOpen;
    private List<AppointBean> sub;
    private String id;

    public int getType() {
        return type;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public List<AppointBean> getSub() {
        return sub;
    }

    public String getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setSub(List<AppointBean> sub) {
        this.sub = sub;
    }

    public void setId(String id) {
        this.id = id;
    }


    public static class AppointBean implements Parcelable, Cloneable {

        /**
         * The fields are declared as number, week, openTime, endTime, isOpen, but the Parcel order
         * is number, isOpen, openTime, endTime, week. The Parcel order, not the declaration order,
         * is what writeToParcel and both readers must agree on.
         */
        @SerializedName("number")
        private String number;
        @SerializedName("week")
        private String week;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("isOpen")
        private String isOpen;

        public AppointBean() {
        }

        /**
         * Each readString consumes the next string in the Parcel, so swapping two lines here swaps
         * the values; for example, isOpen would receive the week text.
         */
        protected AppointBean(Parcel in) {
            this.number = in.readString();
            this.isOpen = in.readString();
            this.openTime = in.readString();
            this.endTime = in.readString();
            this.week = in.readString();
        }

        @NonNull
        @Override
        public AppointBean clone() throws CloneNotSupportedException {
            // super.clone copies field references, but every field is an immutable String, so
            // calling setters on the copy never affects the original.
            return (AppointBean) super.clone();
        }

        /**
         * Android looks up a static field named CREATOR to rebuild Parcelable objects, so it must
         * stay public static final with this exact name.
         */
        public static final Creator<AppointBean> CREATOR = new Creator<AppointBean>() {
            @Override
            public AppointBean createFromParcel(Parcel in) {
                return new AppointBean(in);
            }

            @Override
            public AppointBean[] newArray(int size) {
                return new AppointBean[size];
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

        /**
         * readFromParcel repeats the constructor's read order so an existing instance can be
         * refilled. Any new field has to be added to both readers and to writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.number = source.readString();
            this.isOpen = source.readString();
            this.openTime = source.readString();
            this.endTime = source.readString();
            this.week = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.number);
            dest.writeString(this.isOpen);
            dest.writeString(this.openTime);
            dest.writeString(this.endTime);
            dest.writeString(this.week);
        }
    }
}
