/*
 * Holds a list of equipment entries, each with text fields for id, mac, name, room, type, status,
 * on/off state, level, temperature and humidity, plus a PicBean picture. Every reading is a
 * string, temperature and humidity included, so any numeric use needs parsing that can fail on
 * null or non-numeric text. The accessors only store and return values, with no checks or
 * conversion.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class QueryMyGatewayEquipmentListBean extends BaseVo {


    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<EquipmentTypeListBean> equipmentTypeList;

    public List<EquipmentTypeListBean> getEquipmentTypeList() {
        return equipmentTypeList;
    }

    public void setEquipmentTypeList(List<EquipmentTypeListBean> equipmentTypeList) {
        this.equipmentTypeList = equipmentTypeList;
    }

    public static class EquipmentTypeListBean {

        private String humidity;
        private String id;
        private String level;
        private String mac;
        private String name;
        /**
         * On/off state is text rather than a boolean, so state checks are string comparisons and
         * null means it was never set.
         */
        private String onoff;
        private PicBean pic;
        private String roomName;
        private String status;
        /**
         * Temperature and humidity are stored exactly as given, with no unit or number format
         * attached here.
         */
        private String temperature;
        private String type;

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOnoff() {
            return onoff;
        }

        public void setOnoff(String onoff) {
            this.onoff = onoff;
        }

        public PicBean getPic() {
            return pic;
        }

        public void setPic(PicBean pic) {
            this.pic = pic;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
