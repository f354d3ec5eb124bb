/*
 * Lets the user add a smart-home device in two ways: by picking a model from server-supplied
 * category lists, or by tapping a nearby Bluetooth device found by a scan. queryAirTypeList first
 * fills the category, subtype and Bluetooth-name maps, then loads the MAC addresses of devices
 * already on the account, and only after both calls calls checkPermissions, so scan results can be
 * matched and de-duplicated. Permission and location checks end in permissionAgree, which starts
 * BleScanner; onScanResult appends matches and posts a message that handleMessage turns into a
 * grid refresh. Tapping either grid routes by the subtype's type code to the next screen and
 * closes this one. In debug mode or gateway sub-device mode no scan is started, so the category
 * grid is the only path.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.BleSearchDeviceBean;
import com.pritarel.smarthome.core.bean.MyMessageBean;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.ble.BleScanner;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivityAddDeviceBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.SetWifiActivity;
import com.pritarel.smarthome.core.ui.home.adapter.AddDeviceCategoryAdapter;
import com.pritarel.smarthome.core.ui.home.adapter.AddDeviceCategoryDeviceAdapter;
import com.pritarel.smarthome.core.ui.home.adapter.BleSearchDeviceAdapter;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.PermissionTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BleScanner.ScanListener so the scanner reports devices to onScanResult and the end of
 * a scan to onScanFinish.
 */
@SuppressLint("NonConstantResourceId")
public class AddDeviceActivity extends BaseActivity<ActivityAddDeviceBinding> implements BleScanner.ScanListener {

    private static final String TAG = "AddDeviceActivity";

    /**
     * Event key this activity posts to itself on the EventBus to restart scanning once Bluetooth
     * or location has been switched on; onEventMainThread reacts to it.
     */
    private static final String RE_SCAN_DEVICE = "AddDeviceActivity.RE_SCAN_DEVICE";

    /**
     * Message code that onScanResult sends and handleMessage checks before touching the search
     * grid.
     */
    private static final int REFRESH_BLE_DEVICE_LIST = 1000;

    /**
     * Key read both from the launching extras and from saved state; when true the screen adds
     * sub-devices to a gateway and skips Bluetooth scanning.
     */
    public static final String DO_ADD_GATEWAY_DEVICE = "AddDeviceActivity.DO_ADD_GATEWAY_DEVICE";

    private AnimationDrawable mAnimationDrawable;
    private AddDeviceCategoryDeviceAdapter mAddDeviceCategoryDeviceAdapter;

    /**
     * True in gateway sub-device mode; it filters the category grid in queryAirTypeList and
     * disables scanning in initData, the refresh listener and the query callback.
     */
    private boolean doAddGateWayDevice;
    /**
     * Gateway type taken from the "btType" extra (or saved state) and passed to
     * Constant.getSubDeviceTypeIds to choose which subtypes the gateway supports.
     */
    private String mDeviceType;

    /**
     * Top-level categories from the server, plus one extra test category in debug mode; the
     * left-hand selector shows this list directly.
     */
    private final List<QueryAirTypeListBean.AirTypeListBean> mCategoryList = new ArrayList<>();
    /**
     * Category typeId to the subtypes shown in the device grid when that category is selected; in
     * gateway mode a category gets an entry only if one of its subtypes passes the gateway filter.
     */
    private final Map<String, List<QueryAirTypeListBean.AirTypeListBean.SubclassBean>> mCategoryDeviceMap = new HashMap<>();
    /**
     * Bluetooth name (or name prefix) to subtype, used by onScanResult to decide whether an
     * advertised device is supported.
     */
    private final Map<String, QueryAirTypeListBean.AirTypeListBean.SubclassBean> mSupportBleDeviceMap = new HashMap<>();
    /**
     * MAC addresses of devices already bound to the account, filled from queryMyMessages;
     * isAddedDevice checks scan results against it.
     */
    private final List<String> mAddedDeviceMacList = new ArrayList<>();

    /**
     * Devices found in the current scan, shared with mBleSearchDeviceAdapter; startScanDevice
     * clears it and onScanResult appends to it.
     */
    private final List<BleSearchDeviceBean> mBleSearchDeviceList = new ArrayList<>();
    private BleSearchDeviceAdapter mBleSearchDeviceAdapter;
    /**
     * Created lazily by startScanDevice and dropped by stopScanDevice, so each null-to-new cycle
     * gets a fresh scanner.
     */
    private BleScanner mBleScanHelper;

