/*
 * Checks whether the phone has a connected network and turns device names and radio addresses into
 * the cloud's forms. An advertised name is split at its last '_' into a model key and a MAC. MACs
 * are upper-cased without separators, or stepped on to the next address.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Network state of the phone.
 */
public class NetworkUtils {

    /**
     * True when an active network is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when there is no default network, e.g. in flight mode.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The model part of an advertised Bluetooth name "MODEL_XXXXXXXXXXXX" (the key the cloud's
     * device types list as bluetoothName): the text before the last '_', or the whole name.
     */
    public static String getBluetoothName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return "";
        }
        int index = deviceName.lastIndexOf('_');
        // index > 0 keeps a name that starts with '_' whole, so "_ABC" stays "_ABC" instead of
        // giving an empty model, while "LAMP_A1B2C3D4E5F6" gives "LAMP".
        return index > 0 ? deviceName.substring(0, index) : deviceName;
    }

    /**
     * The MAC carried in an advertised name "MODEL_XXXXXXXXXXXX" (12 hex digits after the last
     * '_'), upper case without separators, or "" when the name carries none.
     */
    public static String getMacFromName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return "";
        }
        // When there is no '_', lastIndexOf is -1, so the whole name is tested as the MAC.
        String mac = deviceName.substring(deviceName.lastIndexOf('_') + 1);
        // "LAMP_a1b2c3d4e5f6" gives "A1B2C3D4E5F6", while "LAMP_12" gives "".
        return mac.matches("[0-9a-fA-F]{12}") ? mac.toUpperCase(Locale.ROOT) : "";
    }

    /**
     * A radio address "aa:bb:cc:dd:ee:ff" in the cloud's form: upper case without separators.
     */
    public static String formatMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        // Both ':' and '-' separators are removed. Locale.ROOT keeps upper-casing independent of
        // the phone's language.
        return mac.replace(":", "").replace("-", "").toUpperCase(Locale.ROOT);
    }

    /**
     * The next address after mac (last byte plus one, carried over), in mac's own form.
     */
    public static String incrementMac(String mac) {
        String hex = formatMac(mac);
        // Anything that is not 12 hex digits after formatting is returned unchanged.
        if (!hex.matches("[0-9A-F]{12}")) {
            return mac;
        }
        // The 48-bit mask wraps the top address: "FFFFFFFFFFFF" becomes "000000000000". A carry
        // moves up as usual, so an address ending in "0F" becomes one ending in "10".
        String next = String.format(Locale.ROOT, "%012X", (Long.parseLong(hex, 16) + 1) & 0xFFFFFFFFFFFFL);
        // Input with colons gets colons back. Input separated by '-', or with no separators, comes
        // back as 12 plain digits.
        if (!mac.contains(":")) {
            return next;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            // Puts ':' before every pair except the first, so "A1B2C3D4E5F7" becomes
            // "A1:B2:C3:D4:E5:F7".
            builder.append(i == 0 ? "" : ":").append(next, i, i + 2);
        }
        return builder.toString();
    }
}
