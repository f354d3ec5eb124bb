/*
 * Holds one Gson-parsed settings reply: top-level switch and timing fields, plus a list of
 * WaterFlowersTiming entries read from the key "waterflowers". Several Java names differ from
 * their JSON keys, so @SerializedName binds id to deviceId, startTime to singleStartTime and
 * isOpen to totalSwitchIsOpen. A Java field can be renamed freely, but changing an annotation
 * value changes which key is read. WaterFlowersTiming can also be passed between Android
 * components as a Parcelable and copied with clone, and both paths carry the same five String
 * fields.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 8613 的设置结果
 * */
public class Query8613SettingsBean {

    /**
     * commTime : 1
     * isNetwork : FF
     * isPump : 0
     * startTime : 22
     * startTimeIsOpen : 1
     * isOpen : 1
     */

    @SerializedName("commTime")
    private int commTime;
    /**
     * The JSON key is id. Gson leaves deviceId null when the reply has no such key.
     */
    @SerializedName("id")
    private String deviceId;
    /**
     * Kept as a String, unlike the int flags around it, so a non-numeric value such as the sample
     * FF is carried as-is and any check on it must compare strings.
     */
    @SerializedName("isNetwork")
    private String isNetwork;
    @SerializedName("isPump")
    private int isPump;
    /**
     * Maps only the top-level startTime key. Each timer's own start time lives in
     * WaterFlowersTiming.startTime.
     */
    @SerializedName("startTime")
    private int singleStartTime;
    @SerializedName("startTimeIsOpen")
    private int startTimeIsOpen;
    /**
     * Maps the top-level isOpen key. A missing key leaves 0, which cannot be told apart from an
     * explicit 0, because Gson writes only the fields it finds.
     */
    @SerializedName("isOpen")
    private int totalSwitchIsOpen;

    public int getCommTime() {
        return commTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIsNetwork() {
        return isNetwork;
    }

    public int getIsPump() {
        return isPump;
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


    public void setCommTime(int commTime) {
        this.commTime = commTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIsNetwork(String isNetwork) {
        this.isNetwork = isNetwork;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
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

    /**
     * Declared after the accessors but parsed the same way. It stays null, not empty, when the
     * waterflowers key is missing, so iterating it needs a null check.
     */
    @SerializedName("waterflowers")
    private List<WaterFlowersTiming> waterFlowersList;

    public List<WaterFlowersTiming> getWaterFlowersList() {
        return waterFlowersList;
    }

    public void setWaterFlowersList(List<WaterFlowersTiming> waterFlowersList) {
        this.waterFlowersList = waterFlowersList;
    }

    /*
     * 定时设置的数据
     * */
    public static class WaterFlowersTiming implements Parcelable, Cloneable{
        /**
         *  0
         */
        @SerializedName("number")
        private String number;
        /**
         *  1
         */
        @SerializedName("isOpen")
        private String isOpen;
        /**
         *  23
         */
        @SerializedName("startTime")
        private String startTime;
        /**
         *  1
         */
        @SerializedName("openTime")
        private String openTime;
        /**
         * 8
         */
        @SerializedName("week")
        private String week;

        /**
         * Reads the five strings in exactly the order writeToParcel wrote them. A Parcel carries
         * no field names, so reordering one side without the other swaps values; for example,
         * isOpen would come back holding number.
         */
        protected WaterFlowersTiming(Parcel in) {
            number = in.readString();
            isOpen = in.readString();
            startTime = in.readString();
            openTime = in.readString();
            week = in.readString();
        }

        /**
         * Makes a shallow copy through Object.clone, which succeeds because the class implements
         * Cloneable. Every field is an immutable String, so calling setters on the copy never
         * changes the original. The checked exception is still declared, so callers must handle
         * it.
         */
        @NonNull
        @Override
        public WaterFlowersTiming clone() throws CloneNotSupportedException {
            return (WaterFlowersTiming) super.clone();
        }

        /**
         * Lets entries be built by hand. It is needed because declaring the Parcel constructor
         * removed the implicit default constructor.
         */
        public WaterFlowersTiming() {

        }

        /**
         * Parcelable requires this public static CREATOR. Unmarshalling goes through
         * createFromParcel, which delegates to the Parcel constructor above.
         */
        public static final Creator<WaterFlowersTiming> CREATOR = new Creator<WaterFlowersTiming>() {
            @Override
            public WaterFlowersTiming createFromParcel(Parcel in) {
                return new WaterFlowersTiming(in);
            }

            @Override
            public WaterFlowersTiming[] newArray(int size) {
                // Only allocates an array of nulls of the requested size. The elements are filled
                // in afterwards by the caller.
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

        /**
         * Debug text lists all five fields in quotes. A null field prints as 'null'.
         */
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
         * Returns 0 because the object holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // This write order must match the read order in the Parcel constructor. A new field
            // must be added at the same position in both.
            dest.writeString(number);
            dest.writeString(isOpen);
            dest.writeString(startTime);
            dest.writeString(openTime);
            dest.writeString(week);
        }
    }

}