    @NonNull
    @Override
    public ActivityAddDeviceBinding createViewBinding() {
        return ActivityAddDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_device;
    }

    @Override
    public void initView() {

    }

    private AddDeviceCategoryAdapter mAddDeviceCategoryAdapter;

    /**
     * Saved state wins over the intent, so after recreation the saved "mDeviceType" key is read
     * instead of the launch-time "btType" extra.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            doAddGateWayDevice = savedInstanceState.getBoolean(DO_ADD_GATEWAY_DEVICE, false);
            mDeviceType = savedInstanceState.getString("mDeviceType");
        } else {
            Bundle bundle = getIntent().getExtras();
            doAddGateWayDevice = false;
            if (bundle != null) {
                doAddGateWayDevice = bundle.getBoolean(DO_ADD_GATEWAY_DEVICE, false);
                mDeviceType = bundle.getString("btType");
            }
        }

        // In debug or gateway mode the pull-to-refresh is closed and the auto-search views are
        // hidden, because these modes never start a scan.
        if (AppContext.debugMode || doAddGateWayDevice) {
            binding.srlAddDevice.closeHeaderOrFooter();
            binding.srlAddDevice.finishRefresh();
            binding.srlAddDevice.finishLoadMore();
            getUiDelegate().goneView(binding.tvAutomaticSearchDevices);
            getUiDelegate().goneView(binding.llAddDeviceBleSearch);
        }

        // 请求设备类型列表
        this.queryAirTypeList();

        // The search grid is bound to mBleSearchDeviceList itself, so later edits to that list
        // appear after notifyDataSetChanged without calling setData again.
        binding.rvAddDeviceBleSearch.setLayoutManager(new GridLayoutManager(this, 3));
        mBleSearchDeviceAdapter = new BleSearchDeviceAdapter();
        binding.rvAddDeviceBleSearch.setAdapter(mBleSearchDeviceAdapter);
        mBleSearchDeviceAdapter.setData(mBleSearchDeviceList);

        // 选择器
        binding.rvAddDeviceCategory.setLayoutManager(new LinearLayoutManager(this));
        mAddDeviceCategoryAdapter = new AddDeviceCategoryAdapter(this);
        binding.rvAddDeviceCategory.setAdapter(mAddDeviceCategoryAdapter);
        // The selector is bound to mCategoryList before the request returns; queryAirTypeList
        // fills the list in place and then notifies.
        mAddDeviceCategoryAdapter.setData(mCategoryList);

        // 选择器对应的设备
        binding.rvAddDeviceCategoryDevice.setLayoutManager(new GridLayoutManager(this, 2));
        mAddDeviceCategoryDeviceAdapter = new AddDeviceCategoryDeviceAdapter();
        binding.rvAddDeviceCategoryDevice.setAdapter(mAddDeviceCategoryDeviceAdapter);
    }

    /**
     * Registers for EventBus events that onDestroy unregisters, and wires the three click paths;
     * it relies on the adapters created in initData already existing.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        binding.srlAddDevice.setOnRefreshListener((refreshLayout) -> {

            // Refresh does nothing in debug or gateway mode, matching the hidden scan UI.
            if (AppContext.debugMode || doAddGateWayDevice) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }

            // Stopping first releases the old scanner, so the permission path that follows builds
            // a new one in startScanDevice.
            stopScanDevice();
            checkPermissions();
            refreshLayout.finishRefresh(1000);
        });

        mBleSearchDeviceAdapter.setOnItemClickListener((view, position, bleSearchDeviceBean) -> {
            QueryAirTypeListBean.AirTypeListBean.SubclassBean subMenuDeviceType = bleSearchDeviceBean.getType();

            // Starts from the launching extras so values passed in, such as DO_ADD_GATEWAY_DEVICE,
            // travel on to the next screen together with the chosen device.
            Bundle paramsBundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            paramsBundle.putString("deviceTypeId", subMenuDeviceType.getTypeId());
            paramsBundle.putString("deviceType", subMenuDeviceType.getType());
            paramsBundle.putString("deviceTypeName", subMenuDeviceType.getTypeName());
            paramsBundle.putString("deviceTypeNameEn", subMenuDeviceType.getTypeNameEn());
            paramsBundle.putString("deviceMac", bleSearchDeviceBean.getMac());

            // Routes a scanned device by its subtype type code: the first group goes to Wi-Fi
            // setup, the five codes below go to a connection-type chooser, and any other code goes
            // to the BLE settings screen with status "3" and the scanned MAC.
            switch (subMenuDeviceType.getType()) {
                case "3101":
                case "3102":
                case "3201":
                case "3211":
                case "3212":
                case "3416":
                case "3615":
                case "3911":
                case "6004":
                case "6013":
                case "6015":
                case "6223":
                case "6224":
                case "8580":
                case "8602":
                case "8605":
                case "8606":
                case "8608":
                case "8615":
                case "8616":
                case "8618":
                case "8621":
                case "8622":
                case "8623":
                case "8624":
                case "8625":
                case "8626":
                case "8629":
                case "8636":
                case "8651":
                case "8653":
                case "8655":
                case "8661":
                case "8681":
                case "8686":
                case "32121":
                case "86021":
                case "86131":
                case "86132":
                case "86211":
                case "86221":
                case "86231":
                case "86232":
                case "86241":
                case "86251":
                case "86252":
                case "86292":
                case "86293":
                case "86511":
                case "86551":
                case "86581":
                case "86582":
                case "86585":
                case "86811":
                case "86831":
                case "86833":
                case "86891":
                    startActivity(SetWifiActivity.class, paramsBundle);
                    break;
                case "8215":
                case "8216":
                case "8218":
                case "8611":
                case "8613":
                    startActivity(DeviceConnectTypeSelectActivity.class, paramsBundle);
                    break;
                default:
                    paramsBundle.putString("status", "3");
                    paramsBundle.putString("deviceMac", bleSearchDeviceBean.getMac());
                    startActivity(ScanBleDeviceSettingsActivity.class, paramsBundle);
                    break;
            }

            // Every branch closes this screen after launching the next one.
            finish();
        });

        // Highlights the tapped category and swaps the device grid to that category's subtypes,
        // looked up by typeId in mCategoryDeviceMap.
        mAddDeviceCategoryAdapter.setOnItemClickListener((view, position) -> {
            mAddDeviceCategoryAdapter.setCurPosition(position);
            mAddDeviceCategoryAdapter.notifyDataSetChanged();

            if (!isEmpty(mCategoryList)) {

                mAddDeviceCategoryDeviceAdapter.setData(mCategoryDeviceMap.get(mCategoryList.get(position).getTypeId()));
                mAddDeviceCategoryDeviceAdapter.notifyDataSetChanged();
            }
        });

        // Handles a model picked by hand; unlike the scan path there is no MAC, so the subtype's
        // Bluetooth name is passed on for the next screen to search for.
        mAddDeviceCategoryDeviceAdapter.setOnItemClickListener((view, subMenuDeviceType) -> {

            // In debug mode the chosen subtype is posted on the EventBus and the screen closes
            // without starting any setup flow.
            if (AppContext.debugMode) {
                EventBus.getDefault().post(subMenuDeviceType);
                finish();
                return;
            }

            Bundle paramsBundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            paramsBundle.putString("deviceTypeId", subMenuDeviceType.getTypeId());
            paramsBundle.putString("deviceType", subMenuDeviceType.getType());
            paramsBundle.putString("deviceTypeName", subMenuDeviceType.getTypeName());
            paramsBundle.putString("deviceTypeNameEn", subMenuDeviceType.getTypeNameEn());
            paramsBundle.putString("bluetoothName", subMenuDeviceType.getBluetoothName());

            // Same type-code grouping as the scan click, but the first group opens the device
            // reset screen instead of Wi-Fi setup, and unknown codes open the BLE scan screen.
            switch (subMenuDeviceType.getType()) {
                case "3101":
                case "3102":
                case "3201":
                case "3211":
                case "3212":
                case "3416":
                case "3615":
                case "3911":
                case "6004":
                case "6013":
                case "6015":
                case "6223":
                case "6224":
                case "8580":
                case "8602":
                case "8605":
                case "8606":
                case "8608":
                case "8615":
                case "8616":
                case "8618":
                case "8621":
                case "8622":
                case "8623":
                case "8624":
                case "8625":
                case "8626":
                case "8629":
                case "8636":
                case "8651":
                case "8653":
                case "8655":
                case "8661":
                case "8681":
                case "8686":
                case "32121":
                case "86021":
                case "86131":
                case "86132":
                case "86211":
                case "86221":
                case "86231":
                case "86232":
                case "86241":
                case "86251":
                case "86252":
                case "86292":
                case "86293":
                case "86511":
                case "86551":
                case "86581":
                case "86582":
                case "86585":
                case "86811":
                case "86831":
                case "86833":
                case "86891":
                    startActivity(ResetDeviceActivity.class, paramsBundle);
                    break;
                case "8215":
                case "8216":
                case "8218":
                case "8611":
                case "8613":
                    startActivity(DeviceConnectTypeSelectActivity.class, paramsBundle);
                    break;
                default:
                    startActivity(ScanBleDeviceActivity.class, paramsBundle);
                    break;
            }

            finish();
        });
    }

    /**
     * Returns the advertised name up to and including the first character after '#', upper-cased,
     * e.g. "AB12#xyz": indexOf('#') is 4, length 8 > 6, so the result is "AB12#X". At least two
     * characters must follow '#': "AB12#x" gives "". A null or empty name also gives "".
     */
    private String getBleNamePrefixMode(String bleName) {
        if (!TextUtils.isEmpty(bleName)) {
            if (bleName.contains("#") && bleName.length() > bleName.indexOf("#") + 2) {
                return bleName.substring(0, bleName.indexOf("#") + 2).toUpperCase(Locale.ROOT);
            }
        }

        return "";
    }

