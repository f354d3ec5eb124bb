/*
 * Runs the screen for one device, with a realtime fragment and a settings fragment that the
 * bottom-bar clicks switch between. A view model is built from the device identity fields of the
 * base activity. Each home-page data emission from that view model can show the offline dialog and
 * saves the reported version under a key tied to the MAC. It can also show an optional-equipment
 * hint, which stays off for later sessions once the user confirms it. The record button copies
 * pump and filter details from the latest data into a bundle for the record screen. Back returns
 * to the realtime tab before it closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689w;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.Device8689wRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.Device8689wSettingsFragment;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

public class Device8689WifiActivity extends BaseDeviceActivity {
    private Activity8689wViewModel mViewModel;
    /**
     * Stops the hint from opening again on each new data emission while this activity lives.
     * Cancelling the dialog sets it back to false, so the hint shows again on the next emission.
     */
    protected boolean showFirstOptional = false;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Only the realtime fragment is added to the container here. The settings fragment is
        // created and kept in mFragments but is not added in this method.
        Device8689wRealtimeFragment SN8686RealtimeFragment = Device8689wRealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                SN8686RealtimeFragment,
                Device8689wSettingsFragment.newFragment()
        };
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, SN8686RealtimeFragment)
                .show(SN8686RealtimeFragment)
                .commit();
        // Index 0 matches the fragment just shown. The back handlers read mFragmentIndex to choose
        // between switching tabs and closing the screen.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        // When no version arrived with the launch data, this uses the version the observer below
        // last saved for this MAC and type, so a known version is set before fresh data comes in.
        if (TextUtils.isEmpty(deviceVer)) {
            Object tempUnit = PrefsUtils.readObjectFromPrefs(activity, mType, mDeviceMac.concat("SP_DEV_DEFAULT_VERSION"));
            if (tempUnit != null) {
                deviceVer = (String) tempUnit;
            }
        }
        deviceInfoModel.setDeviceVersion(deviceVer);
        // The factory hands deviceInfoModel to the view model, so it is built for this device.
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8689wViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, data -> {
            if (data != null) {
                // Equipment state 1 opens the offline dialog. No other value closes it in this
                // observer.
                if (data.getEquipmentState() == 1) {
                    showOfflineDialog(true);
                }
                // Stores the version that the fallback in initViewModel reads on a later launch.
                PrefsUtils.saveObjectToPrefs(activity, mType, mDeviceMac.concat("SP_DEV_DEFAULT_VERSION"), data.getVersion());
                // Defaults to TRUE, so a device with no stored flag shows the hint. A stored value
                // that is not a Boolean also leaves isShowOptional true.
                Object isUseOxy = PrefsUtils.getDataPref(activity, mDeviceMac.concat("SP_8686_OPTIONAL_SELECT"), Boolean.TRUE);
                boolean isShowOptional = true;
                if (isUseOxy instanceof Boolean) {
                    isShowOptional = ((boolean) isUseOxy);
                }

                if (isShowOptional && !showFirstOptional) {
                    showFirstOptional = true;
                    String title = getString(R.string.device_8686_optional_hint);
                    new ConfirmDialog.Builder(activity)
                            .setContent(title)
                            .setConfirmText(getString(R.string.i_see))
                            .setCancelText("")
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Stores FALSE so later sessions skip the hint.
                                    // showFirstOptional stays true, so the hint does not open
                                    // again in this session.
                                    PrefsUtils.putDataPref(activity, mDeviceMac.concat("SP_8686_OPTIONAL_SELECT"), Boolean.FALSE);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    // Clears the guard, so the next data emission opens the hint
                                    // again.
                                    showFirstOptional = false;
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the settings tab is showing, back returns to the realtime tab instead of leaving
        // the screen.
        if (mFragmentIndex != 0) {
            setCurrentTab(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showOfflineDialog(false);
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(event -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(event -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    bundle.putString("type", mType);
                    if (mViewModel != null && mViewModel.getHomePageDataLiveData() != null) {
                        // The slots hold the pump name, pump selected icon, filter name and filter
                        // selected icon. A slot stays null when its bean is missing. The array is
                        // still put in the bundle when there is no data yet, with all four slots
                        // null.
                        String[] oxyAndFilterInfo = new String[4];
                        Device8686HomeDataBean data = mViewModel.getHomePageDataLiveData().getValue();
                        if (data != null) {
                            Device8621HomeDataBean.PumpNameBean pumpNameBean = data.getPumpName();
                            Device8621HomeDataBean.PumpNameBean filterNameBean = data.getFilterName();
                            if (pumpNameBean != null) {
                                oxyAndFilterInfo[0] = pumpNameBean.getName();
                                oxyAndFilterInfo[1] = pumpNameBean.getIcoSelected();
                            }

                            if (filterNameBean != null) {
                                oxyAndFilterInfo[2] = filterNameBean.getName();
                                oxyAndFilterInfo[3] = filterNameBean.getIcoSelected();
                            }
                            // accDisplay is added only when home-page data exists, so the record
                            // screen may get no value under this key.
                            bundle.putInt("accDisplay", data.getAccDisplay());
                        }
                        bundle.putStringArray("oxyAndFilterInfo", oxyAndFilterInfo);
                    }
                    startActivity(Device8689WifiRecordActivity.class, bundle);
                });
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(event -> {
                    // Asks the view model for fresh equipment data before it shows the settings
                    // tab.
                    mViewModel.queryBlbjEquipment();
                    setCurrentTab(1);
                });
        // This callback is enabled from the start and handles the back press from the dispatcher.
        // From tab 1 it goes to tab 0, and from any other index it finishes the activity.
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

    public void showOfflineDialog(boolean value) {
        // Shows the dialog with this device's icon. Its action reuses the launch extras, adds the
        // device type, the current name and a change-Wi-Fi flag, and opens the reset screen.
        showOfflineDialog(value, R.mipmap.ic_device_8689, true, view -> {
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
