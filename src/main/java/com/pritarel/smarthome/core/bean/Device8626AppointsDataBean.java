/*
 * Carries the appointment schedules of one device: three lists of AppointBean entries, one each
 * for the keys pump, pumpC and sterilize, plus int flags, an int pumpKw, a type and a name. The
 * outer fields have no @SerializedName, so Gson maps them by their Java names, while the nested
 * entry fixes its five JSON keys explicitly. AppointBean can also be passed between Android
 * components through a Parcel. Its write path and both read paths move the same five strings in
 * one fixed order, and an entry can be copied with clone.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8626AppointsDataBean {
    private String id;
    /**
     * Each of the three lists stays null until it is set or filled by deserialization, so callers
     * must null-check before iterating; a missing list and an empty list are different states.
     */
    private List<AppointBean> pump;
    private List<AppointBean> pumpC;
    private List<AppointBean> sterilize;
    /**
     * The int flags and pumpKw have no initializer, so a fresh instance reports 0 for each until
     * set.
     */
    private int isPump;
    private int isPumpC;
    private int isSterilize;

    private int pumpKw;
    private int isLamp;
    private int type;
    private String name;

    public String getId() {
        return id;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public int getIsPump() {
        return isPump;
    }

    public int getIsPumpC() {
        return isPumpC;
    }

    public int getIsSterilize() {
        return isSterilize;
    }

    public String getName() {
        return name;
    }

    public List<AppointBean> getPump() {
        return pump;
    }

    public List<AppointBean> getPumpC() {
        return pumpC;
    }

    public int getPumpKw() {
        return pumpKw;
    }

    public List<AppointBean> getSterilize() {
        return sterilize;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setIsPumpC(int isPumpC) {
        this.isPumpC = isPumpC;
    }

    public void setIsSterilize(int isSterilize) {
        this.isSterilize = isSterilize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPump(List<AppointBean> pump) {
        this.pump = pump;
    }

    public void setPumpC(List<AppointBean> pumpC) {
        this.pumpC = pumpC;
    }

    public void setPumpKw(int pumpKw) {
        this.pumpKw = pumpKw;
    }

    public void setSterilize(List<AppointBean> sterilize) {
        this.sterilize = sterilize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class AppointBean implements Parcelable, Cloneable {
        public AppointBean() {
        }

        /**
         * 预约编号
         */
        @SerializedName("number")
        private String number;

        /**
         * 是否开启
         */
        @SerializedName("isOpen")
        private String isOpen;

        /**
         * 开始时间
         */
        @SerializedName("openTime")
        private String openTime;

        /**
         * 结束时间
         */
        @SerializedName("endTime")
        private String endTime;

        /**
         * 重复周期
         */
        @SerializedName("week")
        private String week;

        /**
         * Reads the five strings in exactly the order writeToParcel writes them; reordering either
         * side shifts values into the wrong fields, e.g. openTime would receive the string written
         * for isOpen.
         */
        protected AppointBean(Parcel in) {
            number = in.readString();
            isOpen = in.readString();
            openTime = in.readString();
            endTime = in.readString();
            week = in.readString();
        }

        /**
         * Android requires this static CREATOR for Parcelable types; createFromParcel delegates to
         * the protected constructor and newArray returns an array of nulls of the requested size.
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

        /**
         * Makes a shallow field copy through Object.clone; since every field is an immutable
         * String, setters on the copy leave the original unchanged, and implementing Cloneable
         * keeps super.clone from throwing.
         */
        @NonNull
        @Override
        public AppointBean clone() throws CloneNotSupportedException {
            return (AppointBean) super.clone();
        }

        /**
         * Returns 0 because writeToParcel writes only strings and no file descriptors.
         */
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
         * Refills an existing instance using the same read order as the Parcel constructor,
         * overwriting all five fields.
         */
        public void readFromParcel(Parcel source) {
            this.number = source.readString();
            this.isOpen = source.readString();
            this.openTime = source.readString();
            this.endTime = source.readString();
            this.week = source.readString();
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
         * Writes number, isOpen, openTime, endTime and week in that order and ignores flags;
         * writeString accepts null, so unset fields come back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number);
            dest.writeString(isOpen);
            dest.writeString(openTime);
            dest.writeString(endTime);
            dest.writeString(week);
        }
    }
}
