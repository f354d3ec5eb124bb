/*
 * Holds one generic device record. Gson key bindings cover type, days, duration, startTime,
 * frequency and time, while recordType and icoSelected carry no annotation. startTime and time are
 * protected, and the subclass Query8683CommonRecordsBean reads and writes time directly in its
 * Parcel code. All values are stored as given, with no parsing of the time or duration strings.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

public class Query8681CommonRecordsBean extends BaseVo {

    @SerializedName("type")
    private int type;

    /**
     * days and type are primitive ints, so they read 0 when the JSON omits them. An omitted value
     * therefore cannot be told apart from a real 0.
     */
    @SerializedName("days")
    private int days;
    @SerializedName("duration")
    private String duration;
    @SerializedName("startTime")
    protected String startTime;
    @SerializedName("frequency")
    private String frequency;
    @SerializedName("time")
    protected String time;

    private String recordType;
    private String icoSelected;


    public int getDays() {
        return days;
    }

    public String getDuration() {
        return duration;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getIcoSelected() {
        return icoSelected;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setIcoSelected(String icoSelected) {
        this.icoSelected = icoSelected;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

}
