/*
 * Holds one device id and a list of AppointmentTimingBean entries read from the JSON key "air";
 * both are returned as stored, and the list is null when the key is absent.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query3516SettingBean {

    @SerializedName("air")
    private List<AppointmentTimingBean> air;
    /**
     * id : string
     */

    @SerializedName("id")
    private String id;

    public List<AppointmentTimingBean> getAir() {
        return air;
    }

    public String getId() {
        return id;
    }

    public void setAir(List<AppointmentTimingBean> air) {
        this.air = air;
    }

    public void setId(String id) {
        this.id = id;
    }
}
