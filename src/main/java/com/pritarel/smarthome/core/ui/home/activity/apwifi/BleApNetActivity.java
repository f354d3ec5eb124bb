/*
 * Drives Bluetooth-assisted Wi-Fi provisioning for one device. It reads the device MAC, Wi-Fi
 * name, password and device type from the launching intent, or from saved state after recreation.
 * It then checks runtime permissions and location services, and asks BleApNetworkViewModel either
 * to connect to a known MAC or to scan by model. The view model's progress and status LiveData
 * drive the progress bar, status text, title and failure layout, and the terminal statuses pass
 * the collected extras to the next screen and finish this one. initData registers the permission
 * launcher before initViewModel, because initViewModel ends in checkPermissions, which may launch
 * it.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import logging.LogUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import com.hjq.permissions.XXPermissions;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivityBleApNetBinding;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.PermissionTipsDialog;
import com.pritarel.smarthome.core.viewmodel.BleApNetworkViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description ：蓝牙配网
 */
@SuppressLint("NonConstantResourceId")
public class BleApNetActivity extends BaseActivity<ActivityBleApNetBinding> {


    /**
     * Password and name (next field) of the Wi-Fi network sent to the device. Each defaults to an
     * empty string when its extra is missing, and both are written back in onSaveInstanceState.
     */
    private String mWiFiPassword;
    private String mWiFiName;
    /**
     * Device type id. startAp maps it to a model, apNetSuccess uses it to pick the target
     * activity, and it names the prefs namespace for the stored version. It has no default, so it
     * can be null.
     */
    private String mDeviceType;
    /**
     * Launcher for the multi-permission request. It is registered from initData, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private ActivityResultLauncher<String[]> mPermissionLauncher;
    private BleApNetworkViewModel mViewModel;
    /**
     * MAC of the device to connect to directly. An empty value makes startAp fall back to scanning
     * by model.
     */
    private String mDeviceMac;
    /**
     * Failure tip dialog, built on first use and then reused, so repeated failures never stack
     * copies of it.
     */
    private BaseDialog mBleApFailTipDialog;
    /**
     * Connecting animation. initData starts it, and onDestroy stops and releases it.
     */
    private AnimationDrawable mAnimationDrawable;

    /**
     * Inflates the layout holding the progress bar, status text, connecting and failed layouts,
     * and the two buttons used below.
     */
    @Override
    public ActivityBleApNetBinding createViewBinding() {
        return ActivityBleApNetBinding.inflate(getLayoutInflater());
    }

    /**
     * Tells the base class which title bar in this layout setTitle updates.
     */
    @Override
    public int getTitleBarId() {
        return R.id.tb_reset_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh launch, so values come from the intent extras. Otherwise
        // they come from onSaveInstanceState, which already holds the adjusted MAC, so the
        // increment below is not applied a second time.
        if (savedInstanceState == null) {
            // Precondition: the launching intent carries an extras bundle, since getExtras() is
            // dereferenced with no check.
            mDeviceMac = getIntent().getExtras().getString("deviceMac", "");
            mWiFiPassword = getIntent().getExtras().getString("wifiPwd", "");
            mWiFiName = getIntent().getExtras().getString("wifiSSid", "");
            mDeviceType = getIntent().getExtras().getString("deviceType");
            // A true flag means an existing device is changing its Wi-Fi rather than a new device
            // being added.
            mReconnectDev = getIntent().getExtras().getBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", false);
            // For a reconnect, the MAC used for the connection is derived from the passed one by
            // NetworkUtils.incrementMac. The intent extras still hold the original value.
            if (mReconnectDev) {
                mDeviceMac = NetworkUtils.incrementMac(mDeviceMac);
            }
        } else {
            mDeviceMac = savedInstanceState.getString("deviceMac", "");
            mWiFiPassword = savedInstanceState.getString("wifiPwd", "");
            mWiFiName = savedInstanceState.getString("wifiSSid", "");
            mDeviceType = savedInstanceState.getString("deviceType");
            mReconnectDev = savedInstanceState.getBoolean("mReconnectDev");
        }


        // The cast requires this resource to be an animation drawable. It is started at once, so
        // it runs during the whole permission and connection flow.
        mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(
                R.drawable.ap_ble_net_connecting_device_anim);
        binding.ivBleApNetConnecting.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
        // Order matters: the launcher must exist before initViewModel, whose final
        // checkPermissions call can reach mPermissionLauncher.launch.
        initActivityLauncher();
        initViewModel();
    }

