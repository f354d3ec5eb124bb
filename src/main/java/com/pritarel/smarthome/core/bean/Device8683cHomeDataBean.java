/*
 * Holds one device status report mapped by Gson, plus a nested Parcelable record for custom lamp
 * colours that can be passed through an Android Parcel. The outer class covers power, pump,
 * heating, temperature, outage and lamp fields and a list of LampCustomBean entries, and its
 * accessors only read and write fields. Each LampCustomBean writes its eight fields to a Parcel in
 * a fixed order. It reads them back in that same order through either the Parcel constructor or
 * readFromParcel, so both readers must change together with writeToParcel.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Device8683cHomeDataBean extends BaseVo {
    @SerializedName("equipmentState")
    private int equipmentState; // 0是失电 1是通电
    @SerializedName("isPump")
    private int isPump; // isPump：语音控制，（1吸水+进水，2回水+曝气），
    /**
     * isPumpSub has no annotation, so under Gson's default naming its key is the field name, and
     * unlike the annotated isPump, renaming it changes the key.
     */
    private int isPumpSub; // isPumpSub：控制板点动模式（1吸水，2回水，3进水，4曝气）
    @SerializedName("period")
    // 0表示机器重启的数据  1表示正常上传数据 2表示温度超过多少度的持续上传 3表示蓝牙有数据过来然后马上上传
    private int period;
    @SerializedName("kw")
    private int kw;
    @SerializedName("tempUnit")
    private int tempUnit; // 1是摄氏度 2是华氏度
    @SerializedName("isHeating")
    private int isHeating; // 0未加热 1加热
    @SerializedName("setTemp")
    private float setTemp; // 加热最大限制温度

    @SerializedName("changeWaterTime")
    private String changeWaterTime;
    /**
     * Unlike the float temperature in Device8683WifiHomeDataBean, temperature here is a string, so
     * callers parse it themselves and must handle null when the key is absent.
     */
    @SerializedName("temperature")
    private String temperature;

    /**
     * The string is stored as received, and nothing in this class splits or validates it.
     */
    @SerializedName("sectionTemp")
    private String sectionTemp; // 5001 * * * *

    @SerializedName("outageDuration")
    private int outageDuration; //停电时间，2个字节，表示分钟
    @SerializedName("isCloseOutage")
    private int isCloseOutage; //是否关闭停电时间计数

    @SerializedName("peripType")
    private int peripType; // 外设固件ID ,0表示没有这个设备
    @SerializedName("isLamp")
    private int isLamp; // 0表示关 1表示开
    /**
     * luminance exists both on the report and on each LampCustomBean, so the report and each entry
     * can hold different values.
     */
    @SerializedName("luminance")
    private int luminance; // 灯的亮度 1 是25%  2是50% 3是75% 4是100% 5是自定义
    @SerializedName("mode")
    private int mode; // 1是单色模式 2是彩色模式 3是渐变模式 4是呼吸模式
    @SerializedName("comType")
    private int comType; // 1是单色 2是彩色
    @SerializedName("comTemperature")
    private int comTemperature;

    /**
     * lampCustom is null when its key is absent, and getLampCustom returns the stored list itself
     * rather than a copy.
     */
    @SerializedName("lampCustom")
    private List<LampCustomBean> lampCustom;

    /**
     * Serves both as a Gson-mapped colour entry and as a locally built item. r, g, b, number, name
     * and luminance carry keys, while sceneName and avatarResId have none and so map by field name
     * under Gson's default naming.
     */
    public static class LampCustomBean extends BaseVo implements Parcelable {

        @SerializedName("r")
        private int r;
        @SerializedName("g")
        private int g;
        @SerializedName("b")
        private int b;
        @SerializedName("number")
        private int number;
        @SerializedName("name")
        private String name;
        private String sceneName;

        @SerializedName("luminance")
        private int luminance;
        private int avatarResId;

        /**
         * Leaves every int at 0 and both strings null, and Gson can use this constructor when it
         * builds entries from JSON.
         */
        public LampCustomBean() {
        }

        /**
         * Sets only the avatar id and scene name; r, g, b, number and luminance stay 0 and name
         * stays null until they are set.
         */
        public LampCustomBean(int avatarResId, String sceneName) {
            this.avatarResId = avatarResId;
            this.sceneName = sceneName;
        }


        /**
         * Android reads this static CREATOR field to rebuild LampCustomBean objects from a Parcel,
         * and newArray returns an array of the requested size with every slot null.
         */
        public static final Creator<LampCustomBean> CREATOR = new Creator<LampCustomBean>() {
            @Override
            public LampCustomBean createFromParcel(Parcel in) {
                return new LampCustomBean(in);
            }

            @Override
            public LampCustomBean[] newArray(int size) {
                return new LampCustomBean[size];
            }
        };

        /**
         * Reads fields in exactly the order writeToParcel writes them: four ints, a string, an
         * int, a string, then an int. For example, r=10, g=20, b=30, number=1 is written as 10,
         * 20, 30, 1 and read back into r, g, b and number. Swapping two neighbours of the same
         * type would put the values into the wrong fields without any error.
         */
        protected LampCustomBean(Parcel in) {
            r = in.readInt();
            g = in.readInt();
            b = in.readInt();
            number = in.readInt();
            name = in.readString();
            avatarResId = in.readInt();
            sceneName = in.readString();
            luminance = in.readInt();

        }

        public int getAvatarResId() {
            return avatarResId;
        }

        public int getB() {
            return b;
        }

        public int getG() {
            return g;
        }

        public int getLuminance() {
            return luminance;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getR() {
            return r;
        }

        public String getSceneName() {
            return sceneName;
        }

        /**
         * Refills an existing instance using the same read order as the Parcel constructor, so the
         * two readers must stay identical and both must match writeToParcel.
         */
        public void readFromParcel(Parcel in) {
            r = in.readInt();
            g = in.readInt();
            b = in.readInt();
            number = in.readInt();
            name = in.readString();
            avatarResId = in.readInt();
            sceneName = in.readString();
            luminance = in.readInt();

        }

        public void setAvatarResId(int avatarResId) {
            this.avatarResId = avatarResId;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setR(int r) {
            this.r = r;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        /**
         * This write order defines the Parcel layout, so a new field needs a write here and a read
         * at the same position in both readers.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(r);
            dest.writeInt(g);
            dest.writeInt(b);
            dest.writeInt(number);
            dest.writeString(name);
            dest.writeInt(avatarResId);
            dest.writeString(sceneName);
            dest.writeInt(luminance);

        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }


    }


    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    public int getComTemperature() {
        return comTemperature;
    }

    public int getComType() {
        return comType;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsCloseOutage() {
        return isCloseOutage;
    }

    public int getIsHeating() {
        return isHeating;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public int getIsPump() {
        return isPump;
    }

    public int getIsPumpSub() {
        return isPumpSub;
    }

    public int getKw() {
        return kw;
    }

    public List<LampCustomBean> getLampCustom() {
        return lampCustom;
    }

    public int getLuminance() {
        return luminance;
    }

    public int getMode() {
        return mode;
    }

    public int getOutageDuration() {
        return outageDuration;
    }

    public int getPeriod() {
        return period;
    }

    public int getPeripType() {
        return peripType;
    }

    public String getSectionTemp() {
        return sectionTemp;
    }

    public float getSetTemp() {
        return setTemp;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public void setComTemperature(int comTemperature) {
        this.comTemperature = comTemperature;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsCloseOutage(int isCloseOutage) {
        this.isCloseOutage = isCloseOutage;
    }

    public void setIsHeating(int isHeating) {
        this.isHeating = isHeating;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setIsPumpSub(int isPumpSub) {
        this.isPumpSub = isPumpSub;
    }

    public void setKw(int kw) {
        this.kw = kw;
    }

    public void setLampCustom(List<LampCustomBean> lampCustom) {
        this.lampCustom = lampCustom;
    }

    public void setLuminance(int luminance) {
        this.luminance = luminance;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOutageDuration(int outageDuration) {
        this.outageDuration = outageDuration;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeripType(int peripType) {
        this.peripType = peripType;
    }

    public void setSectionTemp(String sectionTemp) {
        this.sectionTemp = sectionTemp;
    }

    public void setSetTemp(float setTemp) {
        this.setTemp = setTemp;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
