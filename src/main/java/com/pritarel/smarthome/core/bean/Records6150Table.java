/*
 * Holds one timed air-sensor row per device: TVOC, HCHO, CO2, PM2.5, temperature, humidity,
 * pressure and elevation, with the time as a long. The two constructors take the readings in
 * different orders. The tvoc and hcho setters again come in int and float overloads that write the
 * same float fields.
 */
package com.pritarel.smarthome.core.bean;

/*
 * 空气传感器数据库
 */
public class Records6150Table {
    private Long id;
    //MAC地址
    private String mac;
    //数据记录时间
    private long time;

    private float tvoc;

    private float hcho;

    private int co2;

    //空气质量PM2.5
    private int pm25;
    //温度
    private float temperature;
    //湿度
    private float humidity;
    //气压hPa
    private float pressure;
    //海拔高度
    private float elevation;

    /**
     * Parameters follow the field declaration order: id, mac, time, tvoc, hcho, co2, pm25,
     * temperature, humidity, pressure, elevation.
     */
    public Records6150Table(Long id, String mac, long time, float tvoc, float hcho, int co2, int pm25,
                            float temperature, float humidity, float pressure, float elevation) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.tvoc = tvoc;
        this.hcho = hcho;
        this.co2 = co2;
        this.pm25 = pm25;
        this.temperature = temperature;
        this.humidity = humidity;
        this.pressure = pressure;
        this.elevation = elevation;
    }

    /**
     * Widens the int into the float field, so setHcho(2) stores 2.0f.
     */
    public void setHcho(int hcho) {
        this.hcho = hcho;
    }

    /**
     * Works like setHcho(int): the int becomes a float, so 450 is stored as 450.0f.
     */
    public void setTvoc(int tvoc) {
        this.tvoc = tvoc;
    }

    public void setHcho(float hcho) {
        this.hcho = hcho;
    }

    public void setTvoc(float tvoc) {
        this.tvoc = tvoc;
    }

    /**
     * Leaves id null and takes the readings in a different order from the full form: mac, time,
     * pm25, temperature, humidity, tvoc, hcho, co2, pressure, elevation. Several of these are
     * adjacent floats, so passing them in the full form's order compiles but stores values in the
     * wrong fields.
     */
    public Records6150Table(String mac, long time, int pm25, float temperature, float humidity, float tvoc, float hcho, int co2, float pressure, float elevation) {
        this.mac = mac;
        this.time = time;
        this.tvoc = tvoc;
        this.hcho = hcho;
        this.co2 = co2;
        this.pm25 = pm25;
        this.temperature = temperature;
        this.humidity = humidity;
        this.pressure = pressure;
        this.elevation = elevation;
    }

    /**
     * Leaves mac null and every reading at 0.
     */
    public Records6150Table() {
    }

    public int getCo2() {
        return co2;
    }

    public float getElevation() {
        return elevation;
    }

    public float getHcho() {
        return hcho;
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

    public int getPm25() {
        return pm25;
    }

    public float getPressure() {
        return pressure;
    }

    public float getTemperature() {
        return temperature;
    }

    public long getTime() {
        return time;
    }

    public float getTvoc() {
        return tvoc;
    }

    public void setCo2(int co2) {
        this.co2 = co2;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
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

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
