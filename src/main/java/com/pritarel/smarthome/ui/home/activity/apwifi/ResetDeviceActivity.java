/*
 * Shows the reset instructions for one device type during AP Wi‑Fi setup, and lets the user move
 * on to SetWifiActivity only after ticking a confirmation box and passing a location gate.
 * initData picks the title, tip text and reset animation from the "deviceType" value, taken from
 * the intent or from saved state. setListener wires the checkbox and the next-step click, which
 * runs checkPermissionsForWiFiName. That check either opens SetWifiActivity with the same extras
 * or shows a dialog that requests permissions, opens app settings or opens location settings;
 * returning from location settings runs the check again. The EventBus registration made in
 * setListener is removed in onDestroy, and a finish event from a later screen closes this one.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.webview.WebviewActivity;
import com.pritarel.smarthome.view.dialog.CommonDialog2;
import com.yanzhenjie.permission.AndPermission;

import common.annotation.nullness.NotNull;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重置设备，AP配网过程中，确认设备
 */
@SuppressLint("NonConstantResourceId")
public class ResetDeviceActivity extends BaseActivity {
    /**
     * These views are assigned by ResetDeviceActivity_ViewBinding from the layout returned by
     * getLayoutId; they must not be private, because that class writes to them directly.
     */
    @BindView(R.id.iv_reset_device_pic)
    ImageView ivResetDevicePic;

    @BindView(R.id.cb_reset_device_confirm)
    AppCompatCheckBox cbResetDeviceConfimr;

    @BindView(R.id.tv_reset_device_next_step)
    TextView tvResetDeviceNextStep;
    @BindView(R.id.deviceTypeTv)
    TextView deviceTypeTv;
    @BindView(R.id.tv_reset_device_operate_tip)
    TextView tvResetDeviceOperateTip;

    /**
     * Animation shown in ivResetDevicePic; initData chooses it per device type and onDestroy stops
     * and clears it.
     */
    private AnimationDrawable mAnimationDrawable;

    /**
     * Type code read in initData; when the value is absent it becomes an empty string, which falls
     * through to the default branch.
     */
    private String deviceType;


    /**
     * Request code for the system location settings screen; onActivityResult matches it to re-run
     * the check when the user comes back.
     */
    public final int OPEN_GPS_REQUEST_CODE = 1001;

