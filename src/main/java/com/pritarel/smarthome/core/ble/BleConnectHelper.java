/*
 * Manages one Bluetooth LE link, addressed by MAC, for an activity. connect() checks permissions
 * and adapter state, binds a helper service, opens a GATT connection and arms a 12-second
 * watchdog. GATT callbacks arrive on binder threads and are mostly re-posted to one worker
 * HandlerThread. There, state changes trigger service discovery, the choice of a write and a
 * notify characteristic, and enabling of notifications. Failures feed scheduleRetry, which
 * reconnects after one second up to a fixed limit before reporting failure and showing a dialog.
 * Results reach the caller through BleConnectListener on the main thread, and closeConnection and
 * release tear down the GATT client, pending handler tasks and the service binding.
 */
package com.pritarel.smarthome.core.ble;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.utils.ActivityHolder;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.PermissionTipsDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import logging.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙连接辅助类
 */
@SuppressLint("MissingPermission")
public class BleConnectHelper {

    private final String logTag = BleConnectHelper.class.getSimpleName();
    /**
     * 打开蓝牙请求码[供外部使用]
     */
    public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 10086;

    /**
     * 最大重试次数-连接成功后不算入重试次数
     */
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * 绑定服务是否成功
     */
    private boolean serviceBound = false;


    /**
     * Held weakly so the helper does not keep the activity alive; it hosts the dialogs, the
     * enable-Bluetooth request and the service binding.
     */
    private final WeakReference<BaseActivity> activityRef;
    /**
     * 请求权限前的文字说明弹框
     */
    private boolean firstPermissionPrompt = true;
    /**
     * Fetched once from the application context in initBluetooth and cleared by release; connect
     * returns early while it or the adapter is null.
     */
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Current GATT client. Each connectGatt call in connect replaces it, onDescriptorWrite may
     * reassign it, and closeConnection closes and nulls it, which is why every user checks it for
     * null.
     */
    private BluetoothGatt bluetoothGatt;
    private BluetoothDevice bluetoothDevice;
    /**
     * Created on the first connect and reused for every later connection attempt.
     */
    private GattCallback gattCallback;
    /**
     * Set when the bound service's binder arrives; closeConnection calls its onDestroy and drops
     * the reference.
     */
    private BLEConnectService bleService;
    //延迟尝试重新去获取蓝牙服务的Handler
    private Handler workHandler;
    /**
     * Posts to the UI thread: dialogs, toasts and the BleConnectListener callbacks go through it.
     */
    private Handler mainHandler;
    private BleConnectListener connectListener;

    /**
     * 当前连接的蓝牙mac地址
     */
    private String deviceAddress;
    /**
     * Can't-connect dialog, built the first time it is needed and reused, so repeated failures
     * show at most one copy.
     */
    private BaseDialog tipsDialog;

    /**
     * Becomes true once the notification descriptor write succeeds in handleDescriptorWrite, and
     * is cleared on disconnect and before each retry. requestMtu and updateConnectionPriority
     * refuse to act while it is false, and the connect watchdog treats it as progress.
     */
    private volatile boolean notifyEnabled = false;
    /**
     * connect resets this to false. It becomes true after a successful notification setup in
     * handleServicesDiscovered, or when the connecting dialog is dismissed. The retry runnable
     * treats true as a reason to stop retrying and report failure.
     */
    private volatile boolean connected = false;
    /**
     * Attempts made since the last set-up link or GATT_SUCCESS disconnect; compared with
     * MAX_RETRY_COUNT.
     */
    private volatile int retryCount = 0;

    /**
     * Last priority requested through updateConnectionPriority, used to skip a second high
     * request.
     */
    private boolean highPriority = false;
    /**
     * Becomes true only when enableNotification succeeds during service discovery. While true, the
     * delayed discoverServices calls and any further onServicesDiscovered results are ignored.
     */
    private volatile boolean discovering = false;

    /**
     * Characteristic that writeValue sends to. It is chosen in handleServicesDiscovered, or for
     * the ae30 service in onDescriptorWrite, and nulled by closeConnection.
     */
    private BluetoothGattCharacteristic writeCharacteristic = null;
    /**
     * Characteristic from the fff0, fff3 or feb3 service that handleServicesDiscovered tries first
     * for notifications; nulled by closeConnection.
     */
    private BluetoothGattCharacteristic notifyCharacteristic = null;

    /**
     * 服务注册
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        // Casts the binder from BLEConnectService.onBind to reach the service instance; a failed
        // cast is only printed, and bleService stays null.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //绑定服务成功
            try {
                bleService = ((BLEConnectService.ServiceBinder) iBinder).getService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Handlers are created before the adapter lookup; both must exist before connect, which posts
     * to mainHandler and reads bluetoothManager.
     */
    public BleConnectHelper(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        initHandlers(activityRef.get());
        initBluetooth();
    }

