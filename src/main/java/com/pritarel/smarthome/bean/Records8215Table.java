/*
 * Holds one reading of temperature, humidity, brightness and a movement value for a device mac.
 * time is a primitive long here, not a formatted string, and temperature and humidity are floats.
 * One constructor omits the id so a record can be built before a key is known, and the other takes
 * the id as well.
 */
package com.pritarel.smarthome.bean;

//* id : 1
//     * mac : "00:00:00:08"
//     * time : "2018-01-01-10:02:01"
//     * temp : 670
//     * hum : 40
//     * brightness : 200
//     * move : 0


public class Records8215Table {

    //10 数据记录的时间，格式为年-月-日-时:分:秒‘2009-07-01-20:20:20
    private long time;
    // 温度
    private float temperature;
    // 湿度
    private float humidity;
    //10 硬件mac地址 字符串，统一生成，其他厂商为自定
    private String mac;
    // 主键id
    private Long id;
    // 取值范围0-50000 手机端要注意超量程
    private int brightness;
    //: 10 是否有人移动
    private int move;

    /**
     * Leaves mac and id null and every numeric field, including time, at 0.
     */
    public Records8215Table() {
    }

    public int getBrightness() {
        return brightness;
    }

    public float getHumidity() {
        return humidity;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getMove() {
        return move;
    }

    public float getTemperature() {
        return temperature;
    }

    /**
     * Returns the numeric time as stored. Turning it into the date pattern described on the field
     * is left to callers.
     */
    public long getTime() {
        return time;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMove(int move) {
        this.move = move;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Leaves id null. The parameter order mac, time, temperature, humidity, brightness, move
     * differs from the field declaration order, so callers must follow this signature, not the
     * field list.
     */
    public Records8215Table(String mac, long time, float temperature, float humidity, int brightness, int move) {
        this.mac = mac;
        this.time = time;
        this.temperature = temperature;
        this.humidity = humidity;
        this.brightness = brightness;
        this.move = move;
    }

    /**
     * Same argument order as the constructor above with id added in front; id may be null.
     */
    public Records8215Table(Long id, String mac, long time, float temperature, float humidity, int brightness, int move) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.temperature = temperature;
        this.humidity = humidity;
        this.brightness = brightness;
        this.move = move;
    }
}
