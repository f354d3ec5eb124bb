/*
 * Shows and edits one sensor device's settings: backlight, auto-shutdown time, measuring interval,
 * formaldehyde alarm switch and threshold, plus name, location, deletion, calibration and factory
 * reset. Settings published by an activity-scoped view model are stored in settingModel, drawn
 * onto the views and saved to the server. When the device cannot be read directly, server values
 * are drawn instead. User edits change settingModel in place and hand the whole bean to the view
 * model for writing, warning when that fails. One picker serves three settings, and
 * mCurrentSettings records which one is open.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6933;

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
import com.pritarel.smarthome.bean.Device6933SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.viewmodel.wp6933.Activity6933ViewModel;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.c_2;

/**
 * Expects the four ARGUMENT_ keys set, as newFragment does; without arguments the id fields stay
 * null, so deleteDevice and editDeviceName send nothing because their empty-id checks fail.
 */
@SuppressLint("NonConstantResourceId")
public class Device6933SettingsFragment extends BaseFragment {

    /**
     * Bundle keys written by newFragment and read back in initData, where a missing key reads as
     * an empty string.
     */
    public static final String ARGUMENT_DEVICE_ID = "argument_device_id";
    public static final String ARGUMENT_DEVICE_TYPE_ID = "argument_device_type_id";
    public static final String ARGUMENT_DEVICE_HOME_ID = "argument_device_home_id";
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";
    /**
     * 关机时间
     */
    private static final int SETTINGS_SHUTDOWN_TIME = 1;
    /**
     * 背光亮度
     */
    private static final int SETTINGS_SCREEN_BRIGHTNESS = 3;
    /**
     * 采集频率
     */
    private static final int SETTINGS_INTERVAL = 5;
    @BindView(R.id.tv_6933_settings_device_name)
    TextView tv6933SettingsDeviceName;
    @BindView(R.id.tv_6933_calibrate)
    TextView tv6933Calibrate;
    @BindView(R.id.cv_6933_settings_info)
    View product6933Info;
    /**
     * 背光亮度
     */
    @BindView(R.id.tv_6933_back_light)
    TextView tv6933BackLight;
    /**
     * 甲醛报警立即显示
     */
    @BindView(R.id.tv_6933_hcho_alarm_tip)
    TextView tv6933HchoAlarmTip;
    /**
     * 关机时间控制选择
     */
    @BindView(R.id.tv_6933_shutdown_time)
    TextView tv6933ShutdownTime;
    /**
     * 测量频率
     */
    @BindView(R.id.tv_6933_measure_speed)
    TextView tv6933MeasureSpeed;
    /**
     * 数据保存间隔时间
     */
    @BindView(R.id.tv_6933_settings_save_interval)
    TextView tv6933SettingsSaveInterval;
    @BindView(R.id.tv_6933_settings_save_days)
    TextView tv6933SettingsSaveDays;
    /**
     * 甲醛报警值控制条
     */
    @BindView(R.id.seekBar_6933_hcho_alarm)
    SeekBar sb6933HchoAlarm;
    /**
     * 删除设备
     */
    @BindView(R.id.tv_6933_settings_delete_device)
    TextView tv6933DeleteDevice;
    /**
     * 恢复出厂设置
     */
    @BindView(R.id.tv_6933_reset_factory)
    TextView tv6933ResetFactory;
    @BindView(R.id.cv_6928_settings_device_name)
    View edit6933DeviceNameParentView;
    /**
     * 背光选择
     */
    @BindView(R.id.fl_6933_back_light)
    View fl6933BackLightView;
    /**
     * 关机选择
     */
    @BindView(R.id.rl_6933_shutdown_time)
    View rl6933ShutdownTimeView;
    /**
     * 检测频率选择
     */
    @BindView(R.id.fl_6933_measure_speed)
    View fl6933MeasureSpeedView;
    /**
     * 保存间隔时间
     */
    @BindView(R.id.rl_6933_settings_save_interval)
    View rl6933SettingsSaveInterval;
    /**
     * 恢复出厂设置
     */
    @BindView(R.id.fl_6933_factory_setting)
    View fl6933FactorySettingView;
    /**
     * 甲醛报警开关选择
     */
    @BindView(R.id.sb_6933_alarm)
    SwitchButton sb6933Alarm;
    /**
     * 商品信息
     */
    @BindView(R.id.tv_product_info)
    TextView tvProductInfo;
    /**
     * 位置管理
     */
    @BindView(R.id.ll_6933_location_manager)
    View mLl6933LocationManager;
    /**
     * Copied from the arguments in initData; deviceId keys every server call and also goes to the
     * location screen, homeId and deviceMac go only to the location screen, and deviceTypeId only
     * to the product info screen.
     */
    private String deviceId;
    private String deviceTypeId;
    private String homeId;
    private String deviceMac;
    /**
     * Built once in initPickViewRelative with applyPickerSelection as its selection callback, then
     * reused for every setting by showSettingDialog.
     */
    private b settingsPickerView;
    private Activity6933ViewModel viewModel;
    /**
     * 当前被设置的功能，默认是背光，根据SETTINGS_XXX常量设置
     */
    private int mCurrentSettings = SETTINGS_SCREEN_BRIGHTNESS;
    /**
     * 关机时间列表
     */
    private List<String> shutdownTimePickData;
    /**
     * 背光亮度
     */
    private List<String> backLightPickData = new ArrayList<>();
    /**
     * Measuring interval options from "5" to "240", filled in initPickViewRelative.
     */
    private List<String> intervalList = new ArrayList<>();
    /**
     * Working copy of the device settings; replaced whenever applySettingModel receives a bean,
     * and changed in place by each user edit before being written. Until then edits start from a
     * freshly constructed bean.
     */
    private Device6933SettingBean settingModel = new Device6933SettingBean();

