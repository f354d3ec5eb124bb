/*
 * Main screen for the 8216 device. It copies the base activity's device fields into a
 * DeviceInfoModel, gets Activity8216ViewModel through a factory, and observes its live data to
 * show connection toasts, an offline dialog and an upload progress dialog. A bottom bar switches
 * between the realtime fragment (0) and the settings fragment (1) through setCurrentTab, and it
 * opens Device8216RecordActivity with the device MAC. The offline dialog offers two routes: adding
 * the device again, or switching to Bluetooth through a second dialog that sets the connect type
 * and starts a BLE connection.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8216;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8216.Device8216RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8216.Device8216SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8216.Activity8216ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8216Activity extends BaseDeviceActivity {


    /**
     * Created in initViewModel and scoped to this activity by ViewModelProvider.
     */
    private Activity8216ViewModel mViewModel;

    /**
     * Built on first use by showOfflineDialog and reused afterwards, so its listeners are attached
     * once.
     */
    private BaseDialog mOfflineDialog;

    /**
     * Time in milliseconds when the offline dialog was last shown. It starts at 0, so the first
     * request passes the five-minute check.
     */
    private long mShowOfflineDialogTime;

    /**
     * Built lazily and reused, like mOfflineDialog.
     */
    private BaseDialog mSwitcBtModeDialog;//切换蓝牙模式


    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        // Every device field the base activity holds is copied into the model that the factory
        // hands to the view model. ViewModelProvider returns an existing instance when one is
        // already stored for this activity.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setGateWayMac(mGateWayMac);
        deviceInfoModel.setDeviceStatus(mDeviceStatus);
        deviceInfoModel.setFirstAdd(mIsFirstAdd);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8216ViewModel.class);

        mViewModel.getBleConnectStatus().getStateLiveData().observe(this, state -> {
            // Only SUCCESS and ERROR produce a toast; any other state is ignored.
            switch (state) {
                case SUCCESS:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_success));
                    break;
                case ERROR:
                    getUiDelegate().showShortToast(getString(R.string.ble_device_is_connect_failure));
                    break;
            }
        });

        mViewModel.getEquipmentOneLiveData().observe(this, message -> {
            // Status "0" counts as connected and shows a FINISH-type toast dialog. Any other
            // status, including null, requests the offline dialog, which its five-minute throttle
            // may suppress.
            if ("0".equals(message.getStatus())) {
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
            } else {
                showOfflineDialog(true);
            }
        });

        mViewModel.getSaveHistoryLiveData().getStateLiveData().observe(this, state -> {
            // LOADING shows a blocking progress dialog. SUCCESS and ERROR both dismiss it, so a
            // failed upload does not leave the dialog stuck.
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                case SUCCESS:
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
            }
        });
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8216RealtimeFragment realtimeFragment = Device8216RealtimeFragment.newFragment();
        Device8216SettingsFragment settingsFragment = Device8216SettingsFragment.newFragment();
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        // The realtime fragment is added and shown directly, and mFragmentIndex is set to 0 to
        // record it as visible.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        // The record entry does not switch fragments. It starts a separate activity and passes the
        // MAC as "btAddress", which that activity hands to its movement fragment.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device8216RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On the settings tab (index 1), back returns to realtime; on any other index it
                // closes the screen.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * Public so other code can show or hide the offline dialog; the dialog is created on the first
     * call, whichever flag is passed.
     */
    public void showOfflineDialog(boolean isShow) {
        if (mOfflineDialog == null) {
            mOfflineDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.pop_8215_device_offline)
                    .setCancelable(false)
                    .create();
            Button buttonFinish = mOfflineDialog.findViewById(R.id.bt_8215_offline_finish);
            Button buttonSwitchBtMode = mOfflineDialog.findViewById(R.id.bt_8215_offline_connect_bt);
            View viewBack = mOfflineDialog.findViewById(R.id.iv_8215_offline_back);

            buttonFinish.setText(R.string.pop_txt_6013_offline_done);

            // Starts the connect-type selection flow with the device name, type, home id and an
            // empty "btAddress", then closes this screen.
            buttonFinish.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("childDeviceName", mDeviceName);
                bundle.putString("deviceType", mViewModel.getDeviceType());
                bundle.putString("homeId", mHomeId);
                bundle.putString("btAddress", "");
                startActivity(DeviceConnectTypeSelectActivity.class, bundle);
                finish();
            });
            buttonSwitchBtMode.setOnClickListener(v -> {
                showSwitchBtModeDialog(true);
            });
            // The back icon only dismisses the dialog. It leaves mShowOfflineDialogTime unchanged,
            // so the next request within five minutes is still ignored.
            viewBack.setOnClickListener(v -> {
                mOfflineDialog.dismiss();
            });

        }
        if (isShow) {
            // Shows the dialog at most once per 5*60*1000 = 300000 ms. For example, after a show
            // at time t, a request at t+120000 is ignored and one at t+300001 shows it again.
            // Math.abs also lets the check pass when the clock has moved backwards by more than
            // five minutes.
            if (Math.abs(System.currentTimeMillis() - mShowOfflineDialogTime) > 5 * 60 * 1000) {
                mShowOfflineDialogTime = System.currentTimeMillis();
                mOfflineDialog.show();
            }
        } else {
            // Hiding does not touch the timestamp, so the throttle still counts from the last
            // show.
            mOfflineDialog.dismiss();
        }

    }

    private void showSwitchBtModeDialog(boolean isShow) {
        if (mSwitcBtModeDialog == null) {
            mSwitcBtModeDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.pop_8215_device_switch_bt)
                    .setCancelable(false)
                    .create();
            Button buttonknow = mSwitcBtModeDialog.findViewById(R.id.bt_8215_switch_bt_know);
            // The connect type is set to TYPE_BT before the BLE connection starts. The offline
            // dialog underneath is not dismissed on this path.
            buttonknow.setOnClickListener(v -> {
                mSwitcBtModeDialog.dismiss();
                mViewModel.setDeviceConnectType(Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT);
                mViewModel.deviceBleConnection();
            });
        }
        if (isShow) {
            mSwitcBtModeDialog.show();

        } else {
            mSwitcBtModeDialog.dismiss();
        }

    }


}
