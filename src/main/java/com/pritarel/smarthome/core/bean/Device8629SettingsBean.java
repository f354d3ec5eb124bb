/*
 * Holds a named settings record with an on/off flag, an overclock value and a list of schedule
 * entries, each one a SubAppointBean. The outer class only has getters and setters and does no
 * parceling itself. SubAppointBean implements Parcelable and Cloneable, so single entries can be
 * passed through a Parcel or copied before editing. The entry list can be reached through two
 * accessor pairs, getBlej/setBlej and getSub/setSub, and both pairs read and write the same field.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8629SettingsBean {

    private String id;

    private String name;

    /**
     * Stored as an int here, but each SubAppointBean keeps its own isOpen as a String, so a value
     * must be converted to move between the two levels.
     */
    private int isOpen;

    /**
     * Backing field for both accessor pairs. The list reference is stored as given, so later
     * changes the caller makes to that list show up here.
     */
    private List<SubAppointBean> blej;

    private int overclock;

    public List<SubAppointBean> getBlej() {
        return blej;
    }

    public String getId() {
        return id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getName() {
        return name;
    }

    public int getOverclock() {
        return overclock;
    }

    /**
     * Returns the same list reference as getBlej. It is null until either setter runs or the field
     * is deserialized.
     */
    public List<SubAppointBean> getSub() {
        return blej;
    }

    public void setBlej(List<SubAppointBean> blej) {
        this.blej = blej;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverclock(int overclock) {
        this.overclock = overclock;
    }

    /**
     * Writes the same field as setBlej, so whichever of the two setters runs last decides the
     * list.
     */
    public void setSub(List<SubAppointBean> blej) {
        this.blej = blej;
    }

    /**
     * One schedule entry, made of six string fields followed by four int fields for lamp mode and
     * the warm, white and bright levels.
     */
    public static class SubAppointBean implements Parcelable, Cloneable {

        /**
         * Parcel readers use this to rebuild entries. createFromParcel delegates to the Parcel
         * constructor, and newArray only allocates a null-filled array of the given length.
         */
        public static final Creator<SubAppointBean> CREATOR = new Creator<SubAppointBean>() {
            @Override
            public SubAppointBean createFromParcel(Parcel parcel) {
                return new SubAppointBean(parcel);
            }

            @Override
            public SubAppointBean[] newArray(int i) {
                return new SubAppointBean[i];
            }
        };
        /**
         * Each annotated name equals its field name, so a field can be renamed without changing
         * its JSON key as long as the annotation stays.
         */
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
        @SerializedName("startTime")
        private String startTime;
        /**
         * These four ints have no annotation, so Gson maps them by field name, and renaming one
         * changes its JSON key.
         */
        private int lampMode;
        private int warm;
        private int white;
        private int bright;

        public SubAppointBean() {
        }


        /**
         * Reads must match the order writeToParcel uses: six strings, then four ints. A swap
         * shifts every later value into the wrong field.
         */
        protected SubAppointBean(Parcel parcel) {
            number = parcel.readString();
            isOpen = parcel.readString();
            openTime = parcel.readString();
            endTime = parcel.readString();
            week = parcel.readString();
            startTime = parcel.readString();
            lampMode = parcel.readInt();
            warm = parcel.readInt();
            white = parcel.readInt();
            bright = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Makes a shallow copy through Object.clone. The ints are copied by value and the strings
         * are shared, which still gives an independent copy because String is immutable.
         */
        @Override
        public SubAppointBean clone() {
            try {
                return (SubAppointBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // Not reached, because the class implements Cloneable; wrapping the exception
                // keeps clone() free of a checked exception for callers.
                throw new AssertionError();
            }
        }

        public int getBright() {
            return bright;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public int getLampMode() {
            return lampMode;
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

        public int getWarm() {
            return warm;
        }

        public String getWeek() {
            return week;
        }

        public int getWhite() {
            return white;
        }

        /**
         * Overwrites this existing entry in place, reading in the same order as the Parcel
         * constructor and writeToParcel.
         */
        public void readFromParcel(Parcel parcel) {
            number = parcel.readString();
            isOpen = parcel.readString();
            openTime = parcel.readString();
            endTime = parcel.readString();
            week = parcel.readString();
            startTime = parcel.readString();
            lampMode = parcel.readInt();
            warm = parcel.readInt();
            white = parcel.readInt();
            bright = parcel.readInt();
        }

        public void setBright(int bright) {
            this.bright = bright;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public void setLampMode(int lampMode) {
            this.lampMode = lampMode;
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

        public void setWarm(int warm) {
            this.warm = warm;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setWhite(int white) {
            this.white = white;
        }

        /**
         * flags is ignored. This write order fixes the layout both readers expect, so a new field
         * must go in the same position in all three methods.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(number);
            parcel.writeString(isOpen);
            parcel.writeString(openTime);
            parcel.writeString(endTime);
            parcel.writeString(week);
            parcel.writeString(startTime);
            parcel.writeInt(lampMode);
            parcel.writeInt(warm);
            parcel.writeInt(white);
            parcel.writeInt(bright);
        }
    }
}
