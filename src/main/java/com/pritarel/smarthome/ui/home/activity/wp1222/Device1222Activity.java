/*
 * Screen for one Bluetooth device with two tabbed fragments, realtime data and settings, plus a
 * button that opens the history screen. initData reads the first-add flag, name and address. It
 * then builds the view model, observes its time-sync, clear-history and connection-state streams,
 * and connects 800 ms later. Once connected, the time is synced. On a first add the result then
 * clears the device's history, and otherwise it requests it. A successful clear resets the
 * first-add flag, so later syncs request history. mFragments and mFragmentIndex hold the tab state
 * that initView, setCurrentTab and onBackPressed share.
 */
package com.pritarel.smarthome.ui.home.activity.wp1222;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp1222.Device1222RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp1222.Device1222SettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BleBaseViewModel;
import com.pritarel.smarthome.viewmodel.wp1222.Activity1222ViewModel;

import e.b.a.d_2;

/**
 * 设备界面 Activity
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device1222Activity extends BaseDeviceActivity implements View.OnClickListener {

    @BindView(R.id.rl_device_bottom_bar_realtime)
    View realTimeView;
    @BindView(R.id.rl_device_bottom_bar_record)
    View recordView;
    @BindView(R.id.rl_device_bottom_bar_setting)
    View settingView;

    /**
     * 0 means realtime and 1 means settings, as positions in mFragments.
     */
    private int mFragmentIndex;
    private BaseFragment[] mFragments;
    /**
     * Saved and restored with the instance state so a recreated activity still clears history
     * after the next sync.
     */
    private boolean mFirstAdd = false;
    private String mDeviceName;
    private String mDeviceMac;
    private Activity1222ViewModel mViewModel;

    /**
     * Gives the base device activity the address read in initData.
     */
    @Override
    protected String getDeviceMac() {
        return mDeviceMac;
    }

    private void connectDevice() {
        mViewModel.connectBleDevice();
    }

    /**
     * Makes the same view-model call as connectDevice; onActivityResult schedules it.
     */
    private void reconnectDevice() {
        mViewModel.connectBleDevice();
    }

    private void onConnectStateChanged(Boolean isBleConnected) {
        // Only a true value triggers a time sync; a disconnect does nothing here.
        if (isBleConnected) {
            mViewModel.syncDeviceTime();
        }
    }

    /**
     * The branch depends only on mFirstAdd, whatever value the sync reports.
     */
    private void handleSyncTimeResult(Boolean result) {
        if (mFirstAdd) {
            // 如果是首次添加，清除历史数据
            mViewModel.clearHistoryDeviceInfo();

        } else {
            // 查询历史记录详情
            mViewModel.requestHistoryDeviceInfo();
        }
    }

    /**
     * Observers are registered before the delayed connect is scheduled, and mDeviceMac and
     * mDeviceName must already be set.
     */
    private void initViewModelsRelative() {
        BleBaseViewModel.Factory factory = new BleBaseViewModel.Factory(this, mDeviceMac);
        mViewModel = new ViewModelProvider(this, factory).get(Activity1222ViewModel.class);
        // postValue sets the name asynchronously on the main thread.
        mViewModel.getDeviceNameLiveData().postValue(mDeviceName);

        // 同步了时间数据
        mViewModel.getSyncTimeLiveData().observe(this, this::handleSyncTimeResult);

        // 清除历史数据的结果
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false result leaves mFirstAdd true, so the next sync result clears history
                // again.
                if (aBoolean) {
                    // 清除成功后不再视为首次添加
                    mFirstAdd = false;
                }
            }
        });


        // 处理连接状态变化
        mViewModel.getCurrentBleConnectState().observe(this, this::onConnectStateChanged);

        // 延时 800 毫秒后连接设备
        getMessageHandler().runDelayed(this::connectDevice, 800);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A fresh launch reads the intent, which must carry extras; missing strings become "".
        if (savedInstanceState == null) {
            // 获取第一次添加标记，默认为 false
            mFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            // 获取设备名称和蓝牙地址
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            // After recreation the saved values take over from the intent.
            mFirstAdd = savedInstanceState.getBoolean("isFirstAdd", false);
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        // Must follow the field reads, since the factory and the name post use them.
        initViewModelsRelative();
    }

    @Override
    public void initView() {
        // 获取设备id、设备类型id、家庭id、蓝牙地址
        String deviceId = getIntent().getExtras().getString("deviceId", "");
        // These ids come from the intent every time, even after recreation, and are only used when
        // a new settings fragment is built.
        String deviceType = getIntent().getExtras().getString("deviceTypeId", "");
        String homeId = getIntent().getExtras().getString("homeId", "");
        String btAddress = getIntent().getExtras().getString("btAddress", "");

        // 初始化 Fragment 相关
        Device1222RealtimeFragment realtimeFragment = (Device1222RealtimeFragment) getSupportFragmentManager().findFragmentByTag("realtime");
        Device1222SettingsFragment settingsFragment = (Device1222SettingsFragment) getSupportFragmentManager().findFragmentByTag("settings");
        // The fragment manager re-creates tagged fragments with the activity, so finding
        // "realtime" means this is a restore.
        boolean restored = realtimeFragment != null;
        if (realtimeFragment == null) {
            realtimeFragment = Device1222RealtimeFragment.newFragment();
        }
        if (settingsFragment == null) {
            settingsFragment = Device1222SettingsFragment.newFragment(deviceId, deviceType, homeId, btAddress);
        }
        // Array order defines the tab indices used by setCurrentTab and onBackPressed.
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        // Only the realtime fragment is added here, unless it was restored; setCurrentTab adds the
        // settings fragment the first time it is shown.
        if (!restored) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_device, realtimeFragment, "realtime").show(realtimeFragment).commit();
        }
        // After a restore the settings tab may be the visible one; on a fresh start it is not
        // added yet, so the index is 0.
        mFragmentIndex = settingsFragment.isAdded() && !settingsFragment.isHidden() ? 1 : 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10086 only RESULT_OK schedules a reconnect, after the same 800 ms delay
        // as the first connect.
        if (requestCode == 10086) {
            // 重新连接设备
            if (resultCode == Activity.RESULT_OK) {
                getMessageHandler().runDelayed(this::reconnectDevice, 800);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from settings returns to the realtime tab instead of closing the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_device_bottom_bar_realtime:
                // 实时数据
                setCurrentTab(0);
                break;
            case R.id.rl_device_bottom_bar_record:
                // 历史记录
                startActivity(Device1222HistoryRecordsActivity.class, getIntent().getExtras());
                break;
            case R.id.rl_device_bottom_bar_setting:
                setCurrentTab(1);
                break;
            default: break;
        }
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // 保存第一次添加标记
        outState.putBoolean("isFirstAdd", mFirstAdd);
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置当前所选底部序号指向的 fragment
     * @param index 当前 fragment 索引
     */
    public void setCurrentTab(int index) {
        // Choosing the current tab does nothing.
        if (index != mFragmentIndex) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments[mFragmentIndex]);
            // Added lazily with the tag that initView looks up. Example: going from 0 to 1 the
            // first time hides realtime, adds settings as "settings", then shows it.
            if (!mFragments[index].isAdded()) {
                fragmentTransaction.add(R.id.fl_device, mFragments[index], index == 0 ? "realtime" : "settings");
            }

            try {
                // The index changes before commit, so it names the new tab even if the commit
                // throws.
                mFragmentIndex = index;
                fragmentTransaction.show(mFragments[index]).commit();
            } catch (Exception e) {
                a.k(e.toString());
            }

        }
    }

    /**
     * Messages sent to this activity are ignored.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setListener() {
        // All three bottom-bar views share the onClick switch above.
        realTimeView.setOnClickListener(this);
        recordView.setOnClickListener(this);
        settingView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }
}
