/*
 * Edits one timed schedule entry, either a new one or one passed in the extras with "isEdit". The
 * entry has a start hour and minute, a duration and a set of weekly repeat flags. initData, the
 * two pickers, the repetition dialog and onActivityResult all write the shared fields
 * mSelectTimeHour, mSelectTimeMinute, mDuration and mWeeklRepetionArray, and the save and delete
 * handlers read them. Saving or deleting posts one eight-element String array on the default
 * EventBus and then finishes. initData has to fill mDurationList before it builds the duration
 * picker, because setPicker receives that list.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3928;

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
import com.pritarel.smarthome.core.bean.Settings3928TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice3928TimeSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;

import org.greenrobot.eventbus.EventBus;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 定时设置
 */
public class Device3928TimeSettingsActivity extends BaseActivity<ActivityDevice3928TimeSettingsBinding> {
    /**
     * Holds the entry being edited; it is only read in edit mode and by the delete handler, whose
     * button is hidden for new entries.
     */
    private Settings3928TimingBean mSettings3928TimingBean;
    private boolean mIsEdit;
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;
    /**
     * The "00" pattern pads to two digits, so 7 becomes "07".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * The value 0 means no duration has been chosen yet, and onRightClick refuses to save while it
     * stays 0.
     */
    private int mDuration = 0;
    private String mSelectTimeHour;
    private String mSelectTimeMinute;
    private Calendar mSelectDate = Calendar.getInstance();
    /**
     * Seven repeat flags matching mWeeksArrayStr, each set to 0 or 1 by the code here; all zero
     * means no repetition is selected.
     */
    private int[] mWeeklRepetionArray = {0, 0, 0, 0, 0, 0, 0};
    private String[] mWeeksArrayStr;
    private List<Integer> mDurationList = new ArrayList<>();
    private TimePickerView mTpvDailyAdd;
    private final static int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;

