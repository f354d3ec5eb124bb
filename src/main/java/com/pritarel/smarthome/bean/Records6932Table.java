/*
 * Holds one air-quality reading: pm1, pm2.5 and pm10 counts, tvoc and ch2o levels, aqi with its
 * level, and temperature and humidity, next to the mac and time string. The class only stores and
 * returns these values. The range limits in the field comments are not enforced, so out-of-range
 * readings pass through unchanged to whoever shows them.
 */
package com.pritarel.smarthome.bean;

public class Records6932Table {

    /**
     * id : 1
     * mac : "00:00:00:10"
     * time : "2018-01-01-10:01:01"
     * pm2_5 : 200
     * tvoc : 0.5
     * pm1 : 200
     * pm10 : 300
     * ch2o : 0.8
     * aqi : 270
     * temp : 0
     * hum : 40
     * aqi_level : 0
     */

    // 自增的主键
    private Long id;
    // 硬件mac地址 字符串，厂家要保证唯一
    private String mac;

    // 数据记录的时间，格式为年-月-日-时:分:秒‘2009-07-01-20:20:
//使用移动设备时间
    private String time;

    // 取值范围0-999微克/立方米 手机端显示要注意超量程
    private int pm25;

    // 取值范围为0-20.00 手机端显示要注意超量程
    private float tvoc;

    // 取值范围为0-999微克/立方米 手机端显示要注意超量程
    private int pm1;

    // 取值范围0-999微克/立方米 手机端显示要注意超量程
    private int pm10;

    // 取值范围0.000-8.000mg/m3,手机端显示要注意超量程
    private float ch2o;

    // 空气质量AQI，指数为0~500，手机端显示要注意超量程
    private int aqi;

    // 温度
    private int temp;

    // 湿度 25 表示 25%
    private int humidity;

    // 空气质量级别 0-6
    private int aqiLevel;

    /**
     * Arguments are taken in declaration order. pm25, pm1, pm10, aqi, temp, humidity and aqiLevel
     * are all int, and tvoc and ch2o are both float, so swapping two of the same type still
     * compiles and puts a reading in the wrong field.
     */
    public Records6932Table(Long id, String mac, String time, int pm25, float tvoc, int pm1, int pm10, float ch2o, int aqi, int temp, int humidity, int aqiLevel) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.pm25 = pm25;
        this.tvoc = tvoc;
        this.pm1 = pm1;
        this.pm10 = pm10;
        this.ch2o = ch2o;
        this.aqi = aqi;
        this.temp = temp;
        this.humidity = humidity;
        this.aqiLevel = aqiLevel;
    }

    public int getAqi() {
        return aqi;
    }

    public int getAqiLevel() {
        return aqiLevel;
    }

    public float getCh2o() {
        return ch2o;
    }

    /**
     * Returns whole percent with no scaling, so 25 means 25%.
     */
    public int getHumidity() {
        return humidity;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getPm1() {
        return pm1;
    }

    public int getPm10() {
        return pm10;
    }

    public int getPm25() {
        return pm25;
    }

    public int getTemp() {
        return temp;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the float as stored, so a value such as 0.5 keeps its fraction, unlike the int
     * particulate fields.
     */
    public float getTvoc() {
        return tvoc;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public void setAqiLevel(int aqiLevel) {
        this.aqiLevel = aqiLevel;
    }

    public void setCh2o(float ch2o) {
        this.ch2o = ch2o;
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

    public void setPm1(int pm1) {
        this.pm1 = pm1;
    }

    public void setPm10(int pm10) {
        this.pm10 = pm10;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTvoc(float tvoc) {
        this.tvoc = tvoc;
    }

    /**
     * Leaves id, mac and time null and every numeric reading at 0. For aqiLevel, 0 lies inside the
     * documented 0-6 range, so an unset level cannot be told apart from a real level 0.
     */
    public Records6932Table() {
    }
}
