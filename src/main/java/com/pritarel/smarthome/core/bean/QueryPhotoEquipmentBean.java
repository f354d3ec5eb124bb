/*
 * Carries the alarm settings and state of one device as returned by a query, plus extra members
 * that two screen types use for timed opening. Alarm flags and thresholds are strings, while
 * commTime, retCode and the timed-opening members are numeric. The bean itself has no Parcelable
 * support, but each AppointBean is both Parcelable and Cloneable. So a single timed opening can be
 * copied for editing or passed through a Bundle, with writeToParcel and the Parcel constructor
 * sharing one field order.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class QueryPhotoEquipmentBean extends BaseVo {

    /**
     * This is a boxed Integer, so unlike the int fields, which default to 0, it can be null.
     * Unboxing a null into an int throws NullPointerException.
     */
    private Integer commTime;//通讯变化时间
    /**
     * The temperature and humidity thresholds are strings. Compare or plot them only after parsing
     * them to numbers.
     */
    private String highTemAlarmValue;//温度上限
    private String humAlarmValue;//湿度上限
    private String id;//设备编码
    /**
     * Alarm flags hold the text 0 or 1, so tests compare strings; for example,
     * "1".equals(isHighTemAlarm) also copes with a null flag.
     */
    private String isHighTemAlarm;//是否温度上限报警 0否 1是
    private String isHumAlarm;//湿度上限报警 0否 1是
    private String isLowTemAlarm;//低温报警 0否 1是
    private String isMoveAlarm;//是否振动报警 0否 1是
    private String lowTemAlarmValue;//温度下限
    private String name;//设备名称
    private String offlineSavingTime;//离线存储时间 0:关 1:开
    /**
     * A newly built instance holds 0 here, which the code table above reads as success. A caller
     * therefore cannot tell an unset retCode from a successful one.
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

    /**
     * Members the 8216 and 8218 screens read: the mode (type 0 press, 1 human induction), the
     * backlight time, whether timed opening is on (isSub 1) and the timed openings themselves.
     */
    private int type;
    private int backlightTime;
    private int isSub;
    /**
     * The list of timed openings lives under the name beywSub. It is null until set, so callers
     * check it before iterating.
     */
    private List<AppointBean> beywSub;

    public int getBacklightTime() {
        return backlightTime;
    }

    public List<AppointBean> getBeywSub() {
        return beywSub;
    }

    public int getIsSub() {
        return isSub;
    }

    public int getType() {
        return type;
    }

    public void setBacklightTime(int backlightTime) {
        this.backlightTime = backlightTime;
    }

    public void setBeywSub(List<AppointBean> beywSub) {
        this.beywSub = beywSub;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One timed opening (key "beywSub"): number is its slot ("-1" for a new one), isOpen "1" when
     * enabled, openTime "HH:mm", endTime "HH:mm", week the repeat days, startTime the duration in
     * seconds.
     */
    public static class AppointBean implements Parcelable, Cloneable {

        private String number;
        private String isOpen;
        private String openTime;
        private String endTime;
        private String week;
        private String startTime;

        public AppointBean() {
        }

        /**
         * Read in the order writeToParcel writes: number, isOpen, openTime, endTime, week, startTime.
         */
        protected AppointBean(Parcel in) {
            number = in.readString();
            isOpen = in.readString();
            openTime = in.readString();
            endTime = in.readString();
            week = in.readString();
            startTime = in.readString();
        }

        /**
         * Lets Parcel.createTypedArrayList and Bundle or Intent extras rebuild AppointBean
         * instances, while newArray sizes typed arrays for them.
         */
        public static final Creator<AppointBean> CREATOR = new Creator<AppointBean>() {
            @Override
            public AppointBean createFromParcel(Parcel in) {
                return new AppointBean(in);
            }

            @Override
            public AppointBean[] newArray(int size) {
                return new AppointBean[size];
            }
        };

        /**
         * A shallow copy; all fields are strings, so the copy can be edited freely.
         */
        @Override
        public AppointBean clone() throws CloneNotSupportedException {
            // This call cannot actually throw, because the class implements Cloneable. The throws
            // clause still forces every caller to catch or declare the exception.
            return (AppointBean) super.clone();
        }

        @Override
        public int describeContents() {
            // The bean holds no file descriptors, so it returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Changing this order without making the same change in the Parcel constructor shifts
            // values between fields; for example, openTime would land in isOpen.
            dest.writeString(number);
            dest.writeString(isOpen);
            dest.writeString(openTime);
            dest.writeString(endTime);
            dest.writeString(week);
            dest.writeString(startTime);
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getNumber() {
            return number;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getWeek() {
            return week;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
