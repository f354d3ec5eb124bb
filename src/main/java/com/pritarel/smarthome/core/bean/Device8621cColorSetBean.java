/*
 * Describes the lighting setup of an 8621c device as Gson maps it. It holds a flat set of int
 * flags and a mac String, and single nested objects for the lamp name, circumstances, channel,
 * custom pattern and colour. It also holds two lists of timed Sub rows. The outer class and most
 * nested types are plain Gson beans with no parcel support. Only Sub is Parcelable and Cloneable,
 * so one schedule row can be copied or handed to another component alone.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 配色
 */
public class Device8621cColorSetBean {

    /**
     * typeRgb : 107
     * isLampW : 109
     * rgbSub : [{"number":101,"isOpen":1,"openTime":"1f2d","endTime":"2024a","lampMode":1,"r":255,"g":255,"b":255,"w":231,"week":"127"}]
     * isLampRgb : 108
     * lampName : {"name":"abc","number":122,"icoNormal":"1232","icoSelected":"aaaaap"}
     * circumstances : {"circumstances":123,"luminance":1}
     * sub : [{"number":100,"isOpen":1,"r":33,"g":44,"b":55,"w":66,"openTime":"1f2d","endTime":"2024a","week":"127"}]
     * channel : {"r":1,"g":2,"w":3,"b":4}
     * custom : {"pattern":1,"luminance":4,"colour":[{"r":1,"g":2,"b":3},{"r":4,"g":5,"b":6}],"speed":9}
     * isLamp : 106
     * equipmentState : 105
     * mac :
     * colour : {"r":111,"g":222,"b":123,"w":123,"luminance":1}
     */
    private int typeRgb;
    /**
     * isLampW and isLampRgb have explicit keys equal to their field names, so they can be renamed
     * safely. typeRgb, isLamp and the other unannotated fields use Gson's default of the field
     * name, so renaming them changes the JSON.
     */
    @SerializedName("isLampW")
    private int isLampW;
    @SerializedName("isLampRgb")
    private int isLampRgb;
    /**
     * Nested objects stay null when their key is absent; Gson does not create an empty instance.
     * Callers must check before a chained read such as getColour().getR().
     */
    private LampNameBean lampName;
    private Circumstances circumstances;
    private Channel channel;
    private Custom custom;
    private int isLamp;
    @SerializedName("equipmentState")
    private int equipmentState;
    /**
     * Stored exactly as received; no format check happens here.
     */
    private String mac;
    private Colour colour;
    /**
     * rgbSub and sub share the Sub type, so a row from one list fits in the other. The sample's
     * sub rows carry no lampMode, so after Gson reads them getLampMode returns 0.
     */
    private List<Sub> rgbSub;
    private List<Sub> sub;

    public int getTypeRgb() {
        return typeRgb;
    }

    public void setTypeRgb(int typeRgb) {
        this.typeRgb = typeRgb;
    }

    public int getIsLampW() {
        return isLampW;
    }

    public void setIsLampW(int isLampW) {
        this.isLampW = isLampW;
    }

    public int getIsLampRgb() {
        return isLampRgb;
    }

    public void setIsLampRgb(int isLampRgb) {
        this.isLampRgb = isLampRgb;
    }

    public LampNameBean getLampName() {
        return lampName;
    }

    public void setLampName(LampNameBean lampName) {
        this.lampName = lampName;
    }

    public Circumstances getCircumstances() {
        return circumstances;
    }

