/*
 * Holds one device's setting as parsed from JSON, made of string flags isAstrict and isOpen, an
 * int limit value, an int start time with its own int enable flag, and a list of water valve
 * schedules under the JSON key "watervalve". The flags mix types: some are Strings and some are
 * ints, so callers must compare each one in its own form. Each WaterValve can be written to a
 * Parcel and cloned, but it has no equals override, so two WaterValve objects are equal only when
 * they are the same instance.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8601WiFiSettingBean {
    @SerializedName("id")
    private String id;
    /**
     * A String flag, compared as text by callers, unlike the int startTimeIsOpen.
     */
    @SerializedName("isAstrict")
    private String isAstrict;
    @SerializedName("isOpen")
    private String isOpen;
    /**
     * An int, so a missing key leaves 0.
     */
    @SerializedName("astrictValue")
    private int astrictValue;
    /**
     * An int flag sitting next to the String flags isOpen and isAstrict.
     */
    @SerializedName("startTimeIsOpen")
    private int startTimeIsOpen;
    /**
     * An int here, while each WaterValve keeps its startTime as a String.
     */
    @SerializedName("startTime")
    private int startTime;

    /**
     * The JSON key is all lower case "watervalve"; the list is null when the key is absent.
     */
    @SerializedName("watervalve")
    private List<WaterValve> waterValveList;

    public int getAstrictValue() {
        return astrictValue;
    }

    public String getId() {
        return id;
    }

    public String getIsAstrict() {
        return isAstrict;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStartTimeIsOpen() {
        return startTimeIsOpen;
    }

    public List<WaterValve> getWaterValveList() {
        return waterValveList;
    }

    public void setAstrictValue(int astrictValue) {
        this.astrictValue = astrictValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAstrict(String isAstrict) {
        this.isAstrict = isAstrict;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeIsOpen(int startTimeIsOpen) {
        this.startTimeIsOpen = startTimeIsOpen;
    }

    public void setWaterValveList(List<WaterValve> waterValveList) {
        this.waterValveList = waterValveList;
    }

    /**
     * One valve schedule, written to a Parcel to move between components and cloned for editing.
     * Without an equals override, List.contains and remove find only the very same object, not an
     * equal copy.
     */
    public static class WaterValve implements Parcelable, Cloneable {
        /**
         * A String here, while ClockBean.number is an int.
         */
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

        /**
         * Gson and callers use this no-argument constructor; the Parcel constructor below is used
         * only by CREATOR.
         */
        public WaterValve() {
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
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.number);
            dest.writeString(this.isOpen);
            dest.writeString(this.startTime);
            dest.writeString(this.openTime);
            dest.writeString(this.week);
        }

        /**
         * Reads the fields in writeToParcel's order; swapping two lines here would quietly swap
         * their values.
         */
        protected WaterValve(Parcel in) {
            this.number = in.readString();
            this.isOpen = in.readString();
            this.startTime = in.readString();
            this.openTime = in.readString();
            this.week = in.readString();
        }

        /**
         * Android looks this static field up by name to rebuild WaterValve objects and arrays from
         * a Parcel.
         */
        public static final Creator<WaterValve> CREATOR = new Creator<WaterValve>() {
            @Override
            public WaterValve createFromParcel(Parcel source) {
                return new WaterValve(source);
            }

            @Override
            public WaterValve[] newArray(int size) {
                return new WaterValve[size];
            }
        };

        @NonNull
        @Override
        public WaterValve clone() throws CloneNotSupportedException {
            WaterValve clone = (WaterValve) super.clone();
            return clone;
        }
    }
}
