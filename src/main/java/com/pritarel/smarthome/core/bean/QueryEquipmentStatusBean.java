/*
 * Carries one device status string; callers compare it against the four names in the class
 * comment, and any other text matches none of them.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * A device's state on the cloud: "ONLINE", "OFFLINE", "UNACTIVE" or "DISABLE".
 */
public class QueryEquipmentStatusBean extends BaseVo {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
