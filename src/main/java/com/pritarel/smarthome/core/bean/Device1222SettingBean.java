/*
 * Maps one device's settings payload onto fields through Gson. Air pressure and altitude each have
 * a high and a low threshold, and each threshold pairs an int switch with an int value, alongside
 * the device id, the name and a save interval. The getters and setters only copy values, so
 * nothing links a value to its switch or checks that low stays below high.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 1222 设置页面数据model
 */
public class Device1222SettingBean {
    /**
     * The JSON key says airPressure while the field and accessors say air. Gson reads only the
     * annotation string, so renaming the field is harmless but changing the key breaks parsing. A
     * missing key leaves the int at 0.
     */
    @SerializedName("airPressureThresholdHighSwitch")
    private int airThresholdHighSwitch;
    @SerializedName("airPressureThresholdHighValue")
    private int airThresholdHighValue;
    @SerializedName("airPressureThresholdLowSwitch")
    private int airThresholdLowSwitch;
    @SerializedName("airPressureThresholdLowValue")
    private int airThresholdLowValue;

    @SerializedName("altitudeThresholdHighSwitch")
    private int altitudeThresholdHighSwitch;
    @SerializedName("altitudeThresholdHighValue")
    private int altitudeThresholdHighValue;
    @SerializedName("altitudeThresholdLowSwitch")
    private int altitudeThresholdLowSwitch;
    @SerializedName("altitudeThresholdLowValue")
    private int altitudeThresholdLowValue;
    // \"id\":\"xxx\",\"name\":\"xxx\"
    @SerializedName("id")
    private String deviceId;
    /**
     * The JSON keys id and name fill deviceId and deviceName, so anything reading the raw JSON
     * must use the short keys.
     */
    @SerializedName("name")
    private String deviceName;
    /**
     * Stored as the raw int from the saveInterval key, with no range check or unit conversion in
     * this class.
     */
    @SerializedName("saveInterval")
    private int saveIntervalValue;
    public int getAirThresholdHighSwitch() {
        return airThresholdHighSwitch;
    }

    public int getAirThresholdHighValue() {
        return airThresholdHighValue;
    }

    public int getAirThresholdLowSwitch() {
        return airThresholdLowSwitch;
    }

    public int getAirThresholdLowValue() {
        return airThresholdLowValue;
    }

    public int getAltitudeThresholdHighSwitch() {
        return altitudeThresholdHighSwitch;
    }

    public int getAltitudeThresholdHighValue() {
        return altitudeThresholdHighValue;
    }

    public int getAltitudeThresholdLowSwitch() {
        return altitudeThresholdLowSwitch;
    }

    public int getAltitudeThresholdLowValue() {
        return altitudeThresholdLowValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getSaveIntervalValue() {
        return saveIntervalValue;
    }

    /**
     * Setters store the value as given. Serializing this object back with Gson writes the
     * annotated key names, not the field names.
     */
    public void setAirThresholdHighSwitch(int airThresholdHighSwitch) {
        this.airThresholdHighSwitch = airThresholdHighSwitch;
    }

    public void setAirThresholdHighValue(int airThresholdHighValue) {
        this.airThresholdHighValue = airThresholdHighValue;
    }

    public void setAirThresholdLowSwitch(int airThresholdLowSwitch) {
        this.airThresholdLowSwitch = airThresholdLowSwitch;
    }

    public void setAirThresholdLowValue(int airThresholdLowValue) {
        this.airThresholdLowValue = airThresholdLowValue;
    }

    public void setAltitudeThresholdHighSwitch(int altitudeThresholdHighSwitch) {
        this.altitudeThresholdHighSwitch = altitudeThresholdHighSwitch;
    }

    public void setAltitudeThresholdHighValue(int altitudeThresholdHighValue) {
        this.altitudeThresholdHighValue = altitudeThresholdHighValue;
    }

    public void setAltitudeThresholdLowSwitch(int altitudeThresholdLowSwitch) {
        this.altitudeThresholdLowSwitch = altitudeThresholdLowSwitch;
    }

    public void setAltitudeThresholdLowValue(int altitudeThresholdLowValue) {
        this.altitudeThresholdLowValue = altitudeThresholdLowValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSaveIntervalValue(int saveIntervalValue) {
        this.saveIntervalValue = saveIntervalValue;
    }
}
