/*
 * Lists devices shared with the current user; each AcceptShareList entry carries a share id, the
 * device name, the sharing user's name and picture, and a numeric status.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * Devices that other users have shared with this user.
 */
public class ReceivedSharedDeviceBean extends BaseVo {

    /**
     * Null until set; nothing here substitutes an empty list.
     */
    private List<AcceptShareList> acceptShareList;

    public List<AcceptShareList> getAcceptShareList() {
        return acceptShareList;
    }

    public void setAcceptShareList(List<AcceptShareList> acceptShareList) {
        this.acceptShareList = acceptShareList;
    }

    /**
     * One device shared with the user: the share id, the device, who shared it, and the state (2 =
     * agreed, any other value = waiting).
     */
    public static class AcceptShareList extends BaseVo {

        /**
         * The id of the share itself; no device id is held in this entry.
         */
        private String id;
        private String equipmentName;
        private String userName;
        private HeadImgBean pic;
        /**
         * A primitive int, so it is 0 until set, and 0 falls in the waiting group since only 2
         * means agreed.
         */
        private int status;

        public String getEquipmentName() {
            return equipmentName;
        }

        public String getId() {
            return id;
        }

        public HeadImgBean getPic() {
            return pic;
        }

        public int getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPic(HeadImgBean pic) {
            this.pic = pic;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
