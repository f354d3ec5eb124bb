/*
 * Device screen for the 1215 model that shows a realtime and a settings fragment in
 * R.id.fl_device, switched from a bottom bar, and runs a Bluetooth start-up chain through
 * Activity1215ViewModel. The screen connects 800 ms after the view model is set up. A true
 * connection status triggers a device time sync after 100 ms. A finished sync then clears history
 * if the device was just added, or reads history otherwise. While history upload is loading, a
 * wait dialog is shown once per read; it closes on error, or on success with a toast. Back from
 * the settings tab returns to the realtime tab.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1215;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp1215.Device1215RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp1215.Device1215SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp1215.Activity1215ViewModel;

public class Device1215Activity extends BaseDeviceActivity {

    private Activity1215ViewModel activity1215ViewModel;

    private BaseDialog mUploadDialog;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The inherited setup runs first, then the fragments for this model are built over it.
        super.initFragment(savedInstanceState);

        // The settings fragment arguments come from the launch extras, falling back to the saved
        // state when the activity was started without extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        Device1215RealtimeFragment realtimeFragment = Device1215RealtimeFragment.newInstance(deviceName);
        Device1215SettingsFragment settingsFragment = Device1215SettingsFragment.newInstance(bundle);
        // Only the realtime fragment is added now; index 1 is reached through the inherited
        // setCurrentTab.
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {
        // Marks the realtime tab as selected to match mFragmentIndex 0 set in initFragment.
        setSelectedState(0);
    }

    /**
     * Gates the upload dialog so it opens on the first LOADING state after a history read starts,
     * not on every repeated LOADING. It is reset to true before each read.
     */
    private boolean firstUploadHistoryFlags = true;

    @Override
    public void initViewModel() {
        activity1215ViewModel = new ViewModelProvider(this, new Activity1215ViewModel.Factory(this, mBtAddress)).get(Activity1215ViewModel.class);
        activity1215ViewModel.getSyncDeviceTimeLiveData().observe(this, new Observer<Boolean>() {

            private void readHistory() {
                activity1215ViewModel.readHistoryDeviceInfo();
            }

            private void clearHistory() {
                activity1215ViewModel.clearHistoryDeviceInfo();
            }

            @Override
            public void onChanged(Boolean aBoolean) {
                // Right after adding, the device history is cleared instead of read, and the flag
                // is dropped so the next sync reads history.
                if (mIsFirstAdd) {
                    getMessageHandler().postDelayed(this::clearHistory,100);
                    mIsFirstAdd = false;
                } else {
                    firstUploadHistoryFlags = true;
                    getMessageHandler().postDelayed(this::readHistory,100);
                }
            }
        });

        activity1215ViewModel.getConnectBleStatusLiveData().observe(this, new Observer<Boolean>() {
            private void syncTime() {
                activity1215ViewModel.syncDeviceTime();
            }

            @Override
            public void onChanged(Boolean isConnect) {
                // A false status starts nothing; only a connection leads to a time sync 100 ms
                // later.
                if (isConnect) {
                    getMessageHandler().postDelayed(this::syncTime,100);
                }
            }
        });
        activity1215ViewModel.getUploadHistoryFlagsLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                switch (state) {
                    case LOADING:
                        // A later LOADING in the same read cycle finds the flag false and leaves
                        // the dialog as it is.
                        if (firstUploadHistoryFlags) {
                            firstUploadHistoryFlags = false;
                            showUploadDialog();
                        }
                        break;
                    case SUCCESS:
                        dismissUploadDialog();
                        getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                        break;
                    case ERROR:
                        dismissUploadDialog();
                        break;
                }
            }
        });

        // The connection is scheduled 800 ms later, after every observer above is registered, so
        // the connection result reaches them.
        getMessageHandler().postDelayed(activity1215ViewModel::connectBle,800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for the Bluetooth enable request reconnects with the same 800 ms delay.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            getMessageHandler().postDelayed(() -> activity1215ViewModel.connectBle(),800);
        }
    }

    /**
     * Dismissing is wrapped because it can throw once the window is gone. The field is cleared in
     * every case, so the next showUploadDialog builds a new dialog.
     */
    private void dismissUploadDialog() {
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("dismissUploadDialog:" + e.toString());
        } finally {
            mUploadDialog = null;
        }
    }

    private void showUploadDialog() {
        // No dialog is shown on a finishing activity whose window is being torn down.
        if (!isFinishing()) {
            if (mUploadDialog == null) {
                mUploadDialog = new CommonDialog.Builder(this)
                        .setMessage(getString(R.string.uploading_data_wait))
                        .build();
                // Back can close the dialog, but a touch outside it cannot.
                mUploadDialog.setCanceledOnTouchOutside(false);
                mUploadDialog.setCancelable(true);
            }
            if (mUploadDialog != null && !mUploadDialog.isShowing()) {
                mUploadDialog.show();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(o -> setCurrentTab(0));

        // The history screen receives the same extras this activity was launched with.
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> startActivity(Device1215HistoryActivity.class, getIntent().getExtras()));

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(o -> setCurrentTab(1));
    }

    @Override
    public void onBackPressed() {
        // From the settings tab, back returns to realtime; from realtime it falls through to the
        // default back handling, which closes the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }
}
