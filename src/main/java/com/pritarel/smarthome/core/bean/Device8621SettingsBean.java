/*
 * Holds the settings record for one 8621 device as Gson maps it to and from JSON. The record is
 * made of plain int and String fields, three lists and one nested interval object. The top-level
 * class is a plain Gson bean and is not Parcelable. Only the nested PumpBean, IntervalBean and
 * BleyBean rows can be written to a Parcel or cloned, so one row can be copied or passed on by
 * itself. Every accessor reads or writes one field with no check, so a JSON key that is absent
 * leaves 0 for ints and null for Strings, lists and the interval object.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8621SettingsBean {

    private int kw;
    private int duration;
    @SerializedName("type")
    private int type;
    /**
     * The is* flags are ints, not booleans, so Gson needs numeric JSON values here. A missing key
     * leaves 0, which reads the same as a 0 that was sent.
     */
    @SerializedName("isFeed")
    private int isFeed;
    @SerializedName("isMaterial")
    private int isMaterial;
    @SerializedName("isPump")
    private int isPump;
    @SerializedName("outageDuration")
    private int outageDuration;
    @SerializedName("period")
    private int period;
    @SerializedName("rotateSpeed")
    private int rotateSpeed;
    /**
     * Gson fills this list from the key pumpC, and pumpList from the key pump. Both hold PumpBean
     * rows, so nothing in a row shows which list it came from.
     */
    @SerializedName("pumpC")
    private List<PumpBean> pumpCList;
    @SerializedName("name")
    private String name;
    @SerializedName("isCloseOutage")
    private int isCloseOutage;
    @SerializedName("mode")
    private int mode;
    /**
     * A single nested object, not a list. It stays null until Gson finds the interval key or
     * setInterval is called, so callers reading its fields must check for null first.
     */
    @SerializedName("interval")
    private IntervalBean interval;
    @SerializedName("kwC")
    private int kwC;
    private int durationC;
    @SerializedName("isClosePumpC")
    private int isClosePumpC;
    @SerializedName("isClosePump")
    private int isClosePump;
    @SerializedName("id")
    private String id;
    /**
     * Filled from the key bley. It is null rather than an empty list when the key is absent.
     */
    @SerializedName("bley")
    private List<BleyBean> bleyList;
    @SerializedName("pump")
    private List<PumpBean> pumpList;
    private int isPumpC;

    public int getKw() {
        return kw;
    }

    public void setKw(int kw) {
        this.kw = kw;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsFeed() {
        return isFeed;
    }

    public void setIsFeed(int isFeed) {
        this.isFeed = isFeed;
    }

    public int getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    public int getIsPump() {
        return isPump;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public int getOutageDuration() {
        return outageDuration;
    }

    public void setOutageDuration(int outageDuration) {
        this.outageDuration = outageDuration;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getRotateSpeed() {
        return rotateSpeed;
    }

    public void setRotateSpeed(int rotateSpeed) {
        this.rotateSpeed = rotateSpeed;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * bean. PumpBean.clone copies one row, not the list.
     */
    public List<PumpBean> getPumpCList() {
        return pumpCList;
    }

    public void setPumpCList(List<PumpBean> pumpCList) {
        this.pumpCList = pumpCList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsCloseOutage() {
        return isCloseOutage;
    }

    public void setIsCloseOutage(int isCloseOutage) {
        this.isCloseOutage = isCloseOutage;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public IntervalBean getInterval() {
        return interval;
    }

    public void setInterval(IntervalBean interval) {
        this.interval = interval;
    }

    public int getKwC() {
        return kwC;
    }

    public void setKwC(int kwC) {
        this.kwC = kwC;
    }

    public int getDurationC() {
        return durationC;
    }

    public void setDurationC(int durationC) {
        this.durationC = durationC;
    }

    public int getIsClosePumpC() {
        return isClosePumpC;
    }

    public void setIsClosePumpC(int isClosePumpC) {
        this.isClosePumpC = isClosePumpC;
    }

    public int getIsClosePump() {
        return isClosePump;
    }

    public void setIsClosePump(int isClosePump) {
        this.isClosePump = isClosePump;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<BleyBean> getBleyList() {
        return bleyList;
    }

    public void setBleyList(List<BleyBean> bleyList) {
        this.bleyList = bleyList;
    }

    public List<PumpBean> getPumpList() {
        return pumpList;
    }

    public void setPumpList(List<PumpBean> pumpList) {
        this.pumpList = pumpList;
    }

    public int getIsPumpC() {
        return isPumpC;
    }

    public void setIsPumpC(int isPumpC) {
        this.isPumpC = isPumpC;
    }

    /**
     * One timed entry of the pump or pumpC list. All five fields are Strings kept as Gson or the
     * parcel delivers them; times and week are not parsed here.
     */
    public static class PumpBean implements Parcelable, Cloneable {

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

        public PumpBean() {
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * Reads the five Strings in the same order that writeToParcel writes them. The two must
         * change together, or every later field shifts by one.
         */
        protected PumpBean(Parcel in) {
            number = in.readString();
            isOpen = in.readString();
            openTime = in.readString();
            endTime = in.readString();
            week = in.readString();
        }

        /**
         * The Parcelable contract requires this public static field named CREATOR; Android looks
         * it up by that name to rebuild PumpBean objects and arrays.
         */
        public static final Creator<PumpBean> CREATOR = new Creator<PumpBean>() {
            @Override
            public PumpBean createFromParcel(Parcel in) {
                return new PumpBean(in);
            }

            @Override
            public PumpBean[] newArray(int size) {
                return new PumpBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number);
            dest.writeString(isOpen);
            dest.writeString(openTime);
            dest.writeString(endTime);
            dest.writeString(week);

        }

        /**
         * Object.clone copies the five String references, and because Strings are immutable,
         * setters on the copy leave the original untouched. Callers still have to handle the
         * checked CloneNotSupportedException.
         */
        @NonNull
        @Override
        public PumpBean clone() throws CloneNotSupportedException {
            return (PumpBean) super.clone();
        }
    }

    /**
     * Held once per settings record, unlike the list rows. Its frequency and duration are Strings.
     * Its duration is a separate JSON key from the enclosing class's int duration, one level
     * deeper.
     */
    public static class IntervalBean implements Parcelable, Cloneable {
        @SerializedName("isOpen")
        private String isOpen;

        @SerializedName("frequency")
        private String frequency;

        @SerializedName("openTime")
        private String openTime;

        @SerializedName("duration")
        private String duration;

        public IntervalBean() {
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        protected IntervalBean(Parcel in) {
            isOpen = in.readString();
            frequency = in.readString();
            openTime = in.readString();
            duration = in.readString();
        }

        public static final Creator<IntervalBean> CREATOR = new Creator<IntervalBean>() {
            @Override
            public IntervalBean createFromParcel(Parcel in) {
                return new IntervalBean(in);
            }

            @Override
            public IntervalBean[] newArray(int size) {
                return new IntervalBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(isOpen);
            dest.writeString(frequency);
            dest.writeString(openTime);
            dest.writeString(duration);
        }

        /**
         * Refills an existing instance in the same four-String order as the Parcel constructor. It
         * must be called at a parcel position where data from writeToParcel begins.
         */
        public void readFromParcel(Parcel dest) {
            isOpen = dest.readString();
            frequency = dest.readString();
            openTime = dest.readString();
            duration = dest.readString();
        }

        /**
         * The class implements Cloneable, so Object.clone does not throw here. Wrapping the
         * checked exception lets callers clone without a try block.
         */
        @NonNull
        @Override
        public IntervalBean clone() {
            try {
                return (IntervalBean) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * One entry of the bley list. Unlike PumpBean it has an int frequency and no endTime.
     * leftRightType and type travel through Gson and the parcel but have no accessors.
     */
    public static class BleyBean implements Parcelable, Cloneable {

        @SerializedName("number")
        private String number;
        @SerializedName("isOpen")
        private String isOpen;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("week")
        private String week;
        /**
         * An int, so Gson needs a JSON number here, whereas IntervalBean.frequency is a String.
         */
        @SerializedName("frequency")
        private int frequency;
        @SerializedName("leftRightType")
        private String leftRightType;
        @SerializedName("type")
        private String type;

        public BleyBean() {
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        /**
         * The parcel layout puts an int in third place: number, isOpen, frequency via readInt,
         * week, leftRightType, type, openTime. If the int is reordered or skipped, every later
         * String is misread.
         */
        protected BleyBean(Parcel in) {
            number = in.readString();
            isOpen = in.readString();
            frequency = in.readInt();
            week = in.readString();
            leftRightType = in.readString();
            type = in.readString();
            openTime = in.readString();
        }

        public static final Creator<BleyBean> CREATOR = new Creator<BleyBean>() {
            @Override
            public BleyBean createFromParcel(Parcel in) {
                return new BleyBean(in);
            }

            @Override
            public BleyBean[] newArray(int size) {
                return new BleyBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The frequency writeInt sits between isOpen and week to match the Parcel constructor. A
         * Parcel has no field names, only positions.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number);
            dest.writeString(isOpen);
            dest.writeInt(frequency);
            dest.writeString(week);
            dest.writeString(leftRightType);
            dest.writeString(type);
            dest.writeString(openTime);
        }

        /**
         * A shallow copy, which is enough here: frequency is copied by value and the String fields
         * are immutable.
         */
        @NonNull
        @Override
        public BleyBean clone() throws CloneNotSupportedException {
            return (BleyBean) super.clone();
        }
    }
}
