/*
 * Device screen that switches between a realtime page and a settings page, builds the device view
 * model from the device fields held by the base activity, and reacts to that model's live data.
 * Each sync-time event schedules either resetFactory (while first-added or in debug mode) or a
 * settings request plus a history download, then a version request and periodic current-data
 * polling. The history download's end closes the loading dialog, and a cleared history ends
 * first-add mode and re-requests settings. A low-water dialog is shown at most once per 60 seconds
 * unless forced.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689.Device8689RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689.Device8689SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import java.util.concurrent.TimeUnit;

public class Device8689Activity extends BaseDeviceActivity {
    private Activity8689ViewModel mViewModel;
    /**
     * Built lazily on first use and set back to null when confirmed, so the next call builds a
     * fresh dialog.
     */
    private BaseDialog mLackWaterDialog;
    /**
     * Time of the last show in milliseconds; it starts at 0, so the first unforced call passes the
     * 60-second check.
     */
    private long mShowLackWaterDialogTime;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8689RealtimeFragment realtimeFragment = Device8689RealtimeFragment.newFragment();
        // Positions matter: setCurrentTab(0)/(1) and mFragmentIndex refer to this order, realtime
        // first and settings second.
        mFragments = new BaseFragment[]{
                realtimeFragment, Device8689SettingsFragment.newFragment()
        };

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Matches the realtime fragment just shown, which the back handling relies on.
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {
        super.initView();
        getUiDelegate().goneView(findViewById(R.id.rl_device_bottom_bar_record));
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setDeviceVersion(deviceVer);
        // The factory hands the device info to the model; the provider scoped to this activity
        // returns the same instance across configuration changes.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel))
                .get(Activity8689ViewModel.class);
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean -> {
            // The timing is staggered: reset at 500 ms, or settings at 200 ms and history at 1500
            // ms, with the version request at 800 ms.
            if (mIsFirstAdd || AppContext.debugMode)
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500L);
            else {
                getMessageHandler().postDelayed(mViewModel::requestDeviceSettings, 200L);
                getMessageHandler().postDelayed(() -> {
                    // The state is set to loading before the request, so the observer below sees
                    // the later SUCCESS or ERROR as the end of the download.
                    mViewModel.getSaveHistoryLiveData().postLoading();
                    mViewModel.requestDeviceHisData(0);
                }, 1500L);
            }

            // 请求版本号
            getMessageHandler().postDelayed(mViewModel::requestDeviceVersion, 800L);
            // Every sync-time emission reschedules these requests and polling at a 5-second
            // interval.
            mViewModel.intervalRequestCurData(0, 5, TimeUnit.SECONDS);
        });

        // Only the end states close the dialog; any other state is ignored.
        mViewModel.getSaveHistoryLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                case ERROR:
                    // 历史数据下载结束
                    getUiDelegate().dismissDialog();
                    break;
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, isClear -> {
            if (isClear) {
                // Leaving first-add mode makes later sync events take the settings-and-history
                // branch instead of the reset.
                mIsFirstAdd = false;
                mViewModel.requestDeviceSettings();
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));

        // Back on the settings tab returns to realtime instead of closing the screen.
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
    protected void setSelectedState(int index) {
        super.setSelectedState(index);
        // Settings are fetched again each time the settings tab is selected, so that page shows
        // current values.
        if (index == 1) {
            mViewModel.requestDeviceSettings();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragmentIndex == 1) setCurrentTab(0);
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // false dismisses whatever dialog the UI delegate is showing.
        showOfflineDialog(false);
    }

    @Override
    public void onResume() {
        // Clears the shared 8689 view model reference on every resume; the set-color screen reads
        // it and closes itself when it is null.
        super.onResume();

        // 重置
        ViewModelManager.getInstance().setActivity8689ViewModel(null);
    }

    public void showOfflineDialog(boolean onLine) {
        // true shows the no-device-connected error toast; false dismisses the current dialog.
        if (onLine) {
            getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.ERROR);
        } else {
            getUiDelegate().dismissDialog();
        }
    }

    /**
     * 显示水位低提示窗
     *
     * @param isShow 是否强制显示（否则距上次显示超过60秒才显示）
     */
    public void showLackWaterDialog(boolean isShow) {
        if (mLackWaterDialog == null) {
            mLackWaterDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_8651_lack_water)
                    .setCancelable(false)
                    .create();

            TextView tvLackWaterTip = mLackWaterDialog.findViewById(R.id.tv_lack_water_tip);
            TextView tvRestartDeviceTip = mLackWaterDialog.findViewById(R.id.tv_restart_the_device_tip);
            Button btnConfirm = mLackWaterDialog.findViewById(R.id.btn_lack_water_confirm);

            tvLackWaterTip.setText(getString(R.string.water_level_is_low_des_8681));
            // The layout is shared with another device's dialog, so its restart tip is hidden
            // here.
            getUiDelegate().goneView(tvRestartDeviceTip);
            btnConfirm.setOnClickListener(v -> {
                try {
                    if (mLackWaterDialog != null && mLackWaterDialog.isShowing())
                        mLackWaterDialog.dismiss();
                } catch (Exception e) {
                    LogUtils.debug("showLackWaterDialog:" + e);
                } finally {
                    mLackWaterDialog = null;
                }
            });
        }

        // A call while the dialog is showing dismisses it. Example: last shown at 0 s, unforced
        // call at 30 s gives 30000 > 60000 false, so nothing shows; at 61 s it shows. Math.abs
        // also lets a clock set backwards pass.
        if (!mLackWaterDialog.isShowing()) {
            boolean canShowDialog = Math.abs(System.currentTimeMillis() - mShowLackWaterDialogTime) > 60000;
            if (isShow || canShowDialog) {
                // The timestamp only moves when the dialog is actually shown.
                mShowLackWaterDialogTime = System.currentTimeMillis();
                mLackWaterDialog.show();
            }
        } else {
            mLackWaterDialog.dismiss();
        }
    }
}
