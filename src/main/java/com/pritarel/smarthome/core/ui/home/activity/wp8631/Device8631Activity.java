/*
 * Shows an 8631 device through two tabs, realtime and settings, swapped by hiding and showing
 * fragments in one container, plus a bottom-bar entry that opens Device8631RecordActivity.
 * initData reads the device identifiers and the first-add flag from the Intent or the saved
 * bundle, builds Activity8631ViewModel, then sets up the fragments. When the view model reports a
 * time sync, the activity waits 500 ms and then either reads history from index 0 or resets the
 * device, depending on mFirstAdd and debug mode. mFragmentIndex is shared by setCurrentTab and the
 * back handler, so back from the settings tab returns to realtime before closing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8631;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Activity8631DeviceBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8631.Device8631RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8631.Device8631SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8631Activity extends BaseActivity<Activity8631DeviceBinding> {
    private String mDeviceName;
    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceTypeId;
    private String mHomeId;
    private String mType;
    private String mSharedId;
    /**
     * Taken from the isFirstAdd extra. While it is true, a time sync triggers resetFactory instead
     * of readHistory; a successful history clear sets it back to false.
     */
    private boolean mFirstAdd = false;

    /**
     * Index into mFragments of the tab currently shown: 0 is realtime, 1 is settings.
     */
    private int mFragmentIndex;
    /**
     * Holds the two tab fragments. Only the realtime one is added at start; the settings one is
     * added the first time setCurrentTab selects it.
     */
    private BaseFragment[] mFragments;

    private Activity8631ViewModel mViewModel;

    @Override
    public Activity8631DeviceBinding createViewBinding() {
        return Activity8631DeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * On recreation the FragmentManager brings back the earlier fragments while this method builds
     * fresh instances, so the restored ones are removed first to keep two copies out of the
     * container. The realtime fragment is then added and shown, and the index is reset to 0.
     */
    private void initFragment(Bundle savedInstanceState) {
        //销毁Fragment
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                transaction.remove(f);
            }
            transaction.commit();
        }

        Device8631RealtimeFragment realtimeFragment = Device8631RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8631SettingsFragment.newFragment(),
        };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();

        mFragmentIndex = 0;
    }

    private void initViewModel() {
        DeviceInfoModel vmModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        vmModel.setHomeId(mHomeId);
        vmModel.setType(mType);
        vmModel.setSharedId(mSharedId);

        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, vmModel)).get(Activity8631ViewModel.class);
        // The observed value is not checked, so every emission schedules the follow-up on the
        // activity's message handler after 500 ms. With mFirstAdd false and debug mode off,
        // history is read from 0; otherwise the device is reset.
        mViewModel.getSyncTimeLiveData().observe(this, success -> {
            if (!mFirstAdd && !AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.readHistory(0), 500);
            } else {
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            }
        });

        // Only a successful clear ends the first-add state, so later syncs read history instead of
        // resetting.
        mViewModel.getClearHistoryLiveData().observe(this, success -> {
            if (success) {
                mFirstAdd = false;
            }
        });

        // Only the SUCCESS state is handled here; other upload states show nothing.
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.SUCCESS) {
                getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the user accepts the Bluetooth enable request started with this code, the view
        // model retries the device connection; any other result is ignored.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            mViewModel.deviceBleConnection();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Intent extras on first creation, the keys from onSaveInstanceState afterwards, with
        // false or empty strings for missing keys.
        if (savedInstanceState == null) {
            mFirstAdd = this.getIntent().getExtras().getBoolean("isFirstAdd", false);
            mDeviceName = this.getIntent().getExtras().getString("btName", "");
            mDeviceMac = this.getIntent().getExtras().getString("btAddress", "");
            mDeviceId = this.getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = this.getIntent().getExtras().getString("deviceTypeId", "");
            mType = this.getIntent().getExtras().getString("type", "");
            mHomeId = this.getIntent().getExtras().getString("homeId", "");
            mSharedId = this.getIntent().getExtras().getString("sharedId", "");
        } else {
            mFirstAdd = savedInstanceState.getBoolean("isFirstAdd", false);
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mType = savedInstanceState.getString("type", "");
            mHomeId = savedInstanceState.getString("homeId", "");
            mSharedId = savedInstanceState.getString("sharedId", "");
        }
        // initViewModel runs before initFragment, so the view model already exists when the
        // fragments are built and added.
        initViewModel();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(v -> {
                    setCurrentTab(0);
                });
        // Opening records first asks the view model to read history from 0, then starts the record
        // screen with only the MAC; the current tab does not change.
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(v -> {
                    mViewModel.readHistory(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    this.startActivity(Device8631RecordActivity.class, bundle);
                });
        // readSettings is called each time the settings tab is chosen, before the switch.
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(v -> {
                    mViewModel.readSettings();
                    setCurrentTab(1);
                });

        // Enabled for the activity's lifetime. Back on the settings tab returns to realtime, and
        // back on realtime closes the screen.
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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("isFirstAdd", mFirstAdd);
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("type", mType);
        outState.putString("homeId", mHomeId);
        outState.putString("sharedId", mSharedId);
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置选项卡
     */
    public void setCurrentTab(int id) {
        // Selecting the tab already shown does nothing. id must be 0 or 1, since mFragments has
        // two entries. The target is added only once and afterwards just shown, so its state is
        // kept across switches. mFragmentIndex is set inside the try before commit, so if commit
        // throws, the exception is only logged and the index already names the new tab.
        if (id != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[id].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[id]);
            }
            try {
                mFragmentIndex = id;
                transaction.show(mFragments[id]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }
}
