/*
 * Response body of adding a device, holding just the server-assigned id as a string.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * The device just added: its new id.
 */
public class AddEquipmentBean extends BaseVo {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