    public void setCircumstances(Circumstances circumstances) {
        this.circumstances = circumstances;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public Custom getCustom() {
        return custom;
    }

    public void setCustom(Custom custom) {
        this.custom = custom;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Colour getColour() {
        return colour;
    }

    public void setColour(Colour colour) {
        this.colour = colour;
    }

    public List<Sub> getRgbSub() {
        return rgbSub;
    }

    public void setRgbSub(List<Sub> rgbSub) {
        this.rgbSub = rgbSub;
    }

    public List<Sub> getSub() {
        return sub;
    }

    public void setSub(List<Sub> sub) {
        this.sub = sub;
    }

    /**
     * A plain Gson object. number is an int while the name and both icon values are Strings kept
     * as given.
     */
    public static class LampNameBean {
        /**
         * name : abc
         * number : 122
         * icoNormal : 1232
         * icoSelected : aaaaap
         */

        private String name;
        private int number;
        private String icoNormal;
        private String icoSelected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getIcoNormal() {
            return icoNormal;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }
    }

    /**
     * The inner int shares its name with the outer key, so the JSON nests as
     * circumstances.circumstances. Gson resolves the two levels by class, not by name.
     */
    public static class Circumstances {
        /**
         * circumstances : 123
         * luminance : 1
         */

        private int circumstances;
        private int luminance;

        public int getCircumstances() {
            return circumstances;
        }

        public void setCircumstances(int circumstances) {
            this.circumstances = circumstances;
        }

        public int getLuminance() {
            return luminance;
        }

        public void setLuminance(int luminance) {
            this.luminance = luminance;
        }
    }

    /**
     * One int per channel, r, g, w and b. Unlike Colour it has no luminance.
     */
    public static class Channel {
        /**
         * r : 1
         * g : 2
         * w : 3
         * b : 4
         */

        private int r;
        private int g;
        private int w;
        private int b;

        public int getR() {
            return r;
        }

        public void setR(int r) {
            this.r = r;
        }

        public int getG() {
            return g;
        }

        public void setG(int g) {
            this.g = g;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getB() {
            return b;
        }

        public void setB(int b) {
            this.b = b;
        }
    }

    /**
     * No count is enforced for colour. The sample carries two entries, but any length is accepted,
     * and the list is null when the key is absent.
     */
    public static class Custom {
        /**
         * pattern : 1
         * luminance : 4
         * colour : [{"r":1,"g":2,"b":3},{"r":4,"g":5,"b":6}]
         * speed : 9
         */

        private int pattern;
        private int luminance;
        private int speed;
        private List<ColorBean> colour;

        public int getPattern() {
            return pattern;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public int getLuminance() {
            return luminance;
        }

        public void setLuminance(int luminance) {
            this.luminance = luminance;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public List<ColorBean> getColour() {
            return colour;
        }

        public void setColour(List<ColorBean> colour) {
            this.colour = colour;
        }


    }

    /**
     * A single colour with a white channel and luminance. It is separate from Custom.colour, which
     * is a list, though both use the JSON key colour at different levels.
     */
    public static class Colour {
        /**
         * r : 111
         * g : 222
         * b : 123
         * w : 123
         * luminance : 1
         */

        private int r;
        private int g;
        private int b;
        private int w;
        private int luminance;

        public int getR() {
            return r;
        }

        public void setR(int r) {
            this.r = r;
        }

        public int getG() {
            return g;
        }

        public void setG(int g) {
            this.g = g;
        }

        public int getB() {
            return b;
        }

        public void setB(int b) {
            this.b = b;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getLuminance() {
            return luminance;
        }

        public void setLuminance(int luminance) {
            this.luminance = luminance;
        }
    }

    /**
     * A timed colour row. number, isOpen, the times and week stay Strings, while lampMode and the
     * channel values are ints. Gson reads a JSON number into a String field as its text, so the
     * sample's 101 arrives as "101".
     */
    public static class Sub implements Parcelable, Cloneable {
        /**
         * number : 101
         * isOpen : 1
         * openTime : 1f2d
         * endTime : 2024a
         * lampMode : 1
         * r : 255
         * g : 255
         * b : 255
         * w : 231
         * week : 127
         */

        private String number;
        private String isOpen;
        private String openTime;
        private String endTime;
        private int lampMode;
        private int r;
        private int g;
        private int b;
        private int w;
        private String week;

        public Sub() {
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

        public int getLampMode() {
            return lampMode;
        }

        public void setLampMode(int lampMode) {
            this.lampMode = lampMode;
        }

        public int getR() {
            return r;
        }

        public void setR(int r) {
            this.r = r;
        }

        public int getG() {
            return g;
        }

        public void setG(int g) {
            this.g = g;
        }

        public int getB() {
            return b;
        }

        public void setB(int b) {
            this.b = b;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * Reads all five Strings first, then the five ints, which is not the order the fields are
         * declared in. writeToParcel and readFromParcel use this same order, and all three must
         * change together.
         */
        protected Sub(Parcel in) {
            number = in.readString();
            isOpen = in.readString();
            openTime = in.readString();
            endTime = in.readString();
            week = in.readString();
            lampMode = in.readInt();
            r = in.readInt();
            g = in.readInt();
            b = in.readInt();
            w = in.readInt();
        }

        public static final Creator<Sub> CREATOR = new Creator<Sub>() {
            @Override
            public Sub createFromParcel(Parcel in) {
                return new Sub(in);
            }

            @Override
            public Sub[] newArray(int size) {
                return new Sub[size];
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
            dest.writeInt(lampMode);
            dest.writeInt(r);
            dest.writeInt(g);
            dest.writeInt(b);
            dest.writeInt(w);
        }

        /**
         * Strings are copied by reference and ints by value. Both are immutable, so setters on the
         * copy leave the original row unchanged. Because Sub implements Cloneable, the catch
         * cannot be reached.
         */
        @Override
        public Sub clone() {
            try {
                return (Sub) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError();
            }
        }

        /**
         * Overwrites every field of this instance from the current parcel position, in the
         * constructor's order, for a caller that already holds a Sub to refill.
         */
        public void readFromParcel(Parcel dest) {
            number = dest.readString();
            isOpen = dest.readString();
            openTime = dest.readString();
            endTime = dest.readString();
            week = dest.readString();
            lampMode = dest.readInt();
            r = dest.readInt();
            g = dest.readInt();
            b = dest.readInt();
            w = dest.readInt();
        }
    }
}
