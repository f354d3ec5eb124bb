/*
 * Holds five int settings for one device type: a master appointment value, the number of
 * appointment tasks, a save interval and two auto-close values. It has plain accessors and a
 * toString for logging. It extends BaseVo and carries no SerializedName annotations, so a
 * name-based parser must see these exact field names.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * 功能描述：3210 设置页面的数据实体类，json数据类型都是int
 */

public class Device3210SettingsBean extends BaseVo {
    private int appointMaster;
    /**
     * 约时任务条数
     */
    private int appointCount;
    private int saveIntervalValue;
    private int autoCloseFan;
    private int autoClosePump;

    public int getAppointCount() {
        return appointCount;
    }

    public void setAppointCount(int appointCount) {
        this.appointCount = appointCount;
    }

    public int getAppointMaster() {
        return appointMaster;
    }

    public void setAppointMaster(int appointMaster) {
        this.appointMaster = appointMaster;
    }

    public int getAutoCloseFan() {
        return autoCloseFan;
    }

    public void setAutoCloseFan(int autoCloseFan) {
        this.autoCloseFan = autoCloseFan;
    }

    public int getAutoClosePump() {
        return autoClosePump;
    }

    public void setAutoClosePump(int autoClosePump) {
        this.autoClosePump = autoClosePump;
    }

    public int getSaveIntervalValue() {
        return saveIntervalValue;
    }

    public void setSaveIntervalValue(int saveIntervalValue) {
        this.saveIntervalValue = saveIntervalValue;
    }

    /**
     * Prints appointMaster, appointCount, saveIntervalValue, autoCloseFan and autoClosePump in
     * that order. A new field must be added here by hand.
     */
    @Override
    public String toString() {
        return "Device3210SettingsBean{" + "appointMaster=" + appointMaster + ", appointCount=" + appointCount + ", saveIntervalValue=" + saveIntervalValue + ", autoCloseFan=" + autoCloseFan + ", autoClosePump=" + autoClosePump + '}';
    }
}
