/*
 * Hosts a two-tab device screen (realtime and settings) backed by Activity8621WiFiViewModel. When
 * the view model reports a rotate-speed capability, the activity queries a rotate URL and caches
 * it in mRotateUrl. showIsRotateDialog reads that cached URL: confirming opens it in a web view
 * with a purchase title, and does nothing while the URL is still empty. Back from settings returns
 * to realtime, and back from realtime closes the activity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8623;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.wp8621b.Device8621WiFiRecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8623.Device8623RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8623.Device8623SettingsFragment;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

public class Device8623Activity extends BaseDeviceActivity {

    private Activity8621WiFiViewModel mViewModel;
    /**
     * Starts empty rather than null and is replaced by each rotate URL emission. While it is
     * empty, the dialog's confirm button does nothing.
     */
    private String mRotateUrl = "";

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8623RealtimeFragment realtimeFragment = Device8623RealtimeFragment.newFragment();
        // Order fixes the tab indexes for setCurrentTab: 0 is realtime, 1 is settings. Only
        // realtime is added to the container now.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8623SettingsFragment.newFragment()
        };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfo = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfo.setHomeId(mHomeId);
        deviceInfo.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfo)).get(Activity8621WiFiViewModel.class);
        mViewModel.getHasRotateSpeedLiveData().observe(this, hasRotateSpeed -> {
            if (hasRotateSpeed) {
                // The URL is queried only when the flag is true; a false value leaves mRotateUrl
                // as it was.
                mViewModel.queryBleyRotateUrl();
            }
        });
        // Each emission overwrites the cached URL, including a null one, which the confirm check
        // below treats the same as empty.
        mViewModel.getRotateUrl().observe(this, url -> mRotateUrl = url);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(v -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    bundle.putString("type", mType);
                    startActivity(Device8621WiFiRecordActivity.class, bundle);
                });
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(v -> {
                    setCurrentTab(1);
                });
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
     * Builds and shows a new confirm dialog on each call. Its positive button opens the cached
     * rotate URL in WebviewActivity with a purchase-equipment title, and its cancel callback takes
     * no action.
     */
    public void showIsRotateDialog() {
        new ConfirmDialog.Builder(this)
                .setMessage(getString(R.string.no_feeder_device))
                .setPositiveButton(getString(R.string.go_shopping))
                .setNegativeButton(getString(R.string.i_see))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // TextUtils.isEmpty covers both null and empty, so confirming before any
                        // URL has arrived starts nothing.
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
                })
                .show();
    }


}
