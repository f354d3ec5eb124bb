/*
 * Runs a time-limited Bluetooth LE scan for an activity and reports each sighting to a
 * ScanListener on the main thread. The constructor gets the adapter, starts a dedicated scan
 * thread, and builds the callback and scan settings. doScan checks BLE support and adapter state,
 * sets the scanning flag, posts startScan to the scan thread and schedules a timeout. The system
 * callback reposts each result to the main handler. stopScan, reached by the timeout or by the
 * caller, clears the flag, stops the scanner and posts onScanFinish. release must come last, since
 * it ends the scan thread.
 */
package com.pritarel.smarthome.core.ble;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.ActivityHolder;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressLint("MissingPermission")
public class BleScanner {
    private static final String TAG = "v";
    /**
     * Guards start and stop: doScan does nothing while this is true and stopScan does nothing
     * while it is false, so a started scan yields at most one onScanFinish.
     */
    private boolean scanning = false;
    /**
     * Fetched on the first scan that passes the readiness check and reused for later scans.
     */
    private BluetoothLeScanner leScanner;
    /**
     * Receives results and the finish notice, both on the main thread; it is read when each posted
     * delivery runs, so the listener set at delivery time is the one called.
     */
    private ScanListener listener;

    /**
     * Weak so the scanner does not keep the activity alive; every use dereferences it for the
     * system service, main looper, strings and the enable-Bluetooth request.
     */
    private final WeakReference<BaseActivity> activityRef;
    private final BluetoothAdapter bluetoothAdapter;
    private ScanCallback scanCallback;
    private BluetoothAdapter.LeScanCallback legacyCallback;

    /**
     * Bound to the ScanThread started in initHandlers; startScan and the timeout both execute
     * there.
     */
    private Handler scanHandler;
    private Handler mainHandler;

    /**
     * Milliseconds; overwritten by every doScan call, even one ignored because a scan is already
     * running.
     */
    private long scanDuration = 5000;

    /**
     * One fixed instance so stopScan can cancel the pending timeout with removeCallbacks.
     */
    private final Runnable scanTimeoutRunnable = () -> onScanTimeout();

    private ScanSettings scanSettings;
    /**
     * Null unless a filter was added; a null list makes startScan report every advertising device.
     */
    private ArrayList<ScanFilter> scanFilters;
    /**
     * Request code of the system enable-Bluetooth prompt launched by checkBleEnabled; the activity
     * receives it in its result callback.
     */
    public static final int REQUEST_CODE_ENABLE_BT = 10086;
    public static final int REQUEST_CODE_SCAN = 10087;

    /**
     * Restricts scans to one device address: the main constructor leaves scanFilters null, so a
     * fresh list is made holding a single address filter.
     */
    public BleScanner(BaseActivity activity, String filterMac) {
        this(activity);
        if (scanFilters == null) {
            scanFilters = new ArrayList<>();
        }
        ScanFilter filter1 = new ScanFilter.Builder().setDeviceAddress(filterMac).build();
        scanFilters.add(filter1);
    }

    /**
     * Expects a live activity, which supplies the BluetoothManager and main looper; handlers,
     * callback and settings are all ready before any scan can start.
     */
    public BleScanner(BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
        final BluetoothManager btManager =
                (BluetoothManager) activityRef.get().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = btManager.getAdapter();
        initHandlers(activityRef.get());
        createScanCallback();
        buildScanSettings();
    }


