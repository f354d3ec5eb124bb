/*
 * Summarises a user's holdings as home, room and equipment counts plus a list of equipment entries
 * that carry only a MAC string, and extends BaseVo.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

import java.util.List;

public class MyMessageBean extends BaseVo {
    /**
     * The counts are strings, so arithmetic needs parsing first; nothing in this class ties
     * equipmentCount to the size of equipmentList.
     */
    private String equipmentCount;
    private List<EquipmentListBean> equipmentList;
    private String homeCount;
    private String roomCount;

    /**
     * Nested static type for each equipmentList element; it holds no link back to the outer bean.
     */
    public static class EquipmentListBean {
        private String mac;

        public String getMac() {
            return this.mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }

    public String getEquipmentCount() {
        return this.equipmentCount;
    }

    public List<EquipmentListBean> getEquipmentList() {
        return this.equipmentList;
    }

    public String getHomeCount() {
        return this.homeCount;
    }

    public String getRoomCount() {
        return this.roomCount;
    }

    public void setEquipmentCount(String equipmentCount) {
        this.equipmentCount = equipmentCount;
    }

    public void setEquipmentList(List<EquipmentListBean> equipmentList) {
        this.equipmentList = equipmentList;
    }

    public void setHomeCount(String homeCount) {
        this.homeCount = homeCount;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }
}
