/*
 * Edits one device timer entry. The user picks an open time, a run length, a frequency and weekly
 * repeat days, and each pick goes both into its text view and into settingBean. settingBean
 * arrives through the launching Intent or the saved-state Bundle, under the same keys that
 * onSaveInstanceState writes. initData must run before any row is tapped, because it builds the
 * pickers and fills the lists they read. The right title-bar action hands settingBean back to the
 * caller: in edit mode at once, otherwise after a server fetch of the device's timers gives it a
 * new number. The delete label asks the server to remove the entry by its number, then closes with
 * RESULT_OK.
 */
package com.pritarel.smarthome.ui.home.activity.wp8580;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Device8580SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.common.util.DateUtils;
import com.pritarel.smarthome.common.util.RxSchedulers;
import com.pritarel.smarthome.common.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.RepeatDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 8580定时器设置页面
 */
public class Device8580TimeSettingsActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to recognise the reply from the weekly repetition screen.
     */
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;
    private static final int SETTINGS_START_TIME_LENGTH = 3;
    /**
     * The two values mCurrentSettings can hold; showSettingDialog stores one before showing the
     * shared picker, and onFrequencySelected only writes when it is SETTINGS_FREQUENCY.
     */
    private static final int SETTINGS_FREQUENCY = 5;

    @BindView(R.id.tv_device_8580_time_settings_open_time)
    TextView tv8580TimeSettingOpenTime;
    @BindView(R.id.tv_device_8580_time_settings_start_time_length)
    TextView tv8580TimeSettingsDuration;
    @BindView(R.id.tv_device_8580_time_settings_frequency)
    TextView tv8580TimeSettingFreq;
    @BindView(R.id.tv_device_8580_time_settings_weekl)
    TextView tv8580TimeSettingWeeks;
    @BindView(R.id.tv_device_8580_time_settings_delete)
    TextView tv8580TimeSettingDelete;
    @BindView(R.id.rl_device_8580_time_settings_week)
    View rl8580TimeSettingWeek;
    @BindView(R.id.rl_device_8580_time_settings_point)
    View rl8580TimeSettingOpenTime;
    @BindView(R.id.rl_device_8580_time_settings_duration)
    View rl8580TimeSettingStartLength;
    @BindView(R.id.rl_device_8580_time_settings_frequency)
    View rl8580TimeSettingFrequency;

    /**
     * Timer being created or edited; every picker callback writes into it, and it is what is
     * returned to the caller or kept across recreation.
     */
    private Device8580SettingBean.Setting8580TimingBean settingBean;

    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView<String> settingsPickerView;
    private OptionsPickerView<String> startTimeLengthPickerView;
    /**
     * Last open time picked; the open-time row passes it to the time picker each time that picker
     * is shown.
     */
    private Calendar mSelectDate = Calendar.getInstance();
    /**
     * One flag per day, 1 meaning repeat on that day; the "once only" option sets all seven to 0
     * and "every day" sets all to 1.
     */
    private int[] mWeeklRepetionArray = {0, 0, 0, 0, 0, 0, 0};
    private String deviceId;
    private int mCurrentSettings = SETTINGS_START_TIME_LENGTH;

    /**
     * Parallel to startTimeMinuteLists: entry i of that list holds the minute choices for the hour
     * at index i here.
     */
    private List<String> startTimeHourPickData = new ArrayList<>();
    private List<List<String>> startTimeMinuteLists = new ArrayList<>();
    private List<String> frequencyPickData = new ArrayList<>();
    /**
     * True when an existing timer is opened; it shows the delete label and lets the right action
     * return without a server call.
     */
    private boolean timeSettingEdit = false;

    /**
     * options1 indexes frequencyPickData; the other indexes are unused because the list has one
     * level.
     */
    private void onFrequencySelected(int options1, int options2, int options3, View v) {
        if (mCurrentSettings == SETTINGS_FREQUENCY) {
            //频率设置
            tv8580TimeSettingFreq.setText(frequencyPickData.get(options1));
            settingBean.setWorkHz(frequencyPickData.get(options1));
        }
    }

    /**
     * All four fields must be set. It fetches the device's timers and numbers the new one as the
     * highest existing number plus one: existing numbers 1, 3, 2 give 4. With no existing timers
     * the bean keeps the number it already had.
     */
    private void addTimeSettingNumber(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            // An empty device id returns silently, with no toast and no request.
            return;
        }

        // If any field is still empty, the user sees a failure toast and no request is sent.
        if (TextUtils.isEmpty(settingBean.getOpenTime()) || TextUtils.isEmpty(settingBean.getStartTime())
                || TextUtils.isEmpty(settingBean.getWeek()) || TextUtils.isEmpty(settingBean.getWorkHz())) {
            getUiDelegate().showToast(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL));
            return;
        }

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .getDevice8580Settings(deviceId)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Device8580SettingBean>>(this, true, " ") {
                    @Override
                    public void onResponse(DataResponse<Device8580SettingBean> response) {
                        // Only retCode 0 closes the screen; any other code leaves it open with
                        // nothing more done here.
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null) {
                                Device8580SettingBean extraData = response.getResult();
                                if (!BaseActivity.isEmpty(extraData.getTimingList())) {
                                    List<Integer> tempList = new ArrayList<>();
                                    for (Device8580SettingBean.Setting8580TimingBean timerBean : extraData.getTimingList()) {
                                        tempList.add(timerBean.getNumber());
                                    }

                                    // Collections.max cannot see an empty list here, since the
                                    // emptiness check above guards it.
                                    int maxNum = Collections.max(tempList);
                                    settingBean.setNumber(maxNum + 1);
                                }
                            }

                            // The result uses the same key under which the bean was received, so
                            // the caller reads it the same way.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("device_8580_setting_bean", settingBean);
                            Intent intent = new Intent(Device8580TimeSettingsActivity.this, Device8580TimingActivity.class);
                            intent.putExtras(bundle);
                            Device8580TimeSettingsActivity.this.setResult(RESULT_OK, intent);
                            Device8580TimeSettingsActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Formats in 24-hour "HH:mm", so 7:05 pm becomes "19:05"; the bean stores this text.
     */
    private void onOpenTimeSelected(Date date, View v) {
        mSelectDate.setTime(date);
        String time = DateUtils.format(date, "HH:mm");
        tv8580TimeSettingOpenTime.setText(time);
        settingBean.setOpenTime(time);
    }

    /**
     * Leaves out the hour part when it is zero: (0, 45) gives "45" plus the minute label; (2, 0)
     * gives "2" plus the hour label, then "0" plus the minute label.
     */
    private String computeStartLength(int hour, int minute) {
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append(getString(R.string.hour));
        }

        sb.append(minute).append(getString(R.string.minute));
        return sb.toString();
    }

    /**
     * startTime holds total minutes as text: "90" gives hour 1 and minute 30. For null or
     * non-numeric text, parseInt throws, the exception is caught, and the label shows 0 minutes.
     */
    private String computeStartLength(String startTime) {
        int hour = 0, minute = 0;
        try {
            int length = Integer.parseInt(startTime);
            hour = length / 60;
            minute = length - hour * 60;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return computeStartLength(hour, minute);
    }

    /**
     * On retCode 0 it shows a toast dialog. Only when that dialog finishes does the screen set
     * RESULT_OK, with no Intent data (unlike the save paths), and close.
     */
    private void deleteTimeMouse(String deviceId, int number) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteDevice8580Timing(deviceId, number)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<JSONObject>>(this, true, " ") {
                    @Override
                    public void onResponse(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> onDeleteFinished(dialog));
                        }
                    }

                    private void onDeleteFinished(DialogInterface dialog) {
                        Device8580TimeSettingsActivity.this.setResult(RESULT_OK);
                        Device8580TimeSettingsActivity.this.finish();
                    }
                });
    }

    /**
     * The lists are appended to, never cleared, so this must run only once per instance or its
     * entries would repeat; initData calls it once.
     */
    private void initPickViewRelative() {
        List<String> minutes = new ArrayList<>();
        List<String> minuteNoneZero = new ArrayList<>();
        // minuteNoneZero leaves out 0, so hour 0 cannot give a zero-length run.
        for (int i = 0; i <= 59; i++) {
            minutes.add(String.valueOf(i));
            if (i != 0) {
                minuteNoneZero.add(String.valueOf(i));
            }
        }

        // There are 25 hour entries, 0 to 24. Hour 0 offers minutes 1 to 59, hour 24 offers only
        // 0, and the rest offer 0 to 59, so lengths range from 1 to 1440 minutes.
        for (int i = 0; i <= 24; i++) {
            startTimeHourPickData.add(String.valueOf(i));
            if (i == 24) {
                startTimeMinuteLists.add(Arrays.asList("0"));
            } else if (i == 0) {
                startTimeMinuteLists.add(minuteNoneZero);
            } else {
                startTimeMinuteLists.add(minutes);
            }
        }

        // Frequency choices run from 23 to 45 inclusive, 23 entries.
        for (int i = 23; i <= 45; i++) {
            frequencyPickData.add(String.valueOf(i));
        }

        settingsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onFrequencySelected(options1, options2, options3, v)).c(true).b();

        startTimeLengthPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both the hour list and the minute-list list; options2 indexes
                // the chosen minute list. options1 0 with options2 0 gives hour 0, minute 1.
                // options1 2 with options2 30 gives 2 h 30 min.
                int hour = Integer.parseInt(startTimeHourPickData.get(options1));
                int minutes = Integer.parseInt(startTimeMinuteLists.get(options1).get(options2));
                tv8580TimeSettingsDuration.setText(computeStartLength(hour, minutes));
                // Stored as total minutes, here "150" for 2 h 30 min, the form
                // computeStartLength(String) parses back.
                settingBean.setStartTime(String.valueOf(hour * 60 + minutes));
            }
        }).c(true).q(getString(R.string.hour), getString(R.string.minute), null).b();
    }

    /**
     * Each chosen time goes to onOpenTimeSelected, which updates both the label and the bean.
     */
    private void initPointAddDialog() {
        mTpvDailyAdd = new TimePickerBuilder(Device8580TimeSettingsActivity.this, (date, v) -> onOpenTimeSelected(date, v))
                // false 表示不显示年月日时分秒
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2f)
                .c(true).b();
    }

    /**
     * Does nothing for empty data or before initPickViewRelative has built the picker. If
     * defaultValue is not in data, indexOf yields -1.
     */
    private void showSettingDialog(int settingWhat, List<String> data, String defaultValue) {
        if (BaseActivity.isEmpty(data) || settingsPickerView == null) {
            return;
        }

        // Must be set before showing, since the shared selection callback checks it to decide
        // which field to write.
        mCurrentSettings = settingWhat;
        settingsPickerView.G(data);
        settingsPickerView.J(data.indexOf(defaultValue));
        settingsPickerView.x();
    }

    /**
     * Hands over both linked lists on each show; the second list follows the hour index.
     */
    private void showStartTimeSettingDialog() {
        startTimeLengthPickerView.H(startTimeHourPickData, startTimeMinuteLists);
        startTimeLengthPickerView.x();
    }

    /**
     * In edit mode it fills every label from the bean and syncs mWeeklRepetionArray, so the
     * custom-days screen starts from the saved days. In add mode it only hides the delete label.
     */
    private void updateViews() {
        if (timeSettingEdit) {
            tv8580TimeSettingDelete.setVisibility(View.VISIBLE);
            if (settingBean != null) {
                tv8580TimeSettingOpenTime.setText(settingBean.getOpenTime());
                tv8580TimeSettingFreq.setText(settingBean.getWorkHz());
                tv8580TimeSettingsDuration.setText(computeStartLength(settingBean.getStartTime()));
                tv8580TimeSettingWeeks.setText(WeekUtils.weekToText(settingBean.getWeek()));
                mWeeklRepetionArray = WeekUtils.weekToArray(settingBean.getWeek());
            }
        } else {
            tv8580TimeSettingDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_8580_time_settings;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8580_time_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state is used instead of the Intent after recreation, so edits made before
        // recreation are kept.
        if (savedInstanceState == null) {
            timeSettingEdit = getIntent().getBooleanExtra("device_8580_edit_timing", false);
            settingBean = getIntent().getParcelableExtra("device_8580_setting_bean");
            deviceId = getIntent().getStringExtra("device_8580_id");
        } else {
            timeSettingEdit = savedInstanceState.getBoolean("device_8580_edit_timing", false);
            settingBean = savedInstanceState.getParcelable("device_8580_setting_bean");
            deviceId = savedInstanceState.getString("device_8580_id");
        }

        initPointAddDialog();
        initPickViewRelative();
        updateViews();
    }

    @Override
    public void setListener() {
        rl8580TimeSettingWeek.setOnClickListener(new View.OnClickListener() {

            // The two presets write both the label and the bean. Custom opens another screen whose
            // answer arrives in onActivityResult. Cancel only dismisses the dialog.
            private void onRepeatOptionClicked(Dialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.bt_select_repetion_every_day:// 每天
                        mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                        tv8580TimeSettingWeeks.setText(WeekUtils.weekArrayToText(mWeeklRepetionArray));
                        settingBean.setWeek(WeekUtils.weekArrayToString(mWeeklRepetionArray));
                        break;
                    case R.id.bt_select_repetion_one:// 仅一次
                        mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                        tv8580TimeSettingWeeks.setText(WeekUtils.weekArrayToText(mWeeklRepetionArray));
                        settingBean.setWeek(WeekUtils.weekArrayToString(mWeeklRepetionArray));
                        break;
                    case R.id.bt_select_repetion_customize:// 自定义~
                        Bundle bundle = new Bundle();
                        // Passes the current flags so the custom screen opens with them already
                        // selected.
                        bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                        Device8580TimeSettingsActivity.this.readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                        break;
                    case R.id.bt_select_repetion_cancel:
                        dialog.dismiss();
                        break;
                }
            }

            @Override
            public void onClick(View v) {
                new RepeatDialog
                        .Builder(Device8580TimeSettingsActivity.this)
                        .setCancelable(true)
                        .setOnItemClickListener((dialog, view) -> onRepeatOptionClicked(dialog, view))
                        .show();
            }
        });
        rl8580TimeSettingOpenTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the picker the last picked time before showing it.
                mTpvDailyAdd.I(mSelectDate);
                mTpvDailyAdd.x();
            }
        });
        rl8580TimeSettingStartLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTimeSettingDialog();
            }
        });
        rl8580TimeSettingFrequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frequency list's first entry, "23", is always passed as the default.
                showSettingDialog(SETTINGS_FREQUENCY, frequencyPickData, frequencyPickData.get(0));
            }
        });
        tv8580TimeSettingDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the bean's number on the server for this device.
                deleteTimeMouse(deviceId, settingBean.getNumber());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        // Writes the same three keys initData reads back after recreation.
        outState.putBoolean("device_8580_edit_timing", timeSettingEdit);
        outState.putParcelable("device_8580_setting_bean", settingBean);
        outState.putString("device_8580_id", deviceId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE:
                // Null data leaves the days as they were.
                if (data == null) {
                    break;
                }
                // Replaces the whole array with the one returned, then updates both the label and
                // the bean from it.
                mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
                tv8580TimeSettingWeeks.setText(WeekUtils.weekArrayToText(mWeeklRepetionArray));
                settingBean.setWeek(WeekUtils.weekArrayToString(mWeeklRepetionArray));
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onRightClick(View v) {
        // Edit mode hands the bean back at once with no server call. Add mode closes only if
        // addTimeSettingNumber's request returns retCode 0.
        if (timeSettingEdit) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("device_8580_setting_bean", settingBean);
            Intent intent = new Intent(this, Device8580TimingActivity.class);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            addTimeSettingNumber(deviceId);
        }
    }

    @Override
    public void handleMessage(Message message) {

    }
}
