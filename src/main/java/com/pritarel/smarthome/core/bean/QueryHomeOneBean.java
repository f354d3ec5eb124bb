/*
 * Plain data holder for a single home as read from a JSON response: address, default flag, device
 * and room counts, name and id, each kept as a string and reached only through getters and
 * setters.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class QueryHomeOneBean extends BaseVo {

    private String address;
    /**
     * A string rather than a boolean, so callers compare its text and must allow for null when the
     * key is absent.
     */
    private String isDefault;
    /**
     * Both counts are strings; convert them before doing arithmetic or comparisons.
     */
    private String equipmentCount;
    private String roomCount;
    private String name;
    private String id;

    public String getAddress() {
        return address;
    }

    public String getEquipmentCount() {
        return equipmentCount;
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEquipmentCount(String equipmentCount) {
        this.equipmentCount = equipmentCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }
}
