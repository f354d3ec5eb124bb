/*
 * Shows a device's settings and lets the user change them. Values arrive from the activity-wide
 * view model through LiveData and are stored as display labels in the string fields. One options
 * picker is shared by every setting: showSettingDialog records which setting is open in
 * mCurrentSettings, loads that setting's list and shows it. The picker callback then writes the
 * chosen label back, updates the text view and converts the label into a small integer code for
 * the view model. The view model must exist (set up from initData) before any pick, because every
 * callback branch calls it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6932;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6932SettingsBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6932.Activity6932ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device6932SettingsFragment extends BaseFragment<FragmentDevice6932SettingsBinding> {


    /**
     * The setting identifiers only need to be distinct and match the cases in the picker callback;
     * they are stored in mCurrentSettings, never sent to the device.
     */
    private static final int SETTINGS_SCREEN_OFF_TIME = 0;

    private static final int SETTINGS_SHUTDOWN_TIME = 1;

    private static final int SETTINGS_MEASURE_SPEED = 2;

    private static final int SETTINGS_SCREEN_BRIGHTNESS = 3;

    private static final int SETTINGS_FACTORY = 4;

    private static final int SETTINGS_INTERVAL = 5;

    private Activity6932ViewModel mViewModel;

    /**
     * Built once in initSettingsDialog and reused for every setting; only its item list and
     * preselected index change between uses.
     */
    private OptionsPickerView mOpvSettings;

    /**
     * Written by showSettingDialog just before the picker appears and read by the picker callback,
     * so the callback knows which list options1 indexes into.
     */
    private int mCurrentSettings = SETTINGS_SCREEN_OFF_TIME;

    /**
     * The order of each list matters: the picker returns a position in the list it was given, and
     * the send methods map those labels to device codes by text.
     */
    private List<String> mScreenOffTimeItemList;
    private List<String> mShutdownTimeItemList;
    private List<String> mMeasuringSpeedItemList;
    private List<String> mScreenBrightnessItemList;
    private List<String> mFactoryItemList;
    private BaseDialog mCalibrationDialog;
    /**
     * Filled with the minute values 5 to 240 in initSettingsDialog, giving 236 entries.
     */
    private List<String> mIntervalList = new ArrayList<>();


    /**
     * The label currently shown for each setting; each stays null until setViewByData or a pick
     * assigns it, and showSettingDialog uses it to preselect the picker row.
     */
    private String mScreenOffTime;
    private String mShutdownTime;
    private String mMeasuringSpeed;
    private String mScreenBrightness;
    private String mFactory;
    private String mInterval;


    @Override
    public FragmentDevice6932SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6932SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * The fragment is added over fl_top_layout rather than replacing anything, so this screen
     * stays underneath; no back stack entry is recorded.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv6932SettingsInfo);
        initSettingsDialog();
    }

    private void initSettingsDialog() {
        // Both bounds are inclusive, so 240 minutes is the largest interval offered.
        for (int i = 5; i <= 240; i++) {
            mIntervalList.add(String.valueOf(i));
        }
        // Only the last entry comes from resources; sendScreenTimeToDevice treats any label other
        // than "1", "10" and "30" as code 3.
        mScreenOffTimeItemList = Arrays.asList("1", "10", "30", getString(R.string.settings_never));
        mShutdownTimeItemList = Arrays.asList("15", "30", "120", "300", getString(R.string.settings_never));
        mMeasuringSpeedItemList = Arrays.asList(getString(R.string.settings_normal), getString(R.string.settings_fast), getString(R.string.settings_slow));
        mScreenBrightnessItemList = Arrays.asList("100%", "75%", "50%", "25%", getString(R.string.settings_automatic));
        mFactoryItemList = Arrays.asList(getString(R.string.settings_current), getString(R.string.settings_restore_factory));
        // Only options1 is read because every list is loaded as a single column.
        mOpvSettings = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_SCREEN_OFF_TIME:
                    mScreenOffTime = mScreenOffTimeItemList.get(options1);
                    binding.tv6932SettingsScreenOffTime.setText(mScreenOffTime);
                    sendScreenTimeToDevice();
                    break;
                case SETTINGS_SHUTDOWN_TIME:
                    mShutdownTime = mShutdownTimeItemList.get(options1);
                    binding.tv6932SettingsShutdownTime.setText(mShutdownTime);
                    sendShutdownTimeToDevice();
                    break;
                case SETTINGS_MEASURE_SPEED:
                    mMeasuringSpeed = mMeasuringSpeedItemList.get(options1);
                    binding.tv6932SettingsMeasuringSpeed.setText(mMeasuringSpeed);
                    sendSpeedToDevice();
                    break;
                case SETTINGS_SCREEN_BRIGHTNESS:
                    mScreenBrightness = mScreenBrightnessItemList.get(options1);
                    binding.tv6932SettingsScreenBrightness.setText(mScreenBrightness);
                    sendBrightnessToDevice();
                    break;
                case SETTINGS_FACTORY:
                    mFactory = mFactoryItemList.get(options1);
                    binding.tv6932SettingsFactorySettings.setText(mFactory);
                    // Only the restore entry reaches the device. Choosing the current entry just
                    // changes the label.
                    // Settings are read back only if the reset request was accepted. The 500 ms
                    // delay comes before the read.
                    if (getString(R.string.settings_restore_factory).equals(mFactory) && mViewModel.resetFactory()) {
                        getMessageHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.readSettings();
                            }
                        }, 500L);
                    }
                    break;
                case SETTINGS_INTERVAL:
                    // The label is in minutes while the view model receives seconds, e.g. picking
                    // "15" shows 15 and sends 900.
                    mInterval = mIntervalList.get(options1);
                    setIntervalValue(Integer.parseInt(mInterval));
                    mViewModel.setRecordInterval(Integer.parseInt(mInterval) * 60);
                    break;
                default:
                    break;
            }
        }).setOutSideCancelable(true).build();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6932ViewModel.class);
        // Observers are tied to this fragment's lifecycle, so updates stop when it is destroyed.
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv6932SettingsDeviceName.setText(s));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value triggers the refresh event and the success toast; false is
                // ignored.
                if (aBoolean) {
                    // Subscribers get a one-element String array carrying the refresh key, posted
                    // before the toast appears.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // The listener passed with the toast closes the hosting activity, not just
                    // this fragment.
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialogInterface -> finishActivity(dialogInterface));
                }
            }

            private void finishActivity(DialogInterface dialogInterface) {
                activity.finish();
            }
        });
        mViewModel.getSettingPageDataLiveData().observe(this, new Observer<Activity6932ViewModel.SettingsData>() {
            @Override
            public void onChanged(Activity6932ViewModel.SettingsData settingsData) {
                // setViewByData returns early on null, so a null update leaves the current labels
                // in place.
                setViewByData(settingsData);
            }
        });
        // A shared device can only be left, not shared again
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv6932SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 跳转到设备共享页面
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(o -> mViewModel.goToSharedPage());
        // 位置管理 Location Manager
        rxClickById(binding.ll6932LocationManager).subscribe(o -> mViewModel.goToLocationPage());
        // The calibration dialog is built on first use and reused afterwards.
        rxClickById(binding.tv6932SettingsTvocCalibration).subscribe(o -> showCalibrationDialog(true));
        // 设置设备别名
        rxClickById(R.id.cv_6932_settings_device_name)
                .subscribe(o -> mViewModel.editDeviceName(binding.tv6932SettingsDeviceName.getText().toString()));
        // 警报设置  Alert
        rxClickById(R.id.tv_6932_settings_alarm)
                .subscribe(o -> goToFragment(Device6932SetAlarmFragment.newInstance()));
        // 传感器设置 Sensor
        rxClickById(R.id.tv_6932_settings_sensor)
                .subscribe(o -> goToFragment(Device6932SetSensorFragment.newInstance()));
        // 屏幕熄灭时间 Screen off time
        rxClickById(R.id.rl_6932_settings_screen_off_time)
                .subscribe(o -> showSettingDialog(SETTINGS_SCREEN_OFF_TIME, mScreenOffTimeItemList, mScreenOffTime));
        // 关机时间 Shutdown Time
        rxClickById(R.id.rl_6932_settings_shutdown_time)
                .subscribe(o -> showSettingDialog(SETTINGS_SHUTDOWN_TIME, mShutdownTimeItemList, mShutdownTime));
        // 测量速度 Measuring speed
        rxClickById(R.id.rl_6932_settings_measuring_speed)
                .subscribe(o -> showSettingDialog(SETTINGS_MEASURE_SPEED, mMeasuringSpeedItemList, mMeasuringSpeed));
        // 屏幕亮度 Screen brightness
        rxClickById(R.id.rl_6932_settings_screen_brightness)
                .subscribe(o -> showSettingDialog(SETTINGS_SCREEN_BRIGHTNESS, mScreenBrightnessItemList, mScreenBrightness));
        // 恢复出厂设置 Factory
        rxClickById(binding.tv6932SettingsFactorySettings)
                .subscribe(o -> showSettingDialog(SETTINGS_FACTORY, mFactoryItemList, mFactory));
        // 信息 Info
        rxClickById(R.id.cv_6932_settings_info)
                .subscribe(o -> mViewModel.goToInfoPage());
        // 删除设备 Delete Device
        rxClickById(R.id.tv_6932_settings_delete_device)
                .subscribe(o -> mViewModel.settingPageDeleteDevice());

        // This row uses a plain click listener, unlike the rx click streams above.
        binding.rl6932SettingsSaveInterval.setOnClickListener(view -> showSettingDialog(SETTINGS_INTERVAL, mIntervalList, mInterval));
    }

    public static Device6932SettingsFragment newFragment() {
        return new Device6932SettingsFragment();
    }

    /**
     * Does nothing if the picker has not been built yet. The type is set before show() so the
     * callback dispatches on the right list. If the current label is null or not in the list,
     * indexOf returns -1 and that value is passed on to the picker.
     */
    private void showSettingDialog(int type, List<String> items, String option) {
        if (mOpvSettings != null) {
            mCurrentSettings = type;
            mOpvSettings.setPicker(items);
            mOpvSettings.setSelectOptions(items.indexOf(option));
            mOpvSettings.show();
        }
    }

    /**
     * Maps the label to the device code: "1" gives 0, "10" gives 1, "30" gives 2, and anything
     * else, including the never label, gives 3. The initial value is always overwritten.
     */
    private void sendScreenTimeToDevice() {
        int option = 1;
        switch (mScreenOffTime) {
            case "1":
                option = 0;
                break;
            case "10":
                option = 1;
                break;
            case "30":
                option = 2;
                break;
            default:
                option = 3;
                break;
        }
        mViewModel.setScreenTime(option);
    }

    /**
     * "15" gives 0, "30" gives 1, "120" gives 2, "300" gives 3, and any other label, such as
     * never, gives 4.
     */
    private void sendShutdownTimeToDevice() {
        int option = 3;
        switch (mShutdownTime) {
            case "15":
                option = 0;
                break;
            case "30":
                option = 1;
                break;
            case "120":
                option = 2;
                break;
            case "300":
                option = 3;
                break;
            default:
                option = 4;
                break;
        }
        mViewModel.setShutdownTime(option);
    }

    /**
     * Compares against the localized strings, so the labels must come from the same resources; a
     * label that matches none of them keeps code 0.
     */
    private void sendSpeedToDevice() {
        int option = 0;
        if (getString(R.string.settings_normal).equals(mMeasuringSpeed)) {
            option = 0;
        } else if (getString(R.string.settings_fast).equals(mMeasuringSpeed)) {
            option = 1;
        } else if (getString(R.string.settings_slow).equals(mMeasuringSpeed)) {
            option = 2;
        }
        mViewModel.setMeasureSpeed(option);
    }

    /**
     * "100%" gives 0 through "25%" gives 3; the automatic label, or any other text, gives 4.
     */
    private void sendBrightnessToDevice() {
        int brightnessOption = 3;
        switch (mScreenBrightness) {
            case "100%":
                brightnessOption = 0;
                break;
            case "75%":
                brightnessOption = 1;
                break;
            case "50%":
                brightnessOption = 2;
                break;
            case "25%":
                brightnessOption = 3;
                break;
            default:
                brightnessOption = 4;
                break;
        }
        mViewModel.setBrightness(brightnessOption);
    }

    /**
     * Converts each device code back to its label and caches it in the matching field, the reverse
     * of the send methods.
     */
    private void setViewByData(Activity6932ViewModel.SettingsData data) {
        if (data == null) {
            return;
        }
        setScreenTime(data.getScreenTime());
        setShutdownTime(data.getShutdownTime());
        setMeasureSpeed(data.getMeasureSpeed());
        setBrightness(data.getBrightness());
        // The interval is stored as received; the picker preselects it only when its text equals
        // one of the "5" to "240" entries.
        mInterval = String.valueOf(data.getRecordInterval());
        setIntervalValue(data.getRecordInterval());
    }

    /**
     * Estimates how many days of records fit, using integer division throughout. With interval 15,
     * 1440/15 = 96 and 1500/96 = 15 days; with 240 it is 1500/6 = 250. An interval above 1440 also
     * makes the inner quotient 0, so the exception is caught and days stays 1.
     */
    private void setIntervalValue(int interval) {
        int days = 1;
        try {
            days = Math.round(1500 / (1440 / interval));
        } catch (Exception e) {
            // an interval of 0 keeps the default of one day
        }
        // Both strings take the number as a formatted argument, so the resource texts must contain
        // a placeholder.
        binding.tv6932SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        binding.tv6932SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(days)));
    }


    /**
     * Reverse of sendScreenTimeToDevice; an unknown code shows "10", the same label as code 1.
     */
    private void setScreenTime(int time) {
        String timeStr;
        switch (time) {
            case 0:
                timeStr = "1";
                break;
            case 1:
                timeStr = "10";
                break;
            case 2:
                timeStr = "30";
                break;
            case 3:
                timeStr = getString(R.string.settings_never);
                break;
            default:
                timeStr = String.valueOf(10);
        }
        this.mScreenOffTime = timeStr;
        binding.tv6932SettingsScreenOffTime.setText(timeStr);
    }

    /**
     * An unknown code falls back to "120", the same label as code 2.
     */
    private void setShutdownTime(int time) {
        String timeStr;
        switch (time) {
            case 0:
                timeStr = "15";
                break;
            case 1:
                timeStr = "30";
                break;
            case 2:
                timeStr = "120";
                break;
            case 3:
                timeStr = "300";
                break;
            case 4:
                timeStr = getString(R.string.settings_never);
                break;
            default:
                timeStr = String.valueOf(120);
        }
        this.mShutdownTime = timeStr;
        binding.tv6932SettingsShutdownTime.setText(timeStr);
    }

    /**
     * An unknown code falls back to the normal label, which sendSpeedToDevice maps back to 0.
     */
    private void setMeasureSpeed(int status) {
        String statusStr;
        switch (status) {
            case 0:
                statusStr = getString(R.string.settings_normal);
                break;
            case 1:
                statusStr = getString(R.string.settings_fast);
                break;
            case 2:
                statusStr = getString(R.string.settings_slow);
                break;
            default:
                statusStr = getString(R.string.settings_normal);
        }
        this.mMeasuringSpeed = statusStr;
        binding.tv6932SettingsMeasuringSpeed.setText(statusStr);
    }

    /**
     * An unknown code leaves the label empty; a later resend of that empty label would produce
     * code 4, and the picker would get index -1.
     */
    private void setBrightness(int brightness) {
        String brightnessStr;
        switch (brightness) {
            case 0:
                brightnessStr = "100%";
                break;
            case 1:
                brightnessStr = "75%";
                break;
            case 2:
                brightnessStr = "50%";
                break;
            case 3:
                brightnessStr = "25%";
                break;
            case 4:
                brightnessStr = getString(R.string.settings_automatic);
                break;
            default:
                brightnessStr = "";
        }
        this.mScreenBrightness = brightnessStr;
        binding.tv6932SettingsScreenBrightness.setText(brightnessStr);
    }

    /**
     * Creates the dialog the first time it is needed, then shows it or dismisses it depending on
     * isShow. Any exception from show or dismiss is swallowed.
     */
    private void showCalibrationDialog(boolean isShow) {
        if (mCalibrationDialog == null) {
            // Not cancelable, so only the buttons and the back view inside the layout close it.
            mCalibrationDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)
                    .setCancelable(false)
                    .create();
            // Every view lookup is null-checked, so each part is configured only if the layout
            // contains it.
            Button finishButton = (Button) mCalibrationDialog.findViewById(R.id.bt_8613_offline_finish);
            View backView = mCalibrationDialog.findViewById(R.id.iv_8613_offline_back);
            Button connectButton = (Button) mCalibrationDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView tipsImage = (ImageView) mCalibrationDialog.findViewById(R.id.iv_8613_offline_tips);
            TextView titleTv = (TextView) mCalibrationDialog.findViewById(R.id.tv_8613_offline_title);
            TextView descTv = (TextView) mCalibrationDialog.findViewById(R.id.tv_8613_offline_decs);
            if (tipsImage != null) {
                // The drawable is loaded through Glide with both disk and memory caching turned
                // off.
                Glide.with(this)
                        .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_aim, null))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(tipsImage);
            }
            if (connectButton != null) {
                // The "calibrate now" button only dismisses the dialog; it sends nothing to the
                // view model.
                connectButton.setText(getString(R.string.calibrate_now));
                connectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }
            if (finishButton != null) {
                finishButton.setText(getString(R.string.calibrate_later));
                // INVISIBLE hides the later button but keeps its space in the layout, unlike GONE.
                finishButton.setVisibility(View.INVISIBLE);
                finishButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }
            if (titleTv != null) {
                titleTv.setText(getString(R.string.sensor_calibration));
            }
            if (descTv != null) {
                descTv.setText(getString(R.string.go_device_calibration_des));
            }
            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }
        }
        // Runs on every call, whether or not the dialog was just created.
        try {
            if (isShow) {
                mCalibrationDialog.show();
            } else {
                mCalibrationDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }
}
