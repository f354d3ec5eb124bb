/*
 * Scans for nearby Bluetooth LE devices that match a device-type prefix or a Bluetooth name from
 * the launch extras, hides devices whose MAC the server already lists as registered, and lets the
 * user pick one to continue in ScanBleDeviceSettingsActivity. Start-up reads the extras, builds a
 * BleScanner and queries the registered devices. Only a successful reply leads to
 * checkPermissions, which runs the permission dialogs, then the location-service check in
 * permissionAgree, then startScanDevice. The scanner reports through onScanResult and
 * onScanFinish, which fill two parallel lists and drive the spinner, the status text and the
 * empty-result dialog. Re-scans come from pull-to-refresh or from a String[] EventBus event this
 * activity posts to itself after the Bluetooth or location settings screens return. The scanner is
 * released and nulled on back press, item click and destroy, and both re-scan paths build a new
 * one when they find null.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MyMessageBean;
import com.pritarel.smarthome.core.ble.BleScanner;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.databinding.ActivityScanBleDeviceBinding;
import com.pritarel.smarthome.core.ui.home.adapter.ScanBleDeviceAdapter;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.PermissionTipsDialog;
import logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Implements BleScanner.ScanListener, so the scanner built here delivers each match to
 * onScanResult and the end of a scan to onScanFinish.
 */
@SuppressLint("NonConstantResourceId")
public class ScanBleDeviceActivity extends BaseActivity<ActivityScanBleDeviceBinding> implements BleScanner.ScanListener {

    private static final String TAG = ScanBleDeviceActivity.class.getSimpleName();
    /**
     * What value onScanResult sends to the message handler, so the adapter is refreshed from
     * handleMessage and not directly from inside the scan callback.
     */
    private static final int REFRESH_BLE_DEVICE_LIST = 1000;
    /**
     * MACs of devices the server already lists for this user, filled by queryMyMessage and checked
     * in onScanResult so those devices never appear in the list.
     */
    private final List<String> mAddedDeviceMacList = new ArrayList<>();
    /**
     * Kept index-aligned with mBtAddressList: every accepted device adds one entry to each list.
     * onScanFinish treats either list being empty as "no devices found".
     */
    private final List<String> mBtNameList = new ArrayList<>();
    /**
     * The list given to the adapter in initView, so a click position indexes straight into it to
     * pick the MAC that is passed on.
     */
    private final List<String> mBtAddressList = new ArrayList<>();
    /**
     * Action key sent as element 0 of a String[] on EventBus; onEventMainThread matches it to
     * start a delayed permission check and scan.
     */
    private static final String RE_SCAN_DEVICE = "ScanBleDeviceActivity.RE_SCAN_DEVICE";
    private ScanBleDeviceAdapter mScanBleDeviceAdapter;
    private BleScanner mBleScanHelper;
    private ObjectAnimator mRotateAnimator;
    /**
     * Filter values from the "deviceType" and "bluetoothName" extras. A scanned name matches if
     * its part before the first '#' equals the first, or if it contains the second.
     */
    private String mDeviceTypeName;
    private String mBluetoothName;
    /**
     * Built lazily on the first empty scan and then reused. showReqPermissionDialog dismisses it
     * so two dialogs never stack.
     */
    private BaseDialog mNoDeviceTipDialog;
    /**
     * Becomes true only when the first result arrives, not when doScan is called. It is reset by
     * onScanFinish and by an item click, and pull-to-refresh starts a scan only while it is false.
     */
    private boolean isScanning = false;

    @Override
    public ActivityScanBleDeviceBinding createViewBinding() {
        return ActivityScanBleDeviceBinding.inflate(getLayoutInflater());
    }