    /**
     * Selection callback of the shared picker: options1 is the chosen index into whichever list
     * showSettingDialog last handed over, and mCurrentSettings tells which list and field that is.
     * The other arguments are ignored, and the whole bean is sent after the switch even if no case
     * matched.
     */
    private void applyPickerSelection(int options1, int options2, int options3, View v) {
        switch (mCurrentSettings) {
            case SETTINGS_SHUTDOWN_TIME: {
                // The last entry is the localized "never" text, which cannot be parsed, so it maps
                // to 0xFF, the marker that setViewBySettingModel and onShutdownTimeClick turn back
                // into that text; other entries parse directly, e.g. "120" to 120.
                String shutdownTimeStr = shutdownTimePickData.get(options1);
                if (getString(R.string.settings_never).equals(shutdownTimeStr)) {
                    settingModel.setShutdownTimeValue(0xFF);
                } else {
                    settingModel.setShutdownTimeValue(Integer.parseInt(shutdownTimeStr));
                }
                break;
            }

            case SETTINGS_SCREEN_BRIGHTNESS: {
                String tempBrightness = backLightPickData.get(options1);
                // Converts a 1-100 percent to the 0-255 device scale with integer division: 50
                // gives 50*255/100 = 127, and 100 gives 255; setViewBySettingModel rounds 127 back
                // to 49.8, shown as 50.
                int newValue = Integer.parseInt(tempBrightness) * 255 / 100;
                settingModel.setBackLightValue(newValue);
                break;
            }

            case SETTINGS_INTERVAL: {
                String tempInterval = intervalList.get(options1);
                // Stored unchanged, e.g. "60" gives 60.
                int newInterval = Integer.parseInt(tempInterval);
                settingModel.setMeasureSpeedValue(newInterval);
                break;
            }
        }
        // This method does not redraw any view itself; only setViewBySettingModel updates the
        // displayed values.
        sendSettingToDevice(settingModel);
    }
    /**
     * Asks for confirmation, then deletes the device on the server; on success the home page is
     * told to refresh and the hosting activity finishes once the success toast is dismissed.
     */
    private void deleteDevice() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // With an empty device id nothing is sent and no message is shown.
                        if (!TextUtils.isEmpty(deviceId)) {
                            // bindUntilEvent(DESTROY) ends the request if the fragment is
                            // destroyed first, so no callback runs after that.
                            viewModel.deleteEquipment(deviceId)
                                    .r0(RxSchedulers.ioToMain())
                                    .r0(bindUntilEvent(FragmentEvent.DESTROY))
                                    .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                                        private void finishActivity(DialogInterface dialog) {
                                            activity.finish();
                                        }

                                        @Override
                                        public void onSuccess(DataResponse response) {
                                            // Only a zero return code counts as success; any other
                                            // code shows nothing here.
                                            if (response.getRetCode() == 0) {
                                                // 通知主界面刷新数据
                                                c_2.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                                // The activity is finished from the toast's listener
                                                // rather than at once, so the success message is
                                                // shown before the screen closes.
                                                getUiDelegate().showToastDialogWithListener(getString(R.string.delete_device_success),
                                                        ToastDialog.Type.FINISH,
                                                        // 监听提示框事件
                                                        dialog -> finishActivity(dialog));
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
     * Observer of the view model's setting bean: stamps it with this fragment's device id and
     * current name, adopts it as settingModel so later edits start from it, redraws the views and
     * saves it to the server. A null bean is ignored.
     */
    private void applySettingModel(Device6933SettingBean settingModel) {
        if (settingModel != null) {
            settingModel.setDeviceId(deviceId);
            settingModel.setDeviceName(viewModel.getDeviceNameLiveData().getValue());
            this.settingModel = settingModel;
            setViewBySettingModel(settingModel);
            saveSettingToServer(settingModel);
        }
    }

    /**
     * Prompts with the current name prefilled; an empty entry is refused with a warning, otherwise
     * the new name is sent to the server.
     */
    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(tv6933SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setInputListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(deviceId)) {
                            viewModel.updateDeviceName(deviceId, content, "")
                                    .r0(RxSchedulers.ioToMain())
                                    .r0(bindUntilEvent(FragmentEvent.DESTROY))
                                    .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                                        @Override
                                        public void onSuccess(DataResponse response) {
                                            if (response.getRetCode() == 0) {
                                                // Updating the shared name LiveData redraws
                                                // tv6933SettingsDeviceName through showDeviceName
                                                // and gives the next applySettingModel the new name.
                                                viewModel.getDeviceNameLiveData().setValue(content);
                                                // 通知主界面刷新数据
                                                c_2.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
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

    /**
     * Arguments must be read first, since initViewModelRelative immediately calls
     * readDeviceSetting, which needs deviceId.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            deviceId = getArguments().getString(ARGUMENT_DEVICE_ID, "");
            deviceTypeId = getArguments().getString(ARGUMENT_DEVICE_TYPE_ID, "");
            homeId = getArguments().getString(ARGUMENT_DEVICE_HOME_ID, "");
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
        }
        initViewModelRelative();
        initPickViewRelative();
    }

    /**
     * Factory that packs the four ids into the arguments bundle that initData reads back.
     */
    public static Device6933SettingsFragment newFragment(String deviceId, String deviceTypeId, String homeId, String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_DEVICE_TYPE_ID, deviceTypeId);
        bundle.putString(ARGUMENT_DEVICE_ID, deviceId);
        bundle.putString(ARGUMENT_DEVICE_HOME_ID, homeId);
        bundle.putString(ARGUMENT_DEVICE_MAC, deviceMac);
        Device6933SettingsFragment fragment = new Device6933SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        hideProductInfo(product6933Info);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 碎片切换显示后重新读取该碎片显示内容的数据
        if (!hidden) {
            readDeviceSetting();
        }
    }

    /**
     * Each tap handler opens a dialog, starts another screen, or writes settingModel through
     * sendSettingToDevice.
     */
    @Override
    public void setListener() {
        // 位置管理
        mLl6933LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", homeId);
                bundle.putString("deviceId", deviceId);
                bundle.putString("btAddress", deviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        edit6933DeviceNameParentView.setOnClickListener(view -> onEditDeviceNameClick(view));
        tv6933DeleteDevice.setOnClickListener(view -> onDeleteDeviceClick(view));
        tv6933ResetFactory.setOnClickListener(view -> onResetFactoryClick(view));
        product6933Info.setOnClickListener(view -> onProductInfoClick(view));
        tv6933Calibrate.setOnClickListener(view -> onCalibrateClick(view));
        rl6933ShutdownTimeView.setOnClickListener(view -> onShutdownTimeClick(view));
        fl6933BackLightView.setOnClickListener(view -> onBackLightClick(view));
        // 测量间隔设置
        rl6933SettingsSaveInterval.setOnClickListener(view -> onMeasureIntervalClick(view));
        // The threshold bar maps progress p to the value p + 80, shown in mg/m3 after dividing by
        // 1000. The text follows the finger, but the value is written only once, when the touch
        // ends.
        sb6933HchoAlarm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private boolean tracking = false;
            private int value;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Recording fromUser lets onStopTrackingTouch skip the write when the last change
                // came from code, such as setProgress in setViewBySettingModel.
                tracking = fromUser;
                if (fromUser) {
                    int newValue = progress + 80;
                    // Example: progress 20 gives 100, shown as 0.1 after rounding half up to three
                    // decimals.
                    float newData = new BigDecimal((float) newValue / 1000).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
                    tv6933HchoAlarmTip.setText(MessageFormat.format("{0}{1}",
                            newData,
                            getString(R.string.unit_mgm3)));
                    value = newValue;
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A touch that never moves the thumb leaves tracking as the previous stop or a
                // programmatic change left it, false, so nothing is written.
                if (tracking) {
                    tracking = false;
                    settingModel.setHchoAlarmValue(value);
                    sendSettingToDevice(settingModel);
                }
            }
        });
        sb6933Alarm.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                // The device encoding is 1 for on and 2 for off; setViewBySettingModel treats only
                // 1 as on.
                settingModel.setHchoAlarmStatus(isChecked ? 1 : 2);
                sendSettingToDevice(settingModel);
            }
        });
    }

    /**
     * The view model is scoped to the host activity, so it and its LiveData are shared with
     * anything else that fetches it from that activity. Observers use this fragment as lifecycle
     * owner, so they are removed when the fragment is destroyed.
     */
    private void initViewModelRelative() {
        viewModel = new ViewModelProvider(getActivity()).get(Activity6933ViewModel.class);
        viewModel.getDeviceNameLiveData().observe(this, s -> showDeviceName(s));
        viewModel.getCorrectTVOCLiveData().observe(this, show -> showCorrectTvocTip(show));
        viewModel.getSettingModelLiveData().observe(this, setting -> applySettingModel(setting));
        readDeviceSetting();
    }

    private void showDeviceName(String s) {
        tv6933SettingsDeviceName.setText(s);
    }

    /**
     * Shows a prompt whenever the calibration LiveData publishes true; false shows nothing.
     */
    private void showCorrectTvocTip(Boolean show) {
        if (show) {
            new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.device_in_fresh_environment))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(null)
                    .show();
        }
    }

    /**
     * Fills the three option lists that showSettingDialog hands to the single picker. Backlight
     * options are percentages 1 to 100, the same form setViewBySettingModel writes to
     * tv6933BackLight, so the displayed text can be found in the list.
     */
    private void initPickViewRelative() {
        // Fixed-size list whose last entry is the localized "never" text that applyPickerSelection
        // maps to 0xFF.
        shutdownTimePickData = Arrays.asList("15", "30", "120", "300", getString(R.string.settings_never));
        for (int i = 1; i <= 100; i++) {
            backLightPickData.add(String.valueOf(i));
        }
        for (int i = 5; i <= 240; i++) {
            intervalList.add(String.valueOf(i));
        }
        //条件选择器初始化
        settingsPickerView = new c.a.a.d.a(activity, (options1, options2, options3, v) -> applyPickerSelection(options1, options2, options3, v))
                .c(true)
                .b();
    }

    private void onEditDeviceNameClick(View view) {
        editDeviceName();
    }

    private void onDeleteDeviceClick(View view) {
        deleteDevice();
    }

    private void onResetFactoryClick(View view) {
        resetFactory();
    }

    private void onProductInfoClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", deviceTypeId);
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * When the direct device read fails, settings come from the server instead. That result only
     * redraws the views; it does not replace settingModel, so pickers and later edits still start
     * from the last bean applySettingModel received.
     */
    private void readDeviceSetting() {
        if (!viewModel.readDeviceSettings()) { // 直接读取设备不成功时需要从服务器获取
            viewModel.queryDevice6933Setting(deviceId)
                    .r0(RxSchedulers.ioToMain())
                    .r0(bindUntilEvent(FragmentEvent.DESTROY))
                    .b(new ResponseObserver<DataResponse<Device6933SettingBean>>(activity, false) {
                        @Override
                        public void onSuccess(DataResponse<Device6933SettingBean> response) {
                            // A null response or non-zero code leaves the views unchanged.
                            if (response != null && response.getRetCode() == 0) {
                                setViewBySettingModel(response.getResult());
                            }
                        }
                    });
        }
    }
    /**
     * After confirmation, asks the view model to clear the device history; success shows a
     * confirmation, failure shows the no-device message.
     */
    private void resetFactory() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle("")
                .setMessage(getString(R.string.reset_factory_tip))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // 删除缓存数据
                        boolean clearSuccess = viewModel.clearHistoryDeviceInfo();
                        if (clearSuccess) {
                            getUiDelegate().showMessage(getString(R.string.personal_clear_cache_success));
                        }
                        // sendResultTip shows nothing on success, so success produces only the
                        // message above.
                        sendResultTip(clearSuccess);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Only a failed start is reported here, with the no-device message.
     */
    private void onCalibrateClick(View view) {
        sendResultTip(viewModel.correctTVOC());
    }

    /**
     * Saves the whole bean on the server; a zero return code shows the success message, anything
     * else shows nothing here.
     */
    private void saveSettingToServer(Device6933SettingBean settingModel) {
        viewModel.updateDevice6933Setting(settingModel)
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, false, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showMessage(getString(R.string.update_device_success));
                        }
                    }
                });
    }

    /**
     * Shared failure report for device writes and commands: false shows the no-device message,
     * true shows nothing.
     */
    private void sendResultTip(boolean success) {
        if (!success) {
            getUiDelegate().showMessage(getString(R.string.no_device_connected));
        }
    }
    /**
     * Hands the full bean, not just the changed field, to the view model for writing.
     */
    private void sendSettingToDevice(Device6933SettingBean settingModel) {
        boolean success = viewModel.writeDeviceSettings(settingModel);
        sendResultTip(success);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6933_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message message) {

    }

    /**
     * Shows the interval and an estimate from two integer divisions, dataSize = 1440 / interval
     * and hours = 1500 / dataSize: interval 5 gives 288 and 5, interval 60 gives 24 and 62.
     */
    private void setIntervalValue(int interval) {
        int hours = 1;
        try {
            // An interval of 0 or above 1440 causes a division by zero, and the catch keeps hours
            // at 1.
            int dataSize = 1440 / interval;
            // The integer division has already dropped the fraction before Math.round sees it.
            hours = Math.round(1500 / dataSize);
        } catch (Exception ex) {
            // 间隔无效时保留默认值
        }
        tv6933SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        tv6933SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(hours)));
    }

    /**
     * Draws a settings bean onto the views without saving or writing it, converting each value
     * back to display form.
     */
    private void setViewBySettingModel(Device6933SettingBean model) {
        setIntervalValue(model.getMeasureSpeedValue());
        sb6933Alarm.setChecked(model.getHchoAlarmStatus() == 1, false);
        float newHchoVal = BigDecimal.valueOf((float) model.getHchoAlarmValue() / 1000).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
        // Inverse of the seek bar mapping: value 100 gives progress 20 and text 0.1.
        sb6933HchoAlarm.setProgress(model.getHchoAlarmValue() - 80);
        tv6933HchoAlarmTip.setText(MessageFormat.format("{0}{1}",
                String.valueOf(newHchoVal),
                getString(R.string.unit_mgm3)));

        // Device 0-255 back to a rounded percent: 127 gives 49.8, shown as 50; 255 gives 100.
        int brightness = BigDecimal.valueOf(model.getBackLightValue() * 100f / 255).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        tv6933BackLight.setText(String.valueOf(brightness));

        // 0xFF is the "never" marker; any other value is shown as its number.
        String shutdownStr = model.getShutdownTimeValue() == 0xFF
                ? getString(R.string.settings_never)
                : String.valueOf(model.getShutdownTimeValue());
        tv6933ShutdownTime.setText(shutdownStr);
    }
    /**
     * Records settingType in mCurrentSettings before handing the list and the index of
     * defaultValue to the shared picker, so applyPickerSelection reads the chosen index against
     * the right list. Nothing happens while settingsPickerView is still null.
     */
    private void showSettingDialog(int settingType, List<String> data, String defaultValue) {
        if (settingsPickerView != null) {
            mCurrentSettings = settingType;
            settingsPickerView.G(data);
            // indexOf gives -1 when defaultValue is not among the options, e.g. a shutdown time of
            // 60.
            settingsPickerView.J(data.indexOf(defaultValue));
            settingsPickerView.x();
        }
    }

    /**
     * 关机时间
     */
    private void onShutdownTimeClick(View view) {
        // Preselects from settingModel, mapping 0xFF to the "never" text so it matches the list
        // entry.
        String settingsDefValue = String.valueOf(settingModel.getShutdownTimeValue());
        settingsDefValue = settingModel.getShutdownTimeValue() == 0xFF
                ? getString(R.string.settings_never)
                : settingsDefValue;
        showSettingDialog(SETTINGS_SHUTDOWN_TIME, shutdownTimePickData, settingsDefValue);
    }

    /**
     * 背光设置
     */
    private void onBackLightClick(View view) {
        // Preselects from the displayed percent, which setViewBySettingModel writes in the same
        // form as the list entries.
        String settingsDefValue = tv6933BackLight.getText().toString();
        showSettingDialog(SETTINGS_SCREEN_BRIGHTNESS, backLightPickData, settingsDefValue);
    }

    /**
     * 检测频率
     */
    private void onMeasureIntervalClick(View view) {
        // Preselects from settingModel's interval; values outside 5 to 240 have no matching entry.
        String settingsDefValue = String.valueOf(settingModel.getMeasureSpeedValue());
        showSettingDialog(SETTINGS_INTERVAL, intervalList, settingsDefValue);
    }
}
