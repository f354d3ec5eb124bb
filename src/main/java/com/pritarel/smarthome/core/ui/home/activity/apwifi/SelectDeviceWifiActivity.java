/*
 * Guides the user to join a device's own Wi-Fi network during setup, then moves on to the
 * device-adding screen once the phone is on that network. The device type from the launching
 * intent, or from saved state, sets the expected network-name prefix and the on-screen hint. While
 * the screen is resumed, a lifecycle observer runs a repeating check of the current SSID, and it
 * stops that check on pause. The settings button checks the permissions needed to read the Wi-Fi
 * name and the location switch, shows a tips dialog when either is missing, and otherwise opens
 * the system Wi-Fi picker. An EventBus string-array event can close the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;


import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivitySelectDeviceWifiBinding;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.PermissionTipsDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
public class SelectDeviceWifiActivity extends BaseActivity<ActivitySelectDeviceWifiBinding> {

    private static final String TAG = SelectDeviceWifiActivity.class.getSimpleName();

    /**
     * Type id taken from the intent extras and saved in onSaveInstanceState, so the network-name
     * prefix can be rebuilt after the activity is recreated.
     */
    private String deviceType;
    /**
     * Handle of the repeating SSID check. It is non-null only while a poll is running, which lets
     * the start and stop methods dispose of it first.
     */
    private Disposable mIsConnectDisposable;
    /**
     * Set from deviceType by Constant.modelFromTypeId. The poll matches it as a substring of the
     * current SSID.
     */
    private String currentConnectWiFiName;//需要连接的设备wifi名

    // 首次确认时直接申请权限
    private boolean mFirstPermissionReq = true;
    /**
     * Created on first use by showConnectCorrectWiFiDialog and reused after that.
     */
    BaseDialog mTipConnectCorrectWiFiDialog;

    @Override
    public ActivitySelectDeviceWifiBinding createViewBinding() {
        return ActivitySelectDeviceWifiBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_select_device_wifi;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On a fresh start deviceType comes from the intent extras, which must be present. After
        // recreation it comes from the bundle, defaulting to an empty string.
        if (savedInstanceState == null) {
            deviceType = getIntent().getExtras().getString("deviceType", "");
        } else {
            deviceType = savedInstanceState.getString("deviceType", "");
        }
        setDeviceImgText(deviceType);
        // Adding the observer ties polling to resume and pause. onDestroy removes it.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * The EventBus registration here pairs with the unregister in onDestroy. Without that, the bus
     * would keep a reference to this activity.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //注册
        EventBus.getDefault().register(this);

        // Each click runs the permission check, which ends either in the tips dialog or in the
        // Wi-Fi picker.
        rxClickById(R.id.tv_select_device_wifi_set)
                .subscribe(v -> checkPermissionsForWiFiName());
    }

    /**
     * Starts polling one second after each resume, then every two seconds, and stops on pause.
     * Coming back from the Wi-Fi picker or from settings therefore restarts the check.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                intervalIsConnect(1, 2, TimeUnit.SECONDS);
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalIsConnect();
            }
        }
    };

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    // 检查获取WiFi名所需权限
    private void checkPermissionsForWiFiName(){
        String[] req_permission = getReqPermission();
        // An empty list counts as granted. Otherwise any permission not yet granted shows the
        // dialog in request mode (false).
        if ((req_permission.length > 0)
                && !XXPermissions.isGranted(this, req_permission)){
            showPermissionTipsDialog(false);
        }else{
            locationPermissionAgree();
        }
    }

    // 适配不同系统所需权限
    private String[] getReqPermission(){
        List<String> permissions = new ArrayList<>();
        // Android 13 and later need the nearby Wi-Fi devices permission. Older versions need both
        // location permissions to read the SSID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.NEARBY_WIFI_DEVICES");
        } else {
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        }
        String[] req_permission = new String[ permissions.size()];
        permissions.toArray(req_permission);
        return req_permission;
    }

    // 需要定位开关开了才能获取当前wifi名
    private void locationPermissionAgree(){
        // Even with permission, reading the SSID also needs the location switch on when
        // AppSettingsUtils says so. If it is off, the dialog opens in location mode (true).
        // Otherwise the picker opens with request code 1000.
        if (AppSettingsUtils.needsLocationService(activity)
                && !SmartHomeUtils.isLocationEnabled(this)) {
            showPermissionTipsDialog(true);
        }else{
            SmartHomeUtils.startWifiPicker(this, 1000);
        }
    }

    private void locationPermissionReq(){
        // If the system would still show a rationale for fine location, the permissions can be
        // requested again, and the callback continues to locationPermissionAgree to re-check the
        // location switch. If not, the user is sent to the app settings screen.
        if (shouldShowRequestPermissionRationale(
                "android.permission.ACCESS_FINE_LOCATION")){
            String[] req_permission = getReqPermission();
            if (req_permission.length > 0){
                XXPermissions.with(this)
                        .permission(req_permission)
                        .request((permissions, all) -> {
                            // 授予定位权限
                            locationPermissionAgree();
                        });
            }
        }else{
            SmartHomeUtils.openSettings(this);
        }
    }

    // openLocation为true时引导开启定位，否则申请权限
    private void showPermissionTipsDialog(boolean openLocation) {
        // Title, message, icon and link are the same in both modes. Only the confirm action
        // depends on openLocation.
        PermissionTipsDialog.PermissionTipsBuilder builder = new PermissionTipsDialog.PermissionTipsBuilder(this)
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.wifi_scan_need_permission));
        SmartHomeUtils.isChineseLanguage();
        builder.setLinkText("https://developer.android.google.cn/guide/topics/connectivity/wifi-scan");
        builder.setLinkDesc(getString(R.string.know_detail_click_link))
                .setIconRes(R.mipmap.ic_wifi_scan_api)
                .setConfirmText(getString(R.string.go_to_settings)).setCancelText(getString(R.string.dialog_cancel))
                .setListener(new PermissionTipsDialog.PermissionTipsListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (openLocation){
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Opens the system location settings. When the user returns, ON_RESUME
                            // restarts polling.
                            startActivityForResult(intent,OPEN_GPS_REQUEST_CODE);
                        }else{
                            // The first confirm requests the permissions directly. Later confirms
                            // go through locationPermissionReq, which falls back to the settings
                            // screen once no rationale is due.
                            if (mFirstPermissionReq){
                                // 请求系统许可
                                mFirstPermissionReq = false;
                                String[] req_permission = getReqPermission();
                                if (req_permission.length > 0){
                                    XXPermissions.with(SelectDeviceWifiActivity.this)
                                            .permission(req_permission)
                                            .request((permissions, all) -> {
                                                // 授予定位权限
                                                locationPermissionAgree();
                                            });
                                }
                            }else{
                                // 再次点击，重新申请或跳系统设置
                                locationPermissionReq();
                            }
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // Cancelling skips the permission step and still opens the Wi-Fi picker
                        // with the same request code as the normal path.
                        SmartHomeUtils.startWifiPicker(SelectDeviceWifiActivity.this, 1000);
                    }

                    @Override
                    public void onLinkClick(Dialog dialog) {
                        // Shows the explanatory page in the in-app web view. SINGLE_TOP reuses
                        // that screen if it is already on top.
                        Intent intent = new Intent(SelectDeviceWifiActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        SmartHomeUtils.isChineseLanguage();
                        bundle.putString("url","https://developer.android.google.cn/guide/topics/connectivity/wifi-scan");
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }).show();
    }

    private void setDeviceImgText(String deviceType) {
        // For a model string X, the hint is formatted with X_xxxx and the type label shows X_xxxx.
        // One fixed model value instead gets a plain hint and leaves the type label unchanged.
        currentConnectWiFiName = Constant.modelFromTypeId(deviceType);
        if ("xiaomeizhineng".equals(currentConnectWiFiName)) {
            binding.tvSelectDeviceWifiTip.setText(R.string.ap_select_device_wifi_tip);
        } else {
            binding.tvSelectDeviceWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, currentConnectWiFiName + "_xxxx"));
            binding.tvSelectDeviceWifiType.setText(currentConnectWiFiName + "_xxxx");
        }
    }


    /**
     * Disposing any earlier subscription first keeps at most one poll running, even when ON_RESUME
     * fires again. The stream is also bound to the activity's DESTROY event.
     */
    public void intervalIsConnect(long start, long period, TimeUnit unit) {
        if (null != mIsConnectDisposable) {
            mIsConnectDisposable.dispose();
            mIsConnectDisposable = null;
        }

        mIsConnectDisposable = Observable.interval(start, period, unit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    String ssid = SmartHomeUtils.getWifiSsid(SelectDeviceWifiActivity.this);
                    // This is a substring match: with prefix X, an SSID of X_1A2B matches.
                    // Starting the next activity pauses this one, and the observer then stops the
                    // poll.
                    if (!TextUtils.isEmpty(ssid) && ssid.contains(currentConnectWiFiName)) {
                        LogUtils.debug(TAG, "连上ExampleHome wifi");
                        // 去到连接设备名类型
                        startActivity(AddGatewayDeviceActivity.class, getIntent().getExtras());
                    }
                });
    }

    /**
     * Builds the dialog once, using the current hint text as its message. Showing the dialog also
     * stops polling, while hiding it only dismisses it.
     */
    private void showConnectCorrectWiFiDialog(boolean show) {
        if (null == mTipConnectCorrectWiFiDialog) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this)
                    .setTitle(AppContext.getInstance().getString(R.string.permission_disagree_title))
                    .setCancelable(false)
                    .setMessage(binding.tvSelectDeviceWifiTip.getText().toString())
                    .setConfirmText(AppContext.getInstance().getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
            mTipConnectCorrectWiFiDialog = builder.create();
        }
        if (show) {
            stopIntervalIsConnect();
            mTipConnectCorrectWiFiDialog.show();
        } else {
            mTipConnectCorrectWiFiDialog.dismiss();
        }
    }

    /**
     * A null handle means no poll is running, so repeated calls do nothing.
     */
    private void stopIntervalIsConnect() {
        if (null != mIsConnectDisposable) {
            mIsConnectDisposable.dispose();
            mIsConnectDisposable = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the observer added in initData and the bus registration made in setListener.
        getLifecycle().removeObserver(mCurLifecycleObserver);
        //注销
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收关闭本Activity的事件
     *
     * @param eventBusKey
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] eventBusKey) {
        // The key is read from element 0, so senders must put it first. Any other key leaves the
        // screen open.
        if ("SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH".equals(eventBusKey[0])) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored before calling super so that initData can read it back when the activity is
        // recreated.
        outState.putString("deviceType", deviceType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Request code for the location settings screen, separate from the 1000 used for the Wi-Fi
     * picker.
     */
    public static final int OPEN_GPS_REQUEST_CODE = 1001;

}
