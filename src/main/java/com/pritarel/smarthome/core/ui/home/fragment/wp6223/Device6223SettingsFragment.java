/*
 * Shows and edits a detector's alarm settings: push switches plus high and low thresholds for
 * temperature, PM2.5, CO2 and humidity, and an offline save interval. It reads the device identity
 * from the fragment arguments and loads the settings from the server into one shared settings
 * bean. Switches, seek bars and a picker write each change into that bean as the user acts, and
 * the save button sends the whole bean back in one request. When a drag ends, each pair of high
 * and low bars is put back in order so the low value never stays above the high one. A non-empty
 * shared id switches the screen to shared-device mode, where renaming is blocked and delete
 * becomes leaving the share.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223;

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
import com.pritarel.smarthome.core.bean.Query6223DetectorSettingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6223SettingsFragmentBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6223.Activity6223ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds the device identity read in initData and a single mutable settings bean that every
 * listener, the loader and the save request share.
 */
@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
public class Device6223SettingsFragment extends BaseFragment<FragmentDevice6223SettingsFragmentBinding> {

    // Interval picker built in initPickViewRelative; it is null until then, which is why
    // showSettingDialog checks it before use.
    private OptionsPickerView settingsPickerView;

    // Name shown in the header and used to prefill the rename dialog; replaced after a successful
    // rename.
    private String deviceName;

    // Share id from the arguments. When it is non-empty the device counts as shared to this user:
    // the sharing entry is hidden, renaming is blocked and delete becomes leaving the share. It is
    // the only argument read without a default, so it may be null.
    private String mSharedId;

    // Server id of the device. Renaming, deleting and opening the sharing screen are skipped when
    // it is empty.
    private String deviceId;

    private String deviceTypeId;

    // Taken from the btAddress argument and only forwarded to the location screen.
    private String deviceMac;

    // Picker options "1" to "30", filled by initPickViewRelative; picker row i maps to interval i
    // + 1.
    private List<String> intervalList = new ArrayList<>();

    // Only forwarded to the location screen.
    private String homeId;

    // Working copy of the detector settings. Listeners write into it, queryDeviceSettings replaces
    // it wholesale, and the save button sends it as is. It starts as an empty bean so the
    // listeners have a target before the first load returns.
    private Query6223DetectorSettingBean settingBean = new Query6223DetectorSettingBean();

