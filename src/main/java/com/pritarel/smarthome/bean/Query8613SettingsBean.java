/*
 * Carries a device's settings parsed from JSON: a few top-level values plus a list of timing
 * entries. Each timing entry holds five strings and can be passed between Android components as a
 * Parcelable or copied with clone. Writing to and reading from a Parcel use one fixed field order,
 * which writeToParcel and the Parcel constructor must keep identical.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8613SettingsBean {

    @SerializedName("commTime")
    private int commTime;
    /**
     * The JSON key id lands in deviceId.
     */
    @SerializedName("id")
    private String deviceId;
    @SerializedName("isNetwork")
    private String isNetwork;
    /**
     * The key startTime is read as an int here but as a String inside each timing entry, so each
     * JSON value must suit the class that parses it; Gson accepts a numeric string for this int,
     * but a non-numeric one makes parsing fail.
     */
    @SerializedName("startTime")
    private int singleStartTime;
    @SerializedName("startTimeIsOpen")
    private int startTimeIsOpen;
    /**
     * The JSON key isOpen is bound here at the top level and again inside each timing entry, as an
     * int here and as a String there.
     */
    @SerializedName("isOpen")
    private int totalSwitchIsOpen;
    /**
     * Null when the JSON has no waterflowers key.
     */
    @SerializedName("waterflowers")
    private List<WaterFlowersTiming> waterFlowersList;


    public int getCommTime() {
        return commTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIsNetwork() {
        return isNetwork;
    }

    public int getSingleStartTime() {
        return singleStartTime;
    }

    public int getStartTimeIsOpen() {
        return startTimeIsOpen;
    }

    public int getTotalSwitchIsOpen() {
        return totalSwitchIsOpen;
    }

    public List<WaterFlowersTiming> getWaterFlowersList() {
        return waterFlowersList;
    }

    public void setCommTime(int commTime) {
        this.commTime = commTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIsNetwork(String isNetwork) {
        this.isNetwork = isNetwork;
    }

    public void setSingleStartTime(int singleStartTime) {
        this.singleStartTime = singleStartTime;
    }

    public void setStartTimeIsOpen(int startTimeIsOpen) {
        this.startTimeIsOpen = startTimeIsOpen;
    }

    public void setTotalSwitchIsOpen(int totalSwitchIsOpen) {
        this.totalSwitchIsOpen = totalSwitchIsOpen;
    }

    public void setWaterFlowersList(List<WaterFlowersTiming> waterFlowersList) {
        this.waterFlowersList = waterFlowersList;
    }

    /**
     * Every field is a String, and Strings are immutable, so the field-by-field copy from
     * Object.clone gives an independent entry: calling a setter on the copy replaces its reference
     * without changing the original.
     */
    public static class WaterFlowersTiming implements Parcelable, Cloneable {
        @SerializedName("number")
        private String number;
        @SerializedName("isOpen")
        private String isOpen;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("week")
        private String week;

        public WaterFlowersTiming() {
        }

        /**
         * Reads the five strings in exactly the order writeToParcel writes them; a new field has
         * to go at the same position in both methods, or every later field receives its
         * neighbour's value.
         */
        protected WaterFlowersTiming(Parcel in) {
            number = in.readString();
            isOpen = in.readString();
            startTime = in.readString();
            openTime = in.readString();
            week = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild entries from a Parcel, and
         * newArray to allocate arrays of them.
         */
        public static final Creator<WaterFlowersTiming> CREATOR = new Creator<WaterFlowersTiming>() {
            @Override
            public WaterFlowersTiming createFromParcel(Parcel in) {
                return new WaterFlowersTiming(in);
            }

            @Override
            public WaterFlowersTiming[] newArray(int size) {
                return new WaterFlowersTiming[size];
            }
        };

        public String getIsOpen() {
            return isOpen;
        }

        public String getNumber() {
            return number;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getWeek() {
            return week;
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

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        @Override
        public String toString() {
            return "WaterFlowersTiming{" +
                    "number='" + number + '\'' +
                    ", isOpen='" + isOpen + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", openTime='" + openTime + '\'' +
                    ", week='" + week + '\'' +
                    '}';
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number);
            dest.writeString(isOpen);
            dest.writeString(startTime);
            dest.writeString(openTime);
            dest.writeString(week);
        }

        /**
         * Narrows the return type of Object.clone so callers need no cast; since the class
         * implements Cloneable, super.clone does not throw here, although the signature still
         * declares CloneNotSupportedException.
         */
        @NonNull
        @Override
        public WaterFlowersTiming clone() throws CloneNotSupportedException {
            return (WaterFlowersTiming) super.clone();
        }
    }
}