    /**
     * Called by BleScanner for each advertisement; unnamed devices, devices without an address and
     * devices already bound or already listed are dropped before any lookup.
     */
    @Override
    public void onScanResult(BluetoothDevice device, int rssi) {
        try {
            String deviceName = device.getName();
            String deviceMac = device.getAddress();

            if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceMac) || isAddedDevice(deviceName, deviceMac)) return;

            // First lookup uses the name as reduced by NetworkUtils.getBluetoothName; a matching
            // '#' prefix below replaces that result, so prefix keys take priority.
            String deviceBluetoothName = NetworkUtils.getBluetoothName(deviceName);
            QueryAirTypeListBean.AirTypeListBean.SubclassBean subMenuDeviceType = mSupportBleDeviceMap.get(deviceBluetoothName);

            String bleNamePrefixMode = getBleNamePrefixMode(deviceName);
            if (!TextUtils.isEmpty(bleNamePrefixMode) && mSupportBleDeviceMap.containsKey(bleNamePrefixMode)) {
                subMenuDeviceType = mSupportBleDeviceMap.get(bleNamePrefixMode);
            }

            // Only names that map to a supported subtype are listed; the view update happens in
            // handleMessage via REFRESH_BLE_DEVICE_LIST.
            if (subMenuDeviceType != null) {
                mBleSearchDeviceList.add(new BleSearchDeviceBean(deviceName, deviceMac, subMenuDeviceType));
                getMessageHandler().sendEmptyMessage(REFRESH_BLE_DEVICE_LIST);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first non-empty result the searching animation stops, the placeholder is swapped for
     * the grid and the label changes to the refresh prompt; the adapter is notified on every
     * message.
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg.what == REFRESH_BLE_DEVICE_LIST) {
            if (mBleSearchDeviceList != null) {

                if (mBleSearchDeviceList.size() > 0) {
                    cancelAnimator();
                    getUiDelegate().showView(binding.rvAddDeviceBleSearch);
                    getUiDelegate().goneView(binding.llAddDeviceBleSearch);
                    binding.tvAutomaticSearchDevices.setText(getString(R.string.automatic_search_devices_refresh));
                }

                mBleSearchDeviceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 是否已添加的设备
     * @param deviceName 设备名字
     * @param deviceMac mac地址
     * @return 返回是已添加的设备
     */
    private boolean isAddedDevice(String deviceName, String deviceMac) {
        String deviceMacPrefix = NetworkUtils.getMacFromName(deviceName);

        // 判断是否是已添加过的设备
        if (!TextUtils.isEmpty(deviceMacPrefix)) {
            for (String addedDeviceMac : mAddedDeviceMacList) {
                if (addedDeviceMac.equals(deviceMacPrefix)) {
                    return true;
                }
            }
        } else {
            String formattedMac = NetworkUtils.formatMac(deviceMac);
            if (!TextUtils.isEmpty(formattedMac) && mAddedDeviceMacList.contains(formattedMac)) {
                return true;
            }
            if (mAddedDeviceMacList.contains(deviceMac)) {
                return true;
            }
        }

        // 判断是否已搜索到的设备
        for (BleSearchDeviceBean searchDeviceBean : mBleSearchDeviceList) {
            // Names with a MAC fragment match earlier results by fragment, so one device
            // advertising under two addresses is listed once; other devices match on the exact
            // address.
            if (!TextUtils.isEmpty(deviceMacPrefix)) {
                String prefix = NetworkUtils.getMacFromName(searchDeviceBean.getName());
                if (prefix != null && prefix.equals(deviceMacPrefix)) {
                    return true;
                }
            } else if (searchDeviceBean.getMac().equals(deviceMac)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 权限处理是通过, 接下需要先判断是否需要GPS
     */
    private void permissionAgree() {
        if (AppSettingsUtils.needsLocationService(activity) && !SmartHomeUtils.isLocationEnabled(this)) {
            new ConfirmDialog.Builder(this)
                    .setMessage(getString(R.string.scan_ble_device_need_gps))
                    .setConfirmText(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 10087 is matched in onActivityResult, which restarts
                            // the scan only if location was actually turned on.
                            startActivityForResult(intent, 10087);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
            return;
        }

        // startScanDevice starts the animation too; startAnimator cancels the old drawable first,
        // so calling it twice only restarts it.
        startAnimator();
        startScanDevice();
    }

    /**
     * 权限处理被拒绝了
     */
    private void permissionDenied(List<String> permissionList) {

        String[] permissions = AppSettingsUtils.getPermissions();

        // No permissions required on this device, so treat the request as granted.
        if (permissions.length == 0) {
            permissionAgree();
            return;
        }

        boolean showTip = false;
        // showTip becomes true if any still-denied permission reports that a rationale should be
        // shown, meaning the system prompt can still be offered; the loop stops at the first such
        // permission.
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                showTip = shouldShowRequestPermissionRationale(permission);
                if (showTip) break;
            }
        }

        String message = getString(R.string.scan_ble_need_location_des);
        // From Android 12 (API 31) the message talks about the Bluetooth permissions rather than
        // location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            message = getString(R.string.scan_ble_need_permission_des);
        }

        if (showTip) {
            new ConfirmDialog.Builder(this)
                    .setMessage(message)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Asks again and then continues to permissionAgree whatever the
                            // outcome, so the location check and scan start even if the user
                            // denies once more.
                            XXPermissions.with(AddDeviceActivity.this).permission(AppSettingsUtils.getPermissions()).request(this::onPermissionResult);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        private void onPermissionResult(List<String> permissionList, boolean isAllGranted) {
                            permissionAgree();
                        }
                    })
                    .show();
        } else {
            new ConfirmDialog.Builder(this)
                    .setMessage(message)
                    .setConfirmText(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // When no rationale is reported, the system prompt is not offered
                            // again; the user is sent to the app's settings page.
                            AppSettingsUtils.openAppSettings(AddDeviceActivity.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Entry point for scanning, called after both server requests and on pull-to-refresh; with an
     * empty permission list it goes straight to permissionAgree.
     */
    public void checkPermissions() {
        String[] permissions = AppSettingsUtils.getPermissions();

        if (permissions.length > 0) {
            if (XXPermissions.isGranted(this, permissions)) {
                permissionAgree();
            } else {
                // Shows an explanatory dialog before the system prompt rather than requesting at
                // once.
                showReqPermissionDialog();
            }
        } else {
            permissionAgree();
        }
    }

    /**
     * Chains two requests with flatMap: the type list builds the maps, then the account's device
     * list fills mAddedDeviceMacList and finally calls checkPermissions. This order means scanning
     * never starts before matching and de-duplication data exist, and bindUntilEvent drops both
     * results once the activity is destroyed.
     */
    private void queryAirTypeList() {
        RetrofitClient.getApiService().queryAirTypeList("1001", getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(response -> {
                    // Maps are rebuilt only when the call succeeds with a non-empty list;
                    // otherwise they keep their old contents and the second request still runs.
                    if (response.getRetCode() == 0
                            && !isEmpty(response.getResult().getAirTypeList())) {

                        mCategoryList.clear();
                        mCategoryDeviceMap.clear();
                        mSupportBleDeviceMap.clear();
                        mCategoryList.addAll(response.getResult().getAirTypeList());

                        // Adds the test category before the loop below, so its subtypes are mapped
                        // like server data.
                        if (AppContext.debugMode) {
                            doAddWifiPrinterTestData();
                        }

                        List<String> subDeviceTypeIdList = Constant.getSubDeviceTypeIds(mDeviceType);

                        for (QueryAirTypeListBean.AirTypeListBean airTypeListBean : mCategoryList) {
                            if (!isEmpty(airTypeListBean.getSubclass())) {

                                // Gateway mode keeps every Bluetooth name in the match map but
                                // only lets subtypes whose type is in the gateway's list into the
                                // category grid, creating each category's list on its first
                                // accepted subtype.
                                if (doAddGateWayDevice) {
                                    // 网关添加子设备
                                    for (QueryAirTypeListBean.AirTypeListBean.SubclassBean subclassBean : airTypeListBean.getSubclass()) {
                                        if (!TextUtils.isEmpty(subclassBean.getBluetoothName())) {
                                            mSupportBleDeviceMap.put(subclassBean.getBluetoothName(), subclassBean);
                                        }

                                        // 只保留网关支持的子设备类型
                                        if (subDeviceTypeIdList.contains(subclassBean.getType())) {
                                            if (!mCategoryDeviceMap.containsKey(airTypeListBean.getTypeId())) {
                                                List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> subMenuDeviceTypeList = new ArrayList<>();
                                                subMenuDeviceTypeList.add(subclassBean);
                                                mCategoryDeviceMap.put(airTypeListBean.getTypeId(), subMenuDeviceTypeList);
                                            } else {
                                                mCategoryDeviceMap.get(airTypeListBean.getTypeId()).add(subclassBean);
                                            }
                                        }
                                    }

                                    // Skips the normal path below so gateway categories are not
                                    // overwritten with their full subtype list.
                                    continue;
                                }

                                // The map holds the list returned by getSubclass, so the debug
                                // insert further down goes into that list.
                                mCategoryDeviceMap.put(airTypeListBean.getTypeId(), airTypeListBean.getSubclass());

                                int addTestDataIndex = 0;
                                QueryAirTypeListBean.AirTypeListBean.SubclassBean subclassBeanTest = null;
                                for (QueryAirTypeListBean.AirTypeListBean.SubclassBean subclassBean : airTypeListBean.getSubclass()) {
                                    if (!TextUtils.isEmpty(subclassBean.getBluetoothName())) {
                                        mSupportBleDeviceMap.put(subclassBean.getBluetoothName(), subclassBean);
                                    }

                                    // addTestDataIndex counts entries up to and including the
                                    // first matching subtype, so the clone is inserted right after
                                    // it. Example: a match at index 2 is counted at 0, 1 and 2,
                                    // giving 3.
                                    if (AppContext.debugMode) {
                                        if (subclassBeanTest == null) {
                                            addTestDataIndex ++;
                                        }

                                        if ("8683".equals(subclassBean.getType())) {
                                            subclassBeanTest = subclassBean.clone();
                                            subclassBeanTest.setTypeId("663f311038cf1d2b58dbbe6d");
                                            subclassBeanTest.setType("86832");
                                            subclassBeanTest.setName("T013");
                                            subclassBeanTest.setTypeName("智能百变小鱼缸");
                                            subclassBeanTest.setBluetoothName("8683#T");
                                            mSupportBleDeviceMap.put(subclassBeanTest.getBluetoothName(), subclassBeanTest);
                                        }
                                    }
                                }

                                if (AppContext.debugMode) {
                                    if (subclassBeanTest != null) {
                                        mCategoryDeviceMap.get(airTypeListBean.getTypeId()).add(addTestDataIndex, subclassBeanTest);
                                    }
                                }
                            }
                        }

                        // After a successful load the first category's subtypes are shown,
                        // matching the selector's initial position; mCategoryList is non-empty
                        // here because of the check above.
                        mAddDeviceCategoryDeviceAdapter.setData(mCategoryDeviceMap.get(mCategoryList.get(0).getTypeId()));
                        mAddDeviceCategoryDeviceAdapter.notifyDataSetChanged();
                        mAddDeviceCategoryAdapter.notifyDataSetChanged();
                    }

                    // Runs whether or not the type list call succeeded, so added-device MACs are
                    // always loaded.
                    return RetrofitClient.getApiService().queryMyMessages(getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY));
                })
                .subscribe(new NetworkObserver<DataResponse<MyMessageBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MyMessageBean> response) {
                        if (response.getRetCode() == 0) {
                            MyMessageBean myMessageBean = response.getResult();
                            if (!isEmpty(myMessageBean.getEquipmentList())) {
                                for (MyMessageBean.EquipmentListBean equipmentListBean : myMessageBean.getEquipmentList()) {
                                    // MACs are appended without clearing; the list is filled only
                                    // by this single call made from initData.
                                    mAddedDeviceMacList.add(equipmentListBean.getMac());
                                }
                            }

                            // These modes stop here, so no permission prompt or scan follows the
                            // load.
                            if (AppContext.debugMode || doAddGateWayDevice) {
                                return;
                            }

                            checkPermissions();
                        }
                    }
                });
    }

    /**
     * Debug-only: appends one extra category with seven fixed subtypes to mCategoryList; each gets
     * a Bluetooth name, so it also enters mSupportBleDeviceMap.
     */
    private void doAddWifiPrinterTestData() {
        QueryAirTypeListBean.AirTypeListBean airTypeListBean = new QueryAirTypeListBean.AirTypeListBean();
        airTypeListBean.setTypeId("5e5396812e0c383a41030e6e");
        airTypeListBean.setTypeName("语音打印机");
        airTypeListBean.setTypeNameEn("Wifi Printer");
        List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> addWifiPrinterTestDataList = new ArrayList<>();
        addWifiPrinterTestDataList.add(getTestBean("5ea54f376e4822111c19539a", "语音打印机", "Wifi Printer", "95391", "9539A", "9539A"));
        addWifiPrinterTestDataList.add(getTestBean("5ea54f376e4822111c19539j", "语音打印机", "Wifi Printer", "95392", "9539J", "9539J"));
        addWifiPrinterTestDataList.add(getTestBean("5ea54f376e4822111c19539k", "语音打印机", "Wifi Printer", "95393", "9539K", "9539K"));
        addWifiPrinterTestDataList.add(getTestBean("5ea54f376e4822111c19539i", "语音打印机", "Wifi Printer", "95394", "9539I", "9539I"));
        addWifiPrinterTestDataList.add(getTestBean("5ea54f376e4822111c19539r", "语音打印机", "Wifi Printer", "95395", "9539R", "9539R"));
        addWifiPrinterTestDataList.add(getTestBean("5ea54f376e4822111c19539m", "语音打印机", "Wifi Printer", "95396", "9539M", "9539M"));
        addWifiPrinterTestDataList.add(getTestBean("5ea54f376e4822111c19539e", "语音打印机", "Wifi Printer", "95397", "9539E", "9539E"));
        airTypeListBean.setSubclass(addWifiPrinterTestDataList);
        mCategoryList.add(airTypeListBean);
    }

    /**
     * Builds a subtype from the arguments in order: typeId, Chinese name, English name, type code,
     * model name and Bluetooth name.
     */
    private QueryAirTypeListBean.AirTypeListBean.SubclassBean getTestBean(String typeId, String typeName, String enName, String type, String name, String bleName) {
        QueryAirTypeListBean.AirTypeListBean.SubclassBean subclassBean = new QueryAirTypeListBean.AirTypeListBean.SubclassBean();
        subclassBean.setTypeId(typeId);
        subclassBean.setTypeName(typeName);
        subclassBean.setTypeNameEn(enName);
        subclassBean.setType(type);
        subclassBean.setName(name);
        subclassBean.setBluetoothName(bleName);
        return subclassBean;
    }

    /**
     * 开始搜索设备
     */
    private void startScanDevice() {
        if (mBleScanHelper == null) {
            mBleScanHelper = new BleScanner(this);
            mBleScanHelper.setListener(this);
        }

        binding.tvAutomaticSearchDevices.setText(getString(R.string.automatic_search_devices));
        startAnimator();
        mBleSearchDeviceList.clear();
        mBleSearchDeviceAdapter.notifyDataSetChanged();
        mBleScanHelper.doScan(60 * 60 * 1000L, false);
    }

    /**
     * 停止搜索设备
     */
    private void stopScanDevice() {
        if (mBleScanHelper != null) {
            mBleScanHelper.release();
            mBleScanHelper = null;
        }
    }

    /**
     * Loads a fresh AnimationDrawable each time and cancels the old one first, so only one
     * animation runs.
     */
    private void startAnimator() {
        cancelAnimator();
        mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.ap_ble_net_connecting_device_anim);
        binding.ivAddDeviceBleSearching.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
    }

    private void cancelAnimator() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
    }

    @Override
    public void onScanFinish() {
        cancelAnimator();
    }

    @Override
    public void onRightClick(View view) {
        // 选择型号
        Bundle paramsBundle = new Bundle();
        if (getIntent() != null && getIntent().getExtras() != null) {
            paramsBundle.putAll(getIntent().getExtras());
        }
        startActivity(SearchAddDeviceTypeActivity.class, paramsBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the Bluetooth-enable request: on success a rescan is posted through the
            // EventBus, and on cancel only the animation stops.
            case BleScanner.REQUEST_CODE_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    EventBus.getDefault().post(new String[]{RE_SCAN_DEVICE});
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    cancelAnimator();
                }
                break;

            case 10087:
                if (SmartHomeUtils.isLocationEnabled(this)) {
                    EventBus.getDefault().post(new String[]{RE_SCAN_DEVICE});
                } else {
                    cancelAnimator();
                }
                break;
        }
    }

