/*
 * Shows and edits one 3501 device's threshold switches and values, offline save interval, name,
 * location, calibration and deletion. newFragment puts the ids and MAC address into the arguments.
 * An Activity3501ViewModel shared with the host activity supplies the device name, the setting
 * model and the altitude calibration state as LiveData, and applySettingModel pushes each new
 * model into the switches and seek bars. User changes flow the other way: a switch toggle or a
 * seek bar release converts progress back to a device value and calls a view model write method,
 * whose boolean result decides whether a not-connected toast appears. Renaming and deleting go
 * through server requests, and settings are read again whenever the fragment is shown after being
 * hidden.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3501;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.h.b;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device3501SettingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp3501.Activity3501ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device3501SettingsFragment extends BaseFragment {


    /**
     * Argument keys: newFragment writes all four and initData reads them back, turning a missing
     * or null value into an empty string.
     */
    public static final String ARGUMENT_DEVICE_TYPE_ID = "argument_device_type_id";
    public static final String ARGUMENT_DEVICE_ID = "argument_device_id";
    public static final String ARGUMENT_DEVICE_HOME_ID = "argument_device_home_id";
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";
    
    /**
     * Six threshold switches, paired with the six seek bars and six tip labels that follow, one
     * each for oxygen, air pressure and altitude, low and high.
     */
    @BindView(R.id.sb_3501_oxygent_low)
    SwitchButton sb3501OxygentLow;
    @BindView(R.id.sb_3501_oxy_high)
    SwitchButton sb3501OxygentHigh;
    @BindView(R.id.sb_3501_air_pressure_low)
    SwitchButton sb3501AirPressureLow;
    @BindView(R.id.sb_3501_air_pressure_high)
    SwitchButton sb3501AirPressureHigh;
    @BindView(R.id.sb_3501_altitude_low)
    SwitchButton sb3501AltitudeLow;
    @BindView(R.id.sb_3501_altitude_high)
    SwitchButton sb3501AltitudeHigh;
    @BindView(R.id.seekBar_3501_oxy_low)
    SeekBar seekBarOxyLow;
    @BindView(R.id.seekBar_3501_oxy_high)
    SeekBar seekBarOxyHigh;
    @BindView(R.id.seekBar_3501_air_pressure_low)
    SeekBar seekBarAirPressureLow;
    @BindView(R.id.seekBar_3501_air_pressure_high)
    SeekBar seekBarAirPressureHigh;
    @BindView(R.id.seekBar_3501_altitude_low)
    SeekBar seekBarAltitudeLow;
    @BindView(R.id.seekBar_3501_altitude_high)
    SeekBar seekBarAltitudeHigh;
    @BindView(R.id.tv_3501_oxy_low_tip_value)
    TextView tv3501OxyLowTipValue;
    @BindView(R.id.tv_3501_oxy_high_tip_value)
    TextView tv3501OxyHighTipValue;
    @BindView(R.id.tv_3501_air_pressure_low_tip_value)
    TextView tv3501AirPressureLowTipValue;
    @BindView(R.id.tv_3501_air_pressure_high_tip_value)
    TextView tv3501AirPressureHighTipValue;
    @BindView(R.id.tv_3501_altitude_low_tip_value)
    TextView tv3501AltitudeLowTipValue;
    @BindView(R.id.tv_3501_altitude_high_tip_value)
    TextView tv3501AltitudeHighTipValue;
    @BindView(R.id.tv_3501_settings_device_name)
    TextView tv3501SettingsDeviceName;
    @BindView(R.id.tv_3501_settings_save_interval)
    TextView tv3501SettingsSaveInterval;
    @BindView(R.id.tv_3501_settings_save_days)
    TextView tv3501SettingsSaveDays;
    @BindView(R.id.cv_3501_settings_device_name)
    View cv3501SettingsDeviceName;
    @BindView(R.id.cv_3501_settings_info)
    View product3501Info;
    @BindView(R.id.rl_3501_settings_save_interval)
    View rl3501SettingsSaveInterval;
    @BindView(R.id.tv_3501_settings_delete_device)
    View tvDeleteDevice;
    @BindView(R.id.tv_3501_calibrate)
    View tv3501Calibrate;

    @BindView(R.id.ll_3501_location_manager)
    View mLl3501LocationManager;

    /**
     * Filled from the arguments in initData. deviceId is also stamped onto every applied setting
     * model, and rename and delete only send a request when it is non-empty.
     */
    private String deviceTypeId;
    private String deviceId;
    private String homeId;
    private String deviceMac;

    /**
     * Obtained through the activity's ViewModelProvider, so this instance is shared with anything
     * else in the same activity that asks for Activity3501ViewModel.
     */
    private Activity3501ViewModel viewModel;

    /**
     * Holds the strings "1" to "60", filled by initBottomDialogData; onIntervalPicked reads the
     * picked index back from this list.
     */
    private List<String> intervalList = new ArrayList<>();
    /**
     * Built in initBottomDialogData and reused for every interval selection.
     */
    private b settingsPickerView;
    /**
     * Last model delivered by the view model. It starts as an empty bean until the first one
     * arrives; onSaveIntervalClick reads its interval to preselect the current entry.
     */
    private Device3501SettingBean settingModel = new Device3501SettingBean();

    /**
     * Arguments are read before the view model is wired, so deviceId is already set when
     * applySettingModel stamps it onto a model.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if(getArguments()!=null){
            deviceId = getArguments().getString(ARGUMENT_DEVICE_ID, "");
            deviceTypeId = getArguments().getString(ARGUMENT_DEVICE_TYPE_ID, "");
            homeId = getArguments().getString(ARGUMENT_DEVICE_HOME_ID, "");
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
        }

        initViewModelRelative();
        initBottomDialogData();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        hideProductInfo(product3501Info);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //其他页面重新显示时，刷新数据
            readDeviceSetting();
        }
    }

    @Override
    public void setListener() {

        // Opens the location screen with the home id, the device id and the MAC address, which is
        // passed under the key btAddress.
        mLl3501LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("homeId",homeId);
                bundle.putString("deviceId",deviceId);
                bundle.putString("btAddress",deviceMac);
                startActivity(SingleDeviceLocationActivity.class,bundle);
            }
        });

        tv3501Calibrate.setOnClickListener(this::onCalibrateClick);
        //产品信息
        product3501Info.setOnClickListener(this::onProductInfoClick);
        //显示输入用的设备名弹窗
        cv3501SettingsDeviceName.setOnClickListener(this::onDeviceNameClick);
        //删除设备
        tvDeleteDevice.setOnClickListener(this::onDeleteDeviceClick);
        sb3501OxygentLow.setOnCheckedChangeListener((button, isChecked) -> onOxyLowSwitchChecked(button, isChecked));
        // Each seek bar listener keeps its own changedByUser flag. onProgressChanged records
        // whether the latest change came from a touch, and onStopTrackingTouch sends a write only
        // if it did. Progress set from code, as in setViewBySettingModel or
        // compareSeekBarProgress, reports fromUser false, so it updates the tip text but is not
        // written back from here.
        seekBarOxyLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean changedByUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changedByUser = fromUser;
                // The tip is refreshed on every change, user or not, so the label follows the
                // thumb while dragging.
                setOxySeekBarTipValue(tv3501OxyLowTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changedByUser) {
                    // The high bar is passed as smallSeekBar and the low bar as bigSeekBar, with
                    // correctSmall false, so when low exceeds high the high bar is raised to
                    // match. Example: dragging low to progress 150 with high at 100 moves high to
                    // 150, writes low as 200 at once and writes high as 200 a moment later.
                    if (!compareSeekBarProgress(seekBarOxyHigh, seekBarOxyLow, false)) {
                        //如果比较不合法，说明被改变了，所以将需要修改另一个值
                        getMessageHandler().postDelayed(() -> oxyHighSetting(sb3501OxygentHigh.isChecked(), seekBar.getProgress()), 100);
                    }
                    // The low value is written now; the paired high write posted above runs 100 ms
                    // later, after this one.
                    oxyLowSetting(sb3501OxygentLow.isChecked(), seekBar.getProgress());
                    // Cleared so that a later release without any movement does not resend the
                    // value.
                    changedByUser = false;
                }
            }
        });
        sb3501OxygentHigh.setOnCheckedChangeListener((button, isChecked) -> onOxyHighSwitchChecked(button, isChecked));
        seekBarOxyHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean changedByUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changedByUser = fromUser;
                setOxySeekBarTipValue(tv3501OxyHighTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changedByUser) {
                    // Same bar order as the low listener but with correctSmall true, so dragging
                    // the high bar below the low bar lowers the low bar to match. That low value
                    // is then written 100 ms after the high value. Example: high dragged to 80
                    // with low at 120 sets low to 80, and both are sent as 130.
                    if (!compareSeekBarProgress(seekBarOxyHigh, seekBarOxyLow, true)) {
                        //如果比较不合法，说明被改变了，所以将需要修改另一个值
                        getMessageHandler().postDelayed(() -> oxyLowSetting(sb3501OxygentLow.isChecked(), seekBar.getProgress()), 100);
                    }
                    oxyHighSetting(sb3501OxygentHigh.isChecked(), seekBar.getProgress());
                    changedByUser = false;
                }
            }
        });
        sb3501AltitudeLow.setOnCheckedChangeListener((button, isChecked) -> onAltitudeLowSwitchChecked(button, isChecked));
        // Unlike the oxygen pair, the altitude and air pressure bars are written on release
        // without comparing low against high.
        seekBarAltitudeLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean changedByUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changedByUser = fromUser;
                // Low altitude uses base 0, so progress is the altitude itself.
                setAltitudeSeekBarTipValue(tv3501AltitudeLowTipValue, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changedByUser) {
                    altitudeLowSetting(sb3501AltitudeLow.isChecked(), seekBar.getProgress());
                    changedByUser = false;
                }
            }
        });
        sb3501AltitudeHigh.setOnCheckedChangeListener((button, isChecked) -> onAltitudeHighSwitchChecked(button, isChecked));
        seekBarAltitudeHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean changedByUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changedByUser = fromUser;
                // High altitude progress is offset by 1001: progress 0 shows 1001 and progress
                // 6999 shows 8000.
                setAltitudeSeekBarTipValue(tv3501AltitudeHighTipValue, progress, 1001);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changedByUser) {
                    altitudeHighSetting(sb3501AltitudeHigh.isChecked(), seekBar.getProgress());
                    changedByUser = false;
                }
            }
        });
        // Toggling sends the new switch state together with the current low pressure progress,
        // which airPressureLowSetting converts back to a device value.
        sb3501AirPressureLow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                airPressureLowSetting(isChecked, seekBarAirPressureLow.getProgress());

            }
        });
        seekBarAirPressureLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean changedByUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changedByUser = fromUser;
                // Low pressure progress 0..400 maps to 400..800, matching the clamp in
                // setViewBySettingModel.
                setAirPressureTipValue(tv3501AirPressureLowTipValue, progress, 400);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changedByUser) {
                    airPressureLowSetting(sb3501AirPressureLow.isChecked(), seekBar.getProgress());
                    changedByUser = false;
                }
            }
        });
        sb3501AirPressureHigh.setOnCheckedChangeListener((button, isChecked) -> onAirPressureHighSwitchChecked(button, isChecked));
        seekBarAirPressureHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean changedByUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changedByUser = fromUser;
                // High pressure progress is offset by 1100, so progress 0..400 covers 1100..1500.
                setAirPressureTipValue(tv3501AirPressureHighTipValue, progress, 1100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changedByUser) {
                    airPressureHighSetting(sb3501AirPressureHigh.isChecked(), seekBar.getProgress());
                    changedByUser = false;
                }
            }
        });
        rl3501SettingsSaveInterval.setOnClickListener((view) -> onSaveIntervalClick(view));
    }

    @Override
    public void handleMessage(Message msg) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3501_settings;
    }

    /**
     * Registers the three LiveData observers against this fragment's lifecycle, then asks the view
     * model to read the device settings. Setting models reach applySettingModel through the
     * observer.
     */
    private void initViewModelRelative() {
        viewModel = new ViewModelProvider(getActivity()).get(Activity3501ViewModel.class);
        viewModel.getDeviceNameLiveData().observe(this, this::showDeviceName);
        viewModel.getSettingModelLiveData().observe(this, this::applySettingModel);
        // Only the state side of the calibration LiveData is observed; its value is not used here.
        viewModel.getCorrectAltitudeLiveData().getStateLiveData().observe(this, this::onCalibrationStateChanged);
        readDeviceSetting();
    }

    /**
     * Maps device values to seek bar progress by subtracting each bar's base and clamping to its
     * range, then refreshes the tip text from the resulting progress. Oxygen maps 50..250 to
     * 0..200, so 215 gives 165 and shows 21.5. Low pressure 400..800 and high pressure 1100..1500
     * map to 0..400, and high altitude 1001..8000 maps to 0..6999.
     */
    private void setViewBySettingModel(Device3501SettingBean settingModel) {
        // Any non-zero switch value counts as on.
        sb3501OxygentLow.setChecked(settingModel.getOxyThresholdLowSwitch() != 0, false);
        sb3501OxygentHigh.setChecked(settingModel.getOxyThresholdHighSwitch() != 0, false);
        sb3501AirPressureLow.setChecked(settingModel.getaPThresholdLowSwitch() != 0, false);
        sb3501AirPressureHigh.setChecked(settingModel.getaPThresholdHighSwitch() != 0, false);
        sb3501AltitudeLow.setChecked(settingModel.getAltitudeThresholdLowSwitch() != 0, false);
        sb3501AltitudeHigh.setChecked(settingModel.getAltitudeThresholdHighSwitch() != 0, false);
        if (settingModel.getOxyThresholdLowValue() <= 50) {
            seekBarOxyLow.setProgress(0);
        } else if (settingModel.getOxyThresholdLowValue() >= 250) {
            seekBarOxyLow.setProgress(200);
        } else {
            seekBarOxyLow.setProgress(settingModel.getOxyThresholdLowValue() - 50);
        }
        // The tip reads the bar's progress rather than the model value, so an out-of-range value
        // shows the clamped number.
        setOxySeekBarTipValue(tv3501OxyLowTipValue, seekBarOxyLow.getProgress());

        if (settingModel.getOxyThresholdHighValue() <= 50) {
            seekBarOxyHigh.setProgress(0);
        } else if (settingModel.getOxyThresholdHighValue() >= 250) {
            seekBarOxyHigh.setProgress(200);
        } else {
            seekBarOxyHigh.setProgress(settingModel.getOxyThresholdHighValue() - 50);
        }
        setOxySeekBarTipValue(tv3501OxyHighTipValue, seekBarOxyHigh.getProgress());
        if (settingModel.getaPThresholdLowValue() <= 400) {
            seekBarAirPressureLow.setProgress(0);
        } else if (settingModel.getaPThresholdLowValue() >= 800) {
            seekBarAirPressureLow.setProgress(400);
        } else {
            seekBarAirPressureLow.setProgress(settingModel.getaPThresholdLowValue() - 400);
        }
        setAirPressureTipValue(tv3501AirPressureLowTipValue, seekBarAirPressureLow.getProgress(), 400);
        if (settingModel.getaPThresholdHighValue() <= 1100) {
            seekBarAirPressureHigh.setProgress(0);
        } else if (settingModel.getaPThresholdHighValue() >= 1500) {
            seekBarAirPressureHigh.setProgress(400);
        } else {
            seekBarAirPressureHigh.setProgress(settingModel.getaPThresholdHighValue() - 1100);
        }
        setAirPressureTipValue(tv3501AirPressureHighTipValue, seekBarAirPressureHigh.getProgress(), 1100);
        // Low altitude has no clamp here; SeekBar.setProgress itself limits the value to the bar's
        // range.
        seekBarAltitudeLow.setProgress(settingModel.getAltitudeThresholdLowValue());
        setAltitudeSeekBarTipValue(tv3501AltitudeLowTipValue, seekBarAltitudeLow.getProgress(), 0);
        if (settingModel.getAltitudeThresholdHighValue() <= 1001) {
            seekBarAltitudeHigh.setProgress(0);
        } else if (settingModel.getAltitudeThresholdHighValue() >= 8000) {
            seekBarAltitudeHigh.setProgress(6999);
        } else {
            seekBarAltitudeHigh.setProgress(settingModel.getAltitudeThresholdHighValue() - 1001);
        }
        setAltitudeSeekBarTipValue(tv3501AltitudeHighTipValue, seekBarAltitudeHigh.getProgress(), 1001);
        setIntervalValue(settingModel.getSaveIntervalValue());
    }

    /**
     * Null models are ignored. A non-null model is tagged with this fragment's deviceId and the
     * current name from the name LiveData, kept as settingModel, shown in the views and then
     * passed to saveSettingToServer.
     */
    private void applySettingModel(Device3501SettingBean settingModel) {
        if (settingModel != null) {
            settingModel.setDeviceId(deviceId);
            settingModel.setDeviceName(viewModel.getDeviceNameLiveData().getValue());
            this.settingModel = settingModel;
            setViewBySettingModel(this.settingModel);
            saveSettingToServer(settingModel);
        }
    }

    private void saveSettingToServer(Device3501SettingBean settingModel) {

    }


    /**
     * Opens the product info screen for this device type.
     */
    private void onProductInfoClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", deviceTypeId);
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * Preselects the entry equal to the current interval; if that interval is not one of 1..60,
     * indexOf yields -1.
     */
    private void onSaveIntervalClick(View view) {
        showSettingDialog(intervalList, String.valueOf(settingModel.getSaveIntervalValue()));
    }


    /**
     * Returns true when bigSeekBar's progress is not above smallSeekBar's, so equal progress is
     * accepted. Otherwise it copies one progress onto the other and returns false: with
     * correctSmall true, bigSeekBar takes smallSeekBar's progress, and otherwise smallSeekBar
     * takes bigSeekBar's. The copy goes through setProgress, so the corrected bar's listener sees
     * fromUser false and only updates its tip.
     */
    private boolean compareSeekBarProgress(SeekBar smallSeekBar, SeekBar bigSeekBar, boolean correctSmall) {
        if (bigSeekBar.getProgress() > smallSeekBar.getProgress()) {
            //不合法时，将其中一个进度条设为与另一个相同
            if (correctSmall) {
                bigSeekBar.setProgress(smallSeekBar.getProgress());
            } else {
                smallSeekBar.setProgress(bigSeekBar.getProgress());
            }
            return false;
        }
        return true;
    }

    private void readDeviceSetting() {
        viewModel.readDeviceSettings();
    }

    /**
     * The send result is shown 100 ms later through showSaveResultTip, while the threshold writes
     * report theirs at once.
     */
    private void writeSaveTime(int time) {
        boolean isSended = viewModel.writeSaveTime(time);
        getMessageHandler().postDelayed(() -> showSaveResultTip(isSended), 100);
    }

    /**
     * Each threshold writer sends 1 or 0 for the switch and adds the bar's base back to the
     * progress; here progress 250 is sent as 650.
     */
    private void airPressureLowSetting(boolean isOpened, int aitPressureThreshold) {
        boolean isSended = viewModel.writeAirPressureLowSetting(isOpened ? 1 : 0, aitPressureThreshold + 400);
        sendResultTip(isSended);
    }

    private void airPressureHighSetting(boolean isOpened, int aitPressureThreshold) {
        // Progress 0 is sent as 1100 and progress 400 as 1500.
        boolean isSended = viewModel.writeAirPressureHighSetting(isOpened ? 1 : 0, aitPressureThreshold + 1100);
        sendResultTip(isSended);
    }

    private void altitudeLowSetting(boolean isOpened, int altitudeThreshold) {
        // Low altitude progress is sent unchanged.
        boolean isSended = viewModel.writeAltitudeLowSetting(isOpened ? 1 : 0, altitudeThreshold);
        sendResultTip(isSended);
    }

    private void altitudeHighSetting(boolean isOpened, int altitudeThreshold) {
        // Progress 0 is sent as 1001 and 6999 as 8000.
        boolean isSended = viewModel.writeAltitudeHighSetting(isOpened ? 1 : 0, altitudeThreshold + 1001);
        sendResultTip(isSended);
    }

    private void oxyLowSetting(boolean isOpened, int oxyThreshold) {
        // Oxygen writes send progress plus 50, which is ten times the percentage shown by
        // setOxySeekBarTipValue; progress 0 is sent as 50.
        boolean isSended = viewModel.writeOxyLowSetting(isOpened ? 1 : 0, oxyThreshold + 50);
        sendResultTip(isSended);
    }

    private void oxyHighSetting(boolean isOpened, int oxyThreshold) {
        boolean isSended = viewModel.writeOxyHighSetting(isOpened ? 1 : 0, oxyThreshold + 50);
        sendResultTip(isSended);
    }

    /**
     * Only a failed send produces feedback, a no-device-connected toast; a successful send shows
     * nothing here.
     */
    private void sendResultTip(boolean isSended) {
        if (!isSended) {
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    private void showSaveResultTip(boolean isSended) {
        sendResultTip(isSended);
    }

    private void setIntervalValue(int interval) {
        int days = 1;
        try {
            // Both divisions are integer, so Math.round has nothing left to round. Interval 5
            // gives 1440/5 = 288, then 1500/288 = 5 days, and interval 60 gives 1440/60 = 24, then
            // 1500/24 = 62. An interval of 0, or any above 1440, makes a divisor 0 and throws
            // ArithmeticException, so days stays 1.
            days = Math.round(1500 / (1440 / interval));
        } catch (Exception e) {
        }
        tv3501SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        tv3501SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(days)));
    }

    private void setAirPressureTipValue(TextView view, int progress, int basicValue) {
        // The shown pressure is the progress plus the bar's base, 400 for low or 1100 for high.
        view.setText(getString(R.string.unit_pressure_placehold, String.valueOf(progress + basicValue)));
    }

    private void setAltitudeSeekBarTipValue(TextView view, int progress, int basicValue) {
        view.setText(getString(R.string.unit_meter_placehold, String.valueOf(progress + basicValue)));
    }

    private void setOxySeekBarTipValue(TextView view, int progress) {
        // Progress plus 50 is divided by 10 as a float, so progress 0 shows 5.0 and progress 200
        // shows 25.0.
        view.setText(getString(R.string.unit_precent_placehold, String.valueOf((progress + 50) / 10f)));
    }

    /**
     * Follows the calibration LiveData's state: Loading opens a loading indicator, and Success or
     * Error closes it and shows the outcome; any other state does nothing.
     */
    private void onCalibrationStateChanged(LiveDataWithState.State state) {
        switch (state) {
            case Loading:
                getUiDelegate().showLoading(getString(R.string.altitude_calibration));
                break;
            case Success:
                getUiDelegate().dismissLoading();
                getUiDelegate().showToast(getString(R.string.calibration_success));
                break;
            case Error:
                getUiDelegate().dismissLoading();
                getUiDelegate().showToast(getString(R.string.calibration_failed));
                break;
        }
    }

    /**
     * Fills intervalList with "1" to "60" and builds settingsPickerView with a callback that
     * forwards its arguments to onIntervalPicked.
     */
    private void initBottomDialogData() {
        for (int i = 1; i <= 60; i++) {
            intervalList.add(String.valueOf(i));
        }
        settingsPickerView = new c.a.a.d.a(activity, (options1, option2, options3, v) -> {
            onIntervalPicked(options1, option2, options3, v);
        })
                .c(true)
                .b();
    }


    /**
     * 显示设置弹窗
     *
     * @param setting 设置的数据列表
     */
    private void showSettingDialog(List<String> setting, String defaultData) {
        // Nothing is shown if settingsPickerView has not been built yet.
        if (settingsPickerView != null) {
            settingsPickerView.G(setting);
            settingsPickerView.J(setting.indexOf(defaultData));
            settingsPickerView.x();
        }
    }


    private void showDeviceName(String deviceName) {
        tv3501SettingsDeviceName.setText(deviceName);
    }

    /**
     * 输入设备名称
     */
    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(tv3501SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String data) {
                        // An empty name is rejected with a warning before any request is made, and
                        // with an empty deviceId the confirm does nothing.
                        if (TextUtils.isEmpty(data)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(deviceId)) {
                            viewModel.updateDeviceName(deviceId, data, "")
                                    .r0(RxSchedulers.applySchedulers())
                                    .r0(bindUntilEvent(FragmentEvent.DESTROY))
                                    .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                                        @Override
                                        public void onSuccess(DataResponse response) {
                                            // Only retCode 0 counts as success. Setting the name
                                            // LiveData updates the label through the
                                            // showDeviceName observer, and the EventBus string
                                            // array asks the home page to refresh; other codes get
                                            // no handling in this callback.
                                            if (response.getRetCode() == 0) {
                                                viewModel.getDeviceNameLiveData().setValue(data);
                                                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void onDeviceNameClick(View view) {
        editDeviceName();
    }

    private void onDeleteDeviceClick(View view) {
        deleteDevice();
    }

    private void onCalibrateClick(View view) {
        showCorrectDialog();
    }

    /**
     * 显示校准弹窗，提示注意事项
     */
    private void showCorrectDialog() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.altitude_correct_tips))
                .setConfirmText(getString(R.string.click_calibration))
                .setCancelable(true)
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // A false result gives the not-connected toast; otherwise progress and
                        // outcome arrive through onCalibrationStateChanged.
                        boolean isSended = viewModel.correctAltitude();
                        sendResultTip(isSended);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 删除设备
     */

    private void deleteDevice() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion needs a non-empty deviceId. On retCode 0 the view model's
                        // deleteAllRecords runs, the home page is told to refresh, and dismissing
                        // the success dialog finishes the host activity.
                        if (!TextUtils.isEmpty(deviceId)) {
                            viewModel.deleteEquipment(deviceId).r0(RxSchedulers.applySchedulers()).r0(bindUntilEvent(FragmentEvent.DESTROY)).b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                                @Override
                                public void onSuccess(DataResponse response) {
                                    if (response.getRetCode() == 0) {
                                        viewModel.deleteAllRecords();
                                        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                        getUiDelegate().showToastDialogWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog1 -> finishActivity(dialog1));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Closes the host activity once the delete-success dialog is dismissed; the dialog argument is
     * not used.
     */
    private void finishActivity(DialogInterface dialog1) {
        activity.finish();
    }

    /**
     * Switch handlers resend the threshold with the bar's current progress, so toggling also
     * writes the value currently shown.
     */
    private void onOxyLowSwitchChecked(SwitchButton button, boolean isChecked) {
        oxyLowSetting(isChecked, seekBarOxyLow.getProgress());
    }

    private void onOxyHighSwitchChecked(SwitchButton button, boolean isChecked) {
        oxyHighSetting(isChecked, seekBarOxyHigh.getProgress());
    }

    private void onAltitudeLowSwitchChecked(SwitchButton button, boolean isChecked) {
        altitudeLowSetting(isChecked, seekBarAltitudeLow.getProgress());
    }

    private void onAltitudeHighSwitchChecked(SwitchButton button, boolean isChecked) {
        altitudeHighSetting(isChecked, seekBarAltitudeHigh.getProgress());
    }

    private void onAirPressureHighSwitchChecked(SwitchButton button, boolean isChecked) {
        airPressureHighSetting(isChecked, seekBarAirPressureHigh.getProgress());
    }

    /**
     * options1 indexes intervalList, so index 4 writes an interval of 5; the other arguments are
     * ignored.
     */
    private void onIntervalPicked(int options1, int option2, int options3, View v) {
        String state = intervalList.get(options1);
        writeSaveTime(Integer.parseInt(state));
    }

    /**
     * Factory that packs the four ids into the argument bundle; initData turns any null among them
     * into an empty string.
     */
    public static Device3501SettingsFragment newFragment(String deviceId, String deviceTypeId,String homeId,String deviceMac) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_DEVICE_TYPE_ID,deviceTypeId);
        args.putString(ARGUMENT_DEVICE_ID,deviceId);
        args.putString(ARGUMENT_DEVICE_HOME_ID,homeId);
        args.putString(ARGUMENT_DEVICE_MAC,deviceMac);
        Device3501SettingsFragment fragment = new Device3501SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
