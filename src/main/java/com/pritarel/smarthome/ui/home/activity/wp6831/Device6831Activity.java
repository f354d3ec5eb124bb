/*
 * Drives the 6831 device screen: launch data from the intent or restored state builds a DeviceInfo
 * for the ViewModel, whose LiveData outputs this activity observes. A BLE connection triggers a
 * time sync. The sync result either clears device history once for a freshly added device, or
 * fetches settings, history and alarm records on staggered delays. The bottom bar swaps between a
 * realtime and a settings fragment held in a two-slot array, or opens Device6831HistoryActivity
 * with the device MAC. Every request goes through mViewModel, so initViewModel must run before any
 * of them.
 */
package com.pritarel.smarthome.ui.home.activity.wp6831;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import common.util.log.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6831.Device6831RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6831.Device6831SettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp6831.Activity6831ViewModel;

import androidx.annotation.NonNull;

/**
 * 功能描述: 6831 设备页。
 * <p>
 * 页面负责组织实时页与设置页 Fragment、页面跳转和 tab 切换，
 * 设备相关的请求交给 {@link Activity6831ViewModel}，
 * Activity 观察 ViewModel 的输出并作出响应。
 */
public class Device6831Activity extends BaseDeviceActivity
{
    // ==== Navigation Arguments ====

    private String mDeviceMac,mDeviceName,mDeviceId,mDeviceTypeId,mHomeId,mType;
    /**
     * True while a newly added device still needs its history cleared. It is reset only after a
     * successful clear, and it is saved in the instance state so a recreated page keeps the
     * pending clear.
     */
    private boolean mFirstAdd = false;
    // ==== Fragment State ====

    private BaseFragment[] mFragments;
    /**
     * Index into mFragments of the fragment now shown: 0 is realtime, 1 is settings.
     */
    private int mFragmentIndex;
    // ==== ViewModel ====

    // 页面持有的唯一 ViewModel。
    private Activity6831ViewModel mViewModel;

    /**
     * 功能描述: 处理同步时间后的后续动作。
     * <p>入口参数:</p>
     * <ul>
     * <li>{@code success}: 同步时间是否成功</li>
     * </ul>
     * <p>首次添加时清空设备历史记录；否则获取设备设置、加载历史记录、拉取告警记录</p>
     */
    private void handleSyncTime(Boolean success) {
        // The success flag is not read; the branch depends only on mFirstAdd. In the else branch
        // settings go out at once, the history request fires at 500 ms and the alarm request at
        // 1000 ms.
        if (mFirstAdd) {
            // The clear result comes back through getClearHistoryLiveData into onHistoryCleared,
            // which fetches settings and ends the first-add state.
            getMessageHandler().runDelayed(this::clearHistoryInfo, 500);
        } else {
            mViewModel.requestDeviceSettings();
            scheduleAlarmRecordsRequest();
            scheduleHistoryLoadAfterAlarmRecords();
        }
    }

    /**
     * 功能描述: 在清空设备历史后拉取最新设置快照。
     * <p>入口参数:</p>
     * <ul>
     * <li>{@code success}: 清空历史是否成功</li>
     * </ul>
     */
    private void onHistoryCleared(Boolean success) {
        // On failure mFirstAdd stays true, so the next time-sync result tries the clear again
        // instead of loading data.
        if (success) {
            mViewModel.requestDeviceSettings();
            mFirstAdd = false;
        }
    }

    /**
     * 历史记录上传成功后弹出提示
     */
    private void onUploadHistoryState(LiveDataWithState.State state) {
        if (state == LiveDataWithState.State.Success) {
            getUiDelegate().showToast(getString(R.string.history_record_saved_successfully));
        }
    }

    /**
     * 功能描述: 在 BLE 连接建立后同步设备时间。
     * <p>入口参数:</p>
     * <ul>
     * <li>{@code connected}: 当前 BLE 连接是否已建立</li>
     * </ul>
     */
    private void onBleConnectStateChanged(Boolean connected) {
        if (connected) {
            // The sync result arrives through getSyncTimeLiveData at handleSyncTime, which starts
            // the data-loading chain.
            mViewModel.syncDeviceTime();
        }
    }

