/*
 * Holds one timed particulate reading per device: four int values and a long time. Unlike most of
 * the records here, the id is a primitive long, so it is never null and reads 0 until set.
 */
package com.pritarel.smarthome.core.bean;

/*
 * 空气传感器数据库
 */
public class Records6810Table {
    private long id;
    //MAC地址
    private String mac;
    //数据记录时间
    private long time;
    private int pm25;
    private int pm1;
    private int pm10;
    private int pmkl;


    /**
     * Leaves id at 0. Argument order is mac, time, pm25, pm1, pm10, pmkl, and since all four
     * readings are ints, a swapped pair compiles without error.
     */
    public Records6810Table(String mac, long time, int pm25, int pm1, int pm10, int pmkl) {
        this.mac = mac;
        this.time = time;
        this.pm25 = pm25;
        this.pm1 = pm1;
        this.pm10 = pm10;
        this.pmkl = pmkl;
    }

    /**
     * Full form with the id first, followed by the readings in the same order as the form above.
     */
    public Records6810Table(long id, String mac, long time, int pm25, int pm1,
            int pm10, int pmkl) {
        this.id = id;
        this.mac = mac;
        this.time = time;
        this.pm25 = pm25;
        this.pm1 = pm1;
        this.pm10 = pm10;
        this.pmkl = pmkl;
    }

    public Records6810Table() {
    }

    public long getId() {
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

    public int getPmkl() {
        return pmkl;
    }

    public long getTime() {
        return time;
    }

    public void setId(long id) {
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

    public void setPmkl(int pmkl) {
        this.pmkl = pmkl;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
