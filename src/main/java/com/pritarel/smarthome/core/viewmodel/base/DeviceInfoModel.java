/*
 * Parcelable value holder for one device, handed to a device page so it can be rebuilt across
 * screens and process restarts. Mac, id, type id and name come from the constructors, and the
 * remaining fields are filled later through setters. writeToParcel and the Parcel constructor must
 * read and write the fields in the same order; CREATOR ties them together for Android.
 */
package com.pritarel.smarthome.core.viewmodel.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备信息：设备页面创建 LastBaseViewModel 时传入
 */
public class DeviceInfoModel implements Parcelable {
    /**
     * All string fields may be null; writeString and readString carry a null through the parcel
     * unchanged.
     */
    private String mac;
    private String id;
    private String deviceTypeId;
    private String deviceName;
    private String deviceType;
    private String homeId;
    private String sharedId;
    private String deviceStatus;
    private String deviceVersion;
    private String gatewayStatus;
    private String gateWayMac;
    private String level;
    private String brightness;
    /**
     * Defaults to false for objects made by the public constructors.
     */
    private boolean firstAdd;

    public DeviceInfoModel(String mac, String id, String deviceTypeId, String deviceName) {
        this.mac = mac;
        this.id = id;
        this.deviceTypeId = deviceTypeId;
        this.deviceName = deviceName;
    }

    /**
     * Chains to the four-argument constructor first, so the shared fields are set in one place.
     */
    public DeviceInfoModel(String mac, String id, String deviceTypeId, String deviceName, String deviceType) {
        this(mac, id, deviceTypeId, deviceName);
        this.deviceType = deviceType;
    }

    public String getMac() {
        return mac;
    }

    public String getId() {
        return id;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Sets the same deviceType field that getDeviceType returns, despite the different names.
     */
    public void setType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getSharedId() {
        return sharedId;
    }

    public void setSharedId(String sharedId) {
        this.sharedId = sharedId;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getGatewayStatus() {
        return gatewayStatus;
    }

    public void setGatewayStatus(String gatewayStatus) {
        this.gatewayStatus = gatewayStatus;
    }

    public String getGateWayMac() {
        return gateWayMac;
    }

    public void setGateWayMac(String gateWayMac) {
        this.gateWayMac = gateWayMac;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBrightness() {
        return brightness;
    }

    public void setBrightness(String brightness) {
        this.brightness = brightness;
    }

    public boolean isFirstAdd() {
        return firstAdd;
    }

    public void setFirstAdd(boolean firstAdd) {
        this.firstAdd = firstAdd;
    }

    /**
     * Relies on Java evaluating arguments left to right: the five readString calls yield mac, id,
     * deviceTypeId, deviceName and deviceType in the order writeToParcel wrote them.
     */
    protected DeviceInfoModel(Parcel in) {
        // Adding a field means adding it at the same position here and in writeToParcel, or every
        // later field shifts by one.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        homeId = in.readString();
        sharedId = in.readString();
        deviceStatus = in.readString();
        deviceVersion = in.readString();
        gatewayStatus = in.readString();
        gateWayMac = in.readString();
        level = in.readString();
        brightness = in.readString();
        // The boolean travels as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        firstAdd = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(id);
        dest.writeString(deviceTypeId);
        dest.writeString(deviceName);
        dest.writeString(deviceType);
        dest.writeString(homeId);
        dest.writeString(sharedId);
        dest.writeString(deviceStatus);
        dest.writeString(deviceVersion);
        dest.writeString(gatewayStatus);
        dest.writeString(gateWayMac);
        dest.writeString(level);
        dest.writeString(brightness);
        // Last value written, matching the last one read in the Parcel constructor.
        dest.writeByte((byte) (firstAdd ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when it unparcels the object, and the
     * Parcel constructor is only reached through it.
     */
    public static final Creator<DeviceInfoModel> CREATOR = new Creator<DeviceInfoModel>() {
        @Override
        public DeviceInfoModel createFromParcel(Parcel in) {
            return new DeviceInfoModel(in);
        }

        @Override
        public DeviceInfoModel[] newArray(int size) {
            return new DeviceInfoModel[size];
        }
    };
}
