/*
 * Holds the function state of one device as Gson parses it from JSON. Each field is tied to a
 * short payload key, so "dir", "freq", "sub" and "scene" land in directionMode, frequencyMode,
 * runtimeMode and sceneMode. Getters and setters pass values through unchanged.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so every field starts at null or 0 until it is
 * parsed or set.
 */
public class Device8580FunctionBean {
    @SerializedName("id")
    private String deviceId;
    @SerializedName("dir")
    private int directionMode;
    @SerializedName("freq")
    private int frequencyMode;
    @SerializedName("sub")
    private int runtimeMode;
    @SerializedName("scene")
    private int sceneMode;
    @SerializedName("equipmentState")
    private int status;
    @SerializedName("state")
    private int switchState;

    public String getDeviceId() {
        return deviceId;
    }

    public int getDirectionMode() {
        return directionMode;
    }

    public int getFrequencyMode() {
        return frequencyMode;
    }

    public int getRuntimeMode() {
        return runtimeMode;
    }

    public int getSceneMode() {
        return sceneMode;
    }

    /**
     * Two state keys coexist: "equipmentState" fills status while "state" fills switchState, so
     * code reading one of them does not see the other.
     */
    public int getStatus() {
        return status;
    }

    public int getSwitchState() {
        return switchState;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    public void setFrequencyMode(int frequencyMode) {
        this.frequencyMode = frequencyMode;
    }

    public void setRuntimeMode(int runtimeMode) {
        this.runtimeMode = runtimeMode;
    }

    public void setSceneMode(int sceneMode) {
        this.sceneMode = sceneMode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }
}
