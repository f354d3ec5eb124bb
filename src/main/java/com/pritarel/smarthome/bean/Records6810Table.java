/*
 * Holds one particle reading: pm25, pm1, pm10 and pmkl as ints, with a mac, a long time and a
 * primitive long id. The six-argument constructor sets no id, so getId returns 0 until setId or
 * the seven-argument constructor supplies one.
 */
package com.pritarel.smarthome.bean;

public class Records6810Table {

    /**
     * A primitive long, unlike the Long ids of the sibling holders, so it can never be null and
     * defaults to 0.
     */
    private long id;

    private String mac;

    private long time;

    private int pm25;

    private int pm1;

    private int pm10;

    private int pmkl;

    /**
     * Readings are taken in the order pm25, pm1, pm10, pmkl, not in size order. The explicit
     * super() only runs Object's constructor, exactly as the implicit call would.
     */
    public Records6810Table (String mac, long time, int pm25, int pm1, int pm10, int pmkl) {
        super();
        this.mac = mac;
        this.time = time;
        this.pm25 = pm25;
        this.pm1 = pm1;
        this.pm10 = pm10;
        this.pmkl = pmkl;
    }

    public long getId() {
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
    public int getPmkl() {
        return this.pmkl;
    }
    public long getTime() {
        return this.time;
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

    /**
     * Same reading order as the six-argument form, preceded by a primitive id.
     */
    public Records6810Table(long id, String mac, long time, int pm25, int pm1, int pm10, int pmkl) {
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


}
