/*
 * Function state for a device, filled by Gson from JSON whose short keys map onto longer Java
 * names; the getters and setters pass values through unchanged.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8580FunctionBean {
    /**
     * The key-to-field mapping is not name for name: dir goes to directionMode, freq to
     * frequencyMode, sub to runtimeMode and scene to sceneMode. Both equipmentState (to status)
     * and state (to switchState) exist, so keep the two apart when editing either annotation.
     */
    @SerializedName("dir")
    private int directionMode;
    @SerializedName("equipmentState")
    private int status;
    @SerializedName("freq")
    private int frequencyMode;
    @SerializedName("id")
    private String deviceId;
    @SerializedName("sub")
    private int runtimeMode;
    @SerializedName("state")
    private int switchState;
    @SerializedName("scene")
    private int sceneMode;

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
