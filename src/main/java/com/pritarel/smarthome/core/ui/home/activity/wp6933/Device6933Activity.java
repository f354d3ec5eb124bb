/*
 * Runs a two-tab device screen, realtime and settings, with a view model keyed by MAC and type.
 * The view model is created in initViewModel, and a BLE connect is scheduled 800 ms later. Each
 * time-sync report then either clears the device's history info, for a first add or in debug mode,
 * or requests it. A true clear report drops mIsFirstAdd. The upload state drives a dialog that is
 * built once: shown on LOADING, and dismissed on SUCCESS, with a toast, or on ERROR. Back on the
 * settings tab returns to realtime instead of leaving the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6933;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6933.Device6933RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6933.Device6933SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.viewmodel.wp6933.Activity6933ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device6933Activity extends BaseDeviceActivity {

    private Activity6933ViewModel mViewModel;

    private BaseDialog mUploadDialog;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        BaseFragment fragment1 = Device6933RealtimeFragment.newFragment();
        // Only the settings fragment receives the launch intent's extras; the realtime fragment is
        // built without arguments.
        BaseFragment fragment2 = Device6933SettingsFragment.newFragment(getIntent().getExtras());

        mFragments = new BaseFragment[]{fragment1, fragment2};
        // Index 0 (realtime) is the only fragment added at start; index 1 is reached through
        // setCurrentTab(1).
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, fragment1).show(fragment1).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {
        // Selection state 0 matches the realtime fragment shown in initFragment.
        setSelectedState(0);
    }

    @Override
    public void initViewModel() {
        mViewModel = new ViewModelProvider(this, new Activity6933ViewModel.Factory(this, mDeviceMac, mType)).get(Activity6933ViewModel.class);
        // postValue hands the name to observers asynchronously on the main thread rather than at
        // once.
        mViewModel.getDeviceNameLiveData().postValue(mDeviceName);
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean -> {
            // A first add or debug mode clears history info instead of requesting it; both calls
            // are delayed 500 ms after the sync report.
            if (mIsFirstAdd || AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.clearHistoryDeviceInfo(), 500);
            } else {
                getMessageHandler().postDelayed(() -> mViewModel.requestHistoryDeviceInfo(), 500);
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true drops the first-add flag, so later syncs request history instead of
                // clearing it.
                if (aBoolean) {
                    mIsFirstAdd = false;
                }
            }
        });
        // There is no default branch, so any other state leaves the dialog as it is.
        mViewModel.getUploadHistoryStateLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    showUploadDialog();
                    break;
                case SUCCESS:
                    dismissUploadDialog();
                    getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                    break;
                case ERROR:
                    dismissUploadDialog();
                    break;
            }

        });
        // The first connection attempt runs 800 ms after view model setup; the same delay is used
        // again after Bluetooth is enabled.
        getMessageHandler().postDelayed(() -> mViewModel.connectBleDevice(), 800);
    }


    /**
     * The dialog is built on the first LOADING and reused after that. It can be cancelled with
     * back but not by touching outside it.
     */
    private void showUploadDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .build();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(true);
        }
        if (mUploadDialog != null) {
            mUploadDialog.show();
        }
    }

    /**
     * Does nothing if no LOADING state has built the dialog yet.
     */
    private void dismissUploadDialog() {
        if (mUploadDialog != null) {
            mUploadDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            // A reconnect is scheduled only when the user accepted the enable-Bluetooth request.
            getMessageHandler().postDelayed(() -> mViewModel.connectBleDevice(), 800);
        }
    }

    @Override
    public void onBackPressed() {
        // On the settings tab, back switches to realtime; otherwise default back handling applies.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        // The record button requests history info and opens the history screen with the MAC and
        // type extras, without changing tabs.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            mViewModel.requestHistoryDeviceInfo();
            Intent intent = new Intent(this, Device6933HistoryRecordsActivity.class);
            intent.putExtra("btAddress", mDeviceMac);
            intent.putExtra("type", mType);
            startActivity(intent);
        });
        // Unlike the record button, switching to settings sends no device request here.
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
