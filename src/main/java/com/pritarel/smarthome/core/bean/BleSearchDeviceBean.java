/*
 * Holds a found device's name, MAC address and product subclass type, set together through the
 * three-argument constructor or one by one through the setters.
 */
package com.pritarel.smarthome.core.bean;

public class BleSearchDeviceBean {

    /**
     * name : 名称
     * mac : mac地址
     * type : 产品类型
     */

    private String name;
    private String mac;
    /**
     * The type is a subclass entry from the air type list, not a plain string.
     */
    private QueryAirTypeListBean.AirTypeListBean.SubclassBean type;

    public BleSearchDeviceBean(String name, String mac, QueryAirTypeListBean.AirTypeListBean.SubclassBean type) {
        this.name = name;
        this.mac = mac;
        this.type = type;
    }

    /**
     * Leaves name, mac and type null until the setters are called.
     */
    public BleSearchDeviceBean() {

    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public QueryAirTypeListBean.AirTypeListBean.SubclassBean getType() {
        return type;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(QueryAirTypeListBean.AirTypeListBean.SubclassBean type) {
        this.type = type;
    }
}
