/*
 * Shows one 3516 device with realtime and settings tabs, and builds its view model from the
 * identifiers and status held by the base activity. Each time-sync emission schedules device
 * requests on the message handler. The first add or debug mode triggers a factory reset after 500
 * ms. Otherwise settings are requested at 200 ms and page 0 of history at 1500 ms. Both paths
 * request the version at 800 ms and start interval current-data requests. A successful history
 * clear after the reset drops the first-add flag and requests settings.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3516;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDeviceBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3516.Device3516RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3516.Device3516SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3516.Activity3516ViewModel;

import java.util.concurrent.TimeUnit;

public class Device3516Activity extends BaseDeviceActivity {

    Activity3516ViewModel mViewModel;
    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public ActivityDeviceBinding createViewBinding() {
        // Uses the same ActivityDeviceBinding layout whose bottom-bar views setSelectedState
        // colors.
        return ActivityDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Only the realtime fragment is added now; the settings fragment is held in slot 1 until a
        // tab switch.
        BaseFragment realtimeFragment = Device3516RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device3516SettingsFragment.newFragment()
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
        needChangeTextColor=false;
        // Bundles MAC, id, type id, name, type, home id, shared id and status for
        // LastBaseViewModel.Factory, which builds the view model from it.
        DeviceInfoModel deviceInfoModel =new DeviceInfoModel(mDeviceMac,mDeviceId,mDeviceTypeId,mDeviceName,mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setDeviceStatus(mDeviceStatus);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel))
                .get(Activity3516ViewModel.class);
        // Sample timing on the normal path: settings at 200 ms, version at 800 ms, history at 1500
        // ms. On the reset path: reset at 500 ms, version at 800 ms.
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean ->{
            if (mIsFirstAdd || AppContext.debugMode){
                getMessageHandler().postDelayed(()->{
                    mViewModel.resetFactory();
                },500);
            }else {
                getMessageHandler().postDelayed(()->{
                    mViewModel.requestDeviceSettings();
                },200);

                getMessageHandler().postDelayed(()->{
                    // The loading state is set before the request so the state observer below
                    // later sees SUCCESS or ERROR and dismisses the dialog.
                    mViewModel.getSaveHistoryLiveData().postLoading();
                    mViewModel.requestDeviceHisData(0);
                },1500);


            }
            getMessageHandler().postDelayed(()->{
                mViewModel.requestDeviceVersion();
            },800);

            // Starts the repeating current-data request with arguments 0 and 1 second on both
            // paths.
            mViewModel.intervalRequestCurData(0,1, TimeUnit.SECONDS);
        });
        // Only SUCCESS and ERROR dismiss the dialog; any other state, such as loading, is ignored.
        mViewModel.getSaveHistoryLiveData().getStateLiveData().observe(this, aroState -> {
            switch (aroState){
                case SUCCESS:
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
            }


        });
        // The reset path skips the 200 ms settings request, so settings are fetched here once the
        // clear reports true.
        mViewModel.getClearHistoryLiveData().observe(this,aBoolean -> {
            if (aBoolean){
                mIsFirstAdd=false;
                mViewModel.requestDeviceSettings();
            }
        });

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // The returned subscriptions are not kept, which the CheckResult suppression covers.
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(click ->{
              setCurrentTab(0);
       });
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(click ->{
            // Only the MAC is passed, under the "btAddress" key that Device3516HistoryActivity
            // reads.
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device3516HistoryActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(click ->{
            // Queries the device before the settings fragment is shown.
            mViewModel.querySwylEquipment();
            setCurrentTab(1);
        });
        // Tied to this activity's lifecycle and enabled from the start; it closes the screen with
        // finish() unless settings is showing.
        getOnBackPressedDispatcher().addCallback(this,new OnBackPressedCallback(true) {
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

    /**
     * The record item is always drawn unselected because it opens another activity. For index 1,
     * realtime and record get the normal color and settings gets black.
     */
    @Override
    protected void setSelectedState(int index) {
        int colorSelected = ContextCompat.getColor(this, R.color.black);
        int colorUnselected = ContextCompat.getColor(this, R.color.colorMainBottomBarTextNormal);
        setBottomBarIvTvColor(
                index == 0 ? colorSelected : colorUnselected,
                binding.ivDeviceBottomBarRealtime,
                binding.tvDeviceBottomBarRealtime
        );
        setBottomBarIvTvColor(
                colorUnselected,
                binding.ivDeviceBottomBarRecord,
                binding.tvDeviceBottomBarRecord);
        setBottomBarIvTvColor(
                index == 1 ? colorSelected : colorUnselected,
                binding.ivDeviceBottomBarSetting,
                binding.tvDeviceBottomBarSetting);
    }

}
