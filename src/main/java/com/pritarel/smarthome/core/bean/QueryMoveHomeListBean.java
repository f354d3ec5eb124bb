/*
 * Groups movable devices by home for choosing what to move into a room. homeList holds one
 * HomeListBean per home, each with its name and an equipmentList of EquipmentListBean entries.
 * Each device carries its current room as roomName, so a list can show where it stands now. All
 * lists stay null until set.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * The user's homes with the devices that can be moved into a room, grouped by home.
 */
public class QueryMoveHomeListBean extends BaseVo {

    private List<HomeListBean> homeList;

    public List<HomeListBean> getHomeList() {
        return homeList;
    }

    public void setHomeList(List<HomeListBean> homeList) {
        this.homeList = homeList;
    }

    /**
     * One home in the grouping, known here only by its name; no home id is carried, so two homes
     * with the same name cannot be told apart from this bean alone.
     */
    public static class HomeListBean extends BaseVo {

        private String homeName;
        private List<EquipmentListBean> equipmentList;

        public List<EquipmentListBean> getEquipmentList() {
            return equipmentList;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setEquipmentList(List<EquipmentListBean> equipmentList) {
            this.equipmentList = equipmentList;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        /**
         * One device of the home, with the room it stands in now.
         */
        public static class EquipmentListBean extends BaseVo {

            /**
             * The only identifier of the device in this bean; equipmentName and roomName are plain
             * display strings.
             */
            private String equipmentId;
            private String equipmentName;
            private String roomName;
            private PicBean pic;

            public String getEquipmentId() {
                return equipmentId;
            }

            public String getEquipmentName() {
                return equipmentName;
            }

            public PicBean getPic() {
                return pic;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setEquipmentId(String equipmentId) {
                this.equipmentId = equipmentId;
            }

            public void setEquipmentName(String equipmentName) {
                this.equipmentName = equipmentName;
            }

            public void setPic(PicBean pic) {
                this.pic = pic;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }
        }
    }
}
