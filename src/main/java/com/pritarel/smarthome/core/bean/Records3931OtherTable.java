/*
 * Holds one generic entry per device in which the data type, time and value are all Strings, so a
 * single row type can carry readings of any kind. Nothing here parses or checks them.
 */
package com.pritarel.smarthome.core.bean;

/**
 * 运动通用表
 */
public class Records3931OtherTable {
    private Long id;
    //设备mac地址
    private String mac;
    //数据类型
    private String dataType;
    //时间
    private String time;
    //值
    private String value;

    /**
     * Leaves id null. Callers with a known id use the five-argument form.
     */
    public Records3931OtherTable(String mac, String dataType, String time, String value) {
        this.mac = mac;
        this.dataType = dataType;
        this.time = time;
        this.value = value;
    }

    /**
     * Order is id, mac, dataType, time, value. All four parameters after the id are Strings, so
     * swapped arguments still compile.
     */
    public Records3931OtherTable(Long id, String mac, String dataType, String time,
            String value) {
        this.id = id;
        this.mac = mac;
        this.dataType = dataType;
        this.time = time;
        this.value = value;
    }

    public Records3931OtherTable() {
    }

    public String getDataType() {
        return dataType;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
