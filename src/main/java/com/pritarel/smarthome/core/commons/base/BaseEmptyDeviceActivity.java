/*
 * Base screen for a single device: it fills protected fields with device and home identifiers,
 * then lets the subclass build its view model. On a fresh start the values come from the launching
 * intent's extras; after recreation they come from the saved state. onSaveInstanceState writes the
 * same fields back so they outlive the activity. The activity is subscribed to EventBus from
 * initView until onDestroy.
 */
package com.pritarel.smarthome.core.commons.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseEmptyDeviceActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    /**
     * These fields are set in initData before initViewModel runs, so subclasses can read them
     * there. Most of them default to an empty string when their key is absent.
     */
    protected boolean mIsFirstAdd=false;
    protected String mGateWayMac;
    protected String mBtAddress="";
    protected String mDeviceMac;
    protected String mDeviceName;
    protected String mDeviceStatus;
    protected String mDeviceTypeId;
    protected String mDeviceId;
    protected String mHomeId;
    protected String deviceName;
    protected String deviceType;
    protected String deviceVer;
    protected String mType;
    protected String mSharedId;
    protected String mLevel;
    protected String mDeviceTypeName;

    /**
     * 是否需要改变文字颜色
     */
    protected boolean needChangeTextColor=false;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // EventBus throws on register when no @Subscribe method exists in the class hierarchy, so
        // each concrete subclass needs one. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh launch, so the intent is read. Any other bundle is the state
        // written by onSaveInstanceState.
        if (savedInstanceState == null) {
            // getExtras() is called with no null check, so the launching intent must carry extras.
            mGateWayMac = getIntent().getExtras().getString("gateWayMac", "");
            mDeviceStatus = getIntent().getExtras().getString("status", "");
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
            mType = getIntent().getExtras().getString("type", "");
            mSharedId = getIntent().getExtras().getString("sharedId", "");
            deviceVer = getIntent().getExtras().getString("deviceVer", "");
            mIsFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            // This reads the same key as mDeviceMac. No default is passed here, so a missing key
            // leaves mBtAddress null rather than "".
            mBtAddress = getIntent().getExtras().getString("btAddress");
            deviceName = getIntent().getExtras().getString("btName", "");
            mLevel = getIntent().getExtras().getString("level","");
            mDeviceTypeName = getIntent().getExtras().getString("deviceTypeName","");
            deviceType = getIntent().getExtras().getString("deviceType","");
        } else {
            mGateWayMac = savedInstanceState.getString("gateWayMac", "");
            mDeviceStatus = savedInstanceState.getString("status", "");
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mHomeId = savedInstanceState.getString("homeId", "");
            mType = savedInstanceState.getString("type", "");
            mSharedId = savedInstanceState.getString("sharedId", "");
            deviceVer = savedInstanceState.getString("deviceVer", "");
            // The restore keys must match the ones written in onSaveInstanceState. For example,
            // this flag is saved as "mIsFirstAdd", while the intent supplies it as "isFirstAdd".
            mIsFirstAdd = savedInstanceState.getBoolean("mIsFirstAdd", false);
            mBtAddress = savedInstanceState.getString("mBtAddress","");
            deviceName = savedInstanceState.getString("deviceName","");
            mLevel = savedInstanceState.getString("level","");
            mDeviceTypeName = savedInstanceState.getString("deviceTypeName","");
            deviceType = savedInstanceState.getString("deviceType","");
        }
       // 通知子类初始化viewModel
      initViewModel();

    }

    /**
     * 初始化viewModel
     */
    public abstract void initViewModel();
    /**
     * 当Activity被回收的时候存下数据
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("gateWayMac", mGateWayMac);
        // mDeviceMac and mBtAddress come from the same "btAddress" extra but are saved under
        // separate keys. This lets them be restored independently.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId", mHomeId);
        outState.putString("type", mType);
        outState.putString("sharedId", mSharedId);
        outState.putString("deviceVer", deviceVer);
        outState.putBoolean("mIsFirstAdd", mIsFirstAdd);
        outState.putString("mBtAddress", mBtAddress);
        outState.putString("deviceName", deviceName);
        outState.putString("status", mDeviceStatus);
        outState.putString("level", mLevel);
        outState.putString("deviceTypeName", mDeviceTypeName);
        outState.putString("deviceType", deviceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity unregisters after the base teardown, which pairs with the register in
        // initView.
        EventBus.getDefault().unregister(this);
    }
}
