/*
 * Represents one scheduled timing entry, filled from JSON by Gson, copied with clone and carried
 * between components as a Parcelable. Besides the timing strings it holds integer frequency and
 * mode values, lamp settings (mode, luminance, mode name) and a left/right type. The field order
 * is repeated in three places, the Parcel constructor, readFromParcel and writeToParcel, and all
 * three must change together. appointsMode is the one field outside that order, so it does not
 * survive a trip through a Parcel.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppointmentTimingBean implements Parcelable, Cloneable {

    @SerializedName("number")
    private String number;
    @SerializedName("isOpen")
    private String isOpen;
    /**
     * The JSON key startTime is read into startDuration; renaming the field keeps this mapping,
     * but changing the annotation changes which key is read.
     */
    @SerializedName("startTime")
    private String startDuration;
    @SerializedName("openTime")
    private String openTime;
    @SerializedName("week")
    private String week;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("frequency")
    private int frequency;
    @SerializedName("mode")
    private int mode;
    /**
     * Gson matches fields that have no SerializedName by their own names, so renaming any of them
     * changes the JSON key they read.
     */
    private String isOpenSub;

    private int lampMode;
    private int luminance;


    /**
     * writeToParcel does not write this field and no read restores it, so an instance rebuilt from
     * a Parcel has it null and the receiver must set it again.
     */
    private AppointsShowAndSetEvent.AppointsMode appointsMode;
    @SerializedName("type")
    private String type;
    @SerializedName("leftRightType")
    private String leftRightType;
    private String lampModeName;

    public AppointmentTimingBean() {
    }

    protected AppointmentTimingBean(Parcel in) {
        number = in.readString();
        isOpen = in.readString();
        startDuration = in.readString();
        openTime = in.readString();
        week = in.readString();
        endTime = in.readString();
        frequency = in.readInt();
        mode = in.readInt();
        isOpenSub = in.readString();
        lampMode = in.readInt();
        luminance = in.readInt();
        type = in.readString();
        leftRightType = in.readString();
        lampModeName = in.readString();
    }

    /**
     * Makes a shallow copy: the copy shares the same String values and AppointsMode constant, all
     * of them immutable, while the int fields are copied by value. CloneNotSupportedException is
     * turned into AssertionError because Cloneable is implemented, so that exception cannot occur
     * here.
     */
    @NonNull
    @Override
    public AppointmentTimingBean clone() {
        try {
            return (AppointmentTimingBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    /**
     * Writes the 14 parcelled fields; each write has a matching read at the same position in both
     * the Parcel constructor and readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(isOpen);
        dest.writeString(startDuration);
        dest.writeString(openTime);
        dest.writeString(week);
        dest.writeString(endTime);
        dest.writeInt(frequency);
        dest.writeInt(mode);
        dest.writeString(isOpenSub);
        dest.writeInt(lampMode);
        dest.writeInt(luminance);
        dest.writeString(type);
        dest.writeString(leftRightType);
        dest.writeString(lampModeName);
    }

    public int describeContents() {
        return 0;
    }

    public AppointsShowAndSetEvent.AppointsMode getAppointsMode() {
        return appointsMode;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getIsOpenSub() {
        return isOpenSub;
    }

    public int getLampMode() {
        return lampMode;
    }

    public String getLampModeName() {
        return lampModeName;
    }

    public String getLeftRightType() {
        return leftRightType;
    }

    public int getLuminance() {
        return luminance;
    }

    public int getMode() {
        return mode;
    }

    public String getNumber() {
        return number;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getStartDuration() {
        return startDuration;
    }

    public String getType() {
        return type;
    }

    public String getWeek() {
        return week;
    }

    /**
     * Refills this existing instance from a Parcel in the same order as the Parcel constructor;
     * appointsMode is not touched and keeps whatever value it had before.
     */
    public void readFromParcel(Parcel in) {
        number = in.readString();
        isOpen = in.readString();
        startDuration = in.readString();
        openTime = in.readString();
        week = in.readString();
        endTime = in.readString();
        frequency = in.readInt();
        mode = in.readInt();
        isOpenSub = in.readString();
        lampMode = in.readInt();
        luminance = in.readInt();
        type = in.readString();
        leftRightType = in.readString();
        lampModeName = in.readString();
    }

    public void setAppointsMode(AppointsShowAndSetEvent.AppointsMode appointsMode) {
        this.appointsMode = appointsMode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsOpenSub(String isOpenSub) {
        this.isOpenSub = isOpenSub;
    }

    public void setLampMode(int lampMode) {
        this.lampMode = lampMode;
    }

    public void setLampModeName(String lampModeName) {
        this.lampModeName = lampModeName;
    }

    public void setLeftRightType(String leftRightType) {
        this.leftRightType = leftRightType;
    }

    public void setLuminance(int luminance) {
        this.luminance = luminance;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setStartDuration(String startDuration) {
        this.startDuration = startDuration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Rebuilds instances through the protected constructor, not through readFromParcel.
     */
    public static final Parcelable.Creator<AppointmentTimingBean> CREATOR = new Parcelable.Creator<AppointmentTimingBean>() {
        public AppointmentTimingBean createFromParcel(Parcel in) {
            return new AppointmentTimingBean(in);
        }

        public AppointmentTimingBean[] newArray(int size) {
            return new AppointmentTimingBean[size];
        }
    };

}
