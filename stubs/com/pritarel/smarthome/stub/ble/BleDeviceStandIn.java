/*
 * Acts as a BLE peripheral only when the test drives it, unlike a real device: it shows up in a
 * scan only on advertise(), its clients hear of a connection only on acceptConnections(), and it
 * never answers a write, so every frame the app gets comes from notifyApp().
 */
package com.pritarel.smarthome.stub.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
 *   device.written();        // what the app wrote to it since, as hex ("a5010203")
 *   device.notifyApp("2a0a1e01"); // a notification frame to the app's characteristic-change path
 * </pre>
 * The device offers the GATT layout its type's code looks for (see {@link Layout}; fff0 unless
 * told otherwise), every notify characteristic with its 2902 descriptor, keeps every value the app
 * writes and notifies only on a characteristic whose notifications the app turned on.
 */
public class BleDeviceStandIn {

    private final String name;
    private final String address;
    private final int rssi;
    private final List<BluetoothGattService> services = new ArrayList<>();
    /** The notify characteristics, the one {@link #notifyApp} sends on first. */
    private final List<BluetoothGattCharacteristic> notifying = new ArrayList<>();
    /** The characteristics whose 2902 descriptor the app set to "notify". */
    private final Set<UUID> enabled = ConcurrentHashMap.newKeySet();
    private final List<String> written = new java.util.concurrent.CopyOnWriteArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    /**
     * The GATT layouts that the device code looks for: BleConnectHelper takes fff0, else fff3 or
     * feb3 (write fff1, notify fff4), else ae30 (notify ae02, and write ae01 once the descriptor is
     * written); BleApNetworkViewModel writes fff1 of fff0 or feb3.
     */
    public enum Layout {
        /** Service fff0: write fff1, notify fff4; most types. */
        FFF0,
        /** Service fff3: write fff1, notify fff4. */
        FFF3,
        /** Service feb3: write fff1, notify fff4. */
        FEB3,
        /** Service ae30: write ae01, notify ae02; wp1103, 6632, 6851, 6932, 6933, 8631 and 8632. */
        AE30,
        /**
         * Service fff0 (write fff1 and fff3, notify fff4) and service ffe0 (notify ffe1, ffe3 and
         * ffe4, write ffe5); wp6810.
         */
        FFE0
    }

    public BleDeviceStandIn(String name, String address) {
        this(name, address, Layout.FFF0);
    }

    public BleDeviceStandIn(String name, String address, Layout layout) {
        this(name, address, layout, -50);
    }

    public BleDeviceStandIn(String name, String address, Layout layout, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        // The phone has BLE, the adapter is on, and this device carries its name.
        try {
            Object app = Class.forName("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
            shadow(((android.content.Context) app).getPackageManager(), "setSystemFeature",
                    new Class<?>[]{String.class, boolean.class}, android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BLE stand-in needs Robolectric", e);
        }
        shadow(BluetoothAdapter.getDefaultAdapter(), "setEnabled", new Class<?>[]{boolean.class}, true);
        shadow(device(), "setName", new Class<?>[]{String.class}, name);
        switch (layout) {
            case FFF3:
                offer("fff3", "fff1", "fff4");
                break;
            case FEB3:
                offer("feb3", "fff1", "fff4");
                break;
            case AE30:
                offer("ae30", "ae01", "ae02");
                break;
            case FFE0:
                offer("fff0", "fff1 fff3", "fff4");
                offer("ffe0", "ffe5", "ffe1 ffe3 ffe4");
                break;
            default:
                offer("fff0", "fff1", "fff4");
        }
    }

    /** Adds a service with its write and notify characteristics (short UUIDs, space-separated). */
    private void offer(String service, String writes, String notifies) {
        BluetoothGattService s = new BluetoothGattService(uuid(service), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String w : writes.split(" ")) {
            s.addCharacteristic(new BluetoothGattCharacteristic(uuid(w), BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        for (String n : notifies.split(" ")) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(n),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            c.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
            s.addCharacteristic(c);
            notifying.add(c);
        }
        services.add(s);
    }

    private static UUID uuid(String shortUuid) {
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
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
        // The result has no scan record, unlike a real advertisement, so an app that reads the
        // advertised name or service UUIDs from it finds none; the name is only on the
        // BluetoothDevice, and the RSSI is the same fixed value (-50 by default) every time.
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
            for (Object client : (Collection<?>) gatts) {
                if (client != gatt) {
                    // The client finds the service, may enable notifications, and its writes are kept.
                    gatt = (BluetoothGatt) client;
                    app = (BluetoothGattCallback) shadow(gatt, "getGattCallback", new Class<?>[0]);
                    for (BluetoothGattService service : services) {
                        shadow(gatt, "addDiscoverableService", new Class<?>[]{BluetoothGattService.class}, service);
                    }
                    for (BluetoothGattCharacteristic notify : notifying) {
                        shadow(gatt, "allowCharacteristicNotification", new Class<?>[]{BluetoothGattCharacteristic.class}, notify);
                    }
                    shadow(gatt, "setGattCallback", new Class<?>[]{BluetoothGattCallback.class}, new Recorder());
                }
                shadow(client, "notifyConnection", new Class<?>[]{String.class}, address);
                n++;
            }
        }
        return n;
    }

    /**
     * The values the app wrote to this device, oldest first, as lower-case hex.
     */
    public List<String> written() {
        return new ArrayList<>(written);
    }

    /**
     * Sends one notification frame (hex, e.g. "2a0a1e01") to the last connected client's
     * characteristic-change path, on the first notify characteristic of the layout whose
     * notifications the app turned on.
     */
    @SuppressWarnings("deprecation")
    public void notifyApp(String hex) {
        byte[] frame = new byte[hex.length() / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // A real device picks the characteristic for each frame; here it is always the first
        // enabled one in layout order, e.g. with FFE0 and both fff4 and ffe1 turned on, every
        // frame arrives on fff4.
        for (BluetoothGattCharacteristic notify : notifying) {
            if (enabled.contains(notify.getUuid())) {
                notify.setValue(frame);
                app.onCharacteristicChanged(gatt, notify);
                return;
            }
        }
        throw new IllegalStateException("the app turned on no notifications of " + name);
    }

    /** Passes every GATT event on to the app's callback and keeps what the app writes. */
    @SuppressWarnings("deprecation")
    private class Recorder extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            StringBuilder hex = new StringBuilder();
            for (byte b : c.getValue()) {
                hex.append(String.format("%02x", b));
            }
            written.add(hex.toString());
            app.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            // Only the enable value counts and nothing removes a UUID, so after the app writes the
            // disable value notifyApp still sends on that characteristic, where a real device
            // would stop notifying.
            if (java.util.Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                enabled.add(d.getCharacteristic().getUuid());
            }
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorRead(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }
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
