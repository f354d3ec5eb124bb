package com.pritarel.smarthome.core.constant;

import com.pritarel.smarthome.core.ui.home.activity.wp3610.Device3610WiFiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6013.Device6013Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8658.Device8658Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8659.Device8659Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8661.Device8661Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683c.Device8683cActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants: the cloud server address, fixed URLs and the lookups by device type
 * (the type string of a device, e.g. "8215", as the cloud lists it).
 */
public class Constant {

    /**
     * Base URL of the cloud API, ending with "/". AppContext sets it at start from the
     * use_test_server preference; this default is the production server, so it is usable before
     * that (AppContext.loadCertificate reads it first). RetrofitClient builds on this value unless
     * the system property RetrofitClient.SERVER_PROPERTY ("smarthome.server") names another
     * server, e.g. the local stand-in.
     */
    public static String serverBaseUrl = "https://api.example:16082/";

    /**
     * 第三方SDK共享清单
     */
    public static final String thirdpartySdkShareListCnUrl = "https://docs.example/thirdpartySdkShareList_cn.html";
    public static final String thirdpartySdkShareListEnUrl = "https://docs.example/thirdpartySdkShareList_en.html";

    /**
     * How a Vson device is reached: Bluetooth only, 2.4 GHz Wi-Fi (through the cloud) only, or
     * both.
     */
    public enum VSON_DEVICE_CONNECT_TYPE {
        TYPE_BT,
        TYPE_2_4,
        TYPE_BT_2_4
    }

    /**
     * The screen that opens a device of this type, or null for a type that has none (callers then
     * ignore the tap). Each device part adds its case here when its activity is built, e.g.
     * {@code case "8215": return Device8215Activity.class;}.
     */
    public static Class<?> getActivityClass(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case "6013":
                return Device6013Activity.class;
            case "3610":
                return Device3610WiFiActivity.class;
            case "8658":
                return Device8658Activity.class;
            case "8659":
                return Device8659Activity.class;
            case "8661":
                return Device8661Activity.class;
            case "86832":
                return Device8683cActivity.class;
            default:
                return null;
        }
    }

    /**
     * The screen of a shared device; the same screen as for an own device.
     */
    public static Class<?> getDeviceActivityClass(String type) {
        return getActivityClass(type);
    }

    /**
     * The model name of a device type: the prefix of its Bluetooth name and of the SSID of its
     * access point (shown as "model_xxxx"). "" for a type without one.
     */
    public static String modelFromTypeId(String typeId) {
        if (typeId == null) {
            return "";
        }
        switch (typeId) {
            default:
                return "";
        }
    }

    /**
     * Devices that must report their version ("V:") before the Wi-Fi name and password are sent to
     * them. Takes a device type or its model name.
     */
    public static boolean isSpecialDevice(String typeOrModel) {
        if (typeOrModel == null) {
            return false;
        }
        switch (typeOrModel) {
            default:
                return false;
        }
    }

    /**
     * Types of the sub-devices that a gateway of this type can add; empty for a type that is not a
     * gateway. A new list on each call, so callers may change it.
     */
    public static List<String> getSubDeviceTypeIds(String gatewayType) {
        List<String> typeIds = new ArrayList<>();
        if (gatewayType == null) {
            return typeIds;
        }
        switch (gatewayType) {
            default:
                break;
        }
        return typeIds;
    }
}
