/*
 * Edits an existing timing entry or creates a new one, holding its hour, minute, name and a
 * seven-slot weekly repetition array. initData loads the bean from the intent and decodes its week
 * value. The listeners let the user change each part through a time picker, an input dialog, and a
 * repetition dialog or a separate weekly activity. onRightClick or the delete dialog then posts
 * the result on EventBus as a String array whose first element is a tag, and finishes. Receivers
 * read the payload by position, so element order matters.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1320;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings1320TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice1320TimeSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;

import org.greenrobot.eventbus.EventBus;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class Device1320TimeSettingsActivity extends BaseActivity<ActivityDevice1320TimeSettingsBinding> {
    /**
     * 周重复设置请求码
     */
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;

    /**
     * Hour/minute picker. Each pick updates mSelectDate and the hour and minute strings together.
     */
    private TimePickerView mTpvDailyAdd;

    /**
     * Entry passed in as "settingsTiming". It is read in both modes, so the intent must always
     * carry it.
     */
    private Settings1320TimingBean mSettings1320TimingBean;


    /**
     * True when editing an existing entry. It controls the default values, the delete button's
     * visibility and which event tag is posted.
     */
    private boolean mIsEdit;

    // 选择时间的时 分
    private String mSelectTimeHour;
    /**
     * Kept as zero-padded strings straight from the formatted time, e.g. "07" and "05", and posted
     * as they are. In add mode they stay null until a time is picked.
     */
    private String mSelectTimeMinute;

    /**
     * 时间名称
     */
    private String mSettings1320TimingName;

    /**
     * Calendar the picker opens on. In edit mode it is today at the stored hour and minute.
     */
    private Calendar mSelectDate = Calendar.getInstance();


    // 重复周数据
    private String[] mWeeksArray;
    // 重复周
    private int[] mWeeklRepetionArray;


    @Override
    public ActivityDevice1320TimeSettingsBinding createViewBinding() {
        return ActivityDevice1320TimeSettingsBinding.inflate(getLayoutInflater());
    }


    /**
     * The boolean array enables only the hour and minute columns. The callback formats HH:mm and
     * splits on the colon, so the shown text and the two stored parts always come from the same
     * value.
     */
    private void initPointAddDialog() {
        mTpvDailyAdd = new TimePickerBuilder(this, (d, v) -> {
            mSelectDate.setTime(d);
            String time = DateUtils.formatDate(d, "HH:mm");
            String[] timeArray = time.split(":");
            mSelectTimeHour = timeArray[0];
            mSelectTimeMinute = timeArray[1];
            binding.tvDevice1320TimeSettingsPoint.setText(time);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isDialog(true)
                .build();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_1320_time_settings;
    }

    /**
     * 计时器Flags 转换为int数组
     * 0 不选中
     * 1 选中
     * 以"&"分隔的天序号，或按位组合的flags
     *
     * @param weekDays 计时flags
     * @return int[] 数组
     */
    public int[] handleWeekToIntArray(String weekDays) {
        // Parses two formats. With "&", the parts are 1-based day numbers: "1&3" sets indices 0
        // and 2, giving {1,0,1,0,0,0,0}, and more than six parts returns all ones. Otherwise the
        // string is a decimal bit mask with bit i going to index i: "5" is binary 101, giving the
        // same array. Empty or null input gives all zeros. Any parse error, or a day number
        // outside 1 to 7, is caught and also gives all zeros.
        int[] weeksRepetionArray = {0, 0, 0, 0, 0, 0, 0};
        try {
            if (!TextUtils.isEmpty(weekDays)) {
                // 说明是几天
                if (weekDays.contains("&")) {
                    String[] weekDaysArray = weekDays.split("&");
                    if (weekDaysArray.length > 6) {
                        return new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    for (int j = 0; j < weekDaysArray.length; j++) {
                        weeksRepetionArray[Integer.parseInt(weekDaysArray[j]) - 1] = 1;
                    }
                    //按位解析
                } else if (!TextUtils.isEmpty(weekDays)) {
                    int resultInt = Integer.parseInt(weekDays);
                    // Only the low seven bits are read; higher bits are ignored.
                    for (int i = 0; i < 7; i++) {
                        weeksRepetionArray[i] = resultInt & 0x01;
                        resultInt = resultInt >> 1;
                    }
                }
            }
        } catch (Exception e) {
            return new int[]{0, 0, 0, 0, 0, 0, 0};
        }

        return weeksRepetionArray;
    }


    @Override
    public void initData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // getExtras() must be non-null. isEdit defaults to false, which selects add mode.
        mIsEdit = extras.getBoolean("isEdit", false);
        mSettings1320TimingBean = extras.getParcelable("settingsTiming");
        // Week names, index-aligned with the repetition array. They build the label in
        // onActivityResult and the preset choices.
        mWeeksArray = getResources().getStringArray(R.array.weeks);
        //初始化周重复参数
        mWeeklRepetionArray = handleWeekToIntArray(mSettings1320TimingBean.getWeek());

        if (mIsEdit) {
            // openTime must contain a colon, since strings[1] is read as the minute.
            String[] strings = mSettings1320TimingBean.getOpenTime().split(":");
            mSettings1320TimingName = mSettings1320TimingBean.getName();
            mSelectTimeHour = strings[0];
            mSelectTimeMinute = strings[1];
            //设置默认时间
            (binding).tvDevice1320TimeSettingsPoint.setText(mSettings1320TimingBean.getOpenTime());
            //设置默认名字
            (binding).tvDevice1320TimeSettingsName.setText(mSettings1320TimingName);
            binding.tvDevice1320TimeSettingsWeekl.setText(SmartHomeUtils.formatRepeatString(mSettings1320TimingBean.getWeek()));
            // Sets mSelectDate to today at the stored hour and minute so the picker opens on the
            // saved time. The month is reduced by one because Calendar months are zero-based.
            String formatNow = DateUtils.formatNow("yyyy-MM-dd");
            String[] split = formatNow.split("-");
            //设置选择时间
            mSelectDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));
        } else {
            // A new entry starts with no time or name. The delete button is hidden because there
            // is nothing to delete.
            binding.tvDevice1320TimeSettingsWeekl.setText(getString(R.string.select_repetion_one));
            getUiDelegate().hideView(binding.tvDevice1320TimeSettingsDelete);
        }


        //时间对话框
        initPointAddDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置定时（星期重复）
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            // Only a non-null data intent is used. The label joins the names of days set to 1, in
            // index order, with single spaces; an all-zero array gives an empty label.
            this.mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            StringBuilder weekString = new StringBuilder();
            for (int i = 0; i < mWeeklRepetionArray.length; i++) {
                if (mWeeklRepetionArray[i] == 1) {
                    weekString.append(mWeeksArray[i]).append(" ");
                }
            }
            binding.tvDevice1320TimeSettingsWeekl.setText(weekString.toString().trim());
        }
    }


    @Override
    public void onRightClick(View v) {
        // Checks run in order, time then name, so a missing time is reported first. Hour alone is
        // checked because minute is always set together with it.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showShortToast(getString(R.string.please_select_the_starting_time));
            return;
        }

        if (TextUtils.isEmpty(mSettings1320TimingName)) {
            getUiDelegate().showShortToast(getString(R.string.please_set_1320_time_name));
            return;
        }

        int intWeek = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);

        // Edit payload: tag, entry number, the constant "1", week, hour, minute, name. The add
        // payload drops the number and the constant.
        if (mIsEdit) {
            EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_EDIT_PURIFICATION_TIMING",
                    mSettings1320TimingBean.getNumber(),
                    "1",
                    String.valueOf(intWeek),
                    mSelectTimeHour,
                    mSelectTimeMinute,
                    mSettings1320TimingName
            });
        } else {
            EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_ADD_PURIFICATION_TIMING",
                    String.valueOf(intWeek),
                    mSelectTimeHour,
                    mSelectTimeMinute,
                    mSettings1320TimingName
            });
        }
        // The screen closes right after posting.
        finish();
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        //选择时间
        rxClickById(R.id.rl_device_1320_time_settings_point).subscribe(o -> {
            // Opens on mSelectDate, which holds the stored time or the last pick.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });


        //输入名称
        rxClickById(R.id.rl_device_1320_time_settings_name).subscribe(o -> {
            new InputDialog.InputDialogBuilder(this).
                    setContent(getString(R.string.hint_recognize_plants_name))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            // Empty input is ignored, keeping the previous name.
                            if (!TextUtils.isEmpty(content)) {
                                binding.tvDevice1320TimeSettingsName.setText(content);
                                mSettings1320TimingName = content;
                            }
                        }
                    })
                    .show();

        });



        rxClickById(R.id.rl_device_1320_time_settings_week).subscribe(o -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder(this).setDismissOnClick(true)
                    .setListener((dialog, view) -> {
                        int i = view.getId();
                        // The once and every-day presets replace the array with all zeros or all
                        // ones and relabel at once. Customize instead opens the weekly activity
                        // with the current array as "slectWeeks", and its result arrives in
                        // onActivityResult.
                        if (i == R.id.bt_select_repetion_one) {
                            mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                            int timeWeek = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                            binding.tvDevice1320TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(timeWeek, mWeeklRepetionArray, mWeeksArray, this));
                        } else if (i == R.id.bt_select_repetion_every_day) {
                            mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                            int timeWeek = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                            binding.tvDevice1320TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(timeWeek, mWeeklRepetionArray, mWeeksArray, this));
                        } else if (i == R.id.bt_select_repetion_customize) {
                            Bundle bundle = new Bundle();
                            bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                        } else if (i == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    })
                    .show();

        });

        rxClickById(R.id.tv_device_1320_time_settings_delete).subscribe(o -> {
            new ConfirmDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setContent(getString(R.string.confirm_delete_appointment_timing))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Packs the array into a binary string from index 6 down to index 0,
                            // so index 0 is the least-significant bit. {1,0,1,0,0,0,0} gives
                            // "0000101", which is 5, the same bit order handleWeekToIntArray
                            // reads.
                            StringBuilder builder = new StringBuilder();
                            for (int i = mWeeklRepetionArray.length - 1; i >= 0; i--) {
                                builder.append(mWeeklRepetionArray[i]);
                            }
                            int intWeek = Integer.parseInt(builder.toString(), 2);
                            // Delete payload: tag, entry number, week, hour, minute. The button is
                            // hidden in add mode, so the bean and time fields here come from an
                            // existing entry.
                            EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_DELETE_PURIFICATION_TIMING",
                                    mSettings1320TimingBean.getNumber(),
                                    String.valueOf(intWeek),
                                    mSelectTimeHour,
                                    mSelectTimeMinute
                            });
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