    // 权限
    private final String[] mPermissionArray = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * True until the dialog's first permission request; after that, confirming goes through
     * locationPermissionReq, which may open app settings instead of asking again.
     */
    private boolean mFirstPermissionReq = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_device;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_reset_device;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initData(Bundle savedBundle) {


        // A recreated activity reads the type stored by onSaveInstanceState instead of the intent,
        // so it chooses the same branch as before.
        if (savedBundle == null) {
            deviceType = getIntent().getExtras().getString("deviceType", "");
        } else {
            deviceType = savedBundle.getString("deviceType", "");
        }

        // Each known type code sets its own title, tip and reset animation; 3101 and 3102 share
        // one tip string, and 6004 reuses the default animation.
        if ("6223".equals(deviceType)) {
            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_6223_tip));
            deviceTypeTv.setText(R.string.ap_wifi_reset_device_6223_title);
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_6223_reset_animation);

        } else if ("8580".equals(deviceType)) {
            deviceTypeTv.setText(getString(R.string.device_8580_name));
            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8580_tip));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8580_reset_animation);

        } else if ("8602".equals(deviceType)) {
            deviceTypeTv.setText(getString(R.string.device_8601_wifi_name));
            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8601_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8601_wifi_reset_animation);

        } else if ("3911".equals(deviceType)) {
            deviceTypeTv.setText(getString(R.string.device_3911_wifi_name));
            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3911_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3911_wifi_reset_animation);

        } else if ("3102".equals(deviceType)) {
            deviceTypeTv.setText(getString(R.string.device_3102_wifi_name));
            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3101_3102_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3102_wifi_reset_animation);

        } else if ("3101".equals(deviceType)) {
            deviceTypeTv.setText(getString(R.string.device_3101_wifi_name));
            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3101_3102_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3101_wifi_reset_animation);
        } else if ("6004".equals(deviceType)) {


            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_6003c_tips));
            deviceTypeTv.setText(R.string.device_6003c_wifi_name);

            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_reset_device_animation);


        } else if ("3201".equals(deviceType)) {
            deviceTypeTv.setText(getString(R.string.device_3201_name));
            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3201_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3201_reset_anim);

        } else if ("8621".equals(deviceType)) {
            deviceTypeTv.setText(getString(R.string.device_8621_name));
            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8621_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8621_wifi_reset_anim);

        } else {

            // Any other type, including an empty one, gets the generic tip, title and animation.
            tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_tip));
            deviceTypeTv.setText(getString(R.string.ap_wifi_reset_device_name));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_reset_device_animation);

        }


        // The animation is attached to the image view before it starts, and it keeps running until
        // onDestroy stops it.
        if (null != mAnimationDrawable) {
            ivResetDevicePic.setImageDrawable(mAnimationDrawable);
            mAnimationDrawable.start();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from location settings re-runs the whole check whatever the result code, so
        // the user moves on only if location is now on; otherwise the dialog shows again.
        if (requestCode == OPEN_GPS_REQUEST_CODE) {
            checkPermissionsForWiFiName();
        }
    }





    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the running frames before the activity goes away.
        if (null != mAnimationDrawable) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }

        // Balances the register call in setListener; without it the bus would keep delivering
        // events to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Receives every String[] posted on the default bus, on the main thread; only a first element
     * equal to the finish key closes this step of the setup flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] arrays) {
        if ("SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH".equals(arrays[0])) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        // Keeps deviceType across recreation for the savedBundle branch of initData.
        outState.putString("deviceType", deviceType);
        super.onSaveInstanceState(outState);
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Needed so onEventMainThread can receive the finish event; onDestroy removes this
        // registration.
        EventBus.getDefault().register(this);


        //点击禁用下一步按钮
        cbResetDeviceConfimr.setOnCheckedChangeListener((compoundButton, b) -> {
            onConfirmCheckedChanged(compoundButton, b);
        });


        // Each click on the next-step view that is delivered through rxClickById starts the
        // permission check.
        rxClickById(R.id.tv_reset_device_next_step).D5(aLong -> {
            onNextStepClicked(aLong);
        });



    }

    private void onConfirmCheckedChanged(CompoundButton compoundButton, boolean b) {
        tvResetDeviceNextStep.setEnabled(b);
    }

    private void onNextStepClicked(Object aLong)throws Exception {
        checkPermissionsForWiFiName();
    }


    /**
     * Entry point of the gate: if either location permission is missing, the dialog opens in
     * permission mode (false); once both are granted, locationPermissionAgree decides what happens
     * next.
     */
    private void checkPermissionsForWiFiName() {
        if (!AndPermission.hasPermissions(ResetDeviceActivity.this, mPermissionArray)) {
            //提示dialog
            showPermissionTipsDialog(false);
        } else {
            locationPermissionAgree();
        }
    }

    private void locationPermissionAgree() {
        // From Android Q on, location services must also be switched on; if they are off, the
        // dialog opens in GPS mode (true). Older versions go straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean isLocationEnabled = WeekUtils.isLocationEnabled(this);
            if (!isLocationEnabled) {
                showPermissionTipsDialog(true);
            } else {
                // The extras that started this screen, including deviceType, are passed on
                // unchanged.
                startActivity(SetWifiActivity.class, getIntent().getExtras());
            }

        } else {

            startActivity(SetWifiActivity.class, getIntent().getExtras());

        }
    }

    /**
     * Used from the second request on: if the system would still show a rationale, the runtime
     * request is tried again; otherwise (the user chose not to be asked again, or the device is
     * below M) the app's settings page opens, because a request would show no prompt.
     */
    private void locationPermissionReq() {
        boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
        if (showRationale) {
            AndPermission.with(ResetDeviceActivity.this)
                    .runtime()
                    .permission(mPermissionArray)
                    .onGranted(permissions -> onPermissionsGranted(permissions))
                    .start();
        } else {
            WeekUtils.openAppSettings(ResetDeviceActivity.this);
        }
    }

    /**
     * Grant callback for both request paths; it goes back through locationPermissionAgree so the
     * Android Q location-services check still applies.
     */
    private void onPermissionsGranted(List<String> permissions) {
        locationPermissionAgree();
    }

    /**
     * 权限提示说明
     */
    private void showPermissionTipsDialog(boolean gpsEnable) {
        // gpsEnable sets what the confirm button does: true opens location settings, false
        // requests the permissions.
        CommonDialog2.Builder builder = new CommonDialog2.Builder(this)
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.wifi_scan_need_permission));
        WeekUtils.isChineseLocale(getApplicationContext());
        builder.setLinkUrl("https://developer.android.google.cn/guide/topics/connectivity/wifi-scan")
                .setLinkText(getString(R.string.know_detail_click_link))
                .setImageRes(R.mipmap.ic_wifi_scan_api)
                .setConfirmText(getString(R.string.go_to_settings))
                .setCancelText(getString(R.string.dialog_cancel))
                .setDialogClickListener(new CommonDialog2.DialogClickListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        // Cancelling still moves on to SetWifiActivity, without the permission or
                        // location services.
                        startActivity(SetWifiActivity.class, getIntent().getExtras());
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {

                        if (gpsEnable) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Started for a result so that onActivityResult can run the check
                            // again.
                            startActivityForResult(intent, OPEN_GPS_REQUEST_CODE);
                        } else {
                            // The first confirm always fires a runtime request; later confirms
                            // defer to locationPermissionReq.
                            if (mFirstPermissionReq) {
                                mFirstPermissionReq = false;
                                AndPermission.with(ResetDeviceActivity.this)
                                        .runtime()
                                        .permission(mPermissionArray)
                                        .onGranted(permissions -> onPermissionsGranted(permissions))
                                        .start();
                            } else {
                                locationPermissionReq();
                            }
                        }

                    }

                    @Override
                    public void onLinkClick(Dialog dialog) {
                        // Opens the same page the dialog links to, inside the app's web view;
                        // SINGLE_TOP avoids stacking a second copy if that screen is already on
                        // top.
                        Intent startWeb = new Intent(ResetDeviceActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        WeekUtils.isChineseLocale(getApplicationContext());
                        bundle.putString("url", "https://developer.android.google.cn/guide/topics/connectivity/wifi-scan");
                        startWeb.putExtras(bundle);
                        startWeb.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(startWeb);

                    }
                })
                .show();

    }
}
