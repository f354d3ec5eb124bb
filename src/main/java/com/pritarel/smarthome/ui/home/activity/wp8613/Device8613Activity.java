/*
 * Drives the screen for one Bluetooth device, with a realtime tab and a settings tab in container
 * fl_device and a bottom bar that switches tabs or opens the history record activity. initData
 * reads the device identity from intent extras or the saved bundle, then builds
 * Activity8613ViewModel from it and creates the fragments, in that order. The view model's
 * LiveData forms a chain: a true connection state starts a time sync, and the sync result either
 * clears history (first add) or requests it. A successful clear drops the first-add flag, and a
 * successful upload shows a toast. A RESULT_OK for request 10086 reconnects after a short delay.
 */
package com.pritarel.smarthome.ui.home.activity.wp8613;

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

import logging.support.util.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8613.Device8613RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8613.Device8613SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp8613.Activity8613ViewModel;

import annotations.lang.nullness.NotNull;

public class Device8613Activity extends BaseDeviceActivity {
    // 选择菜单角标
    private int mFragmentIndex;
    // 是否第一次接入设备
    private boolean mFirstAdd = false;
    /**
     * Holds the realtime fragment at index 0 and the settings fragment at index 1; mFragmentIndex
     * points into this array, and the back handler treats index 1 as the settings tab.
     */
    private BaseFragment[] mFragments;

    /**
     * Device identity filled in initData; onSaveInstanceState writes these fields under the same
     * keys, so a recreated activity rebuilds the same DeviceInfo.
     */
    private String mDeviceName;
    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceTypeId;
    private String mGateWayMac;
    private String mDeviceStatus;
    private String mHomeId;

