/*
 * Holds one air-quality reading of aqi, tvoc, hcho, co2 and aqi level, together with the device
 * mac and time string. Fields are set by the full constructor or the setters and returned
 * unchanged, and none of the documented ranges is checked.
 */
package com.pritarel.smarthome.bean;

public class Records6933Table {

    /**
     * id : 1
     * mac : "00:00:00:11"
     * time : "2018-01-01-10:01:01"
     * aqi : 300
     * tvoc : 0.5
     * hcho : 0.25
     * co2 : 1000
     * aqi_level : 3
     */

    // 自增的主键
    private Long id;
    // 硬件mac地址 字符串，统一生成，其他厂商为自定
    private String mac;

    // 数据记录的时间，格式为年-月-日-时:分:秒‘2009-07-01-20:20:20
//使用移动设备时间
    private String time;

    // 取值范围为0-500,手机端显示要注意超量程
    private int aqi;

    // 取值范围为0-2000,手机端显示要注意超量程
    private float tvoc;

    // 取值范围为0-1000,手机端显示要注意超量程
    private float hcho;

    // 取值范围为0-10000,手机端显示要注意超量程
    private int co2;

    // 空气质量级别 范围1-6
    private int aqiLevel;

    /**
     * Parameter order matches the field order. aqi, co2 and aqiLevel are int, and tvoc and hcho
     * are adjacent floats, so two arguments of one type can be swapped without a compile error.
     */
    public Records6933Table(Long id, String mac, String time, int aqi, float tvoc, float hcho, int co2, int aqiLevel) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.aqi = aqi;
        this.tvoc = tvoc;
        this.hcho = hcho;
        this.co2 = co2;
        this.aqiLevel = aqiLevel;
    }

    public int getAqi() {
        return aqi;
    }

    /**
     * After the no-arg constructor this returns 0 until setAqiLevel runs. That value is below the
     * documented 1-6 range, so 0 here marks a level that was never set.
     */
    public int getAqiLevel() {
        return aqiLevel;
    }

    public int getCo2() {
        return co2;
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

    public float getTvoc() {
        return tvoc;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public void setAqiLevel(int aqiLevel) {
        this.aqiLevel = aqiLevel;
    }

    public void setCo2(int co2) {
        this.co2 = co2;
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

    public void setTvoc(float tvoc) {
        this.tvoc = tvoc;
    }

    public Records6933Table() {
    }
}
