/*
 * Holds a device's run settings: an id, start/stop and power flags, a maximum run length, a mode
 * code, and a list of AppointmentTimingBean entries under the key "sterwifi". Each field maps to
 * its JSON key through @SerializedName and is returned exactly as stored.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query3911SettingBean {

    /**
     * id : string
     * isOpen : 0
     * startTime : 0
     * power : 1
     */

    /**
     * id 关联设备id
     */
    @SerializedName("id")
    private String id;
    /**
     * isOpen 0 停止 1 开始
     */
    @SerializedName("isOpen")
    private int isOpen;
    /**
     * startTime 最大运行时长，
     */
    @SerializedName("startTime")
    private int startTime;
    /**
     * power 0 关,1 开
     */
    @SerializedName("power")
    private int power;

    /**
     * 模式 1 2 3 4 5 分别对应 消毒 加热 烘干 清洗 保鲜模式
     */
    @SerializedName("mode")
    private int mode;

    /**
     * The JSON key "sterwifi" fills sterWifiList, so renaming the field leaves the JSON unchanged
     * while the annotation stays, but editing the string changes the key that is read and written.
     */
    @SerializedName("sterwifi")
    private List<AppointmentTimingBean> sterWifiList;

    public String getId() {
        return id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    /**
     * mode reads 0 when the key is missing, which is outside the 1 to 5 range the field note
     * lists, so a caller mapping modes must handle that case.
     */
    public int getMode() {
        return mode;
    }

    public int getPower() {
        return power;
    }

    public int getStartTime() {
        return startTime;
    }

    public List<AppointmentTimingBean> getSterWifiList() {
        return sterWifiList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setSterWifiList(List<AppointmentTimingBean> sterWifiList) {
        this.sterWifiList = sterWifiList;
    }
}
