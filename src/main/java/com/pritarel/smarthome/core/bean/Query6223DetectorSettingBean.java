/*
 * Holds the full alarm configuration for a detector, mapped by Gson: upper and under thresholds
 * for tem, hum, pm25 and co2, a push flag for each threshold, the isAlarm and isAlarmPush
 * switches, and saveInterval and commTime. Every per-reading flag starts as the string "1", the
 * four int settings start at 1, every threshold starts at 0, and id starts as null. The class has
 * an implicit no-argument constructor, so Gson keeps these initial values for any key absent from
 * the JSON. A freshly built instance therefore already carries them when it is serialized and sent
 * back.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Query6223DetectorSettingBean {

    /**
     * The id has no initializer and stays null until it is set or read from JSON.
     */
    @SerializedName("id")
    private String id;
    /**
     * The int switches default to 1, unlike the per-reading flags below, which are strings.
     */
    @SerializedName("isAlarmPush")
    private int isAlarmPush = 1;
    /**
     * Thresholds have no initializer and read 0.0 until set, so a caller building settings must
     * fill in each threshold it relies on.
     */
    @SerializedName("temAlarmValue")
    private float temAlarmValue;
    @SerializedName("humAlarmValue")
    private float humAlarmValue;
    @SerializedName("pm25AlarmValue")
    private float pm25AlarmValue;
    @SerializedName("co2AlarmValue")
    private float co2AlarmValue;
    /**
     * Per-reading flags are strings defaulting to "1". Compare them as strings, for example
     * "1".equals(getIsTemPush()), rather than as ints or by reference.
     */
    @SerializedName("isTemPush")
    private String isTemPush = "1";
    @SerializedName("isPm25Push")
    private String isPm25Push = "1";
    /**
     * The blank line does not detach this annotation; it still maps "isCo2Push" to the field
     * below.
     */
    @SerializedName("isCo2Push")

    private String isCo2Push = "1";
    @SerializedName("isHumPush")
    private String isHumPush = "1";
    /**
     * saveInterval defaults to 1, and nothing here checks its range.
     */
    @SerializedName("saveInterval")
    private int saveInterval = 1;
    /**
     * Each under flag pairs by name with an under threshold further down. The class does not link
     * them, so a caller must change both together.
     */
    @SerializedName("isUnderTemPush")
    private String isUnderTemPush = "1";
    @SerializedName("isUnderPm25Push")
    private String isUnderPm25Push = "1";
    @SerializedName("isUnderCo2Push")
    private String isUnderCo2Push = "1";
    @SerializedName("isUnderHumPush")
    private String isUnderHumPush = "1";
    /**
     * Like the upper thresholds, the under thresholds start at 0.
     */
    @SerializedName("underTemAlarmValue")
    private float underTemAlarmValue;
    @SerializedName("underHumAlarmValue")
    private float underHumAlarmValue;
    @SerializedName("underPm25AlarmValue")
    private float underPm25AlarmValue;
    @SerializedName("underCo2AlarmValue")
    private float underCo2AlarmValue;
    /**
     * commTime defaults to 1, and no range check is made here.
     */
    @SerializedName("commTime")
    private int commTime = 1;
    /**
     * isAlarm defaults to 1, like isAlarmPush.
     */
    @SerializedName("isAlarm")
    private int isAlarm = 1;

    public float getCo2AlarmValue() {
        return co2AlarmValue;
    }

    public int getCommTime() {
        return commTime;
    }

    public float getHumAlarmValue() {
        return humAlarmValue;
    }

    public String getId() {
        return id;
    }

    public int getIsAlarm() {
        return isAlarm;
    }

    public int getIsAlarmPush() {
        return isAlarmPush;
    }

    public String getIsCo2Push() {
        return isCo2Push;
    }

    public String getIsHumPush() {
        return isHumPush;
    }

    public String getIsPm25Push() {
        return isPm25Push;
    }

    public String getIsTemPush() {
        return isTemPush;
    }

    public String getIsUnderCo2Push() {
        return isUnderCo2Push;
    }

    public String getIsUnderHumPush() {
        return isUnderHumPush;
    }

    public String getIsUnderPm25Push() {
        return isUnderPm25Push;
    }

    public String getIsUnderTemPush() {
        return isUnderTemPush;
    }

    public float getPm25AlarmValue() {
        return pm25AlarmValue;
    }

    public int getSaveInterval() {
        return saveInterval;
    }

    public float getTemAlarmValue() {
        return temAlarmValue;
    }

    public float getUnderCo2AlarmValue() {
        return underCo2AlarmValue;
    }

    public float getUnderHumAlarmValue() {
        return underHumAlarmValue;
    }

    public float getUnderPm25AlarmValue() {
        return underPm25AlarmValue;
    }

    public float getUnderTemAlarmValue() {
        return underTemAlarmValue;
    }

    public void setCo2AlarmValue(float co2AlarmValue) {
        this.co2AlarmValue = co2AlarmValue;
    }

    public void setCommTime(int commTime) {
        this.commTime = commTime;
    }

    public void setHumAlarmValue(float humAlarmValue) {
        this.humAlarmValue = humAlarmValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAlarm(int isAlarm) {
        this.isAlarm = isAlarm;
    }

    public void setIsAlarmPush(int isAlarmPush) {
        this.isAlarmPush = isAlarmPush;
    }

    public void setIsCo2Push(String isCo2Push) {
        this.isCo2Push = isCo2Push;
    }

    public void setIsHumPush(String isHumPush) {
        this.isHumPush = isHumPush;
    }

    public void setIsPm25Push(String isPm25Push) {
        this.isPm25Push = isPm25Push;
    }

    public void setIsTemPush(String isTemPush) {
        this.isTemPush = isTemPush;
    }

    public void setIsUnderCo2Push(String isUnderCo2Push) {
        this.isUnderCo2Push = isUnderCo2Push;
    }

    public void setIsUnderHumPush(String isUnderHumPush) {
        this.isUnderHumPush = isUnderHumPush;
    }

    public void setIsUnderPm25Push(String isUnderPm25Push) {
        this.isUnderPm25Push = isUnderPm25Push;
    }

    public void setIsUnderTemPush(String isUnderTemPush) {
        this.isUnderTemPush = isUnderTemPush;
    }

    public void setPm25AlarmValue(float pm25AlarmValue) {
        this.pm25AlarmValue = pm25AlarmValue;
    }

    public void setSaveInterval(int saveInterval) {
        this.saveInterval = saveInterval;
    }

    public void setTemAlarmValue(float temAlarmValue) {
        this.temAlarmValue = temAlarmValue;
    }

    public void setUnderCo2AlarmValue(float underCo2AlarmValue) {
        this.underCo2AlarmValue = underCo2AlarmValue;
    }

    public void setUnderHumAlarmValue(float underHumAlarmValue) {
        this.underHumAlarmValue = underHumAlarmValue;
    }

    public void setUnderPm25AlarmValue(float underPm25AlarmValue) {
        this.underPm25AlarmValue = underPm25AlarmValue;
    }

    public void setUnderTemAlarmValue(float underTemAlarmValue) {
        this.underTemAlarmValue = underTemAlarmValue;
    }
}