    @Override
    public ActivityDevice3928TimeSettingsBinding createViewBinding() {
        return ActivityDevice3928TimeSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3928_time_settings;
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        Bundle bundleExtra = intent.getExtras();
        mIsEdit = bundleExtra.getBoolean("isEdit", false);
        mSettings3928TimingBean = bundleExtra.getParcelable("settingsTiming");
        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);
        if (mIsEdit) {
            mSelectTimeHour = mSettings3928TimingBean.getHour();
            mSelectTimeMinute = mSettings3928TimingBean.getMinute();
            // Throws NumberFormatException if the stored duration is not a plain integer.
            mDuration = Integer.parseInt(mSettings3928TimingBean.getDuration());
            // Pads both parts for display, so hour "7" and minute "5" show as "07:05".
            binding.tvDevice3928TimeSettingsPoint.setText(mDecimalFormat.format(Integer.valueOf(mSettings3928TimingBean.getHour())).concat(":")
                    .concat(mDecimalFormat.format(Integer.valueOf(mSettings3928TimingBean.getMinute()))));
            binding.tvDevice3928TimeSettingsDuration.setText(mSettings3928TimingBean.getDuration());
            if (!TextUtils.isEmpty(mSettings3928TimingBean.getWeek())) {
                // The week value is parsed as an int and cast to byte, which keeps only the low 8
                // bits (300 becomes 44) before it is split into flags; an empty value leaves all
                // seven flags at zero.
                mWeeklRepetionArray = SmartHomeUtils.byteToBits((byte) Integer.parseInt(mSettings3928TimingBean.getWeek()));
            }
            // Builds today's date with the saved hour and minute so the time picker opens at the
            // stored time; the month gets minus 1 because Calendar months start at 0.
            String formatNow = DateUtils.formatNow("yyyy-MM-dd");
            String[] split = formatNow.split("-");
            mSelectDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));
        } else {
            // New entries have nothing to delete, so the delete button is hidden.
            getUiDelegate().goneView(binding.tvDevice3928TimeSettingsDelete);
        }
        if (null != mDurationList) {
            // Clearing first means a repeated initData leaves only one copy of the range in the
            // list.
            mDurationList.clear();
            mDurationList.addAll(SmartHomeUtils.rangeList(2, 60));
        }
        initPointAddDialog();
        initDurationDialog();
        // New entries show the label for the all-zero flags; edited ones show the flags decoded
        // from the bean.
        binding.tvDevice3928TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
    }

    @Override
    public void initView() {

    }

    private void initPointAddDialog() {
        // The picker shows only hours and minutes. The callback keeps the whole date so the picker
        // reopens on it, then splits "HH:mm", so "08:30" gives hour "08" and minute "30".
        mTpvDailyAdd = new TimePickerBuilder(this, (date, v) -> {
            mSelectDate.setTime(date);
            String formatDate = DateUtils.formatDate(date, "HH:mm");
            String[] time = formatDate.split(":");
            mSelectTimeHour = time[0];
            mSelectTimeMinute = time[1];
            binding.tvDevice3928TimeSettingsPoint.setText(formatDate);
        }).setType(new boolean[]{false, false, false, true, true, false})//分别对应年月日时分秒
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true).build();
    }

    private void initDurationDialog() {
        // options1 is a position in mDurationList, so it is mapped back to the duration value that
        // is stored and displayed.
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {
            mDuration = mDurationList.get(options1);
            binding.tvDevice3928TimeSettingsDuration.setText(String.valueOf(mDuration));
        }).isAlphaGradient(true).build();
        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked, not the result code; the returned
        // array replaces the current flags.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            int repetion = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
            binding.tvDevice3928TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(repetion, mWeeklRepetionArray, mWeeksArrayStr, this));
        }
    }

    @Override
    public void onRightClick(View v) {
        // Only the hour is checked, because every path that sets the hour sets the minute too.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showShortToast(getString(R.string.please_select_the_starting_time));
            return;
        }
        if (mDuration == 0) {
            getUiDelegate().showShortToast(getString(R.string.please_select_a_duration));
            return;
        }
        // The seven flags are folded into one int for the posted array.
        int weeklRepetionValue = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
        if (mIsEdit) {
            // Element 1 is "0" and element 3 is "1" for a save. Editing sends the existing entry
            // number in element 2, and a new entry sends "0" there. The remaining elements are
            // repeat value, duration, hour and minute.
            EventBus.getDefault()
                    .post(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING", "0",
                            mSettings3928TimingBean.getNumber(), "1", String.valueOf(weeklRepetionValue), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute});
        } else {
            EventBus.getDefault()
                    .post(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING", "0",
                            "0", "1", String.valueOf(weeklRepetionValue), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute});
        }
        // The activity closes right after posting and takes no reply from the EventBus receiver.
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //点击事件
        rxClickById(R.id.rl_device_3928_time_settings_point).subscribe(object -> {
            // Preselects the last chosen time, which is today at the saved time in edit mode.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        //点击事件
        rxClickById(R.id.rl_device_3928_time_settings_duration).subscribe(object -> {
            // indexOf returns -1 when mDuration is not in the list, for example 0 before any
            // choice, and that position is passed on as is.
            int mPosition = mDurationList.indexOf(Integer.valueOf(mDuration));
            mOpvSingleTimeStartUpDuration.setSelectOptions(mPosition);
            mOpvSingleTimeStartUpDuration.show();
        });
        rxClickById(R.id.rl_device_3928_time_settings_week).subscribe(object -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder(this)
                    .setDismissOnClick(true)
                    .setListener((dialog, v) -> {
                        int id = v.getId();
                        if (id == R.id.bt_select_repetion_one) {
                            // This button clears every flag, so the entry does not repeat.
                            mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                            int repetion = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                            binding.tvDevice3928TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(repetion, mWeeklRepetionArray, mWeeksArrayStr, this));
                        } else if (id == R.id.bt_select_repetion_every_day) {
                            // This button sets all seven flags, one per weekday.
                            mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                            int repetion = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                            binding.tvDevice3928TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(repetion, mWeeklRepetionArray, mWeeksArrayStr, this));
                        } else if (id == R.id.bt_select_repetion_customize) {
                            Bundle bundle = new Bundle();
                            // Sends the current flags under "slectWeeks"; the edited array comes
                            // back in onActivityResult under "weekRepetionArray".
                            bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                        } else if (id == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    }).show();
        });
        rxClickById(R.id.tv_device_3928_time_settings_delete).subscribe(object -> new ConfirmDialog.Builder(this).setTitle(getString(R.string.dialog_title_prompt))
                .setContent(getString(R.string.confirm_delete_appointment_timing))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // A delete sends "1" in element 1 and "0" in element 3, along with the
                        // entry number and the current field values.
                        EventBus.getDefault().post(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING", "1",
                                mSettings3928TimingBean.getNumber(), "0", String.valueOf(SmartHomeUtils.flagsToInt(mWeeklRepetionArray)), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute});
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show());
    }
}
