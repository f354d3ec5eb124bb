/*
 * Holds a lamp colour configuration keyed by a mac string. It carries int state and type flags and
 * several nested beans: a direct colour with luminance, per-channel values, a circumstances
 * preset, a custom pattern, a lamp name and a list of schedule entries. Every nested type except
 * Sub is a plain getter/setter holder. Sub implements Parcelable and Cloneable so schedule entries
 * can be carried in a Parcel or copied. Fields without @SerializedName are mapped by Gson under
 * their own names.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8629sColorSetBean {

    private String mac;

    /**
     * The annotated key equals the field name, so the annotation only pins the key in case the
     * field is renamed.
     */
    @SerializedName("equipmentState")
    private int equipmentState;

    /**
     * isLamp, isLampRgb, isLampY and isLampW are separate ints. Setting one leaves the others
     * unchanged, so nothing here keeps them consistent with each other.
     */
    private int isLamp;

    private Colour colour;

    /**
     * Schedule entries, stored by reference as passed to setSub; null until they are set or
     * deserialized.
     */
    private List<Sub> sub;

    private Channel channel;

    private Circumstances circumstances;

    @SerializedName("type")
    private int type;

    private Custom custom;

    @SerializedName("isLampRgb")
    private int isLampRgb;

    @SerializedName("isLampY")
    private int isLampY;

    @SerializedName("isLampW")
    private int isLampW;

    /**
     * Name and icon data for the lamp, held as a separate bean so it can be replaced as a whole
     * through setLampName.
     */
    private LampNameBean lampName;


    public Channel getChannel() {
        return channel;
    }

    public Circumstances getCircumstances() {
        return circumstances;
    }

    public Colour getColour() {
        return colour;
    }

    public Custom getCustom() {
        return custom;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public int getIsLampRgb() {
        return isLampRgb;
    }

    public int getIsLampW() {
        return isLampW;
    }

    public int getIsLampY() {
        return isLampY;
    }

    public LampNameBean getLampName() {
        return lampName;
    }

    public String getMac() {
        return mac;
    }

    public List<Sub> getSub() {
        return sub;
    }

    public int getType() {
        return type;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setCircumstances(Circumstances circumstances) {
        this.circumstances = circumstances;
    }

    public void setColour(Colour colour) {
        this.colour = colour;
    }

    public void setCustom(Custom custom) {
        this.custom = custom;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsLampRgb(int isLampRgb) {
        this.isLampRgb = isLampRgb;
    }

    public void setIsLampW(int isLampW) {
        this.isLampW = isLampW;
    }

    public void setIsLampY(int isLampY) {
        this.isLampY = isLampY;
    }

    public void setLampName(LampNameBean lampName) {
        this.lampName = lampName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSub(List<Sub> sub) {
        this.sub = sub;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Five channel ints plus a luminance. None of the setters checks ranges, so any int, including
     * a negative one, is stored as given.
     */
    public static class Colour {

        private int r;

        private int g;

        private int b;

        private int y;

        private int w;

        private int luminance;

        public int getB() {
            return b;
        }

        public int getG() {
            return g;
        }

        public int getLuminance() {
            return luminance;
        }

        public int getR() {
            return r;
        }

        public int getW() {
            return w;
        }

        public int getY() {
            return y;
        }

        public void setB(int b) {
            this.b = b;
        }

        public void setG(int g) {
            this.g = g;
        }

        public void setLuminance(int luminance) {
            this.luminance = luminance;
        }

        public void setR(int r) {
            this.r = r;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    /**
     * Pairs a preset number with its own luminance, both unvalidated ints, kept apart from the
     * luminance in Colour and Custom.
     */
    public static class Circumstances {

        private int circumstances;
        private int luminance;


        public int getCircumstances() {
            return circumstances;
        }

        public int getLuminance() {
            return luminance;
        }

        public void setCircumstances(int circumstances) {
            this.circumstances = circumstances;
        }

        public void setLuminance(int luminance) {
            this.luminance = luminance;
        }
    }

    /**
     * Has the same five channel fields as Colour but no luminance. The two types share no base
     * class, so moving values between them means copying field by field.
     */
    public static class Channel {

        private int r;

        private int g;

        private int b;

        private int y;

        private int w;

        public int getB() {
            return b;
        }

        public int getG() {
            return g;
        }

        public int getR() {
            return r;
        }

        public int getW() {
            return w;
        }

        public int getY() {
            return y;
        }

        public void setB(int b) {
            this.b = b;
        }

        public void setG(int g) {
            this.g = g;
        }

        public void setR(int r) {
            this.r = r;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    /**
     * Bundles a pattern, a speed and a luminance with a list of ColorBean entries. The list
     * reference is stored as given, so the caller's later edits to it are seen here.
     */
    public static class Custom {

        private int pattern;

        private int speed;

        private int luminance;

        private List<ColorBean> colour;

        public List<ColorBean> getColour() {
            return colour;
        }

        public int getLuminance() {
            return luminance;
        }

        public int getPattern() {
            return pattern;
        }

        public int getSpeed() {
            return speed;
        }

        public void setColour(List<ColorBean> colour) {
            this.colour = colour;
        }

        public void setLuminance(int luminance) {
            this.luminance = luminance;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

    }

    /**
     * A schedule entry with five strings followed by six ints: lamp mode, then r, g, b, y and w.
     * Unlike Device8629SettingsBean.SubAppointBean, it has no startTime and carries channel values
     * instead of warm, white and bright. The two parcel layouts therefore differ, and an entry
     * written as one type cannot be read as the other.
     */
    public static class Sub implements Parcelable, Cloneable {

        public static final Creator<Sub> CREATOR = new Creator<Sub>() {
            @Override
            public Sub createFromParcel(Parcel parcel) {
                return new Sub(parcel);
            }

            @Override
            public Sub[] newArray(int i) {
                return new Sub[i];
            }
        };

        /**
         * None of these fields is annotated, so Gson uses the field names as JSON keys.
         */
        private String number;

        private String isOpen;

        private String openTime;

        private String endTime;

        private String week;

        private int lampMode;

        private int r;

        private int g;

        private int b;

        private int y;

        private int w;

        public Sub() {
        }

        /**
         * Reads five strings, then six ints, in the same order writeToParcel writes them.
         * Reordering either side shifts every later value into the wrong field.
         */
        protected Sub(Parcel parcel) {
            number = parcel.readString();
            isOpen = parcel.readString();
            openTime = parcel.readString();
            endTime = parcel.readString();
            week = parcel.readString();
            lampMode = parcel.readInt();
            r = parcel.readInt();
            g = parcel.readInt();
            b = parcel.readInt();
            y = parcel.readInt();
            w = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Makes a shallow copy: ints are copied and strings are shared, which is enough because
         * String is immutable. The AssertionError cannot be reached, since Sub implements
         * Cloneable.
         */
        @Override
        public Sub clone() {
            try {
                return (Sub) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError();
            }
        }

        public int getB() {
            return b;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getG() {
            return g;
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

        public int getR() {
            return r;
        }

        public int getW() {
            return w;
        }

        public String getWeek() {
            return week;
        }

        public int getY() {
            return y;
        }

        public void setB(int b) {
            this.b = b;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setG(int g) {
            this.g = g;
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

        public void setR(int r) {
            this.r = r;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setY(int y) {
            this.y = y;
        }

        /**
         * Defines the layout the Parcel constructor reads. flags is unused, and a new field must
         * be added at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(number);
            parcel.writeString(isOpen);
            parcel.writeString(openTime);
            parcel.writeString(endTime);
            parcel.writeString(week);
            parcel.writeInt(lampMode);
            parcel.writeInt(r);
            parcel.writeInt(g);
            parcel.writeInt(b);
            parcel.writeInt(y);
            parcel.writeInt(w);
        }
    }


    /**
     * Display data for a lamp: two icon strings, a name and a number. It is a plain holder with no
     * parceling.
     */
    public static class LampNameBean {

        private String icoNormal;

        private String icoSelected;

        private String name;

        private int number;

        public String getIcoNormal() {
            return icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

    }
}
