package com.pritarel.smarthome.stub.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * STAND-IN for a plain BLE device (a sensor or appliance that advertises a name such as
 * "WP8683_AABBCC001122" and accepts a GATT connection). Not a real device: it runs on
 * Robolectric's Bluetooth shadows (ShadowBluetoothAdapter, ShadowBluetoothLeScanner,
 * ShadowBluetoothDevice, ShadowBluetoothGatt), reached by reflection so that this file builds with
 * the app (Robolectric is on the test class path only). Usable only inside a Robolectric test:
 * <pre>
 *   BleDeviceStandIn device = new BleDeviceStandIn("WP8683_AABBCC001122", "AA:BB:CC:00:11:22");
 *   device.advertise();      // every running LE scan gets a scan result for it
 *   device.acceptConnections(); // every GATT client of it is told it is connected
 * </pre>
 */
public class BleDeviceStandIn {

    private final String name;
    private final String address;
    private final int rssi;

    public BleDeviceStandIn(String name, String address) {
        this(name, address, -50);
    }

    public BleDeviceStandIn(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        // The adapter is on, and this device carries its name.
        shadow(BluetoothAdapter.getDefaultAdapter(), "setEnabled", new Class<?>[]{boolean.class}, true);
        shadow(device(), "setName", new Class<?>[]{String.class}, name);
    }

    public String name() {
        return name;
    }

    public String address() {
        return address;
    }

    /**
     * The device as the adapter knows it.
     */
    public BluetoothDevice device() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /**
     * Sends one advertisement to every LE scan that is running; returns how many scans got it.
     */
    @SuppressWarnings("deprecation")
    public int advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        Object callbacks = shadow(scanner, "getScanCallbacks", new Class<?>[0]);
        List<ScanCallback> list = new ArrayList<>();
        if (callbacks instanceof Collection) {
            for (Object callback : (Collection<?>) callbacks) {
                list.add((ScanCallback) callback);
            }
        }
        ScanResult result = new ScanResult(device(), null, rssi, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : list) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return list.size();
    }

    /**
     * Tells every GATT client that connected to this device that the connection is open;
     * returns how many were told.
     */
    public int acceptConnections() {
        Object gatts = shadow(device(), "getBluetoothGatts", new Class<?>[0]);
        int n = 0;
        if (gatts instanceof Collection) {
            for (Object gatt : (Collection<?>) gatts) {
                shadow(gatt, "notifyConnection", new Class<?>[]{String.class}, address);
                n++;
            }
        }
        return n;
    }

    /**
     * Whether a GATT client of this device is connected.
     */
    public boolean isConnected(BluetoothGatt gatt) {
        Object state = shadow(gatt, "isConnected", new Class<?>[0]);
        return Boolean.TRUE.equals(state) || Integer.valueOf(BluetoothProfile.STATE_CONNECTED).equals(state);
    }

    /**
     * Calls a method of the Robolectric shadow of the object.
     */
    private static Object shadow(Object real, String method, Class<?>[] types, Object... args) {
        try {
            Class<?> shadowApi = Class.forName("org.robolectric.shadow.api.Shadow");
            Object shadow = shadowApi.getMethod("extract", Object.class).invoke(null, real);
            Method m = shadow.getClass().getMethod(method, types);
            return m.invoke(shadow, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BLE stand-in needs Robolectric's shadow " + method, e);
        }
    }
}
