/*
 * Shows one device's screen, with a realtime tab and a settings tab in a single container, and
 * turns each home-data update from the view model into dialogs. initViewModel builds the view
 * model from the inherited device fields and observes its home data. An offline state opens the
 * inherited offline dialog, an enabled high or low threshold raises a water-temperature alarm, and
 * device type 86585 can also raise an internal-overheat alarm. The bottom bar switches tabs or
 * opens the record screen. Back returns from settings to realtime before it finishes. All alarms
 * share one lazily built dialog held in mAbnormalDialog.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8658;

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
import com.pritarel.smarthome.core.ui.home.activity.wp8659.Device8659RecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8658.Device8658RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8658.Device8658SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8659.Activity8659ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8658Activity extends BaseDeviceActivity {

    /**
     * Set only in initViewModel; the observer, the settings click handler and the offline reset
     * listener all dereference it.
     */
    private Activity8659ViewModel mViewModel;

    /**
     * Single alarm dialog shared by every alarm; it is null until the first alarm, and null again
     * after confirm is pressed, so the next alarm builds a new one.
     */
    private BaseDialog mAbnormalDialog;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The array holds realtime at index 0 and settings at index 1, the same indexes that
        // setListener passes to setCurrentTab.
        super.initFragment(savedInstanceState);
        Device8658RealtimeFragment realtimeFragment = Device8658RealtimeFragment.newFragment();
        // Only the realtime fragment is attached to fl_device here; the settings fragment is
        // created but not added yet.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8658SettingsFragment.newFragment()
        };
        //初始化当前tab页
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        // Matches the fragment just shown; the back handler reads this to choose between going
        // back to tab 0 and finishing.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel viewInfoBean = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        viewInfoBean.setHomeId(mHomeId);
        viewInfoBean.setType(mType);
        viewInfoBean.setSharedId(mSharedId);
        // ViewModelProvider keys the instance by class on this activity, so the same view model is
        // returned after a configuration change.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, viewInfoBean)).get(Activity8659ViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, deviceHome -> {
            if (deviceHome != null) {
                // A state of 1 opens the offline dialog, but processing continues, so the same
                // update can still raise alarms.
                if (deviceHome.getEquipmentState() == 1) {
                    showOfflineDialog(true);
                }
                // Negative readings are compared and shown as reported, so -3.5 is shown as "-3.5".
                float temp = deviceHome.getTemp();
                Device8659HomeDataBean.AlarmBean alarmBean = deviceHome.getAlarm();
                if (alarmBean != null) {
                    // Thresholds arrive as strings; Double.parseDouble throws on a null or
                    // non-numeric value.
                    double HTemValue = Double.parseDouble(alarmBean.getHTem());
                    double LTemValue = Double.parseDouble(alarmBean.getLTem());
                    boolean isOpenHTem = alarmBean.getIsOpenHTem() == 1;
                    boolean isOpenLTem = alarmBean.getIsOpenLTem() == 1;
                    // Limits are inclusive and the high check wins. With HTem "30" enabled, a
                    // reading of 30.0 raises the high alarm and the low check is skipped for this
                    // update.
                    if (isOpenHTem && temp >= HTemValue) {
                        showAbnormalDialog(getString(R.string.reminder_of_high_water_temperature),
                                getString(R.string.reminder_of_high_water_temperature_tip, String.valueOf(temp)),
                                getString(R.string.pop_txt_8215_sw_done)
                        );
                    } else if (isOpenLTem && temp <= LTemValue) {
                        showAbnormalDialog(getString(R.string.reminder_of_low_water_temperature),
                                getString(R.string.reminder_of_low_water_temperature_tip, String.valueOf(temp)),
                                getString(R.string.pop_txt_8215_sw_done)
                        );
                    }
                }
                // Runs after the temperature checks. If an alarm dialog is already showing,
                // showAbnormalDialog leaves it unchanged, so the overheat text does not replace
                // it.
                String deviceType = mViewModel.getDeviceType();
                if ("86585".equals(deviceType)) {
                    if (deviceHome.getIsAbnormal() == 1) {
                        showAbnormalDialog(
                                getString(R.string.device_inside_excessive_temperature),
                                getString(R.string.device_inside_excessive_temperature_tip),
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

        // Records open as a separate activity rather than a tab, and receive only the device MAC
        // under btAddress.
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

        // Registered with this activity as owner and created enabled, so every back press reaches
        // this callback while the activity lives.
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

    /**
     * Passes this device's icon and a reset action to the inherited overload; isStateNotRefresh is
     * forwarded unchanged.
     */
    public void showOfflineDialog(boolean isStateNotRefresh) {
        showOfflineDialog(isStateNotRefresh, R.mipmap.ic_device_8658, false, v -> {
            // Reuses the launching intent's extras. ResetDeviceActivity gets them along with the
            // view model's device type, the current name and the change-Wi-Fi flag.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    /**
     * 显示异常弹框
     */
    private void showAbnormalDialog(String title, String reason, String desp) {
        // The title, tip and button text are set only when the dialog is built, so a call made
        // while one exists keeps the earlier texts.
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
            // Confirm dismisses the dialog, then clears the field in finally even if dismiss
            // throws, so the next alarm gets a fresh dialog with its own texts.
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
