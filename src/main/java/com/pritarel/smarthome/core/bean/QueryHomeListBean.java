/*
 * Describes one page of homes: totalPage and every home field arrive as strings, and homeList
 * holds the HomeListBean entries of the fetched page. Nothing is parsed or validated here, so
 * counts and flags stay text until a caller converts them.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * One page of the user's homes. totalPage is a string and needs parsing before paging
 * arithmetic.
 */
public class QueryHomeListBean extends BaseVo {

    /**
     * Integer.parseInt on this throws NumberFormatException when it is null or not numeric.
     */
    private String totalPage;
    /**
     * Null until set; nothing here replaces it with an empty list.
     */
    private List<HomeListBean> homeList;

    public List<HomeListBean> getHomeList() {
        return homeList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setHomeList(List<HomeListBean> homeList) {
        this.homeList = homeList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One home. isDefault is "0" for the home currently chosen and "1" for the others.
     */
    public static class HomeListBean extends BaseVo {

        private String id;
        private String name;
        /**
         * Comparing with "0".equals(isDefault) makes a null value count as not chosen instead of
         * throwing.
         */
        private String isDefault;
        /**
         * roomCount and equipmentCount are strings too; parse them before sorting or summing,
         * since as text "10" sorts before "9".
         */
        private String roomCount;
        private String equipmentCount;
        private String address;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
