/*
 * Gson target for a settings reply: the device id plus the air2 array, read as a list of
 * Device8621SettingsBean.BleyBean.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 8618的设置参数
 * */
public class Query8618SettingBean {

    /**
     * air2 : [{"isOpen":"1","endTime":"06775511","startTime":"06586466"},
     * {"isOpen":"1","endTime":"06775511","startTime":"06586466"}]
     */

    @SerializedName("id")
    private String id;
    /**
     * The field name differs from the key air2, so only the annotation binds them. The field is
     * null if air2 is absent.
     */
    @SerializedName("air2")
    private List<Device8621SettingsBean.BleyBean> blyb;

    public List<Device8621SettingsBean.BleyBean> getBlyb() {
        return blyb;
    }

    public String getId() {
        return id;
    }

    public void setBlyb(List<Device8621SettingsBean.BleyBean> blyb) {
        this.blyb = blyb;
    }

    public void setId(String id) {
        this.id = id;
    }
}
