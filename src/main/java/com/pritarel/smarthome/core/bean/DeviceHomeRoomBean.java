/*
 * Holds a device's room, home and firmware version as strings, each mapped by Gson from the JSON
 * key in its @SerializedName.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceHomeRoomBean {
    @SerializedName("room")
    private String room;
    @SerializedName("home")
    private String home;
    /**
     * The key must stay spelled "equipmenVersion" to match the JSON, and the value is kept as the
     * raw string without conversion.
     */
    @SerializedName("equipmenVersion")
    private String equipmenVersion;  //Edition" -固件版本 -1 2 3 4 5 => j1.0,C1.0,X1,Y1.0,F1.0

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getEquipmenVersion() {
        return equipmenVersion;
    }

    public void setEquipmenVersion(String equipmenVersion) {
        this.equipmenVersion = equipmenVersion;
    }
}
