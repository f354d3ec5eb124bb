/*
 * Hosts one device's screen as realtime and settings pages plus a history button that opens
 * Device3210HistoryActivity. initViewModel builds a DeviceInfoModel from the inherited device
 * fields, obtains Activity3210ViewModel and observes four of its streams. A time-sync signal
 * triggers either a factory reset or a history read, and a clear-history flag turns off first-add
 * mode. Two upload states drive a wait dialog and post refresh strings on EventBus. A
 * Bluetooth-enable result starts the view model's BLE connection, and the back handler steps from
 * settings to realtime before it closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3210;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3210.Device3210RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3210.Device3210SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3210.Activity3210ViewModel;

import org.greenrobot.eventbus.EventBus;

public class Device3210Activity extends BaseDeviceActivity {

    /**
     * After a successful upload one of these strings is posted as the event itself on the default
     * EventBus, one string per record kind.
     */
    public static final String REFRESH_3210_TEMP_HISTORY = "REFRESH_3210_TEMP_HISTORY";
    public static final String REFRESH_3210_WORK_HISTORY = "REFRESH_3210_WORK_HISTORY";

    private Activity3210ViewModel mViewModel;


    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device3210RealtimeFragment fragment = Device3210RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                fragment,
                Device3210SettingsFragment.newFragment()
        };
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, fragment).show(fragment).commit();
        // Only the realtime page was attached above, so the index starts at 0 to match it.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {

        DeviceInfoModel bean = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        bean.setHomeId(mHomeId);
        bean.setType(mType);
        bean.setSharedId(mSharedId);
        // The factory passes bean, with the home, type and sharing ids set above, into the view
        // model.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, bean)).get(Activity3210ViewModel.class);

        mViewModel.getSyncTimeLiveData().observe(this, b -> {
            // While mIsFirstAdd is set, or in debug mode, a sync is followed by a factory reset;
            // otherwise history is read from 0. Either call runs 500 ms later on the message
            // handler.
            if (mIsFirstAdd || AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500L);
            } else {
                getMessageHandler().postDelayed(() -> mViewModel.readHistory(0), 500L);
            }
        });

        mViewModel.getClearHistoryLiveData().observe(this, b -> {
            // A true value ends first-add mode, so later sync signals read history instead of
            // resetting. Example: on first add a sync gives resetFactory, clear-history then
            // reports true, and the next sync gives readHistory(0).
            if (b) {
                mIsFirstAdd = false;
            }
        });

        mViewModel.getWorkRecordUploadLiveData().getStateLiveData().observe(this, state -> {
            // LOADING shows the wait dialog; SUCCESS closes it, shows a toast and posts
            // REFRESH_3210_WORK_HISTORY; ERROR only closes it. Any other state changes nothing.
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.work_record_upload_success));
                    EventBus.getDefault().post(REFRESH_3210_WORK_HISTORY);
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
            }
        });

        mViewModel.getMoveRecordUploadLiveData().getStateLiveData().observe(this, state -> {
            // The move-record upload is handled the same way, except that success shows the
            // temperature toast and posts REFRESH_3210_TEMP_HISTORY.
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.temp_record_upload_success));
                    EventBus.getDefault().post(REFRESH_3210_TEMP_HISTORY);
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Bluetooth enable request with RESULT_OK starts a BLE connection. Any other
        // result is only passed to super.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            mViewModel.deviceBleConnection();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {

        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> {
            // Switching back to realtime sends no query.
            setCurrentTab(0);
        });

        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            // Device3210HistoryActivity passes its whole extras bundle, including this key, on to
            // its record fragments.
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device3210HistoryActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // Settings are requested before the page switch.
            mViewModel.readSettings();
            setCurrentTab(1);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back on settings (index 1) returns to realtime; otherwise the activity closes.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

}
