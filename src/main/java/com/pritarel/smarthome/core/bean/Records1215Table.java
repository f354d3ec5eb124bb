/*
 * Holds one daily step count per mac, with the date as a String and an optional Long id.
 */
package com.pritarel.smarthome.core.bean;

public class Records1215Table {

    /**
     * These fields are package-private rather than private, so classes in this package can read
     * and write them directly without the setters.
     */
    Long id;
    //手环mac
    String mac;
    //步数日期
    String date;
    //运动步数
    int value;

    /**
     * Overload for a primitive long. The value is boxed into the Long field, so an id set this way
     * is never null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Leaves id null, for rows that do not have one yet.
     */
    public Records1215Table(String mac, String date, int value) {
        this.mac = mac;
        this.date = date;
        this.value = value;
    }

    public Records1215Table(Long id, String mac, String date, int value) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.value = value;
    }

    public Records1215Table() {
    }

    public String getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getValue() {
        return value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
