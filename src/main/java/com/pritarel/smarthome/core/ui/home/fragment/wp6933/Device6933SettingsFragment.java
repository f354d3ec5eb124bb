/*
 * Shows and edits the settings of one paired device: name, sharing, location, alarm threshold,
 * alarm switch, screen brightness, auto-shutdown time and data save interval. Settings come from
 * the activity-scoped view model, or from the server when the view model's device read returns
 * false, and are held in one shared settingModel. Each picker, slider or switch edit changes that
 * model in place and writes the whole model back through the view model. Each model the view model
 * publishes is shown and also uploaded to the server. Rename, delete, leave-share and factory
 * reset go through confirmation dialogs and report success with toasts or home-page refresh
 * events.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6933;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device6933SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6933SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6933.Activity6933ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The settings code tells which setting the shared picker is editing, and settingModel is the one
 * copy that every edit changes before it is written to the device.
 */
@SuppressLint("NonConstantResourceId")
public class Device6933SettingsFragment extends BaseFragment<FragmentDevice6933SettingsBinding> {
    /**
     * Picker mode codes kept in mCurrentSettings; the picker callback switches on them to pick
     * which model field to update.
     */
    private static final int SETTINGS_SHUTDOWN_TIME = 1;
    private static final int SETTINGS_SCREEN_BRIGHTNESS = 3;
    private static final int SETTINGS_INTERVAL = 5;
    private String deviceId;
    private String deviceTypeId;
    private String homeId;
    private String deviceMac;
    private String mSharedId;

    private List<String> shutdownTimePickData;
    /**
     * Set by showSettingDialog just before the picker opens, so the picker's confirm callback
     * knows which setting the chosen row belongs to.
     */
    private int mCurrentSettings = SETTINGS_SCREEN_BRIGHTNESS;
    private final List<String> backLightPickData = new ArrayList<>();
    private final List<String> intervalList = new ArrayList<>();

    private Activity6933ViewModel viewModel;
    /**
     * Starts empty and is replaced by each model from the view model's LiveData or from the
     * server; the listeners then change this object and send the whole of it.
     */
    private Device6933SettingBean settingModel = new Device6933SettingBean();

    private OptionsPickerView settingsPickerView;

    /**
     * The caller's bundle is copied into a new Bundle, so the fragment keeps its own arguments
     * object.
     */
    public static Device6933SettingsFragment newFragment(Bundle bundle) {
        Device6933SettingsFragment fragment = new Device6933SettingsFragment();
        fragment.setArguments(new Bundle(bundle));
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice6933SettingsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice6933SettingsBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void initData(Bundle bundle) {
        // Every key except sharedId falls back to an empty string; sharedId stays null when
        // absent, and the code tests both cases through TextUtils.isEmpty.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", "");
            deviceTypeId = getArguments().getString("deviceTypeId", "");
            homeId = getArguments().getString("homeId", "");
            deviceMac = getArguments().getString("btAddress", "");
            mSharedId = getArguments().getString("sharedId");
        }
        
        // A non-empty sharedId marks a device shared with this user: delete becomes "exit shared"
        // and the sharing manager row is hidden.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv6933SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }

        // This runs before the picker setup, so readDeviceSetting may already fill the views while
        // the picker lists are still empty.
        initViewModelRelative();
        initPickViewRelative();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv6933SettingsInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Settings are read again each time the fragment becomes visible, so values changed
        // elsewhere show up here.
        if (!hidden) {
            readDeviceSetting();
        }
    }

