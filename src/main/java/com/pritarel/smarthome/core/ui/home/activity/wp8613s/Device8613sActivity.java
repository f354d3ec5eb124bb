/*
 * Main screen for an 8613s device. It builds a realtime fragment and a settings fragment, adds
 * only the realtime one at start, and creates the view model from device fields inherited from
 * BaseDeviceActivity. Bottom bar clicks ask the view model for fresh data and then call
 * setCurrentTab, while the record button opens Device8613sRecordActivity with the device MAC and
 * type. The click handlers and observers all use mViewModel, so they rely on initViewModel having
 * set it. Back press moves from the settings tab (index 1) to the realtime tab before it closes
 * the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8613s;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8613s.Device8613sRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8613s.Device8613sSettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8613s.Activity8613sViewModel;

/**
 * 8613智能花器主页面
 */
public class Device8613sActivity extends BaseDeviceActivity {

    private Activity8613sViewModel mViewModel;

    /**
     * Built once, on the first showUploadDialog call, and then reused; dismissUploadDialog does
     * nothing while it is still null.
     */
    private BaseDialog mUploadDialog;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        Device8613sRealtimeFragment realtimeFragment = Device8613sRealtimeFragment.newFragment();
        // Index 0 is the realtime fragment and index 1 the settings fragment; the bottom bar and
        // the back handler use these indices. Only the realtime fragment is added to the container
        // here.
        mFragments = new BaseFragment[]{realtimeFragment, Device8613sSettingsFragment.newFragment(mDeviceId, mDeviceTypeId, mHomeId)};

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment, Device8613sRealtimeFragment.class.getCanonicalName())
                .show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfo = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfo.setDeviceStatus(mDeviceStatus);
        deviceInfo.setHomeId(mHomeId);
        deviceInfo.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfo)).get(Activity8613sViewModel.class);

        // A true emission clears mIsFirstAdd; a false one is ignored.
        mViewModel.getClearHistoryLiveData().observe(this, b -> {
            if (b) {
                mIsFirstAdd = false;
            }
        });

        // Only SUCCESS gives feedback, a short saved toast; the other states are ignored here.
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, liveDataState -> {
            switch (liveDataState) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                    break;
                default:
                    break;
            }
        });
    }

    private void showUploadDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .build();
            mUploadDialog.setCanceledOnTouchOutside(true);
            mUploadDialog.setCancelable(true);
        }
        if (mUploadDialog != null) {
            mUploadDialog.show();
        }
    }

    private void dismissUploadDialog() {
        if (mUploadDialog != null) {
            mUploadDialog.dismiss();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> {
            mViewModel.queryWaterFlowersHomepage();
            setCurrentTab(0);
        });

        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("mType", mType);
            startActivity(Device8613sRecordActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            mViewModel.queryWaterFlowersSettings();
            setCurrentTab(1);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From settings, back returns to the realtime tab; from any other index it closes
                // the activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
