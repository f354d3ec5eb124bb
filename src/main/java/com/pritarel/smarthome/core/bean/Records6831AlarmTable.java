/*
 * Holds one alarm event per device: a time String plus three ints for the temperature unit code,
 * the alarm type code and the alarm value, with a Long id.
 */
package com.pritarel.smarthome.core.bean;

public class Records6831AlarmTable {
    private Long id;
    //设备mac地址
    private String mac;

    //记录时间
    private String time;

    //温度单位
    private int tempUnit;

    //报警类型
    private int alarmType;

    //报警数值
    private int alarmValue;

    /**
     * Stores the six values as given. The three int codes are not checked, so any int is kept.
     */
    public Records6831AlarmTable(Long id, String mac, String time, int tempUnit, int alarmType, int alarmValue) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.tempUnit = tempUnit;
        this.alarmType = alarmType;
        this.alarmValue = alarmValue;
    }

    /**
     * Leaves id, mac and time null and the three int fields at 0.
     */
    public Records6831AlarmTable() {
    }

    public int getAlarmType() {
        return alarmType;
    }

    public int getAlarmValue() {
        return alarmValue;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public String getTime() {
        return time;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmValue(int alarmValue) {
        this.alarmValue = alarmValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