    private void initViewModelRelative() {
        // The owner is the activity, so the fragment shares this view model, and its LiveData,
        // with anything else in the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(Activity6933ViewModel.class);
        viewModel.getDeviceNameLiveData().observe(this, s -> {
            binding.tv6933SettingsDeviceName.setText(s);
        });
        viewModel.getCorrectTVOCLiveData().observe(this, aBoolean -> {
            // Only a true value opens the dialog; the null cancel text leaves it with a confirm
            // button only.
            if (aBoolean) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.device_in_fresh_environment))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(null)
                        .show();
            }
        });
        // Each non-null model is stamped with this fragment's deviceId and the current name,
        // becomes the working model, refreshes the views and is uploaded, so device-reported
        // settings reach the server.
        viewModel.getSettingModelLiveData().observe(this, settingModel -> {
            if (settingModel != null) {
                settingModel.setDeviceId(deviceId);
                settingModel.setDeviceName(viewModel.getDeviceNameLiveData().getValue());
                this.settingModel = settingModel;
                setViewBySettingModel(settingModel);
                saveSettingToServer(settingModel);
            }
        });

        // 读取设备设置
        readDeviceSetting();
    }

    /**
     * When readDeviceSettings returns false, the server copy is fetched instead. That copy updates
     * the views and becomes the settingModel that later edits start from.
     */
    private void readDeviceSetting() {
        if (!viewModel.readDeviceSettings()) {
            viewModel.queryDevice6933Setting(deviceId)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<Device6933SettingBean>>(activity, false) {
                        @Override
                        public void onSuccess(DataResponse<Device6933SettingBean> dataResponse) {
                            // Only a zero return code replaces the working model; any other code
                            // leaves the views and the current settingModel unchanged.
                            if (dataResponse != null && dataResponse.getRetCode() == 0) {
                                Device6933SettingsFragment.this.settingModel = dataResponse.getResult();
                                setViewBySettingModel(dataResponse.getResult());
                            }
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(unit -> {
                    // Without a device id there is nothing to manage, so the click is ignored.
                    if (TextUtils.isEmpty(deviceId)) return;
                    Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                    intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", viewModel.getDeviceNameLiveData().getValue());
                    intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                    startActivity(intent);
                });

        // 设备位置管理
        binding.ll6933LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", homeId);
                bundle.putString("deviceId", deviceId);
                bundle.putString("btAddress", deviceMac);
                // sharedId is passed on even when null, so the location screen gets the same
                // shared state as this one.
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        // 设备重命名
        binding.tv6933SettingsDeviceName.setOnClickListener(view -> editDeviceName());

        // 删除设备
        binding.tv6933SettingsDeleteDevice.setOnClickListener(v -> deleteDevice());
        // 恢复出厂设置
        binding.tv6933ResetFactory.setOnClickListener(view -> resetFactory());

        // 查看设备信息
        binding.cv6933SettingsInfo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", deviceTypeId);
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        // 校准
        binding.tv6933Calibrate.setOnClickListener(view -> sendResultTip(viewModel.correctTVOC()));
        // 自动关机时间
        binding.rl6933ShutdownTime.setOnClickListener(view -> {
            // A shutdown value of 255 means "never", so it is turned into the localized "never"
            // label to match the picker entry; other values become their number as text.
            String shutdownTime = settingModel.getShutdownTimeValue() == 255 ?
                    getString(R.string.settings_never) : String.valueOf(settingModel.getShutdownTimeValue());
            showSettingDialog(SETTINGS_SHUTDOWN_TIME, shutdownTimePickData, shutdownTime);
        });
        // 屏幕亮度
        binding.fl6933BackLight.setOnClickListener(view -> {
            // Brightness is preselected from the label, which setViewBySettingModel fills with a
            // 1-100 percentage and not the raw 0-255 value.
            showSettingDialog(SETTINGS_SCREEN_BRIGHTNESS, backLightPickData, binding.tv6933BackLight.getText().toString());
        });
        // 保存间隔
        binding.rl6933SettingsSaveInterval.setOnClickListener(view -> {
            showSettingDialog(SETTINGS_INTERVAL, intervalList, String.valueOf(settingModel.getMeasureSpeedValue()));
        });

        // 醛报警
        binding.seekBar6933HchoAlarm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // hchoValue and userChanged carry the last user-set value from the progress callback
            // to the touch-release callback.
            private int hchoValue;
            private boolean userChanged = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress change from code resets userChanged to false, so a release after it
                // sends nothing.
                userChanged = fromUser;
                if (fromUser) {
                    // The slider is offset by 80 and the value is shown in thousandths: progress
                    // 20 gives hchoValue 100, shown as 0.1 followed by the unit text.
                    hchoValue = progress + 80;
                    float aldProgress = new BigDecimal(hchoValue / 1000.0f).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
                    binding.tv6933HchoAlarmTip.setText(MessageFormat.format("{0}{1}", aldProgress, getString(R.string.unit_mgm3)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The device is written once, when the finger lifts, not on each progress step.
                if (userChanged) {
                    userChanged = false;
                    settingModel.setHchoAlarmValue(hchoValue);
                    sendSettingToDevice(settingModel);
                }
            }
        });
        
        binding.sb6933Alarm.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Alarm status is coded as 1 for on and 2 for off, and each toggle sends the whole
                // model to the device.
                settingModel.setHchoAlarmStatus(isChecked ? 1 : 2);
                sendSettingToDevice(settingModel);
            }
        });
    }

    private void initPickViewRelative() {
        // Five choices; the localized "never" label is turned into 255 when picked.
        shutdownTimePickData = Arrays.asList("15", "30", "120", "300", getString(R.string.settings_never));

        // Brightness is offered as percentages 1 to 100 and scaled to 0-255 only when chosen.
        for (int i = 1; i <= 100; i++) {
            backLightPickData.add(String.valueOf(i));
        }

        // Save interval choices run from 5 to 240, giving 236 entries.
        for (int i = 5; i <= 240; i++) {
            intervalList.add(String.valueOf(i));
        }

        // One picker serves all three settings; setPicker swaps its list before each show, and
        // options1 is an index into whichever list mCurrentSettings selects.
        settingsPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_SHUTDOWN_TIME:
                    String shutdownTime = shutdownTimePickData.get(options1);
                    // "Never" is matched against the localized string, so this list and the label
                    // must use the same resource.
                    if (getString(R.string.settings_never).equals(shutdownTime)) {
                        settingModel.setShutdownTimeValue(255);
                    } else {
                        settingModel.setShutdownTimeValue(Integer.parseInt(shutdownTime));
                    }
                    break;
                case SETTINGS_SCREEN_BRIGHTNESS:
                    int backLight = Integer.parseInt(backLightPickData.get(options1));
                    // Integer arithmetic scales percent to 0-255: 50 gives 255*50/100 = 127, and 1
                    // gives 2.
                    backLight = 255 * backLight / 100;
                    settingModel.setBackLightValue(backLight);
                    break;
                case SETTINGS_INTERVAL:
                    settingModel.setMeasureSpeedValue(Integer.parseInt(intervalList.get(options1)));
                default:
                    break;
            }

            // 发指令给设备
            sendSettingToDevice(settingModel);
        }).isAlphaGradient(true).build();
    }

    /**
     * Every control is filled from one model, here and after a server read, and these steps are
     * the inverse of the conversions used when sending.
     */
    private void setViewBySettingModel(Device6933SettingBean settingModel) {
        setIntervalValue(settingModel.getMeasureSpeedValue());
        // The switch is on only for status 1; any other value shows it off.
        binding.sb6933Alarm.setChecked(settingModel.getHchoAlarmStatus() == 1, false);

        float aldProgress = BigDecimal.valueOf(settingModel.getHchoAlarmValue() / 1000.0f).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
        // Subtracting 80 undoes the slider offset: a stored 100 sets progress 20.
        binding.seekBar6933HchoAlarm.setProgress(settingModel.getHchoAlarmValue() - 80);
        binding.tv6933HchoAlarmTip.setText(MessageFormat.format("{0}{1}", String.valueOf(aldProgress), getString(R.string.unit_mgm3)));

        // The reverse of the picker scaling, rounded half up: 127*100/255 = 49.8, shown as 50, so
        // a picked 50% shows 50 again.
        int backLight = BigDecimal.valueOf(settingModel.getBackLightValue() * 100.0f / 255.0f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        binding.tv6933BackLight.setText(String.valueOf(backLight));
        
        // 255 is shown as the "never" label, matching the string the picker list uses.
        String shutDownTime = settingModel.getShutdownTimeValue() == 255 ? getString(R.string.settings_never) : String.valueOf(settingModel.getShutdownTimeValue());
        binding.tv6933ShutdownTime.setText(shutDownTime);
    }

    private void setIntervalValue(int measureSpeedValue) {
        int savedDays = 1;
        try {
            // The days come from integer division: an interval of 5 gives 1440/5 = 288 samples a
            // day and 1500/288 = 5 days. An interval of 0 or above 1440 divides by zero, and the
            // catch leaves savedDays at 1.
            savedDays = Math.round(1500 / (24 * 60 / measureSpeedValue));
        } catch (Exception e) {
            // ignore
        }

        // Both labels are formatted resource strings that take the interval and the day count as
        // text arguments.
        binding.tv6933SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(measureSpeedValue)));
        binding.tv6933SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(savedDays)));
    }

    private void saveSettingToServer(Device6933SettingBean settingModel) {
        // The model is sent as it stands; onSuccess reads the return code but changes nothing for
        // any value.
        viewModel.updateDevice6933Setting(settingModel)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, false, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        dataResponse.getRetCode();
                    }
                });
    }

    private void sendSettingToDevice(Device6933SettingBean device6933SettingBean) {
        // A false result from the write means the device was not reached, and sendResultTip turns
        // that into a "no device connected" toast.
        sendResultTip(viewModel.writeDeviceSettings(device6933SettingBean));
    }

    private void editDeviceName() {
        // Shared users can't rename; isNotSharedDevice has already shown the permission dialog
        // when this returns.
        if (!isNotSharedDevice()) return;

        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity);
        builder.setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv6933SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String inputContent) {
                        // An empty name is refused with a warning and the dialog's listener
                        // returns without any request.
                        if (TextUtils.isEmpty(inputContent)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // 调用改名接口
                        if (!TextUtils.isEmpty(deviceId)) {
                            viewModel.updateDeviceName(deviceId, inputContent, "")
                                    .compose(RxSchedulers.applyIoMainObservable())
                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                                        @Override
                                        public void onSuccess(DataResponse dataResponse) {
                                            if (dataResponse.getRetCode() == 0) {
                                                // Setting the LiveData updates the name label
                                                // through the observer in initViewModelRelative, so
                                                // the label changes only after the server accepts
                                                // the name.
                                                viewModel.getDeviceNameLiveData().setValue(inputContent);

                                                // 通知刷新首页列表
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

                })
                .show();
    }

    private void deleteDevice() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // For a shared device, confirming leaves the share instead of deleting the
                        // device, and no delete request is sent.
                        if (!TextUtils.isEmpty(mSharedId)) {
                            exitShared(mSharedId);
                            return;
                        }

                        if (!TextUtils.isEmpty(deviceId)) {
                            viewModel.deleteEquipment(deviceId)
                                    .compose(RxSchedulers.applyIoMainObservable())
                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                                        @Override
                                        public void onSuccess(DataResponse dataResponse) {
                                            if (dataResponse.getRetCode() == 0) {
                                                // 通知刷新首页列表
                                                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                                // The activity finishes when the success toast is
                                                // dismissed, not when the response arrives.
                                                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialogInterface -> Device6933SettingsFragment.this.activity.finish());
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Receives the share id from deleteDevice and cancels that share; on a zero return code it
     * refreshes the home page and closes the activity after the toast, like a delete.
     */
    private void exitShared(String userName) {
        RetrofitClient.getApiService().cancelShare2(userName, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            // 通知刷新首页列表
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialogInterface -> Device6933SettingsFragment.this.activity.finish());
                        }
                    }
                });
    }

    private void resetFactory() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setTitle("")
                .setMessage(getString(R.string.reset_factory_tip))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // 清除历史设备记录信息
                        boolean sent = viewModel.clearHistoryDeviceInfo();
                        if (sent) {
                            getUiDelegate().showShortToast(getString(R.string.personal_clear_cache_success));
                        }
                        sendResultTip(sent);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }


    /**
     * Returns true for an owned device; for a shared one it shows a permission notice with only a
     * done button, and its listeners do nothing.
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            
                        }
                        
                        @Override
                        public void onCancel(Dialog dialog) {
                            
                        }
                    })
                    .show();
            return false;
        }
        return true;
    }

    /**
     * mCurrentSettings must be set before the picker is shown, since the confirm callback reads it
     * to know which field the chosen row updates.
     */
    private void showSettingDialog(int mSettings, List<String> pickData, String currentValue) {
        if (settingsPickerView != null) {
            mCurrentSettings = mSettings;
            settingsPickerView.setPicker(pickData);
            // The current value is found by exact text match in the new list, so it must be
            // written the same way as the entries, such as "30" or the "never" label.
            settingsPickerView.setSelectOptions(pickData.indexOf(currentValue));
            settingsPickerView.show();
        }
    }

    /**
     * Only failure is reported; a successful send shows nothing here.
     */
    private void sendResultTip(boolean sendSuccess) {
        if (!sendSuccess) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

}
