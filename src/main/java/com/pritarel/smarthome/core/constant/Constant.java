/*
 * Maps the device type strings the cloud reports to what the app needs for each type: the activity
 * that opens the device, the model name used as the prefix of its Bluetooth name and access point
 * SSID, and the sub-device types a gateway accepts. Every lookup is a static switch on the exact
 * string, and each one handles null before switching, because a switch on a null String throws
 * NullPointerException. serverBaseUrl is the only value here that changes; it is written at
 * application start and read by the networking code afterwards, so it must be set before the first
 * request is built.
 */
package com.pritarel.smarthome.core.constant;

import com.pritarel.smarthome.core.ui.home.activity.wp1103.Device1103Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp1215.Device1215Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp1222.Device1222Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp1320.Device1320Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3101or3102.Device310102Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3210.Device3210Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3610.Device3610WiFiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3615.Device3615Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3911.Device3911WiFiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3912.Device3912Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3913.Device3913Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3925.Device3925Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3928.Device3928Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6003c.Device6003cActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6013.Device6013Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6015.Device6015Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6223.Device6223Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6223e.Device6223eActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6632.Device6632Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6820.Device6820Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6928.Device6928Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6932.Device6932Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6933.Device6933Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8136.Device8136Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8215.Device8215Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8218.Device8218Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8613.Device8613Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8613s.Device8613sActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8621a.Device8622Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8621b.Device8621bActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8621p.Device8621pActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8622.Device86222Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8623.Device8623Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8625.Device8625Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8625d.Device8625dActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8631.Device8631Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8632.Device8632Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8658.Device8658Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8659.Device8659Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8661.Device8661Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683c.Device8683cActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3201.Device3201Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3211.Device3211Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3211w.Device3211WActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3501.Device3501Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3516.Device3516Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3918.Device3918Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6003.Device6003Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6150.Device6150Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp3932.Device3932Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6810.Device6810Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6831.Device6831Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8216.Device8216Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8580.Device8580Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8601.wifi.Device8601WiFiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8605.Device8605Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8606.Device8606Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8608.Device8608Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8625l.Device8625lActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8629.Device8629Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8629s.Device8629sActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8615.Device8615Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8618.Device8618Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8623b.Device86233Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8653.Device8653Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp6851.Device6851Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8651.Device8651Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8655.Device8655Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8655c.Device8655CActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide constants: the cloud server address, fixed URLs and the lookups by device type
 * (the type string of a device, e.g. "8215", as the cloud lists it).
 */
public class Constant {

    /**
     * Base URL of the cloud API, ending with "/". AppContext sets it at start from the
     * use_test_server preference, before loadCertificate reads it; this default is the production
     * server, so it is usable before that. RetrofitClient builds on this value unless the system
     * property RetrofitClient.SERVER_PROPERTY ("smarthome.server") names another server, e.g. the
     * local stand-in.
     */
    public static String serverBaseUrl = "https://api.example:16082/";

