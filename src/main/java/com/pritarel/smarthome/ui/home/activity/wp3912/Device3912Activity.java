/*
 * Device 3912 home screen. It reads the device identity from the launch intent or from saved
 * state, builds an Activity3912ViewModel around it, and shows a realtime tab and a settings tab in
 * R.id.fl_device. The records button opens a separate page instead of a tab. The view model drives
 * a chain of steps: once Bluetooth connects, the device time is synced. After each sync, history
 * is either cleared (for a first add) or requested. A successful clear turns off the first-add
 * flag so that later syncs request history instead.
 */
package com.pritarel.smarthome.ui.home.activity.wp3912;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import common.util.log.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.activity.wp3911.Device3911WiFiRecordsActivity;
import com.pritarel.smarthome.ui.home.fragment.wp3912.Device3912RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3912.Device3912SettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp3912.Activity3912ViewModel;

import java.util.List;

import e.b.a.d_2;

/**
 * Description：3912 设备首页
 */
public class Device3912Activity extends BaseDeviceActivity {
    /**
     * Limits for the 3912 single start time, 1 to 60. They are public static, so they are
     * referenced through this class.
     */
    public static final int SINGLE_START_TIME_3912_MAX = 60;
    public static final int SINGLE_START_TIME_3912_MIN = 1;

    /**
     * True when the screen is opened straight after the device is added. It chooses whether a time
     * sync clears or requests history, becomes false only after a clear succeeds, and is saved in
     * onSaveInstanceState so a restore keeps it.
     */
    private boolean mFirstAdd = false;
    private String mDeviceMac;
    private String mHomeId;
    private String mDeviceName;
    private String mDeviceId;
    private String mDeviceTypeId;

    /**
     * Index into mFragments of the visible tab: 0 is realtime and 1 is settings. The back handler
     * and setCurrentTab read it.
     */
    private int mFragmentIndex;
    private BaseFragment[] mFragments;