    /**
     * 功能描述: 延迟请求告警记录。
     * <p>无参数。</p>
     */
    private void scheduleAlarmRecordsRequest() {
        getMessageHandler().runDelayed(()->mViewModel.requestAlarmRecords(),1000);
    }

    /**
     * 功能描述: 在短延迟后继续拉取历史信息。
     * <p>无参数。</p>
     *
     */
    private void scheduleHistoryLoadAfterAlarmRecords() {
        // Fires after 500 ms, so it runs before the 1000 ms alarm request that is scheduled just
        // before it.
        getMessageHandler().runDelayed(this::loadHistoryInfo,500);
    }

    /**
     * 功能描述: 初始化 6831 设备页的实时页和设置页 Fragment。
     * <p>入口参数:</p>
     * <ul>
     * <li>{@code savedInstanceState}: 系统恢复的旧 Fragment 状态</li>
     * </ul>
     */
    private void initFragment(@Nullable Bundle savedInstanceState) {
        // After recreation the fragment manager restores the old fragments into the container.
        // Removing them first keeps the fresh instances below from stacking on top of them.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                ft.remove(fragment);
            }
            ft.commit();
        }

        Device6831RealtimeFragment recordFragment = Device6831RealtimeFragment.newFragment();
        // Slot order must match the tab indices used by setCurrentTab and the back handler. Only
        // the realtime fragment is added now; the settings fragment is added on its first display.
        mFragments = new BaseFragment[]{recordFragment, Device6831SettingsFragment.newFragment()};

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, recordFragment)
                .show(recordFragment)
                .commit();
        mFragmentIndex = 0;
    }

    /**
     * 功能描述: 初始化当前设备对应的 ViewModel。
     * <p>无参数。</p>
     * <p>以DeviceInfo作为参数记录当前设备信息</p>
     */
    private void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(
                mDeviceMac,
                mDeviceId,
                mDeviceTypeId,
                mDeviceName
        );
        // The home id is carried in the remark field and the type string in the serial field.
        deviceInfo.setDeviceRemark(mHomeId);
        deviceInfo.setDeviceSerial(mType);
        // The factory hands this device's DeviceInfo to the ViewModel, and ViewModelProvider keeps
        // the same instance across configuration changes of this activity.
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo))
                .get(Activity6831ViewModel.class);
        // These observers are bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        mViewModel.getCurrentBleConnectState().observe(this, this::onBleConnectStateChanged);
        mViewModel.getSyncTimeLiveData().observe(this,this::handleSyncTime);
        mViewModel.getClearHistoryLiveData().observe(this, this::onHistoryCleared);
        // Only the state of the upload LiveData is observed, not its payload.
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, this::onUploadHistoryState);
    }

    /**
     * 功能描述: 请求设备设置，供设置页展示。
     * <p>无参数。</p>
     */
    private void loadDeviceSettings() {
        mViewModel.requestDeviceSettings();

    }

    /**
     * 功能描述: 请求清空设备中的历史记录。
     * <p>无参数。</p>
     */
    private void clearHistoryInfo() {
        mViewModel.clearHistoryDeviceInfo();
    }
    /**
     * 功能描述: 请求设备的历史记录。
     * <p>无参数。</p>
     */
    private void loadHistoryInfo(){
        mViewModel.requestHistoryDeviceInfo();
    }

    private void loadAlarmRecords() {
        mViewModel.requestAlarmRecords();
    }

    /**
     * 功能描述: 调起指定 BLE 设备连接请求。
     * <p>无参数。</p>
     */
    private void connectDevice() {
        mViewModel.connectBleDevice();
    }

    /**
     * Global Bottom Bar: "实时信息" 点击
     */
    private void showRealtimeTab(Object ignored) throws Exception {
        setCurrentTab(0);
    }

    /**
     * Global Bottom Bar: "历史数据信息" 点击 : 延迟请求告警记录，
     * 并跳转 Device6831HistoryActivity 页面
     */
    private void openHistory(Object ignored) throws Exception {
        // The alarm fetch is posted for 300 ms later, while the history page opens immediately.
        getMessageHandler().runDelayed(this::loadAlarmRecords,300);
        Bundle bundle = new Bundle();
        // Device6831HistoryActivity reads this same "btAddress" key in its initData.
        bundle.putString("btAddress", mDeviceMac);
        startActivity(Device6831HistoryActivity.class,bundle);
    }

    /**
     * Global Bottom Bar: "设备设置" 点击
     * 点击后的操作：更新设备配置信息；切换页面到设备设置界面
     */
    private void showSettingsTab(Object ignored) throws Exception {
        // The tab switches at once, and the settings refresh follows 300 ms later.
        getMessageHandler().runDelayed(this::loadDeviceSettings,300);
        setCurrentTab(1);
    }

    /**
     * 功能描述: 返回当前页面的设备 MAC。
     * <p>无参数。</p>
     *
     * @return 设备 MAC 地址
     */
    @Override
    protected String getDeviceMac() {
        return mDeviceMac;
    }

    /**
     * 功能描述: 初始化当前页面与关联数据。
     *
     * @param savedInstanceState 系统保存的实例状态
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A fresh launch reads the intent extras, and a recreation reads the keys written by
        // onSaveInstanceState. Missing strings default to "" and a missing first-add flag defaults
        // to false.
        if (savedInstanceState == null) {
            mFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mType = getIntent().getExtras().getString("type","");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            mFirstAdd = savedInstanceState.getBoolean("isFirstAdd", false);
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mType = savedInstanceState.getString("type","");
            mHomeId = savedInstanceState.getString("homeId", "");
        }

        // The ViewModel is built from the fields just read, so they must be set before this call.
        initViewModel();
        initFragment(savedInstanceState);
    }

    /**
     * 功能描述: 处理页面返回结果，请求码 10086 返回成功后延迟连接设备。
     *
     * @param requestCode 请求码。
     * @param resultCode  返回码。
     * @param data        返回数据。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            // A resulting connection reaches onBleConnectStateChanged, which starts the time sync
            // and the loading chain.
            getMessageHandler().runDelayed(this::connectDevice, 500);
        }
    }

    /**
     * 功能描述: 保存页面展示所需的基础数据。
     *
     * @param outState 实例状态。
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys mirror those read in the restore branch of initData; renaming one side alone
        // would lose that value on recreation.
        outState.putBoolean("isFirstAdd", mFirstAdd);
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("type",mType);
        outState.putString("homeId",mHomeId);
        super.onSaveInstanceState(outState);
    }

    /**
     * 功能描述: 切换页面中的当前展示 Tab。
     *
     * @param position 目标 tab 下标。
     */
    public void setCurrentTab(int position) {
        // Reselecting the shown tab does nothing, which also avoids hiding and showing the same
        // fragment in one transaction. Position must be 0 or 1, the bounds of mFragments.
        if (position == mFragmentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);
        // The settings fragment is attached to fl_device here on its first display; later switches
        // only toggle visibility.
        if (!mFragments[position].isAdded())
            transaction.add(R.id.fl_device, mFragments[position]);
        try{
            // The index is updated before commit, so the back handler sees the new tab. A commit
            // failure is only logged.
            mFragmentIndex = position;
            transaction.show(mFragments[mFragmentIndex]).commit();
        }catch (Exception e){
            Logger.error(e.toString());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each bottom-bar item is wired through rxClickById. The history item opens a separate
        // activity instead of switching a tab.
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(view -> showRealtimeTab(view));
        rxClickById(R.id.rl_device_bottom_bar_record).D5(view -> openHistory(view));
        rxClickById(R.id.rl_device_bottom_bar_setting).D5(view -> showSettingsTab(view));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from the settings tab returns to the realtime tab; back from the realtime
                // tab closes the page.
                if(mFragmentIndex==1) {
                    setCurrentTab(0);
                }
                else{
                    finish();
                }
            }
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 功能描述: 初始化当前页面视图。
     * <p>无参数。</p>
     */
    @Override
    public void initView() {

    }

    /**
     * 功能描述: 提供当前页面需要的布局资源。
     *
     * @return 布局资源 ID。
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

}
