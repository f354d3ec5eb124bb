/*
 * Holds one device's settings as mapped by Gson: a mac string, a mode, power, lamp, pump and feed
 * flags, three lists of timing entries and a feed interval object. The accessors only read and
 * write fields, so absent keys leave ints at 0 and the lists and the interval at null. The list
 * getters return the stored lists themselves, so changes a caller makes to them show up in this
 * bean.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8683cSettingsBean {
    @SerializedName("mac")
    private String mac;
    @SerializedName("mode")
    private int mode; // 0是普通模式， 1是喂食模式
    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("isLampSub")
    private int isLampSub;
    @SerializedName("isPump")
    private int isPump;
    @SerializedName("isPumpSub")
    private int isPumpSub;
    @SerializedName("isFeed")
    private int isFeed;
    /**
     * The elements here are AppointmentTimingBean timings, not the Device8621cColorSetBean.Sub
     * entries that Device8683WifiSettingsBean reads under the same key.
     */
    @SerializedName("rgbSub")
    private List<AppointmentTimingBean> rgbSub;
    @SerializedName("blbs")
    private List<AppointmentTimingBean> blbs;
    /**
     * blbs and blbsFeed are separate lists under separate keys, so the two sets of timings are
     * read and stored independently of each other.
     */
    @SerializedName("blbsFeed")
    private List<AppointmentTimingBean> blbsFeed;

    /**
     * The JSON key feedInterval differs from the field name, so JSON built or searched by hand
     * must use feedInterval, while Java callers use getInterval and setInterval.
     */
    @SerializedName("feedInterval")
    private Device8621SettingsBean.IntervalBean interval;

    public List<AppointmentTimingBean> getBlbs() {
        return blbs;
    }

    public List<AppointmentTimingBean> getBlbsFeed() {
        return blbsFeed;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public Device8621SettingsBean.IntervalBean getInterval() {
        return interval;
    }

    public int getIsFeed() {
        return isFeed;
    }

    public int getIsLampSub() {
        return isLampSub;
    }

    public int getIsPump() {
        return isPump;
    }

    public int getIsPumpSub() {
        return isPumpSub;
    }

    public String getMac() {
        return mac;
    }

    public int getMode() {
        return mode;
    }

    public List<AppointmentTimingBean> getRgbSub() {
        return rgbSub;
    }

    public void setBlbs(List<AppointmentTimingBean> blbs) {
        this.blbs = blbs;
    }

    public void setBlbsFeed(List<AppointmentTimingBean> blbsFeed) {
        this.blbsFeed = blbsFeed;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setInterval(Device8621SettingsBean.IntervalBean interval) {
        this.interval = interval;
    }

    public void setIsFeed(int isFeed) {
        this.isFeed = isFeed;
    }

    public void setIsLampSub(int isLampSub) {
        this.isLampSub = isLampSub;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setIsPumpSub(int isPumpSub) {
        this.isPumpSub = isPumpSub;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRgbSub(List<AppointmentTimingBean> rgbSub) {
        this.rgbSub = rgbSub;
    }
}
