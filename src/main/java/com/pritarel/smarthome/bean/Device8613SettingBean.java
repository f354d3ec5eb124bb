/*
 * Plain holder of a device's settings as ints, with getters and setters. Its fields carry no
 * @SerializedName, so if Gson maps it, the JSON keys must equal the field names exactly and
 * renaming a field changes the key.
 */
package com.pritarel.smarthome.bean;

public class Device8613SettingBean {
    /**
     * 通讯间隔天数
     */
    private int commInterval;
    /**
     * 单次工作时间
     */
    private int singleWorkTime;
    /**
     * 支持定时数量
     */
    private int timingCount;
    /**
     * 启用单次工作指令时间
     */
    private int singleTimeEnable;
    /**
     * 主开关
     */
    private int masterSwitch;

    public int getCommInterval() {
        return commInterval;
    }

    public int getMasterSwitch() {
        return masterSwitch;
    }

    public int getSingleTimeEnable() {
        return singleTimeEnable;
    }

    public int getSingleWorkTime() {
        return singleWorkTime;
    }

    /**
     * Number of timers the device supports; nothing here checks it against any list of timers.
     */
    public int getTimingCount() {
        return timingCount;
    }

    public void setCommInterval(int commInterval) {
        this.commInterval = commInterval;
    }

    public void setMasterSwitch(int masterSwitch) {
        this.masterSwitch = masterSwitch;
    }

    public void setSingleTimeEnable(int singleTimeEnable) {
        this.singleTimeEnable = singleTimeEnable;
    }

    public void setSingleWorkTime(int singleWorkTime) {
        this.singleWorkTime = singleWorkTime;
    }

    public void setTimingCount(int timingCount) {
        this.timingCount = timingCount;
    }
}