    /**
     * Nothing to do here; the views are driven by initData and the LiveData observers.
     */
    @Override
    public void initView() {

    }

    private void apNetSuccess(String mac) {
        // Posts a one-element String array carrying a finish marker on the default EventBus, so
        // subscribers to that marker can react before this screen navigates away.
        EventBus.getDefault().post(new String[]{"SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH"});
        Bundle bundle = getIntent().getExtras();
        String wifiSSid = bundle.getString("wifiSSid");
        // The credentials saved with PrefsUtils.setApWifiPassword come from the original extras,
        // not from the fields, keyed by the SSID.
        String wifiPwd = bundle.getString("wifiPwd");
        PrefsUtils.setApWifiPassword(getApplication(), wifiSSid, wifiPwd);
        // Change-Wi-Fi path: go back to the device's own activity with CLEAR_TOP, status "0", and
        // the MAC under both deviceMac and btAddress. The add-device path goes on to room
        // selection with the MAC under "mac".
        if (bundle.getBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", false)) {
            Intent intent = new Intent(this, Constant.getActivityClass(mDeviceType));
            bundle.putString("status", "0");
            bundle.putString("deviceMac", mac);
            bundle.putString("btAddress", mac);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            bundle.putString("mac", mac);
            startActivity(SelectHomeRoomActivity.class, bundle);
        }
        // Finishing here means Back from the next screen does not return to provisioning.
        finish();
    }

    /**
     * Falls back to SelectDeviceWifiActivity with the original extras and the current credentials.
     * It sends them separately and as one netconfig line; for example, SSID "Home" with password
     * "12345678" gives "[netconfig] ssid:Home passwd:12345678".
     */
    private void goToManualConnect() {
        Bundle bundle = getIntent().getExtras();
        String wifiSsidPwd = String.format("[netconfig] ssid:%s passwd:%s", mWiFiName, mWiFiPassword);
        bundle.putString("wifiSsidPwd", wifiSsidPwd);
        bundle.putString("wifiSSid", mWiFiName);
        bundle.putString("wifiPwd", mWiFiPassword);
        startActivity(SelectDeviceWifiActivity.class, bundle);
        finish();
    }

