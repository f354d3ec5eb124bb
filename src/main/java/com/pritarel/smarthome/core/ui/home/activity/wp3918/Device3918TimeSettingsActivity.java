/*
 * Lets the user create or edit one timed entry made of a start hour and minute, a duration and
 * seven weekly repeat flags. The isEdit extra selects edit mode, which fills the fields and labels
 * from the parcelable settingsTiming bean; new mode hides the delete button. The time picker,
 * duration picker, repetition dialog and onActivityResult all write the same fields and refresh
 * the matching label. Saving through the title bar right click, or confirming deletion, posts a
 * String array on the default EventBus and then closes the activity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3918;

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
import com.pritarel.smarthome.core.bean.Settings3918TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice3918TimeSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;

import org.greenrobot.eventbus.EventBus;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Device3918TimeSettingsActivity extends BaseActivity<ActivityDevice3918TimeSettingsBinding> {
    /**
     * Request code for the custom weekly repetition screen; onActivityResult matches on it.
     */
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;

    /**
     * Pads numbers to two digits, so hour 7 becomes "07" and both saved and picked times have the
     * same form.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;
    /**
     * Zero means no duration chosen yet, and onRightClick refuses to save in that state.
     */
    private int mDuration = 0;
    private boolean mIsEdit;
    /**
     * Starts at the current time and later holds the saved or last picked time, so the time picker
     * reopens on it.
     */
    private Calendar mSelectDate = Calendar.getInstance();
    private String mSelectTimeHour;
    private String mSelectTimeMinute;
    /**
     * Seven 0/1 flags, where 1 marks a selected day; all zero means no repetition.
     */
    private int[] mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
    private String[] mWeeksArrayStr;
    private Settings3918TimingBean mSettings3918TimingBean;
    private List<Integer> mDurationList = new ArrayList<>();

    @Override
    public ActivityDevice3918TimeSettingsBinding createViewBinding() {
        return ActivityDevice3918TimeSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3918_time_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The settingsTiming bean is only read when isEdit is true: in new mode the delete button
        // is hidden and onRightClick sends "0" in place of its number.
        mIsEdit = bundle.getBoolean("isEdit", false);
        mSettings3918TimingBean = bundle.getParcelable("settingsTiming");
        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);
        if (mIsEdit) {
            // Hour and minute are stored as two-digit strings because they are posted as-is in the
            // event array and shown as "HH:mm".
            mSelectTimeHour = mDecimalFormat.format(mSettings3918TimingBean.getHour());
            mSelectTimeMinute = mDecimalFormat.format(mSettings3918TimingBean.getMinute());
            // The bean keeps duration as a string; a value that is not a number makes parseInt
            // throw here.
            mDuration = Integer.parseInt(mSettings3918TimingBean.getDuration());
            binding.tvDevice3918TimeSettingsPoint.setText(mSelectTimeHour.concat(":").concat(mSelectTimeMinute));
            binding.tvDevice3918TimeSettingsDuration.setText(mSettings3918TimingBean.getDuration());
            if (!TextUtils.isEmpty(mSettings3918TimingBean.getWeek())) {
                int week = Integer.parseInt(mSettings3918TimingBean.getWeek());
                // The byte cast keeps only the low 8 bits of the stored week value before it is
                // split into the flag array; an empty week string leaves all flags at zero.
                mWeeklRepetionArray = SmartHomeUtils.byteToBits((byte) week);
            }

            String currentDateStr = DateUtils.formatNow("yyyy-MM-dd");
            String[] dateArray = currentDateStr.split("-");
            // Builds today's date at the saved hour and minute so the picker opens on the saved
            // time; Calendar months are zero-based, so a month of "03" becomes 2.
            mSelectDate.set(Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]) - 1, Integer.parseInt(dateArray[2]),
                    Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));
        } else {
            getUiDelegate().hideView(binding.tvDevice3918TimeSettingsDelete);
        }
        // Clearing first keeps the options from doubling if initData runs again; the list must be
        // filled before initDurationDialog hands it to setPicker.
        if (mDurationList != null) {
            mDurationList.clear();
            mDurationList.addAll(SmartHomeUtils.rangeList(5, 120));
        }

        initPointAddDialog();
        initDurationDialog();

        // In new mode every flag is zero, so this shows the label for no repetition.
        int week = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
        String weekStr = SmartHomeUtils.formatWeekNames(week, mWeeklRepetionArray, mWeeksArrayStr, this);
        binding.tvDevice3918TimeSettingsWeekl.setText(weekStr);
    }

    private void initDurationDialog() {
        //条件选择器
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // options1 is the picked row index, so the duration is the list value at that index,
            // not the index.
            mDuration = mDurationList.get(options1);
            binding.tvDevice3918TimeSettingsDuration.setText(String.valueOf(mDuration));
        }).isAlphaGradient(true).build();
        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }

    private void initPointAddDialog() {
        //时间选择器
        mTpvDailyAdd = new TimePickerBuilder(this, (date, v) -> {
            // Only hour and minute are shown, but the full Date is kept so the next opening
            // preselects it; splitting "HH:mm" gives two-digit parts, e.g. "09:30" gives "09" and
            // "30".
            mSelectDate.setTime(date);
            String dateString = DateUtils.formatDate(date, "HH:mm");
            String[] times = dateString.split(":");
            String hour = times[0];
            String minute = times[1];
            mSelectTimeHour = hour;
            mSelectTimeMinute = minute;
            binding.tvDevice3918TimeSettingsPoint.setText(dateString);
        })//年月日时分秒 的显示与否
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_3918_time_settings_point)
                .subscribe(o -> {
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        rxClickById(R.id.rl_device_3918_time_settings_duration)
                .subscribe(o -> {
                    // indexOf returns -1 when no duration has been picked yet (mDuration is 0) or
                    // the value is not in the list.
                    mOpvSingleTimeStartUpDuration.setSelectOptions(mDurationList.indexOf(mDuration));
                    mOpvSingleTimeStartUpDuration.show();
                });
        rxClickById(R.id.rl_device_3918_time_settings_week)
                .subscribe(o -> {
                    new SelectRepetitionDialog.SelectRepetitionBuilder(this)
                            .setDismissOnClick(true)
                            .setListener((dialog, v) -> {
                                // The first two buttons replace the flags with all-zero or all-one
                                // arrays; customize opens the weekly screen with the current
                                // flags, and its answer comes back through onActivityResult.
                                if (v.getId() == R.id.bt_select_repetion_one) {
                                    mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                                    int week = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                                    String weekStr = SmartHomeUtils.formatWeekNames(week, mWeeklRepetionArray, mWeeksArrayStr, this);
                                    binding.tvDevice3918TimeSettingsWeekl.setText(weekStr);
                                } else if (v.getId() == R.id.bt_select_repetion_every_day) {
                                    mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                                    int week = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                                    String weekStr = SmartHomeUtils.formatWeekNames(week, mWeeklRepetionArray, mWeeksArrayStr, this);
                                    binding.tvDevice3918TimeSettingsWeekl.setText(weekStr);
                                } else if (v.getId() == R.id.bt_select_repetion_customize) {
                                    Bundle bundle = new Bundle();
                                    int[] slectWeeks = mWeeklRepetionArray;
                                    bundle.putIntArray("slectWeeks", slectWeeks);
                                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                                } else if (v.getId() == R.id.bt_select_repetion_cancel) {
                                    dialog.dismiss();
                                }
                            }).show();
                });
        rxClickById(R.id.tv_device_3918_time_settings_delete)
                .subscribe(o -> {
                    new ConfirmDialog.Builder(this)
                            .setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.confirm_delete_appointment_timing))
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Deletion posts the same tag and field layout as saving, with
                                    // "1" in place of "0" as the second element and "0" in place
                                    // of "1" as the fourth, plus the current number, flags,
                                    // duration and time.
                                    EventBus.getDefault().post(new String[]{
                                            "Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING", "1",
                                            mSettings3918TimingBean.getNumber(),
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result data for this request code replaces the whole flag array and
        // relabels the week row.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            int week = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
            String weekStr = SmartHomeUtils.formatWeekNames(week, mWeeklRepetionArray, mWeeksArrayStr, this);
            binding.tvDevice3918TimeSettingsWeekl.setText(weekStr);
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onRightClick(View v) {
        // An empty hour means no start time was ever set, which only happens in new mode before
        // the time picker is used.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showShortToast(getString(R.string.please_select_the_starting_time));
        } else if (mDuration == 0) {
            getUiDelegate().showShortToast(getString(R.string.please_select_a_duration));
        } else {
            // The seven flags are packed into one int before posting, the same form the week value
            // had when it was loaded.
            int week = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
            // The array holds the tag, "0", the entry number (the bean's in edit mode, "0" for a
            // new entry), "1", packed week, duration, hour and minute.
            if (mIsEdit) {//编辑
                EventBus.getDefault().post(new String[]{
                        "Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING",
                        "0",
                        mSettings3918TimingBean.getNumber(),
                        "1",
                        String.valueOf(week),
                        String.valueOf(mDuration),
                        mSelectTimeHour,
                        mSelectTimeMinute});
            } else {
                EventBus.getDefault().post(new String[]{
                        "Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING",
                        "0",
                        "0",
                        "1",
                        String.valueOf(week),
                        String.valueOf(mDuration),
                        mSelectTimeHour,
                        mSelectTimeMinute});
            }
            // Closes only after posting, so a failed validation keeps the screen open with its
            // choices.
            finish();
        }
    }
}
