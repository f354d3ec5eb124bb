/*
 * Lets the user create or edit one timed work entry for the device, made of a start time, a
 * duration and a set of weekdays, and sends the result over EventBus rather than as an activity
 * result. initData reads "isEdit" and "settingsTiming" from the extras, fills in the fields when
 * editing, and builds the time and duration pickers. After that, the pickers, the repetition
 * dialog and the repetition sub-screen update the shared fields mSelectTimeHour,
 * mSelectTimeMinute, mDuration and mWeeklRepetionArray. Saving and confirmed deletion each post an
 * eight-element String array whose first element names the target, then finish the activity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6928;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings6928TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice6928TimeSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;

import org.greenrobot.eventbus.EventBus;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 6928预约时间设置页面
 */
public class Device6928TimeSettingsActivity extends BaseActivity<ActivityDevice6928TimeSettingsBinding> {
    /**
     * Matches the result from TimeSettingsWeeklyRepetitonActivity in onActivityResult.
     */
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;
    /**
     * True when an existing entry is being edited; it decides whether the delete button stays
     * visible and which entry number is posted on save.
     */
    private boolean mIsEdit;

    /**
     * Pads to two digits, so 7 becomes "07".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Two-digit hour string; it is null until it is filled in when editing or a time is picked,
     * and onRightClick uses that null to reject a save.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;
    /**
     * 0 means no duration chosen yet, and onRightClick refuses to save in that case.
     */
    private int mDuration = 0;
    /**
     * Seeds the time picker's starting position each time it opens.
     */
    private Calendar mSelectDate = Calendar.getInstance();
    private String[] mWeeksArrayStr;
    private Settings6928TimingBean mSettings6928TimingBean;
    /**
     * Seven 0/1 weekday flags, all 0 by default; flagsToInt turns them into the week value that is
     * posted and displayed.
     */
    private int[] mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Durations offered by the options picker; the picker reports an index, and this list maps it
     * back to a value.
     */
    private List<Integer> mDurationList = new ArrayList<>();

    @Override
    public ActivityDevice6928TimeSettingsBinding createViewBinding() {
        return ActivityDevice6928TimeSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_6928_time_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        mIsEdit = bundle.getBoolean("isEdit", false);
        mSettings6928TimingBean = bundle.getParcelable("settingsTiming");
        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);
        if (mIsEdit) {
            // Parsing and reformatting normalises the stored hour, so "7" becomes "07"; the minute
            // gets the same treatment below.
            mSelectTimeHour = mDecimalFormat.format(Integer.valueOf(mSettings6928TimingBean.getHour()));
            mSelectTimeMinute = mDecimalFormat.format(Integer.valueOf(mSettings6928TimingBean.getMinute()));
            mDuration = Integer.parseInt(mSettings6928TimingBean.getDuration());
            binding.tvDevice6928TimeSettingsPoint.setText(mSelectTimeHour.concat(":").concat(mSelectTimeMinute));
            binding.tvDevice6928TimeSettingsDuration.setText(mSettings6928TimingBean.getDuration());
            if (!TextUtils.isEmpty(mSettings6928TimingBean.getWeek())) {
                // The week value is stored as a decimal string; the byte cast keeps only its low 8
                // bits before byteToBits expands it into the flag array. An empty week leaves all
                // flags at 0.
                mWeeklRepetionArray = SmartHomeUtils.byteToBits((byte) Integer.parseInt(mSettings6928TimingBean.getWeek()));
            }

            // Builds today's date with the stored hour and minute so the time picker opens at the
            // saved time; the month is reduced by 1 because Calendar months are zero-based, so
            // "03" becomes 2.
            String[] dateStr = DateUtils.formatNow("yyyy-MM-dd").split("-");
            mSelectDate.set(Integer.parseInt(dateStr[0]),
                    Integer.parseInt(dateStr[1]) - 1,
                    Integer.parseInt(dateStr[2]),
                    Integer.parseInt(mSelectTimeHour),
                    Integer.parseInt(mSelectTimeMinute));
        } else {
            // Deletion only makes sense for an existing entry, so the button is hidden when
            // creating one.
            getUiDelegate().goneView(binding.tvDevice6928TimeSettingsDelete);
        }

        if (mDurationList != null) {
            mDurationList.clear();
            // The list must be filled before initDurationDialog, which hands it to the picker.
            mDurationList.addAll(SmartHomeUtils.rangeList(5, 120));
        }
        initPointAddDialog();
        initDurationDialog();

