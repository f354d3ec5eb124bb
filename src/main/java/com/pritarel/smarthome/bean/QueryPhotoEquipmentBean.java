package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

/**
 * Settings and alarm state of one device. The thresholds are strings and must be parsed before
 * comparing them with readings. The 0/1 flags compare as the text "0" and "1".
 */
public class QueryPhotoEquipmentBean extends BaseVo {

    /**
     * Boxed so that an absent value stays null instead of reading as 0; unbox it only after a null
     * check.
     */
    private Integer commTime;//通讯变化时间
    private String highTemAlarmValue;//温度上限
    private String humAlarmValue;//湿度上限
    private String id;//设备编码
    private String isHighTemAlarm;//是否温度上限报警 0否 1是
    private String isHumAlarm;//湿度上限报警 0否 1是
    private String isLowTemAlarm;//低温报警 0否 1是
    private String isMoveAlarm;//是否振动报警 0否 1是
    private String lowTemAlarmValue;//温度下限
    private String name;//设备名称
    private String offlineSavingTime;//离线存储时间 0:关 1:开
    /**
     * A primitive int, so a response without retCode reads as 0, the same value listed as success.
     */
    private int retCode;//返回结果  0:成功; 1:请求次数太多; 2:无效请求码; 3:服务暂不可用 4：服务内部错误

    public Integer getCommTime() {
        return commTime;
    }

    public String getHighTemAlarmValue() {
        return highTemAlarmValue;
    }

    public String getHumAlarmValue() {
        return humAlarmValue;
    }

    public String getId() {
        return id;
    }

    public String getIsHighTemAlarm() {
        return isHighTemAlarm;
    }

    public String getIsHumAlarm() {
        return isHumAlarm;
    }

    public String getIsLowTemAlarm() {
        return isLowTemAlarm;
    }

    public String getIsMoveAlarm() {
        return isMoveAlarm;
    }

    public String getLowTemAlarmValue() {
        return lowTemAlarmValue;
    }

    public String getName() {
        return name;
    }

    public String getOfflineSavingTime() {
        return offlineSavingTime;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setCommTime(Integer commTime) {
        this.commTime = commTime;
    }

    public void setHighTemAlarmValue(String highTemAlarmValue) {
        this.highTemAlarmValue = highTemAlarmValue;
    }

    public void setHumAlarmValue(String humAlarmValue) {
        this.humAlarmValue = humAlarmValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHighTemAlarm(String isHighTemAlarm) {
        this.isHighTemAlarm = isHighTemAlarm;
    }

    public void setIsHumAlarm(String isHumAlarm) {
        this.isHumAlarm = isHumAlarm;
    }

    public void setIsLowTemAlarm(String isLowTemAlarm) {
        this.isLowTemAlarm = isLowTemAlarm;
    }

    public void setIsMoveAlarm(String isMoveAlarm) {
        this.isMoveAlarm = isMoveAlarm;
    }

    public void setLowTemAlarmValue(String lowTemAlarmValue) {
        this.lowTemAlarmValue = lowTemAlarmValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflineSavingTime(String offlineSavingTime) {
        this.offlineSavingTime = offlineSavingTime;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
