/*
 * Holds a device's feeding and outlet settings as a plain data holder. Its fields map to JSON keys
 * through Gson's @SerializedName, and its getters and setters read and write each field with no
 * checks or conversion. Feeding is described by a mode, an interval object and a list of feed
 * entries. Four AC outlets and a USB 5V outlet each have an enable flag, a schedule list, a close
 * flag and a close duration. The nested element types come from Device8621SettingsBean, so
 * changing those classes also changes this bean's JSON shape.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8636SettingsBean {

    /**
     * When a numeric key is missing from the JSON, its int field stays at Java's default of 0, so
     * a 0 read back cannot be told apart from an absent key.
     */
    @SerializedName("modeFeed")
    private int modeFeed;
    /**
     * The JSON key intervalFeed differs from both the field name interval and the
     * getInterval/setInterval accessors. Renaming the field is harmless, but changing the
     * annotation breaks parsing of existing payloads.
     */
    @SerializedName("intervalFeed")
    private Device8621SettingsBean.IntervalBean interval;
    @SerializedName("proTemp")
    private int proTemp;
    /**
     * proTemp and isProTemp are separate ints with no link kept between them here, so setting one
     * never changes the other.
     */
    @SerializedName("isProTemp")
    private int isProTemp;
    @SerializedName("tempUnit")
    private int tempUnit;

    /**
     * The flags isAc1 through isFeed are Strings, while the isClose flags further down are ints.
     * Callers must compare these with equals and null-check them, whereas the int flags default to
     * 0.
     */
    @SerializedName("isAc1")
    private String isAc1;
    @SerializedName("isAc2")
    private String isAc2;
    @SerializedName("isAc3")
    private String isAc3;
    @SerializedName("isAc4")
    private String isAc4;
    @SerializedName("isUsb5v")
    private String isUsb5v;
    @SerializedName("isFeed")
    private String isFeed;
    /**
     * feed holds Device8621SettingsBean.BleyBean elements, unlike the outlet lists below, which
     * hold PumpBean elements.
     */
    @SerializedName("feed")
    private List<Device8621SettingsBean.BleyBean> feed;
    /**
     * Each outlet list is null, not empty, when its key is absent from the JSON. The bean neither
     * copies nor wraps lists, so the getters return the stored list itself and edits through it
     * change this bean.
     */
    @SerializedName("usb5v")
    private List<Device8621SettingsBean.PumpBean> usb5v;
    @SerializedName("ac1")
    private List<Device8621SettingsBean.PumpBean> ac1;
    @SerializedName("ac2")
    private List<Device8621SettingsBean.PumpBean> ac2;
    @SerializedName("ac3")
    private List<Device8621SettingsBean.PumpBean> ac3;
    @SerializedName("ac4")
    private List<Device8621SettingsBean.PumpBean> ac4;
    /**
     * Each isClose flag pairs with the durationClose field of the same outlet below. The two are
     * set independently, and nothing here checks that a duration is present when the flag is on.
     */
    @SerializedName("isCloseAc1")
    private int isCloseAc1;
    @SerializedName("isCloseAc2")
    private int isCloseAc2;
    @SerializedName("isCloseAc3")
    private int isCloseAc3;
    @SerializedName("isCloseAc4")
    private int isCloseAc4;
    @SerializedName("isCloseUsb5v")
    private int isCloseUsb5v;
    @SerializedName("durationCloseUsb5v")
    private int durationCloseUsb5v;
    @SerializedName("durationCloseAc1")
    private int durationCloseAc1;
    @SerializedName("durationCloseAc2")
    private int durationCloseAc2;
    @SerializedName("durationCloseAc3")
    private int durationCloseAc3;
    @SerializedName("durationCloseAc4")
    private int durationCloseAc4;
    @SerializedName("proOutlet")
    private int proOutlet;
    /**
     * comTemperature and comType also appear as ints in the other device beans of this package.
     */
    @SerializedName("comTemperature")
    private int comTemperature;

    @SerializedName("comType")
    private int comType;

    public int getModeFeed() {
        return modeFeed;
    }

    public Device8621SettingsBean.IntervalBean getInterval() {
        return interval;
    }

    public int getProTemp() {
        return proTemp;
    }

    public int getIsProTemp() {
        return isProTemp;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public String getIsAc1() {
        return isAc1;
    }

    public String getIsAc2() {
        return isAc2;
    }

    public String getIsAc3() {
        return isAc3;
    }

    public String getIsAc4() {
        return isAc4;
    }

    public String getIsUsb5v() {
        return isUsb5v;
    }

    public String getIsFeed() {
        return isFeed;
    }

    public List<Device8621SettingsBean.BleyBean> getFeed() {
        return feed;
    }

    public List<Device8621SettingsBean.PumpBean> getUsb5v() {
        return usb5v;
    }

    public List<Device8621SettingsBean.PumpBean> getAc1() {
        return ac1;
    }

    public List<Device8621SettingsBean.PumpBean> getAc2() {
        return ac2;
    }

    public List<Device8621SettingsBean.PumpBean> getAc3() {
        return ac3;
    }

    public List<Device8621SettingsBean.PumpBean> getAc4() {
        return ac4;
    }

    public int getIsCloseAc1() {
        return isCloseAc1;
    }

    public int getIsCloseAc2() {
        return isCloseAc2;
    }

    public int getIsCloseAc3() {
        return isCloseAc3;
    }

    public int getIsCloseAc4() {
        return isCloseAc4;
    }

    public int getIsCloseUsb5v() {
        return isCloseUsb5v;
    }

    public int getDurationCloseUsb5v() {
        return durationCloseUsb5v;
    }

    public int getDurationCloseAc1() {
        return durationCloseAc1;
    }

    public int getDurationCloseAc2() {
        return durationCloseAc2;
    }

    public int getDurationCloseAc3() {
        return durationCloseAc3;
    }

    public int getDurationCloseAc4() {
        return durationCloseAc4;
    }

    public int getProOutlet() {
        return proOutlet;
    }

    public int getComTemperature() {
        return comTemperature;
    }

    public int getComType() {
        return comType;
    }

    public void setModeFeed(int modeFeed) {
        this.modeFeed = modeFeed;
    }

    /**
     * The reference is stored as given, so the intervalFeed output of a later serialization
     * reflects any changes made to that object afterwards.
     */
    public void setInterval(Device8621SettingsBean.IntervalBean interval) {
        this.interval = interval;
    }

    public void setProTemp(int proTemp) {
        this.proTemp = proTemp;
    }

    public void setIsProTemp(int isProTemp) {
        this.isProTemp = isProTemp;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    /**
     * These setters accept null, and Gson omits null fields by default when serializing, so a null
     * flag drops its key from the output.
     */
    public void setIsAc1(String isAc1) {
        this.isAc1 = isAc1;
    }

    public void setIsAc2(String isAc2) {
        this.isAc2 = isAc2;
    }

    public void setIsAc3(String isAc3) {
        this.isAc3 = isAc3;
    }

    public void setIsAc4(String isAc4) {
        this.isAc4 = isAc4;
    }

    public void setIsUsb5v(String isUsb5v) {
        this.isUsb5v = isUsb5v;
    }

    public void setIsFeed(String isFeed) {
        this.isFeed = isFeed;
    }

    public void setFeed(List<Device8621SettingsBean.BleyBean> feed) {
        this.feed = feed;
    }

    public void setUsb5v(List<Device8621SettingsBean.PumpBean> usb5v) {
        this.usb5v = usb5v;
    }

    /**
     * The list setters store the caller's list without copying it.
     */
    public void setAc1(List<Device8621SettingsBean.PumpBean> ac1) {
        this.ac1 = ac1;
    }

    public void setAc2(List<Device8621SettingsBean.PumpBean> ac2) {
        this.ac2 = ac2;
    }

    public void setAc3(List<Device8621SettingsBean.PumpBean> ac3) {
        this.ac3 = ac3;
    }

    public void setAc4(List<Device8621SettingsBean.PumpBean> ac4) {
        this.ac4 = ac4;
    }

    public void setIsCloseAc1(int isCloseAc1) {
        this.isCloseAc1 = isCloseAc1;
    }

    public void setIsCloseAc2(int isCloseAc2) {
        this.isCloseAc2 = isCloseAc2;
    }

    public void setIsCloseAc3(int isCloseAc3) {
        this.isCloseAc3 = isCloseAc3;
    }

    public void setIsCloseAc4(int isCloseAc4) {
        this.isCloseAc4 = isCloseAc4;
    }

    public void setIsCloseUsb5v(int isCloseUsb5v) {
        this.isCloseUsb5v = isCloseUsb5v;
    }

    public void setDurationCloseUsb5v(int durationCloseUsb5v) {
        this.durationCloseUsb5v = durationCloseUsb5v;
    }

    public void setDurationCloseAc1(int durationCloseAc1) {
        this.durationCloseAc1 = durationCloseAc1;
    }

    public void setDurationCloseAc2(int durationCloseAc2) {
        this.durationCloseAc2 = durationCloseAc2;
    }

    public void setDurationCloseAc3(int durationCloseAc3) {
        this.durationCloseAc3 = durationCloseAc3;
    }

    public void setDurationCloseAc4(int durationCloseAc4) {
        this.durationCloseAc4 = durationCloseAc4;
    }

    public void setProOutlet(int proOutlet) {
        this.proOutlet = proOutlet;
    }

    public void setComTemperature(int comTemperature) {
        this.comTemperature = comTemperature;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }
}
