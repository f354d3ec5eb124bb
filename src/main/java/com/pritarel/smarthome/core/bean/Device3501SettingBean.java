/*
 * Maps a device settings payload onto fields through Gson. Air pressure, altitude and oxy each
 * have a high and a low threshold, each stored as an int switch and an int value, alongside the
 * device id, the name and a save interval. The getters and setters only copy values, so no order
 * between low and high and no link between a switch and its value is enforced.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Uses the same air pressure, altitude, id, name and saveInterval keys as Device1222SettingBean,
 * plus four oxy keys. The two classes share no type, so a change to a common key must be made in
 * both.
 */
public class Device3501SettingBean {
    /**
     * The JSON key airPressure is shortened to aP in the field names. Gson relies only on the
     * annotation string, so the field can be renamed freely but the key cannot.
     */
    @SerializedName("airPressureThresholdHighSwitch")
    private int aPThresholdHighSwitch;
    @SerializedName("airPressureThresholdHighValue")
    private int aPThresholdHighValue;
    @SerializedName("airPressureThresholdLowSwitch")
    private int aPThresholdLowSwitch;
    @SerializedName("airPressureThresholdLowValue")
    private int aPThresholdLowValue;
    @SerializedName("altitudeThresholdHighSwitch")
    private int altitudeThresholdHighSwitch;
    @SerializedName("altitudeThresholdHighValue")
    private int altitudeThresholdHighValue;
    @SerializedName("altitudeThresholdLowSwitch")
    private int altitudeThresholdLowSwitch;
    @SerializedName("altitudeThresholdLowValue")
    private int altitudeThresholdLowValue;
    /**
     * The keys id and name fill deviceId and deviceName, and absent keys leave them null.
     */
    @SerializedName("id")
    private String deviceId;
    @SerializedName("name")
    private String deviceName;
    /**
     * The oxy pairs follow the same switch and value layout. An absent key leaves its int at 0,
     * which a caller cannot tell apart from a 0 that was sent.
     */
    @SerializedName("oxyThresholdHighSwitch")
    private int oxyThresholdHighSwitch;
    @SerializedName("oxyThresholdHighValue")
    private int oxyThresholdHighValue;
    @SerializedName("oxyThresholdLowSwitch")
    private int oxyThresholdLowSwitch;
    @SerializedName("oxyThresholdLowValue")
    private int oxyThresholdLowValue;
    @SerializedName("saveInterval")
    private int saveIntervalValue;

    /**
     * Accessor names keep the lowercase a from the field, giving getaP and setaP prefixes, so
     * callers must use that exact casing.
     */
    public int getaPThresholdHighSwitch() {
        return aPThresholdHighSwitch;
    }

    public void setaPThresholdHighSwitch(int aPThresholdHighSwitch) {
        this.aPThresholdHighSwitch = aPThresholdHighSwitch;
    }

    public int getaPThresholdHighValue() {
        return aPThresholdHighValue;
    }

    public void setaPThresholdHighValue(int aPThresholdHighValue) {
        this.aPThresholdHighValue = aPThresholdHighValue;
    }

    public int getaPThresholdLowSwitch() {
        return aPThresholdLowSwitch;
    }

    public void setaPThresholdLowSwitch(int aPThresholdLowSwitch) {
        this.aPThresholdLowSwitch = aPThresholdLowSwitch;
    }

    public int getaPThresholdLowValue() {
        return aPThresholdLowValue;
    }

    public void setaPThresholdLowValue(int aPThresholdLowValue) {
        this.aPThresholdLowValue = aPThresholdLowValue;
    }

    public int getAltitudeThresholdHighSwitch() {
        return altitudeThresholdHighSwitch;
    }

    public void setAltitudeThresholdHighSwitch(int altitudeThresholdHighSwitch) {
        this.altitudeThresholdHighSwitch = altitudeThresholdHighSwitch;
    }

    public int getAltitudeThresholdHighValue() {
        return altitudeThresholdHighValue;
    }

    public void setAltitudeThresholdHighValue(int altitudeThresholdHighValue) {
        this.altitudeThresholdHighValue = altitudeThresholdHighValue;
    }

    public int getAltitudeThresholdLowSwitch() {
        return altitudeThresholdLowSwitch;
    }

    public void setAltitudeThresholdLowSwitch(int altitudeThresholdLowSwitch) {
        this.altitudeThresholdLowSwitch = altitudeThresholdLowSwitch;
    }

    public int getAltitudeThresholdLowValue() {
        return altitudeThresholdLowValue;
    }

    public void setAltitudeThresholdLowValue(int altitudeThresholdLowValue) {
        this.altitudeThresholdLowValue = altitudeThresholdLowValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getOxyThresholdHighSwitch() {
        return oxyThresholdHighSwitch;
    }

    public void setOxyThresholdHighSwitch(int oxyThresholdHighSwitch) {
        this.oxyThresholdHighSwitch = oxyThresholdHighSwitch;
    }

    public int getOxyThresholdHighValue() {
        return oxyThresholdHighValue;
    }

    public void setOxyThresholdHighValue(int oxyThresholdHighValue) {
        this.oxyThresholdHighValue = oxyThresholdHighValue;
    }

    public int getOxyThresholdLowSwitch() {
        return oxyThresholdLowSwitch;
    }

    public void setOxyThresholdLowSwitch(int oxyThresholdLowSwitch) {
        this.oxyThresholdLowSwitch = oxyThresholdLowSwitch;
    }

    public int getOxyThresholdLowValue() {
        return oxyThresholdLowValue;
    }

    public void setOxyThresholdLowValue(int oxyThresholdLowValue) {
        this.oxyThresholdLowValue = oxyThresholdLowValue;
    }

    /**
     * saveInterval is kept as the raw int, with no range check or unit conversion.
     */
    public int getSaveIntervalValue() {
        return saveIntervalValue;
    }

    public void setSaveIntervalValue(int saveIntervalValue) {
        this.saveIntervalValue = saveIntervalValue;
    }
}
