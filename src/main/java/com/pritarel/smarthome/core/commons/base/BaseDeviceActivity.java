/*
 * Base screen for a single device that collects the device's identifiers from the launching intent
 * or from saved state and asks the server for a start advertisement for the device's MAC. It also
 * switches between tab fragments that subclasses supply in fl_device and tints the bottom bar to
 * match. initData fills the fields and then calls initViewModel and initFragment, so both can rely
 * on them. onSaveInstanceState writes the keys that the saved-state branch of initData reads back.
 * Subclasses must fill mFragments before setCurrentTab is used.
 */
package com.pritarel.smarthome.core.commons.base;

import logging.LogUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AdvertisementBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.ActivityDeviceBinding;
import com.pritarel.smarthome.core.ui.home.activity.AdvertisementActivity;

public abstract class BaseDeviceActivity extends BaseActivity<ActivityDeviceBinding> {

    //网关Mac
    protected String mGateWayMac;
    //设备Mac
    protected String mDeviceMac;
    //设备名称
    protected String mDeviceName;
    //设备ID
    protected String mDeviceId;
    //设备状态
    protected String mDeviceStatus;
    //设备类型名称
    protected String mDeviceTypeName;
    //设备类型
    protected String deviceType;
    //设备类型ID
    protected String mDeviceTypeId;

    protected String mLevel;
    protected String mHomeId;
    protected String mType;

    protected String deviceVer;

    protected boolean mIsFirstAdd = false;
    protected String mBtAddress = "";
    protected String deviceName;
    protected String mSharedId;

    /**
     * Tab fragments indexed by bottom bar position; setCurrentTab reads this array without checks,
     * so a subclass must fill it before any tab switch.
     */
    protected BaseFragment[] mFragments;
    /**
     * Index of the fragment currently shown; it starts at 0, which matches the tab that initView
     * highlights.
     */
    protected int mFragmentIndex;

    /**
     * When true, switching tabs changes the status bar: the light style is cleared on tab 1 and
     * set on every other tab.
     */
    protected boolean needChangeTextColor = false;

    @Override
    public ActivityDeviceBinding createViewBinding() {
        return ActivityDeviceBinding.inflate(getLayoutInflater());
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }


    /**
     * 查询广告页面接口
     *
     */
    private void queryEquipmentStartAdvertisement(String deviceMac) {
        // The subscription is bound to ActivityEvent.DESTROY, so a reply that arrives after the
        // activity is destroyed is not handled.
        RetrofitClient.getApiService().queryStartAdvertisement(deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<AdvertisementBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<AdvertisementBean> dataResponse) {
                        // The advertisement opens only when retCode is 0 and the result has a
                        // non-empty id and a non-null image; any other reply is ignored without
                        // notice.
                        if (dataResponse.getRetCode() != 0) return;
                        AdvertisementBean advertisementBean = dataResponse.getResult();
                        if (advertisementBean == null || TextUtils.isEmpty(advertisementBean.getId())
                                || advertisementBean.getImg() == null)
                            return;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("advertisement", advertisementBean);
                        // Any dialog shown by the UI delegate is dismissed before the
                        // advertisement activity starts, and that activity receives the bean under
                        // the key advertisement.
                        getUiDelegate().dismissDialog();
                        startActivity(AdvertisementActivity.class, bundle);
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On first creation the launching intent must carry extras, because every field is read
        // through getExtras() without a null check.
        if (null == savedInstanceState) {
            mDeviceStatus = getIntent().getExtras().getString("status", "");
            mGateWayMac = getIntent().getExtras().getString("gateWayMac", "");
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
            mType = getIntent().getExtras().getString("type", "");
            mSharedId = getIntent().getExtras().getString("sharedId", "");
            deviceVer = getIntent().getExtras().getString("deviceVer", "");
            mIsFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            // Here both mDeviceMac and mBtAddress come from btAddress, and this read has no
            // default, so mBtAddress is null when the extra is missing; deviceName likewise
            // repeats btName.
            mBtAddress = getIntent().getExtras().getString("btAddress");
            deviceName = getIntent().getExtras().getString("btName", "");
            mLevel = getIntent().getExtras().getString("level", "");
            mDeviceTypeName = getIntent().getExtras().getString("deviceTypeName", "");
            deviceType = getIntent().getExtras().getString("deviceType", "");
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
            // On recreation, mIsFirstAdd, mBtAddress and deviceName use their own keys rather than
            // the intent keys, matching what onSaveInstanceState writes.
            mIsFirstAdd = savedInstanceState.getBoolean("mIsFirstAdd", false);
            mBtAddress = savedInstanceState.getString("mBtAddress", "");
            deviceName = savedInstanceState.getString("deviceName", "");
            mLevel = savedInstanceState.getString("level", "");
            mDeviceTypeName = savedInstanceState.getString("deviceTypeName", "");
            deviceType = savedInstanceState.getString("deviceType", "");
        }
        initViewModel();
        initFragment(savedInstanceState);
    }

    public abstract void initViewModel();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData has read the device's mac by now.
        queryEquipmentStartAdvertisement(mDeviceMac);
    }

