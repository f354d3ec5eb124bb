/*
 * Models a device's settings payload for Gson: an id, a name, a main switch, and a list of timer
 * entries read from the key "mouse". Each timer entry is a Setting8580TimingBean, which can also
 * pass through an Android Parcel. Its Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR ties the two together. Timer entries compare equal by
 * their number alone, so List lookups such as indexOf or contains find an entry by its slot number
 * regardless of its times or switch.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8580SettingBean {
    /**
     * id
     */
    @SerializedName("id")
    private String deviceId;
    /**
     * 名称
     */
    @SerializedName("name")
    private String deviceName;
    /**
     * 主开关，0-关 1-开
     */
    @SerializedName("mainSwitch")
    private int mainSwitch;
    /**
     * 定时设置列表（array, object）
     */
    @SerializedName("mouse")
    private List<Setting8580TimingBean> timingList;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getMainSwitch() {
        return mainSwitch;
    }

    /**
     * Returns the list this bean holds, not a copy, so changes made through it change the bean; it
     * is null when the payload had no "mouse" key.
     */
    public List<Setting8580TimingBean> getTimingList() {
        return timingList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMainSwitch(int mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    public void setTimingList(List<Setting8580TimingBean> timingList) {
        this.timingList = timingList;
    }

    public static class Setting8580TimingBean implements Parcelable {
        /**
         * 定时序号
         */
        @SerializedName("number")
        private int number;
        /**
         * 定时开关 0-关 1-开
         */
        @SerializedName("isOpen")
        private int isOpen;
        /**
         * 开机时间，起始时间
         */
        @SerializedName("startTime")
        private String startTime;
        /**
         * 只有类型为单次运行有值，开机时长
         */
        @SerializedName("openTime")
        private String openTime;
        /**
         * 只有定时器为循环开机有值，工作频率
         */
        @SerializedName("hz")
        private String workHz;
        /**
         * 星期，从周日开始算，每天对应一位，升序
         */
        @SerializedName("week")
        private String week;

        public Setting8580TimingBean() {
        }

        /**
         * Reads two ints and then four strings in the same order writeToParcel uses. Reordering
         * either side without the other makes values land in the wrong fields; for example,
         * startTime would receive openTime.
         */
        protected Setting8580TimingBean(Parcel in) {
            number = in.readInt();
            isOpen = in.readInt();
            startTime = in.readString();
            openTime = in.readString();
            workHz = in.readString();
            week = in.readString();
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if(obj == null) return false;
            if(!(obj instanceof Setting8580TimingBean))
                return false;
            Setting8580TimingBean type = (Setting8580TimingBean) obj;
            // Only number is compared, so two entries with number 3 are equal even if one is
            // switched off and the other on, or their times differ.
            return this.number == type.getNumber();
        }

        public int getIsOpen() {
            return isOpen;
        }

        public int getNumber() {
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

        public String getWorkHz() {
            return workHz;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setNumber(int number) {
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

        public void setWorkHz(String workHz) {
            this.workHz = workHz;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(number);
            dest.writeInt(isOpen);
            dest.writeString(startTime);
            dest.writeString(openTime);
            dest.writeString(workHz);
            dest.writeString(week);
        }

        /**
         * Android looks up this static field by name when unparceling, so it must stay public,
         * static and named CREATOR.
         */
        public static final Creator<Setting8580TimingBean> CREATOR = new Creator<Setting8580TimingBean>() {
            @Override
            public Setting8580TimingBean createFromParcel(Parcel in) {
                return new Setting8580TimingBean(in);
            }

            @Override
            public Setting8580TimingBean[] newArray(int size) {
                // Returns an array of nulls of the given size, as Parcelable.Creator expects.
                return new Setting8580TimingBean[size];
            }
        };
    }

}
