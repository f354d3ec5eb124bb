/*
 * Holds one reading: a mac and a time string with oxyContent, altitude and airPressure floats,
 * plus an optional Long id. toString renders the whole object as JSON instead of the default
 * class-and-hash form.
 */
package com.pritarel.smarthome.bean;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.common.util.GsonUtils;

public class Records3501Table {
    private Long id;

    private String mac;

    private String time;

    private float oxyContent;

    private float altitude;

    private float airPressure;

    public float getAirPressure() {
        return this.airPressure;
    }

    public float getAltitude() {
        return this.altitude;
    }

    public Long getId() {
        return this.id;
    }

    public String getMac() {
        return this.mac;
    }

    public float getOxyContent() {
        return this.oxyContent;
    }

    public String getTime() {
        return this.time;
    }

    public void setAirPressure(float airPressure) {
        this.airPressure = airPressure;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOxyContent(float oxyContent) {
        this.oxyContent = oxyContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Serializes every field through the shared Gson instance from GsonUtils. With Gson's default
     * settings null fields are left out, so an unset id or mac does not appear in the text.
     */
    @NonNull
    @Override
    public String toString() {
        return GsonUtils.getInstance().getGson().toJson(this);
    }

    /**
     * Takes the floats in the order oxyContent, altitude, airPressure. All three share a type, so
     * a mixed-up order compiles without any error.
     */
    public Records3501Table(Long id, String mac, String time, float oxyContent,
            float altitude, float airPressure) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.oxyContent = oxyContent;
        this.altitude = altitude;
        this.airPressure = airPressure;
    }

    public Records3501Table() {
    }
}