    public void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager brings back the old fragments; removing them all
        // in one transaction leaves the container empty so subclasses can add fresh ones. On a
        // first launch, or when no fragments were restored, nothing happens.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }
    }


    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("gateWayMac", mGateWayMac);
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
    public void initView() {
        setSelectedState(0);
    }

    /**
     * 底部导航栏
     *
     */
    public void setCurrentTab(int index) {
        //相同不处理
        if (index == mFragmentIndex)
            return;
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        // The current fragment is hidden rather than removed, so its state is kept; the target is
        // added to fl_device only the first time it is shown.
        BaseFragment fragmentTran = mFragments[mFragmentIndex];
        transition.hide(fragmentTran);
        BaseFragment to = mFragments[index];
        if (!to.isAdded()) {
            transition.add(R.id.fl_device, to);
        }
        try {
            // mFragmentIndex changes before commit; an exception from commit, the status bar calls
            // or setSelectedState is caught and logged, and the steps after it are skipped.
            mFragmentIndex = index;
            transition.show(to).commit();
            if (needChangeTextColor) {
                // For example, switching to index 1 clears the light status bar, and switching
                // back to 0 sets it again.
                if (mFragmentIndex == 1) {
                    StatusBarUtils.clearLightStatusBar(this);
                } else {
                    StatusBarUtils.setLightStatusBar(this);
                }
            }
            setSelectedState(index);
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }

    /**
     * 设置选中的按钮
     *
     */
    protected void setSelectedState(int selectedIndex) {
        // Only tabs 0 and 1 can be highlighted: realtime takes the main colour for index 0 and
        // setting for index 1, while record always keeps the normal text colour. For index 1,
        // realtime and record get the normal colour and setting gets the main colour.
        int mainColor = ContextCompat.getColor(this, R.color.colorAppMain);
        int txtColor = ContextCompat.getColor(this, R.color.colorMainBottomBarTextNormal);
        setBottomBarIvTvColor(selectedIndex == 0 ? mainColor : txtColor,
                binding.ivDeviceBottomBarRealtime, binding.tvDeviceBottomBarRealtime);
        setBottomBarIvTvColor(txtColor,
                binding.ivDeviceBottomBarRecord, binding.tvDeviceBottomBarRecord);
        setBottomBarIvTvColor(selectedIndex != 1 ? txtColor : mainColor,
                binding.ivDeviceBottomBarSetting, binding.tvDeviceBottomBarSetting);

    }

    /**
     * The icon tint and the label colour are set to the same value, so a tab's icon and text
     * always match.
     */
    protected void setBottomBarIvTvColor(int color, ImageView image, TextView textView) {
        image.setColorFilter(color);
        textView.setTextColor(color);
    }

}