    private void createScanCallback() {
        scanCallback = new ScanCallback() {

            // Drops null results and results that arrive while no listener is set.
            private void dispatchScanResult(ScanResult sr) {
                if (sr != null) {
                    if (listener != null) {
                        listener.onScanResult(sr.getDevice(), sr.getRssi());
                    }
                }
            }

            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                super.onScanResult(callbackType, result);
                if (mainHandler != null) {
                    mainHandler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    dispatchScanResult(result);
                                }
                            });
                }
            }
        };
    }

    /**
     * Each BleScanner starts its own scan thread, which lives until release quits its looper.
     */
    private void initHandlers(BaseActivity activity) {
        HandlerThread scanThread = new HandlerThread("ScanThread");
        scanThread.start();
        scanHandler = new Handler(scanThread.getLooper());
        mainHandler = new Handler(activity.getMainLooper());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addServiceUuidFilter(String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            scanFilters = new ArrayList<>();
            final ScanFilter.Builder builder = new ScanFilter.Builder();
            final ParcelUuid serviceUuid = ParcelUuid.fromString(uuid);
            builder.setServiceUuid(serviceUuid);
            scanFilters.add(builder.build());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        // Low-latency mode, every match reported and aggressive matching, suited to finding
        // devices within a short timed window.
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);

        if (bluetoothAdapter != null) {
            // A report delay of 0 delivers each result at once instead of batching; it is set only
            // where the adapter supports offloaded batching.
            if (bluetoothAdapter.isOffloadedScanBatchingSupported()) {
                builder.setReportDelay(0);
            }
        }
        scanSettings = builder.build();
    }

    /**
     * Adapter for the older LeScanCallback interface that forwards through the same main-handler
     * path and listener as the newer callback; the raw scan record is not passed on, and it holds
     * a strong reference to its scanner.
     */
    static class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {

        final BleScanner scanner;


        LegacyScanCallback(final BleScanner scanner) {
            this.scanner = scanner;
        }

        private void dispatchScanResult(BluetoothDevice device, int rssi) {
            if (device != null) {
                if (scanner.listener != null) {
                    scanner.listener.onScanResult(device, rssi);
                }
            }
        }

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            if (scanner.mainHandler != null) {
                scanner.mainHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                dispatchScanResult(device, rssi);
                            }
                        });
            }
        }
    }


    /**
     * 设备是否支持BLE,并且蓝牙可用
     *
     * @return true 可用 false 不可用
     */
    public boolean isBleReady(Context context) {
        return checkBleEnabled(context);
    }

    /**
     * True only when the device has BLE and the adapter is on. Without BLE a warning toast is
     * posted to the main thread; with the adapter off the system enable prompt is launched and
     * false is returned at once, so the caller must start the scan again after the user agrees.
     */
    public boolean checkBleEnabled(Context context) {
        PackageManager pm = context.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            if (mainHandler != null) {
                mainHandler.post(() -> showUnsupportedToast(context));
            }
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {

            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

            activityRef.get().startActivityForResult(intent, BleScanner.REQUEST_CODE_ENABLE_BT);

            return false;
        }
        return true;
    }

    private void showUnsupportedToast(Context context) {
        if (activityRef != null) {
            activityRef.get().getUiDelegate().showToastDialog(context.getString(R.string.phone_not_support), ToastDialog.Type.WARN);
        }
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Final teardown: stops any scan, drops pending result and finish posts on the main handler,
     * and quits the scan thread's looper, so this instance cannot scan again.
     */
    public void release() {
        stopScan();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (scanHandler != null) {
            scanHandler.removeCallbacksAndMessages(null);
            scanHandler.getLooper().quit();
        }
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void scanFor(long duration) {
        doScan(duration, true);
    }

    public void scanWithListener(long duration, ScanListener listener) {
        this.listener = listener;
        scanFor(duration);
    }

    /**
     * duration is in milliseconds and showDialog shows a progress dialog on the foreground
     * activity. Example: doScan(5000, true) shows the dialog, starts the scan on the scan thread
     * and, 5000 ms later, onScanTimeout stops it.
     */
    public void doScan(long duration, final boolean showDialog) {
        this.scanDuration = duration;

        // When BLE is missing or off, this also ends any scan still running, which dismisses its
        // dialog and reports onScanFinish.
        if (!isBleReady(activityRef.get())) {
            stopScan();
            return;
        }

        if (bluetoothAdapter != null && !scanning) {
            scanning = true;
            if (leScanner == null) {
                leScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
            if (showDialog) {
                // The dialog goes on whichever activity ActivityHolder reports, which may differ
                // from the held one; its text still comes from the held activity.
                if (ActivityHolder.getInstance().getActivity() instanceof BaseActivity) {
                    ((BaseActivity) ActivityHolder.getInstance().getActivity()).getUiDelegate().showDialog(activityRef.get().getString(R.string.scaning_ble_device));
                }
            }

            // Start and timeout are queued on the same thread, so the timeout always runs after
            // startScan has been issued.
            if (scanHandler != null) {
                scanHandler.post(() -> startLeScan());
                scanHandler.postDelayed(
                        scanTimeoutRunnable, scanDuration);
            }
        }
    }

    /**
     * Runs on the scan thread; with scanFilters null the scan is unfiltered.
     */
    private void startLeScan() {
        leScanner.startScan(scanFilters, scanSettings, scanCallback);
    }

    /**
     * Does nothing unless a scan is in progress.
     */
    public void stopScan() {
        if (scanning) {
            scanning = false;

            scanHandler.post(new Runnable() {
                @Override
                public void run() {
                    SmartHomeUtils.dismissCurrentActivityDialog();
                }
            });

            // Cancels the timeout; otherwise it would fire later and dismiss whatever dialog is
            // current at that time.
            if (scanHandler != null) {
                scanHandler.removeCallbacks(scanTimeoutRunnable);
            }
            // Stopping the scanner needs the adapter on; if it turns off in between, the
            // IllegalStateException is caught and only logged.
            if (bluetoothAdapter != null&& bluetoothAdapter.isEnabled() && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                try {
                    if (leScanner != null) {
                        leScanner.stopScan(scanCallback);
                    }
                } catch (IllegalStateException e) {
                    LogUtils.debug(TAG, "BT Adapter is not turned ON");
                }
            }
            if (mainHandler != null) {
                // Posted like scan results, so onScanFinish runs on the main thread after any
                // results already queued there.
                mainHandler.post(() -> notifyScanFinished());
            }
        }
    }

    /**
     * Runs on the scan thread once the duration has elapsed.
     */
    private void onScanTimeout() {
        SmartHomeUtils.dismissCurrentActivityDialog();
        stopScan();
    }

    private void notifyScanFinished() {
        if (listener != null) {
            listener.onScanFinish();
        }
    }

    /**
     * Both methods are invoked on the main thread.
     */
    public interface ScanListener {

        void onScanResult(BluetoothDevice device, int rssi);
        void onScanFinish();
    }
}
