/*
 * Data holders for the home page response: the outer bean wraps a list of devices, and the nested
 * static EquipmentListBean describes one device with plain strings and a picture.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * Data of the home page: the user's devices.
 */
public class HomepageBean extends BaseVo {

    /**
     * Null until set; nothing here substitutes an empty list, so readers must check before
     * iterating.
     */
    private List<EquipmentListBean> equipmentList;

    public List<EquipmentListBean> getEquipmentList() {
        return equipmentList;
    }

    public void setEquipmentList(List<EquipmentListBean> equipmentList) {
        this.equipmentList = equipmentList;
    }

    /**
     * One device on the home page: its name, type, room, latest reading as text and picture.
     */
    public static class EquipmentListBean extends BaseVo {

        private String name;
        private String type;
        private String roomName;
        /**
         * The reading is kept as text whatever the device type, so a numeric value has to be
         * parsed by the caller.
         */
        private String value;
        private PicBean pic;

        public String getName() {
            return name;
        }

        public PicBean getPic() {
            return pic;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(PicBean pic) {
            this.pic = pic;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
