/*
 * Holds one entry for a mac: an int type, a start time as text, a float value and a boxed Long id.
 * The three constructors fill none, two or all five of these fields.
 */
package com.pritarel.smarthome.core.bean;

public class Table6632AlarmDoseRecord {

    private Long id;

    private String mac;
    private int type;
    private String startTime;
    private float value;

    public Table6632AlarmDoseRecord() {

    }

    /**
     * Sets only mac and type. id and startTime stay null and value stays 0.0f until the setters
     * fill them.
     */
    public Table6632AlarmDoseRecord(String mac, int type) {
        this.mac = mac;
        this.type = type;
    }

    /**
     * Stores all five values as given; the float value is not rounded or range-checked.
     */
    public Table6632AlarmDoseRecord(Long id, String mac, int type, String startTime, float value) {
        this.id = id;
        this.mac = mac;
        this.type = type;
        this.startTime = startTime;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }


    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Debug text with all five fields. A missing id prints as null, and startTime is wrapped in
     * quotes.
     */
    @Override
    public String toString() {
        return "Table6632AlarmDoseRecord{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", type=" + type +
                ", startTime='" + startTime + '\'' +
                ", value=" + value +
                '}';
    }
}
