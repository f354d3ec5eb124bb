/*
 * Scans for nearby Bluetooth LE devices of one type, given in the "deviceType" extra, and lists
 * those the user has not registered yet, so one can be picked for setup. initData fetches the
 * user's registered devices and keeps their MACs, then starts a permission chain. checkPermissions
 * asks for location permission, locationPermissionAgree checks location services on Android 10 and
 * later, and startScanDevice clears the list and starts BleScanHelper. Scan callbacks filter
 * devices into mBtAddressList, and a handler message refreshes the adapter. EventBus string-array
 * events trigger a rescan or close the screen.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.util.log.Logger;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.MyMessageBean;
import com.pritarel.smarthome.ble.BleScanHelper;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.ScanBleDeviceAdapter;
import com.pritarel.smarthome.ui.webview.WebviewActivity;
import com.pritarel.smarthome.view.dialog.CommonDialog2;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class ScanBleDeviceActivity extends BaseActivity implements BleScanHelper.BleScanListener {

    private static final String TAG = ScanBleDeviceActivity.class.getSimpleName();

    /**
     * onScanResult sends this handler message code so that handleMessage refreshes the adapter
     * through the message handler, not inside the scan callback.
     */
    private static final int REFRESH_BLE_DEVICE_LIST = 1000;
    /**
     * This activity posts this action to its own EventBus subscriber after it returns from a
     * settings screen. The subscriber rebuilds the scan helper if it is gone and runs the
     * permission chain again.
     */
    private static final String RE_SCAN_DEVICE = "ScanBleDeviceActivity.RE_SCAN_DEVICE";

    @BindView(R.id.iv_scan_ble_device)
    ImageView ivScanBleDevice;
    @BindView(R.id.tv_scan_ble_device)
    TextView tvScanBleDevice;
    @BindView(R.id.rv_scan_ble_device)
    RecyclerView rvScanBleDevice;
    @BindView(R.id.srl_record_info)
    SmartRefreshLayout srlRecordInfo;

    private BleScanHelper mBleScanHelper;
    private ScanBleDeviceAdapter mScanBleDeviceAdapter;
    private ObjectAnimator mRotateAnimator;
    /**
     * Holds the MACs the server reports as already registered to the user. queryMyMessage fills it
     * before any scan starts, and onScanResult skips any device whose address is in it.
     */
    private List<String> mAddedDeviceMacList = new ArrayList<>();
    /**
     * A scanned device name must have this text before its first '#' to be listed. It is read from
     * the "deviceType" extra.
     */
    private String mDeviceTypeName;

    /**
     * onScanResult appends a name and an address together, so index i in both lists is the same
     * device. The adapter is given mBtAddressList, and item clicks index that list by position.
     */
    private List<String> mBtNameList = new ArrayList<>();
    private List<String> mBtAddressList = new ArrayList<>();

    /**
     * Set true when a scan result arrives and false when a scan finishes. Pull-to-refresh starts a
     * new scan only while it is false.
     */
    private boolean isScanning = false;
    /**
     * Built on first use and then reused. showPermissionTipsDialog dismisses it first, so it does
     * not stay open under the permission dialog.
     */
    private BaseDialog mNoDeviceTipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_ble_device;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_scan_ble_device;
    }

    /**
     * checkPermissions goes on to scanning only when AndPermission reports these location
     * permissions as granted. The same array is used for every runtime request below.
     */
    private String[] mPermissionArray = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == REFRESH_BLE_DEVICE_LIST) {
            if (mScanBleDeviceAdapter != null) {
                mScanBleDeviceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView() {
        rvScanBleDevice.setLayoutManager(new LinearLayoutManager(this));
        mScanBleDeviceAdapter = new ScanBleDeviceAdapter();
        // The adapter gets mBtAddressList here. Later code clears and appends to that list, then
        // calls notifyDataSetChanged, instead of handing the adapter a new list.
        mScanBleDeviceAdapter.setData(mBtAddressList);
        rvScanBleDevice.setAdapter(mScanBleDeviceAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy. The events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        rxClickById(R.id.tv_scan_ble_device_fail).subscribe(this::openNoBluetoothDeviceHelp);
        mScanBleDeviceAdapter.setOnItemClickListener(this::onDeviceItemClick);
        srlRecordInfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull starts the permission chain only when a helper exists and no scan has
                // reported results. The spinner closes after a 1000 ms delay in either case.
                if(mBleScanHelper != null && !isScanning) {
                    checkPermissions();
                }
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() must return a bundle holding "deviceType". onDeviceItemClick later passes
        // the same extras on to the settings screen.
        mDeviceTypeName = getIntent().getExtras().getString("deviceType");
        mBleScanHelper = new BleScanHelper(this);
        mBleScanHelper.setScanListener(this);
        // Scanning starts from this request's success path with retCode 0, so the registered-MAC
        // list is filled before any result is filtered.
        queryMyMessage();
    }

    private void queryMyMessage() {
        ApiClient.create(Constant.SERVER_URL, ApiService.class).getMyMessage()
                .compose(RxSchedulers.<DataResponse<MyMessageBean>>applySchedulers())
                .compose(this.<DataResponse<MyMessageBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<MyMessageBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MyMessageBean> messageBeanDataResponse) {
                        if (messageBeanDataResponse.getRetCode() == 0) {
                            MyMessageBean response = messageBeanDataResponse.getResult();
                            // A null or empty equipment list adds no MACs, and the permission
                            // chain still runs.
                            if(!isEmpty(response.getEquipmentList())) {
                                for (MyMessageBean.EquipmentListBean equipmentsBean : response.getEquipmentList()) {
                                    mAddedDeviceMacList.add(equipmentsBean.getMac());
                                }
                            }
                            Logger.log(TAG, "AddedDeviceMacList:" + GsonUtils.getInstance().getGson().toJson(mAddedDeviceMacList));
                            if(mBleScanHelper != null) {
                                checkPermissions();
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops any running scan and drops the helper. A later RE_SCAN_DEVICE event creates a new
        // one.
        if(mBleScanHelper != null){
            mBleScanHelper.stopScan();
            mBleScanHelper = null;
        }
    }

    private void setRotateAnimator(View view) {
        // Ending any earlier animator first keeps only one rotation on the icon. The new one turns
        // 0 to 360 degrees every 2000 ms with linear timing, repeating until canceled, so the icon
        // turns a steady 180 degrees per second.
        cancelRotateAnimator();
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(2000L);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.start();
    }

    private void cancelRotateAnimator() {
        if(mRotateAnimator != null) {
            // end() moves the view to its final value of 360 degrees, which looks the same as 0.
            // Only then is the animator canceled and released.
            mRotateAnimator.end();
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    public void checkPermissions() {
        // If a permission is missing, the tips dialog opens in request mode. If all are granted,
        // the flow goes straight to the location-service check.
        boolean hasLocationPermission = AndPermission.hasPermissions(this, this.mPermissionArray);
        if (!hasLocationPermission) {
            showPermissionTipsDialog(false);
        } else {
            locationPermissionAgree();
        }
    }

    /**
     * The first confirm in the permission dialog requests the permissions directly. Later confirms
     * go through locationPermissionReq, which may open the app settings instead.
     */
    private boolean mFirstPermissionReq = true;
    /**
     * openSetting true means the permissions are granted but location services are off, so confirm
     * opens the system location settings. False means confirm asks for the permissions. Either
     * way, cancel starts the scan.
     */
    private void showPermissionTipsDialog(boolean openSetting) {
        if (mNoDeviceTipDialog != null && mNoDeviceTipDialog.isShowing()) {
            mNoDeviceTipDialog.dismiss();
        }
        new CommonDialog2.Builder(this)
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.ble_scan_need_permission))
                .setLinkUrl(WeekUtils.isChinese(getApplicationContext())
                        ? "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)"
                        : "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)")
                .setLinkText(getString(R.string.know_detail_click_link))
                .setImage(R.mipmap.ic_ble_scan_api)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new CommonDialog2.DialogClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (openSetting) {
                            //开启设备定位服务
                            Intent settingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 10087 is handled in onActivityResult, which checks
                            // location services again when the user comes back.
                            startActivityForResult(settingIntent, 10087);
                        } else {
                            //请求扫描权限
                            if(mFirstPermissionReq) {
                                mFirstPermissionReq = false;
                                AndPermission.with(ScanBleDeviceActivity.this)
                                        .runtime()
                                        .permission(mPermissionArray)
                                        .onGranted(list -> locationPermissionAgree())
                                        .start();
                            } else {
                                locationPermissionReq();
                            }
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        startScanDevice();
                    }

                    @Override
                    public void onLinkClick(Dialog dialog) {
                        Intent intent = new Intent(ScanBleDeviceActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", WeekUtils.isChinese(getApplicationContext())
                                ? "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)"
                                : "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)");
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }).show();
    }

    private void openNoBluetoothDeviceHelp(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.scan_ble_device_fail));
        bundle.putString("url", WeekUtils.isChinese(this)
                ? "https://files.smarthome.example/help/cannotfindbluetoothdevice_cn.html"
                : "https://files.smarthome.example/help/cannotfindbluetoothdevice_en.html");
        startActivity(WebviewActivity.class, bundle);
    }

    private void onDeviceItemClick(View view, int position) {
        // The rotation and the scan stop before leaving, so the helper is not scanning while the
        // settings screen is open. This activity's own extras, including deviceType, get
        // "deviceMac" added and are passed on.
        cancelRotateAnimator();
        if(isEmpty(mBtAddressList)) {
            return;
        }
        if(mBleScanHelper != null) {
            mBleScanHelper.stopScan();
        }
        Bundle bundle = getIntent().getExtras();
        bundle.putString("deviceMac", mBtAddressList.get(position));
        startActivity(ScanBleDeviceSettingsActivity.class, bundle);
    }

    private void locationPermissionReq() {
        // The rationale check is forced false below API 23. On newer versions it is false once the
        // user has chosen never to be asked again, and then the app settings screen opens, because
        // a runtime request would show no prompt.
        boolean shouldShowRequestRuntimePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? this.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) : false;
        //任一定位权限被禁止且还未禁止询问（点击禁止不再提醒的情况）
        if (shouldShowRequestRuntimePermission) {
            AndPermission.with(this).runtime().permission(mPermissionArray)
                    .onGranted(this::onLocationPermissionResult).start();
        } else {
            WeekUtils.openAppSettings(this);
        }
    }

    private void onLocationPermissionResult(List permissions) {
        locationPermissionAgree();
    }

    private void locationPermissionAgree() {
        // Below Android 10 (API 29) the location-service check is skipped and scanning starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !WeekUtils.isLocationEnabled(this)) {
            showPermissionTipsDialog(true);
            //未开启设备定位功能，返回true之后开始定位
        } else {
            startScanDevice();
        }
    }

    private void startScanDevice() {
        // Does nothing once onBackPressed or onDestroy has dropped the helper. Both lists are
        // cleared and the adapter is notified before scanning, so rows from the last scan
        // disappear. 15 * 1000 passes 15000 as the first startScan argument.
        if(mBleScanHelper != null) {
            setRotateAnimator(ivScanBleDevice);
            mBtNameList.clear();
            mBtAddressList.clear();
            mScanBleDeviceAdapter.notifyDataSetChanged();
            tvScanBleDevice.setText(getString(R.string.scaning_ble_device));
            mBleScanHelper.startScan(15 * 1000, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10086 triggers a rescan on RESULT_OK and stops the spinner with the no-device
        // text on RESULT_CANCELED. Request 10087 ignores the result code and reads the
        // location-service state again to decide between the same two outcomes.
        if (requestCode == 10086) {
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new String[]{RE_SCAN_DEVICE});
            } else if (resultCode == RESULT_CANCELED) {
                cancelRotateAnimator();
                tvScanBleDevice.setText(getString(R.string.scaning_ble_device_finish_null));
            }
        } else if (requestCode == 10087) {
            if (WeekUtils.isLocationEnabled(this)) {
                EventBus.getDefault().post(new String[]{RE_SCAN_DEVICE});
            } else {
                cancelRotateAnimator();
                tvScanBleDevice.setText(getString(R.string.scaning_ble_device_finish_null));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes setListener and initData: stops the rotation, unregisters from EventBus, and
        // stops and drops the scan helper.
        super.onDestroy();
        cancelRotateAnimator();
        EventBus.getDefault().unregister(this);
        if(mBleScanHelper != null){
            mBleScanHelper.stopScan();
            mBleScanHelper = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        // Expects a non-empty array whose first element names the action. The finish action from
        // ScanBleDeviceSettingsActivity closes this screen as well.
        String action = event[0];
        switch (action) {
            case "ScanBleDeviceSettingsActivity.SCAN_BLE_DEVICE_SETTINGS_FINISH":
                finish();
                break;
            case RE_SCAN_DEVICE:
                if (mBleScanHelper == null) {
                    mBleScanHelper = new BleScanHelper(this);
                    mBleScanHelper.setScanListener(this);
                }
                // The recheck waits 1500 ms on the activity's handler. It goes through the whole
                // permission chain instead of scanning directly, because permissions or location
                // services may have changed.
                getMessageHandler().postDelayed(this::recheckPermissions, 1500L);
                break;
        }
    }

    private void recheckPermissions() {
        checkPermissions();
    }

    @Override
    public void onScanResult(BluetoothDevice bluetoothDevice, int rssi) {
        isScanning = true;
        try {
            String deviceName = bluetoothDevice.getName();
            String address = bluetoothDevice.getAddress();
            // Example: with mDeviceTypeName "Lamp", "Lamp#3A" splits to "Lamp" and matches, a
            // plain "Lamp" also matches, and "LampX#1" does not. Devices with no name, registered
            // MACs and addresses already listed are skipped, so each address appears once per
            // scan. Any exception in this check is caught and printed.
            if(!TextUtils.isEmpty(deviceName) && deviceName.split("#")[0].equals(mDeviceTypeName)
                    && !mAddedDeviceMacList.contains(address)
                && !mBtAddressList.contains(address)) {
                mBtNameList.add(deviceName);
                mBtAddressList.add(address);
                getMessageHandler().sendEmptyMessage(REFRESH_BLE_DEVICE_LIST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScanFinish() {
        isScanning = false;
        cancelRotateAnimator();
        // Skips UI updates while the activity is finishing. Because names and addresses are added
        // together, an empty list here means no device matched during this scan.
        if(!isFinishing()) {
            if (isEmpty(mBtNameList) || isEmpty(mBtAddressList)) {
                showNoDevicesTipDialog();
                tvScanBleDevice.setText(getString(R.string.scaning_ble_device_finish_null));
            } else {
                tvScanBleDevice.setText(getString(R.string.scaning_ble_device_finish));
            }
        }
    }

    private void showNoDevicesTipDialog() {
        // Built once against this activity with empty cancel text. Its listener does nothing on
        // either button.
        if(mNoDeviceTipDialog == null){
            mNoDeviceTipDialog = new ConfirmDialog.ConfirmDialogBuilder(this).setTitle(AppContext.getInstance().getString(R.string.permission_disagree_title))
                    .setMessage(AppContext.getInstance().getString(R.string.ble_cant_scan_tips))
                    .setConfirmText(AppContext.getInstance().getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                        }
                    }).build();
        }
        // Keeps the same dialog from being shown twice when several scans finish with no match.
        if(!mNoDeviceTipDialog.isShowing()) {
            mNoDeviceTipDialog.show();
        }
    }
}
