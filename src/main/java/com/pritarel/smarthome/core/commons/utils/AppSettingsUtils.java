/*
 * Tells, by the running Android version, which runtime permissions Bluetooth scanning and
 * connecting need and whether the location service must be on. It also reports whether the
 * Bluetooth adapter is on and opens this app's page in the system settings, where the user can
 * change its permissions.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 蓝牙所需权限与应用设置页
 */
public class AppSettingsUtils {

    /**
     * 扫描、连接蓝牙设备所需的运行时权限：Android 12 起为蓝牙扫描和连接权限，之前为定位权限
     */
    public static String[] getPermissions() {
        // S is Android 12 (API 31). From there on, the two Bluetooth permissions replace location
        // for scans, and needsLocationService returns false on the same versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        }
        return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme with this app's package name opens this app's details page rather
        // than the app list.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Whether scanning (BLE devices, Wi-Fi networks) needs the system location service switched
     * on: from Android 6 until Android 12, which scans with the Bluetooth permissions instead.
     */
    public static boolean needsLocationService(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }

    /**
     * Whether the phone's Bluetooth is on.
     */
    @SuppressWarnings("MissingPermission")
    public static boolean isBluetoothEnabled(Context context) {
        // getDefaultAdapter returns null on hardware without Bluetooth, which counts here as
        // switched off.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
