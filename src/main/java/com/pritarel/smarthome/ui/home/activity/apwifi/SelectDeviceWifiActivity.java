/*
 * Walks the user through joining a device's own Wi-Fi hotspot during setup. initData picks the tip
 * text, illustration and expected network-name fragment from the "deviceType" extra. Tapping the
 * Set button checks the location permissions and, on Android 10 and up, whether location service
 * is on, because the current Wi-Fi name is read only after those checks. It then opens the network
 * settings with request code 1000. When that screen returns, onActivityResult starts a poll that
 * opens AddGatewayDeviceActivity once the connected network name contains the expected fragment. A
 * posted String[] event whose first item matches the setup-finish command closes the activity.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import common.log.util.Logger;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.library.utils.RxSchedulers;
import com.pritarel.smarthome.library.utils.WeekUtils;
import com.pritarel.smarthome.ui.webview.WebviewActivity;
import com.pritarel.smarthome.view.dialog.CommonDialog2;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@SuppressLint({"NonConstantResourceId"})
public class SelectDeviceWifiActivity extends BaseActivity {
    // Has the same value as the literal 1001 used when opening the system location settings;
    // onActivityResult ignores that code.
    public static final int OPEN_GPS_REQUEST_CODE = 1001;
    // Has the same value as the literal 1000 passed to startNetworkSettings; only a result with
    // this code starts the connection poll.
    private static final int START_NETWORK_SETTING_REQUEST_CODE = 1000;
    private static final String TAG = SelectDeviceWifiActivity.class.getSimpleName();
    // Fragment that the connected Wi-Fi name must contain, set by initData; for example "WP6223"
    // matches a network named "WP6223_xxxx".
    private String currentConnectWiFiName;
    private String deviceType;
    @BindView(R.id.iv_select_device_wifi_tip)
    ImageView ivSelectWifiTip;
    // Handle to the running connection poll; it is null whenever no poll is active.
    private Disposable mIsConnectDisposable;
    BaseDialog mTipConnectCorrectWiFiDialog;
    @BindView(R.id.tv_select_device_wifi_tip)
    TextView tvSelectWifiTip;
    // Both location permissions are checked and requested together as one set.
    private final String[] mPermissionArray = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    // Only the first positive tap in the permission dialog asks for the permissions in-app; later
    // taps go through locationPermissionReq instead.
    private boolean mFirstPermissionReq = true;

    // Called on every polling tick; moves on once the phone has joined the device's hotspot.
    private void checkWifiConnected(Long tick) throws Exception {
        // An empty name means there is no connection or the name could not be read, so this tick
        // waits for the next one.
        String wifiName = WeekUtils.getConnectedWifiName(this);
        // The match is a case-sensitive substring test, so "WP8580_1A2B" passes for the fragment
        // "WP8580".
        if (TextUtils.isEmpty(wifiName) || !wifiName.contains(this.currentConnectWiFiName)) {
            return;
        }
        Logger.log(TAG, "连上examplehomewifi");
        // The poll is stopped before moving on, so later ticks cannot open the next screen a
        // second time.
        stopIntervalIsConnect();
        // This activity's own extras, including deviceType, are passed on unchanged.
        startActivity(AddGatewayDeviceActivity.class, getIntent().getExtras());
    }

    private void onLocationPermissionGranted(List permissions) {
        locationPermissionAgree();
    }

    private void checkPermissionsForWiFiName() {
        // When this check on mPermissionArray fails, the dialog opens in permission mode (false);
        // otherwise the flow goes straight to the location-service check.
        if (!AndPermission.p(this, this.mPermissionArray)) {
            showPermissionTipsDialog(false);
        } else {
            locationPermissionAgree();
        }
    }

    private void onSetButtonClicked(Object obj) throws Exception {
        checkPermissionsForWiFiName();
    }

    private void locationPermissionAgree() {
        // On API 29 and above, with location service off, the dialog opens in location-service
        // mode. In every other case the network settings open with code 1000, so returning from
        // them starts polling.
        if (Build.VERSION.SDK_INT >= 29 && !WeekUtils.isLocationServiceEnabled(this)) {
            showPermissionTipsDialog(true);
        } else {
            WeekUtils.startNetworkSettings(this, 1000);
        }
    }

    private void locationPermissionReq() {
        boolean shouldShowRequestPermissionRationale = false;
        // Below API 23 the flag stays false, so the app settings page opens.
        if (Build.VERSION.SDK_INT >= 23) {
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION");
        }
        // The system gives false here after a permanent denial, so only a re-askable permission is
        // requested again; otherwise the user must grant it in the app settings.
        if (shouldShowRequestPermissionRationale) {
            AndPermission.with(this).d().d(this.mPermissionArray).a(permissions -> onLocationPermissionGranted(permissions)).start();
        } else {
            WeekUtils.startAppSettings(this);
        }
    }

    private void showConnectCorrectWiFiDialog(boolean show) {
        if (this.mTipConnectCorrectWiFiDialog == null) {
            this.mTipConnectCorrectWiFiDialog = new ConfirmDialog.ConfirmDialogBuilder(this).setTitle(AppContext.getInstance().getString(R.string.permission_disagree_title)).setCancelable(false).setMessage(this.tvSelectWifiTip.getText().toString()).setConfirmText(AppContext.getInstance().getString(R.string.permission_disagree_confirm)).setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                }
            }).build();
        }
        if (show) {
            stopIntervalIsConnect();
            this.mTipConnectCorrectWiFiDialog.show();
            return;
        }
        this.mTipConnectCorrectWiFiDialog.dismiss();
    }

    private void showPermissionTipsDialog(boolean isTurnOnLocationService) {
        // In location-service mode (true) the positive button opens the location settings; in
        // permission mode (false) it asks for the permissions.
        CommonDialog2.Builder builder = new CommonDialog2.Builder(this).setTitle(getString(R.string.message_dialog_title)).setMessage(getString(R.string.wifi_scan_need_permission));
        WeekUtils.resolveDocsHost(getApplicationContext());
        builder.setLinkUrl("https://developer.android.google.cn/guide/topics/connectivity/wifi-scan").setLinkText(getString(R.string.know_detail_click_link)).setImageResource(R.mipmap.ic_wifi_scan_api).setPositiveText(getString(R.string.go_to_settings)).setNegativeText(getString(R.string.dialog_cancel)).setListener(new CommonDialog2.DialogClickListener() {
            private void onPermissionGranted(List permissions) {
                SelectDeviceWifiActivity.this.locationPermissionAgree();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                // Cancel still opens the network settings with code 1000, so the user can join the
                // hotspot by hand and polling starts on return.
                WeekUtils.startNetworkSettings(SelectDeviceWifiActivity.this, 1000);
            }

            @Override
            public void onPositiveClick(Dialog dialog) {
                // The location settings open with code 1001, which onActivityResult ignores, so
                // the user must tap Set again afterwards.
                if (isTurnOnLocationService) {
                    Intent newIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    SelectDeviceWifiActivity.this.startActivityForResult(newIntent, 1001);
                } else if (SelectDeviceWifiActivity.this.mFirstPermissionReq) {
                    SelectDeviceWifiActivity.this.mFirstPermissionReq = false;
                    AndPermission.with(SelectDeviceWifiActivity.this).d().d(SelectDeviceWifiActivity.this.mPermissionArray).a(permissions -> onPermissionGranted(permissions)).start();
                } else {
                    SelectDeviceWifiActivity.this.locationPermissionReq();
                }
            }

            @Override
            public void onLinkClick(Dialog dialog) {
                // Shows the same documentation page in the app's WebviewActivity, passed through
                // the "url" extra.
                Intent intent = new Intent(SelectDeviceWifiActivity.this, WebviewActivity.class);
                Bundle bundle = new Bundle();
                WeekUtils.resolveDocsHost(SelectDeviceWifiActivity.this.getApplicationContext());
                bundle.putString("url", "https://developer.android.google.cn/guide/topics/connectivity/wifi-scan");
                intent.putExtras(bundle);
                intent.addFlags(536870912);
                SelectDeviceWifiActivity.this.startActivity(intent);
            }
        }).show();
    }

    // Can be called more than once; after the first dispose the handle is null and later calls do
    // nothing.
    private void stopIntervalIsConnect() {
        Disposable disposable = this.mIsConnectDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.mIsConnectDisposable = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_device_wifi;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_select_device_wifi;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On first launch deviceType comes from the intent extras; after recreation it comes from
        // the state saved in onSaveInstanceState. In both cases it defaults to "".
        if (savedInstanceState == null) {
            this.deviceType = getIntent().getExtras().getString("deviceType", "");
        } else {
            this.deviceType = savedInstanceState.getString("deviceType", "");
        }
        // Each known type sets a tip with a sample network name, an illustration and the name
        // fragment. The code and the fragment can differ, for example "8602" maps to "WP8601W" and
        // "6004" to "WP6003C".
        if ("6223".equals(this.deviceType)) {
            this.tvSelectWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, new Object[]{"WP6223_xxxx"}));
            this.ivSelectWifiTip.setImageResource(R.mipmap.pic_6223_select_device_wifi_bg);
            this.currentConnectWiFiName = "WP6223";
        } else if ("8580".equals(this.deviceType)) {
            this.tvSelectWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, new Object[]{"WP8580_xxxx"}));
            this.ivSelectWifiTip.setImageResource(R.mipmap.pic_8580_select_device_wifi_bg);
            this.currentConnectWiFiName = "WP8580";
        } else if ("8602".equals(this.deviceType)) {
            this.tvSelectWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, new Object[]{"WP8601W_xxxx"}));
            this.ivSelectWifiTip.setImageResource(R.mipmap.pic_8601_wifi_select_device_wifi_bg);
            this.currentConnectWiFiName = "WP8601W";
        } else if ("3911".equals(this.deviceType)) {
            this.tvSelectWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, new Object[]{"WP3911_xxxx"}));
            this.ivSelectWifiTip.setImageResource(R.mipmap.pic_3911_wifi_select_device_wifi_bg);
            this.currentConnectWiFiName = "WP3911";
        } else if ("3102".equals(this.deviceType)) {
            this.tvSelectWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, new Object[]{"WP3102_xxxx"}));
            this.ivSelectWifiTip.setImageResource(R.mipmap.pic_3102_wifi_select_device_wifi_bg);
            this.currentConnectWiFiName = "WP3102";
        } else if ("3101".equals(this.deviceType)) {
            this.tvSelectWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, new Object[]{"WP3101_xxxx"}));
            this.ivSelectWifiTip.setImageResource(R.mipmap.pic_3101_wifi_select_device_wifi_bg);
            this.currentConnectWiFiName = "WP3101";
        } else if ("6004".equals(this.deviceType)) {
            this.tvSelectWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, new Object[]{"WP6003C_xxxx"}));
            this.ivSelectWifiTip.setImageResource(R.mipmap.pic_6003c_select_device_wifi_bg);
            this.currentConnectWiFiName = "WP6003C";
        } else if ("3201".equals(this.deviceType)) {
            this.tvSelectWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, new Object[]{"WP3201_xxxx"}));
            this.ivSelectWifiTip.setImageResource(R.mipmap.ic_3201_select_wifi_bg);
            this.currentConnectWiFiName = "WP3201";
        } else if ("8621".equals(this.deviceType)) {
            this.tvSelectWifiTip.setText(getString(R.string.ap_select_device_wifi_tip_format, new Object[]{"WP8621_xxxx"}));
            this.ivSelectWifiTip.setImageResource(R.mipmap.ic_8621_select_wifi_bg);
            this.currentConnectWiFiName = "WP8621";
        } else {
            // An unknown or empty type gets the generic tip and the fragment "examplehome", and
            // the illustration is left as it is.
            this.tvSelectWifiTip.setText(R.string.ap_select_device_wifi_tip);
            this.currentConnectWiFiName = "examplehome";
        }
    }

    @Override
    public void initView() {
    }

    // Any earlier poll is disposed first, so only one runs at a time. Binding to DESTROY ends the
    // poll along with the activity.
    public void intervalIsConnect(long initialDelay, long delay, TimeUnit unit) {
        Disposable disposable = this.mIsConnectDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.mIsConnectDisposable = null;
        }
        this.mIsConnectDisposable = Observable.interval(initialDelay, delay, unit).compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).D5(tick -> checkWifiConnected(tick));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1000) {
            return;
        }
        // The first check runs after 1 s and then every 2 s, so ticks land at about 1 s, 3 s, 5 s
        // and so on.
        intervalIsConnect(1L, 2L, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().A(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] cmd) {
        // Reads cmd[0], so posted arrays need at least one element. Other commands are ignored.
        if ("SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH".equals(cmd[0])) {
            finish();
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        // Saved so that initData can restore the type when the activity is recreated.
        outState.putString("deviceType", this.deviceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void setListener() {
        EventBus.getDefault().v(this);
        // Every tap on Set reruns the whole permission and location check from the start.
        rxClickById(R.id.tv_select_device_wifi_set).D5(obj -> onSetButtonClicked(obj));
    }
}
