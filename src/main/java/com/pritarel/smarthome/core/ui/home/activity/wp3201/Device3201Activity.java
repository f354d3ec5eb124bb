/*
 * Hosts one device's screen as two in-place pages, realtime and settings, plus a records button
 * that opens Device3201RecordsActivity for the same device. initFragment fills mFragments,
 * attaches only the realtime page and sets mFragmentIndex to 0. Bottom-bar clicks switch pages
 * through the inherited setCurrentTab, using indexes into that array, and ask the view model to
 * query data for that page. The click handlers call mViewModel, which initViewModel assigns.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3201;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3201.Device3201RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3201.Device3201SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3201.Activity3201ViewModel;

public class Device3201Activity extends BaseDeviceActivity {

    private Activity3201ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device3201RealtimeFragment fragment = Device3201RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                fragment,
                Device3201SettingsFragment.newFragment()
        };
        // Only the realtime page is attached here; the settings page is built into mFragments but
        // not attached.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, fragment).show(fragment).commit();
        // The back handler and tab switching read this index, so it must name the page just shown.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setSharedOwner(mHomeId);
        deviceInfo.setSharedFrom(mSharedId);
        // The factory passes deviceInfo, with the owner and sharing ids set above, into the view
        // model; the provider keys the instance by class on this activity.
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity3201ViewModel.class);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> {
            // Index 0 is the realtime page, following the order in mFragments, and each click also
            // queries its data again.
            setCurrentTab(0);
            mViewModel.queryHomePageData();
        });
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            // Device3201RecordsActivity reads the device address back from this "btAddress" key.
            bundle.putString("btAddress", mDeviceMac);
            Intent intent = new Intent(this, Device3201RecordsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            setCurrentTab(1);
            mViewModel.querySettingsPageData();
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back on the settings page (index 1) returns to realtime; on the realtime page it
                // closes the activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

}