    private void initActivityLauncher() {
        mPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // A permission missing from the result map yields null, so each value is
                        // null-checked before unboxing, and null is treated as denial.
                        Boolean coarseLocationGranted = result.get(Manifest.permission.ACCESS_COARSE_LOCATION);
                        Boolean fineLocationGranted = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
                        Boolean scanPermissionGranted = result.get(Manifest.permission.BLUETOOTH_SCAN);
                        Boolean connectionPermissionGranted = result.get(Manifest.permission.BLUETOOTH_CONNECT);
                        Boolean advertisePermission = result.get(Manifest.permission.BLUETOOTH_ADVERTISE);

                        // On Android 12 (S) and later, the three Bluetooth runtime permissions
                        // must also be present and granted. Below S, only the two location
                        // permissions are checked, and any Bluetooth entries are ignored.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (null == coarseLocationGranted || null == fineLocationGranted
                                    || null == scanPermissionGranted ||
                                    null == connectionPermissionGranted
                                    || null == advertisePermission) {
                                permissionDenied(Arrays.asList(AppSettingsUtils.getPermissions()));
                                return;
                            }
                            if (!coarseLocationGranted || !fineLocationGranted ||
                                    !scanPermissionGranted ||
                                    !connectionPermissionGranted || !advertisePermission) {
                                //权限拒绝，告知用户
                                permissionDenied(Arrays.asList(AppSettingsUtils.getPermissions()));
                                return;
                            }
                        } else {
                            if (null == coarseLocationGranted || null == fineLocationGranted) {
                                //权限拒绝，告知用户
                                permissionDenied(Arrays.asList(AppSettingsUtils.getPermissions()));
                                return;
                            }
                            if (!coarseLocationGranted.equals(true) || !fineLocationGranted.equals(true)) {
                                permissionDenied(Arrays.asList(AppSettingsUtils.getPermissions()));
                                return;
                            }
                        }
                        // Reached only when every permission checked for this platform level was
                        // granted.
                        permissionAgree();
                    }
                });
    }

    private void initViewModel() {
        // The view model is built by its Factory with this activity and scoped to it through
        // ViewModelProvider, so the same instance survives configuration changes.
        mViewModel = new ViewModelProvider(this, new BleApNetworkViewModel.Factory(this)).get(BleApNetworkViewModel.class);
        mViewModel.getBleApNetProgressLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Progress values are passed straight to the progress bar without scaling.
                binding.pbBleApNetConnecting.setProgress(integer);
            }
        });
        mViewModel.getBleApNetStatusLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                  switch (integer) {
                      // An invalid-Wi-Fi status only shows a prompt; the layout and title stay as
                      // they are.
                      case BleApNetworkViewModel.BLE_AP_NET_ERROR_WIFI_INVALID:
                          showErrorTipDialog();
                          break;
                      case BleApNetworkViewModel.BLE_AP_NET_ERROR_SCANNING_DEVICE:
                          binding.tvBleApNetStatus.setText(getString(R.string.ble_ap_net_status_scanning_device));
                          setTitle(getString(R.string.ble_ap_net_status_scanning_device));
                          break;
                      case BleApNetworkViewModel.BLE_AP_NET_STATUS_SENDING_WIFI_PSD:
                          binding.tvBleApNetStatus.setText(getString(R.string.ble_ap_net_status_send_wifi_psd));
                          break;
                      case BleApNetworkViewModel.BLE_AP_NET_STATUS_SENDING_WIFI_NAME:
                          binding.tvBleApNetStatus.setText(getString(R.string.ble_ap_net_status_send_wifi_name));
                          break;
                      // These three failure statuses share one path: a failure title, then the
                      // failed layout and tip dialog, from which the user can retry or switch to
                      // manual connection.
                      case BleApNetworkViewModel.BLE_AP_NET_ERROR_NOT_SCAN_DEVICE:
                      case BleApNetworkViewModel.BLE_AP_NET_STATUS_CONNECT_DEVICE_FAILED:
                      case BleApNetworkViewModel.BLE_AP_NET_STATUS_DEVICE_ONLINE_FAILED:
                          setTitle(getString(R.string.ble_device_is_connect_failure));
                          //恢复到本页面的重新配网图文提示界面
                          showApLayout(true);
                          break;
                      // The MAC is read from the view model rather than from mDeviceMac, so a
                      // device found by scanning, where mDeviceMac was empty, still gets its
                      // address.
                      case BleApNetworkViewModel.BLE_AP_NET_STATUS_DEVICE_ONLINE_SUCCESS:
                          String mac = mViewModel.getDeviceMac();
                          apNetSuccess(mac);
                          break;
                      case BleApNetworkViewModel.BLE_AP_NET_STATUS_SCAN_DEVICE:
                          binding.tvBleApNetStatus.setText(getString(R.string.ble_ap_net_status_connecting_device));
                          setTitle(getString(R.string.ble_ap_net_status_connecting_device));
                          break;
                      // Once the credentials are sent, the device moves to
                      // AddGatewayDeviceActivity with the netconfig line, the view model's MAC,
                      // the device type and isWifiTcp set to false, and this screen finishes.
                      case BleApNetworkViewModel.BLE_AP_NET_STATUS_SEND_SUCCESS:
                          binding.tvBleApNetStatus.setText(getString(R.string.scan_ble_device_mac, mViewModel.getDeviceMac()));
                          Bundle bundle = getIntent().getExtras();
                          String wifiSsidPwd = String.format("[netconfig] ssid:%s passwd:%s", mWiFiName, mWiFiPassword);
                          bundle.putString("wifiSsidPwd", wifiSsidPwd);
                          bundle.putString("deviceMac", mViewModel.getDeviceMac());
                          bundle.putString("deviceType", mDeviceType);
                          // The version is stored only when non-empty, in namespace mDeviceType
                          // under the key MAC + "SP_DEV_DEFAULT_VERSION"; for example, MAC "AA:BB"
                          // gives key "AA:BBSP_DEV_DEFAULT_VERSION".
                          if (!TextUtils.isEmpty(mViewModel.getDeviceVer())) {
                              //存储初始版本号
                              PrefsUtils.saveObjectToPrefs(activity, mDeviceType,
                                      mViewModel.getDeviceMac().concat("SP_DEV_DEFAULT_VERSION"), mViewModel.getDeviceVer());
                              bundle.putString("deviceVer", mViewModel.getDeviceVer());
                              LogUtils.debug("deviceVer--->>" + mViewModel.getDeviceVer());
                          }
                          bundle.putBoolean("isWifiTcp", false);

                          startActivity(AddGatewayDeviceActivity.class, bundle);
                          finish();
                          break;
                      // The already-paired error only changes the status text and keeps the
                      // connecting layout.
                      case BleApNetworkViewModel.BLE_AP_NET_ERROR_WIFI_PAIRED:
                          binding.tvBleApNetStatus.setText("配网错误，已配网！");
                          break;
                  }
            }
        });
        // Starts the flow only after both observers are attached.
        checkPermissions();
    }

    private void permissionAgree() {
        // With Bluetooth on, location services must also be on before startAp. Otherwise a dialog
        // offers the location settings screen under request code 10087, which onActivityResult
        // handles. With Bluetooth off, startAp runs with no location check.
        if (AppSettingsUtils.isBluetoothEnabled(activity)) {
            if (SmartHomeUtils.isLocationEnabled(this)) {
                //蓝牙连接
                startAp();
            } else {
                //提示定位服务启动
                new ConfirmDialog.Builder(this)
                        .setMessage(getString(R.string.scan_ble_device_need_gps))
                        .setConfirmText(getString(R.string.go_to_settings))
                        .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent enableGpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(enableGpsIntent, 10087);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }
        } else {
            startAp();
        }
    }

    private void permissionDenied(List<String> permissions) {
        // Rechecks the list from AppSettingsUtils.getPermissions() rather than the permissions
        // argument.
        String[] permissionArray = AppSettingsUtils.getPermissions();
        // An empty list means this platform level needs no runtime permission, so the flow goes on
        // as if granted.
        if (permissionArray.length == 0) {
            permissionAgree();
        } else {
            boolean isReject = false;
            // isReject becomes true at the first denied permission for which the system still
            // allows a rationale. In that case the user can be asked again in-app; otherwise, for
            // example after a permanent denial, only the app settings screen can grant it.
            for (String permission : permissionArray) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                    isReject = shouldShowRequestPermissionRationale(permission);
                    if (isReject) {
                        break;
                    }
                }
            }
            String showDes = getString(R.string.scan_ble_need_location_des);
            // Below S the message speaks only of location; from S on it covers the wider
            // permission set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                showDes = getString(R.string.scan_ble_need_permission_des);
            }
            if (isReject) {
                // The user may still be asked, so confirming relaunches the same permission
                // request, and its result returns to the callback in initActivityLauncher.
                new ConfirmDialog.Builder(this)
                        .setMessage(showDes)
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                mPermissionLauncher.launch(AppSettingsUtils.getPermissions());
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            } else {
                // The system will no longer prompt, so confirming opens this app's settings page
                // instead.
                new ConfirmDialog.Builder(this)
                        .setMessage(showDes)
                        .setConfirmText(getString(R.string.go_to_settings))
                        .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                AppSettingsUtils.openAppSettings(BleApNetActivity.this);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }

        }

    }

    /**
     * 切换页面显示
     *
     * @param networkError true展示失败显示
     */
    private void showApLayout(boolean networkError) {
        // 中断用户动画涉及的引导提示弹窗
        getMessageHandler().postDelayed(() -> mViewModel.dismissTipDialog(), 500);
        // The view model's tip dialog is always dismissed 500 ms later, in either branch. True
        // shows the failed layout with the tip dialog; false restores the connecting layout.
        if (networkError) {
            showBleApFailTipDialog(true);
            getUiDelegate().showView(binding.flBleApNetFailed);
            getUiDelegate().hideView(binding.llBleApNetConnecting);
        } else {
            getUiDelegate().showView(binding.llBleApNetConnecting);
            getUiDelegate().hideView(binding.flBleApNetFailed);
        }

    }

    /**
     * Builds the dialog lazily as non-cancelable with an empty dismiss listener. The isShowing
     * checks make repeated show or hide calls harmless.
     */
    private void showBleApFailTipDialog(boolean isShow) {
        if (mBleApFailTipDialog == null) {
            mBleApFailTipDialog = new com.pritarel.smarthome.core.view.dialog.BleApFailTipDialog.DialogBuilder(this)
                    .setCancelable(false)
                    .setOnDismissListener(dialog -> {
                    }).build();
        }
        if (isShow) {
            if (!mBleApFailTipDialog.isShowing()) {
                mBleApFailTipDialog.show();
            }
        } else {
            if (mBleApFailTipDialog.isShowing()) {
                mBleApFailTipDialog.dismiss();
            }
        }
    }

    /**
     * Single-button, non-cancelable prompt whose callbacks do nothing more, so it only informs the
     * user.
     */
    private void showErrorTipDialog() {
        new ConfirmDialog.Builder(this).setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.ble_ap_net_wifi_invalid))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText("").setCancelable(false)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Retry switches back to the connecting layout and reruns checkPermissions, which repeats
        // the whole permission, location and start path.
        rxClickById(binding.btnBleApNetAgainScan).subscribe(unit -> {
            showApLayout(false);
            checkPermissions();
        });
        // Manual connect abandons Bluetooth provisioning and hands the credentials to the Wi-Fi
        // selection screen.
        rxClickById(binding.btnBleApNetManualConnect).subscribe(unit -> {
            goToManualConnect();
        });
    }

    /**
     * Asks for dark status-bar icons over this screen's light background.
     */
    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }


    /**
     * 检测权限
     */
    public void checkPermissions() {
        // An empty permission list, or all permissions already granted by XXPermissions.isGranted,
        // goes straight to permissionAgree. Anything else first shows the explanation dialog.
        String[] scanPermissionArray = AppSettingsUtils.getPermissions();
        if (scanPermissionArray.length > 0 && !XXPermissions.isGranted(this,
                scanPermissionArray)) {
            showPerExplainDialog();
        } else {
            //已经同意蓝牙权限
            permissionAgree();
        }


    }

    /**
     * Explains why Bluetooth scanning needs permissions, with a documentation link chosen by app
     * language. Confirming launches the request, whose result goes to the callback in
     * initActivityLauncher.
     */
    private void showPerExplainDialog() {
        new PermissionTipsDialog.PermissionTipsBuilder(this).setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.ble_scan_need_permission))
                .setLinkText(SmartHomeUtils.isChineseLanguage()
                        ? "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)"
                        : "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)")
                .setLinkDesc(getString(R.string.know_detail_click_link))
                .setIconRes(R.mipmap.ic_ble_scan_api)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new PermissionTipsDialog.PermissionTipsListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        mPermissionLauncher.launch(AppSettingsUtils.getPermissions());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // From S on, cancelling stops the flow. Below S it still calls startAp
                        // without the location permissions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            return;
                        }
                        startAp();
                    }

                    @Override
                    public void onLinkClick(Dialog dialog) {
                        // The link opens in WebviewActivity through the "url" extra, with
                        // SINGLE_TOP so an instance already on top is reused.
                        Intent intent = new Intent(BleApNetActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        String url = SmartHomeUtils.isChineseLanguage()
                                ? "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=zh-cn#startScan(android.bluetooth.le.ScanCallback)"
                                : "https://developer.android.google.cn/reference/android/bluetooth/le/BluetoothLeScanner?hl=en#startScan(android.bluetooth.le.ScanCallback)";
                        bundle.putString("url", url);
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * A known MAC means a direct connect. Otherwise the device is scanned for by model if the
     * model is non-empty. If both are empty nothing starts; for example, mDeviceMac "" and model
     * "M" call startApScan("M", name, password).
     */
    private void startAp() {
        String model = Constant.modelFromTypeId(mDeviceType);
        if (!TextUtils.isEmpty(mDeviceMac)) {
            mViewModel.startApConnect(mDeviceMac, model, mWiFiName, mWiFiPassword);
        } else if (!TextUtils.isEmpty(model)) {
            mViewModel.startApScan(model, mWiFiName, mWiFiPassword);
        }
    }

    /**
     * Taken from the change-Wi-Fi extra; true means mDeviceMac was incremented. It is saved across
     * recreation together with the adjusted MAC.
     */
    private boolean mReconnectDev;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10087 is the code used when opening location settings. If location is now on, the full
        // permission check runs again; if not, the failure layout is shown.
        if (requestCode == 10087) {
            if (SmartHomeUtils.isLocationEnabled(this)) {
                checkPermissions();
            } else {
                showApLayout(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and clearing keep a second onDestroy pass from touching a released
        // drawable.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the fields under the same keys initData reads, including the already-incremented
        // MAC and its flag, so a recreated activity uses them as they are.
        outState.putString("wifiPwd", mWiFiPassword);
        outState.putString("wifiSSid", mWiFiName);
        outState.putString("deviceType", mDeviceType);
        outState.putString("deviceMac", mDeviceMac);
        outState.putBoolean("mReconnectDev", mReconnectDev);
        super.onSaveInstanceState(outState);
    }


}
