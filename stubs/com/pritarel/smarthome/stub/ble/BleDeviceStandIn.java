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
import java.util.UUID;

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
 * The device offers the service the app looks for (fff0: write fff1, notify fff4 with its 2902
 * descriptor) and keeps every value the app writes.
 */
public class BleDeviceStandIn {

    private final String name;
    private final String address;
    private final int rssi;
    private final BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid("fff4"),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final List<String> written = new java.util.concurrent.CopyOnWriteArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    public BleDeviceStandIn(String name, String address) {
        this(name, address, -50);
    }

    public BleDeviceStandIn(String name, String address, int rssi) {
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
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("fff1"), BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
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
                    shadow(gatt, "addDiscoverableService", new Class<?>[]{BluetoothGattService.class}, service);
                    shadow(gatt, "allowCharacteristicNotification", new Class<?>[]{BluetoothGattCharacteristic.class}, notify);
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
     * characteristic-change path.
     */
    @SuppressWarnings("deprecation")
    public void notifyApp(String hex) {
        byte[] frame = new byte[hex.length() / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        notify.setValue(frame);
        app.onCharacteristicChanged(gatt, notify);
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
