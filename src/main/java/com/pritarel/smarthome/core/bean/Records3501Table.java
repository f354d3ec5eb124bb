/*
 * Holds one timed reading per device of blood oxygen, altitude and air pressure as floats.
 * toString renders the object as JSON text through a shared Gson instance.
 */
package com.pritarel.smarthome.core.bean;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.commons.utils.GsonUtils;

/**
 * 血氧相关的记录
 */
public class Records3501Table {
    /**
     * A boxed Long, so it may be null, whereas the three float readings default to 0.
     */
    private Long id;
    //设备mac地址
    private String mac;

    //时间
    private String time;

    //血氧
    private float oxyContent;

    //海拔
    private float altitude;

    //气压
    private float airPressure;

    /**
     * Argument order is id, mac, time, oxyContent, altitude, airPressure. The compiler cannot tell
     * the three floats apart, so they are easy to swap by mistake.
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

    public float getAirPressure() {
        return airPressure;
    }

    public float getAltitude() {
        return altitude;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public float getOxyContent() {
        return oxyContent;
    }

    public String getTime() {
        return time;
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
     * Serializes this object with the Gson obtained from GsonUtils.getInstance(), so the output
     * follows whatever settings that shared Gson carries. The NonNull annotation tells callers the
     * result is never null.
     */
    @NonNull
    @Override
    public String toString() {
        return GsonUtils.getInstance().getGson().toJson(this);
    }
}
