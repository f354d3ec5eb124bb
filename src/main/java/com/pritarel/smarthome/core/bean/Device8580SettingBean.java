/*
 * Describes a device's settings, bound by Gson from JSON: id, name, a main switch value and a list
 * of timing entries, with the list read from the key mouse. Each timing entry is a nested
 * Parcelable, so an entry can be written to and rebuilt from an Android Parcel. An entry defines
 * equality by its number alone, so list lookups match entries by that value. The outer record
 * itself does not implement Parcelable.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8580SettingBean {
    @SerializedName("id")
    private String deviceId;
    @SerializedName("mainSwitch")
    private int mainSwitch;
    @SerializedName("name")
    private String deviceName;
    /**
     * The list is null when the JSON lacks the mouse key and empty when that key holds an empty
     * array. getTimingList returns the stored list itself, so a caller that modifies it changes
     * this bean's list.
     */
    @SerializedName("mouse")
    private List<Setting8580TimingBean> timingList;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getMainSwitch() {
        return mainSwitch;
    }

    public List<Setting8580TimingBean> getTimingList() {
        return timingList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMainSwitch(int mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    public void setTimingList(List<Setting8580TimingBean> timingList) {
        this.timingList = timingList;
    }

    /**
     * Gson fills these fields by key, while the Parcel path depends on a fixed field order
     * instead.
     */
    public static class Setting8580TimingBean implements Parcelable {
        @SerializedName("isOpen")
        private int isOpen;
        @SerializedName("number")
        private int number;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("hz")
        private String workHz;
        @SerializedName("week")
        private String week;

        /**
         * Reads fields in exactly the order writeToParcel writes them (number, isOpen, startTime,
         * openTime, workHz, week). Reordering either side without the other hands values to the
         * wrong fields; for example, startTime would receive the openTime text.
         */
        protected Setting8580TimingBean(Parcel in) {
            number = in.readInt();
            isOpen = in.readInt();
            startTime = in.readString();
            openTime = in.readString();
            workHz = in.readString();
            week = in.readString();
        }

        /**
         * Gives Gson and callers a no-argument way to create an entry; fields start at 0 and null.
         */
        public Setting8580TimingBean() {
        }

        /**
         * Android uses this CREATOR to rebuild single entries and arrays of entries from a Parcel;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<Setting8580TimingBean> CREATOR = new Creator<Setting8580TimingBean>() {
            @Override
            public Setting8580TimingBean createFromParcel(Parcel in) {
                return new Setting8580TimingBean(in);
            }

            @Override
            public Setting8580TimingBean[] newArray(int size) {
                return new Setting8580TimingBean[size];
            }
        };

        public int getIsOpen() {
            return isOpen;
        }

        public int getNumber() {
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

        public String getWorkHz() {
            return workHz;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setNumber(int number) {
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

        public void setWorkHz(String workHz) {
            this.workHz = workHz;
        }

        @Override
        public int describeContents() {
            // 0 means the entry carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(number);
            dest.writeInt(isOpen);
            dest.writeString(startTime);
            dest.writeString(openTime);
            dest.writeString(workHz);
            dest.writeString(week);
        }

        // Timing entries are identified by their number alone
        @Override
        public boolean equals(@Nullable Object obj) {
            // A null or non-entry argument gives false. Otherwise two entries with number 3
            // compare equal even if their times or week strings differ, so List.contains or
            // List.remove(Object) acts on the first entry with that number.
            if (obj == null) {
                return false;
            } else if (!(obj instanceof Setting8580TimingBean)) {
                return false;
            } else {
                return number == ((Setting8580TimingBean) obj).getNumber();
            }
        }
    }
}
