/*
 * Holds one status snapshot parsed by Gson, mapping twelve JSON keys through @SerializedName. The
 * switch and mode values (isOpen, isOpenSub, mode, frequency, numberSub) stay raw ints with no
 * boolean helpers, and the time-like values stay unparsed Strings. The one renamed field is
 * lastFeedTime, which is read from the key lastTime and exposed by getLastFeedTime. Absent keys
 * leave ints at 0 and Strings at null.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8618HomeDataBean {

    /**
     * equipmentState
     * numberSub
     * isOpen
     * isOpenSub
     * mode
     * frequency
     * startTime
     * time
     * period
     * lastTime
     * changeWaterTime
     * version
     */

    @SerializedName("equipmentState")
    private int equipmentState;
    @SerializedName("numberSub")
    private int numberSub;
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("isOpenSub")
    private int isOpenSub;
    @SerializedName("mode")
    private int mode;
    @SerializedName("frequency")
    private int frequency;
    @SerializedName("startTime")
    private String startTime;
    /**
     * Key time is kept as a String, so it must be parsed before any arithmetic can be done on it.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("period")
    private int period;
    /**
     * The JSON key is lastTime, not lastFeedTime. Renaming the Java field keeps parsing intact,
     * but editing the annotation string would leave this field null.
     */
    @SerializedName("lastTime")
    private String lastFeedTime;
    @SerializedName("changeWaterTime")
    private String changeWaterTime;
    @SerializedName("version")
    private String version;


    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getNumberSub() {
        return numberSub;
    }

    public void setNumberSub(int numberSub) {
        this.numberSub = numberSub;
    }

    /**
     * Returns the raw isOpen number; there is no boolean view, so callers decide what each value
     * means.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsOpenSub() {
        return isOpenSub;
    }

    public void setIsOpenSub(int isOpenSub) {
        this.isOpenSub = isOpenSub;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getLastFeedTime() {
        return lastFeedTime;
    }

    public void setLastFeedTime(String lastFeedTime) {
        this.lastFeedTime = lastFeedTime;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
