/*
 * Shows and edits the settings of one 1222 device: four alarm thresholds (low and high altitude,
 * low and high air pressure), each with a switch and a seek bar, plus the offline save interval,
 * the device name, altitude calibration and device removal. Values come from a view model shared
 * with the host activity: readDeviceSetting asks it to read, and the settings LiveData observer
 * pushes each bean into the views and into settingModel. User changes flow the other way, from the
 * switch and seek bar listeners into the write methods, whose boolean result decides whether a
 * no-device toast appears. A low/high bar pair is kept ordered when a drag ends, so a crossing
 * drag also moves and writes the partner bar. Renaming and deletion go through server calls bound
 * to the fragment's lifecycle.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1222;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.pritarel.smarthome.bean.Device1222SettingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.library.rx.RxSchedulers;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp1222.Activity1222ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 1222产品设置页面。
 */

@SuppressLint("NonConstantResourceId")
public class Device1222SettingsFragment extends BaseFragment {

    /**
     * Bundle keys written by newFragment and read back in initData; a key that is missing reads as
     * an empty string.
     */
    public static final String ARGUMENT_DEVICE_TYPE_ID = "argument_device_type_id";
    public static final String ARGUMENT_DEVICE_ID = "argument_device_id";
    public static final String ARGUMENT_DEVICE_HOME_ID = "argument_device_home_id";
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";

    @BindView(R.id.ll_1222_location_manager)
    View mLl1222LocationManager;
    @BindView(R.id.tv_1222_calibrate)
    View tv1222Calibrate;
    @BindView(R.id.cv_1222_settings_info)
    View product1222Info;

    @BindView(R.id.cv_1222_settings_device_name)
    View cv1222SettingsDeviceName;
    @BindView(R.id.tv_1222_settings_device_name)
    TextView tv1222SettingsDeviceName;
    @BindView(R.id.tv_1222_settings_delete_device)
    View tvDeleteDevice;

    @BindView(R.id.sb_1222_altitude_low)
    SwitchButton sb1222AltitudeLow;
    @BindView(R.id.seekBar_1222_altitude_low)
    SeekBar seekBarAltitudeLow;
    @BindView(R.id.tv_1222_altitude_low_tip_value)
    TextView tv1222AltitudeLowTipValue;
    @BindView(R.id.sb_1222_altitude_high)
    SwitchButton sb1222AltitudeHigh;
    @BindView(R.id.seekBar_1222_altitude_high)
    SeekBar seekBarAltitudeHigh;
    @BindView(R.id.tv_1222_altitude_high_tip_value)
    TextView tv1222AltitudeHighTipValue;

    @BindView(R.id.sb_1222_air_pressure_low)
    SwitchButton sb1222AirPressureLow;
    @BindView(R.id.seekBar_1222_air_pressure_low)
    SeekBar seekBarAirPressureLow;
    @BindView(R.id.tv_1222_air_pressure_low_tip_value)
    TextView tv1222AirPressureLowTipValue;
    @BindView(R.id.sb_1222_air_pressure_high)
    SwitchButton sb1222AirPressureHigh;
    @BindView(R.id.seekBar_1222_air_pressure_high)
    SeekBar seekBarAirPressureHigh;
    @BindView(R.id.tv_1222_air_pressure_high_tip_value)
    TextView tv1222AirPressureHighTipValue;

    @BindView(R.id.rl_1222_settings_save_interval)
    View rl1222SettingsSaveInterval;
    @BindView(R.id.tv_1222_settings_save_interval)
    TextView tv1222SettingsSaveInterval;
    @BindView(R.id.tv_1222_settings_save_days)
    TextView tv1222SettingsSaveDays;

