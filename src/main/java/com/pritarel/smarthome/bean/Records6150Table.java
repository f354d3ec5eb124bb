/*
 * Holds one extended air reading: co2 and pm25 as ints, temperature, humidity, tvoc, hcho,
 * pressure and elevation as floats, plus a mac, a long time and an optional Long id. The two
 * constructors list the readings in different orders, so each call must follow the exact signature
 * it targets. tvoc and hcho each have an int and a float setter overload.
 */
package com.pritarel.smarthome.bean;

public class Records6150Table {

    private Long id;
    private String mac;

    private long time;

    private float temperature;

    private float tvoc;

    private float hcho;

    private int co2;
    private int pm25;

    private float humidity;
    private float pressure;
    private float elevation;

    /**
     * Order here is mac, time, pm25, temperature, humidity, tvoc, hcho, co2, pressure, elevation,
     * and id stays null. This differs from the full constructor, whose readings start with tvoc;
     * because many floats sit side by side, a call written for one order but matched to the other
     * compiles and stores values in the wrong fields.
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

    public int getCo2() {
        return this.co2;
    }
    public float getElevation() {
        return this.elevation;
    }
    public float getHcho() {
        return this.hcho;
    }
    public float getHumidity() {
        return this.humidity;
    }
    public Long getId() {
        return this.id;
    }
    public String getMac() {
        return this.mac;
    }
    public int getPm25() {
        return this.pm25;
    }
    public float getPressure() {
        return this.pressure;
    }
    public float getTemperature() {
        return this.temperature;
    }
    public long getTime() {
        return this.time;
    }
    public float getTvoc() {
        return this.tvoc;
    }
    public void setCo2(int co2) {
        this.co2 = co2;
    }
    public void setElevation(float elevation) {
        this.elevation = elevation;
    }
    /**
     * An int argument widens to float, so setHcho(5) stores 5.0f; float arguments resolve to the
     * setHcho(float) overload further down instead.
     */
    public void setHcho(int hcho) {
        this.hcho = hcho;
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

    /**
     * Same int-to-float widening as setHcho(int): setTvoc(4) stores 4.0f.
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
     * Order is id, mac, time, tvoc, hcho, co2, pm25, temperature, humidity, pressure, elevation.
     * The body assigns by name, so only the parameter order matters to callers.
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

    public Records6150Table() {
    }


}
