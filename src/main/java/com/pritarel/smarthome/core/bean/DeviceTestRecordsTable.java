/*
 * A plain record of one device test: the account, type, device-defined and real MAC, and test
 * time, all strings, plus a nullable Long id. Its four constructors fill different subsets of
 * these and leave the rest null. toString prints only the MAC pair and the test time.
 */
package com.pritarel.smarthome.core.bean;

public class DeviceTestRecordsTable {
    /**
     * A boxed Long, so it can be null, as it is after every constructor except the six-argument
     * one.
     */
    private Long id;
    private String testAccount;//测试账号
    private String type;
    private String mac;  //相应设备自己定义的mac
    private String macReal;  //获取到的真实设备mac
    private String testTime;

    /**
     * Leaves testAccount, macReal, testTime and id null.
     */
    public DeviceTestRecordsTable(String type, String mac) {
        this.type = type;
        this.mac = mac;
    }

    /**
     * Leaves id and macReal null; macReal must be set later if it is needed.
     */
    public DeviceTestRecordsTable(String testAccount, String type, String mac, String testTime) {
        this.testAccount = testAccount;
        this.type = type;
        this.mac = mac;
        this.testTime = testTime;
    }

    public DeviceTestRecordsTable(Long id, String testAccount, String type, String mac, String macReal, String testTime) {
        this.id = id;
        this.testAccount = testAccount;
        this.type = type;
        this.mac = mac;
        this.macReal = macReal;
        this.testTime = testTime;
    }

    public DeviceTestRecordsTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTestAccount() {
        return testAccount;
    }

    public void setTestAccount(String testAccount) {
        this.testAccount = testAccount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMacReal() {
        return macReal;
    }

    public void setMacReal(String macReal) {
        this.macReal = macReal;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    @Override
    public String toString() {
        // Omits id, testAccount and type, so two records that differ only in those fields print
        // identically.
        return "DeviceTestRecordsTable{" +
                "mac='" + mac + '\'' +
                ", macReal='" + macReal + '\'' +
                ", testTime='" + testTime + '\'' +
                '}';
    }
}