        // Shows the current repetition text; for a new entry this is built from all-zero flags.
        binding.tvDevice6928TimeSettingsWeekl.setText(
                SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray),
                        mWeeklRepetionArray,
                        mWeeksArrayStr,
                        this));
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Replaces the flags with the array the sub-screen returns under "weekRepetionArray";
            // the request sends them under "slectWeeks".
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            int weeks = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
            binding.tvDevice6928TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(weeks, mWeeklRepetionArray, mWeeksArrayStr, this));
        }
    }

    @Override
    public void onRightClick(View view) {
        // Only the hour is checked because the picker and the edit prefill always set hour and
        // minute together.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showShortToast(getString(R.string.please_select_the_starting_time));
            return;
        }
        if (mDuration == 0) {
            getUiDelegate().showShortToast(getString(R.string.please_select_a_duration));
            return;
        }

        int weeks = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
        // Element order is target name, "0", entry number, "1", week value, duration, hour and
        // minute. An edit sends the existing entry's number, while a new entry sends "0" in its
        // place.
        if (mIsEdit) {
            EventBus.getDefault().post(new String[]{
                    "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING",
                    "0",
                    mSettings6928TimingBean.getNumber(),
                    "1",
                    String.valueOf(weeks),
                    String.valueOf(mDuration),
                    mSelectTimeHour,
                    mSelectTimeMinute});
        } else {
            EventBus.getDefault().post(new String[]{
                    "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING",
                    "0",
                    "0",
                    "1",
                    String.valueOf(weeks),
                    String.valueOf(mDuration),
                    mSelectTimeHour,
                    mSelectTimeMinute});
        }
        // Finishes right after posting, without waiting for any reply to the event.
        finish();
    }

    private void initPointAddDialog() {
        // The callback saves the picked date for the next opening and splits its "HH:mm" form into
        // two-digit hour and minute strings.
        mTpvDailyAdd = new TimePickerBuilder(this, (date, v) -> {
            mSelectDate.setTime(date);
            String[] timeSourceStr = DateUtils.formatDate(date, "HH:mm")
                    .split(":");
            mSelectTimeHour = timeSourceStr[0];
            mSelectTimeMinute = timeSourceStr[1];
            binding.tvDevice6928TimeSettingsPoint.setText(mSelectTimeHour.concat(":").concat(mSelectTimeMinute));
        }).setType(new boolean[]{
                false,
                false,
                false,
                true,
                true,
                false})// 控制时间显示
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
    }

    private void initDurationDialog() {
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // options1 is an index into mDurationList, so index 0 gives the list's first value.
            mDuration = mDurationList.get(options1);
            binding.tvDevice6928TimeSettingsDuration.setText(String.valueOf(mDuration));
        }).isAlphaGradient(true).build();
        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_6928_time_settings_point).subscribe(o -> {
            // Reopens at the last picked or prefilled time rather than the current time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(R.id.rl_device_6928_time_settings_duration).subscribe(o -> {
            // Preselects the row holding the current duration.
            mOpvSingleTimeStartUpDuration.setSelectOptions(mDurationList.indexOf(mDuration));
            mOpvSingleTimeStartUpDuration.show();
        });

        rxClickById(R.id.rl_device_6928_time_settings_week).subscribe(o -> {
            new SelectRepetitionDialog
                    .SelectRepetitionBuilder(this)
                    .setCancelable(true)
                    .setListener((dialog, v) -> {
                        int i = v.getId();
                        if (i == R.id.bt_select_repetion_one) {
                            // "One" clears every flag, so the entry carries a week value of 0.
                            mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                            int weeks = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                            binding.tvDevice6928TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(weeks, mWeeklRepetionArray, mWeeksArrayStr, this));
                        } else if (i == R.id.bt_select_repetion_every_day) {
                            mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                            int weeks = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                            binding.tvDevice6928TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(weeks, mWeeklRepetionArray, mWeeksArrayStr, this));
                        } else if (i == R.id.bt_select_repetion_customize) {
                            // Custom selection opens a separate screen seeded with the current
                            // flags; its answer arrives in onActivityResult.
                            Bundle bundle = new Bundle();
                            bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                        } else if (i == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    }).show();
        });

        rxClickById(R.id.tv_device_6928_time_settings_delete).subscribe(o -> {
            new ConfirmDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.confirm_delete_appointment_timing))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Deletion sends "1" as the second element and "0" as the fourth, with
                            // the existing entry's number. The button is visible only when
                            // editing, so mSettings6928TimingBean and the time fields are already
                            // set here.
                            EventBus.getDefault().post(new String[]{
                                    "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING",
                                    "1",
                                    mSettings6928TimingBean.getNumber(),
                                    "0",
                                    String.valueOf(SmartHomeUtils.flagsToInt(mWeeklRepetionArray)),
                                    String.valueOf(mDuration),
                                    mSelectTimeHour,
                                    mSelectTimeMinute});
                            finish();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    }).show();
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
