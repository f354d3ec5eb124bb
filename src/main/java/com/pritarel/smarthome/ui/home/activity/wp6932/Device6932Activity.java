/*
 * Hosts the realtime and settings screens for one Bluetooth device. The device's MAC address and
 * name come from the launch intent or from saved state, and tabs are switched inside one container
 * by hiding and showing fragments. A view model keyed by that MAC drives the device flow. When the
 * connection state turns true, the device time is synced. The sync result then either clears
 * history on first add or requests it. A successful clear drops the first-add flag, so later syncs
 * only request history. Upload state from the view model opens or closes a blocking progress
 * dialog.
 */
package com.pritarel.smarthome.ui.home.activity.wp6932;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6932.Device6932RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6932.Device6932SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.viewmodel.base.BleBaseViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp6932.Activity6932ViewModel;

import e.b.a.d_2;

/**
 * 空气质量检测仪
 */
public class Device6932Activity extends BaseDeviceActivity {

    /**
     * Tags are indexed like mFragments, so one tab index selects both the fragment and the tag
     * used to find it again after the activity is recreated.
     */
    private static final String[] FRAGMENT_TAGS = {"realtime", "settings"};

    private BaseFragment[] mFragments;
    private int mFragmentIndex;

    private String mDeviceName;
    private String mDeviceMac;
    private Activity6932ViewModel mViewModel;
    /**
     * True until a history clear reports success; it decides between clearing and requesting
     * history after each time sync, and it is kept across recreation.
     */
    private boolean mFirstAdd = false;
    private BaseDialog mUploadDialog;

    @Override
    protected String getDeviceMac() {
        return mDeviceMac;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so values come from the launching intent, which must
        // carry extras; after recreation they come from onSaveInstanceState under the same keys,
        // with false or an empty string when a key is missing.
        if (savedInstanceState == null) {
            mFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mFirstAdd = savedInstanceState.getBoolean("isFirstAdd", false);
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        // Must run after mDeviceMac is set, because the view model factory is built with it.
        initViewModelsRelative();
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds fragments under these tags, so
        // reusing them keeps a second copy from being added to the container.
        Device6932RealtimeFragment mine = (Device6932RealtimeFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAGS[0]);
        Device6932SettingsFragment home = (Device6932SettingsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAGS[1]);
        if (mine == null)
            mine = Device6932RealtimeFragment.newFragment();
        if (home == null)
            home = Device6932SettingsFragment.newFragment(extras);
        mFragments = new BaseFragment[]{mine, home};
        // The realtime tab is shown at start, so mFragmentIndex 0 must point to it. The settings
        // tab is added on first use in setCurrentTab, or hidden if it was restored.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!mine.isAdded())
            transaction.add(R.id.fl_device, mine, FRAGMENT_TAGS[0]);
        if (home.isAdded())
            transaction.hide(home);
        transaction.show(mine).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            // 请求结果成功，需要重新连接蓝牙
            getMessageHandler().f(Device6932Activity.this::connectBleDeviceAfterEnable, 800);
        }
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // These keys must match the ones read in initData, or a recreated activity loses the
        // device identity and the first-add state.
        outState.putBoolean("isFirstAdd", mFirstAdd);
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        super.onSaveInstanceState(outState);
    }

    public void setCurrentTab(int currentIndex) {
        // Selecting the tab that is already shown does nothing, so hide and show never run on the
        // same fragment in one transaction.
        if (currentIndex == mFragmentIndex)
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);
        // A tab's fragment is added with its tag only the first time it is shown; later switches
        // only hide and show. Example: going from realtime (0) to settings (1) for the first time
        // hides 0, adds 1 with tag "settings", and shows it.
        if (!mFragments[currentIndex].isAdded()) {
            transaction.add(R.id.fl_device, mFragments[currentIndex], FRAGMENT_TAGS[currentIndex]);
        }
        try {
            mFragmentIndex = currentIndex;
            transaction.show(mFragments[mFragmentIndex]).commit();
        } catch (Exception e) {
            a.k(e.toString());
        }
    }

    /**
     * The record button opens a separate activity with the same extras instead of switching tabs,
     * so only indices 0 and 1 reach setCurrentTab.
     */
    @SuppressLint({"CheckResult"})
    @Override
    public void setListener() {
        // 实时检测
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(o -> setCurrentTab(0));
        // 数据检测
        rxClickById(R.id.rl_device_bottom_bar_record).D5(o -> startActivity(Device6932RecordActivity.class, getIntent().getExtras()));
        // 设置
        rxClickById(R.id.rl_device_bottom_bar_setting).D5(o -> setCurrentTab(1));
    }

    private void initViewModelsRelative(){
        // After a configuration change, ViewModelProvider returns the instance already stored for
        // this activity instead of building a new one through the factory.
        mViewModel = new ViewModelProvider(this, new BleBaseViewModel.Factory(this, mDeviceMac)).get(Activity6932ViewModel.class);
        // 设置蓝牙名字
        mViewModel.getDeviceNameLiveData().postValue(mDeviceName);
        // 设置同步时间是否完成
        mViewModel.getSyncTimeLiveData().observe(this, this::updateHistoryDeviceInfo);
        // 设置清除历史数据是否完成
        mViewModel.getClearHistoryLiveData().observe(this, aBoolean -> {
            // A true result means this device's history was cleared, so later time syncs take the
            // request branch in updateHistoryDeviceInfo.
            if (aBoolean)
                mFirstAdd = false;
        });
        mViewModel.getUploadHistoryStateLiveData().getStateLiveData().observe(this, this::handleUploadState);
        mViewModel.getCurrentBleConnectState().observe(this, this::onBleConnectChanged);
        // 800毫秒后开始连接蓝牙
        getMessageHandler().f(this::connectBleDeviceOnStart, 800);
    }

    // 蓝牙连接状态发生变化的监听器
    private void onBleConnectChanged(Boolean connectState) {
        // Only a true state starts the time sync; a false state does nothing here.
        if (connectState) {
            // 同步时间
            mViewModel.syncDeviceTime();
        }
    }

    // 初次进入该页面，连接蓝牙
    private void connectBleDeviceOnStart(){
        mViewModel.connectBleDevice();
    }

    // 页面返回结果成功后，连接蓝牙
    private void connectBleDeviceAfterEnable(){
        mViewModel.connectBleDevice();
    }

    private void updateHistoryDeviceInfo(Boolean aBoolean){
        if (mFirstAdd){
            // 第一次进来页面，还没有这个设备数据
            mViewModel.clearHistoryDeviceInfo();
        }else {
            // 第二次进来，已经有这个设备了，只需要更新历史数据
            mViewModel.requestHistoryDeviceInfo();
        }
    }

    // 根据上传历史数据的状态显示或关闭对话框
    private void handleUploadState(LiveDataWithState.State state){
        // Error only closes the dialog, while Success also passes the saved-record message to the
        // UI delegate.
        switch (state){
            case Success:
                dismissUploadDialog();
                getUiDelegate().d(getString(R.string.history_record_saved_successfully));
                break;
            case Error:
                dismissUploadDialog();
                break;
            case Loading:
                showUploadDialog();
                break;
        }
    }

    private void dismissUploadDialog(){
        if (mUploadDialog != null)
            mUploadDialog.dismiss();
    }

    private void showUploadDialog(){
        // The dialog is built once and reused; back and outside touches cannot close it, so it
        // stays open until Success or Error dismisses it.
        if (mUploadDialog == null){
            mUploadDialog = new CommonDialog.Builder(this).setMessage(getString(R.string.uploading_data_wait)).create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        if (mUploadDialog != null)
            mUploadDialog.show();
    }
}
