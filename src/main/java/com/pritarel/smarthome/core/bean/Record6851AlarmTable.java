/*
 * Holds one alarm row: a device mac, a time String and a float reading, with a Long id.
 */
package com.pritarel.smarthome.core.bean;

public class Record6851AlarmTable {
    /**
     * A boxed Long, so an unset id stays null, while the float field defaults to 0.
     */
    private Long id;
    //设备mac地址
    private String mac;

    //记录时间
    private String time;

    //甲醛数据
    private float hcho;

    /**
     * Sets all four fields, id included. The no-arg form below leaves them null or 0, to be filled
     * through the setters.
     */
    public Record6851AlarmTable(Long id, String mac, String time, float hcho) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.hcho = hcho;
    }

    public Record6851AlarmTable() {
    }

    public float getHcho() {
        return hcho;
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

    public void setHcho(float hcho) {
        this.hcho = hcho;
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
}
