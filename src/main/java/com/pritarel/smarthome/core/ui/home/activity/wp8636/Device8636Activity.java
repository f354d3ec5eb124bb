/*
 * Fills in the shared device base activity for this model by building the realtime/settings
 * fragment pair, creating the view model from the inherited device fields, and calling
 * showOfflineDialog when the home-page data reports equipment state 1. The bottom-bar clicks and
 * the back handling switch tabs through mFragmentIndex and setCurrentTab from the base class. The
 * dialog's action opens the device reset page with the launch extras and a few added values.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8636;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.Device8636RealtimeNewFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.Device8636SettingFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

public class Device8636Activity extends BaseDeviceActivity {

    private Activity8636ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The base implementation runs first, before this class adds its own fragments to
        // fl_device.
        super.initFragment(savedInstanceState);
        Device8636RealtimeNewFragment realtimeFragment = Device8636RealtimeNewFragment.newFragment();
        // Slot 0 is realtime and slot 1 is settings; the back handlers treat index 1 as the
        // settings tab.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8636SettingFragment.newFragment()
        };
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel))
                .get(Activity8636ViewModel.class);

        mViewModel.getHomePageDataLiveData().observe(this, device8626HomeDataBean -> {
            // A null bean is skipped. Only state 1 triggers the dialog, and no other state hides
            // it here.
            if(device8626HomeDataBean != null && device8626HomeDataBean.getEquipmentState() == 1){
                showOfflineDialog(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the settings tab, back returns to realtime; otherwise handling goes to the
        // superclass.
        if(mFragmentIndex == 1){
            setCurrentTab(0);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(unit -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(unit -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            // The record page gets the MAC and type, which it reads as "btAddress" and "type".
            startActivity(Device8636RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(unit -> {
            // Queries the device's equipment data before showing the settings tab.
            mViewModel.queryBlslEquipment();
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

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    public void showOfflineDialog(boolean offline){
        // The click handler adds the model code, the current name from the view model and a
        // boolean flag to the launch extras, then opens ResetDeviceActivity with them.
        showOfflineDialog(offline, R.mipmap.m_8636_device, true, v -> {
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", "8636");
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }
}
