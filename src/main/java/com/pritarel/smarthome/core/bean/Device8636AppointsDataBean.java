/*
 * Holds a named schedule record with int flags and three lists of AppointBean entries, one each
 * for pumpC, sterilize and pump. The outer class only has getters and setters, and each list is
 * stored by reference as passed. AppointBean is the single entry type, made of five strings.
 * writeToParcel writes them in a fixed order, and both the Parcel constructor and readFromParcel
 * read them back in that order. AppointBean is also cloneable for copying before edits.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8636AppointsDataBean {

    private String name;
    private String id;
    private int isLamp;
    /**
     * isSterilize, isPumpC and isPump are separate ints. Setting one does not touch the matching
     * list, and the reverse is also true.
     */
    private int isSterilize;
    private int isPumpC;
    private int isPump;
    private int type;
    /**
     * Plain int with no range check; it is stored exactly as given.
     */
    private int pumpKw;
    private List<AppointBean> pumpC;
    private List<AppointBean> sterilize;
    private List<AppointBean> pump;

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

    /**
     * A schedule entry with number, isOpen, openTime, endTime and week, all strings. Unlike the
     * Device8629 entry types, it has no int fields, so its parcel holds only strings.
     */
    public static class AppointBean implements Parcelable, Cloneable {

        /**
         * Rebuilds entries from a Parcel through the protected constructor. newArray returns a
         * null-filled array of the requested size.
         */
        public static final Parcelable.Creator<AppointBean> CREATOR = new Parcelable.Creator<AppointBean>() {
            @Override
            public AppointBean createFromParcel(Parcel parcel) {
                return new AppointBean(parcel);
            }

            @Override
            public AppointBean[] newArray(int i) {
                return new AppointBean[i];
            }
        };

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

        public AppointBean() {
        }

        /**
         * Reads the five strings in writeToParcel's order. readFromParcel repeats the same
         * sequence, and the two must stay in step.
         */
        protected AppointBean(Parcel parcel) {
            number = parcel.readString();
            isOpen = parcel.readString();
            openTime = parcel.readString();
            endTime = parcel.readString();
            week = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Makes a shallow copy in which the strings are shared, which is enough because String is
         * immutable. This clone declares CloneNotSupportedException, so callers must catch or
         * declare it, even though Object.clone does not throw it for a Cloneable class.
         */
        @NonNull
        @Override
        public AppointBean clone() throws CloneNotSupportedException {
            return (AppointBean) super.clone();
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
         * Refills this existing object in place. The Parcel must be positioned at an entry that
         * writeToParcel wrote.
         */
        public void readFromParcel(Parcel parcel) {
            number = parcel.readString();
            isOpen = parcel.readString();
            openTime = parcel.readString();
            endTime = parcel.readString();
            week = parcel.readString();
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
         * flags is ignored. These five writes define the layout that both readers expect.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(number);
            parcel.writeString(isOpen);
            parcel.writeString(openTime);
            parcel.writeString(endTime);
            parcel.writeString(week);
        }
    }
}
