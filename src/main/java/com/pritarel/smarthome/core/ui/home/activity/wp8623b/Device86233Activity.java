/*
 * Runs one device's screen: a realtime tab and a settings tab under a bottom bar, plus a view
 * model built from the device fields held by BaseDeviceActivity. When the view model reports a
 * time sync, a first-added device (or debug mode) gets a factory reset after 500 ms. Otherwise
 * settings are requested after 200 ms and history is uploaded after 1500 ms. In both cases the
 * last water-change time is queried and interval reads of current data start. Settings whose
 * backup switch is not -1 trigger a purchase-URL query, and the URL feeds the confirm dialog. Back
 * returns from settings to realtime before it closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8623b;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.wp8621b.Device8621WiFiRecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8623b.Device86233RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8623b.Device86233SettingsFragment;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;

import java.util.concurrent.TimeUnit;

public class Device86233Activity extends BaseDeviceActivity {

    private Activity86222ViewModel mViewModel;
    /**
     * Starts empty, so confirming the dialog does nothing until the rotate-URL observer has
     * delivered a value.
     */
    private String mRotateUrl = "";

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // The same instance goes into slot 0 of mFragments and into the container, so tab index 0
        // refers to the fragment that is already added.
        Device86233RealtimeFragment realtimeFragment = Device86233RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device86233SettingsFragment.newFragment()
        };
        // 先显示实时数据
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        // Must match the fragment just shown, because the back handler and setCurrentTab read it.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        // ViewModelProvider scopes the instance to this activity, so a recreated activity gets the
        // same view model and its running work.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity86222ViewModel.class);
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean -> {
            // The two branches are exclusive: a reset replaces the settings request and history
            // upload, while the water-change query and interval reads below run after either
            // branch.
            if (mIsFirstAdd || AppContext.debugMode) {
                // 如果是第一次添加设备
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            } else {
                getMessageHandler().postDelayed(mViewModel::requestDeviceSettings, 200);
                getMessageHandler().postDelayed(() -> {
                    // 上传数据库记录到服务器
                    mViewModel.getSaveHistoryLiveData().postLoading();
                    mViewModel.requestDeviceHisData(0);
                }, 1500);
            }
            // 查询上次换水时间
            mViewModel.queryLastChangeWaterTime();
            // 间隔读取设备数据
            mViewModel.intervalRequestCurData(0, 10, TimeUnit.SECONDS);
        });
        // 上传数据库记录到服务器
        mViewModel.getSaveHistoryLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                case SUCCESS:
                // Falls through, so success and failure both dismiss the dialog.
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
                default:
                    break;
            }
        });
        // 设备清空历史数据后
        mViewModel.getClearHistoryLiveData().observe(this, aBoolean -> {
            // Clearing the first-add flag means the next sync event takes the normal branch
            // instead of resetting again, and settings are fetched right away.
            if (aBoolean) {
                mIsFirstAdd = false;
                mViewModel.requestDeviceSettings();
            }
        });
        mViewModel.getSettingsLiveData().observe(this, bean -> {
            // A null bean or a backup switch of -1 skips the URL query, which leaves mRotateUrl as
            // it was.
            if (bean != null && bean.getBackupSwitch() != -1) {
                mViewModel.queryBleyRotateUrl();
            }
        });
        //获取购买设备的链接
        mViewModel.getRotateUrl().observe(this, url -> {
            mRotateUrl = url;
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(v -> setCurrentTab(0));
        // Asks for history page 0 before opening the record screen, which receives the MAC under
        // "btAddress" along with the device type.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(v -> {
            if (mViewModel != null) {
                // 查询设备记录
                mViewModel.requestDeviceHisData(0);
            }
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            startActivity(Device8621WiFiRecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(v -> setCurrentTab(1));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Index 1 is the settings tab, so back switches to realtime first, and only a
                // second back from index 0 finishes the activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    public void showIsRotateDialog() {
        new ConfirmDialog.Builder(this).setMessage(getString(R.string.no_feeder_device)).setPositiveText(getString(R.string.go_shopping)).setNegativeText(getString(R.string.i_see)).setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // Without a URL the positive button just closes the dialog and opens no web page.
                if (!TextUtils.isEmpty(mRotateUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.purchase_equipment));
                    bundle.putString("url", mRotateUrl);
                    startActivity(WebviewActivity.class, bundle);
                }
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        }).show();
    }
}
