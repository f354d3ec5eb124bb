/*
 * Runs the screen for adding or editing one scheduled timing entry of a 3931 device, in UV or
 * non-UV mode. initData reads the "isEdit", "isUv" and "settingsTiming" extras and fills the start
 * time, duration and weekly repetition fields. It then builds the two pickers that the click
 * handlers in setListener show. The time picker, the duration picker, the repetition dialog and
 * the weekly-repetition result all write into shared fields: mSelectTimeHour/mSelectTimeMinute,
 * mDuration and mWeeklRepetionArray. Saving in onRightClick or confirming delete posts those
 * fields as a String array over EventBus and then closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3931;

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
import com.pritarel.smarthome.core.bean.Settings3931TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice3931TimeSettingsBinding;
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

/**
 * class note：3931达设备定时页面
 */
public class Device3931TimeSettingsActivity extends BaseActivity<ActivityDevice3931TimeSettingsBinding> {
    //定时设置返回值
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;
    //时间格式化工具
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    //时间选择器
    private TimePickerView mTpvDailyAdd;
    //开机时长(分/秒)
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;
    //开机时长值(分/秒)
    private int mDuration = 0;
    //是否是编辑(true:编辑,false:新增)
    private boolean mIsEdit;
    //时间值(分/秒)
    private List<Integer> mDurationList = new ArrayList<>();
    //选择日期
    private Calendar mSelectDate = Calendar.getInstance();
    //选择时间(小时)
    private String mSelectTimeHour;
    //选择时间(分钟)
    private String mSelectTimeMinute;
    //选择每周
    private int[] mWeeklRepetionArray = {0, 0, 0, 0, 0, 0, 0};
    //每周名称
    private String[] mWeeksArrayStr;
    //定时设置参数
    private Settings3931TimingBean mSettings3931TimingBean;
    //是否是UV
    private boolean mIsUv;

    @Override
    public ActivityDevice3931TimeSettingsBinding createViewBinding() {
        return ActivityDevice3931TimeSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3931_time_settings;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Both flags default to false when the extra is missing. In add mode the timing bean is
        // read only by the delete handler, whose button is hidden in that mode.
        mIsEdit = bundle.getBoolean("isEdit", false);
        mIsUv = bundle.getBoolean("isUv", false);
        mSettings3931TimingBean = bundle.getParcelable("settingsTiming");
        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);
        if (mIsEdit) {
            mSelectTimeHour = mSettings3931TimingBean.getHour();
            mSelectTimeMinute = mSettings3931TimingBean.getMinute();
            // The stored duration must be a decimal integer string, or parseInt throws here.
            mDuration = Integer.parseInt(mSettings3931TimingBean.getDuration());
            // DecimalFormat "00" left-pads to two digits, so a stored hour "7" and minute "5" show
            // as "07:05".
            binding.tvDevice3931TimeSettingsPoint.setText(mDecimalFormat.format(Integer.valueOf(mSettings3931TimingBean.getHour())).concat(":").concat(mDecimalFormat.format(Integer.valueOf(mSettings3931TimingBean.getMinute()))));
            binding.tvDevice3931TimeSettingsDuration.setText(mSettings3931TimingBean.getDuration());
            if (!TextUtils.isEmpty(mSettings3931TimingBean.getWeek())) {
                // The week value is a decimal integer string. The cast to byte keeps only its low
                // 8 bits before byteToBits turns it into the per-day flag array.
                mWeeklRepetionArray = SmartHomeUtils.byteToBits((byte) Integer.parseInt(mSettings3931TimingBean.getWeek()));
            }
            // Seeds mSelectDate with today's date plus the stored hour and minute so the time
            // picker opens at the saved time. The month is reduced by one because Calendar months
            // are zero-based, e.g. "03" becomes 2.
            String[] today = DateUtils.formatNow("yyyy-MM-dd").split("-");
            mSelectDate.set(Integer.parseInt(today[0]), Integer.parseInt(today[1]) - 1, Integer
                    .parseInt(today[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));
        } else {
            // A new entry has nothing to delete, so the delete button is hidden.
            getUiDelegate().hideView(binding.tvDevice3931TimeSettingsDelete);
        }

        // UV mode offers durations built from 10 and 30 in seconds; the other mode uses 5 and 30
        // in minutes. The title text states the unit.
        if (mIsUv) {
            binding.tvDevice3931TimeSettingsDurationTitle.setText(getString(R.string.timed_disinfection_function_start_time_second));
            mDurationList.addAll(SmartHomeUtils.rangeList(10, 30));
        } else {
            binding.tvDevice3931TimeSettingsDurationTitle.setText(getString(R.string.timed_disinfection_function_start_time_min));
            mDurationList.addAll(SmartHomeUtils.rangeList(5, 30));
        }
        // With no stored week, or none chosen yet, all seven flags are 0 and the label is
        // formatted from that empty mask.
        binding.tvDevice3931TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
        // Both pickers are built only after mDurationList is filled, because initDurationDialog
        // hands that list to its picker.
        initPointAddDialog();
        initDurationDialog();
    }

