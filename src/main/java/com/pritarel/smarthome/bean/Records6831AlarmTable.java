/*
 * Holds one alarm entry for a sensor: its mac string, a device-side time string, and three int
 * codes for the temperature unit, the alarm type and the alarm value. Values go in through the
 * six-argument constructor or the setters and come back unchanged through the getters, and no code
 * here checks or converts them.
 */
package com.pritarel.smarthome.bean;

public class Records6831AlarmTable {

    /**
     * id : 1
     * mac : "00:00:00:09"
     * time : "2018-01-01-10:01:01"
     * temp_u : 0
     * alarm_id : 0
     * alarm_value : 0
     */
// 自增的主键
    private Long id;
    // 硬件mac地址 字符串，唯一，一个mac只能有1个温湿度传感器
    private String mac;

    // 数据记录的时间，16个字符，格式为年-月-日-时:分:秒‘2009-07-01-20:20:20’，
//使用设备时间
    private String time;

    // 每次报警的单位，0为摄氏度 1为华氏度
    private int tempUnit;

    // 报警类型，0为低温和低湿度，1为高温高湿度
    private int alarmType;

    // 报警的数值，单位如果是华氏度，就会出现浮点数
//0也有可能是华氏度:)
    private int alarmValue;

    /**
     * Stores every argument as given. The id is a boxed Long and may be null, while the three int
     * codes have no null form.
     */
    public Records6831AlarmTable(Long id, String mac, String time, int tempUnit, int alarmType, int alarmValue) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.tempUnit = tempUnit;
        this.alarmType = alarmType;
        this.alarmValue = alarmValue;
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

    /**
     * Leaves id, mac and time null and all three int codes at 0, which the field comments read as
     * Celsius and the low-temperature alarm type.
     */
    public Records6831AlarmTable() {
    }
}
