/*
 * Shows the device screen for this model: a realtime tab and a settings tab share one container,
 * and home-data updates from the view model are turned into dialogs. initViewModel builds the view
 * model from the inherited device fields. It then opens the offline dialog for an offline state
 * and raises a high or low temperature alarm when an enabled threshold is crossed. The bottom bar
 * switches tabs or opens the record screen, and back leaves settings before it finishes the
 * activity. Alarms share one lazily created dialog, and the offline reset action always reports
 * the device type as 86581.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8659;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8659HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8659.Device8659RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8659.Device8659SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8659.Activity8659ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8659Activity extends BaseDeviceActivity {

    /**
     * Assigned only in initViewModel; the observer, the settings handler and the reset listener
     * all use it.
     */
    private Activity8659ViewModel mViewModel;

    /**
     * Shared alarm dialog: null before the first alarm and after each confirm, so a later alarm
     * rebuilds it with new texts.
     */
    private BaseDialog mAbnormalDialog;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Base setup runs first. Index 0 is realtime and index 1 is settings, matching the
        // setCurrentTab calls in setListener.
        super.initFragment(savedInstanceState);
        Device8659RealtimeFragment realtimeFragment = Device8659RealtimeFragment.newFragment();
        // Both fragments are created now, but only realtime is added to fl_device below.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8659SettingsFragment.newFragment()
        };
        //初始化当前tab页
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        // The back handler reads this index to decide whether to return to tab 0 or finish.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel viewInfoBean = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        viewInfoBean.setHomeId(mHomeId);
        viewInfoBean.setType(mType);
        viewInfoBean.setSharedId(mSharedId);
        // The factory receives the device model, and the provider returns the same instance for
        // this activity after a configuration change.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, viewInfoBean)).get(Activity8659ViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, deviceHome -> {
            if (deviceHome != null) {
                // A state of 1 opens the offline dialog without returning, so alarm checks still
                // run on this update.
                if (deviceHome.getEquipmentState() == 1) {
                    showOfflineDialog(true);
                }
                // Negative readings are compared and shown as reported, so -2.0 is shown as "-2.0".
                float temp = deviceHome.getTemp();
                Device8659HomeDataBean.AlarmBean alarmBean = deviceHome.getAlarm();
                if (alarmBean != null) {
                    // Double.parseDouble throws if a threshold string is null or not numeric.
                    double HTemValue = Double.parseDouble(alarmBean.getHTem());
                    double LTemValue = Double.parseDouble(alarmBean.getLTem());
                    boolean isOpenHTem = alarmBean.getIsOpenHTem() == 1;
                    boolean isOpenLTem = alarmBean.getIsOpenLTem() == 1;
                    // Both limits are inclusive and high is checked first. With HTem "40" and LTem
                    // "5" both enabled, 40.0 raises only the high alarm and 5.0 only the low one.
                    if (isOpenHTem && temp >= HTemValue) {
                        showAbnormalDialog(getString(R.string.reminder_of_high_temperature),
                                getString(R.string.reminder_of_high_temperature_tip, String.valueOf(temp)),
                                getString(R.string.pop_txt_8215_sw_done)
                        );
                    } else if (isOpenLTem && temp <= LTemValue) {
                        showAbnormalDialog(getString(R.string.reminder_of_low_temperature),
                                getString(R.string.reminder_of_low_temperature_tip, String.valueOf(temp)),
                                getString(R.string.pop_txt_8215_sw_done)
                        );
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(o -> setCurrentTab(0));

        // Records are a separate activity keyed by the device MAC under btAddress, not a third
        // tab.
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    startActivity(Device8659RecordActivity.class, bundle);
                });

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(o -> {
                    mViewModel.queryBlwbEquipment();
                    setCurrentTab(1);
                });

        // Owned by this activity and enabled from creation, so it handles every back press.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                    return;
                }
                finish();
            }
        });
    }

    public void showOfflineDialog(boolean isStateNotRefresh) {
        // Unlike the type read from the view model elsewhere, the reset screen always receives the
        // fixed device type 86581.
        showOfflineDialog(isStateNotRefresh, R.mipmap.ic_device_8658, false, v -> {
            // Extends the launching intent's extras with the name and change-Wi-Fi flag before
            // starting ResetDeviceActivity.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", "86581");
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    /**
     * 显示异常弹框
     */
    private void showAbnormalDialog(String title, String reason, String desp) {
        // Texts are applied only when the dialog is built; an existing dialog keeps the texts it
        // was created with.
        if (mAbnormalDialog == null) {
            mAbnormalDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_abnormal_alarm)
                    .setCancelable(false)
                    .create();
            TextView tvAbnormalAlarmTitle = mAbnormalDialog.findViewById(R.id.tv_abnormal_alarm_title);
            TextView tvAbnormalAlarmTip = mAbnormalDialog.findViewById(R.id.tv_abnormal_alarm_tip);
            Button btnAbnormalAlarmConfirm = mAbnormalDialog.findViewById(R.id.btn_abnormal_alarm_confirm);
            tvAbnormalAlarmTitle.setText(title);
            tvAbnormalAlarmTip.setText(reason);
            btnAbnormalAlarmConfirm.setText(desp);
            // Clears the field in finally even if dismiss throws, so the next alarm creates a new
            // dialog.
            btnAbnormalAlarmConfirm.setOnClickListener(v -> {
                try {
                    if (mAbnormalDialog != null && mAbnormalDialog.isShowing())
                        mAbnormalDialog.dismiss();
                } catch (Exception e) {
                    LogUtils.debug("showAbnormalDialog:" + e.toString());
                } finally {
                    mAbnormalDialog = null;
                }
            });
        }
        //确保不出现重复对话框
        if (!mAbnormalDialog.isShowing()) {
            mAbnormalDialog.show();
        }
    }
}
