/*
 * Runs a device screen with realtime and settings tabs, a record screen launched with flags from
 * the view model, and two dialogs driven by home-page data: an offline prompt and a low-water
 * alert. initViewModel builds the DeviceInfoModel, using a version stored in preferences when none
 * arrived with the launch data. It then observes home-page data to decide which dialog to show.
 * mIsShowedLackWaterDialog stops the low-water alert from reappearing on every update until the
 * user confirms it. onDestroy asks for both dialogs to be hidden.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8681;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.Device8681RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.Device8681SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import logging.LogUtils;

public class Device8681Activity extends BaseDeviceActivity {

    private Activity8681ViewModel mViewModel;
    /**
     * Set when the low-water alert is shown and cleared only by its confirm button. Repeated
     * updates with IsHydro 1 therefore show the alert once.
     */
    private boolean mIsShowedLackWaterDialog = false;
    /**
     * Created on the first show and set back to null when confirmed, so the next alert builds a
     * fresh dialog.
     */
    private BaseDialog mLackWaterDialog;

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void initFragment(Bundle mSavedInstanceState) {
        super.initFragment(mSavedInstanceState);

        Device8681RealtimeFragment realtimeFragment = Device8681RealtimeFragment.newFragment();
        Device8681SettingsFragment settingsFragment = Device8681SettingsFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment, settingsFragment
        };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        // When no version came with the launch data, the value stored in preferences under the
        // device address plus "SP_DEV_DEFAULT_VERSION" is used. If nothing is stored, deviceVer is
        // left as it was.
        if (TextUtils.isEmpty(deviceVer)) {
            Object deviceVerObj = PrefsUtils.readObjectFromPrefs(activity, mType, mDeviceMac.concat("SP_DEV_DEFAULT_VERSION"));
            if (deviceVerObj != null) {
                deviceVer = (String) deviceVerObj;
            }
        }
        deviceInfoModel.setDeviceVersion(deviceVer);

        mViewModel = new ViewModelProvider(this,
                new LastBaseViewModel.Factory(this, deviceInfoModel))
                .get(Activity8681ViewModel.class);

        // Checks run in order. Equipment state 1 shows the offline dialog and skips the water
        // check. Otherwise the low-water alert appears only when isExsiccosis() is true, the flag
        // is clear and IsHydro is 1. Example: two updates in a row with state 0 and IsHydro 1 show
        // the alert once.
        mViewModel.getHomePageDataLiveData().observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result.getEquipmentState() == 1) {
                // 设备已经离线了
                showOfflineDialog(true);
            } else if (mViewModel.isExsiccosis() && !mIsShowedLackWaterDialog) {
                // 设备仍然在线
                if (result.getIsHydro() == 1) {
                    mIsShowedLackWaterDialog = true;
                    showLackWaterDialog(true);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(r -> {
            setCurrentTab(0);
        });
        // The "deviceVer" key carries the boolean from showPumpC(), next to the flags from
        // isDevicePumpSPlug() and showHeat(), so all three travel to the record screen in its
        // extras.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(r -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            bundle.putBoolean("deviceVer", mViewModel.showPumpC());
            bundle.putBoolean("showPumpS", mViewModel.isDevicePumpSPlug());
            bundle.putBoolean("showHeat", mViewModel.showHeat());
            startActivity(Device8681RecordActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(r -> {
                    // Only the settings tap queries fresh data first. The realtime tap just
                    // switches tabs.
                    mViewModel.queryBlbyEquipment();
                    setCurrentTab(1);
                });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are asked to hide when the activity goes away. showLackWaterDialog returns
        // early if its dialog was never created.
        showOfflineDialog(false);
        showLackWaterDialog(false);
    }

    /**
     * 显示设备离线的dialog
     *
     * @param show true > show, false > hide
     */
    public void showOfflineDialog(boolean show) {
        // The action reopens the reset flow with this activity's launch extras, adding the current
        // device type and name and setting the "Device6013Activity.SHOW_6013_CHANGE_WIFI" flag to
        // true.
        showOfflineDialog(show, R.mipmap.ic_device_8681, true, (view) -> {
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    /**
     * 缺水的dialog
     *
     * @param show true > show, false > hide
     */
    public void showLackWaterDialog(boolean show) {
        // Hiding a dialog that was never created does nothing, rather than building one only to
        // hide it.
        if (mLackWaterDialog == null && !show) {
            return;
        }
        if (mLackWaterDialog == null) {
            // The dialog is not cancelable, so only the confirm button closes it. The layout's
            // restart tip is hidden, and its message is replaced with the 8681 low-water text.
            mLackWaterDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_8651_lack_water)
                    .setCancelable(false)
                    .create();
            TextView tvMessage = mLackWaterDialog.findViewById(R.id.tv_lack_water_tip);
            TextView tvRestartTheDeviceTip = mLackWaterDialog.findViewById(R.id.tv_restart_the_device_tip);
            Button btnConfirm = mLackWaterDialog.findViewById(R.id.btn_lack_water_confirm);
            tvMessage.setText(getString(R.string.water_level_is_low_des_8681));
            getUiDelegate().goneView(tvRestartTheDeviceTip);
            // Confirming dismisses the dialog and clears the shown flag, so a later low-water
            // update can alert again. The finally block always drops the reference, so the next
            // call rebuilds the dialog.
            btnConfirm.setOnClickListener(v -> {
                try {
                    if (mLackWaterDialog != null && mLackWaterDialog.isShowing()) {
                        mLackWaterDialog.dismiss();
                    }
                    mIsShowedLackWaterDialog = false;
                } catch (Exception e) {
                    LogUtils.error("showLackWaterDialog:" + e);
                } finally {
                    mLackWaterDialog = null;
                }
            });
        }

        if (show) {
            mLackWaterDialog.show();
        } else {
            mLackWaterDialog.dismiss();
        }
    }
}