    /**
     * 检测是否需要申请权限
     */
    private boolean checkPermissions(Context context) {
        // Returns false whenever a listed permission is missing, after showing one of two dialogs.
        // With an empty list, or with everything granted, the result is whatever checkBleSupport
        // returns.
        String[] permissionList = AppSettingsUtils.getPermissions();
        if (permissionList.length > 0 && !XXPermissions.isGranted(context, permissionList)) {
            //第一次申请：设备可能无法连接，请检查手机相关权限是否打开
            if (firstPermissionPrompt) {
                // The first call with a missing permission only explains that the device may not
                // connect and requests nothing; clearing the flag sends every later call down the
                // request path below.
                firstPermissionPrompt = false;
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activityRef.get());
                builder.setMessage(activityRef.get().getString(R.string.device_not_connect))
                        .setConfirmText(activityRef.get().getString(R.string.dialog_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return false;
            } else {
                // Later calls show a tips dialog. Its confirm button runs the runtime permission
                // request, and its link opens a documentation page in WebviewActivity.
                PermissionTipsDialog.PermissionTipsBuilder tipsBuilder = new PermissionTipsDialog.PermissionTipsBuilder(activityRef.get());
                String title = context.getString(R.string.message_dialog_title);
                String message = context.getString(R.string.ble_scan_need_permission);
                // Page language follows the UI language; onLinkClick repeats the same choice.
                String linkTxt = SmartHomeUtils.isChineseLanguage() ?
                        "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)" :
                        "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)";
                String linkDesc = context.getString(R.string.know_detail_click_link);
                tipsBuilder.setTitle(title)
                        .setMessage(message)
                        .setLinkText(linkTxt)
                        .setLinkDesc(linkDesc)
                        .setIconRes(R.mipmap.ic_ble_scan_api)
                        .setConfirmText(context.getString(R.string.dialog_confirm))
                        .setCancelText(context.getString(R.string.dialog_cancel))
                        .setListener(new PermissionTipsDialog.PermissionTipsListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Requests the same list checked above. On a grant, BLE support
                                // and adapter state are checked again before reconnecting to the
                                // stored address.
                                XXPermissions.with(context)
                                        .permission(permissionList)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                                if (!checkBleSupport(context)) {
                                                    return;
                                                }
                                                //重新连接
                                                connect(deviceAddress);
                                                // Reset once connect returns, so the reconnect that
                                                // follows a grant starts with no attempts counted.
                                                retryCount = 0;
                                            }

                                            @Override
                                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                                // On denial, showPermissionRationale decides between
                                                // asking again and sending the user to the app
                                                // settings screen.
                                                showPermissionRationale(permissions);
                                            }
                                        });
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }

