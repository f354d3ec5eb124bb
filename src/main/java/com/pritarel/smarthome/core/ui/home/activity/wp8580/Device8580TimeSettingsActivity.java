/*
 * Edits one timed schedule for a device: an open time, a run length, a weekday repeat pattern and
 * a frequency value. All of these are written into one Setting8580TimingBean, taken from the
 * launching intent or from restored state. Each picker or dialog callback updates its label and
 * the matching bean field, so the bean is the shared state that the title-bar action finally
 * returns. In edit mode the bean goes back as it is, and a delete button can remove the timing on
 * the server. In add mode the server's saved timings are fetched first, so the new timing gets a
 * number one above the highest before it is returned.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8580;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8580SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice8580TimeSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class Device8580TimeSettingsActivity extends BaseActivity<ActivityDevice8580TimeSettingsBinding> {

    /**
     * Device id used by both server calls; it is read in initData and saved across recreation.
     */
    private String deviceId;
    /**
     * Tags that tell the shared settings picker which field it is editing; the picker callback
     * acts only on SETTINGS_FREQUENCY.
     */
    private static final int SETTINGS_START_TIME_LENGTH = 0x03;
    private static final int SETTINGS_FREQUENCY = 0x05;
    /**
     * Request code matched in onActivityResult to accept the custom weekday selection.
     */
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;
    /**
     * 当前选择时间
     */
    private Calendar mSelectDate = Calendar.getInstance();
    /**
     * 星期重复的数组
     */
    private int[] mWeeklRepetionArray = {0, 0, 0, 0, 0, 0, 0};
    /**
     * 时间选择器
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * 频率设置的Picker选择器
     */
    private OptionsPickerView<String> settingsPickerView;
    /**
     * 默认设置项
     */
    private int mCurrentSettings = 0x03;

    /**
     * The timing being edited; every picker writes into it, and it is either returned to
     * Device8580TimingActivity or deleted by its number.
     */
    private Device8580SettingBean.Setting8580TimingBean settingBean;
    private OptionsPickerView<String> startTimeLengthPickerView;
    /**
     * Hour column for the run-length picker, holding "0" to "24"; filled by initPickViewRelative.
     */
    private List<String> startTimeHourPickData = new ArrayList<>();
    /**
     * Minute columns, parallel to startTimeHourPickData: entry i is the list of minutes offered
     * when hour i is selected.
     */
    private List<List<String>> startTimeMinuteLists = new ArrayList<>();
    /**
     * Frequency choices from 23 to 45 as strings, shown in settingsPickerView.
     */
    private List<String> frequencyPickData = new ArrayList<>();

    /**
     * True when the screen is opened to change an existing timing; it decides whether the delete
     * button shows and what the title-bar action does.
     */
    private boolean timeSettingEdit = false;


    /**
     * Converts a stored minute count into display text, e.g. "90" gives hour 1 and minute 30. A
     * null or non-numeric value leaves both at 0, so it shows as zero minutes.
     */
    private String computeStartLength(String startLength) {
        int hour = 0;
        int minute = 0;
        try {
            int time = Integer.parseInt(startLength);
            hour = time / 60;
            minute = time - hour * 60;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return computeStartLength(hour, minute);
    }

    /**
     * Hours are shown only when above zero and minutes always, so 0h 45m becomes "45" plus the
     * minute label, and 2h 0m becomes "2" hour label then "0" minute label.
     */
    private String computeStartLength(int hour, int minute) {
        StringBuilder durationBuilder = new StringBuilder();
        if (hour > 0) {
            durationBuilder.append(hour);
            durationBuilder.append(getString(R.string.hour));
        }
        durationBuilder.append(minute);
        durationBuilder.append(getString(R.string.minute));
        return durationBuilder.toString();
    }


    /**
     * Add-mode save: checks that every field has been chosen, then fetches the device's saved
     * timings to pick a number before handing the bean back.
     */
    private void addTimeSettingNumber(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Any field still empty blocks the save with a failure toast and makes no network call.
        if (TextUtils.isEmpty(settingBean.getOpenTime()) || TextUtils.isEmpty(settingBean.getStartTime())
                || TextUtils.isEmpty(settingBean.getWeek()) || TextUtils.isEmpty(settingBean.getWorkHz())) {
            getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL));
            return;
        }

        // bindUntilEvent(DESTROY) drops the response if the screen is destroyed first, so no
        // result is set on a finished activity.
        RetrofitClient.getApiService()
                .queryMouseEquipment(deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8580SettingBean>>(Device8580TimeSettingsActivity.this, true, " ") {

                    @Override
                    public void onSuccess(DataResponse<Device8580SettingBean> response) {
                        // A non-zero return code leaves the screen open and returns nothing.
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null) {
                                Device8580SettingBean device8580SettingBean = response.getResult();
                                // The new number is one above the highest saved number, e.g. saved
                                // numbers 1, 2 and 4 give 5. With no saved timings the bean keeps
                                // the number it arrived with.
                                if (!isEmpty(device8580SettingBean.getTimingList())) {
                                    List<Integer> numberList = new ArrayList<>();
                                    for (Device8580SettingBean.Setting8580TimingBean timingBean : device8580SettingBean.getTimingList()) {
                                        numberList.add(timingBean.getNumber());
                                    }
                                    int max = Collections.max(numberList);
                                    settingBean.setNumber(max + 1);
                                }
                            }
                            // The bean goes back under the same extra key that initData reads it
                            // from.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("device_8580_setting_bean", settingBean);
                            Intent intent = new Intent(Device8580TimeSettingsActivity.this, Device8580TimingActivity.class);
                            intent.putExtras(bundle);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });

    }


    /**
     * Removes the timing with this number on the server. On success a toast dialog appears, and
     * closing it finishes the screen with RESULT_OK and no data. A non-zero code leaves the screen
     * as it is.
     */
    private void deleteTimeMouse(String deviceId, int number) {
        RetrofitClient.getApiService()
                .deleteTimeMouse(deviceId, number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(this, true, " ") {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                                    dialog -> finishAfterDelete(dialog));
                        }
                    }

                    private void finishAfterDelete(DialogInterface dialog) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }


    /**
     * 频率与时长的选择器
     */
    private void initPickViewRelative() {
        // Builds two minute columns: 0–59 and 1–59. Hour 0 uses the second, so the run length is
        // never zero. Hour 24 allows only minute 0, which caps the length at 24 hours (1440
        // minutes).
        List<String> allMinute = new ArrayList<>();
        List<String> allMinuteNot0 = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            allMinute.add(String.valueOf(i));
            if (i != 0) {
                allMinuteNot0.add(String.valueOf(i));
            }
        }
        // Appends to the field lists, so this relies on running once per activity instance, from
        // initData.
        for (int i = 0; i <= 24; i++) {
            startTimeHourPickData.add(String.valueOf(i));
            if (i == 24) {
                startTimeMinuteLists.add(Arrays.asList("0"));
            } else if (i == 0) {
                startTimeMinuteLists.add(allMinuteNot0);
            } else {
                startTimeMinuteLists.add(allMinute);
            }
        }
        for (int i = 23; i <= 45; i++) {
            frequencyPickData.add(String.valueOf(i));
        }

        // A single picker shared by settings; mCurrentSettings, set in showSettingDialog, chooses
        // which field the picked value goes to.
        settingsPickerView = new OptionsPickerBuilder(this, (index1, index2, index3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_FREQUENCY:
                    binding.tvDevice8580TimeSettingsFrequency.setText(frequencyPickData.get(index1));
                    settingBean.setWorkHz(frequencyPickData.get(index1));
                    break;
                default:
                    break;
            }
        }).isAlphaGradient(true).build();

        startTimeLengthPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // Converts the chosen hour and minute into total minutes for the bean, e.g. hour 1
                // and minute 30 store "90", the format computeStartLength(String) reads back.
                int hour = Integer.parseInt(startTimeHourPickData.get(options1));
                int minute = Integer.parseInt(startTimeMinuteLists.get(options1).get(options2));
                binding.tvDevice8580TimeSettingsDuration.setText(computeStartLength(hour, minute));
                settingBean.setStartTime(String.valueOf(hour * 60 + minute));
            }
        }).isAlphaGradient(true).setLabels(getString(R.string.hour), getString(R.string.minute), null).build();
    }


    /**
     * Builds the open-time picker with only hour and minute columns visible.
     */
    private void initPointAddDialog() {
        //时间选择器
        mTpvDailyAdd = new TimePickerBuilder(this, (Date arg, View v) -> {
            // Remembers the chosen time so the picker reopens on it, and stores it as 24-hour
            // HH:mm text, e.g. 07:05.
            mSelectDate.setTime(arg);
            String time = DateUtils.formatDate(arg, "HH:mm");
            binding.tvDevice8580TimeSettingsOpenTime.setText(time);
            settingBean.setOpenTime(time);
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true).build();
    }


    /**
     * Loads the given list into the shared picker, records which setting it edits, preselects the
     * default's position and shows the picker. An empty list or an unbuilt picker shows nothing.
     */
    private void showSettingDialog(int settingType, List<String> settingArray, String defSetting) {
        if (isEmpty(settingArray)) {
            return;
        }
        if (settingsPickerView == null) {
            return;
        }
        mCurrentSettings = settingType;
        settingsPickerView.setPicker(settingArray);
        int defIndex = settingArray.indexOf(defSetting);
        settingsPickerView.setSelectOptions(defIndex);
        settingsPickerView.show();
    }

    /**
     * 显示时间段设置对话框
     */
    private void showStartTimeSettingDialog() {
        // Reloads the hour column and its linked minute columns each time before showing.
        startTimeLengthPickerView.setPicker(startTimeHourPickData, startTimeMinuteLists);
        startTimeLengthPickerView.show();
    }

    /**
     * Edit mode fills every label from the saved bean and seeds the weekday flags, so the
     * custom-repeat screen opens with them. Add mode only hides the delete button.
     */
    private void updateViews() {
        if (timeSettingEdit) {
            binding.tvDevice8580TimeSettingsDelete.setVisibility(View.VISIBLE);
            if (settingBean != null) {
                binding.tvDevice8580TimeSettingsOpenTime.setText(settingBean.getOpenTime());
                binding.tvDevice8580TimeSettingsFrequency.setText(settingBean.getWorkHz());
                binding.tvDevice8580TimeSettingsDuration.setText(computeStartLength(settingBean.getStartTime()));
                binding.tvDevice8580TimeSettingsWeekl.setText(SmartHomeUtils.formatRepeatString(settingBean.getWeek()));
                mWeeklRepetionArray = SmartHomeUtils.parseWeekFlags(settingBean.getWeek());
            }
        } else {
            binding.tvDevice8580TimeSettingsDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public ActivityDevice8580TimeSettingsBinding createViewBinding() {
        return ActivityDevice8580TimeSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8580_time_settings;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * Title-bar save: edit mode returns the bean right away because it already has a number; add
     * mode goes through addTimeSettingNumber to get one first.
     */
    @Override
    public void onRightClick(View v) {
        if (timeSettingEdit) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("device_8580_setting_bean", settingBean);
            Intent intent = new Intent(Device8580TimeSettingsActivity.this, Device8580TimingActivity.class);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            addTimeSettingNumber(deviceId);
        }
    }


    /**
     * Accepts the seven weekday flags from the custom repeat screen and updates the label, the
     * local flags and the bean together.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tvDevice8580TimeSettingsWeekl.setText(SmartHomeUtils.getWeekdayNames(mWeeklRepetionArray));
            settingBean.setWeek(SmartHomeUtils.weekFlagsArrayToString(mWeeklRepetionArray));
        }
    }

    /**
     * Left empty: all setup happens in initData and setListener.
     */
    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // 星期选择的点击事件
        binding.rlDevice8580TimeSettingsWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-time clears all seven flags and every day sets all seven, both applied
                // immediately. Custom hands the current flags to the repeat screen and applies its
                // result in onActivityResult.
                new SelectRepetitionDialog.SelectRepetitionBuilder(Device8580TimeSettingsActivity.this)
                        .setDismissOnClick(true)
                        .setListener((dialog, view) -> {
                            int id = view.getId();
                            if (id == R.id.bt_select_repetion_one) {//一次性
                                mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                                binding.tvDevice8580TimeSettingsWeekl.setText(SmartHomeUtils.getWeekdayNames(mWeeklRepetionArray));
                                settingBean.setWeek(SmartHomeUtils.weekFlagsArrayToString(mWeeklRepetionArray));
                            } else if (id == R.id.bt_select_repetion_every_day) {//每天
                                mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                                binding.tvDevice8580TimeSettingsWeekl.setText(SmartHomeUtils.getWeekdayNames(mWeeklRepetionArray));
                                settingBean.setWeek(SmartHomeUtils.weekFlagsArrayToString(mWeeklRepetionArray));
                            } else if (id == R.id.bt_select_repetion_customize) {//自定义重复
                                Bundle bundle = new Bundle();
                                bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                            } else if (id == R.id.bt_select_repetion_cancel) {//取消
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        // 定时开时间选择的点击事件
        binding.rlDevice8580TimeSettingsPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the last picked time, or on the moment the screen was created if none
                // was picked.
                mTpvDailyAdd.setDate(mSelectDate);
                mTpvDailyAdd.show();
            }
        });

        // 设置时间段的点击事件
        binding.rlDevice8580TimeSettingsDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTimeSettingDialog();
            }
        });

        // 设置频率的点击事件
        binding.rlDevice8580TimeSettingsFrequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always preselects the first frequency, 23, not the bean's current value.
                showSettingDialog(SETTINGS_FREQUENCY, frequencyPickData, frequencyPickData.get(0));
            }
        });

        // 删除按钮的点击事件
        binding.tvDevice8580TimeSettingsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the number the bean carries; this button is visible only in edit
                // mode.
                deleteTimeMouse(deviceId, settingBean.getNumber());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the launch extras; recreation reads the same keys from the state
        // written in onSaveInstanceState.
        if (savedInstanceState == null) {
            timeSettingEdit = getIntent().getBooleanExtra("device_8580_edit_timing", false);
            settingBean = getIntent().getParcelableExtra("device_8580_setting_bean");
            deviceId = getIntent().getStringExtra("device_8580_id");
        } else {
            timeSettingEdit = savedInstanceState.getBoolean("device_8580_edit_timing", false);
            settingBean = savedInstanceState.getParcelable("device_8580_setting_bean");
            deviceId = savedInstanceState.getString("device_8580_id");
        }

        // Builds both picker setups once, then fills the labels for edit mode.
        initPointAddDialog();
        initPickViewRelative();
        updateViews();
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves under the launch-extra keys so initData can restore with one set of keys;
        // settingBean carries any edits made so far.
        outState.putBoolean("device_8580_edit_timing", timeSettingEdit);
        outState.putParcelable("device_8580_setting_bean", settingBean);
        outState.putString("device_8580_id", deviceId);
        super.onSaveInstanceState(outState);
    }

}
