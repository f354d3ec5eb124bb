/*
 * Holds a group's equipment listing: a count and a status as text, plus the list of equipment
 * entries. The count is stored apart from the list, so nothing here keeps it equal to the list's
 * size; a null list and a count of "3" can sit side by side.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class QueryMGroupEquipmentListBean extends BaseVo {

    private String equipmentCount;
    private String status;
    private List<GatewayManageEquipmentListBean> equipmentList;

    public String getEquipmentCount() {
        return equipmentCount;
    }

    public void setEquipmentCount(String equipmentCount) {
        this.equipmentCount = equipmentCount;
    }

    public List<GatewayManageEquipmentListBean> getEquipmentList() {
        return equipmentList;
    }

    public void setEquipmentList(List<GatewayManageEquipmentListBean> equipmentList) {
        this.equipmentList = equipmentList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