    /**
     * 第三方SDK共享清单
     */
    public static final String thirdpartySdkShareListCnUrl = "https://docs.example/thirdpartySdkShareList_cn.html";
    /**
     * The English page beside the Chinese one above. Both are final, so unlike serverBaseUrl they
     * stay the same whichever server the app uses.
     */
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
        // This guard is needed because switching on a null String throws NullPointerException.
        // Returning null here gives callers the same "no screen" answer as an unknown type.
        if (type == null) {
            return null;
        }
        // The match is exact and case sensitive: "8215" opens Device8215Activity, but " 8215" or
        // "8215a" reaches default and gets null. A String switch may not repeat a case label, so
        // each type maps to exactly one screen.
        switch (type) {
            case "1103":
                return Device1103Activity.class;
            case "1215":
                return Device1215Activity.class;
            case "1222":
                return Device1222Activity.class;
            case "1320":
                return Device1320Activity.class;
            case "3210":
                return Device3210Activity.class;
            case "3615":
                return Device3615Activity.class;
            // "3101" falls through to the "3102" case, so both types open Device310102Activity.
            case "3101":
            case "3102":
                return Device310102Activity.class;
            case "3911":
                return Device3911WiFiActivity.class;
            case "3912":
                return Device3912Activity.class;
            case "3913":
                return Device3913Activity.class;
            case "3925":
                return Device3925Activity.class;
            case "3928":
                return Device3928Activity.class;
            // Type "6004" opens Device6003cActivity, and modelFromTypeId maps the same type to
            // "WP6003C", so the two lookups agree for it.
            case "6004":
                return Device6003cActivity.class;
            case "6015":
                return Device6015Activity.class;
            case "6013":
                return Device6013Activity.class;
            case "3610":
                return Device3610WiFiActivity.class;
            case "6223":
                return Device6223Activity.class;
            // "6224" opens Device6223eActivity, a different screen from the one for "6223" just
            // above.
            case "6224":
                return Device6223eActivity.class;
            case "6632":
                return Device6632Activity.class;
            case "6820":
                return Device6820Activity.class;
            case "6928":
                return Device6928Activity.class;
            case "6932":
                return Device6932Activity.class;
            case "6933":
                return Device6933Activity.class;
            case "8136":
                return Device8136Activity.class;
            case "8215":
                return Device8215Activity.class;
            case "8218":
                return Device8218Activity.class;
            // "86132" gets a screen of its own, while "8613" and "86131" below share
            // Device8613Activity.
            case "86132":
                return Device8613sActivity.class;
            case "8613":
            case "86131":
                return Device8613Activity.class;
            // "8621" and "86211" fall through to the same return, so both open
            // Device8621bActivity.
            case "8621":
            case "86211":
                return Device8621bActivity.class;
            // "8622" and "86221" open Device8622Activity, while "86222" further down opens
            // Device86222Activity. Each string is matched on its own, so a new variant of a type
            // needs its own case.
            case "8622":
            case "86221":
                return Device8622Activity.class;
            case "8623":
                return Device8623Activity.class;
            // "8624" and "86241" both open Device8621pActivity.
            case "8624":
            case "86241":
                return Device8621pActivity.class;
            case "86222":
                return Device86222Activity.class;
            case "8625":
                return Device8625Activity.class;
            // "86251" opens Device8625dActivity and "86252" further down opens
            // Device8625lActivity; both differ from the screen for "8625".
            case "86251":
                return Device8625dActivity.class;
            case "8631":
                return Device8631Activity.class;
            case "8632":
                return Device8632Activity.class;
            case "8658":
                return Device8658Activity.class;
            case "8659":
                return Device8659Activity.class;
            case "8661":
                return Device8661Activity.class;
            case "8683":
                return Device8683Activity.class;
            case "8689":
                return Device8689Activity.class;
            // "86833" opens Device8683cActivity, "86831" near the end opens
            // Device8683WifiActivity, and plain "8683" has its own screen, so three variants of
            // the number lead to three classes.
            case "86833":
                return Device8683cActivity.class;
            case "3201":
                return Device3201Activity.class;
            case "3211":
                return Device3211Activity.class;
            // "3212" and "32121" share Device3211WActivity, which is separate from the screen for
            // "3211".
            case "3212":
            case "32121":
                return Device3211WActivity.class;
            case "3501":
                return Device3501Activity.class;
            case "3516":
                return Device3516Activity.class;
            case "3918":
                return Device3918Activity.class;
            case "3931":
                return Device3931Activity.class;
            case "6003":
                return Device6003Activity.class;
            case "6150":
                return Device6150Activity.class;
            case "3932":
                return Device3932Activity.class;
            case "6810":
                return Device6810Activity.class;
            // Three types, "6831", "6832" and "6835", fall through to one screen.
            case "6831":
            case "6832":
            case "6835":
                return Device6831Activity.class;
            case "8216":
                return Device8216Activity.class;
            case "8580":
                return Device8580Activity.class;
            case "8601":
                return Device8601WiFiActivity.class;
            case "8605":
                return Device8605Activity.class;
            case "8606":
                return Device8606Activity.class;
            case "8608":
                return Device8608Activity.class;
            // "86231" and "86232" open Device8621cActivity, while "86233" further down opens
            // Device86233Activity.
            case "86231":
            case "86232":
                return Device8621cActivity.class;
            case "86252":
                return Device8625lActivity.class;
            // "8629" and "86293" share one screen, while "86292" opens Device8629sActivity.
            case "8629":
            case "86293":
                return Device8629Activity.class;
            case "86292":
                return Device8629sActivity.class;
            // Three type strings fall through to Device8615Activity.
            case "8615":
            case "86151":
            case "86152":
                return Device8615Activity.class;
            case "8618":
            case "86182":
                return Device8618Activity.class;
            case "8681":
                return Device8681Activity.class;
            case "8611":
                return Device8611Activity.class;
            case "86233":
                return Device86233Activity.class;
            case "8626":
                return Device8626Activity.class;
            case "8653":
                return Device8653Activity.class;
            case "8636":
                return Device8636Activity.class;
            case "6851":
                return Device6851Activity.class;
            case "86831":
                return Device8683WifiActivity.class;
            case "86891":
                return Device8689WifiActivity.class;
            // "8651" and "86511" share a screen, but "86551" below is not grouped with "8655" and
            // opens Device8655CActivity.
            case "8651":
            case "86511":
                return Device8651Activity.class;
            case "8655":
                return Device8655Activity.class;
            case "86551":
                return Device8655CActivity.class;
            case "8686":
                return Device8686Activity.class;
            // Any type without a case ends here with null, the same answer as for null input.
            default:
                return null;
        }
    }

    /**
     * The screen of a shared device; the same screen as for an own device.
     */
    public static Class<?> getDeviceActivityClass(String type) {
        // Delegates without change, so a shared device and an own device of the same type always
        // resolve to the same class, null included. Adding a case to getActivityClass therefore
        // covers both.
        return getActivityClass(type);
    }

    /**
     * The model name of a device type: the prefix of its Bluetooth name and of the SSID of its
     * access point (shown as "model_xxxx"). A type without its own model gets the one for which
     * the AP Wi-Fi set-up shows its fixed tip; null gets "".
     */
    public static String modelFromTypeId(String typeId) {
        // Null gives "" here, not the fallback name that the default case returns for an unknown
        // type.
        if (typeId == null) {
            return "";
        }
        // The match is exact, as in getActivityClass: "3101" gives "WP3101" and "3102" gives
        // "WP3102", even though both types open the same screen.
        switch (typeId) {
            case "6223":
                return "WP6223";
            case "8580":
                return "WP8580";
            // Two entries give a model whose digits differ from the type: "8602" gives "WP8601W",
            // and "6004" further down gives "WP6003C".
            case "8602":
                return "WP8601W";
            case "3911":
                return "WP3911";
            case "3102":
                return "WP3102";
            case "3101":
                return "WP3101";
            case "6004":
                return "WP6003C";
            case "3201":
                return "WP3201";
            case "8621":
                return "WP8621";
            // Every other type, e.g. "8215", gets the shared fallback name rather than a "WP" name
            // built from its digits.
            default:
                return "xiaomeizhineng";
        }
    }

    /**
     * Devices that must report their version ("V:") before the Wi-Fi name and password are sent to
     * them. Takes a device type or its model name.
     */
    public static boolean isSpecialDevice(String typeOrModel) {
        // Uses the same null guard as the other lookups, since the switch below would throw
        // NullPointerException on null.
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
        // A new ArrayList is made on each call and filled by addAll, which copies the elements. A
        // caller that adds or removes items therefore changes neither later results nor any other
        // caller's list.
        List<String> typeIds = new ArrayList<>();
        if (gatewayType == null) {
            // Null returns the empty list, the same as a type that is not a gateway; the result is
            // never null.
            return typeIds;
        }
        // As DeviceConnectTypeSelectActivity pairs them: 8215, 8611 and 8613 with a 6013, 8216
        // and 8218 with a 6015.
        switch (gatewayType) {
            case "6013":
                // Insertion order is kept: "6013" yields the three types 8215, 8613 and 8611, in
                // that order.
                typeIds.addAll(Arrays.asList("8215", "8613", "8611"));
                break;
            case "6015":
                // "6015" yields 8216 and 8218. A sub-device type such as "8215", passed in as
                // gatewayType, falls to default and yields an empty list.
                typeIds.addAll(Arrays.asList("8216", "8218"));
                break;
            default:
                break;
        }
        return typeIds;
    }
}
