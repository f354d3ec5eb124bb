/*
 * Creates or edits one timed run of a device, made of a start time, a duration and a set of
 * weekday repeat flags. initData reads the edit flag, the UV flag and an existing
 * Settings3931TimingBean from the intent extras, fills the fields and the duration list, and only
 * then builds the time and duration pickers. The pickers, the repetition dialog and the weekly
 * repetition screen's result each write back into the shared fields and refresh their labels.
 * Saving from the title bar and confirming a delete both post a String array over EventBus and
 * then finish the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3932;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice3932TimeSettingsBinding;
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

@SuppressLint("NonConstantResourceId")
public class Device3932TimeSettingsActivity extends BaseActivity<ActivityDevice3932TimeSettingsBinding> {

    /**
     * 定时执行星期选择重复
     */
    private final static int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;

    /**
     * Date the time picker opens at; in edit mode it is set to today at the stored hour and
     * minute, otherwise it starts as the current time.
     */
    private Calendar mSelectDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;
    /**
     * Pads to two digits, so 7 becomes "07".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private String[] mWeeksArrayStr;

    /**
     * Hour and minute are kept as strings; an empty hour means no start time has been chosen yet,
     * and it blocks saving.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;

    /**
     * Duration in the unit named by the title (seconds for UV, minutes otherwise); 0 means none
     * has been chosen, and it blocks saving.
     */
    private int mDuration = 0;
    /**
     * Seven weekday flags of 0 or 1 in the order of the weeks string array; all zeros means the
     * run happens once.
     */
    private int[] mWeeklRepetionArray;

    private boolean mIsEdit;
    private boolean mIsUv;
    /**
     * Entry being edited; it is read only in edit mode and by the delete action, whose view is
     * hidden for new entries.
     */
    private Settings3931TimingBean mSettings3932TimingBean;
    private List<Integer> mDurationList = new ArrayList<>();

    @Override
    public ActivityDevice3932TimeSettingsBinding createViewBinding() {
        return ActivityDevice3932TimeSettingsBinding.inflate(getLayoutInflater());
    }


    /**
     * 初始化定时持续时间Dialog
     */
    private void initDurationDialog() {
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // options1 is the picked row; for example, row 0 of the UV list gives 10.
            mDuration = mDurationList.get(options1);
            binding.tvDevice3932TimeSettingsDuration.setText(String.valueOf(mDuration));
        }).isAlphaGradient(true).build();
        // mDurationList must already be filled, which is why initData calls this after adding the
        // range.
        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }


    /**
     * 初始化定时点
     */
    private void initPointAddDialog() {
        // setType shows only the hour and minute wheels; the year, month, day and second wheels
        // are off.
        mTpvDailyAdd = new TimePickerBuilder(this, (date, v) -> {
            mSelectDate.setTime(date);
            // Hour and minute come from the formatted text, so they keep zero padding; for
            // example, 08:05 gives "08" and "05".
            String[] times = DateUtils.formatDate(date, "HH:mm").split(":");
            mSelectTimeHour = times[0];
            mSelectTimeMinute = times[1];
            binding.tvDevice3932TimeSettingsPoint.setText(DateUtils.formatDate(date, "HH:mm"));
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true).build();
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3932_time_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, since the bundle is used without a null check.
        mIsEdit = bundle.getBoolean("isEdit", false);
        mIsUv = bundle.getBoolean("isUv", false);
        mSettings3932TimingBean = bundle.getParcelable("settingsTiming");


        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);
        mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};

        if (mIsEdit) { //编辑
            mSelectTimeHour = mSettings3932TimingBean.getHour();
            mSelectTimeMinute = mSettings3932TimingBean.getMinute();
            // The stored duration must be a numeric string, or parseInt throws.
            mDuration = Integer.parseInt(mSettings3932TimingBean.getDuration());
            // The label is zero-padded, so hour "8" and minute "5" show as 08:05.
            binding.tvDevice3932TimeSettingsPoint.setText(mDecimalFormat.format(Integer.valueOf(mSettings3932TimingBean.getHour())).concat(":").concat(mDecimalFormat.format(Integer.valueOf(mSettings3932TimingBean.getMinute()))));
            binding.tvDevice3932TimeSettingsDuration.setText(mSettings3932TimingBean.getDuration());
            // An empty week value keeps all seven flags at 0; otherwise the value is parsed,
            // narrowed to a byte and expanded into flags.
            if (!TextUtils.isEmpty(mSettings3932TimingBean.getWeek())) {
                mWeeklRepetionArray = SmartHomeUtils.byteToBits((byte) Integer.parseInt(mSettings3932TimingBean.getWeek()));
            }

            // Combines today's year, month and day with the stored time; the month is lowered by
            // one because Calendar months start at 0.
            String[] dateArray = DateUtils.formatNow("yyyy-MM-dd").split("-");
            mSelectDate.set(Integer.parseInt(dateArray[0]),
                    Integer.parseInt(dateArray[1]) - 1,
                    Integer.parseInt(dateArray[2]),
                    Integer.parseInt(mSelectTimeHour),
                    Integer.parseInt(mSelectTimeMinute));

        } else { //新增
            // Only existing entries can be deleted, so the delete view is hidden when adding.
            getUiDelegate().hideView(binding.tvDevice3932TimeSettingsDelete);
        }

        // UV durations come from rangeList(10, 90) in seconds, others from rangeList(5, 30) in
        // minutes, and the title says which unit applies.
        if (mIsUv) {
            binding.tvDevice3932TimeSettingsDurationTitle.setText(getString(R.string.timed_disinfection_function_start_time_second));
            mDurationList.addAll(SmartHomeUtils.rangeList(10, 90));
        } else {
            binding.tvDevice3932TimeSettingsDurationTitle.setText(getString(R.string.timed_disinfection_function_start_time_min));
            mDurationList.addAll(SmartHomeUtils.rangeList(5, 30));
        }

        binding.tvDevice3932TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));

        // The pickers are built last, after mDurationList and mSelectDate are set.
        initPointAddDialog();
        initDurationDialog();


    }

    @Override
    public void initView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null result are checked; the returned array replaces the
        // flags whatever the result code is.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tvDevice3932TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
        }
    }

    @Override
    public void onRightClick(View view) {
        // The checks run in order, so a missing start time is reported before a missing duration.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showShortToast(getString(R.string.please_select_the_starting_time));
            return;
        } else if (mDuration == 0) {
            getUiDelegate().showShortToast(getString(R.string.please_select_a_duration));
            return;
        }
        // The seven flags are packed into one int for the message.
        int weeks = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
        if (mIsEdit) {
            // Message layout is key, "0", entry number, "1", weeks, duration, hour, minute, "0";
            // an edit sends the bean's number.
            EventBus.getDefault().post(new String[]{"Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING", "0", mSettings3932TimingBean.getNumber(), "1", String.valueOf(weeks), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute, "0"});
        } else {
            // A new entry sends "0" in place of an entry number.
            EventBus.getDefault().post(new String[]{"Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING", "0", "0", "1", String.valueOf(weeks), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute, "0"});
        }
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_3932_time_settings_point).subscribe(o -> {
            // The picker opens at the last chosen or stored time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(R.id.rl_device_3932_time_settings_duration).subscribe(o -> {
            // When mDuration is not in the list, such as 0 on a new entry, indexOf gives -1.
            mOpvSingleTimeStartUpDuration.setSelectOptions(mDurationList.indexOf(mDuration));
            mOpvSingleTimeStartUpDuration.show();
        });

        rxClickById(R.id.rl_device_3932_time_settings_week).subscribe(o -> new SelectRepetitionDialog.SelectRepetitionBuilder(this)
                .setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    // Each preset replaces the whole flag array and refreshes the weekday label.
                    if (view.getId() == R.id.bt_select_repetion_one) {//仅一次
                        mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tvDevice3932TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
                    } else if (view.getId() == R.id.bt_select_repetion_every_day) {//每天
                        mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tvDevice3932TimeSettingsWeekl.setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
                    } else if (view.getId() == R.id.bt_select_repetion_customize) {//自定义
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                        // The current flags go out under "slectWeeks"; the edited ones come back
                        // in onActivityResult under "weekRepetionArray".
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                    } else if (view.getId() == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                }).show());

        rxClickById(R.id.tv_device_3932_time_settings_delete).subscribe(o -> new ConfirmDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_appointment_timing))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Delete uses the same key but has "1" as the second element and "0" as
                        // the fourth, with the edited entry's number and the current field values.
                        EventBus.getDefault().post(new String[]{"Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING", "1", mSettings3932TimingBean.getNumber(), "0", String.valueOf(SmartHomeUtils.flagsToInt(mWeeklRepetionArray)), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute, "0"});
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show());

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
