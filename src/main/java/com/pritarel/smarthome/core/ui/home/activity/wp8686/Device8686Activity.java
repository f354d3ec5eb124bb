/*
 * Runs the 8686 device screen: a realtime tab and a settings tab switched by a bottom bar, a view
 * model built from the device identity, and a record screen opened with pump and filter details.
 * Each home-page data emission can show the offline dialog, saves the reported firmware version
 * for this MAC, and may show a one-time hint about optional accessories. The version saved by that
 * observer is the fallback read in initViewModel the next time no version is supplied.
 * mFragmentIndex tracks the visible tab (0 realtime, 1 settings), and back presses use it to
 * return from settings to realtime before leaving.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8686;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8686HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.Device8686RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8686.Device8686SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;

/**
 * 8686设备主界面
 */
public class Device8686Activity extends BaseDeviceActivity {
    private Activity8686ViewModel mViewModel;

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    /**
     * Only the realtime fragment is added to the container here; the settings fragment sits at
     * index 1 of mFragments so setCurrentTab can reach it, and mFragmentIndex 0 matches the
     * fragment now shown.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8686RealtimeFragment realtimeFragment = Device8686RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{realtimeFragment, Device8686SettingsFragment.newFragment()};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);

        // When no version came in, the last version cached under this MAC and mType is used
        // instead; if nothing was cached, deviceVer stays empty.
        if (TextUtils.isEmpty(deviceVer)) {
            Object appOndatebLeft = PrefsUtils.readObjectFromPrefs(activity, mType, mDeviceMac.concat("SP_DEV_DEFAULT_VERSION"));
            if (appOndatebLeft != null) {
                deviceVer = (String) appOndatebLeft;
            }
        }
        deviceInfoModel.setDeviceVersion(deviceVer);
        // The factory gets the fully populated deviceInfoModel, so every field set above must be
        // in place before this call.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8686ViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, bean -> {
            if (bean != null) {
                if (bean.getEquipmentState() == 1) {// 1是离线
                    showOfflineDialog(true);
                }
                PrefsUtils.saveObjectToPrefs(activity, mType, mDeviceMac.concat("SP_DEV_DEFAULT_VERSION"), bean.getVersion());

                // The flag defaults to true when absent, and a stored value that is not a Boolean
                // is also treated as true, so the hint shows until the user confirms it.
                Object first8686OptionalSelect = PrefsUtils.getDataPref(activity,
                        mDeviceMac.concat("SP_8686_OPTIONAL_SELECT"), true);
                boolean isFirst8686OptionalSelect = true;
                if (first8686OptionalSelect instanceof Boolean) {
                    isFirst8686OptionalSelect = (boolean) first8686OptionalSelect;
                }
                // Every LiveData emission reaches this check, so showFirstOptional stops a second
                // dialog from stacking while one is open. Confirming stores false for this MAC, so
                // the hint never shows again. Cancelling only clears the in-memory guard, so the
                // next emission shows it again.
                if (isFirst8686OptionalSelect && !showFirstOptional) {
                    showFirstOptional = true;
                    new ConfirmDialog.Builder(activity)
                            .setContent(getString(R.string.device_8686_optional_hint))
                            .setConfirmText(getString(R.string.i_see))
                            .setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PrefsUtils.putDataPref(activity, mDeviceMac.concat("SP_8686_OPTIONAL_SELECT"), false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    showFirstOptional = false;
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * In-memory guard for the optional hint; it is not persisted, so it resets to false each time
     * the activity is created.
     */
    protected boolean showFirstOptional = false;

    /**
     * On the settings tab, back returns to the realtime tab instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentIndex != 0) {
            setCurrentTab(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy() so any offline dialog still showing is dismissed with the
        // activity.
        showOfflineDialog(false);
    }

    @SuppressLint("CheckResult")

    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            if (mViewModel != null && mViewModel.getHomePageDataLiveData() != null) {
                // Slots are [pump name, pump icon, filter name, filter icon]. A slot stays null
                // when its bean is missing, and with no data at all the array is all nulls and
                // accDisplay is not put.
                String[] intArr = new String[4];
                Device8686HomeDataBean value = mViewModel.getHomePageDataLiveData().getValue();
                if (value != null) {
                    Device8621HomeDataBean.PumpNameBean pumpNameBean = value.getPumpName();
                    Device8621HomeDataBean.PumpNameBean filterNameBean = value.getFilterName();
                    if (pumpNameBean != null) {
                        intArr[0] = pumpNameBean.getName();
                        intArr[1] = pumpNameBean.getIcoSelected();
                    }
                    if (filterNameBean != null) {
                        intArr[2] = filterNameBean.getName();
                        intArr[3] = filterNameBean.getIcoSelected();
                    }
                    bundle.putInt("accDisplay", value.getAccDisplay());
                }
                bundle.putStringArray("oxyAndFilterInfo", intArr);
            }
            startActivity(Device8686RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // Asks the view model to query the equipment before switching, so the settings tab can
            // receive fresh data.
            mViewModel.queryBlblEquipment();
            setCurrentTab(1);
        });
        // The callback is registered enabled: from the settings tab (index 1) it goes back to
        // realtime, and from any other tab it finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The offline dialog uses the 8686 icon; its action opens the reset screen with this
     * activity's extras plus the device type, current device name and the change-Wi-Fi flag.
     */
    public void showOfflineDialog(boolean visible) {
        showOfflineDialog(visible, R.mipmap.ic_device_8686, true, v -> {
            Bundle extras = getIntent().getExtras();
            extras.putString("deviceType", mViewModel.getDeviceType());
            extras.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            extras.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, extras);
        });
    }

}
