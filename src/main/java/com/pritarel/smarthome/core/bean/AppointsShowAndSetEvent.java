/*
 * Wraps one timing command and its payload so that both travel together as a single event object.
 * The command field holds one of the COMMAND_ constants, and each constructor fills only one kind
 * of payload: a single AppointmentTimingBean, an interval bean, or a list of timings with optional
 * lamp mode names. The payload fields a constructor does not fill stay null. AppointsMode tags the
 * event with a mode and is the only part of it that can be parcelled.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class AppointsShowAndSetEvent {

    /**
     * 發送預約記錄指令
     */
    public static final String COMMAND_POST_APPOINTS = "COMMAND_POST_APPOINTS";
    /**
     * 添加或者更新定时指令
     */
    public static final String COMMAND_APPOINTS_ADD_OR_UPDATE = "COMMAND_APPOINTS_ADD_OR_UPDATE";

    /**
     * 添加或者更新定时成功
     */
    public static final String COMMAND_APPOINTS_ADD_OR_UPDATE_SUCCESS = "COMMAND_APPOINTS_ADD_OR_UPDATE_SUCCESS";
    /**
     * 删除定时指令
     */
    public static final String COMMAND_APPOINTS_DELETE = "COMMAND_APPOINTS_DELETE";

    /**
     * 删除定时成功
     */
    public static final String COMMAND_APPOINTS_DELETE_SUCCESS = "COMMAND_APPOINTS_DELETE_SUCCESS";

    /**
     * 更新间隔指令
     */
    public static final String COMMAND_INTERVAL_ADD_OR_UPDATE = "COMMAND_INTERVAL_ADD_OR_UPDATE";

    /**
     * 模式
     */
    private AppointsMode appointsMode;

    /**
     * Returns the lamp mode names set by the two-list constructor or by setLampModeName; events
     * built any other way return null.
     */
    public List<String> getLampModeName() {
        return lampModeName;
    }

    public void setLampModeName(List<String> lampModeName) {
        this.lampModeName = lampModeName;
    }

    /**
     * 预约命令
     */
    private String command;

    /**
     * 添加或更新命令时候发送的定时信息
     */
    private AppointmentTimingBean appointmentTimingBean;

    /**
     * 定时列表
     */
    private List<AppointmentTimingBean> appointmentTimingBeanList;
    /**
     * 灯光模式名称列表
     */
    private List<String> lampModeName;
    /**
     * 添加或更新间隔
     */
    private Device8621SettingsBean.IntervalBean intervalBean;

    /**
     * Parcels each constant by its name, so the reading side must have a constant with exactly the
     * same name.
     */
    public enum AppointsMode implements Parcelable {
        APPOINTS_MODE_NORMAL,//普通模式
        APPOINTS_MODE_LIGHT,//時光镜模式
        APPOINTS_MODE_8683C_LIGHT,
        APPOINTS_MODE_8683C_PUMP,
        APPOINTS_MODE_8683C_FEED;

        public static final Creator<AppointsMode> CREATOR = new Creator<AppointsMode>() {
            @Override
            public AppointsMode createFromParcel(Parcel in) {
                // valueOf throws IllegalArgumentException when the string matches no constant, and
                // NullPointerException when the string is null.
                return AppointsMode.valueOf(in.readString());
            }

            @Override
            public AppointsMode[] newArray(int size) {
                return new AppointsMode[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(this.name());
        }
    }

    public AppointsShowAndSetEvent() {
    }

    /**
     * Carries a single timing entry; the list, interval and lamp-name fields stay null.
     */
    public AppointsShowAndSetEvent(AppointsMode appointsMode, String command, AppointmentTimingBean appointmentTimingBean) {
        this.appointsMode = appointsMode;
        this.command = command;
        this.appointmentTimingBean = appointmentTimingBean;
    }

    /**
     * Carries an interval bean in place of a timing; appointmentTimingBean and the list stay null.
     */
    public AppointsShowAndSetEvent(AppointsMode appointsMode, String command, Device8621SettingsBean.IntervalBean intervalBean) {
        this.appointsMode = appointsMode;
        this.command = command;
        this.intervalBean = intervalBean;
    }

    /**
     * Carries a list of timings under a command chosen by the caller, unlike the list-only
     * constructors, which fix the command.
     */
    public AppointsShowAndSetEvent(AppointsMode appointsMode, String command, List<AppointmentTimingBean> appointmentTimingBeanList) {
        this.appointsMode = appointsMode;
        this.command = command;
        this.appointmentTimingBeanList = appointmentTimingBeanList;
    }
    /**
     * Fixes the command to COMMAND_POST_APPOINTS and leaves appointsMode null, so events built
     * this way carry no mode.
     */
    public AppointsShowAndSetEvent(List<AppointmentTimingBean> appointmentTimingBeanList) {
        this.appointmentTimingBeanList = appointmentTimingBeanList;
        this.command = COMMAND_POST_APPOINTS;
    }
    /**
     * Same as the list-only constructor, with lamp mode names attached alongside the timings.
     */
    public AppointsShowAndSetEvent(List<AppointmentTimingBean> appointmentTimingBeanList,List<String> lampModeName) {
        this.appointmentTimingBeanList = appointmentTimingBeanList;
        this.command = COMMAND_POST_APPOINTS;
        this.lampModeName=lampModeName;
    }

    public AppointmentTimingBean getAppointmentTimingBean() {
        return appointmentTimingBean;
    }

    public List<AppointmentTimingBean> getAppointmentTimingBeanList() {
        return appointmentTimingBeanList;
    }

    public AppointsMode getAppointsMode() {
        return appointsMode;
    }

    public String getCommand() {
        return command;
    }

    public Device8621SettingsBean.IntervalBean getIntervalBean() {
        return intervalBean;
    }

    public void setAppointmentTimingBean(AppointmentTimingBean appointmentTimingBean) {
        this.appointmentTimingBean = appointmentTimingBean;
    }

    public void setAppointmentTimingBeanList(List<AppointmentTimingBean> appointmentTimingBeanList) {
        this.appointmentTimingBeanList = appointmentTimingBeanList;
    }


    public void setAppointsMode(AppointsMode appointsMode) {
        this.appointsMode = appointsMode;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setIntervalBean(Device8621SettingsBean.IntervalBean intervalBean) {
        this.intervalBean = intervalBean;
    }
}
