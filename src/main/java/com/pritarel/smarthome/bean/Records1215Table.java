/*
 * Holds one record: a mac, a date string and an int value, plus an optional Long id. Constructors
 * and setters assign fields directly, and nothing is validated.
 */
package com.pritarel.smarthome.bean;

public class Records1215Table {

    Long id;
    String mac;
    String date;
    int value;

    public String getDate() {
        return this.date;
    }

    public Long getId() {
        return this.id;
    }

    public String getMac() {
        return this.mac;
    }

    public int getValue() {
        return this.value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * A primitive argument autoboxes into the Long field, so the id is never null after this call;
     * the Long overload below is chosen for boxed arguments and accepts null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setValue(int value) {
        this.value = value;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public Records1215Table(Long id, String mac, String date, int value) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.value = value;
    }

    /**
     * Leaves id null; only the four-argument constructor or a setter gives it a value.
     */
    public Records1215Table(String mac, String date, int value) {
        this.mac = mac;
        this.date = date;
        this.value = value;
    }

    public Records1215Table() {
    }

}