    /**
     * Stops the spinner and drops the reference, so setRotateAnimator always starts from a fresh
     * animator. Calling it with no animator does nothing.
     */
    private void cancelRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * 查询用户注册的所有设备
     */
    private void queryMyMessage() {
        // Results switch to the main thread and are disposed at DESTROY. A non-zero retCode does
        // nothing, so no scan starts until the user pulls to refresh. Waiting for this reply means
        // the registered-MAC filter is filled before the first scan.
        RetrofitClient.getApiService().queryMyMessages(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MyMessageBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MyMessageBean> response) {
                        if (response.getRetCode() == 0) {
                            MyMessageBean messageBean = response.getResult();
                            //保存已添加设备的蓝牙mac
                            if (!isEmpty(messageBean.getEquipmentList())) {
                                for (MyMessageBean.EquipmentListBean listBean : messageBean.getEquipmentList()) {
                                    mAddedDeviceMacList.add(listBean.getMac());
                                }
                            }
                            LogUtils.info(TAG, "AddedDeviceMacList:" + GsonUtils.getInstance().getGson().toJson(mAddedDeviceMacList));
                            // The scanner may have been released by back press or an item click
                            // while the request was in flight. In that case no permission prompt
                            // or scan follows.
                            if (mBleScanHelper != null) {
                                checkPermissions();
                            }
                        }
                    }
                });
    }

    /**
     * 检查蓝牙扫描所需的权限
     */
    public void checkPermissions() {
        // An empty array from AppSettingsUtils means nothing needs granting and flow goes straight
        // to permissionAgree. If any listed permission is missing, the explanation dialog is shown
        // and its callbacks carry the flow on from there.
        String[] permissions = AppSettingsUtils.getPermissions();
        if (permissions.length > 0) {
            if (!XXPermissions.isGranted(this, permissions)) {
                showReqPermissionDialog();
                return;
            }
        }
        permissionAgree();
    }

    /**
     * Clears both lists and notifies the adapter before scanning, so each scan starts with an
     * empty list. 15000 ms is passed as the scan duration, and the results come back through
     * onScanResult and onScanFinish.
     */
    private void startScanDevice() {
        if (mBleScanHelper != null) {
            setRotateAnimator(binding.ivScanBleDevice);
            mBtNameList.clear();
            mBtAddressList.clear();
            mScanBleDeviceAdapter.notifyDataSetChanged();
            binding.tvScanBleDevice.setText(getString(R.string.scaning_ble_device));
            mBleScanHelper.doScan(15000L, false);
        }
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_scan_ble_device;
    }

    /**
     * Receives the REFRESH_BLE_DEVICE_LIST messages posted by onScanResult. The null check covers
     * a message that arrives before initView has created the adapter.
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg.what == REFRESH_BLE_DEVICE_LIST && mScanBleDeviceAdapter != null) {
            mScanBleDeviceAdapter.notifyDataSetChanged();
        }
    }

    private void permissionAgree() {
        // Runs only when AppSettingsUtils reports that scanning needs the location service and
        // that service is off. Cancel does nothing, so no scan runs.
        if (AppSettingsUtils.needsLocationService(activity) && !SmartHomeUtils.isLocationEnabled(this)) {
            new ConfirmDialog.Builder(this)
                    .setMessage(getString(R.string.scan_ble_device_need_gps))
                    .setConfirmText(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 10087 is matched in onActivityResult, which checks
                            // location again and posts the re-scan event.
                            startActivityForResult(settings, 10087);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
            return;
        }
        startScanDevice();
    }

    /**
     * Picks a dialog after a denial. If no permissions are configured, it simply continues.
     * Otherwise neverAsk ends true if any still-denied permission returns true from
     * shouldShowRequestPermissionRationale, since the loop stops at the first such one. Example:
     * with two permissions, the first granted and the second denied with rationale true, neverAsk
     * is true and the dialog asks again. If every denied one returns false, the dialog sends the
     * user to app settings.
     */
    private void permissionDenied(List<String> permissions) {
        String[] sys = AppSettingsUtils.getPermissions();
        if (sys.length == 0) {
            permissionAgree();
            return;
        }
        boolean neverAsk = false;
        for (String permission : sys) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                neverAsk = shouldShowRequestPermissionRationale(permission);
                if(neverAsk)
                    break;
            }
        }
        String tips = getString(R.string.scan_ble_need_location_des);
        // On API 31 (S) and above, the location text is replaced by the general permission text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            tips = getString(R.string.scan_ble_need_permission_des);
        }
        if (neverAsk) {
            new ConfirmDialog.Builder(this)
                    .setMessage(tips)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Asks again for the same permission set, and the callback goes on to
                            // permissionAgree.
                            XXPermissions.with(ScanBleDeviceActivity.this)
                                    .permission(AppSettingsUtils.getPermissions())
                                    .request((permissions1, allGranted) -> permissionAgree());
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        } else {
            new ConfirmDialog.Builder(this)
                    .setMessage(tips)
                    .setConfirmText(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Leaves the app for its settings page. Nothing here re-checks on
                            // return, so the user must pull to refresh afterwards.
                            AppSettingsUtils.openAppSettings(ScanBleDeviceActivity.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Expects launch extras to exist and to carry the two filter keys. The scanner is built here,
     * but scanning waits for the reply to queryMyMessage.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bunde = getIntent().getExtras();
        mDeviceTypeName = bunde.getString("deviceType");
        mBluetoothName = bunde.getString("bluetoothName");
        mBleScanHelper = new BleScanner(this);
        mBleScanHelper.setListener(this);
        queryMyMessage();
    }

    @Override
    public void initView() {
        binding.rvScanBleDevice.setLayoutManager(new LinearLayoutManager(this));
        mScanBleDeviceAdapter = new ScanBleDeviceAdapter();
        // The adapter shows MAC addresses, and every change to mBtAddressList is followed by
        // notifyDataSetChanged to redraw it.
        mScanBleDeviceAdapter.setData(mBtAddressList);
        binding.rvScanBleDevice.setAdapter(mScanBleDeviceAdapter);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two returns. From the enable-Bluetooth request, OK triggers a re-scan and cancel
        // shows the "nothing found" text. From the location settings screen (10087), the result
        // code is ignored and the real location state decides.
        switch (requestCode) {
            case BleScanner.REQUEST_CODE_ENABLE_BT:
                //重新扫描
                if (resultCode == Activity.RESULT_OK) {
                    // Goes through EventBus so onEventMainThread can rebuild a missing scanner and
                    // wait 1000 ms before checking permissions.
                    EventBus.getDefault().post(new String[]{RE_SCAN_DEVICE});
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    cancelRotateAnimator();
                    binding.tvScanBleDevice.setText(getString(R.string.scaning_ble_device_finish_null));
                }
                break;
            case 10087:
                if(SmartHomeUtils.isLocationEnabled(this))
                    EventBus.getDefault().post(new String[]{RE_SCAN_DEVICE});
                else {
                    cancelRotateAnimator();
                    binding.tvScanBleDevice.setText(getString(R.string.scaning_ble_device_finish_null));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Releasing and nulling the scanner here also stops a pending queryMyMessage reply from
        // starting a scan.
        super.onBackPressed();

        if (mBleScanHelper != null) {
            //停止搜索
            mBleScanHelper.release();
            mBleScanHelper = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRotateAnimator();
        // Pairs with the register call in setListener.
        EventBus.getDefault().unregister(this);
        if (mBleScanHelper != null) {
            //停止搜索
            mBleScanHelper.release();
            mBleScanHelper = null;
        }
    }


    /**
     * Receives every String[] posted on the default EventBus, including this activity's own
     * RE_SCAN_DEVICE posts. Senders must put at least one non-null element in the array, or
     * event[0] or the switch throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        String action = event[0];
        switch (action) {
            case RE_SCAN_DEVICE:
                if(mBleScanHelper == null){
                    mBleScanHelper = new BleScanner(this);
                    mBleScanHelper.setListener(this);
                }
                //注册后主线程延时判断权限问题
                getMessageHandler().postDelayed(()-> ScanBleDeviceActivity.this.checkPermissions(), 1000L);
                break;
            // Sent by the settings screen when it finishes, so this screen closes along with it.
            case "ScanBleDeviceSettingsActivity.SCAN_BLE_DEVICE_SETTINGS_FINISH":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScanFinish() {
        isScanning = false;
        cancelRotateAnimator();
        if (!isFinishing()) {
            if(isEmpty(mBtNameList) || isEmpty(mBtAddressList)){
                showNoDevicesTipDialog();
                binding.tvScanBleDevice.setText(getString(R.string.scaning_ble_device_finish_null));
            }else binding.tvScanBleDevice.setText(getString(R.string.scaning_ble_device_finish));
        }
    }

    /**
     * Devices without a name are ignored. Example: with deviceType "ABC", the name "ABC#1234"
     * splits to "ABC" and matches. A name with no '#' is compared whole. If the bluetoothName
     * extra is null and the prefix test fails, contains throws and the catch drops that device.
     */
    @Override
    public void onScanResult(BluetoothDevice device, int rssi) {
        isScanning = true;
        try {
            String btName = device.getName();
            String btAddress = device.getAddress();
            if (!TextUtils.isEmpty(btName)) {
                if (btName.split("#")[0].equals(mDeviceTypeName) || btName.contains(mBluetoothName)) {
                    //过滤已添加的设备
                    if (mAddedDeviceMacList.contains(btAddress)) {
                        return;
                    }
                    //去重
                    if (mBtAddressList.contains(btAddress)) {
                        return;
                    }
                    // The name and the address are added together to keep the two lists aligned,
                    // then one refresh message updates the view.
                    mBtNameList.add(btName);
                    mBtAddressList.add(btAddress);
                    getMessageHandler().sendEmptyMessage(REFRESH_BLE_DEVICE_LIST);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Opens a help page in WebviewActivity, choosing the Chinese or English page by the
        // current language.
        rxClickById(R.id.tv_scan_ble_device_fail).subscribe(singleTrackEvent -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.scan_ble_device_fail));
            bundle.putString("url", SmartHomeUtils.isChineseLanguage() ?
                    "https://files.example/help/cannotfindbluetoothdevice_cn.html"
                    : "https://files.example/help/cannotfindbluetoothdevice_en.html");
            startActivity(WebviewActivity.class, bundle);
        });
        // Relies on initView having created the adapter before this runs. A click stops the scan
        // and spinner and releases the scanner before opening the settings screen.
        mScanBleDeviceAdapter.setOnItemClickListener((view, position) -> {
            cancelRotateAnimator();
            if (isEmpty(mBtAddressList))
                return;

            //停止搜索
            if (mBleScanHelper != null) {
                mBleScanHelper.release();
                mBleScanHelper = null;
            }
            isScanning = false;

            // Reuses the launch extras, so deviceType and bluetoothName travel on, and adds status
            // and the chosen MAC taken from the clicked position.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("status", "3");
            bundle.putString("deviceMac", mBtAddressList.get(position));
            startActivity(ScanBleDeviceSettingsActivity.class, bundle);
        });
        binding.srlRecordInfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh rebuilds the scanner if it was dropped, and starts a new scan only
                // when no scan is running. The indicator is closed after 1000 ms either way.
                if (mBleScanHelper == null) {
                    mBleScanHelper = new BleScanner(ScanBleDeviceActivity.this);
                    mBleScanHelper.setListener(ScanBleDeviceActivity.this);
                }
                if (mBleScanHelper != null && !isScanning)
                    checkPermissions();
                refreshLayout.finishRefresh(1000);
            }
        });
    }


    /**
     * 设置加载动画
     */
    private void setRotateAnimator(View view) {
        // Replaces any running spinner, then turns the view from 0 to 360 degrees every 2000 ms at
        // constant speed, repeating until cancelRotateAnimator is called.
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.start();
    }

    private void showReqPermissionDialog(){
        // Closes the no-device tip first so it is not left under the permission dialog.
        if (mNoDeviceTipDialog != null && mNoDeviceTipDialog.isShowing()) {
            mNoDeviceTipDialog.dismiss();
        }
        new PermissionTipsDialog.PermissionTipsBuilder(this)
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.ble_scan_need_permission))
                .setLinkText(SmartHomeUtils.isChineseLanguage() ?
                        "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)"
                        : "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)")
                .setLinkDesc(getString(R.string.know_detail_click_link))
                .setIconRes(R.mipmap.ic_ble_scan_api)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new PermissionTipsDialog.PermissionTipsListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // A grant continues to the location check in permissionAgree, and a denial
                        // goes to permissionDenied to choose between asking again and opening
                        // settings.
                        XXPermissions.with(ScanBleDeviceActivity.this)
                                    .permission(AppSettingsUtils.getPermissions())
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                            permissionAgree();
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean neverAskAgain) {
                                            permissionDenied(permissions);
                                        }
                                    });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // Below API 31, cancelling still starts a scan without the
                        // location-service check. On S and above, cancelling ends the flow.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            return;
                        }
                        startScanDevice();
                    }

                    @Override
                    public void onLinkClick(Dialog dialog) {
                        Intent intent = new Intent(ScanBleDeviceActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", SmartHomeUtils.isChineseLanguage() ?
                                "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)"
                                : "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)");
                        intent.putExtras(bundle);
                        // SINGLE_TOP keeps repeated link taps from stacking copies of the web view
                        // when it is already on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * The dialog is built once, with an empty cancel text and callbacks that do nothing, so it
     * only informs the user. The isShowing check stops repeated empty scans from opening it twice.
     */
    private void showNoDevicesTipDialog() {
        if (mNoDeviceTipDialog == null) {
            mNoDeviceTipDialog = new ConfirmDialog.Builder(this)
                    .setTitle(AppContext.getInstance().getString(R.string.permission_disagree_title))
                    .setMessage(AppContext.getInstance().getString(R.string.ble_cant_scan_tips))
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
        if (!mNoDeviceTipDialog.isShowing()) {
            mNoDeviceTipDialog.show();
        }
    }

}