    private Activity3912ViewModel mViewModel;
    private BaseDialog mBleInstructDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Each bottom-bar click goes to a handler that ignores its argument. The record item opens
        // a page, while the other two switch tabs.
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(this::selectRealtimeTab);
        rxClickById(R.id.rl_device_bottom_bar_record).D5(this::openRecordsPage);
        rxClickById(R.id.rl_device_bottom_bar_setting).D5(this::selectSettingsTab);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On the settings tab, back returns to the realtime tab instead of leaving. From
                // the realtime tab it finishes the activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    Device3912Activity.this.finish();
                }
            }
        });
    }

    private void handleBleConnectState(Boolean connected) {
        // Time is synced only on a connect event; disconnects do nothing here. The sync result
        // then reaches handleSyncTimeChanged.
        if (connected) {
            mViewModel.syncDeviceTime();
        }
    }

    /**
     * Runs whatever the boolean value is. A first add clears history on the device, and otherwise
     * the history is fetched.
     */
    private void handleSyncTimeChanged(Boolean success) {
        if (mFirstAdd) {
            mViewModel.clearHistoryDeviceInfo();
        } else {
            mViewModel.requestHistoryDeviceInfo();
        }
    }

    private void handleUploadStateChanged(LiveDataWithState.State state) {
        if (state == LiveDataWithState.State.Success) {
            getUiDelegate().showToast(getString(R.string.history_record_saved_successfully));
        }
    }

    private void reconnectBleDevice() {
        mViewModel.connectBleDevice();
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected String getDeviceMac() {
        // Returns the MAC read in initData, so the base class sees it only after initData has run.
        return mDeviceMac;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the extras, and a recreated activity reads the same keys back from
        // the bundle written in onSaveInstanceState. The keys must stay identical in both places.
        if (savedInstanceState == null) {
            mFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");

        } else {
            mFirstAdd = savedInstanceState.getBoolean("isFirstAdd", false);
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mHomeId = savedInstanceState.getString("homeId", "");
        }

        // The fields must be filled before initViewModel, because the DeviceInfo is built from
        // them.
        initViewModel();
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation, the fragment manager has already restored the old fragments. They are
        // removed so the newly created instances are the only ones in the container and tabs do
        // not stack.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            //移除恢复状态时残留的Fragment
            transaction.commit();
        }
        Device3912RealtimeFragment fragmentRealtime = Device3912RealtimeFragment.newFragment();
        Device3912SettingsFragment fragmentSettings = Device3912SettingsFragment.newFragment();

        // Positions in this array are the tab indices used by setCurrentTab and mFragmentIndex.
        mFragments = new BaseFragment[]{fragmentRealtime, fragmentSettings};

        // Only the realtime fragment is added now; setCurrentTab adds the settings fragment the
        // first time it is shown.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, fragmentRealtime, Device3912RealtimeFragment.class.getCanonicalName())
                .show(fragmentRealtime)
                .commit();
        mFragmentIndex = 0;
    }

    private void initViewModel() {
        BaseGatewayViewModel.DeviceInfo info = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        // The home id is carried in the device remark field of DeviceInfo.
        info.setDeviceRemark(mHomeId);
        //设置蓝牙基本信息
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, info)).get(Activity3912ViewModel.class);
        //监听蓝牙连接状态
        mViewModel.getCurrentBleConnectState().observe(this, this::handleBleConnectState);
        //监听同步时间状态
        mViewModel.getSyncTimeLiveData().observe(this, this::handleSyncTimeChanged);
        //监听清除历史数据状态
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a successful clear resets the flag, so after a failed clear the next sync
                // tries the clear again.
                if (success) {
                    mFirstAdd = false;
                }
            }
        });
        //监听历史数据上传
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, this::handleUploadStateChanged);
        mViewModel.getBleInstructStatusLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Loading shows a blocking message, and both Success and Error dismiss it. Error
                // also shows an update-failed toast.
                switch (state) {
                    case Loading:
                        getUiDelegate().showLoading(getString(R.string.moving_room_device));
                        break;
                    case Success:
                        getUiDelegate().dismissLoading();
                        break;
                    case Error:
                        getUiDelegate().dismissLoading();
                        getUiDelegate().showToast(getString(R.string.update_failed));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 with RESULT_OK triggers a reconnect. It runs 500 ms later
        // through the base message handler, not immediately.
        if (requestCode == 10086) {
            if (resultCode == Activity.RESULT_OK) {
                // 延时重新连接设备
                getMessageHandler().runDelayed(this::reconnectBleDevice, 500L);
            }
        }
    }

    private void selectRealtimeTab(Object notUse) throws Exception {
        setCurrentTab(0);
    }

    private void openRecordsPage(Object notUse) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("btAddress", mDeviceMac);
        // Passes only the MAC, under the same btAddress key, to the records activity.
        startActivity(Device3911WiFiRecordsActivity.class, bundle);
    }

    private void selectSettingsTab(Object notUse) throws Exception {
        setCurrentTab(1);
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // These keys mirror the ones initData reads from the saved bundle.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId", mHomeId);
        outState.putBoolean("isFirstAdd", mFirstAdd);

        super.onSaveInstanceState(outState);
    }

    /**
     * 改变 tab
     *
     * @param position Position
     */
    public void setCurrentTab(int position) {
        // Selecting the current tab is a no-op, which avoids an empty hide/show transaction.
        if (position == mFragmentIndex) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // For example, with index 0 and position 1, realtime is hidden, settings is added if
        // needed, and settings is shown. Position must be 0 or 1, or the array access throws
        // before the try block.
        ft.hide(mFragments[mFragmentIndex]);
        if (!mFragments[position].isAdded()) {
            ft.add(R.id.fl_device, mFragments[position]);
        }
        try {
            // The index is updated before commit. If commit throws, the exception is only logged
            // and the index already points at the new tab.
            mFragmentIndex = position;
            ft.show(mFragments[position]).commit();
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
