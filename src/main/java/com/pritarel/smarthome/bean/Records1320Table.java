/*
 * Holds one status record: a mac, a numeric long time and an int status, with an optional Long id.
 * The three-argument constructor leaves id null.
 */
package com.pritarel.smarthome.bean;

public class Records1320Table {

    private Long id;

    private String mac;
    /**
     * Stored as a long, unlike the string times kept by several other holders in this package.
     */
    private long time;
    private int status;
    public Long getId() {
        return this.id;
    }
    public String getMac() {
        return this.mac;
    }
    public int getStatus() {
        return this.status;
    }
    public long getTime() {
        return this.time;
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

    /**
     * Leaves id null until setId or the four-argument constructor supplies one.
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

    public Records1320Table() {
    }
}