    /**
     * Receives every String[] event on the default bus; two finish keys from the setup screens
     * close this activity, and RE_SCAN_DEVICE restarts the scan on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        switch (event[0]) {
            case "SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH":
            case "ScanBleDeviceSettingsActivity.SCAN_BLE_DEVICE_SETTINGS_FINISH":
                finish();
                break;
            case RE_SCAN_DEVICE:
                startScanDevice();
                break;
        }
    }

    /**
     * Explains why Bluetooth scanning needs permissions before the system prompt; a grant
     * continues to permissionAgree, and a denial goes to permissionDenied.
     */
    private void showReqPermissionDialog() {
        new PermissionTipsDialog.PermissionTipsBuilder(this)
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.ble_scan_need_permission))
                .setLinkText(
                        SmartHomeUtils.isChineseLanguage() ?
                                "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)" :
                                "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)")
                .setLinkDesc(getString(R.string.know_detail_click_link))
                .setIconRes(R.mipmap.ic_ble_scan_api)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new PermissionTipsDialog.PermissionTipsListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        XXPermissions.with(AddDeviceActivity.this).permission(AppSettingsUtils.getPermissions())
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                        permissionDenied(permissions);
                                    }

                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                        permissionAgree();
                                    }
                                });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // Android 12 及以上取消时不开始扫描
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            return;
                        }

                        startScanDevice();
                    }

                    @Override
                    public void onLinkClick(Dialog dialog) {
                        // Opens the same documentation link as the dialog text, in the in-app web
                        // view, choosing the Chinese or English page to match the app language.
                        Intent goWeb = new Intent(AddDeviceActivity.this, WebviewActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("url",
                                SmartHomeUtils.isChineseLanguage() ?
                                        "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)" :
                                        "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)");
                        goWeb.putExtras(extras);
                        goWeb.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(goWeb);
                    }
                })
                .show();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores both values under the keys initData reads back when savedInstanceState is
        // non-null.
        outState.putBoolean(DO_ADD_GATEWAY_DEVICE, doAddGateWayDevice);
        outState.putString("mDeviceType", mDeviceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops scanning on back as well as in onDestroy; stopScanDevice is a no-op when the
        // scanner is already null.
        stopScanDevice();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the register call in setListener, and releasing the scanner
        // stops further onScanResult callbacks to this activity.
        super.onDestroy();
        cancelAnimator();
        EventBus.getDefault().unregister(this);
        stopScanDevice();
    }
}
