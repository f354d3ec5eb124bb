/*
 * Holds one stored reading for a device identified by mac at a time string. It carries the
 * particulate values pm1, pm25 and pm10, tvoc, ch2o, an aqi value with its aqiLevel, and
 * temperature and humidity. Each field is set only through the constructors or setters and is
 * returned unchanged by its getter.
 */
package com.pritarel.smarthome.core.bean;

public class Records6932Table {

    /**
     * A boxed Long that is null after the no-argument constructor.
     */
    private Long id;

    private String mac;

    private String time;

    private int pm25;

    private float tvoc;

    private int pm1;

    private int pm10;

    private float ch2o;

    private int aqi;

    /**
     * Held as int, unlike the float temperature fields of the other record classes here. A
     * fractional reading must therefore already be converted to int by the caller before it
     * reaches the constructor or setter.
     */
    private int temp;

    private int humidity;

    private int aqiLevel;
    /**
     * Takes twelve positional arguments with many adjacent ints (pm1 and pm10, then aqi, temp,
     * humidity and aqiLevel). A misordered call still compiles, so the order written here is the
     * contract.
     */
    public Records6932Table(Long id, String mac, String time, int pm25,
            float tvoc, int pm1, int pm10, float ch2o, int aqi, int temp,
            int humidity, int aqiLevel) {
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
    public Records6932Table() {
    }
    public int getAqi() {
        return this.aqi;
    }
    public int getAqiLevel() {
        return this.aqiLevel;
    }

    public float getCh2o() {
        return this.ch2o;
    }

    public int getHumidity() {
        return this.humidity;
    }


    public Long getId() {
        return this.id;
    }

    public String getMac() {
        return this.mac;
    }

    public int getPm1() {
        return this.pm1;
    }

    public int getPm10() {
        return this.pm10;
    }

    public int getPm25() {
        return this.pm25;
    }

    public int getTemp() {
        return this.temp;
    }

    public String getTime() {
        return this.time;
    }

    public float getTvoc() {
        return this.tvoc;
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
}
