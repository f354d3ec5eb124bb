/*
 * Lets the user create, edit or delete one timed schedule of a device, either a UV or an anion
 * one, by choosing a start time, a duration and the weekdays it repeats. Launch extras decide the
 * mode: isEdit prefills from the passed Settings3931TimingBean, and isUv picks the duration range
 * and title. Pickers and the repeat dialog write into the shared fields mSelectTimeHour,
 * mSelectTimeMinute, mDuration and mWeeklRepetionArray. The title bar's right button and the
 * delete confirmation pack these into a string array, post it on the default EventBus and finish.
 * The pickers are built in initData, so the click handlers rely on it having run.
 */
package com.pritarel.smarthome.ui.home.activity.wp3931;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import lib.picker.widget.builder.OptionsPickerBuilder;
import lib.picker.widget.builder.PickerBuilder;
import lib.picker.widget.view.OptionsPickerView;
import lib.picker.widget.view.TimePickerView;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings3931TimingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.util.common.DateUtils;
import com.pritarel.smarthome.util.common.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间设置界面
 */
public class Device3931TimeSettingsActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult to recognise the return from the custom weekly
     * repetition page.
     */
    private final static int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;
    @BindView(R.id.tb_device_3931_time_settings)
    TitleBar tbDevice3931TimeSettings;
    @BindView(R.id.tv_device_3931_time_settings_point)
    TextView tvDevice3931TimeSettingsPoint;
    @BindView(R.id.tv_device_3931_time_settings_duration_title)
    TextView tvDevice3931TimeSettingsDurationTitle;
    @BindView(R.id.tv_device_3931_time_settings_duration)
    TextView tvDevice3931TimeSettingsDuration;
    @BindView(R.id.tv_device_3931_time_settings_weekl)
    TextView tvDevice3931TimeSettingsWeekl;
    @BindView(R.id.tv_device_3931_time_settings_delete)
    TextView tvDevice3931TimeSettingsDelete;
    /**
     * Pads to two digits, e.g. 7 becomes "07".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private TimePickerView mTpvDailyAdd;
    /**
     * Date the time picker opens on; each pick updates it, so reopening shows the last choice.
     */
    private Calendar mSelectDate;
    /**
     * Hour and minute as strings; an empty hour makes the save button refuse to post.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;
    /**
     * One flag per weekday, with 1 meaning repeat; all zeros by default, which the once option
     * also sets.
     */
    private int[] mWeeklRepetionArray = {0, 0, 0, 0, 0, 0, 0};
    private String[] mWeeksArrayStr;
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;
    private List<Integer> mDurationList;
    /**
     * Chosen duration; 0 means none has been picked yet, which the save button rejects.
     */
    private int mDuration;
    private boolean mIsEdit;
    private Settings3931TimingBean mSettings3931TimingBean;
    private boolean mIsUv;

    public Device3931TimeSettingsActivity() {
        mSelectDate = Calendar.getInstance();
        mDurationList = new ArrayList<>();
        mDuration = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3931_time_settings;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3931_time_settings;
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_3931_time_settings_point).subscribe(obj -> onPointClick(obj));
        rxClickById(R.id.rl_device_3931_time_settings_duration).subscribe(obj -> onDurationClick(obj));
        rxClickById(R.id.rl_device_3931_time_settings_week).subscribe(obj -> onWeekClick(obj));
        rxClickById(R.id.tv_device_3931_time_settings_delete).subscribe(obj -> onDeleteClick(obj));
    }

    @Override
    public void initData(Bundle arg) {
        Bundle data = getIntent().getExtras();
        mIsEdit = data.getBoolean("isEdit", false);
        mIsUv = data.getBoolean("isUv", false);
        mSettings3931TimingBean = data.getParcelable("settingsTiming");

        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);

        if (mIsEdit) {
            // Edit mode copies the stored hour, minute and duration, so saving without changes
            // still posts the existing values. Example: hour "7" and minute "5" are shown as
            // 07:05.
            mSelectTimeHour = mSettings3931TimingBean.getHour();
            mSelectTimeMinute = mSettings3931TimingBean.getMinute();
            mDuration = Integer.parseInt(mSettings3931TimingBean.getDuration());
            tvDevice3931TimeSettingsPoint.setText(mDecimalFormat.format(Integer.valueOf(mSettings3931TimingBean.getHour())).concat(":").concat(mDecimalFormat.format(Integer.valueOf(mSettings3931TimingBean.getMinute()))));
            tvDevice3931TimeSettingsDuration.setText(mSettings3931TimingBean.getDuration());
            if (!TextUtils.isEmpty(mSettings3931TimingBean.getWeek())) {
                // The stored week value is narrowed to a byte before WeekUtils expands it to seven
                // flags; an empty value keeps the all-zero default.
                mWeeklRepetionArray = WeekUtils.toWeekArray((byte) Integer.parseInt(mSettings3931TimingBean.getWeek()));
            }
            String[] dates = DateUtils.getCurrentDate("yyyy-MM-dd").split("-");
            // Puts today's date with the stored hour and minute into mSelectDate so the picker
            // opens on them; the month is reduced by one because Calendar months count from 0.
            mSelectDate.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));
        } else {
            // Deleting needs an existing entry's number, so for a new entry the delete view is
            // hidden through the UI delegate.
            getUiDelegate().hide(tvDevice3931TimeSettingsDelete);
        }

        if (mIsUv) {
            tvDevice3931TimeSettingsDurationTitle.setText(getString(R.string.timed_disinfection_function_start_time_second));
            // UV schedules list WeekUtils.range(10, 30) as durations and anion ones range(5, 30),
            // each with its own title; the duration picker's rows and the index lookup in
            // onDurationClick both use this list.
            List<Integer> integers = WeekUtils.range(10, 30);
            mDurationList.addAll(integers);
        } else {
            tvDevice3931TimeSettingsDurationTitle.setText(getString(R.string.timed_disinfection_function_start_time_min));
            List<Integer> integers = WeekUtils.range(5, 30);
            mDurationList.addAll(integers);
        }

        // Shows the starting repetition text, taken from the edited entry or from the all-zero
        // default.
        tvDevice3931TimeSettingsWeekl.setText(WeekUtils.getWeekText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));

        initPointAddDialog();

        // setPicker receives mDurationList only after it has been filled above.
        initDurationDialog();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 自定义周重复页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent params) {
        super.onActivityResult(requestCode, resultCode, params);
        // Only the request code is checked. A return without an intent leaves the repetition
        // unchanged; otherwise the returned weekRepetionArray replaces it and the label is
        // redrawn.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && params != null) {
            mWeeklRepetionArray = params.getIntArrayExtra("weekRepetionArray");
            int weeksNum = WeekUtils.toWeekValue(mWeeklRepetionArray);
            tvDevice3931TimeSettingsWeekl.setText(WeekUtils.getWeekText(weeksNum, mWeeklRepetionArray, mWeeksArrayStr, this));
        }
    }

    private void initPointAddDialog() {
        mTpvDailyAdd = new PickerBuilder(this, (date, v) -> onTimePicked(date, v))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isDialog(true)
                .build();
    }

    private void onPointClick(Object object) throws Exception {
        // Reopens the time picker on the last chosen or prefilled time.
        mTpvDailyAdd.setDate(mSelectDate);
        mTpvDailyAdd.show();
    }

    private void onDurationClick(Object object) throws Exception {
        // Preselects the row holding the current duration by looking its value up in
        // mDurationList.
        mOpvSingleTimeStartUpDuration.setSelectOptions(mDurationList.indexOf(mDuration));
        mOpvSingleTimeStartUpDuration.show();
    }

    private void onDeleteClick(Object object) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_appointment_timing))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Delete posts the schedule key chosen by mIsUv, then "1", the entry's
                        // number and "0", followed by the week value, duration, hour, minute and a
                        // trailing "0". The save path uses the same layout with "0" and "1" in the
                        // flag slots.
                        EventBus.getDefault().post(new String[]{
                                mIsUv ? "Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING"
                                        : "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING",
                                "1",
                                mSettings3931TimingBean.getNumber(), "0",
                                String.valueOf(WeekUtils.toWeekValue(mWeeklRepetionArray)),
                                String.valueOf(mDuration),
                                mSelectTimeHour,
                                mSelectTimeMinute, "0"
                        });
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void onTimePicked(Date date, View v) {
        // Formatting as HH:mm yields zero-padded two-digit parts, e.g. 9:05 gives hour "09" and
        // minute "05", which are stored and sent as they are.
        mSelectDate.setTime(date);
        String format = DateUtils.formatDate(date, "HH:mm");
        String[] timePoints = format.split(":");
        mSelectTimeHour = timePoints[0];
        mSelectTimeMinute = timePoints[1];
        tvDevice3931TimeSettingsPoint.setText(format);
    }

    private void initDurationDialog() {
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> onDurationPicked(options1, option2, option3, v))
                .isDialog(true)
                .build();
        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }

    private void onDurationPicked(int options1, int option2, int option3, View v) {
        // options1 is the picked row, mapped back through the same list the picker shows.
        mDuration = mDurationList.get(options1);
        tvDevice3931TimeSettingsDuration.setText(String.valueOf(mDuration));
    }

    private void onWeekClick(Object obj) throws Exception {
        new RepeatDialog.Builder(this).setCancelable(true).setOnClickListener((dialog, v) -> onRepeatOptionClick(dialog, v)).show();
    }

    private void onRepeatOptionClick(Dialog dialog, View v) {
        // Every-day sets all seven flags to 1 and once clears them, each redrawing the label at
        // once. Customize hands the current flags to the weekly repetition page under slectWeeks
        // and waits for onActivityResult.
        switch (v.getId()) {
            case R.id.bt_select_repetion_every_day:
                mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                int weeksNum = WeekUtils.toWeekValue(mWeeklRepetionArray);
                tvDevice3931TimeSettingsWeekl.setText(WeekUtils.getWeekText(weeksNum, mWeeklRepetionArray, mWeeksArrayStr, this));
                break;
            case R.id.bt_select_repetion_one:
                mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                weeksNum = WeekUtils.toWeekValue(mWeeklRepetionArray);
                tvDevice3931TimeSettingsWeekl.setText(WeekUtils.getWeekText(weeksNum, mWeeklRepetionArray, mWeeksArrayStr, this));
                break;
            case R.id.bt_select_repetion_customize:
                Bundle bundle = new Bundle();
                bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                break;
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onRightClick(View v) {
        // Checks run in order: first no start time, then no duration. Only when both are set is a
        // schedule posted and the page closed.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().toast(getString(R.string.please_select_the_starting_time));
        } else if (mDuration == 0) {
            getUiDelegate().toast(getString(R.string.please_select_a_duration));
        } else {
            // WeekUtils folds the seven flags into one week value before sending.
            int week = WeekUtils.toWeekValue(mWeeklRepetionArray);
            if (mIsEdit) {
                // Edits send the stored entry number so the existing schedule is targeted; new
                // entries send "0" in that slot.
                EventBus.getDefault().post(new String[]{
                        mIsUv ? "Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING"
                                : "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING", "0",
                        mSettings3931TimingBean.getNumber(), "1",
                        String.valueOf(week),
                        String.valueOf(mDuration),
                        mSelectTimeHour,
                        mSelectTimeMinute, "0"
                });
            } else {
                EventBus.getDefault().post(new String[]{
                        mIsUv ? "Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING"
                                : "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING", "0", "0", "1",
                        String.valueOf(week),
                        String.valueOf(mDuration),
                        mSelectTimeHour,
                        mSelectTimeMinute, "0"
                });
            }
            finish();
        }
    }
}
