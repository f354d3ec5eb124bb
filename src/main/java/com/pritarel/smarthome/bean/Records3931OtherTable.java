/*
 * Holds one generic record where every measurement field is a string: a dataType, a time and a
 * value, tied to a mac and an optional Long id. Nothing is parsed or checked.
 */
package com.pritarel.smarthome.bean;

public class Records3931OtherTable {

    private Long id;

    private String mac;

    /**
     * A String here, whereas RecordsListBean in Recently6223DetailsRecordsBean keeps dataType as
     * an int. Any conversion between the two happens outside this class.
     */
    private String dataType;

    private String time;

    private String value;

    public String getDataType() {
        return this.dataType;
    }
    public Long getId() {
        return this.id;
    }
    public String getMac() {
        return this.mac;
    }
    public String getTime() {
        return this.time;
    }
    public String getValue() {
        return this.value;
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
     * Order is mac, dataType, time, value, and all four are strings, so a swapped argument
     * compiles unnoticed; id stays null.
     */
    public Records3931OtherTable(String mac, String dataType, String time, String value) {
        this.mac = mac;
        this.dataType = dataType;
        this.time = time;
        this.value = value;
    }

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
}
