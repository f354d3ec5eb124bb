/*
 * Plain holder for one record tied to a mac string. It keeps a time and a value as text, plus a
 * boxed Long id.
 */
package com.pritarel.smarthome.core.bean;

public class Table3210TempRecord {
    /**
     * Boxed so it can stay null, as it does after the no-argument constructor until setId is
     * called.
     */
    private Long id;

    private String mac;
    private String time;
    private String value;

    public Table3210TempRecord(){

    }

    public Table3210TempRecord(Long id, String mac, String time, String value){
        this.id=id;
        this.mac=mac;
        this.time=time;
        this.value=value;
    }


    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Builds a debug string containing every field. The string fields appear inside single quotes,
     * so an unset one prints as 'null'.
     */
    @Override
    public String toString() {
        return "Table3210TempRecord{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", time='" + time + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
