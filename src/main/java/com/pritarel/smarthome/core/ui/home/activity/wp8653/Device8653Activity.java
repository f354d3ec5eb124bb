/*
 * Hosts one device's screen with a realtime tab and a settings tab, each backed by a fragment kept
 * in the inherited mFragments array at the index that setCurrentTab receives. The view model is
 * built from the inherited device fields. When its home page data arrives, it schedules today's
 * record query 300 ms later. The bottom bar switches tabs or opens the history screen. The back
 * key and the offline dialog either route the user between these screens or send them to device
 * reset.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8653;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8653HomeDataBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8653.Device8653RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8653.Device8653SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8653.Activity8653ViewModel;

public class Device8653Activity extends BaseDeviceActivity {
    private Activity8653ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8653RealtimeFragment realtimeFragment = Device8653RealtimeFragment.newFragment();
        // Array order fixes the tab indices: 0 is realtime and 1 is settings, matching the
        // setCurrentTab calls and the back handler's index check.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8653SettingsFragment.newFragment()
        };
        // Only the realtime fragment is attached now; the settings fragment is only constructed
        // here.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        // Records realtime as the visible fragment so that the back handler's first check sees
        // index 0.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel model = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        model.setHomeId(mHomeId);
        model.setType(mType);
        model.setSharedId(mSharedId);
        // The factory hands the device model to the view model, and ViewModelProvider returns the
        // same instance for this activity across configuration changes.
        mViewModel = new ViewModelProvider(this,
                new LastBaseViewModel.Factory(this, model)).get(Activity8653ViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, bean -> {
            // Null beans trigger no record query.
            if (bean != null) {
                // query today's record shortly after home page data arrives
                getMessageHandler().postDelayed(() -> {
                    mViewModel.queryTodayRecord();
                }, 300);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the enable-Bluetooth request starts the BLE connection; a
        // cancelled request leaves it untouched.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            mViewModel.deviceBleConnection();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            // The history screen passes all its extras, including this address, to both record
            // fragments.
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device8653HistoryActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            //获取设备数据
            mViewModel.queryBlwsEquipment();
            setCurrentTab(1);
        });
        // Back from the settings tab (index 1) returns to realtime instead of closing; from
        // realtime it finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {//注册返回监听
            @Override
            public void handleOnBackPressed() {
                //处理返回按钮的点击事件
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Clicking the dialog action opens the reset screen with this activity's launch extras plus
     * device type, current name and a change-wifi flag.
     */
    public void showOfflineDialog(boolean show) {
        showOfflineDialog(show, R.mipmap.ic_8653_normal, true, view -> {
            Bundle extra = getIntent().getExtras();
            extra.putString("deviceType", "8653");
            // The name is read from the live data at click time, not when the dialog is shown.
            extra.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            extra.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, extra);
        });
    }
}