                            @Override
                            public void onLinkClick(Dialog dialog) {
                                // Opens the same language-dependent page in the in-app web view;
                                // SINGLE_TOP reuses that activity if it is already on top.
                                Intent intent = new Intent(context, WebviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", SmartHomeUtils.isChineseLanguage() ?
                                        "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)" :
                                        "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)");
                                intent.putExtras(bundle);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                context.startActivity(intent);
                            }
                        })
                        .show();
            }
            // Both dialog paths return false; any connection happens later, from the permission
            // callback.
            return false;
        }
        return checkBleSupport(context);
    }

    // 添加权限申请回调结果判断
    private void showPermissionRationale(List<String> deniedPermissions) {
        // Uses the foreground activity from ActivityHolder rather than activityRef, and gives up
        // unless that activity is a BaseActivity, which the dialogs below need.
        Activity activity = ActivityHolder.getInstance().getActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        String[] permissions = AppSettingsUtils.getPermissions();
        // Ends true if some still-denied permission can show a rationale. For example, with two
        // denied permissions where the first was denied permanently and the second only once, the
        // loop overwrites false with true and stops.
        boolean isDenied = false;
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                isDenied = activity.shouldShowRequestPermissionRationale(permission);
                if (isDenied) {
                    break;
                }
            }
        }

        // A rationale is still possible, so confirming asks for the permissions again.
        if (isDenied) {
            new ConfirmDialog.Builder((BaseActivity) activity)
                    .setMessage(activity.getString(R.string.scan_ble_need_permission_des))
                    .setConfirmText(activity.getString(R.string.dialog_confirm))
                    .setCancelTextWithColor(activity.getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // The lambda serves as the grant callback; it reconnects to the stored
                            // address and clears the retry count, as in checkPermissions.
                            XXPermissions.with(activity)
                                    .permission(AppSettingsUtils.getPermissions())
                                    .request((permissions, all) -> {
                                        //重新连接
                                        connect(deviceAddress);
                                        retryCount = 0;
                                    });
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
        } else {
            // No rationale is left, because every denied permission is permanently denied or none
            // is denied any more, so the only offer is the app settings screen.
            new ConfirmDialog.Builder((BaseActivity) activity)
                    .setMessage(activity.getString(R.string.scan_ble_need_permission_des))
                    .setConfirmText(activity.getString(R.string.go_to_settings))
                    .setCancelTextWithColor(activity.getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            AppSettingsUtils.openAppSettings((BaseActivity) activity);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
        }
    }

    private boolean checkBleSupport(Context context) {
        // Check for BLE
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // The toast goes through mainHandler; once release has nulled the handler, no toast is
            // shown.
            if (mainHandler != null) {
                mainHandler.post(() -> showNotSupportToast(context));
            }
            return false;
        }

        //Bluetooth is disabled
        if (!isBluetoothEnabled()) {
            // The adapter is off, so the system is asked to enable Bluetooth. The answer comes
            // back to the activity's onActivityResult under REQUEST_CODE_ENABLE_BLUETOOTH, and
            // connect itself does not resume.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activityRef.get().startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BLUETOOTH);
            return false;
        }
        return true;
    }

    private void showNotSupportToast(Context context) {
        if (activityRef == null) {
            return;
        }
        activityRef.get().getUiDelegate().showToastDialog(context.getString(R.string.phone_not_support), ToastDialog.Type.WARN);
    }

    /**
     * Looks up the manager through the application context and caches its adapter;
     * isBluetoothEnabled and connect rely on both.
     */
    private void initBluetooth() {
        //初始化蓝牙适配器
        bluetoothManager = (BluetoothManager) AppContext.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    /**
     * Starts a dedicated looper thread named NewBleConnection. Work posted to workHandler runs
     * there one task at a time: most GATT callback handling, retries, delayed discovery and the
     * watchdog. release quits this thread.
     */
    private void initHandlers(BaseActivity activity) {
        HandlerThread handlerThread = new HandlerThread("NewBleConnection");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 蓝牙服务，主要用于代码实现后台service方式
     */

    public static class BLEConnectService extends Service {
        /**
         * Each bind returns a binder whose getService hands this instance back to the helper's
         * ServiceConnection.
         */
        @Override
        public IBinder onBind(Intent intent) {
            return new ServiceBinder();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public boolean onUnbind(Intent intent) {
            return super.onUnbind(intent);
        }

        // 创建自己的Binder
        class ServiceBinder extends Binder {
            /**
             * 获取service
             */
            private BLEConnectService getService() {
                return BLEConnectService.this;
            }
        }
    }

    /**
     * 蓝牙回调
     */
    private class GattCallback extends BluetoothGattCallback {
        /**
         * 当前连接的状态{断开/连接}改变时会出发
         *
         * @param newState:当前连接的状态
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            LogUtils.debug(logTag, "-------->>>Client status：" + status + "---newState：" + newState);
            // Handling moves to the worker thread, so connection, discovery, read, write and
            // descriptor events are processed in arrival order on one thread. Once release has
            // nulled the handler, the event is dropped.
            if (workHandler != null) {
                workHandler.post(() -> GattCallback.this.onConnectionStateMain(gatt, status, newState));
            }
        }

        private void onConnectionStateMain(BluetoothGatt gatt, int status, int newState) {
            handleConnectionStateChanged(gatt, status, newState);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            if (workHandler != null) {
                workHandler.post(() -> GattCallback.this.onDescriptorReadMain(descriptor, status));
            }
        }

        private void onDescriptorReadMain(BluetoothGattDescriptor descriptor, int status) {
            handleDescriptorRead(descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // This runs on the callback thread before the hand-off. When discovery chose no write
            // characteristic, for example when only the ae30 service was found, it falls back to
            // ae01 of service ae30 and adopts this gatt as the current client.
            if (writeCharacteristic == null) {
                bluetoothGatt = gatt;
                BluetoothGattService gattAe30Service = bluetoothGatt.getService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"));
                if (gattAe30Service != null) {
                    writeCharacteristic = gattAe30Service.getCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"));
                }
            }
            if (workHandler != null) {
                workHandler.post(() -> GattCallback.this.onDescriptorWriteMain(descriptor, status));
            }
        }

        private void onDescriptorWriteMain(BluetoothGattDescriptor descriptor, int status) {
            handleDescriptorWrite(descriptor, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (workHandler != null) {
                workHandler.post(() -> GattCallback.this.onServicesDiscoveredMain(gatt, status));
            }
        }

        private void onServicesDiscoveredMain(BluetoothGatt gatt, int status) {
            handleServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (workHandler != null) {
                workHandler.post(() -> GattCallback.this.onCharacteristicReadMain(characteristic, status));
            }
        }

        private void onCharacteristicReadMain(BluetoothGattCharacteristic characteristic, int status) {
            handleCharacteristicRead(characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (workHandler != null) {
                workHandler.post(() -> GattCallback.this.onCharacteristicWriteMain(characteristic, status));
            }
        }

        private void onCharacteristicWriteMain(BluetoothGattCharacteristic characteristic, int status) {
            handleCharacteristicWrite(characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Handled directly on the callback thread rather than the worker; the bytes are
            // converted here, and only the listener call is posted to the main thread.
            handleCharacteristicChanged(characteristic);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // A successful MTU change is forwarded only while a client, the main handler and a
            // listener all exist; a failed one is only logged.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (bluetoothGatt != null && mainHandler != null && connectListener != null) {
                    mainHandler.post(() -> GattCallback.this.onMtuChangedMain(mtu));
                }
            } else {
                LogUtils.error(logTag, "描述写入失败(onMtuChanged) status：" + status);
            }
        }

        private void onMtuChangedMain(int mtu) {
            connectListener.onMtuChanged(mtu);
        }
    }

    /**
     * Turns each byte into two lowercase hex digits, since %02x formats a byte as unsigned. For
     * example, {0x0A, -1} becomes ["0a", "ff"]. A null or empty value is dropped without notifying
     * anyone.
     */
    private void handleCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        if (value == null || value.length == 0) {
            return;
        }
        String[] strings = new String[value.length];

        for (int i = 0; i < value.length; i++) {
            strings[i] = String.format("%02x", value[i]);
        }

        if (mainHandler != null && connectListener != null) {
            mainHandler.post(() -> dispatchCharacteristic(strings));
        }
    }

    private void dispatchCharacteristic(String[] strings) {
        connectListener.characteristicChange(strings);
    }

    /**
     * The value read is not passed on; failures are only logged.
     */
    private void handleCharacteristicRead(BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            characteristic.getValue();
        } else {
            LogUtils.error(logTag, "特征读取失败(characteristicRead)");
        }
    }

    /**
     * Write completions are not forwarded to the listener; failures are only logged.
     */
    private void handleCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            characteristic.getValue();
        } else {
            LogUtils.error(logTag, "特征写入失败(characteristicWrite)");
        }
    }

    /**
     * Runs on the worker thread. A GATT_SUCCESS connect starts delayed discovery. A GATT_SUCCESS
     * disconnect is treated as final: it clears the retry count, tears down and reports
     * onDisConnected. Any other status, whatever newState is, is treated as a failed link and goes
     * to scheduleRetry.
     */
    private void handleConnectionStateChanged(BluetoothGatt gatt, int status, int newState) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                //去寻找服务
                discoverServicesDelayed();
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                retryCount = 0;
                // Clears the client's cached services through the reflective refresh call while
                // the handle is still open.
                refreshGattCache(gatt);
                // This closes the gatt only when notifications had been set up; closeConnection
                // below also closes the stored client.
                if (gatt != null && notifyEnabled) {
                    gatt.close();
                }
                notifyEnabled = false;
                closeConnection();
                if (mainHandler != null) {
                    // Posted after closeConnection has emptied the main queue, so the disconnect
                    // notification survives.
                    mainHandler.post(() -> notifyDisconnected());
                }
            }
        } else {
            // On a failed status the handle is disconnected and closed; any exception is only
            // logged, so the retry below is still scheduled.
            try {
                refreshGattCache(gatt);
                if (gatt != null) {
                    gatt.disconnect();
                    gatt.close();
                }
                LogUtils.debug(logTag, "ble dis:" + retryCount);
            } catch (Exception e) {
                LogUtils.debug(logTag, "ble dis:e" + e);
            }
            scheduleRetry();
        }
    }

    /**
     * 重试连接蓝牙
     */
    private void scheduleRetry() {
        // State is cleared first. closeConnection also removes every pending task on both handlers
        // (watchdog, discovery calls, earlier retry runnables), so the retry below must be posted
        // after it or it would be wiped.
        notifyEnabled = false;
        closeConnection();
        if (workHandler == null) {
            return;
        }
        workHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Up to MAX_RETRY_COUNT (3) reconnects, each 1000 ms after a failure, so a device
                // that keeps failing gets 4 connect attempts in all; on the fourth failure the
                // count is reset, failure is reported and the can't-connect dialog is shown. A
                // set-up link or a GATT_SUCCESS disconnect resets the count to 0.
                if (retryCount < MAX_RETRY_COUNT) {
                    // Dismissing the connecting dialog also sets connected, so a dialog the user
                    // closed turns the pending retry into a reported failure instead of another
                    // attempt.
                    if (!connected) {
                        retryCount++;
                        // connect arms a new 12-second watchdog, which leads back to scheduleRetry
                        // if this attempt stalls.
                        connect(deviceAddress);
                    } else {
                        connected = false;
                        retryCount = 0;
                        connectFailed();
                    }
                    return;
                }
                retryCount = 0;
                connectFailed();
                // Posted after connectFailed, whose closeConnection clears the main queue, so the
                // dialog post survives; it runs on the main thread because it builds UI.
                mainHandler.post(this::showCantConnectDialogOnMain);
            }
            private void showCantConnectDialogOnMain() {
                showCantConnectDialog();
            }
        }, 1000);
    }

    /**
     * 刷新蓝牙缓存
     */
    private synchronized void refreshGattCache(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        try {
            // Looks up a public method named refresh on BluetoothGatt by reflection and invokes
            // it; if the lookup or the call throws, the exception is logged and the method returns
            // normally.
            final Method refresh = BluetoothGatt.class.getMethod("refresh");
            if (refresh != null && gatt != null) {
                refresh.invoke(gatt);
            }
        } catch (Exception e) {
            LogUtils.error("exception occur while refreshing device: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Schedules up to three discoverServices calls on the worker, at 500 ms, 3000 ms and 6000 ms
     * from now. The last two run only while discovering is still false, so they stop once
     * notifications are set up. If the 6000 ms call returns false, the attempt is reported as
     * failed. closeConnection cancels any calls still pending.
     */
    private void discoverServicesDelayed() {
        // Reset so that a new link rediscovers services even if an earlier link had set the flag.
        discovering = false;
        if (workHandler != null) {
            workHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!discovering && bluetoothGatt != null) {
                        LogUtils.debug(logTag, "discoverServices---1-->>" + bluetoothGatt.discoverServices());
                    }
                    workHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!discovering && bluetoothGatt != null) {
                                boolean flag = bluetoothGatt.discoverServices();
                                LogUtils.debug(logTag, "discoverServices---2-->>" + flag);
                                // 二次发现服务失败
                                if (!flag) {
                                    connectFailed();
                                }
                            }
                        }
                    }, 3000);
                }
            }, 3000);
        }
        if (bluetoothGatt != null && workHandler != null) {
            workHandler.postDelayed(this::discoverServicesNow, 500);
        }
    }

    private void discoverServicesNow() {
        // Logs the boolean that discoverServices returns; the services themselves arrive in
        // onServicesDiscovered.
        LogUtils.debug(logTag, "discoverServices---0-->>" + bluetoothGatt.discoverServices());
    }

    /**
     * Picks characteristics from whichever known services the device exposes and enables
     * notifications on one of them. Success marks the link connected, clears the retry count and
     * reports onConnectedSuccess. If none of the four services is present, nothing changes, and
     * the pending discovery calls and the connect watchdog take over.
     */
    private void handleServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            //查找到服务之后，开始匹配读写通知
            if (gatt != null && !discovering) {
                BluetoothGattService gattAe30Service = gatt.getService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"));
                BluetoothGattService gattFff0Service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                BluetoothGattService gattFff3Service = gatt.getService(UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb"));
                BluetoothGattService gattFeb3Service = gatt.getService(UUID.fromString("0000feb3-0000-1000-8000-00805f9b34fb"));
                if (gattFff0Service != null || gattAe30Service != null || gattFff3Service != null || gattFeb3Service != null) {
                    // Precedence for the write and notify characteristics: fff0 wins. Otherwise
                    // fff3 is taken, and feb3 overrides it when both exist. Each uses fff1 for
                    // writing and fff4 for notifications.
                    if (gattFff0Service != null) {
                        writeCharacteristic = gattFff0Service.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                        notifyCharacteristic = gattFff0Service.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"));
                    } else {
                        if (gattFff3Service != null) {
                            writeCharacteristic = gattFff3Service.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                            notifyCharacteristic = gattFff3Service.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"));
                        }
                        if (gattFeb3Service != null) {
                            writeCharacteristic = gattFeb3Service.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                            notifyCharacteristic = gattFeb3Service.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"));
                        }
                    }
                    // No write characteristic is chosen here for ae30; its ae02 characteristic
                    // serves as a notify fallback, and onDescriptorWrite fills in its write side.
                    BluetoothGattCharacteristic gattAe02Char = null;
                    if (gattAe30Service != null) {
                        gattAe02Char = gattAe30Service.getCharacteristic(UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb"));
                    }
                    BluetoothGattCharacteristic gattFff3NotifyChar = null;
                    if (gattFff3Service != null) {
                        gattFff3NotifyChar = gattFff3Service.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"));
                    } else if (gattFeb3Service != null) {
                        gattFff3NotifyChar = gattFeb3Service.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"));
                    }
                    // At most one characteristic gets notifications, tried in this order:
                    // notifyCharacteristic, then ae02, then fff4 from fff3 or feb3. Each goes
                    // through the client configuration descriptor 2902.
                    if (notifyCharacteristic != null) {
                        int mode = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
                        if ((notifyCharacteristic.getProperties() | mode) > 0) {
                            discovering = enableNotification(notifyCharacteristic, "00002902-0000-1000-8000-00805f9b34fb");
                        }
                    } else if (gattAe02Char != null) {
                        int mode = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
                        if ((gattAe02Char.getProperties() | mode) > 0) {
                            discovering = enableNotification(gattAe02Char, "00002902-0000-1000-8000-00805f9b34fb");
                        }
                    } else if (gattFff3NotifyChar != null) {
                        int mode = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
                        if ((gattFff3NotifyChar.getProperties() | mode) > 0) {
                            discovering = enableNotification(gattFff3NotifyChar, "00002902-0000-1000-8000-00805f9b34fb");
                        }
                    }
                    // Here discovering means setCharacteristicNotification accepted the request;
                    // the descriptor write that confirms it arrives later, in
                    // handleDescriptorWrite.
                    if (discovering) {
                        connected = true;
                        retryCount = 0;
                        if (mainHandler != null && connectListener != null) {
                            mainHandler.post(() -> notifyConnectedSuccess());
                        }
                    }
                    LogUtils.debug(logTag, "发现服务(servicesDiscovered):" + discovering);
                }
            }
        } else {
            // A failed discovery leaves the delayed discoverServices calls to try again.
            discovering = false;
            LogUtils.error(logTag, "发现服务失败(servicesDiscovered)");
        }
    }

    /**
     * Writes the notification-enable value into the named descriptor, then turns on local
     * notification delivery. The return value comes from setCharacteristicNotification, not from
     * the descriptor write, whose outcome arrives through onDescriptorWrite. A missing descriptor
     * or any other exception is logged and yields false.
     */
    private boolean enableNotification(BluetoothGattCharacteristic characteristic, String uuid) {
        try {
            if (bluetoothAdapter != null && bluetoothGatt != null) {
                BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID.fromString(uuid));
                clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                bluetoothGatt.writeDescriptor(clientConfig);
                return bluetoothGatt.setCharacteristicNotification(characteristic, true);
            } else {
                LogUtils.error(logTag, "设置特征通知错误：BluetoothAdapter没有初始化");
            }
        } catch (Exception ex) {
            LogUtils.error(logTag, "设置特征通知错误：" + ex);
        }
        return false;
    }

    /**
     * Descriptor reads are not forwarded; failures are only logged.
     */
    private void handleDescriptorRead(BluetoothGattDescriptor descriptor, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            descriptor.getValue();
        } else {
            LogUtils.error(logTag, "描述读取失败(descriptorRead) status：" + status);
        }
    }

    /**
     * A successful descriptor write is what sets notifyEnabled, which unlocks requestMtu and
     * priority changes. It also hands the characteristic's UUID string to the listener on the main
     * thread. A failed write is only logged.
     */
    private void handleDescriptorWrite(BluetoothGattDescriptor descriptor, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (bluetoothGatt != null) {
                this.notifyEnabled = true;
                String uuid = descriptor.getCharacteristic().getUuid().toString();
                if (mainHandler != null && connectListener != null) {
                    mainHandler.post(() -> writeDescriptorOnMain(uuid));
                }
            }
        } else {
            LogUtils.error(logTag, "描述写入失败(descriptorWrite) status：" + status);
        }
    }

    //步骤：
    //1、连接蓝牙且未连接成功的状态下设置蓝牙为高速状态
    //2、断开连接后或连接成功之后降低蓝牙通讯速度
    private void updateConnectionPriority(boolean highPriority) {
        //此时蓝牙数据通讯状态未开启
        if (!isNotifyEnabled()) {
            return;
        }
        // Only a high request made while already high is skipped; a low request always proceeds.
        // The stored flag is updated before the brand check, so it tracks the request even when
        // the system call is skipped.
        if (!this.highPriority || !highPriority) {
            this.highPriority = highPriority;
            // Devices reporting this brand get no priority request at all.
            if ("Sony".equals(Build.BRAND)) return;
            if (highPriority) {
                setConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            } else {
                // Lowering to balanced is delayed by 3000 ms on the worker; closeConnection
                // cancels it if the link is torn down first.
                workHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
                    }
                }, 3000);
            }
        }
    }

    /**
     * Android 5.0
     */
    @RequiresApi(21)
    private boolean setConnectionPriority(int priority) {
        // Needs a live client. The log records whether the high priority was requested, and the
        // method returns requestConnectionPriority's result.
        if (bluetoothGatt != null) {
            final boolean result = bluetoothGatt.requestConnectionPriority(priority);
            LogUtils.debug(" requestConnectionPriority : " + (BluetoothGatt.CONNECTION_PRIORITY_HIGH == priority));
            return result;
        }
        return false;
    }

    /**
     * 连接蓝牙设备
     */
    public void connect(String address) {
        // Strings that fail the platform's MAC check (six colon-separated upper-case hex pairs)
        // are ignored without any callback.
        if(!BluetoothAdapter.checkBluetoothAddress(address)){
            return;
        }
        // Stored before the permission check, so the permission and retry callbacks can reconnect
        // to the same device.
        this.deviceAddress = address;
        if (checkPermissions(activityRef.get())) {
            if (bluetoothManager == null || bluetoothAdapter == null) {
                return;
            }
            // Bound once; serviceBound stays true until release unbinds.
            if (!serviceBound) {
                //启动服务-将服务和Activity绑定[此时服务started]
                Intent intent = new Intent(activityRef.get(), BLEConnectService.class);
                serviceBound = activityRef.get().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
            //连接蓝牙服务
            if (gattCallback == null) {
                gattCallback = new GattCallback();
            }
            bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
            List<BluetoothDevice> sppConDeviceList = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            List<BluetoothDevice> gattConDeviceList = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT_SERVER);
            // connectGatt is called only when the platform reports the device as
            // GATT-disconnected. In any other state the previous bluetoothGatt is kept, and the
            // watchdog below still runs.
            int state = bluetoothManager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT);
            LogUtils.debug(logTag, sppConDeviceList.size() + "--" + gattConDeviceList.size() + "--->" + state + "---connect：" + address);
            //这里暂时不考虑正在重连等其他状态
            if (state == BluetoothGatt.STATE_DISCONNECTED) {
                //连接设备，且设置回调监听
                bluetoothGatt = bluetoothDevice.connectGatt(AppContext.getInstance(), false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            }
            // Cleared for the new attempt; the connecting dialog's dismiss listener sets it back
            // to true, and the watchdog and retry runnable read it.
            connected = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ActivityHolder.getInstance().getActivity() instanceof BaseActivity) {
                        ((BaseActivity) ActivityHolder.getInstance().getActivity()).getUiDelegate().showDialog(AppContext.getInstance().getString(R.string.connecting_ble_device), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                connected = true;
                            }
                        });
                    }
                }
            });
            // Watchdog: 12000 ms later, if neither discovery, notification setup nor a dismissed
            // dialog has marked progress, the attempt is handed to scheduleRetry. closeConnection
            // removes the watchdog once any retry or failure path runs.
            if (workHandler != null && !connected && !discovering && !notifyEnabled) {
                workHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (connected || discovering || notifyEnabled) {
                            return;
                        }
                        scheduleRetry();
                    }
                }, 12000);
            }
        }
    }

    /**
     * Dismisses the current activity's dialog; if that is the connecting dialog, its dismiss
     * listener also sets connected to true. The link is then torn down, and onConnectedFail is
     * posted after closeConnection has cleared the main queue, so it is not lost.
     */
    private void connectFailed() {
        SmartHomeUtils.dismissCurrentActivityDialog();
        closeConnection();
        // 提交回调
        mainHandler.post(() -> notifyConnectedFail());
    }

    private void notifyConnectedFail() {
        if (connectListener != null) {
            connectListener.onConnectedFail();
        }
    }

    private void notifyDisconnected() {
        if (connectListener != null) {
            connectListener.onDisConnected();
        }
    }

    /**
     * Runs on the main thread, posted only when a listener was present.
     */
    private void notifyConnectedSuccess() {
        connectListener.onConnectedSuccess();
    }

    /**
     * Passes the current client and the notifying characteristic's UUID to the listener on the
     * main thread.
     */
    private void writeDescriptorOnMain(String uuid) {
        connectListener.writeDescriptor(bluetoothGatt, uuid);
    }

    /**
     * 多次重连失败后的提示弹框
     */
    private void showCantConnectDialog() {
        // Needs the activity still alive. The dialog is built once, with an empty cancel label and
        // empty listener bodies.
        if (activityRef.get() == null) {
            return;
        }
        if (tipsDialog == null) {
            tipsDialog = new ConfirmDialog.Builder(activityRef.get())
                    .setTitle(AppContext.getInstance().getString(R.string.permission_disagree_title))
                    .setMessage(AppContext.getInstance().getString(R.string.ble_cant_connect_tips))
                    .setConfirmText(AppContext.getInstance().getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .create();
        }
        if (!tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    /**
     * Synchronized teardown used by the disconnect, retry, failure and release paths. It calls the
     * service's onDestroy and drops the reference, closes and forgets the GATT client, and forgets
     * both characteristics. It also removes every pending task and message from both handlers,
     * queued listener callbacks included. It does not touch notifyEnabled, connected or
     * retryCount; callers set those themselves.
     */
    public synchronized void closeConnection() {
        LogUtils.info(logTag, "关闭连接(closeConnection)");
        if (bleService != null) {
            bleService.onDestroy();
        }
        bleService = null;
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt.disconnect();
            bluetoothGatt = null;
        }
        writeCharacteristic = null;
        notifyCharacteristic = null;
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 主动断开蓝牙[触发回调]
     */
    public void disconnect() {
        // Asks the stack to drop the link. The result arrives in onConnectionStateChange, where a
        // GATT_SUCCESS disconnect resets state and reports onDisConnected.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    /**
     * 关闭蓝牙提示弹框
     */
    public void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    /**
     * 判断蓝牙是否可用
     */
    public boolean isBluetoothEnabled() {
        // False when the adapter is missing or has been released.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * 释放所有蓝牙任务
     */
    public void release() {
        // Full teardown at the end of the helper's life. It refreshes the cache, closes the link,
        // unbinds the service, quits the worker looper, and nulls the handlers, listener, callback
        // and Bluetooth objects. With the handlers null, most later callbacks are dropped by their
        // null checks.
        try {
            refreshGattCache(bluetoothGatt);
            closeConnection();
            if (serviceBound) {
                activityRef.get().unbindService(serviceConnection);
            }
            //重新初始化
            serviceBound = false;
            connected = true;
            if (workHandler != null) {
                workHandler.removeCallbacksAndMessages(null);
                // Quitting the looper ends the NewBleConnection thread.
                workHandler.getLooper().quit();
                workHandler = null;
            }

            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler = null;
            }
            bluetoothAdapter = null;
            connectListener = null;
            serviceConnection = null;
            bluetoothManager = null;
            bluetoothDevice = null;
            gattCallback = null;
            System.gc();
        } catch (Exception e) {
            LogUtils.error("onDestroy-->" + e);
        }
    }

    /**
     * Sets the payload on the given characteristic and queues the write through
     * writeCharacteristic; returns false when the characteristic is null or no client is open.
     */
    public boolean writeCharacteristicValue(BluetoothGattCharacteristic characteristic, byte[] data) {
        BluetoothGattCharacteristic gattCharacteristic = characteristic;
        if (gattCharacteristic != null) {
            final int properties = gattCharacteristic.getProperties();
            gattCharacteristic.setValue(data);
            if ((properties | 1) > 0) {
                return writeCharacteristic(gattCharacteristic);
            }
        }
        return false;
    }

    /**
     * Like writeCharacteristicValue, but targets the characteristic chosen during discovery or in
     * onDescriptorWrite. Returns false before one has been chosen, or after closeConnection has
     * cleared it.
     */
    public boolean writeValue(byte[] data) {
        if (writeCharacteristic != null) {
            final int properties = writeCharacteristic.getProperties();
            writeCharacteristic.setValue(data);
            if ((properties | 1) > 0) {
                return writeCharacteristic(writeCharacteristic);
            }
        }
        return false;
    }

    /**
     * 设置是否需要监听蓝牙硬件连接状态
     */
    public void setConnectListener(BleConnectListener listener) {
        // Can be replaced or cleared at any time; release also nulls it, and most deliveries check
        // it before posting.
        this.connectListener = listener;
    }

    /**
     * Caller-driven version of enableNotification: the same descriptor write followed by local
     * enabling, but the result is discarded and discovering is not touched. A later successful
     * descriptor write still sets notifyEnabled through handleDescriptorWrite.
     */
    public void enableNotificationPublic(BluetoothGattCharacteristic characteristic, String specialUuid) {
        try {
            if (bluetoothAdapter != null && bluetoothGatt != null && characteristic != null) {
                BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID.fromString(specialUuid));
                clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                bluetoothGatt.writeDescriptor(clientConfig);
                bluetoothGatt.setCharacteristicNotification(characteristic, true);
            } else {
                LogUtils.error(logTag, "设置特征通知错误：BluetoothAdapter没有初始化");
            }
        } catch (Exception ex) {
            LogUtils.error(logTag, "设置特征通知错误：" + ex);
        }
    }


    /**
     * Allowed only after notifications are enabled and for sizes above 20. Returns whether the
     * request was accepted; the granted size arrives through onMtuChanged and reaches the listener
     * on the main thread.
     */
    public boolean requestMtu(int mtu) {
        if (notifyEnabled && mtu > 20 && bluetoothGatt != null) {
            return bluetoothGatt.requestMtu(mtu);
        }
        return false;
    }

    /**
     * Queues the write on the open client; completion comes back through onCharacteristicWrite,
     * which only logs failures.
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter != null && bluetoothGatt != null) {
            return bluetoothGatt.writeCharacteristic(characteristic);
        } else {
            LogUtils.error(logTag, "BluetoothAdapter 没有初始化！");
        }
        return false;
    }

    /**
     * Whether reconnect attempts are left after a dropped link (fewer than MAX_RETRY_COUNT made).
     */
    public boolean isAutoReconnect() {
        return retryCount < MAX_RETRY_COUNT;
    }

    /**
     * 蓝牙监听回调，以便回调处理结果
     */
    public interface BleConnectListener {
        void onConnectedSuccess();

        void onDisConnected();

        /**
         * Receives the notified value as two-digit lowercase hex strings, one per byte.
         */
        void characteristicChange(String[] strings);

        /**
         * 通知写描述值
         */
        void writeDescriptor(BluetoothGatt gatt, String uuid);

        /**
         * 连接失败
         */
        void onConnectedFail();

        /**
         * Receives the MTU value from a successful onMtuChanged.
         */
        void onMtuChanged(int rate);
    }
}
