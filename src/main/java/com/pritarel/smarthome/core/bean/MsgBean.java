/*
 * Response holder for a page of messages, nested three levels deep. MsgBean holds the list,
 * MsgListBean holds one message with its kind, read flag, text, time and link targets, and
 * EquipmenBean holds the device a device message refers to. Every field except the pictures is a
 * string, and all are null until set, so readers compare codes with equals and check for null.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class MsgBean extends BaseVo {

    /**
     * Holds one page only; nothing here carries a page number or a total, so combining pages is
     * left to the caller.
     */
    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgListBean> msgList) {
        this.msgList = msgList;
    }

    /**
     * One message. read is "0" while unread; type is the message kind ("1001" web notice, "1002"
     * page, "2001".."3003" device messages).
     */
    public static class MsgListBean extends BaseVo {

        private String id;
        private String type;
        /**
         * A string flag, so unread checks compare against "0" with equals rather than ==.
         */
        private String read;
        private String content;
        /**
         * Kept as a string, so the caller displays or parses it.
         */
        private String showTime;
        private String url;
        private String page;
        private EquipmenBean equipmen;

        public String getContent() {
            return content;
        }

        public EquipmenBean getEquipmen() {
            return equipmen;
        }

        public String getId() {
            return id;
        }

        public String getPage() {
            return page;
        }

        public String getRead() {
            return read;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEquipmen(EquipmenBean equipmen) {
            this.equipmen = equipmen;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The device a message is about (the JSON key is "equipmen").
         */
        public static class EquipmenBean extends BaseVo {

            /**
             * id and type are strings here, as in the other device beans of this package.
             */
            private String id;
            private String type;
            private String typeName;
            private String mac;
            /**
             * gatewayMac sits alongside mac, so one message carries both the device's address and
             * its gateway's.
             */
            private String gatewayMac;
            /**
             * The picture is named img here, while the other beans call their PicBean field pic.
             */
            private PicBean img;

            public String getGatewayMac() {
                return gatewayMac;
            }

            public String getId() {
                return id;
            }

            public PicBean getImg() {
                return img;
            }

            public String getMac() {
                return mac;
            }

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setGatewayMac(String gatewayMac) {
                this.gatewayMac = gatewayMac;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(PicBean img) {
                this.img = img;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
