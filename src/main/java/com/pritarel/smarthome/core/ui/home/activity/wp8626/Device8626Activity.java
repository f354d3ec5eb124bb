/*
 * Hosts a device screen with two fragments, a realtime page at index 0 and a settings page at
 * index 1, switched from a bottom bar and by the back key. A view model built from the inherited
 * device fields streams home-page beans. The activity keeps the latest bean, calls the offline
 * dialog when its equipment state is 1, and shows a lack-water dialog when its warning flag is 1.
 * The record button reads channel names from that cached bean and passes them, with the MAC and
 * type, to Device8626RecordActivity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8626;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626RealtimeNewFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626SettingFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;

public class Device8626Activity extends BaseDeviceActivity {

    private Activity8626ViewModel mViewModel;
    private BaseDialog mLackWaterDialog;
    private boolean mIsShowedLackWaterDialog = false;
    private Device8626HomeDataBean mDevice8626HomeData;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8626RealtimeNewFragment realtimeFragment = Device8626RealtimeNewFragment.newFragment();
        // Only the realtime fragment is attached to fl_device here; the settings instance sits in
        // the array at index 1, the index the settings button and the back handlers use.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8626SettingFragment.newFragment()
        };
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Index 0 matches the fragment just shown; the back handlers test this field to decide
        // between switching tabs and leaving the screen.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // The inherited device identity fields are packed into one model so the factory can hand
        // them to the view model.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        LastBaseViewModel.Factory factory = new LastBaseViewModel.Factory(this, deviceInfoModel);
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change and the observer below is attached to it again.
        mViewModel = new ViewModelProvider(this, factory).get(Activity8626ViewModel.class);
        //首页返回实时信息监听
        mViewModel.getHomePageDataLiveData().observe(this, device8626HomeDataBean -> {
            // Null beans are ignored, so the cached bean always holds the last non-null update, or
            // stays null until the first one arrives.
            if (device8626HomeDataBean != null) {
                mDevice8626HomeData = device8626HomeDataBean;
                //1:离线
                if (device8626HomeDataBean.getEquipmentState() == 1) {
                    showOfflineDialog(true);
                }
                //1:缺水预警
                if (device8626HomeDataBean.getIsExsiccosis() == 1 && !mIsShowedLackWaterDialog) {
                    // The flag is raised before showing, so later updates that still report 1 do
                    // not reopen the dialog. Only the confirm button clears it, after which the
                    // next update with 1 shows the dialog again.
                    mIsShowedLackWaterDialog = true;
                    showLackWaterDialog();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // From the settings tab, back returns to the realtime tab instead of closing the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(v -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(v -> {
            // Each name stays empty if no bean has arrived or if the bean lacks that channel
            // object. A channel object whose name is null or empty falls back to a fixed label;
            // for example, an empty pump C name becomes 5V.
            String pumpCName = "", pumpName = "", sterilizeName = "", lampName = "";
            if (mDevice8626HomeData != null) {
                if (mDevice8626HomeData.getPumpCName() != null) {
                    pumpCName = mDevice8626HomeData.getPumpCName().getName();
                    if (TextUtils.isEmpty(pumpCName)) {
                        pumpCName = "5V";
                    }
                }
                if (mDevice8626HomeData.getPumpName() != null) {
                    pumpName = mDevice8626HomeData.getPumpName().getName();
                    if (TextUtils.isEmpty(pumpName)) {
                        pumpName = "24V①";
                    }
                }
                if (mDevice8626HomeData.getSterilizeName() != null) {
                    sterilizeName = mDevice8626HomeData.getSterilizeName().getName();
                    if (TextUtils.isEmpty(sterilizeName)) {
                        sterilizeName = "24V②";
                    }
                }
                if (mDevice8626HomeData.getLampName() != null) {
                    lampName = mDevice8626HomeData.getLampName().getName();
                    if (TextUtils.isEmpty(lampName)) {
                        lampName = getString(R.string.light);
                    }
                }
            }
            // These keys are the ones Device8626RecordActivity reads in initData.
            Bundle args = new Bundle();
            args.putString("btAddress", mDeviceMac);
            args.putString("type", mType);
            args.putString("pumpCName", pumpCName);
            args.putString("pumpName", pumpName);
            args.putString("sterilizeName", sterilizeName);
            args.putString("lampName", lampName);
            startActivity(Device8626RecordActivity.class, args);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(v -> setCurrentTab(1));
        // Tied to this activity's lifecycle, it applies the same tab rule as onBackPressed but
        // ends with finish() when the realtime tab is current.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                    return;
                }
                finish();
            }
        });
    }

    public void showLackWaterDialog() {
        if (mLackWaterDialog == null) {
            // Built once and kept in the field; it cannot be cancelled, so only the confirm button
            // closes it.
            mLackWaterDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_lack_water)
                    .setCancelable(false)
                    .create();
            Button btnLackWaterConfirm = mLackWaterDialog.findViewById(R.id.btn_lack_water_confirm);
            btnLackWaterConfirm.setOnClickListener(view -> {
                try {
                    if (mLackWaterDialog != null && mLackWaterDialog.isShowing()) {
                        mLackWaterDialog.dismiss();
                    }
                    mIsShowedLackWaterDialog = false;
                } catch (Exception e) {
                    LogUtils.error("mLackWaterDialog:" + e.toString());
                } finally {
                    // Clearing the field in finally makes the next call build a fresh dialog even
                    // when dismiss threw.
                    mLackWaterDialog = null;
                }
            });
        }
        // Prevents a second show() while the same dialog is already on screen.
        if (!mLackWaterDialog.isShowing()) {
            mLackWaterDialog.show();
        }
    }

    public void showOfflineDialog(boolean enableRetry) {
        // The retry action reuses the launch extras and adds the device type, the current name
        // from the view model and the SHOW_6013_CHANGE_WIFI flag, then opens ResetDeviceActivity.
        showOfflineDialog(enableRetry, R.mipmap.m_8625d_device, true, view -> {
            Bundle extras = getIntent().getExtras();
            extras.putString("deviceType", "8626");
            extras.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            extras.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, extras);
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
