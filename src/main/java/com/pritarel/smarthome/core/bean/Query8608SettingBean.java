/*
 * Gson model that pairs a device id string with the AppointmentTimingBean list read from the JSON
 * key "air"; either is left null when its key is missing.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8608SettingBean {
    @SerializedName("id")
    private String id;
    @SerializedName("air")
   private List<AppointmentTimingBean> air;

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
