/*
 * Stores one device reading entirely as text: a mac, a dataType tag, a time string and the value.
 * Because every field is a String, readings of different kinds fit the same shape.
 */
package com.pritarel.smarthome.core.bean;

public class Records6928Table {

    private Long id;
    private  String mac;
    private String dataType;
    private String time;
    private String value;

    /**
     * Full form, including an id.
     */
    public Records6928Table(Long id, String mac, String dataType, String time,
            String value) {
        this.id = id;
        this.mac = mac;
        this.dataType = dataType;
        this.time = time;
        this.value = value;
    }
    public Records6928Table() {
    }

    /**
     * The id stays null with this form. All four arguments are Strings, so passing them in a
     * different order compiles without error and silently mislabels the record.
     */
    public Records6928Table(String mac, String dataType, String time, String value) {
        this.mac = mac;
        this.dataType = dataType;
        this.time = time;
        this.value = value;
    }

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
}
