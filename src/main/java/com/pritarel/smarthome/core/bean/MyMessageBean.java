/*
 * Carries summary counts for homes, rooms and equipment as text, together with a list of equipment
 * entries that each hold only a MAC string.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class MyMessageBean extends BaseVo {

    /**
     * The counts are Strings, so any arithmetic needs parsing first, and nothing checks
     * equipmentCount against the size of equipmentList.
     */
    private String equipmentCount;
    private List<EquipmentListBean> equipmentList;
    private String homeCount;
    private String roomCount;

    public String getEquipmentCount() {
        return equipmentCount;
    }

    public List<EquipmentListBean> getEquipmentList() {
        return equipmentList;
    }

    public String getHomeCount() {
        return homeCount;
    }

    public String getRoomCount() {
        return roomCount;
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

    /**
     * Static, so its instances exist on their own without an outer MyMessageBean.
     */
    public static class EquipmentListBean {

        private String mac;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}
