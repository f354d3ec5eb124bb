/*
 * Runs one BLE GATT client link to a device address and reports its progress to a
 * BleConnectCallback. connect checks BLE support, the adapter state and location permission, binds
 * the local service once, opens GATT, shows a loading dialog and arms an 8 second timeout that
 * leads into retryConnect. GATT callbacks arrive on a binder thread and are reposted to a private
 * HandlerThread, where the handle methods run one at a time alongside the timeout and retry
 * runnables; listener calls are posted to the main looper. After the link comes up, services are
 * discovered up to three times, the notify characteristic is enabled and success is reported.
 * Failures close the link and retry up to MAX_RETRY times before a failure dialog. The volatile
 * flags connected, notificationReady, connectingDismissed and retryCount coordinate these threads,
 * and release must be the last call because it quits the worker thread and drops both handlers.
 */
package com.pritarel.smarthome.ble;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.lib.utils.ActivityStack;
import com.pritarel.smarthome.lib.utils.WeekUtils;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.yanzhenjie.permission.AndPermission;
import common.framework.log.Logger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class BleConnectHelper {

    private final String tag = BleConnectHelper.class.getSimpleName();
    /**
     * The activity is held weakly so this helper does not keep a finished screen alive; it is used
     * to bind and unbind the service, start the enable-Bluetooth request and build the failure
     * dialog.
     */
    private WeakReference<BaseActivity> activityRef;

    private BLEConnectService bleService;
    /**
     * Records the result of bindService, so connect binds only once and release unbinds only when
     * a binding was made.
     */
    private boolean serviceBound = false;
    private BluetoothDevice bluetoothDevice;
    /**
     * Set only by connectGatt in connect, and nulled by closeConnection; every write, notify and
     * discovery path checks it first.
     */
    private BluetoothGatt bluetoothGatt;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    private GattCallback gattCallback;
    private String deviceAddress;
    /**
     * Request code for the enable-Bluetooth intent; the hosting activity receives the user's
     * answer in its onActivityResult, and connect is not called again from here.
     */
    public final static int REQUEST_ENABLE_BT = 10086;
    private String[] requiredPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * True only after a descriptor write succeeds; reset by retryConnect and by a clean
     * disconnect. Gates requestMtu and updateConnectionPriority.
     */
    private volatile boolean connected = false;
    /**
     * Set when the loading dialog is dismissed, when notification setup succeeds, or on release;
     * the timeout and retry runnables read it to stop retrying.
     */
    private volatile boolean connectingDismissed = false;
    /**
     * Number of reconnects made for the current attempt; reset to 0 on success, on a clean
     * disconnect, after a permission grant, and when retrying gives up.
     */
    private volatile int retryCount = 0;
    /**
     * retryConnect reconnects while retryCount is 0, 1 or 2, so a failing address gets three extra
     * attempts before the failure dialog.
     */
    private static final int MAX_RETRY = 3;
    private boolean notifyEnabled = false;
    /**
     * Set by handleServicesDiscovered once the notify descriptor was written; the discovery
     * retries and the connect timeout skip their work while it is true.
     */
    private volatile boolean notificationReady = false;

    /**
     * The connection-failure dialog, built on first use and reused so repeated failures show at
     * most one copy.
     */
    private BaseDialog permissionDialog;
    /**
     * workHandler runs on the helper's own HandlerThread and mainHandler on the UI thread; both
     * are nulled by release.
     */
    private Handler workHandler;
    private Handler mainHandler;

    /**
     * 蓝牙连接状态监听
     */
    private BleConnectCallback listener;
    /**
     * Both characteristics are looked up in handleServicesDiscovered; readCharacteristic is the
     * target of writeReadCharacteristic, and notifyCharacteristic is the one whose descriptor gets
     * enabled.
     */
    private BluetoothGattCharacteristic readCharacteristic = null;
    private BluetoothGattCharacteristic notifyCharacteristic = null;

    /**
     * The handlers are created before anything else, since ensureBluetoothReady and every callback
     * path post to them.
     */
    public BleConnectHelper(final BaseActivity baseActivity) {
        this.activityRef = new WeakReference<>(baseActivity);
        initHandlers(this.activityRef.get());
        initBluetoothAdapter();
    }

    /**
     * 初始化
     */
    private void initBluetoothAdapter() {
        // The system service is fetched through the application context, so the adapter does not
        // depend on the activity passed in.
        bluetoothManager = (BluetoothManager) AppContext.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        this.bluetoothAdapter = bluetoothManager.getAdapter();
    }

    /**
     * 初始化Handler
     */
    private void initHandlers(BaseActivity activity) {
        // One worker thread per helper; it lives until release quits its looper.
        HandlerThread thread = new HandlerThread("NewBleConnection");
        thread.start();
        this.workHandler = new Handler(thread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns true only when the phone has BLE and the adapter is on; either failure ends the
     * connect call without any listener callback.
     */
    private boolean ensureBluetoothReady(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            if (mainHandler != null) {
                // Posted to the main thread because connect, and so this check, can also run on
                // the worker thread from a retry runnable.
                mainHandler.post(() -> showNotSupportedToast(context));
            }
            return false;
        }

        if (!this.isBluetoothEnabled()) {
            // Asks the user to turn Bluetooth on; the answer comes back under REQUEST_ENABLE_BT,
            // and the caller must call connect again.
            Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activityRef.get().startActivityForResult(bluetoothIntent, REQUEST_ENABLE_BT);
            return false;
        }
        return true;
    }

    public boolean isBluetoothEnabled() {
        // False when the phone has no adapter or after release has cleared it.
        return this.bluetoothAdapter != null ? this.bluetoothAdapter.isEnabled() : false;
    }

    /**
     * 连接设备
     *
     * @param address
     */
    public void connect(String address) {
        // A malformed address returns silently; no loading dialog, timeout or callback follows.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }
        BaseActivity activity = activityRef.get();
        if (!checkReadyToConnect(activity)) {
            return;
        }
        if (this.bluetoothManager == null || bluetoothAdapter == null) {
            return;
        }
        // The service is bound on the first connect only; later calls and retries reuse the
        // binding.
        if (!serviceBound) {
            Intent intent = new Intent(activityRef.get(), BLEConnectService.class);
            serviceBound = activityRef.get().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        // Stored for the permission callbacks and retryConnect, which reconnect through this
        // field.
        this.deviceAddress = address;
        if (this.gattCallback == null) {
            this.gattCallback = new GattCallback();
        }
        this.bluetoothDevice = this.bluetoothAdapter.getRemoteDevice(this.deviceAddress);
        List<BluetoothDevice> devices1 = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        List<BluetoothDevice> devices2 = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT_SERVER);
        // A new GATT client is opened only when the system reports this device as disconnected; in
        // any other state only the loading dialog and the timeout below are set up.
        int state = bluetoothManager.getConnectionState(this.bluetoothDevice, BluetoothProfile.GATT);
        Logger.debug(tag, devices1.size() + "--" + devices2.size() + "--->" + state + "---connect：" + address);
        if (state == BluetoothProfile.STATE_DISCONNECTED) {
            // From API 23 the LE transport is requested explicitly; autoConnect is false, so the
            // stack makes one direct attempt instead of waiting in the background.
            if (Build.VERSION.SDK_INT >= 23) {
                this.bluetoothGatt = this.bluetoothDevice.connectGatt(AppContext.getInstance(), false, this.gattCallback,
                        BluetoothDevice.TRANSPORT_LE);
            } else {
                this.bluetoothGatt = this.bluetoothDevice.connectGatt(AppContext.getInstance(), false, this.gattCallback);
            }
        }
        // Cleared before the new dialog appears, so only a dismissal of this attempt's dialog can
        // stop its retries.
        connectingDismissed = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The loading dialog appears only when the top screen is a BaseDeviceActivity;
                // closing it sets connectingDismissed, which the timeout and retry runnables
                // check.
                if (ActivityStack.getInstance().getTopActivity() instanceof BaseDeviceActivity) {
                    ((BaseDeviceActivity) ActivityStack.getInstance().getTopActivity()).getUiDelegate().showLoading(AppContext.getInstance().getString(R.string.connecting_ble_device), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            connectingDismissed = true;
                        }
                    });
                }
            }
        });
        // 8秒内未完成连接则重试
        if (workHandler != null && !connectingDismissed && !notificationReady && !connected) {
            workHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!connectingDismissed) {
                        if (!notificationReady && !connected) {
                            retryConnect();
                        }
                    }
                }
            }, 8000);
        }
    }

    /**
     * Only asks the stack to drop the link; the STATE_DISCONNECTED callback then closes the client
     * and notifies the listener through handleConnectionStateChange.
     */
    public void disconnect() {
        if (this.bluetoothGatt != null) {
            this.bluetoothGatt.disconnect();
        }
    }

    /**
     * Returns false without sending anything unless connected, on API 21 or later, with mtu above
     * 20 and a live client; requestMtu(20) returns false. The negotiated size arrives later in
     * onMtuChanged.
     */
    public boolean requestMtu(int mtu) {
        boolean result = false;
        if (!connected) {
            return result;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            if (mtu > 20) {
                if (bluetoothGatt != null) {
                    result = bluetoothGatt.requestMtu(mtu);
                }
            }
        }
        return result;
    }

    /**
     * Below Android M location is granted at install, so only support and adapter state are
     * checked. Otherwise a missing grant starts an asynchronous request and returns false; a grant
     * reconnects with the deviceAddress field.
     */
    private boolean checkReadyToConnect(Context activity) {
        if (!ensureBluetoothReady(activity)) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (!AndPermission.hasPermissions(activity, this.requiredPermissions)) {
            AndPermission.with(activity).runtime().permission(this.requiredPermissions)
                    .onGranted(this::onLocationPermissionGranted)
                    .onDenied(this::onLocationPermissionDenied)
                    .start();
            return false;
        }
        return true;
    }

    private void onLocationPermissionGranted(List<String> permissions) {
        // retryCount is cleared after the new attempt is started.
        this.connect(this.deviceAddress);
        retryCount = 0;
    }

    private void onLocationPermissionDenied(List<String> permissions) {
        this.showLocationPermissionDialog();
    }

    /**
     * Synchronized because it is reached both from caller threads and from runnables on the worker
     * thread. Removing all pending messages cancels the connect timeout, the discovery retries and
     * any pending retry; the runnable that is running at that moment is not affected.
     */
    public synchronized void closeConnection() {
        Logger.info(tag,"关闭连接(closeConnection)");
        if (this.bleService != null) {
            // The bound service's onDestroy is invoked directly; the binding itself stays until
            // release unbinds it.
            this.bleService.onDestroy();
        }
        this.bleService = null;
        if (this.bluetoothGatt != null) {
            this.bluetoothGatt.close();
            this.bluetoothGatt.disconnect();
            this.bluetoothGatt = null;
        }
        if (this.workHandler != null) {
            this.workHandler.removeCallbacksAndMessages(null);
        }

        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The order matters: the cache refresh needs bluetoothGatt before closeConnection nulls it,
     * and connectingDismissed is set before the worker looper quits. Any exception is logged and
     * swallowed.
     */
    public void release() {
        try {
            refreshGattCache(this.bluetoothGatt);
            closeConnection();
            if (serviceBound) {
                activityRef.get().unbindService(serviceConnection);
            }
            serviceBound = false;
            connectingDismissed = true;
            if (this.workHandler != null) {
                this.workHandler.removeCallbacksAndMessages(null);
                // Quitting the looper ends the HandlerThread made in initHandlers; later posts to
                // a quit looper are not run.
                this.workHandler.getLooper().quit();
                this.workHandler = null;
            }

            if (this.mainHandler != null) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.mainHandler = null;
            }
            this.bluetoothAdapter = null;
            this.listener = null;
            this.serviceConnection = null;
            this.bluetoothManager = null;
            this.bluetoothDevice = null;
            this.gattCallback = null;
            System.gc();
        } catch (Exception e) {
            Logger.error("onDestroy-->" + e.toString());
        }
    }

    /**
     * 刷新蓝牙连接
     *
     * @param bluetoothGatt /
     */
    private synchronized void refreshGattCache(final BluetoothGatt bluetoothGatt) {
        if (null == bluetoothGatt) {
            return;
        }
        try {
            Method refresh = BluetoothGatt.class.getMethod("refresh");
            if (refresh != null) {
                if (bluetoothGatt != null) {
                    boolean isRefresh = (Boolean) refresh.invoke(bluetoothGatt);
                }
            }
        } catch (Exception e) {
            Logger.error("exception occur while refreshing device: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no client; otherwise it returns whether the stack accepted the
     * request, and logs whether HIGH was asked.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean requestConnectionPriority(final int priority) {
        boolean isSuccess = false;
        if (bluetoothGatt != null) {
            isSuccess = bluetoothGatt.requestConnectionPriority(priority);
            Logger.debug(" requestConnectionPriority : " + (BluetoothGatt.CONNECTION_PRIORITY_HIGH == priority));
        }
        return isSuccess;
    }

    /**
     * Sets the value on the given characteristic and queues a GATT write; true means the write was
     * queued, and its result arrives later in onCharacteristicWrite. A null characteristic returns
     * false.
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic writeCharacteristic, byte[] data) {
        boolean result = false;
        if (writeCharacteristic != null) {
            int writeProperty = writeCharacteristic.getProperties();
            writeCharacteristic.setValue(data);

            if ((writeProperty | BluetoothGattCharacteristic.PROPERTY_BROADCAST) > 0) {
                result = this.writeGattCharacteristic(writeCharacteristic);
            }
        }
        return result;
    }

    /**
     * Same as writeCharacteristic but aimed at readCharacteristic, so it returns false until
     * services were discovered.
     */
    public boolean writeReadCharacteristic(byte[] data) {
        boolean result = false;
        if (this.readCharacteristic != null) {
            int writeProperty = this.readCharacteristic.getProperties();
            this.readCharacteristic.setValue(data);

            if ((writeProperty | BluetoothGattCharacteristic.PROPERTY_BROADCAST) > 0) {
                result = this.writeGattCharacteristic(this.readCharacteristic);
            }
        }
        return result;
    }

    /**
     * False before connect or after closeConnection, when there is no client; otherwise it returns
     * whether the stack queued the write.
     */
    public boolean writeGattCharacteristic(final BluetoothGattCharacteristic characteristic) {
        boolean success = true;
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Logger.error(tag, "BluetoothAdapter 没有初始化！");
            success = false;
        }

        if (success) {
            success = this.bluetoothGatt.writeCharacteristic(characteristic);
        }
        return success;
    }

    public void setListener(BleConnectCallback listener) {
        this.listener = listener;
    }

    /**
     * Writes the enable value to the descriptor named by the character UUID, then turns on local
     * notification routing. The result is only that of setCharacteristicNotification; the
     * descriptor write is confirmed later in onDescriptorWrite. A missing descriptor raises an
     * exception that is caught, giving false.
     */
    private boolean enableNotificationInternal(final BluetoothGattCharacteristic notifyCharacter, final String character) {
        boolean success = false;
        try {
            if (bluetoothAdapter == null || bluetoothGatt == null) {
                Logger.error(tag, "设置特征通知错误：BluetoothAdapter没有初始化");
            } else {
                BluetoothGattDescriptor notifyDescript = notifyCharacter.getDescriptor(UUID.fromString(character));
                notifyDescript.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                this.bluetoothGatt.writeDescriptor(notifyDescript);
                success = this.bluetoothGatt.setCharacteristicNotification(notifyCharacter, true);
            }
        } catch (Exception e) {
            Logger.error(tag, "设置特征通知错误：" + e.toString());
        }
        return success;
    }

    /**
     * Public variant for the listener that also rejects a null characteristic and returns nothing,
     * so callers learn of success only through writeDescriptor.
     */
    public void enableNotification(final BluetoothGattCharacteristic notifyCharacter, final String character) {
        try {
            if (bluetoothAdapter == null || bluetoothGatt == null || notifyCharacter == null) {
                Logger.error(tag, "设置特征通知错误：BluetoothAdapter没有初始化");
            } else {
                BluetoothGattDescriptor notifyDescript = notifyCharacter.getDescriptor(UUID.fromString(character));
                notifyDescript.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                this.bluetoothGatt.writeDescriptor(notifyDescript);
                this.bluetoothGatt.setCharacteristicNotification(notifyCharacter, true);
            }
        } catch (Exception e) {
            Logger.error(tag, "设置特征通知错误：" + e.toString());
        }
    }

    /**
     * Starts discovery now, then again at 3 s and at 6 s if notification is still not ready. Only
     * the 6 s call treats a refused request as fatal and runs handleConnectFailed; the first two
     * ignore their return value.
     */
    private void discoverServicesWithRetry() {
        // Cleared so that a link that comes up again repeats notification setup and the delayed
        // checks run.
        notificationReady = false;
        if (workHandler != null) {
            workHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!notificationReady) {
                        if (bluetoothGatt != null) {
                            Logger.debug(tag, "discoverServices---1-->>" + bluetoothGatt.discoverServices());
                        }
                    }
                    // The 6 s check is scheduled whether or not the 3 s check found notification
                    // ready; it re-checks the flag itself.
                    workHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!notificationReady) {
                                if (bluetoothGatt != null) {
                                    boolean result = bluetoothGatt.discoverServices();
                                    Logger.debug(tag, "discoverServices---2-->>" + result);
                                    if (!result) {
                                        handleConnectFailed();
                                    }
                                }
                            }
                        }
                    }, 3000);
                }
            }, 3000);
        }
        if (bluetoothGatt != null) {
            Logger.debug(tag, "discoverServices---0-->>" + bluetoothGatt.discoverServices());
        }
    }

    public boolean isConnected() {
        return this.connected;
    }

    /**
     * Only keeps the service instance handed back by the local binder; a disconnected service is
     * ignored.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                bleService = ((BLEConnectService.LocalBinder) service).getService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Local bound service with no work of its own; binding it with BIND_AUTO_CREATE creates it on
     * the first connect.
     */
    public static class BLEConnectService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return new LocalBinder();
        }

        /**
         * getService returns the running instance directly, which works only because client and
         * service share one process.
         */
        class LocalBinder extends Binder {
            private BLEConnectService getService() {
                return BLEConnectService.this;
            }
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public boolean onUnbind(Intent intent) {
            return super.onUnbind(intent);
        }
    }

    /**
     * Shown on the current top screen after location was denied. Confirming asks again when the
     * platform still permits a rationale (denied without never-ask); otherwise it opens the app's
     * settings page.
     */
    private void showLocationPermissionDialog() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof BaseActivity) {
            new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) activity)
                    .setMessage(activity.getString(R.string.ble_need_location_msg))
                    .setConfirmText(activity.getString(R.string.go_to_settings))
                    .setCancelButton(activity.getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            Activity activity = ActivityStack.getInstance().getTopActivity();
                            if (activity != null) {
                                boolean isDisAgreeAndNeverAsk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) : false;
                                if (isDisAgreeAndNeverAsk) {
                                    AndPermission.with(activity).runtime().permission(requiredPermissions).onGranted(Lists-> requestLocationPermissionAgain(Lists)).start();
                                } else {
                                    WeekUtils.openAppSettings(ActivityStack.getInstance().getTopActivity());
                                }
                            }
                        }
                    }).show();
        }
    }

    private void requestLocationPermissionAgain(List<String> Lists) {
        // Reconnects with the deviceAddress field once the repeated request is granted, and resets
        // retryCount.
        connect(deviceAddress);
        retryCount = 0;
    }

    /**
     * Marks the link down and closes it first, which also cancels the pending timeout. After 1 s:
     * with retryCount 0, 1 or 2 and the dialog still up, the count rises and connect runs again;
     * at 3 the failure is reported and the dialog shown. A dismissed dialog ends retrying without
     * the dialog.
     */
    private void retryConnect() {
        connected = false;
        closeConnection();
        if (workHandler != null) {
            // Posted after closeConnection, because closeConnection clears every pending runnable
            // and would otherwise cancel this one.
            workHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (retryCount < MAX_RETRY) {
                        if (!connectingDismissed) {
                            retryCount++;
                            connect(deviceAddress);
                        } else {
                            connectingDismissed = false;
                            retryCount = 0;
                            handleConnectFailed();
                        }
                    } else {
                        retryCount = 0;
                        handleConnectFailed();
                        mainHandler.post(() -> showFailDialog());
                    }
                }
            }, 1000);
        }
    }

    /**
     * Runs on the worker thread; the listener is told through the main thread after the client has
     * been closed.
     */
    private void handleConnectFailed() {
        WeekUtils.dismissLoading();
        closeConnection();
        mainHandler.post(() -> notifyConnectFailed());
    }

    private void showFailDialog() {
        showConnectFailDialog();
    }

    /**
     * 显示连接失败
     */
    private void showConnectFailDialog() {
        if (this.activityRef.get() != null) {
            if (permissionDialog == null) {
                permissionDialog = new ConfirmDialog.ConfirmDialogBuilder(this.activityRef.get())
                        .setTitle(AppContext.getInstance().getString(R.string.permission_disagree_title))
                        .setMessage(AppContext.getInstance().getString(R.string.ble_cant_connect_tips))
                        .setConfirmText(AppContext.getInstance().getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onConfirm(Dialog dialog) {

                            }
                        }).create();
            }
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
    }

    /**
     * The stack calls these methods on a binder thread. Most events are reposted to workHandler so
     * their handlers run in order with the retry logic. Characteristic changes are converted on
     * the spot and sent to the main thread, and MTU results go to the main thread directly.
     */
    private class GattCallback extends BluetoothGattCallback {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Converted here instead of on the worker thread, so the bytes are read as they were
            // at the moment of this callback.
            dispatchCharacteristicChanged(characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (workHandler != null) {
                workHandler.post(() -> postCharacteristicRead(characteristic, status));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (workHandler != null) {
                workHandler.post(() -> postCharacteristicWrite(characteristic, status));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Logger.debug(tag, "-------->>>Client status：" + status + "---newState：" + newState);
            if (workHandler != null) {
                // The log line runs on the binder thread at once; the state handling waits its
                // turn on the worker thread.
                workHandler.post(() -> postConnectionStateChange(gatt, status, newState));
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            if (workHandler != null) {
                workHandler.post(() -> postDescriptorRead(descriptor, status));
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (workHandler != null) {
                workHandler.post(() -> postDescriptorWrite(descriptor, status));
            }
        }

        @Override
        public void onMtuChanged(final BluetoothGatt gatt, final int mtu, final int status) {
            super.onMtuChanged(gatt, mtu, status);
            // A successful MTU change is passed on only while the client is still open and a
            // listener is set; failures are only logged.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (bluetoothGatt == null) {
                    return;
                }
                if (mainHandler != null && listener != null) {
                    mainHandler.post(() -> postMtuChanged(mtu));
                }
            } else {
                Logger.error(tag, "描述写入失败(onMtuChanged) status：" + status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (workHandler != null) {
                workHandler.post(() -> postServicesDiscovered(gatt, status));
            }
        }

        /**
         * These forwarders only move each event from the callback object to the helper's handlers
         * on the worker thread.
         */
        private void postConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handleConnectionStateChange(gatt, status, newState);
        }

        private void postServicesDiscovered(BluetoothGatt gatt, int status) {
            handleServicesDiscovered(gatt, status);
        }

        private void postMtuChanged(int mtu) {
            listener.onMtuChanged(mtu);
        }

        private void postCharacteristicRead(BluetoothGattCharacteristic characteristic, int status) {
            handleCharacteristicRead(characteristic, status);
        }

        private void postCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
            handleCharacteristicWrite(characteristic, status);
        }

        private void postDescriptorRead(BluetoothGattDescriptor descriptor, int status) {
            handleDescriptorRead(descriptor, status);
        }

        private void postDescriptorWrite(BluetoothGattDescriptor descriptor, int status) {
            handleDescriptorWrite(descriptor, status);
        }
    }

    /**
     * A non-success status counts as a failed attempt: the cache is refreshed, the link closed and
     * a retry scheduled. A success status resets the retry counter when the link went down; a
     * link that came up resets it once notification setup succeeds.
     */
    private void handleConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Only discovery starts here; connected stays false until the notify descriptor
                // write succeeds.
                discoverServicesWithRetry();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                retryCount = 0;
                // The cache is refreshed while the client is still open, before it is closed
                // below.
                refreshGattCache(gatt);
                // The callback's own client is closed here only if setup had finished;
                // closeConnection then closes and drops the helper's field.
                if (gatt != null && connected) {
                    gatt.close();
                }
                connected = false;
                closeConnection();
                if (mainHandler != null) {
                    mainHandler.post(() -> notifyDisconnected());
                }
            }
        } else {
            try {
                // A failed connect or an unexpected drop is torn down here and handed to
                // retryConnect, which counts it against MAX_RETRY.
                refreshGattCache(gatt);
                if (gatt != null) {
                    gatt.disconnect();
                    gatt.close();
                }
                Logger.debug(tag, "ble dis:" + retryCount);
            } catch (Exception e) {
                Logger.debug(tag, "ble dis:e" + e.toString());
            }
            retryConnect();
        }
    }

    /**
     * Only the first successful discovery per attempt sets things up; later calls from the
     * discovery retries are ignored once notificationReady is true. A missing service returns
     * quietly, leaving the delayed discovery calls to try again.
     */
    private void handleServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (gatt != null) {
                if (!notificationReady) {
                    // The service and its two characteristics are fixed UUIDs in the standard
                    // Bluetooth base form; notification is enabled through the 2902 client
                    // configuration descriptor.
                    BluetoothGattService service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                    if (service == null) {
                        return;
                    }
                    readCharacteristic = service.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                    notifyCharacteristic = service.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"));
                    if (notifyCharacteristic != null) {
                        int charaProp = notifyCharacteristic.getProperties();
                        if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                            notificationReady = enableNotificationInternal(notifyCharacteristic, "00002902-0000-1000-8000-00805f9b34fb");
                        }
                    }
                    if (this.notificationReady) {
                        // Setting connectingDismissed makes the pending 8 s timeout runnable skip
                        // its retry; the listener hears of success without waiting for the
                        // descriptor write.
                        connectingDismissed = true;
                        retryCount = 0;
                        if (mainHandler != null && listener != null) {
                            mainHandler.post(() -> notifyConnectSuccess());
                        }
                    }
                    Logger.debug(tag, "发现服务(servicesDiscovered):" + this.notificationReady);
                }
            }
        } else {
            // A failed discovery only clears the flag; the delayed discovery calls or the connect
            // timeout decide whether to retry.
            notificationReady = false;
            Logger.error(tag, "发现服务失败(servicesDiscovered)");
        }
    }


    private void handleCharacteristicRead(BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            byte[] notifyData = characteristic.getValue();
        } else {
            Logger.error(tag, "特征读取失败(characteristicRead)");
        }
    }

    private void handleCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            byte[] writeData = characteristic.getValue();
        } else {
            Logger.error(tag, "特征写入失败(characteristicWrite)");
        }
    }

    private void handleDescriptorRead(BluetoothGattDescriptor descriptor, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            byte[] descriptData = descriptor.getValue();
        } else {
            Logger.error(tag, "描述读取失败(descriptorRead) status：" + status);
        }
    }

    /**
     * The only place that sets connected true. Any successful descriptor write counts, and the
     * listener gets the UUID of the characteristic that owns the descriptor.
     */
    private void handleDescriptorWrite(final BluetoothGattDescriptor descriptor, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (bluetoothGatt == null) {
                return;
            }
            connected = true;
            String characterUuid = descriptor.getCharacteristic().getUuid().toString();
            if (mainHandler != null && listener != null) {
                mainHandler.post(() -> notifyWriteDescriptor(characterUuid));
            }
        } else {
            Logger.error(tag, "描述写入失败(descriptorWrite) status：" + status);
        }
    }

    /**
     * Null or empty values produce no callback. Each byte becomes two lowercase hex digits,
     * negative bytes included: {0x0A, (byte) 0xFF} becomes {"0a", "ff"}. The strings are new, so
     * later changes to the characteristic do not alter what is delivered.
     */
    private void dispatchCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        byte[] notifyData = characteristic.getValue();
        if (notifyData == null) {
            return;
        }
        if (notifyData.length == 0) {
            return;
        }
        String[] data = new String[notifyData.length];
        for (int i = 0; i < notifyData.length; i++) {
            data[i] = String.format("%02x", notifyData[i]);
        }
        if (mainHandler != null && listener != null) {
            mainHandler.post(() -> dispatchCharacteristicData(data));
        }
    }

    /**
     * Runs on the main thread; listener was non-null when the post was made.
     */
    private void dispatchCharacteristicData(String[] data) {
        listener.characteristicChange(data);
    }

    private void notifyWriteDescriptor(String characterUuid) {
        listener.writeDescriptor(bluetoothGatt, characterUuid);
    }

    /**
     * Ignored unless connected, and a repeated enable does nothing. Enabling asks for HIGH at
     * once; disabling asks for BALANCED after 3 s on the worker thread. One brand named in the
     * check and versions below API 21 are skipped.
     */
    private void updateConnectionPriority(boolean enable) {
        if (!isConnected()) {
            return;
        }
        if (notifyEnabled && enable) {
            return;
        }
        notifyEnabled = enable;
        if (!"Sony".equals(Build.BRAND)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (notifyEnabled) {
                    requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                } else {
                    workHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
                        }
                    }, 3000);
                }
            }
        }
    }

    private void notifyConnectSuccess() {
        listener.onConnectedSuccess();
    }

    /**
     * These two check listener again because release may clear it between the post and this run.
     */
    private void notifyDisconnected() {
        if (listener != null) {
            listener.onDisConnected();
        }
    }

    private void notifyConnectFailed() {
        if (listener != null) {
            listener.onConnectedFail();
        }
    }

    /**
     * Shown on the helper's activity with the warning style, using the context passed in for the
     * text.
     */
    private void showNotSupportedToast(Context activity) {
        if (this.activityRef != null) {
            activityRef.get().getUiDelegate().showToast(activity.getString(R.string.phone_not_support), ToastDialog.Type.WARN);
        }
    }

    /**
     * Every method here is invoked on the main thread through mainHandler.
     */
    public interface BleConnectCallback {

        public void onConnectedSuccess();

        public void characteristicChange(String[] notifyData);

        public void onConnectedFail();

        public void onDisConnected();

        public void writeDescriptor(BluetoothGatt gatt, String character);

        public void onMtuChanged(int mtu);

    }
}