    /**
     * 选择每日时间
     */
    private void initPointAddDialog() {
        // The builder's type array shows only the hour and minute wheels. On confirm, the chosen
        // Date replaces mSelectDate and is split from "HH:mm" into two-digit strings, e.g. 9:05
        // gives "09" and "05". Values picked here are therefore padded, while edit mode starts
        // from the bean's strings as stored.
        mTpvDailyAdd = new TimePickerBuilder(this, (date, v) -> {
            mSelectDate.setTime(date);
            String selectDate = DateUtils.formatDate(date, "HH:mm");
            String[] selectDateArray = selectDate.split(":");
            mSelectTimeHour = selectDateArray[0];
            mSelectTimeMinute = selectDateArray[1];
            binding.tvDevice3931TimeSettingsPoint.setText(selectDate);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2)
                .setOutSideCancelable(true)
                .build();
    }

    /**
     * 初始化时长
     */
    private void initDurationDialog() {
        OptionsPickerBuilder opvSingleTimeStartUpDurationBuilder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 is an index into mDurationList, the same list given to setPicker, so it
            // maps straight back to a duration value.
            mDuration = mDurationList.get(options1);
            binding.tvDevice3931TimeSettingsDuration.setText(String.valueOf(mDuration));
        }).setOutSideCancelable(true);

        mOpvSingleTimeStartUpDuration = opvSingleTimeStartUpDurationBuilder.build();
        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //选点
        rxClickById(R.id.rl_device_3931_time_settings_point).subscribe(o -> {
            // Reopens the picker at the last chosen time, or at the current time when nothing has
            // been chosen in add mode.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        //选择时长
        rxClickById(R.id.rl_device_3931_time_settings_duration).subscribe(o -> {
            // indexOf gives -1 when mDuration is not in the list, as in add mode where it is still
            // 0, or when a stored duration lies outside the offered range.
            mOpvSingleTimeStartUpDuration.setSelectOptions(mDurationList.indexOf(mDuration));
            mOpvSingleTimeStartUpDuration.show();
        });
        //选择周期
        rxClickById(R.id.rl_device_3931_time_settings_week).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder(this).setCancelable(true).setListener((dialog, view) -> {
                int i = view.getId();
                // "One" clears every day flag and "every day" sets all seven. "Customize" defers
                // to another screen, and "cancel" only closes the dialog.
                if (i == R.id.bt_select_repetion_one) {
                    mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                    binding.tvDevice3931TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
                } else if (i == R.id.bt_select_repetion_every_day) {
                    mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                    binding.tvDevice3931TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
                } else if (i == R.id.bt_select_repetion_customize) {
                    Bundle bundle = new Bundle();
                    bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                    // The chosen days come back through onActivityResult under this request code,
                    // as the "weekRepetionArray" extra.
                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                } else if (i == R.id.bt_select_repetion_cancel) {
                    dialog.dismiss();
                }
            }).show();
        });
        //删除
        rxClickById(R.id.tv_device_3931_time_settings_delete).subscribe(o -> {
            new ConfirmDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.confirm_delete_appointment_timing))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // The first element picks the UV or non-UV target. This payload
                            // differs from the edit-save payload in onRightClick only in the
                            // second and fourth elements: "1" and "0" here, "0" and "1" there. The
                            // week is sent as the integer packed from the day flags.
                            EventBus.getDefault().post(new String[]{mIsUv ? "Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING" : "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING", "1", mSettings3931TimingBean.getNumber(), "0", String.valueOf(SmartHomeUtils.flagsToInt(mWeeklRepetionArray)), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute, "0"});
                            finish();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        });
    }
    //接收周重复设置结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return for this request that carries data replaces the whole flag array, and the
        // label is rebuilt from it.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tvDevice3931TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, Device3931TimeSettingsActivity.this));
        }
    }

    @Override
    public void onRightClick(View view) {
        // In add mode the hour stays null until the time picker is confirmed, so an untouched
        // start time is rejected here.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showShortToast(getString(R.string.please_select_the_starting_time));
            return;
        }
        // mDuration is 0 only until a duration is picked or loaded, since every value offered
        // starts at 5 or above.
        if (mDuration == 0) {
            getUiDelegate().showShortToast(getString(R.string.please_select_a_duration));
            return;
        }
        if (mIsEdit) {
            // Editing resends the existing entry's number, so the receiver can tell which entry to
            // overwrite.
            EventBus.getDefault().post(new String[]{mIsUv ? "Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING" : "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING", "0", mSettings3931TimingBean.getNumber(), "1", String.valueOf(SmartHomeUtils.flagsToInt(mWeeklRepetionArray)), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute, "0"});
        } else {
            // A new entry has no number yet, so "0" is sent in that position.
            EventBus.getDefault().post(new String[]{mIsUv ? "Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING" : "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING", "0", "0", "1", String.valueOf(SmartHomeUtils.flagsToInt(mWeeklRepetionArray)), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute, "0"});
        }
        // Closes the screen right after posting; the EventBus subscriber is expected to send the
        // change on to the device.
        finish();
    }
}