    /**
     * Built once in initBottomDialogData and reused on every interval click; showSettingDialog
     * skips the call when it is still null.
     */
    private b settingsPickerView;//时间设置弹框
    private String deviceId;
    private String deviceTypeId;
    private String homeId;
    private String deviceMac;
    /**
     * Picker entries "1" to "60", so index i holds i + 1 minutes; onIntervalPicked turns the
     * picked index back into minutes through this list.
     */
    private List<String> intervalList = new ArrayList<>();
    /**
     * Starts as an empty bean so an interval click before the first read still has a value to
     * preselect; replaced by each bean the settings LiveData emits.
     */
    private Device1222SettingBean settingModel = new Device1222SettingBean();
    private Activity1222ViewModel viewModel;

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All four values default to "" rather than null, so the TextUtils.isEmpty checks in the
        // delete and rename dialogs catch a fragment created without arguments.
        if (getArguments() != null) {
            deviceId = getArguments().getString(ARGUMENT_DEVICE_ID, "");
            deviceTypeId = getArguments().getString(ARGUMENT_DEVICE_TYPE_ID, "");
            homeId = getArguments().getString(ARGUMENT_DEVICE_HOME_ID, "");
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
        }
        // The view model must exist before initBottomDialogData and the listeners run, because
        // every write path goes through it.
        initViewModelRelative();
        initBottomDialogData();
    }

    @Override
    public void initView() {
        hideProductInfo(product1222Info);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads the settings again each time the fragment becomes visible, so values changed
        // elsewhere while it was hidden are shown again.
        if (!hidden) {
            readDeviceSetting();
        }
    }

    @Override
    public void setListener() {
        mLl1222LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location screen gets home, device and Bluetooth address under keys that
                // differ from this fragment's own argument keys.
                Bundle bundle = new Bundle();
                bundle.putString("homeId", homeId);
                bundle.putString("deviceId", deviceId);
                bundle.putString("btAddress", deviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        tv1222Calibrate.setOnClickListener(this::onCalibrateClick);

        product1222Info.setOnClickListener(this::onProductInfoClick);

        cv1222SettingsDeviceName.setOnClickListener(this::onDeviceNameClick);

        tvDeleteDevice.setOnClickListener(this::onDeleteClick);

        sb1222AltitudeLow.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> {
            onAltitudeLowSwitched(view, isChecked);
        });
        seekBarAltitudeLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Set from fromUser on every progress change, so it is true only when the last change
            // came from a touch; programmatic setProgress calls reset it and no write follows.
            boolean isDragging = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isDragging = fromUser;
                setAltitudeSeekBarTipValue(tv1222AltitudeLowTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a drag that changed the value sends anything; a tap that leaves the
                // progress unchanged writes nothing.
                if (isDragging) {
                    // If the low bar passed the high bar, compareSeekBarProgress has already moved
                    // the high bar up to the low value, so the high alarm is rewritten with that
                    // same value 100 ms later, after this bar's write. Example: high at 500, low
                    // dragged to 600, then high becomes 600, low is written at once as 600 and
                    // high as 600 after the delay.
                    if (!compareSeekBarProgress(seekBarAltitudeHigh, seekBarAltitudeLow, false)) {
                        getMessageHandler().postDelayed(() -> altitudeHighSetting(sb1222AltitudeHigh.isChecked(), seekBar.getProgress()), 100);
                    }
                    altitudeLowSetting(sb1222AltitudeLow.isChecked(), seekBar.getProgress());
                    isDragging = false;
                }
            }
        });

        sb1222AltitudeHigh.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> {
            onAltitudeHighSwitched(view, isChecked);
        });
        seekBarAltitudeHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            boolean isDragging = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isDragging = fromUser;
                setAltitudeSeekBarTipValue(tv1222AltitudeHighTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isDragging) {
                    // Mirror of the low-bar case: dragging high below low pulls the low bar down
                    // to the high value, and the low alarm is rewritten with that value after the
                    // high write.
                    if (!compareSeekBarProgress(seekBarAltitudeHigh, seekBarAltitudeLow, true)) {
                        getMessageHandler().postDelayed(() -> altitudeLowSetting(sb1222AltitudeLow.isChecked(), seekBar.getProgress()), 100);
                    }
                    altitudeHighSetting(sb1222AltitudeHigh.isChecked(), seekBar.getProgress());
                    isDragging = false;
                }
            }
        });

        sb1222AirPressureLow.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> {
            onAirPressureLowSwitched(view, isChecked);
        });
        seekBarAirPressureLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            boolean isDragging = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isDragging = fromUser;
                setAirPressureTipValue(tv1222AirPressureLowTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isDragging) {
                    // Same ordering rule as the altitude pair, on raw progress; the write methods
                    // add the 300 offset.
                    if (!compareSeekBarProgress(seekBarAirPressureHigh, seekBarAirPressureLow, false)) {
                        getMessageHandler().postDelayed(() -> airPressureHighSetting(sb1222AirPressureHigh.isChecked(), seekBar.getProgress()), 100);
                    }
                    airPressureLowSetting(sb1222AirPressureLow.isChecked(), seekBar.getProgress());
                    isDragging = false;
                }
            }
        });

        sb1222AirPressureHigh.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> {
            onAirPressureHighSwitched(view, isChecked);
        });
        seekBarAirPressureHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            boolean isDragging = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isDragging = fromUser;
                setAirPressureTipValue(tv1222AirPressureHighTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isDragging) {
                    // Dragging the high pressure bar below the low one drags the low bar down and
                    // sends the low write 100 ms after the high write.
                    if (!compareSeekBarProgress(seekBarAirPressureHigh, seekBarAirPressureLow, true)) {
                        getMessageHandler().postDelayed(() -> airPressureLowSetting(sb1222AirPressureLow.isChecked(), seekBar.getProgress()), 100);
                    }
                    airPressureHighSetting(sb1222AirPressureHigh.isChecked(), seekBar.getProgress());
                    isDragging = false;
                }
            }
        });

        rl1222SettingsSaveInterval.setOnClickListener(this::onSaveIntervalClick);
    }

    private void onDeleteClick(View v) {
        deleteDevice();
    }

    private void onCalibrateClick(View v) {
        showCorrectDialog();
    }

    private void deleteDevice() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Without a device id the confirm does nothing and the dialog gives no
                        // feedback.
                        if (TextUtils.isEmpty(deviceId)) return;
                        // The request runs on the schedulers from RxSchedulers and is disposed
                        // when the fragment is destroyed, so a reply after that reaches no
                        // observer.
                        viewModel.deleteEquipment(deviceId)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .b(new ResponseObserver<DataResponse>(activity, true,
                                        getString(R.string.updating_device)) {
                                    @Override
                                    public void onSuccess(DataResponse value) {
                                        // Only return code 0 is handled here: local records are
                                        // cleared, the homepage refresh event is posted, and the
                                        // host activity closes once the success toast is
                                        // dismissed; other codes get no handling in this method.
                                        if (value.getRetCode() == 0) {
                                            viewModel.deleteAllRecords();
                                            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                            getUiDelegate().showToastDialogWithDismissListener(getString(R.string.delete_device_success),
                                                    ToastDialog.Type.FINISH, dialogInterface -> activity.finish());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 显示校准确认提示框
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
                        // The returned flag only says whether the command could be sent; progress
                        // and outcome arrive later through onCorrectAltitudeState.
                        boolean sendResult = viewModel.correctAltitude();
                        sendResultTip(sendResult);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void initBottomDialogData() {
        // Fills the picker list with one- to sixty-minute intervals; the loop starts at 1, so zero
        // is never offered.
        for (int i = 1; i <= 60; i++) {
            intervalList.add(String.valueOf(i));
        }
        settingsPickerView = new c.a.a.d.a(activity, (options1, option2, options3, v) -> {
            onIntervalPicked(options1, option2, options3, v);
        }).c(true).b();
    }

    private void initViewModelRelative() {
        // Scoped to the host activity, so the same view model instance, and its LiveData, is
        // shared with the activity and any of its fragments that ask for it.
        viewModel = new ViewModelProvider(getActivity()).get(Activity1222ViewModel.class);
        // Observers use this fragment as lifecycle owner, so they fire only while it is started
        // and are removed when it is destroyed.
        viewModel.getDeviceNameLiveData().observe(this, s -> setDeviceNameText(s));
        viewModel.getSettingModelLiveData().observe(this, deviceSettingBean -> onSettingModelChanged(deviceSettingBean));
        viewModel.getCorrectAltitudeLiveData().getStateLiveData().observe(this, state -> onCorrectAltitudeState(state));
        // The first read is requested only after the observers are attached, so its result lands
        // in the views.
        readDeviceSetting();
    }

    private void onCorrectAltitudeState(LiveDataWithState.State state) {
        // Loading shows a blocking indicator; Success and Error both dismiss it before showing
        // their toast, and any other state leaves the UI unchanged.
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
     * 数据变化
     */
    private void onSettingModelChanged(Device1222SettingBean bean) {
        // A null bean is ignored, keeping the previous settingModel and views.
        if (bean != null) {
            // The device id and current name are written into the bean before it is kept, since
            // the device read supplies neither.
            bean.setDeviceId(deviceId);
            bean.setDeviceName(viewModel.getDeviceNameLiveData().getValue());
            settingModel = bean;
            setViewBySettingModel(settingModel);
            saveSettingToServer(bean);
        }
    }

    private void saveSettingToServer(Device1222SettingBean bean) {
    }

    private void readDeviceSetting() {
        viewModel.readDeviceSettings();
    }

    private void setViewBySettingModel(Device1222SettingBean bean) {
        //设置告警开关和告警值
        sb1222AirPressureLow.setChecked(bean.getAirThresholdLowSwitch() != 0, false);
        sb1222AirPressureHigh.setChecked(bean.getAirThresholdHighSwitch() != 0, false);
        sb1222AltitudeLow.setChecked(bean.getAltitudeThresholdLowSwitch() != 0, false);
        sb1222AltitudeHigh.setChecked(bean.getAltitudeThresholdHighSwitch() != 0, false);

        // Pressure values are stored as absolute numbers but the bar works on an offset from 300,
        // clamped to progress 0 to 900. Example: 1013 gives progress 713, 250 gives 0, 1500 gives
        // 900.
        if (bean.getAirThresholdLowValue() <= 300)
            seekBarAirPressureLow.setProgress(0);
        else if (bean.getAirThresholdLowValue() >= 1200)
            seekBarAirPressureLow.setProgress(900);
        else
            seekBarAirPressureLow.setProgress(bean.getAirThresholdLowValue() - 300);
        // The tip is set explicitly because SeekBar reports a progress change only when the value
        // actually changes, so an unchanged value would otherwise leave the text stale.
        setAirPressureTipValue(tv1222AirPressureLowTipValue, seekBarAirPressureLow.getProgress());

        if (bean.getAirThresholdHighValue() <= 300)
            seekBarAirPressureHigh.setProgress(0);
        else if (bean.getAirThresholdHighValue() >= 1200)
            seekBarAirPressureHigh.setProgress(900);
        else
            seekBarAirPressureHigh.setProgress(bean.getAirThresholdHighValue() - 300);
        setAirPressureTipValue(tv1222AirPressureHighTipValue, seekBarAirPressureHigh.getProgress());

        // Altitude values are used as progress directly, with no offset; out-of-range values are
        // clamped by SeekBar to its own bounds.
        seekBarAltitudeLow.setProgress(bean.getAltitudeThresholdLowValue());
        setAltitudeSeekBarTipValue(tv1222AltitudeLowTipValue, seekBarAltitudeLow.getProgress());

        seekBarAltitudeHigh.setProgress(bean.getAltitudeThresholdHighValue());
        setAltitudeSeekBarTipValue(tv1222AltitudeHighTipValue, seekBarAltitudeHigh.getProgress());

        setIntervalValue(bean.getSaveIntervalValue());
    }

    /**
     * 打开产品信息页面
     */
    private void onProductInfoClick(View view) {
        // Opens the device type info screen with only the type id.
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", deviceTypeId);
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 设置气压告警低值
     */
    private void airPressureLowSetting(boolean open, int value) {
        // Converts progress back to the absolute pressure sent to the device, the inverse of the
        // mapping in setViewBySettingModel: progress 713 is sent as 1013. The switch state is sent
        // as 1 or 0.
        boolean sendResult = viewModel.writeAirPressureLowSetting(open ? 1 : 0, 300 + value);
        sendResultTip(sendResult);
    }

    /**
     * 设置气压告警高值
     */
    private void airPressureHighSetting(boolean open, int value) {
        // Same 300 offset as the low value, so both pressure bars share one scale.
        boolean sendResult = viewModel.writeAirPressureHighSetting(open ? 1 : 0, 300 + value);
        sendResultTip(sendResult);
    }

    /**
     * 设置高度告警低值
     */
    private void altitudeLowSetting(boolean open, int value) {
        // Altitude progress is sent unchanged, matching the direct mapping used when the bar is
        // filled.
        boolean sendResult = viewModel.writeAltitudeLowSetting(open ? 1 : 0, value);
        sendResultTip(sendResult);
    }

    /**
     * 设置高度告警高值
     */
    private void altitudeHighSetting(boolean open, int value) {
        boolean sendResult = viewModel.writeAltitudeHighSetting(open ? 1 : 0, value);
        sendResultTip(sendResult);
    }

    /**
     * A false result from any view model write shows the no-device-connected toast; a true result
     * shows nothing here, leaving confirmation to whatever the view model reports later.
     */
    private void sendResultTip(boolean result) {
        if (!result) {
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    private void onSaveIntervalClick(View v) {
        // Preselects the stored interval by matching its string in intervalList.
        showSettingDialog(intervalList, String.valueOf(settingModel.getSaveIntervalValue()));
    }

    /**
     * 显示时间设置弹框
     */
    private void showSettingDialog(List<String> list, String current) {
        if (settingsPickerView != null) {
            settingsPickerView.G(list);
            // indexOf gives -1 when the current value is not among "1" to "60", for example an
            // interval of 0 from an empty bean.
            settingsPickerView.J(list.indexOf(current));
            settingsPickerView.x();
        }
    }

    /**
     * Only the first-level index is used. Example: index 9 reads "10" from intervalList and writes
     * a 10-minute interval.
     */
    private void onIntervalPicked(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        writeSaveTime(Integer.parseInt(intervalList.get(options1)));
    }

    /**
     * 比较两个SeekBar之间的大小，低值大于高值时将两者对齐
     *
     * @param highBar 高值
     * @param lowBar  低值
     * @param isHighDragged 是否拖动的是高值
     * @return 低值不大于高值时返回true
     */
    private boolean compareSeekBarProgress(SeekBar highBar, SeekBar lowBar, boolean isHighDragged) {
        // Equal values count as ordered, so bars may sit on the same value without any correction.
        if (lowBar.getProgress() <= highBar.getProgress()) return true;

        // The bar the user did not touch is the one moved, to the dragged bar's value; its
        // setProgress fires its own listener, which updates its tip and resets its drag flag.
        if (isHighDragged) {
            lowBar.setProgress(highBar.getProgress());
        } else {
            highBar.setProgress(lowBar.getProgress());
        }
        return false;
    }

    /**
     * 写入离线存储时间间隔
     *
     * @param minutes 时间间隔，单位分钟
     */
    private void writeSaveTime(int minutes) {
        // The command is sent at once, but its result toast is shown 100 ms later through the
        // message handler.
        boolean sendResult = viewModel.writeSaveTime(minutes);
        getMessageHandler().postDelayed(() -> onSaveTimeWritten(sendResult), 100);
    }

    private void onSaveTimeWritten(boolean sendResult) {
        sendResultTip(sendResult);
    }

    private void setIntervalValue(int interval) {
        int day;
        // Estimates storage days as 1500 divided by the samples per day, in integer arithmetic.
        // Example: interval 10 gives 1440 / 10 = 144 per day and 1500 / 144 = 10 days; interval 60
        // gives 24 and 62 days.
        try {
            int dayCount = 1440 / interval;
            day = Math.round(1500 / dayCount);
        } catch (Exception exception) {
            // An interval of 0, or one above 1440 that makes dayCount 0, throws
            // ArithmeticException, and the shown estimate falls back to 1 day.
            day = 1;
        }
        tv1222SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        tv1222SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(day)));
    }

    private void setAltitudeSeekBarTipValue(TextView tvTipValue, int value) {
        tvTipValue.setText(getString(R.string.unit_meter_placehold, String.valueOf(value)));
    }

    private void setAirPressureTipValue(TextView tvTipValue, int progress) {
        // Adds the same 300 offset used for writes, so the tip shows the absolute value that will
        // be sent: progress 0 reads 300, progress 900 reads 1200.
        int value = progress + 300;
        tvTipValue.setText(getString(R.string.unit_pressure_placehold, String.valueOf(value)));
    }

    /**
     * 开关气压最低值
     */
    private void onAirPressureLowSwitched(SwitchButton view, boolean isChecked) {
        // Toggling a switch resends its alarm with the bar's current progress, so switch state and
        // threshold always travel together.
        airPressureLowSetting(isChecked, seekBarAirPressureLow.getProgress());
    }

    /**
     * 开关气压最高值
     */
    private void onAirPressureHighSwitched(SwitchButton view, boolean isChecked) {
        airPressureHighSetting(isChecked, seekBarAirPressureHigh.getProgress());
    }

    /**
     * 开关高度最低值
     */
    private void onAltitudeLowSwitched(SwitchButton view, boolean isChecked) {
        altitudeLowSetting(isChecked, seekBarAltitudeLow.getProgress());
    }

    /**
     * 开关高度最高值
     */
    private void onAltitudeHighSwitched(SwitchButton view, boolean isChecked) {
        altitudeHighSetting(isChecked, seekBarAltitudeHigh.getProgress());
    }

    private void onDeviceNameClick(View v) {
        editDeviceName();
    }

    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(tv1222SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String inputText) {
                        // An empty name is rejected with a warning and the dialog listener returns
                        // before any request.
                        if (TextUtils.isEmpty(inputText)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (TextUtils.isEmpty(deviceId)) return;
                        // The third argument is sent as an empty string; as with deletion, the
                        // request is disposed when the fragment is destroyed.
                        viewModel.updateDeviceName(deviceId, inputText, "")
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .b(new ResponseObserver<DataResponse>(activity, true,
                                        getString(R.string.updating_device)) {
                                    @Override
                                    public void onSuccess(DataResponse value) {
                                        if (0 == value.getRetCode()) {
                                            // Updating the shared LiveData lets the observer from
                                            // initViewModelRelative refresh the name text, and the
                                            // next settings bean picks up the new name.
                                            viewModel.getDeviceNameLiveData().setValue(inputText);
                                            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void setDeviceNameText(String deviceName) {
        tv1222SettingsDeviceName.setText(deviceName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_1222_settings;
    }

    @Override
    public int getTitleBarId() {
        // Returns 0 as this fragment's title bar id.
        return 0;
    }

    /**
     * Factory that packs the four identifiers under the ARGUMENT_ keys; initData reads them back
     * with empty-string defaults.
     */
    public static Device1222SettingsFragment newFragment(String deviceId, String deviceTypeId, String homeId, String deviceMac) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_DEVICE_TYPE_ID, deviceTypeId);
        args.putString(ARGUMENT_DEVICE_ID, deviceId);
        args.putString(ARGUMENT_DEVICE_HOME_ID, homeId);
        args.putString(ARGUMENT_DEVICE_MAC, deviceMac);
        Device1222SettingsFragment fragment = new Device1222SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