    @Override
    public FragmentDevice6223SettingsFragmentBinding createViewBinding(LayoutInflater inflater,
                                                                       ViewGroup container) {
        // Passing false leaves attaching the root view to the fragment machinery rather than to
        // the container.
        return FragmentDevice6223SettingsFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    // Reads the arguments, applies shared-device mode, builds the picker and starts the first
    // settings load. The picker is built before the load so its list is ready by the time the
    // result sets the interval label. Calling this again would append another 30 entries to
    // intervalList.
    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            deviceName = getArguments().getString("btName", "");
            deviceId = getArguments().getString("deviceId", "");
            deviceTypeId = getArguments().getString("deviceTypeId", "");
            homeId = getArguments().getString("homeId", "");
            deviceMac = getArguments().getString("btAddress", "");
            mSharedId = getArguments().getString("sharedId");

        }
        // TextUtils.isEmpty treats null as empty, so a missing sharedId argument means an owned
        // device.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv6223SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
        binding.tv6223SettingsDeviceName.setText(deviceName);
        initPickViewRelative();
        queryDeviceSettings(deviceId);
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv6223SettingsInfo);
    }

    /**
     * 删除设备接口
     */
    private void deleteEquipment(String id) {
        RetrofitClient.getApiService()
                .deleteEquipment(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Only a zero return code counts as success. The string-array event asks
                        // event-bus listeners to reload the home page, and the finish-type toast
                        // closes the host activity when it is dismissed. On any other code this
                        // callback shows nothing and the screen stays open.
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> Device6223SettingsFragment.this.activity.finish());
                        }
                    }
                });
    }

    // Leaves a share instead of deleting the device; it sends the share id rather than the device
    // id. Success is handled exactly as in deleteEquipment, including the deleting-device progress
    // text.
    private void exitShared(String id) {
        RetrofitClient.getApiService()
                .cancelShare2(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> Device6223SettingsFragment.this.activity.finish());
                        }
                    }
                });
    }

    // Runs when either CO2 bar is released; the first argument is always the high bar and the
    // second the low bar. If the low bar ended above the high bar, the low bar is moved down and
    // the under value is copied from the high value. The copy is needed because a programmatic
    // setProgress reports fromUser false, so the low bar's own listener leaves the bean alone.
    // Example: high at progress 600 (1000 ppm) and low released at 700 (1100 ppm) end with low at
    // progress 600 and an under value of 1000 ppm.
    private void handleCo2Progress(SeekBar seekBar, SeekBar skbColor) {
        if (handleLowSeekBarProgress(seekBar, skbColor)) return;
        binding.tv6223Co2ValueTipLow.setText(settingBean.getCo2AlarmValue() + getString(R.string.unit_ppm));
        settingBean.setUnderCo2AlarmValue(settingBean.getCo2AlarmValue());
    }

    // Applies the same ordering rule to the humidity pair, where bar progress equals the value
    // directly.
    private void handleHumidifyProgress(SeekBar seekBar, SeekBar skbColor) {
        if (handleLowSeekBarProgress(seekBar, skbColor)) return;
        binding.tv6223HumidifyValueTipLow.setText(settingBean.getHumAlarmValue() + getString(R.string.unit_humidity));
        settingBean.setUnderHumAlarmValue(settingBean.getHumAlarmValue());
    }

    // Returns true when the low bar (skbColor) is already at or below the high bar (seekBar), so
    // equal positions count as valid and nothing changes. Otherwise it sets the low bar to the
    // high bar's progress and returns false, so the caller updates the under value and its label.
    private boolean handleLowSeekBarProgress(SeekBar seekBar, SeekBar skbColor) {
        if (skbColor.getProgress() <= seekBar.getProgress()) return true;
        skbColor.setProgress(seekBar.getProgress());
        return false;
    }

    // Handles the PM2.5 pair, where progress equals the value, so no offset is applied.
    private void handlePm25Progress(SeekBar seekBar, SeekBar skbColor) {
        if (handleLowSeekBarProgress(seekBar, skbColor)) return;
        binding.tv6223Pm25ValueTipLow.setText(settingBean.getPm25AlarmValue() + getString(R.string.unit_ugm3));
        settingBean.setUnderPm25AlarmValue(settingBean.getPm25AlarmValue());
    }

    // Handles the temperature pair. Comparing raw progress is enough because both bars use the
    // same +10 offset. Example: high 20 (progress 30) with low released at 25 (progress 35) leaves
    // low at progress 30 and an under value of 20.
    private void handleTempSeekProgress(SeekBar seekBar, SeekBar skbColor) {
        if (handleLowSeekBarProgress(seekBar, skbColor)) return;
        binding.tv6223TempValueTipLow.setText(settingBean.getTemAlarmValue() + getString(R.string.unit_temperature));
        settingBean.setUnderTemAlarmValue(settingBean.getTemAlarmValue());
    }

    private void initPickViewRelative() {
        // The upper bound 31 is exclusive, giving exactly 30 options, 1 through 30.
        for (int i = 1; i < 31; i++) intervalList.add(String.valueOf(i));
        settingsPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // options1 is the chosen row, so row 0 gives interval 1. The value goes into the bean
            // and the label is refreshed, but nothing is sent until save is pressed.
            String interval = intervalList.get(options1);
            settingBean.setSaveInterval(Integer.parseInt(interval));
            setIntervalValue(Integer.parseInt(interval));
        }).setOutSideCancelable(true).build();
    }

    // Pushes a settings bean into every control. Bar positions reverse the offsets the listeners
    // apply: temperature progress is value + 10 (25 → 35), CO2 progress is value − 400 (800 ppm →
    // 400), and PM2.5 and humidity use the value as is. These setProgress calls are programmatic,
    // so the bar listeners ignore them and the bean is not rewritten.
    private void initViewSettings(Query6223DetectorSettingBean result) {
        // String.valueOf turns each flag into text whatever its type, so a flag of 0 or "0" both
        // show the switch as on.
        binding.swb6223FireAlarm.setChecked(isZero(String.valueOf(result.getIsAlarmPush())), false);
        binding.swb6223TempAlarm.setChecked(isZero(String.valueOf(result.getIsTemPush())), false);
        binding.swb6223Pm25Alarm.setChecked(isZero(String.valueOf(result.getIsPm25Push())), false);
        binding.swb6223Co2Alarm.setChecked(isZero(String.valueOf(result.getIsCo2Push())), false);
        binding.swb6223HumidifyAlarm.setChecked(isZero(String.valueOf(result.getIsHumPush())), false);

        binding.swb6223Co2AlarmLow.setChecked(isZero(String.valueOf(result.getIsUnderCo2Push())), false);
        binding.swb6223TempAlarmLow.setChecked(isZero(String.valueOf(result.getIsUnderTemPush())), false);
        binding.swb6223HumidifyAlarmLow.setChecked(isZero(String.valueOf(result.getIsUnderHumPush())), false);
        binding.swb6223Pm25AlarmLow.setChecked(isZero(String.valueOf(result.getIsUnderPm25Push())), false);

        binding.skb6223Temp.setProgress((int) result.getTemAlarmValue() + 10);
        binding.skb6223Pm25.setProgress((int) result.getPm25AlarmValue());
        binding.skb6223Co2.setProgress((int) result.getCo2AlarmValue() - 400);
        binding.skb6223Humidify.setProgress((int) result.getHumAlarmValue());
        binding.skb6223Co2Low.setProgress((int) result.getUnderCo2AlarmValue() - 400);
        binding.skb6223Pm25Low.setProgress((int) result.getUnderPm25AlarmValue());
        binding.skb6223HumidifyLow.setProgress((int) result.getUnderHumAlarmValue());
        binding.skb6223TempLow.setProgress((int) result.getUnderTemAlarmValue() + 10);

        // Labels show the bean values with the unit string appended, not the bar positions.
        binding.tv6223TempValueTip.setText(result.getTemAlarmValue() + getString(R.string.unit_temperature));
        binding.tv6223Pm25ValueTip.setText(result.getPm25AlarmValue() + getString(R.string.unit_ugm3));
        binding.tv6223Co2ValueTip.setText(result.getCo2AlarmValue() + getString(R.string.unit_ppm));
        binding.tv6223HumidifyValueTip.setText(result.getHumAlarmValue() + getString(R.string.unit_humidity));
        binding.tv6223HumidifyValueTipLow.setText(result.getUnderHumAlarmValue() + getString(R.string.unit_humidity));
        binding.tv6223Pm25ValueTipLow.setText(result.getUnderPm25AlarmValue() + getString(R.string.unit_ugm3));
        binding.tv6223TempValueTipLow.setText(result.getUnderTemAlarmValue() + getString(R.string.unit_temperature));
        binding.tv6223Co2ValueTipLow.setText(result.getUnderCo2AlarmValue() + getString(R.string.unit_ppm));
        // Only the label is set here; the picker's selected row is synced each time the picker
        // opens.
        setIntervalValue(result.getSaveInterval());
    }

    // Returns true for an owned device. For a shared device it shows a no-permission prompt and
    // returns false, so the caller stops before the restricted action.
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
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
                    }).show();
            return false;
        }
        return true;
    }

    // Flags use "0" for enabled; any other text reads as off.
    private boolean isZero(String s) {
        return "0".equals(s);
    }

    // Wires every control. Switches, bars and the picker only write into settingBean; nothing
    // reaches the server until the save button is pressed.
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            // The sharing screen opens only for a known device id; in shared mode initData hides
            // this entry.
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });

        binding.ll6223LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", homeId);
                bundle.putString("deviceId", deviceId);
                bundle.putString("btAddress", deviceMac);
                // sharedId is forwarded as is, so it can be null here.
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        binding.swb6223FireAlarm.setOnCheckedChangeListener((button, isChecked) -> {
            // A checked switch stores 0, meaning push is enabled, and an unchecked one stores 1.
            // The fire flag is written as a number, while the flags below are written as strings,
            // and the save map sends each in that form.
            settingBean.setIsAlarmPush(isChecked ? 0 : 1);
        });
        binding.swb6223TempAlarm.setOnCheckedChangeListener((button, isChecked) -> settingBean.setIsTemPush(isChecked ? "0" : "1"));
        binding.swb6223Pm25Alarm.setOnCheckedChangeListener((button, isChecked) -> settingBean.setIsPm25Push(isChecked ? "0" : "1"));
        binding.swb6223Co2Alarm.setOnCheckedChangeListener((button, isChecked) -> settingBean.setIsCo2Push(isChecked ? "0" : "1"));
        binding.swb6223HumidifyAlarm.setOnCheckedChangeListener((button, isChecked) -> settingBean.setIsHumPush(isChecked ? "0" : "1"));

        binding.swb6223TempAlarmLow.setOnCheckedChangeListener((button, isChecked) -> settingBean.setIsUnderTemPush(isChecked ? "0" : "1"));
        binding.swb6223Pm25AlarmLow.setOnCheckedChangeListener((button, isChecked) -> settingBean.setIsUnderPm25Push(isChecked ? "0" : "1"));
        binding.swb6223Co2AlarmLow.setOnCheckedChangeListener((button, isChecked) -> settingBean.setIsUnderCo2Push(isChecked ? "0" : "1"));
        binding.swb6223HumidifyAlarmLow.setOnCheckedChangeListener((button, isChecked) -> settingBean.setIsUnderHumPush(isChecked ? "0" : "1"));

        binding.skb6223Co2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out programmatic moves from initViewSettings and from the
                // ordering handlers, so only drags change the bean. Progress 0 here stores 400
                // ppm.
                if (fromUser) {
                    settingBean.setCo2AlarmValue(progress + 400);
                    binding.tv6223Co2ValueTip.setText(settingBean.getCo2AlarmValue() + getString(R.string.unit_ppm));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The released bar is the high one, checked against its low partner.
                handleCo2Progress(seekBar, binding.skb6223Co2Low);
            }
        });

        binding.skb6223Humidify.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    settingBean.setHumAlarmValue(progress);
                    binding.tv6223HumidifyValueTip.setText(settingBean.getHumAlarmValue() + getString(R.string.unit_humidity));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleHumidifyProgress(seekBar, binding.skb6223HumidifyLow);
            }
        });

        binding.skb6223Temp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Temperature progress is offset by 10, so progress 0 stores −10 and progress
                    // 35 stores 25.
                    settingBean.setTemAlarmValue(progress - 10);
                    binding.tv6223TempValueTip.setText(settingBean.getTemAlarmValue() + getString(R.string.unit_temperature));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleTempSeekProgress(seekBar, binding.skb6223TempLow);
            }
        });

        binding.skb6223Pm25.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    settingBean.setPm25AlarmValue(progress);
                    binding.tv6223Pm25ValueTip.setText(settingBean.getPm25AlarmValue() + getString(R.string.unit_ugm3));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handlePm25Progress(seekBar, binding.skb6223Pm25Low);
            }
        });

        binding.skb6223TempLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    settingBean.setUnderTemAlarmValue(progress - 10);
                    binding.tv6223TempValueTipLow.setText(settingBean.getUnderTemAlarmValue() + getString(R.string.unit_temperature));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The arguments are swapped relative to the high bar's listener so the high bar
                // still comes first. The low bar gets pulled down; the high bar is never pushed
                // up.
                handleTempSeekProgress(binding.skb6223Temp, seekBar);
            }
        });

        binding.skb6223Pm25Low.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    settingBean.setUnderPm25AlarmValue(progress);
                    binding.tv6223Pm25ValueTipLow.setText(settingBean.getUnderPm25AlarmValue() + getString(R.string.unit_ugm3));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handlePm25Progress(binding.skb6223Pm25, seekBar);
            }
        });

        binding.skb6223Co2Low.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The low CO2 bar uses the same −400 offset as the high bar, so the two can be
                    // compared by raw progress.
                    settingBean.setUnderCo2AlarmValue(progress + 400);
                    binding.tv6223Co2ValueTipLow.setText(settingBean.getUnderCo2AlarmValue() + getString(R.string.unit_ppm));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleCo2Progress(binding.skb6223Co2, seekBar);
            }
        });

        binding.skb6223HumidifyLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    settingBean.setUnderHumAlarmValue(progress);
                    binding.tv6223HumidifyValueTipLow.setText(settingBean.getUnderHumAlarmValue() + getString(R.string.unit_humidity));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleHumidifyProgress(binding.skb6223Humidify, seekBar);
            }
        });

        // Sends the whole bean, including fields the user has not touched.
        binding.tv6223Save.setOnClickListener(v -> updateDetectorEquipment(deviceId, settingBean));
        // The current interval is passed as text so the picker can find its row in intervalList.
        binding.ll6223SaveInterval.setOnClickListener(v -> showSettingDialog(intervalList, String.valueOf(settingBean.getSaveInterval())));
        rxClickById(R.id.cv_6223_settings_device_name)
                .subscribe(o -> {
                    // A shared device gets the prompt instead of the rename dialog.
                    if (!isNotSharedDevice()) return;
                    //修改设备名称
                    new InputDialog.InputDialogBuilder(activity)
                            .setTitle(getString(R.string.dialog_title_input_device_name))
                            .setContent(deviceName)
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new InputDialog.InputDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog, String confirmStr) {
                                    // A blank name is rejected locally before any request is made.
                                    if (TextUtils.isEmpty(confirmStr)) {
                                        getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(deviceId)) {
                                        // The description is always sent empty when renaming.
                                        updateEquipment(deviceId, confirmStr, "");
                                    }
                                }
                            })
                            .show();
                });
        rxClickById(R.id.tv_6223_settings_delete_device)
                .subscribe(o -> {
                    new ConfirmDialog.Builder(activity)
                            .setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.confirm_delete_device))
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // The confirmed action depends on shared mode: leaving uses
                                    // the share id, while deleting uses the device id and is
                                    // skipped when it is empty.
                                    if (!TextUtils.isEmpty(mSharedId)) {
                                        exitShared(mSharedId);
                                    } else {
                                        if (!TextUtils.isEmpty(deviceId)) {
                                            deleteEquipment(deviceId);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            }).show();
                });
        rxClickById(R.id.cv_6223_settings_info)
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceTypeId", deviceTypeId);
                    startActivity(DeviceTypeInfoActivity.class, bundle);
                });
    }

    // Writes the interval into the save-interval label through a format string; used both after a
    // load and after a picker choice.
    private void setIntervalValue(int value) {
        try {
            int minutes = 1440 / value;
            int finalMeasurement = Math.round(1500 / minutes);
        } catch (Exception ignored) {
        }
        binding.tv6223SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(value)));
    }

    private void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    // Replaces the reference rather than copying fields, so edits made to the previous bean are
    // dropped.
    private void setSettingBean(Query6223DetectorSettingBean bean) {
        this.settingBean = bean;
    }

    private void showSettingDialog(List<String> datas, String currentValue) {
        // indexOf gives the row of the current value, so interval 5 selects row 4, and a value
        // outside 1–30 gives −1. The option list is set again on every open.
        if (settingsPickerView != null) {
            settingsPickerView.setPicker(datas);
            settingsPickerView.setSelectOptions(datas.indexOf(currentValue));
            settingsPickerView.show();
        }
    }

    // Loads the settings and redraws every control. A non-zero code or an empty result falls back
    // to a new default bean, so the controls are still redrawn. Because the bean is replaced, any
    // unsaved edits are lost on each load.
    private void queryDeviceSettings(String id) {
        RetrofitClient.getApiService()
                .queryDetectorEquipment(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6223DetectorSettingBean>>(activity, true, "") {
                    @Override
                    public void onSuccess(DataResponse<Query6223DetectorSettingBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null)
                            setSettingBean(dataResponse.getResult());
                        else setSettingBean(new Query6223DetectorSettingBean());
                        initViewSettings(settingBean);
                    }
                });
    }

    // Builds the save request: the device id plus 18 setting fields, 19 keys in all. Values go in
    // their real units, such as CO2 in ppm and temperature without the bar offset, because the
    // listeners already converted the bar positions.
    private void updateDetectorEquipment(String mId, Query6223DetectorSettingBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("isAlarmPush", bean.getIsAlarmPush());
        map.put("isTemPush", bean.getIsTemPush());
        map.put("temAlarmValue", bean.getTemAlarmValue());
        map.put("isPm25Push", bean.getIsPm25Push());
        map.put("pm25AlarmValue", bean.getPm25AlarmValue());
        map.put("isCo2Push", bean.getIsCo2Push());
        map.put("co2AlarmValue", bean.getCo2AlarmValue());
        map.put("isHumPush", bean.getIsHumPush());
        map.put("humAlarmValue", bean.getHumAlarmValue());
        map.put("saveInterval", bean.getSaveInterval());
        map.put("isUnderTemPush", bean.getIsUnderTemPush());
        map.put("isUnderCo2Push", bean.getIsUnderCo2Push());
        map.put("isUnderPm25Push", bean.getIsUnderPm25Push());
        map.put("isUnderHumPush", bean.getIsUnderHumPush());
        map.put("underTemAlarmValue", bean.getUnderTemAlarmValue());
        map.put("underPm25AlarmValue", bean.getUnderPm25AlarmValue());
        map.put("underCo2AlarmValue", bean.getUnderCo2AlarmValue());
        map.put("underHumAlarmValue", bean.getUnderHumAlarmValue());
        RetrofitClient.getApiService()
                .updateDetectorEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // A zero code shows a success toast; any other code shows a failure
                        // warning.
                        if (response.getRetCode() == 0)
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        else getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.WARN);
                    }
                });
    }

    private void updateEquipment(String id, String name, String description) {
        // The map is sized for its three keys.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("name", name);
        map.put("describe", description);
        RetrofitClient.getApiService()
                .updateEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // On success the new name is kept in the field and shown in the
                            // header. It is also pushed into the activity-scoped view model, so
                            // other views sharing that model see it, and the home page is asked to
                            // reload through the event bus.
                            setDeviceName(name);
                            binding.tv6223SettingsDeviceName.setText(name);
                            new ViewModelProvider(Device6223SettingsFragment.this.activity).get(Activity6223ViewModel.class).getDeviceName().setValue(name);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, so changes that were not saved are
        // discarded.
        if (!hidden) {
            queryDeviceSettings(deviceId);
        }
    }

    public static Device6223SettingsFragment newInstance(Bundle bundle) {
        Device6223SettingsFragment fragment = new Device6223SettingsFragment();
        // Copies the caller's mappings into a new Bundle, so keys added to or removed from the
        // caller's bundle later do not alter the fragment's arguments.
        Bundle fragmentBundle = new Bundle(bundle);
        fragment.setArguments(fragmentBundle);
        return fragment;
    }
}
