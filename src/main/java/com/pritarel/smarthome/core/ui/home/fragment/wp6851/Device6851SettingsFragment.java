/*
 * Runs a device settings page tied to an activity-scoped Activity6851ViewModel. Device data
 * arriving through its LiveData fills the switch and text fields, and user edits go back out
 * through ViewModel calls such as setBrightness, setSleepTime and setRecordInterval. One
 * OptionsPickerView serves three choice lists: showSettingDialog records in mCurrentSettings which
 * list is shown, so the shared confirm callback knows how to read the chosen index. Other rows
 * call ViewModel navigation methods or add child pages over this one, and a dialog built on first
 * use starts sensor calibration.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice6851SettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6851.Activity6851ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device6851SettingsFragment extends BaseFragment<FragmentDevice6851SettingsBinding> {
    /**
     * 数据保存时间间隔
     */
    private static final int SETTINGS_INTERVAL = 5;
    /**
     * 设置设备休眠
     */
    private static final int SETTINGS_DEVICE_SLEEP_INTERVAL = 2;
    /**
     * 设置屏幕亮度
     */
    private static final int SETTINGS_SCREEN_BRIGHTNESS = 3;
    /**
     * 当前在设置哪一项
     */
    private int mCurrentSettings = SETTINGS_SCREEN_BRIGHTNESS;

    /**
     * 设置界面选择列表
     */
    private List<String> mDeviceSleepIntervalList = new ArrayList<>();
    /**
     * Holds the strings "5" to "240", so value v sits at index v - 5. The picker reports only an
     * index into whichever list it was last given.
     */
    private List<String> mIntervalList = new ArrayList<>();
    /**
     * Order is darker, moderate, bright, so each index equals the 0, 1, 2 brightness code used by
     * sendBrightnessToDevice and setBrightness.
     */
    private List<String> mScreenBrightnessItemList;

    /**
     * 选择列表选择的值
     */
    private String mDeviceSleepInterval;
    /**
     * Last known record interval as text; showSettingDialog uses it to preselect the matching
     * picker row.
     */
    private String mInterval;
    /**
     * Display text of the current brightness, not a code; sendBrightnessToDevice turns it back
     * into 0, 1 or 2.
     */
    private String mScreenBrightness;

    private Activity6851ViewModel mViewModel;
    private BaseDialog mCalibrationDialog;
    /**
     * Built once in initSettingsDialog; showSettingDialog swaps its data before each show.
     */
    private OptionsPickerView mOpvSettings;

    public static Device6851SettingsFragment newFragment() {
        return new Device6851SettingsFragment();
    }

    @Override
    public FragmentDevice6851SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6851SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv6851SettingsInfo);
        initSettingsDialog();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> mViewModel.goToSharedPage());
        rxClickById(R.id.ll_6851_location_manager).subscribe(o -> mViewModel.goToLocationPage());
        rxClickById(R.id.cv_6851_settings_info).subscribe(o -> mViewModel.goToInfoPage());
        rxClickById(binding.tv6851SettingsDeleteDevice).subscribe(o -> mViewModel.settingPageDeleteDevice());
        // Passes the name currently on screen, which the device name LiveData keeps up to date.
        rxClickById(binding.rl6851SettingsSetName).subscribe(u -> mViewModel.editDeviceName(binding.tv6851SettingsSetName.getText().toString()));
        rxClickById(binding.rl6851SettingsSetBrightness).subscribe(u -> showSettingDialog(SETTINGS_SCREEN_BRIGHTNESS, mScreenBrightnessItemList, mScreenBrightness));
        binding.rl6851SettingsSaveInterval.setOnClickListener(view -> showSettingDialog(SETTINGS_INTERVAL, mIntervalList, mInterval));
        rxClickById(binding.tv6851SettingsTvocCalibration).subscribe(u -> showCalibrationDialog(true));
        rxClickById(binding.tv6851SettingsSetAlarm).subscribe(u -> goToFragment(Device6851SetAlarmFragment.newInstance()));
        rxClickById(R.id.rl_6851_settings_set_sleep).subscribe(o -> showSettingDialog(SETTINGS_DEVICE_SLEEP_INTERVAL, mDeviceSleepIntervalList, mDeviceSleepInterval));
        rxClickById(binding.tv6851SettingsSetClock).subscribe(u -> {
            // 获取定时任务
            mViewModel.readAppoint();
            goToFragment(Device6851AppointsFragment.newFragment());
        });
        // Any toggle resends both the switch state and the current brightness level, so the two
        // values always travel together to the ViewModel.
        binding.swb6851SettingsOpenScreen.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                sendBrightnessToDevice();
            }
        });
    }

    private void initViewModel() {
        // Scoped to the host activity, so other fragments of the same activity get this same
        // instance and share its state.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity6851ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv6851SettingsSetName.setText(s));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDeleted) {
                // Only a true value reacts; the page stays open when deletion is reported as
                // false.
                if (isDeleted) {
                    // Asks any EventBus subscriber for the homepage to reload its data before this
                    // activity closes.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::finishActivity);
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        mViewModel.getSettingPageDataLiveData().observe(this, new Observer<Activity6851ViewModel.SettingPageData>() {
            @Override
            public void onChanged(Activity6851ViewModel.SettingPageData settingPageData) {
                updateViewByData(settingPageData);
            }
        });
        // A non-empty shared id marks a device shared with this user, so the delete action becomes
        // leaving the share and the share row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv6851SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void goToFragment(Fragment fragment) {
        // Adds over fl_top_layout instead of replacing, so this settings page stays underneath the
        // new page.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initSettingsDialog() {

        // Builds 236 entries, "5" to "240".
        for (int i = 5; i <= 240; i++) {
            mIntervalList.add(String.valueOf(i));
        }
        // Defaults to the first entries until device data arrives through updateViewByData.
        mInterval = mIntervalList.get(0);

        for (int i = 1; i <= 180; i++) {
            mDeviceSleepIntervalList.add(String.valueOf(i));
        }
        mDeviceSleepInterval = mDeviceSleepIntervalList.get(0);
        mScreenBrightnessItemList = Arrays.asList(getString(R.string.darker), getString(R.string.moderate), getString(R.string.bright));
        // The confirm callback is shared by all three lists; options1 is the selected index in the
        // list set by the last showSettingDialog call.
        mOpvSettings = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_DEVICE_SLEEP_INTERVAL:
                    mDeviceSleepInterval = mDeviceSleepIntervalList.get(options1);
                    binding.tv6851SettingsSetSleep.setText(mDeviceSleepInterval);
                    // Both numeric lists hold only decimal integer text, so parseInt succeeds on
                    // any picked entry.
                    mViewModel.setSleepTime(Integer.parseInt(mDeviceSleepInterval));
                    break;
                case SETTINGS_SCREEN_BRIGHTNESS:
                    mScreenBrightness = mScreenBrightnessItemList.get(options1);
                    binding.tv6851SettingsSetBrightness.setText(mScreenBrightness);
                    sendBrightnessToDevice();
                    break;
                case SETTINGS_INTERVAL:
                    mInterval = mIntervalList.get(options1);
                    setIntervalValue(Integer.parseInt(mInterval));
                    mViewModel.setRecordInterval(Integer.parseInt(mInterval));
                    break;
            }
        }).isAlphaGradient(true).build();
    }

    private void sendBrightnessToDevice() {
        // Text that matches neither moderate nor bright, including null or the empty string from
        // setBrightness, is sent as 0.
        int brightness = 0;
        if (getString(R.string.moderate).equals(mScreenBrightness)) {
            brightness = 1;
        } else if (getString(R.string.bright).equals(mScreenBrightness)) {
            brightness = 2;
        }
        mViewModel.setBrightness(binding.swb6851SettingsOpenScreen.isChecked(), brightness);
    }

    /**
     * Inverse of sendBrightnessToDevice: maps the device code 0, 1 or 2 to display text, and any
     * other code to an empty string.
     */
    private void setBrightness(int brightness) {
        switch (brightness) {
            case 0:
                mScreenBrightness = getString(R.string.darker);
                break;
            case 1:
                mScreenBrightness = getString(R.string.moderate);
                break;
            case 2:
                mScreenBrightness = getString(R.string.bright);
                break;
            default:
                mScreenBrightness = "";
        }
        binding.tv6851SettingsSetBrightness.setText(mScreenBrightness);
    }

    private void setIntervalValue(int interval) {
        int maxDays;
        try {
            // Uses integer division throughout: with interval 5, 1440 / 5 = 288 and 1500 / 288 =
            // 5, so maxDays is 5; with 240, 1440 / 240 = 6 and 1500 / 6 = 250. An interval of 0 or
            // above 1440 makes the divisor 0, and the resulting ArithmeticException leaves maxDays
            // at 1.
            maxDays = Math.round(1500 / (1440 / interval));
        } catch (Exception e) {
            maxDays = 1;
        }
        // Both labels are refreshed together, so the interval text and the estimated days never
        // disagree.
        binding.tv6851SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        binding.tv6851SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(maxDays)));
    }

    private void updateViewByData(Activity6851ViewModel.SettingPageData settingPageData) {
        // A null value is ignored, so the fields keep their previous content.
        if (settingPageData == null) {
            return;
        }
        // Screen state 1 means on; every other value turns the switch off. The extra false
        // argument goes to SwitchButton's own setChecked.
        binding.swb6851SettingsOpenScreen.setChecked(settingPageData.getScreenState() == 1, false);
        setBrightness(settingPageData.getBrightness());
        // Stores the device value as text so the picker can find it again by indexOf; a value
        // outside 1 to 180 has no matching row.
        mDeviceSleepInterval = String.valueOf(settingPageData.getSleepTime());
        binding.tv6851SettingsSetSleep.setText(mDeviceSleepInterval);
        // mInterval is set directly because setIntervalValue updates only the labels.
        mInterval = String.valueOf(settingPageData.getRecordInterval());
        setIntervalValue(settingPageData.getRecordInterval());
    }

    /**
     * 创建完成气体校准弹窗按钮事件
     */
    private void showCalibrationDialog(boolean show) {

        // The dialog is built once and reused; its views and listeners are set up only on this
        // first pass.
        if (mCalibrationDialog == null) {
            mCalibrationDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)
                    .setCancelable(false)
                    .create();

            Button bt_8613_offline_finish = mCalibrationDialog.findViewById(R.id.bt_8613_offline_finish);
            View iv_8613_offline_back = mCalibrationDialog.findViewById(R.id.iv_8613_offline_back);
            Button bt_8613_offline_connect_bt = mCalibrationDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView iv_8613_offline_tips = mCalibrationDialog.findViewById(R.id.iv_8613_offline_tips);
            TextView tv_8613_offline_title = mCalibrationDialog.findViewById(R.id.tv_8613_offline_title);
            TextView tv_8613_offline_decs = mCalibrationDialog.findViewById(R.id.tv_8613_offline_decs);
            if (iv_8613_offline_tips != null) {
                // Loads the drawable with both memory and disk caching turned off.
                Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_aim, null))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(iv_8613_offline_tips);

            }

            if (bt_8613_offline_connect_bt != null) {
                bt_8613_offline_connect_bt.setText(getString(R.string.calibrate_now));
                bt_8613_offline_connect_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this button sends the calibrate command; the finish and back
                        // controls just close the dialog.
                        mViewModel.calibrate();
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }

            if (bt_8613_offline_finish != null) {
                bt_8613_offline_finish.setText(getString(R.string.calibrate_later));
                bt_8613_offline_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }

            if (tv_8613_offline_title != null) {
                tv_8613_offline_title.setText(getString(R.string.sensor_calibration));
            }

            if (tv_8613_offline_decs != null) {
                // Fills the description's format argument with the literal text "8".
                tv_8613_offline_decs.setText(getString(R.string.correct_device_decs, String.valueOf(8)));
            }

            if (iv_8613_offline_back != null) {
                iv_8613_offline_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCalibrationDialog != null) {
                            mCalibrationDialog.dismiss();
                        }
                    }
                });
            }

        }


        // Any exception thrown by show or dismiss is caught and ignored, so the page keeps
        // running.
        try {
            if (show) {
                mCalibrationDialog.show();
            } else {
                mCalibrationDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    private void showSettingDialog(int settingType, List<String> data, String selectItem) {
        if (mOpvSettings != null) {
            // Must be set before the picker is shown, because the confirm callback reads it to
            // decide which field and ViewModel call the chosen index updates.
            mCurrentSettings = settingType;
            mOpvSettings.setPicker(data);
            // indexOf gives -1 when selectItem is not in the list, for example an empty brightness
            // string. updateViewByData writes mDeviceSleepInterval and mInterval from the device
            // data, and they also follow the last value picked here.
            mOpvSettings.setSelectOptions(data.indexOf(selectItem));
            mOpvSettings.show();
        }
    }
}
