/*
 * A plain row object for stored UV and anion runs, with one constructor for new rows and one for
 * rows read back with their id. Times are kept as strings and the run length as an int.
 */
package com.pritarel.smarthome.core.bean;

/**
 * One UV or anion run of a 3931/3932 device. type is the free-text run type carried by
 * Upload3931UvAnionRecordBean; duration is stored as given and is not computed from startTime and
 * stopTime here.
 */
public class Records3931UvAnionTable {
    /**
     * A boxed Long so it can be null before the row has an id, which a primitive long could not
     * be.
     */
    private Long id;
    //设备mac地址
    private String mac;
    //类型
    private String type;
    /**
     * startTime and stopTime are plain strings; nothing here checks their format or that stop
     * comes after start.
     */
    private String startTime;
    private String stopTime;
    //持续时间
    private int duration;

    /**
     * Leaves id null, so the database assigns it on insert. mac comes first, ahead of type.
     */
    public Records3931UvAnionTable(String mac, String type, String startTime, String stopTime,
            int duration) {
        this.mac = mac;
        this.type = type;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
    }

    /**
     * Fills every field including id, for rebuilding a row that already exists; the argument order
     * follows the field order.
     */
    public Records3931UvAnionTable(Long id, String mac, String type, String startTime,
            String stopTime, int duration) {
        this.id = id;
        this.mac = mac;
        this.type = type;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.duration = duration;
    }

    public Records3931UvAnionTable() {
    }

    public int getDuration() {
        return duration;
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

    public String getStopTime() {
        return stopTime;
    }

    public String getType() {
        return type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