    private Activity8613ViewModel mViewModel;
    private BaseDialog mUploadDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh launch, so values come from the intent, whose extras must be
        // present; otherwise the values saved before recreation are used. The status fallback
        // differs between the two: empty from the intent, "3" from the saved bundle.
        if (savedInstanceState == null) {
            mFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mGateWayMac = getIntent().getExtras().getString("gateWayMac", "");
            mDeviceStatus = getIntent().getExtras().getString("status", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            mFirstAdd = savedInstanceState.getBoolean("isFirstAdd", false);
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mGateWayMac = savedInstanceState.getString("gateWayMac", "");
            mDeviceStatus = savedInstanceState.getString("status", "3");
            mHomeId = savedInstanceState.getString("homeId", "");
        }
        // The view model must exist before the fragments are created, and both rely on the fields
        // assigned above.
        initViewModel();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    private void initViewModel() {
        // The gateway MAC travels in the alias slot and the home id in the remark slot of
        // DeviceInfo, next to the MAC, id, type id and name passed to the constructor.
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setDeviceAlias(mGateWayMac);
        deviceInfo.setDeviceStatus(mDeviceStatus);
        deviceInfo.setDeviceRemark(mHomeId);
        // ViewModelProvider returns the retained instance after a configuration change, so the
        // factory and its DeviceInfo are only used when no instance exists yet.
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity8613ViewModel.class);
        // Each sync result triggers a history load; observing with this activity as owner stops
        // delivery once it is destroyed.
        mViewModel.getSyncTimeLiveData().observe(this, this::loadHistoryInfo);
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                // Only a true result resets the flag, so after a failed clear the next sync clears
                // again instead of requesting history.
                if (state) {
                    mFirstAdd = false;
                }
            }
        });
        mViewModel.getCurrentBleConnectState().observe(this, this::syncTimeIfRequested);
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, this::onUploadStateChanged);
    }

    /**
     * 加载蓝牙历史数据信息
     */
    private void loadHistoryInfo(Boolean isSync) {
        // On the first add, stored history is cleared rather than fetched; later syncs fetch it
        // once the clear has succeeded.
        if (mFirstAdd) {
            mViewModel.clearHistoryDeviceInfo();
        } else {
            mViewModel.requestHistoryDeviceInfo();
        }
    }

    /**
     * 连接成功时同步设备时间
     * @param isConnect 是否连接成功
     */
    private void syncTimeIfRequested(Boolean isConnect) {
        // Only a true state starts a sync, so a disconnect notification does nothing.
        if (isConnect) {
            mViewModel.syncDeviceTime();
        }
    }

    /**
     * 提示用户上传数据状态
     * @param stateEvent state
     */
    private void onUploadStateChanged(LiveDataWithState.State stateEvent) {
        // Only Success produces feedback (a saved toast); every other state falls through to the
        // default branch and is ignored.
        switch (stateEvent) {
            case Success:
                getUiDelegate().showToast(getString(R.string.history_record_saved_successfully));
                break;
            default:
                break;
        }
    }

    /**
     * 连接蓝牙设备
     */
    private void connectDevice() {
        mViewModel.connectBleDevice();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the activity started with request code 10086 returns RESULT_OK, connection is
        // attempted 500 ms later on the base class's message handler rather than immediately.
        if (10086 == requestCode && Activity.RESULT_OK == resultCode) {
            getMessageHandler().postDelayed(() -> {
                // 连接设备
                connectDevice();
            }, 500L);
        }
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        // Keys match the ones initData reads back, so every identity field survives recreation.
        outState.putBoolean("isFirstAdd", mFirstAdd);
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("gateWayMac", mGateWayMac);
        outState.putString("status", mDeviceStatus);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager has already restored the previous fragments;
        // removing them all before adding new ones keeps two realtime fragments from stacking in
        // fl_device.
        if (savedInstanceState != null && (getSupportFragmentManager().getFragments().size() > 0)) {
            // 当保存Bundle时，防止重叠 需要remove掉所有的Fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        // 创建新Fragment
        Device8613RealtimeFragment realtimeFragment = Device8613RealtimeFragment.newFragment();
        // Only the realtime fragment joins the container now; the settings fragment is built with
        // the device id, type id and home id but is added on the first switch in setCurrentTab.
        mFragments = new BaseFragment[]{
                realtimeFragment, Device8613SettingsFragment.newFragment(mDeviceId, mDeviceTypeId, mHomeId)
        };
        // 添加到FragmentManager进行状态记录
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment, Device8613RealtimeFragment.class.getCanonicalName())
                .show(realtimeFragment)
                .commit();
        // 默认添加为第一个Fragment显示
        mFragmentIndex = 0;
    }

    /**
     * @param position 需要切换的Fragment角标
     */
    public void setCurrentTab(int position) {
        // position must be 0 or 1 to index mFragments; choosing the current tab does nothing.
        // Hiding the old tab, adding the new one if needed and showing it happen in one
        // transaction.
        if (position != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // 隐藏当前的Fragment
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[position].isAdded()) {
                // 添加对应的Fragment并显示
                transaction.add(R.id.fl_device, mFragments[position]);
            }
            try {
                // 显示指定的Fragment
                mFragmentIndex = position;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                Logger.log(e.toString());
            }
        }
    }

    @Override
    protected String getDeviceMac() {
        return mDeviceMac;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Realtime and settings switch tabs in place, while record opens a separate activity for
        // the same device.
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(this::openRealtimeTab);
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(this::openRecordActivity);
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(this::openSettingsTab);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back on the settings tab returns to realtime instead of closing; from realtime
                // it finishes the activity.
                if (mFragmentIndex == 1) {
                    // 当前页面为Setting，返回会到实时采集页
                    setCurrentTab(0);
                } else {
                    // 默认结束当前Activity
                    finish();
                }
            }
        });
    }

    private void openRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    private void openRecordActivity(Object o) throws Exception {
        Bundle bundle = new Bundle();
        // Only the MAC is passed, under the btAddress key that Device8613RecordActivity reads.
        bundle.putString("btAddress", mDeviceMac);
        startActivity(Device8613RecordActivity.class, bundle);
    }

    private void openSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }

    /**
     * 显示上传等待框
     */
    private void showUploadDialog() {
        // The dialog is built once and reused on later calls; touching outside or pressing back
        // cancels it.
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .create();
            mUploadDialog.setCanceledOnTouchOutside(true);
            mUploadDialog.setCancelable(true);
        }
        if (mUploadDialog != null) {
            mUploadDialog.show();
        }
    }

    /**
     * 隐藏上传等待框
     */
    private void dismissUploadDialog() {
        // Does nothing if the dialog was never created.
        if (mUploadDialog != null) {
            mUploadDialog.dismiss();
        }
    }
}
