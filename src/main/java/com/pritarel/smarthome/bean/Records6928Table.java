/*
 * Holds one reading whose meaning depends on the dataType string, with the whole payload kept in
 * one free-form value string instead of typed fields. The two constructors differ only in whether
 * the id is supplied.
 */
package com.pritarel.smarthome.bean;

public class Records6928Table {

    /**
     * id : 1
     * mac : "00:00:00:08"
     * dataType : "TH"
     * time : "2018-01-01-10:02:01"
     * value : "670,40"
     */
// 10 主键
    private Long id;
    //10 硬件mac地址 字符串，统一生成，其他厂商为自定
    private String mac;

    //2 温湿度传感器使用"TH"
//多种状态传感器使用其他值
    private String dataType;

    //10 数据记录的时间，16个字符，格式为年-月-日-时:分:秒‘2009-07-01-20:20:20’
    private String time;

    //100 TH
//温湿度传感器，value的范围对应的是温度field的范围，小数点采用逗号分隔
//可拓展，多种状态传感器，可能感应多种状态，例如一个多参数模组将status字段下得位表示设备上的功能键或IO口的按下，断开状态，value值表示IO口的电平高低或者其他信息。
    private String value;

    /**
     * Leaves id null, so the record has no key until setId is called; the five-argument
     * constructor sets the id directly.
     */
    public Records6928Table(String mac, String dataType, String time, String value) {
        this.mac = mac;
        this.dataType = dataType;
        this.time = time;
        this.value = value;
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

    /**
     * Returns the payload text unparsed. For dataType "TH" the sample is "670,40", which callers
     * split on the comma themselves.
     */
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

    /**
     * Same as the four-argument constructor but also sets id, which may still be passed as null.
     */
    public Records6928Table(Long id, String mac, String dataType, String time, String value) {
        this.id = id;
        this.mac = mac;
        this.dataType = dataType;
        this.time = time;
        this.value = value;
    }

    public Records6928Table() {
    }
}
