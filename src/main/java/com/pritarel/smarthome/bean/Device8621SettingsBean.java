/*
 * Models a device's settings for Gson: id, name, a period, two int flags and a list of shared
 * parameter entries read from the key "bley". Each entry is a BleyBean that can also cross an
 * Android Parcel and be copied with clone(). Unlike the int flags on this class, an entry's number
 * and isOpen are strings, so its on/off flag must be compared as text such as "1".
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8621SettingsBean {
    /**
     * id
     */
    @SerializedName("id")
    private String id;
    /**
     * 溶剂使用时间
     */
    @SerializedName("period")
    private int period;
    /**
     * 投喂器类型
     */
    @SerializedName("isFeed")
    private int isFeed;
    /**
     * 材料，0：肥皂，1：洗衣粉
     */
    @SerializedName("isMaterial")
    private int isMaterial;
    /**
     * 名称
     */
    @SerializedName("name")
    private String name;
    /**
     * 公用参数
     */
    @SerializedName("bley")
    private List<BleyBean> bleyList;

    /**
     * Returns the list this bean holds, not a copy; it is null when the payload had no "bley" key.
     */
    public List<BleyBean> getBleyList() {
        return bleyList;
    }

    public String getId() {
        return id;
    }

    public int getIsFeed() {
        return isFeed;
    }

    public int getIsMaterial() {
        return isMaterial;
    }

    public String getName() {
        return name;
    }

    public int getPeriod() {
        return period;
    }

    public void setBleyList(List<BleyBean> bleyList) {
        this.bleyList = bleyList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFeed(int isFeed) {
        this.isFeed = isFeed;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public static class BleyBean implements Parcelable, Cloneable {
        /**
         * 定时序号
         */
        @SerializedName("number")
        private String number;
        /**
         * 定时开关 0-关 1-开
         */
        @SerializedName("isOpen")
        private String isOpen;
        /**
         * 定时时间
         */
        @SerializedName("openTime")
        private String openTime;
        /**
         *  保持时长
         */
        @SerializedName("frequency")
        private int frequency;
        /**
         *  星期
         */
        @SerializedName("week")
        private String week;

        public BleyBean(){}

        public int getFrequency() {
            return frequency;
        }

        /**
         * Returns a string such as "0" or "1" rather than an int, so compare it with equals, not
         * ==.
         */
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

        public void setFrequency(int frequency) {
            this.frequency = frequency;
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is string, string, string, int, string; the Parcel constructor below reads
            // the same sequence, and changing one side without the other shifts values into the
            // wrong fields.
            dest.writeString(number);
            dest.writeString(isOpen);
            dest.writeString(openTime);
            dest.writeInt(frequency);
            dest.writeString(week);
        }

        protected BleyBean(Parcel dest){
            number = dest.readString();
            isOpen = dest.readString();
            openTime = dest.readString();
            frequency = dest.readInt();
            week = dest.readString();
        }

        /**
         * Android looks this field up under this exact name when unparceling, so it must stay
         * public, static and final.
         */
        public static final Creator<BleyBean> CREATOR = new Creator<BleyBean>() {
            @Override
            public BleyBean createFromParcel(Parcel source) {
                return new BleyBean(source);
            }

            @Override
            public BleyBean[] newArray(int size) {
                return new BleyBean[size];
            }
        };

        @Override
        @NonNull
        public BleyBean clone() throws CloneNotSupportedException {
            // Object.clone makes a field-by-field copy. Every field is a String or an int, so
            // editing the copy through its setters leaves the original unchanged. The class
            // implements Cloneable, so the CloneNotSupportedException never arises, though callers
            // must still handle it.
            return (BleyBean) super.clone();
        }
    }

}
