/*
 * Hosts the device screen for an 8608 device, with a realtime tab, a settings tab and a record
 * button that opens a separate history screen. initViewModel builds the view model from the device
 * fields and observes its LiveData. When sync time is reported, it schedules the follow-up
 * requests at staggered delays. A clear-history result flips mIsFirstAdd, which changes the path
 * the next sync takes. The bottom-bar listeners and the back callback switch between tab index 0
 * and 1 through the inherited setCurrentTab, and setSelectedState colours the bar to match.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8608;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDeviceBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8608.Device8608RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8608.Device8608SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8608.Activity8608ViewModel;

import java.util.concurrent.TimeUnit;

// 8608 activity
public class Device8608Activity extends BaseDeviceActivity {

    /**
     * Created in initViewModel and used by the click listeners, so initViewModel has to have run
     * before any bottom-bar click.
     */
    Activity8608ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8608RealtimeFragment realtimeFragment = Device8608RealtimeFragment.newFragment();
        Device8608SettingsFragment settingsFragment = Device8608SettingsFragment.newFragment();
        // Array order fixes the tab indexes: 0 is realtime and 1 is settings, matching the values
        // passed to setCurrentTab and checked in the back callback.
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Only the realtime fragment is added and shown here; the settings fragment is created but
        // not added at this point.
        fragmentTransaction.add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {
        super.initView();
        binding.ivDeviceBottomBarRealtime.setImageResource(R.mipmap.ic_tab_8608_1);
        binding.ivDeviceBottomBarRecord.setImageResource(R.mipmap.ic_tab_8608_2);
        binding.ivDeviceBottomBarSetting.setImageResource(R.mipmap.ic_tab_8608_3);
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        final DeviceInfoModel model = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        model.setHomeId(mHomeId);
        model.setSharedId(mSharedId);
        model.setDeviceStatus(mDeviceStatus);
        // The provider is scoped to this activity, so on recreation it returns the existing
        // Activity8608ViewModel and the factory with the new DeviceInfoModel is not used again.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, model)).get(Activity8608ViewModel.class);
        mViewModel.getSyncTimeLiveData().observe(this, b -> {
            // On a first add, or when debug mode is on, the factory reset at 500 ms replaces the
            // settings and history requests.
            if (mIsFirstAdd || AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            } else {
                // Delays order the calls after sync: settings at 200 ms, version at 800 ms and
                // history at 1500 ms, each on the message handler.
                getMessageHandler().postDelayed(mViewModel::requestDeviceSettings, 200);
                getMessageHandler().postDelayed(() -> {
                    // The history LiveData is put into its loading state before the request, and
                    // the state observer below dismisses the dialog once that state becomes
                    // SUCCESS or ERROR.
                    mViewModel.getSaveHistoryLiveData().postLoading();
                    mViewModel.requestDeviceHisData(0);
                }, 1500);
            }
            // The version request and the current-data call run on both branches.
            getMessageHandler().postDelayed(mViewModel::requestDeviceVersion, 800);
            mViewModel.intervalRequestCurData(0, 1, TimeUnit.SECONDS);
        });
        // Only SUCCESS and ERROR close the dialog; loading or any other state leaves it showing.
        mViewModel.getSaveHistoryLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
                default:
                    break;
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, b -> {
            if (b) {
                // Clearing mIsFirstAdd after history is cleared sends later sync-time events down
                // the normal settings-and-history branch instead of the factory reset.
                mIsFirstAdd = false;
                mViewModel.requestDeviceSettings();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        // History is a separate activity rather than a tab, so this click never changes
        // mFragmentIndex.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            final Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device8608HistoryActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            mViewModel.queryBllbEquipment();
            setCurrentTab(1);
        });
        // Back from the settings tab (index 1) returns to realtime instead of closing; from index
        // 0 it finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true){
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
    protected void setSelectedState(int pos) {
        int selectedColor = ContextCompat.getColor(this, R.color.black);
        int normalColor = ContextCompat.getColor(this, R.color.colorMainBottomBarTextNormal);
        // Example: pos 1 gives realtime the normal colour, record the normal colour and settings
        // black; record is never highlighted because it opens another screen.
        int real = pos == 0 ? selectedColor : normalColor;
        setBottomBarIvTvColor(real, binding.ivDeviceBottomBarRealtime, binding.tvDeviceBottomBarRealtime);
        setBottomBarIvTvColor(normalColor, binding.ivDeviceBottomBarRecord, binding.tvDeviceBottomBarRecord);
        int setting = pos == 1 ? selectedColor : normalColor;
        setBottomBarIvTvColor(setting, binding.ivDeviceBottomBarSetting, binding.tvDeviceBottomBarSetting);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

}
