/*
 * Holds one alarm-status event per device. Here the time is a long rather than the String used by
 * several of the other records.
 */
package com.pritarel.smarthome.core.bean;

public class Records1320Table {
    private Long id;
    //MAC地址
    private String mac;
    //时间戳
    private long time;
    //报警状态
    private int status;

    /**
     * Leaves id null. Use the four-argument form when the id is known.
     */
    public Records1320Table(String mac, long time, int status) {
        this.mac = mac;
        this.time = time;
        this.status = status;
    }

    public Records1320Table(Long id, String mac, long time, int status) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.status = status;
    }

    /**
     * Leaves mac and id null, and time and status at 0, until the setters run.
     */
    public Records1320Table() {
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
