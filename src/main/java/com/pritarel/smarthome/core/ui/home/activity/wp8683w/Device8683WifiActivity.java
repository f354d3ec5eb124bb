/*
 * Shows one device's main screen, with a realtime tab and a settings tab hosted in R.id.fl_device
 * and switched from a bottom bar. initViewModel builds the view model from the device fields and
 * watches its home-page data, raising an offline dialog whose action opens the reset screen. The
 * record button opens a separate record activity instead of a tab. Back presses on the settings
 * tab return to the realtime tab, and other back presses leave the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683w;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683WifiHomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683RecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683w.Device8683WifiRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683w.Device8683WifiSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683WifiViewModel;

public class Device8683WifiActivity extends BaseDeviceActivity {

    /**
     * Created in initViewModel; the click listeners and the offline dialog's action read device
     * data from it.
     */
    private Activity8683WifiViewModel mViewModel;

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        BaseFragment homeFragment = Device8683WifiRealtimeFragment.newFragment();
        BaseFragment settingFragment = Device8683WifiSettingsFragment.newFragment();
        // The array order defines the tab indexes used by mFragmentIndex and setCurrentTab: 0 is
        // realtime, 1 is settings.
        mFragments = new BaseFragment[]{homeFragment, settingFragment};
        // Only the realtime fragment is attached here, so mFragmentIndex is set to 0 to match what
        // is on screen.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, homeFragment)
                .show(homeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        // The device identity fields go into a DeviceInfoModel, which the factory passes to the
        // view model when it is created; mType is given both to the constructor and through
        // setType.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName,mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setDeviceVersion(deviceVer);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this,deviceInfoModel)).
                get(Activity8683WifiViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, device8683WifiHomeDataBean -> {
            // An equipment state of 1 shows the offline dialog. A null bean or any other state
            // does nothing here, so the dialog is not hidden by this observer.
            if (device8683WifiHomeDataBean != null && device8683WifiHomeDataBean.getEquipmentState() == 1) {
                showOfflineDialog(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the settings tab (index 1), back returns to the realtime tab instead of closing the
        // activity.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false to showOfflineDialog asks it to take down the dialog as the activity goes
        // away.
        showOfflineDialog(false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("mDeviceId", mDeviceId);
            bundle.putString("type", mType);
            // The device type from home-page data is added only when that data exists; otherwise
            // the record screen gets no "mOutDeviceType" key.
            if (!mViewModel.isNullHomePageLiveData()) {
                bundle.putInt("mOutDeviceType", mViewModel.getHomePageDataLiveData().getValue().getType());
            }
            startActivity(Device8683RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // Device data is queried again each time the settings tab is opened.
            mViewModel.queryBlbsEquipment();
            setCurrentTab(1);
        });
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed; it applies the same tab rule and otherwise finishes.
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

    public void showOfflineDialog(boolean isShow) {
        // The dialog's action copies the launching intent's extras, adds the device type, the
        // current name from live data and the change-wifi flag, then opens ResetDeviceActivity;
        // the extras bundle must be non-null.
        showOfflineDialog(isShow, R.mipmap.ic_device_8683, true, 
                v -> {
                    Bundle extras = getIntent().getExtras();
                    extras.putString("deviceType", mViewModel.getDeviceType());
                    extras.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                    extras.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                    startActivity(ResetDeviceActivity.class, extras);
                });
    }
}
