/*
 * Holds one order record as a plain mutable bean: a device type, several text timestamps, three
 * test counters, and the time and MAC of the most recent test. Callers build it with one of the
 * two filling constructors, or with the no-arg form plus setters. They read it back through
 * getters and can print every field through toString. No method checks or derives any value, so
 * each field holds exactly what was last passed in.
 */
package com.pritarel.smarthome.core.bean;

public class MacBurnOrderTable {

    /**
     * Boxed Long, so it stays null until a caller supplies one; the four-argument constructor
     * leaves it null.
     */
    private Long id;
    private String deviceType;
    private String createTime;//order time
    /**
     * Every time field is kept as a String, and no format is parsed or checked here.
     */
    private String lastEditTime;
    private String finishTime;
    /**
     * The three counters are set independently, and nothing here keeps testedNumber plus
     * unTestNumber equal to totalNumber, so a caller that wants them to agree has to update them
     * together.
     */
    private int totalNumber;
    private int testedNumber;
    private int unTestNumber;
    private String lastTestTime;//Last test time
    private String lastTestMac;//Last test MAC

    public MacBurnOrderTable() {
    }

    /**
     * Fills only four fields, so id, lastEditTime, finishTime, lastTestTime and lastTestMac stay
     * null and testedNumber stays 0. For example, (type, time, 50, 50) gives 50 total, 0 tested
     * and 50 untested.
     */
    public MacBurnOrderTable(String deviceType, String createTime, int totalNumber, int unTestNumber) {
        this.deviceType = deviceType;
        this.createTime = createTime;
        this.totalNumber = totalNumber;
        this.unTestNumber = unTestNumber;
    }

    /**
     * Sets every field including id, so a record with a known id can be rebuilt in one call.
     */
    public MacBurnOrderTable(Long id, String deviceType, String createTime, String lastEditTime, String finishTime, int totalNumber, int testedNumber, int unTestNumber, String lastTestTime, String lastTestMac) {
        this.id = id;
        this.deviceType = deviceType;
        this.createTime = createTime;
        this.lastEditTime = lastEditTime;
        this.finishTime = finishTime;
        this.totalNumber = totalNumber;
        this.testedNumber = testedNumber;
        this.unTestNumber = unTestNumber;
        this.lastTestTime = lastTestTime;
        this.lastTestMac = lastTestMac;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getFinishTime() {
        return this.finishTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getLastEditTime() {
        return this.lastEditTime;
    }

    public String getLastTestMac() {
        return this.lastTestMac;
    }

    public String getLastTestTime() {
        return this.lastTestTime;
    }

    public int getTestedNumber() {
        return this.testedNumber;
    }

    public int getTotalNumber() {
        return this.totalNumber;
    }

    public int getUnTestNumber() {
        return this.unTestNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public void setLastTestMac(String lastTestMac) {
        this.lastTestMac = lastTestMac;
    }

    public void setLastTestTime(String lastTestTime) {
        this.lastTestTime = lastTestTime;
    }

    public void setTestedNumber(int testedNumber) {
        this.testedNumber = testedNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setUnTestNumber(int unTestNumber) {
        this.unTestNumber = unTestNumber;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as null when unset, while the
        // counters print as plain numbers.
        return "MacBurnOrderTable{" +
                "id=" + id +
                ", deviceType='" + deviceType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", lastEditTime='" + lastEditTime + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", totalNumber=" + totalNumber +
                ", testedNumber=" + testedNumber +
                ", unTestNumber=" + unTestNumber +
                ", lastTestTime='" + lastTestTime + '\'' +
                ", lastTestMac='" + lastTestMac + '\'' +
                '}';
    }
}
