/*
 * Runs the device page for this model by reading the device identity from the launch extras or
 * saved state, building the view model from it, and switching one container between a realtime
 * fragment and a settings fragment. initData creates the view model first and then the fragments.
 * mFragmentIndex is shared by the bottom-bar clicks, setCurrentTab and the back handler. mFirstAdd
 * comes from the launch extras, is cleared when a history clear succeeds, and decides what the
 * view model does after each time sync.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8632;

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
import com.pritarel.smarthome.core.ui.home.activity.wp8631.Device8631RecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8631.Device8631RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8632.Device8632SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8632Activity extends BaseActivity<Activity8631DeviceBinding> {

    /**
     * Device identity fields: they are filled once in initData and written back in
     * onSaveInstanceState under the same keys.
     */
    private String mDeviceTypeId;
    private String mDeviceMac;
    private String mDeviceName;
    private String mDeviceId;
    private String mHomeId;
    private String mType;
    private String mSharedId;

    /**
     * Fragment slot 0 is the realtime page and slot 1 is the settings page; setCurrentTab and the
     * back handler index into it.
     */
    private BaseFragment[] mFragments ;
    private int mFragmentIndex;
    /**
     * While true, a finished time sync calls resetFactory instead of reading history; a successful
     * history clear sets it back to false.
     */
    private boolean mFirstAdd = false;
    private Activity8631ViewModel mViewModel;

    @Override
    public Activity8631DeviceBinding createViewBinding() {
        return Activity8631DeviceBinding.inflate(getLayoutInflater());
    }

    /**
     * After a recreation the fragment manager restores the old fragments into the container, so
     * they are removed first; otherwise they would sit under the new instances added below.
     */
    private void initFragment(Bundle savedInstanceState) {
        if(savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        // Only the realtime fragment is added now; the settings fragment is added the first time
        // setCurrentTab selects slot 1.
        Device8631RealtimeFragment realtimeFragment = Device8631RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8632SettingsFragment.newFragment()
        };
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    private void initViewModel() {
        // The view model factory receives the device fields, so they must already be set, which
        // initData does before calling here.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel))
                .get(Activity8631ViewModel.class);


        // The observer ignores the sync result and acts on every emission, in both branches after
        // a 500 ms delay on the message handler. If this is not a first add and debug mode is off,
        // it reads history from index 0; otherwise (first add, or debug mode) it calls
        // resetFactory.
        mViewModel.getSyncTimeLiveData().observe(this, success -> {
            if(!mFirstAdd && !AppContext.debugMode){
                getMessageHandler().postDelayed(() -> {
                    mViewModel.readHistory(0);
                }, 500);
            }else{
                getMessageHandler().postDelayed(() -> {
                    mViewModel.resetFactory();
                }, 500);
            }
        });

        mViewModel.getClearHistoryLiveData().observe(this, success -> {
            if(success){
                // Later time syncs now go down the readHistory branch.
                mFirstAdd = false;
            }
        });

        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData()
                .observe(this, state -> {
                    // Only the SUCCESS state shows a toast; other upload states are not handled
                    // here.
                    if(state == LiveDataWithState.State.SUCCESS){
                        getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the extras, and a recreation reads the bundle saved by
        // onSaveInstanceState. Missing string keys become "" and a missing first-add flag becomes
        // false.
        if (savedInstanceState == null) {
            mFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mType = getIntent().getExtras().getString("type", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
            mSharedId = getIntent().getExtras().getString("sharedId", "");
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
        initViewModel();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reconnects only when the system Bluetooth-enable request, started with this request
        // code, comes back with RESULT_OK.
        if(requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK){
            mViewModel.deviceBleConnection();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match those read in the else branch of initData.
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
     * which must be 0 or 1, the size of mFragments. Example: from tab 0 with which = 1, the
     * realtime fragment is hidden, the settings fragment is added if it is not yet attached, and
     * then shown. The same index does nothing.
     */
    public void setCurrentTab(int which) {
        if(which != mFragmentIndex){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if(!mFragments[which].isAdded()){
                transaction.add(R.id.fl_device, mFragments[which]);
            }
            try{
                // The index is set before commit, so it holds the new tab even when commit throws
                // and only a debug log records the exception.
                mFragmentIndex = which;
                transaction.show(mFragments[which])
                        .commit();
            }catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(unit -> setCurrentTab(0));
        // Starts a history read from index 0 and opens the record page, passing only the MAC
        // address.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(unit -> {
            mViewModel.readHistory(0);
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device8631RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(unit -> {
            // Asks the device for its settings before showing the settings tab.
            mViewModel.readSettings();
            setCurrentTab(1);
        });
        // Back from the settings tab returns to the realtime tab, otherwise closes the page
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                }else{
                    finish();
                }
            }
        });
    }
}
