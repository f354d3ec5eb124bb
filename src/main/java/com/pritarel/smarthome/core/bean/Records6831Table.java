/*
 * Holds one timed reading per device with temperature, humidity, CO2 and PM2.5 all as ints, a time
 * String and a Long id. toString prints every field in turn.
 */
package com.pritarel.smarthome.core.bean;

public class Records6831Table {
    private Long id;
    //设备mac地址
    private String mac;

    //时间
    private String time;

    /**
     * Stored as an int, so a fractional value cannot be held here, unlike the float temperature
     * fields in the other air records.
     */
    private int temperature;

    private int humidity;

    private int co2;

    private int pm25;

    /**
     * Order is id, mac, time, temperature, humidity, co2, pm25. All four readings are ints, so
     * swapped arguments still compile.
     */
    public Records6831Table(Long id, String mac, String time, int temperature, int humidity, int co2, int pm25) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.temperature = temperature;
        this.humidity = humidity;
        this.co2 = co2;
        this.pm25 = pm25;
    }

    public Records6831Table() {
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

    public int getPm25() {
        return pm25;
    }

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

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Concatenates every field and wraps mac and time in single quotes; a null id or String prints
     * as null. A default-built object therefore gives Records6831Table{id=null, mac='null',
     * time='null', temperature=0, humidity=0, co2=0, pm25=0}.
     */
    @Override
    public String toString() {
        return "Records6831Table{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", time='" + time + '\'' +
                ", temperature=" + temperature +
                ", humidity=" + humidity +
                ", co2=" + co2 +
                ", pm25=" + pm25 +
                '}';
    }
}
