/*
 * Holds one periodic sensor reading: mac, time string, temperature, humidity and co2. Values are
 * set through the constructor or setters and read back through getters, and toString prints every
 * field. Temperature stays in its raw scaled int form, because no division by 10 happens in this
 * class.
 */
package com.pritarel.smarthome.bean;

public class Records6831Table {

    /**
     * id : 1
     * mac : "00:00:00:09"
     * time : "2018-01-01-10:01:00"
     * temp : 670
     * hum : 40
     * co2 : 0
     */
    // 自增的主键
    private Long id;
    // 硬件mac地址 字符串，唯一，一个mac只能有1个温湿度传感器
    private String mac;
    //时间字符串，‘2009-07-01-20:20'
    private String time;

    // 温度值，需要客户端除以10才能得出浮点数的摄氏度值或者华氏度值
    private int temperature;

    // 湿度值，取整数
    private int humidity;

    //二氧化碳浓度，范围400-9999，如果检测范围超过9000，该值就一直是9000
//也就是超量程
    private int co2;

    /**
     * Stores every argument unchanged. id may be null, while the three readings are primitives.
     */
    public Records6831Table(Long id, String mac, String time, int temperature, int humidity, int co2) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.temperature = temperature;
        this.humidity = humidity;
        this.co2 = co2;
    }

    public int getCo2() {
        return co2;
    }

    public int getHumidity() {
        return humidity;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Returns the raw scaled value. The sample 670 becomes 67.0 once a caller divides by 10.
     */
    public int getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public void setCo2(int co2) {
        this.co2 = co2;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Single-quotes only the two string fields, so the sample record prints as
        // Records6831Table{id=1, mac='00:00:00:09', time='2018-01-01-10:01:00', temperature=670,
        // humidity=40, co2=0}. A null id prints as id=null and a null mac as mac='null'.
        return "Records6831Table{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", time='" + time + '\'' +
                ", temperature=" + temperature +
                ", humidity=" + humidity +
                ", co2=" + co2 +
                '}';
    }

    /**
     * Leaves id, mac and time null and the three readings at 0.
     */
    public Records6831Table() {
    }
}
