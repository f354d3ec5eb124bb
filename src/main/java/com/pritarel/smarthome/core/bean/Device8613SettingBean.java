/*
 * Carries five integer settings as a plain mutable holder with no annotations, validation or
 * logic. Each getter returns exactly what the matching setter last stored, and a field that was
 * never set reads 0. Any range checking on these values has to happen in the code that fills or
 * reads this bean.
 */
package com.pritarel.smarthome.core.bean;

public class Device8613SettingBean {


    /**
     * singleTimeEnable
     * commInterval
     * singleWorkTime
     * timingCount
     * masterSwitch
     */

    private int commInterval;
    private int singleWorkTime;
    private int timingCount;
    private int singleTimeEnable;
    private int masterSwitch;

    public int getCommInterval() {
        return commInterval;
    }

    public void setCommInterval(int commInterval) {
        this.commInterval = commInterval;
    }

    public int getSingleWorkTime() {
        return singleWorkTime;
    }

    public void setSingleWorkTime(int singleWorkTime) {
        this.singleWorkTime = singleWorkTime;
    }

    public int getTimingCount() {
        return timingCount;
    }

    public void setTimingCount(int timingCount) {
        this.timingCount = timingCount;
    }

    public int getSingleTimeEnable() {
        return singleTimeEnable;
    }

    public void setSingleTimeEnable(int singleTimeEnable) {
        this.singleTimeEnable = singleTimeEnable;
    }

    public int getMasterSwitch() {
        return masterSwitch;
    }

    public void setMasterSwitch(int masterSwitch) {
        this.masterSwitch = masterSwitch;
    }
}
