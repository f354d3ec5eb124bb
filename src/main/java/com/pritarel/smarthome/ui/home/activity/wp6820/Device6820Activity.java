/*
 * Runs the screen for one 6820 device, with a realtime tab and a settings tab that share the
 * fl_device container, plus a button that opens a separate record activity. initData reads the
 * device identity from the intent, or on recreation from the saved state, before initViewModel
 * builds the view model from those fields. The view model's live data drives a chain: a BLE
 * connection starts a time sync, and each time-sync result sends a history clear or a history
 * request. A successful history upload shows a message. mFragmentIndex records the visible tab and
 * is kept up to date by setCurrentTab and the back-key callback.
 */
package com.pritarel.smarthome.ui.home.activity.wp6820;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import common.framework.log.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6820.Device6820RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6820.Device6820SettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp6820.Activity6820ViewModel;

import androidx.annotation.NonNull;

/**
 * 设备 6820 页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6820Activity extends BaseDeviceActivity {
    //当前的 Fragment 角标
    private int mFragmentIndex;
    //存放所有的 Fragment
    private BaseFragment[] mFragments;
    //蓝牙地址
    private String mDeviceMac;
    //设备名称
    private String mDeviceName;
    // 设备ID和设备类型ID。
    private String mDeviceId, mDeviceTypeId;
    // 房屋ID
    private String mHomeId;
    //蓝牙设备控制的 ViewModel 实例
    private Activity6820ViewModel mViewModel;
    // true: 首次添加，历史数据重置。false: 非首次添加，正常执行同步历史数据流程。
    private boolean mFirstAdd = false;

    @Override
    protected String getDeviceMac() {
        return mDeviceMac;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // bundle 为空代表页面被第一次创建
        if (null == savedInstanceState) {
            // Each key defaults to an empty string when it is absent, so the view model receives
            // "" rather than null.
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            // These keys match the ones written in onSaveInstanceState, so a recreated activity
            // gets back the same device identity.
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mHomeId = savedInstanceState.getString("homeId", "");
        }
        // 1. 初始化 ViewModel
        initViewModel();
        // 2. 初始化 Fragment 页面
        initFragment(savedInstanceState);
    }

    /**
     * 初始化 Fragment 页面
     *
     * @param savedInstanceState savedInstanceState
     */
    private void initFragment(Bundle savedInstanceState) {
        // 1. 页面重建时，移除系统恢复的残留 Fragment
        if (null != savedInstanceState && getSupportFragmentManager().getFragments().size() > 0) {
            // The fragment manager re-creates the old fragments after recreation. Removing them
            // stops the new instances created below from stacking on top of them in the same
            // container.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }

        // 2. 初始化 mFragments 数组并添加页面，默认显示实时页面
        Device6820RealtimeFragment temp1 = Device6820RealtimeFragment.newFragment();
        // Positions matter: index 0 is realtime and index 1 is settings. setCurrentTab, the tab
        // buttons and the back callback all use these indexes.
        mFragments = new BaseFragment[]{
                temp1,                                     //设备 6820 实时
                Device6820SettingsFragment.newFragment()   //设备设定
        };
        // Only the realtime fragment is attached here. The settings fragment is added the first
        // time setCurrentTab switches to it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, temp1)
                .show(temp1)
                .commit();
        mFragmentIndex = 0;
    }

    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        // 1. 创建 DeviceInfo
        BaseGatewayViewModel.DeviceInfo mDeviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        // 使用 DeviceInfo 来传递房间ID数据
        mDeviceInfo.setDeviceRemark(mHomeId);
        // 2. 获取 6820 的 ViewModel 实例
        BaseGatewayViewModel.Factory mFactory = new BaseGatewayViewModel.Factory(this, mDeviceInfo);
        // The provider is scoped to this activity, so a configuration change reuses the retained
        // view model. In that case the factory's DeviceInfo is not used again.
        mViewModel = new ViewModelProvider(this, mFactory).get(Activity6820ViewModel.class);
        // 3. 监听蓝牙连接状态，连接成功后同步设备时间
        mViewModel.getCurrentBleConnectState()
                .observe(this, this::onBleConnectStateChanged);

        // 4. 监听时间同步状态，来进行历史数据指令处理
        mViewModel.getSyncTimeLiveData()
                .observe(this, this::onSyncTimeChanged);
        // After a successful clear the flag is reset, so later time syncs request history instead
        // of clearing it again.
        mViewModel.getClearHistoryLiveData()
                .observe(this, res -> {
                    if (res) {
                        mFirstAdd = false;
                    }
                });

        // 5. 监听历史数据上传状态，上传成功后进行提示
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData()
                .observe(this, this::onUploadStatusChanged);
    }

    /**
     * 蓝牙连接状态改变回调
     *
     * @param aBoolean BLE 连接状态
     */
    private void onBleConnectStateChanged(Boolean aBoolean) {
        //蓝牙连接成功后，立即开始同步时间
        if (aBoolean) {
            // Only a true value starts the sync. A false value, such as a disconnect, is ignored.
            mViewModel.syncDeviceTime();
        }
    }

    /**
     * 设备时间同步状态回调
     *
     * @param aBoolean 是否成功同步时间
     */
    private void onSyncTimeChanged(Boolean aBoolean) {
        //设备 6820 在时间同步状态变化后，下发指令，处理历史记录
        if (mFirstAdd) {
            //清除历史数据
            mViewModel.clearHistoryDeviceInfo();
        } else {
            //请求历史记录
            mViewModel.requestHistoryDeviceInfo();
        }
    }

    /**
     * 云端状态改变的回调
     *
     * @param state 云端状态
     */
    private void onUploadStatusChanged(LiveDataWithState.State state) {
        // Every state other than Success is ignored, so failures show no message here.
        if (state == LiveDataWithState.State.Success) {
            getUiDelegate()
                    .showMessage(getString(R.string.history_record_saved_successfully));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK triggers a reconnect. The call is posted 500 ms
        // later through the message handler instead of running at once.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            //延迟重新连接蓝牙设备
            getMessageHandler().postDelayed(this::connectBle, 500L);
        }
    }

    /**
     * 连接蓝牙设备
     */
    private void connectBle() {
        mViewModel.connectBleDevice();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //切换页面到实时页面
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(this::showRealtimeTab);
        //切换页面到 Record 页面
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(this::openRecordPage);
        //切换页面到 Settings 页面
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(this::showSettingsTab);

        //处理返回键事件
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On the settings tab, back returns to realtime; on the realtime tab it closes the
                // activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 打开 Record 页面
     *
     * @param obj 点击事件
     * @throws Exception 异常
     */
    private void openRecordPage(Object obj) throws Exception {
        // Only the device MAC is passed on to the record activity.
        Bundle bundle = new Bundle();
        bundle.putString("btAddress", mDeviceMac);
        // The record screen is its own activity and not a tab, so mFragmentIndex stays the same.
        startActivity(Device6820RecordActivity.class, bundle);
    }

    /**
     * 切换页面回调
     *
     * @param object 点击事件
     * @throws Exception 抛出的异常
     */
    private void showRealtimeTab(Object object) throws Exception {
        setCurrentTab(0);
    }


    /**
     * 切换页面回调
     *
     * @param object 点击事件
     * @throws Exception 抛出的异常
     */
    private void showSettingsTab(Object object) throws Exception {
        setCurrentTab(1);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        //保存设备信息
        outState.putString("btAddress", mDeviceMac);
        // The keys are the same ones initData reads, in both the intent path and the restore path.
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    /**
     * 切换 Fragment 页面
     *
     * @param index 切换的页面的角标
     */
    public void setCurrentTab(int index) {
        // Asking for the tab that is already shown does nothing, which avoids hiding and
        // re-showing the same fragment.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            //判断 Fragment 是否需要添加
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[index]);
            }
            try {
                // If the commit throws, the exception is only logged and is not passed to the
                // click or back handler that called this method.
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
            } catch (Exception exception) {
                Logger.error(exception.toString());
            }
        }
    }
}
