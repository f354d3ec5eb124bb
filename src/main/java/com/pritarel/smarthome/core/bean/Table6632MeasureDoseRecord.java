/*
 * Holds one measurement entry for a mac: the readings usvH, ugyH, mRH, cps and cpm, their matching
 * Max fields, usvHAverage, usvCount, and countDate and countTime as text, plus a boxed Long id.
 * Float and int values are stored as given, and no field is computed from another. The mRH and
 * mRHMax fields each have two getter/setter pairs that differ only in capitalisation. Both pairs
 * read and write the same field, so a value set through one spelling is seen through the other.
 */
package com.pritarel.smarthome.core.bean;

public class Table6632MeasureDoseRecord {


    /**
     * Boxed Long, so it is null after the no-argument and mac-only constructors until setId is
     * called.
     */
    private Long id;


    private String mac;
    private String startTime;
    private float usvH;
    private float ugyH;
    private float mRH;
    private int cps;
    private int cpm;

    /**
     * Nothing in this class derives these from the current readings. They hold whatever the caller
     * last passed in, and they are 0 until then.
     */
    private float usvHAverage;
    private float usvHMax;
    private float ugyHMax;
    private float mRHMax;
    private int cpsMax;
    private int cpmMax;

    private float usvCount;

    private String countDate;
    private String countTime;

    public Table6632MeasureDoseRecord() {

    }

    /**
     * Sets only mac. Every float and int field starts at 0, and every other object field starts at
     * null.
     */
    public Table6632MeasureDoseRecord(String mac) {
        this.mac = mac;
    }

    /**
     * Parameters follow the field declaration order. Many of them share the float or int type, so
     * swapping two arguments in a call compiles without error and stores the values in the wrong
     * fields.
     */
    public Table6632MeasureDoseRecord(Long id, String mac, String startTime, float usvH, float ugyH, float mRH, int cps, int cpm, float usvHAverage, float usvHMax, float ugyHMax, float mRHMax, int cpsMax, int cpmMax, float usvCount, String countDate, String countTime) {
        this.id = id;
        this.mac = mac;
        this.startTime = startTime;
        this.usvH = usvH;
        this.ugyH = ugyH;
        this.mRH = mRH;
        this.cps = cps;
        this.cpm = cpm;
        this.usvHAverage = usvHAverage;
        this.usvHMax = usvHMax;
        this.ugyHMax = ugyHMax;
        this.mRHMax = mRHMax;
        this.cpsMax = cpsMax;
        this.cpmMax = cpmMax;
        this.usvCount = usvCount;
        this.countDate = countDate;
        this.countTime = countTime;
    }

    public String getCountDate() {
        return countDate;
    }

    public String getCountTime() {
        return countTime;
    }

    public int getCpm() {
        return cpm;
    }

    public int getCpmMax() {
        return cpmMax;
    }

    public int getCps() {
        return cps;
    }

    public int getCpsMax() {
        return cpsMax;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the same field as getmRH further down. Both capitalisations exist side by side, so
     * callers may use either one.
     */
    public float getMRH() {
        return mRH;
    }

    /**
     * Returns the same field as getmRHMax.
     */
    public float getMRHMax() {
        return mRHMax;
    }

    public String getMac() {
        return mac;
    }

    public String getStartTime() {
        return startTime;
    }

    public float getUgyH() {
        return ugyH;
    }

    public float getUgyHMax() {
        return ugyHMax;
    }

    public float getUsvCount() {
        return usvCount;
    }

    public float getUsvH() {
        return usvH;
    }

    public float getUsvHAverage() {
        return usvHAverage;
    }

    public float getUsvHMax() {
        return usvHMax;
    }

    /**
     * Second accessor for mRH, spelled with a lowercase m to match the field name.
     */
    public float getmRH() {
        return mRH;
    }

    public float getmRHMax() {
        return mRHMax;
    }

    public void setCountDate(String countDate) {
        this.countDate = countDate;
    }

    public void setCountTime(String countTime) {
        this.countTime = countTime;
    }

    public void setCpm(int cpm) {
        this.cpm = cpm;
    }

    public void setCpmMax(int cpmMax) {
        this.cpmMax = cpmMax;
    }

    public void setCps(int cps) {
        this.cps = cps;
    }

    public void setCpsMax(int cpsMax) {
        this.cpsMax = cpsMax;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Writes the same field as setmRH, so whichever setter runs last decides the value.
     */
    public void setMRH(float mRH) {
        this.mRH = mRH;
    }

    /**
     * Writes the same field as setmRHMax.
     */
    public void setMRHMax(float mRHMax) {
        this.mRHMax = mRHMax;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUgyH(float ugyH) {
        this.ugyH = ugyH;
    }

    public void setUgyHMax(float ugyHMax) {
        this.ugyHMax = ugyHMax;
    }

    public void setUsvCount(float usvCount) {
        this.usvCount = usvCount;
    }

    public void setUsvH(float usvH) {
        this.usvH = usvH;
    }

    public void setUsvHAverage(float usvHAverage) {
        this.usvHAverage = usvHAverage;
    }

    public void setUsvHMax(float usvHMax) {
        this.usvHMax = usvHMax;
    }

    /**
     * Lowercase-m counterpart of setMRH. Both setters write one field.
     */
    public void setmRH(float mRH) {
        this.mRH = mRH;
    }

    public void setmRHMax(float mRHMax) {
        this.mRHMax = mRHMax;
    }

    /**
     * The debug text lists every measurement field but leaves out id. Two records that differ only
     * by id therefore print identically.
     */
    @Override
    public String toString() {
        return "Table6632MeasureDoseRecord{" +
                "mac='" + mac + '\'' +
                ", startTime='" + startTime + '\'' +
                ", usvH=" + usvH +
                ", ugyH=" + ugyH +
                ", mRH=" + mRH +
                ", cps=" + cps +
                ", cpm=" + cpm +
                ", usvHAverage=" + usvHAverage +
                ", usvHMax=" + usvHMax +
                ", ugyHMax=" + ugyHMax +
                ", mRHMax=" + mRHMax +
                ", cpsMax=" + cpsMax +
                ", cpmMax=" + cpmMax +
                ", usvCount=" + usvCount +
                ", countDate='" + countDate + '\'' +
                ", countTime='" + countTime + '\'' +
                '}';
    }
}
