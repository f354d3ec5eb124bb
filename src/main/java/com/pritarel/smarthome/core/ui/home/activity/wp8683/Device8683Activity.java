/*
 * Runs the wp8683 device screen: a realtime tab and a settings tab, backed by an
 * Activity8683ViewModel that is built from the inherited device fields. When the view model
 * reports that time sync is done, the message handler sends a staggered series of requests. These
 * fetch settings and history, or reset the device to factory settings, then fetch the firmware
 * version, and then current data is polled every 10 seconds. The bottom bar either switches tabs
 * through mFragmentIndex or opens Device8683RecordActivity with the device identifiers. Back from
 * the settings tab returns to realtime instead of leaving.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8683HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.Device8683RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.Device8683SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import java.util.concurrent.TimeUnit;

public class Device8683Activity extends BaseDeviceActivity {

    private Activity8683ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        Device8683RealtimeFragment realtimeFragment = Device8683RealtimeFragment.newFragment();
        Device8683SettingsFragment settingsFragment = Device8683SettingsFragment.newFragment();

        // The array order sets the tab indexes used by setCurrentTab, with 0 for realtime and 1
        // for settings. Only the realtime fragment is attached and shown here.
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();

        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;

        if (mFragmentIndex == 1) {
            mViewModel.requestDeviceSettings();// 初始化获取设置
        }

        // The device identity comes from inherited fields, and the factory below hands it to the
        // view model.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setDeviceVersion(deviceVer);

        LastBaseViewModel.Factory factory = new LastBaseViewModel.Factory(this, deviceInfoModel);
        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes.
        mViewModel = new ViewModelProvider(this, factory).get(Activity8683ViewModel.class);

        // 同步时间完成
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean -> {
            // On the normal path, settings are queried at 200 ms, the version at 800 ms and
            // history at 1500 ms. On a first add, or in debug mode, a factory reset runs at 500
            // ms, followed by the version at 800 ms.
            if (!mIsFirstAdd && !AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.requestDeviceSettings(), 200);// 查询设置
                getMessageHandler().postDelayed(() -> {
                    // Loading is posted before the request so the state observer below sees it
                    // first. The dialog stays up until SUCCESS or ERROR.
                    mViewModel.getSaveHistoryLiveData().postLoading();
                    mViewModel.requestDeviceHisData(0);
                }, 1500);
            } else {// 恢复出厂设置
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            }

            // 获取设备固件版本
            getMessageHandler().postDelayed(() -> mViewModel.requestDeviceVersion(), 800);

            // 间隔请求设备当前数据
            mViewModel.intervalRequestCurData(0, 10L, TimeUnit.SECONDS);
        });


        // 同步历史数据
        mViewModel.getSaveHistoryLiveData().getStateLiveData().observe(this, state -> {
            // Only the two end states close the dialog. Loading and any other state leave it as it
            // is.
            switch (state) {
                default:
                    break;
                case SUCCESS:
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
            }
        });

        // 清除历史数据
        mViewModel.getClearHistoryLiveData().observe(this, aBoolean -> {
            // Clearing mIsFirstAdd makes later time-sync callbacks take the normal query path
            // rather than the factory reset.
            if (aBoolean) {
                mIsFirstAdd = false;
                mViewModel.requestDeviceSettings();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the settings tab, back goes to the realtime tab instead of closing the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false closes any dialog that is still showing.
        showOfflineDialog(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ViewModelManager.getInstance().setActivity8683ViewModel(null);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 底部切换Tab点击事件
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));

        // 跳转历史记录页面
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("mDeviceId", mDeviceId);
            bundle.putString("type", mType);

            // 是否是蓝牙类历史记录
            if (mViewModel.getDeviceType().equals("8683")) {
                bundle.putBoolean("isBtVerDevice", true);
            }

            // 传入外设类型
            if (!mViewModel.isNullRealtimeLiveData()) {
                bundle.putInt("mOutDeviceType", mViewModel.getRealtimeLiveData().getValue().getOtherDeviceType());
            }
            startActivity(Device8683RecordActivity.class, bundle);
        });

        // 底部切换Tab点击事件
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));

        // 系统返回事件
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Same rule as onBackPressed, except that leaving calls finish directly.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 显示设备未连接的提示
     */
    public void showOfflineDialog(boolean isShow) {
        if (isShow) {
            getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.ERROR);
        } else {
            getUiDelegate().dismissDialog();
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
