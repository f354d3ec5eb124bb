/*
 * With no @SerializedName annotations, any name-based JSON mapping uses the Java field names (id,
 * isOpen, startTime, timingList) as keys, so renaming a field changes the key it expects.
 */
package com.pritarel.smarthome.core.bean;

import java.util.List;

public class Query3912SettingBean {

    /**
     * id : string
     * isOpen : 0
     * startTime : 0
     */

    private String id;
    private int isOpen;
    private int startTime;
    /**
     * timingList stays null until it is set, since the class has no constructor that creates it.
     */
    private List<AppointmentTimingBean> timingList;

    public String getId() {
        return id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getStartTime() {
        return startTime;
    }

    public List<AppointmentTimingBean> getTimingList() {
        return timingList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTimingList(List<AppointmentTimingBean> timingList) {
        this.timingList = timingList;
    }

}
