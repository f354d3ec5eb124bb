/*
 * Holds the settings of one device as plain fields with a getter and setter each and no other
 * logic, so each value read back is whatever was last set or deserialized. Colour, channel, custom
 * and circumstances reuse nested types from Device8621cColorSetBean, while interval and the
 * blbyFeed list reuse types from Device8621SettingsBean. Gson fills it from JSON, matching the key
 * given by @SerializedName or otherwise the field name. The order in which fields are declared,
 * which here interleaves with the accessors, plays no part in that matching.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8689SettingsBean {
    /**
     * Object-valued fields such as this one stay null when the JSON has no matching key, so
     * callers must null-check before reading into them.
     */
    private Device8621cColorSetBean.Circumstances circumstances;
    /**
     * The annotation pins the JSON key to "isPump", so renaming the Java field would not change
     * the key that is read or written.
     */
    @SerializedName("isPump")
    private int isPump;

    /**
     * Marked deprecated but still deserialized and still exposed through its getter and setter;
     * the annotation only makes the compiler warn where it is used.
     */
    @Deprecated
    private int pumpCWorkStopDuration;
    @Deprecated
    private int pumpCWorkDuration;
    /**
     * An absent key leaves this int at 0, the Java default, so a 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("durationClosePumpC")
    private int durationClosePumpC;
    public int getIsPlugDevPumpC() {
        return isPlugDevPumpC;
    }

    public void setIsPlugDevPumpC(int isPlugDevPumpC) {
        this.isPlugDevPumpC = isPlugDevPumpC;
    }

    public int getIsPumpCSub() {
        return isPumpCSub;
    }

    public void setIsPumpCSub(int isPumpCSub) {
        this.isPumpCSub = isPumpCSub;
    }

    /**
     * Unannotated int fields such as this one take their JSON key from the field name and read 0
     * when the key is absent.
     */
    private int isPumpCSub ;
    private int comType;
    private int comTemperature;
    private int isPlugDevPumpC;
    @SerializedName("isClosePumpC")
    private int isClosePumpC;
    @Deprecated
    private int pumpCWorkMode;
    public Device8621cColorSetBean.Custom getCustom() {
        return custom;
    }

    public void setCustom(Device8621cColorSetBean.Custom custom) {
        this.custom = custom;
    }

    private Device8621cColorSetBean.Custom custom;
    private Device8621cColorSetBean.Channel channel;
    private Device8621cColorSetBean.Colour colour;
    private int mode;
    private int typeRgb;
    /**
     * Left null rather than empty when the key is absent; when it is present, Gson builds the list
     * from the array in JSON order.
     */
    private List<Device8621SettingsBean.BleyBean> blbyFeed;
    private int tempUnit;
    private int isLampRgb;
    private int isLampW;
    private int isLampSub;
    private int isPumpSub;
    @SerializedName("durationClosePump")
    private int durationClosePump;
    @SerializedName("isClosePump")
    private int isClosePump;
    private int isFeed;    // isFeed :   11附加功能 0无附加功能，1有附加功能
    public Device8621cColorSetBean.Circumstances getCircumstances() {
        return circumstances;
    }

    public void setCircumstances(Device8621cColorSetBean.Circumstances circumstances) {
        this.circumstances = circumstances;
    }

    public int getPumpCWorkStopDuration() {
        return pumpCWorkStopDuration;
    }

    public void setPumpCWorkStopDuration(int pumpCWorkStopDuration) {
        this.pumpCWorkStopDuration = pumpCWorkStopDuration;
    }

    public int getPumpCWorkDuration() {
        return pumpCWorkDuration;
    }

    public void setPumpCWorkDuration(int pumpCWorkDuration) {
        this.pumpCWorkDuration = pumpCWorkDuration;
    }

    public int getPumpCWorkMode() {
        return pumpCWorkMode;
    }

    public void setPumpCWorkMode(int pumpCWorkMode) {
        this.pumpCWorkMode = pumpCWorkMode;
    }

    public int getIsClosePumpC() {
        return isClosePumpC;
    }

    public void setIsClosePumpC(int isClosePumpC) {
        this.isClosePumpC = isClosePumpC;
    }

    public int getDurationClosePumpC() {
        return durationClosePumpC;
    }

    public void setDurationClosePumpC(int durationClosePumpC) {
        this.durationClosePumpC = durationClosePumpC;
    }

    public int getComType() {
            return comType;
        }

        public void setComType(int comType) {
            this.comType = comType;
        }

        public int getComTemperature() {
            return comTemperature;
        }

        public void setComTemperature(int comTemperature) {
            this.comTemperature = comTemperature;
        }

    public Device8621cColorSetBean.Channel getChannel() {
        return channel;
    }

    public void setChannel(Device8621cColorSetBean.Channel channel) {
        this.channel = channel;
    }

    public int getIsFeed() {
        return isFeed;
    }

    public void setIsFeed(int isFeed) {
        this.isFeed = isFeed;
    }

    /**
     * Returns the stored count as it is; nothing here checks it against the size of blbyFeed or
     * any other list.
     */
    public int getFeedAppointsNum() {
        return feedAppointsNum;
    }

    public void setFeedAppointsNum(int feedAppointsNum) {
        this.feedAppointsNum = feedAppointsNum;
    }

    /**
     * The four appointment counts (feed, lamp, pump, pump C) are independent ints. None is bounded
     * or validated in this class, so negative or oversized values pass through unchanged.
     */
    private int feedAppointsNum;
    @SerializedName("accDisplay")
    private int accDisplay;
    public int getIsClosePump() {
        return isClosePump;
    }

    public void setIsClosePump(int isClosePump) {
        this.isClosePump = isClosePump;
    }



    public int getDurationClosePump() {
        return durationClosePump;
    }

    public void setDurationClosePump(int durationClosePump) {
        this.durationClosePump = durationClosePump;
    }



    public int getIsPumpSub() {
        return isPumpSub;
    }

    public void setIsPumpSub(int isPumpSub) {
        this.isPumpSub = isPumpSub;
    }


    public int getIsLampSub() {
        return isLampSub;
    }

    public void setIsLampSub(int isLampSub) {
        this.isLampSub = isLampSub;
    }

    public int getLampAppointsNum() {
        return lampAppointsNum;
    }

    public void setLampAppointsNum(int lampAppointsNum) {
        this.lampAppointsNum = lampAppointsNum;
    }

    private int lampAppointsNum;
    /**
     * Held as a reference, so the getter hands out the same IntervalBean object, and changes made
     * through it show in this bean.
     */
    private Device8621SettingsBean.IntervalBean interval;

    public Device8621SettingsBean.IntervalBean getInterval() {
        return interval;
    }

    public void setInterval(Device8621SettingsBean.IntervalBean interval) {
        this.interval = interval;
    }

    public int getPumpAppointsNum() {
        return pumpAppointsNum;
    }

    public void setPumpAppointsNum(int pumpAppointsNum) {
        this.pumpAppointsNum = pumpAppointsNum;
    }

    private int pumpAppointsNum;


    /**
     * Stored as a raw int; the values listed beside it are not checked, so any other int is kept
     * as given.
     */
    private int otherDeviceType;//1 Co2   2zdfj    3rkrq  4 dzckq
    private int pumpCAppointsNum;



    public int getPumpCAppointsNum() {
        return pumpCAppointsNum;
    }

    public void setPumpCAppointsNum(int pumpCAppointsNum) {
        this.pumpCAppointsNum = pumpCAppointsNum;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getOtherDeviceType() {
        return otherDeviceType;
    }

    public void setOtherDeviceType(int otherDeviceType) {
        this.otherDeviceType = otherDeviceType;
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

    public int getTypeRgb() {
        return typeRgb;
    }

    public void setTypeRgb(int typeRgb) {
        this.typeRgb = typeRgb;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean's state.
     */
    public List<Device8621SettingsBean.BleyBean> getBlbyFeed() {
        return blbyFeed;
    }

    public void setBlbyFeed(List<Device8621SettingsBean.BleyBean> blbyFeed) {
        this.blbyFeed = blbyFeed;
    }


    public int getAccDisplay() {
        return accDisplay;
    }

    public void setAccDisplay(int accDisplay) {
        this.accDisplay = accDisplay;
    }

    public Device8621cColorSetBean.Colour getColour() {
        return colour;
    }

    public void setColour(Device8621cColorSetBean.Colour colour) {
        this.colour = colour;
    }

    /**
     * isPump is independent of isClosePump and isPumpSub; setting one does not touch the others.
     */
    public int getIsPump() {
        return isPump;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

}
