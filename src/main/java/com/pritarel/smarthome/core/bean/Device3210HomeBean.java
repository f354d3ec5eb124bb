/*
 * Holds the home-screen state for one device type as three float temperatures and five int fields:
 * on flag, light, mode, target temperature and wind speed. It extends BaseVo and has no
 * SerializedName annotations, so any name-based mapping from JSON depends on the field names
 * exactly as written.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * 功能描述：3210 首页数据实体类
 */

public class Device3210HomeBean extends BaseVo {
    /**
     * The measured temperatures are floats while the target setTemp is an int. A target taken from
     * a reading such as 24.6 must be rounded or truncated by the caller.
     */
    private float ambientTemp;
    /** 冷却片温度，3211为水温 */
    private float coolingPlateOr3211WaterTemp;
    private int isDeviceOn;
    private int light;
    private float radiatorTemp;
    /**
     * setMode, setTemp and setWindSpeed are field names, so their setters read setSetMode,
     * setSetTemp and setSetWindSpeed.
     */
    private int setMode;
    private int setTemp;
    private int setWindSpeed;

    public float getAmbientTemp() {
        return ambientTemp;
    }

    public float getCoolingPlateOr3211WaterTemp() {
        return coolingPlateOr3211WaterTemp;
    }

    public int getIsDeviceOn() {
        return isDeviceOn;
    }

    public int getLight() {
        return light;
    }

    public float getRadiatorTemp() {
        return radiatorTemp;
    }

    public int getSetMode() {
        return setMode;
    }

    public int getSetTemp() {
        return setTemp;
    }

    public int getSetWindSpeed() {
        return setWindSpeed;
    }

    public void setAmbientTemp(float ambientTemp) {
        this.ambientTemp = ambientTemp;
    }

    public void setCoolingPlateOr3211WaterTemp(float coolingPlateOr3211WaterTemp) {
        this.coolingPlateOr3211WaterTemp = coolingPlateOr3211WaterTemp;
    }

    public void setIsDeviceOn(int isDeviceOn) {
        this.isDeviceOn = isDeviceOn;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public void setRadiatorTemp(float radiatorTemp) {
        this.radiatorTemp = radiatorTemp;
    }

    public void setSetMode(int setMode) {
        this.setMode = setMode;
    }

    public void setSetTemp(int setTemp) {
        this.setTemp = setTemp;
    }

    public void setSetWindSpeed(int setWindSpeed) {
        this.setWindSpeed = setWindSpeed;
    }

}
