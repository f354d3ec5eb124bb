/*
 * Lets the user add, edit or delete one scheduled timing entry made of a start hour and minute, a
 * duration picked from a list, and a seven-slot weekday repeat array. initData reads the intent
 * extras, fills the fields and labels in edit mode, and then builds the two pickers. The row
 * clicks wired in setListener open pickers or dialogs, and their callbacks update the fields and
 * labels. Saving or deleting posts a String array on the default EventBus carrying an add/delete
 * flag and the entry's fields, then finishes the activity. WeekUtils turns the weekday array into
 * a bitmask before it is shown or sent.
 */
package com.pritarel.smarthome.ui.home.activity.wp3918;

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

import c.a.a.d.a;
import c.a.a.h.b;
import c.a.a.h.c_2;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings3918TimingBean;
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
 * 带机定时时间设置页面
 */
public class Device3918TimeSettingsActivity extends BaseActivity {
    /**
     * Request code for the custom weekday screen; onActivityResult reads the returned array only
     * when this code comes back.
     */
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;
    @BindView(R.id.tv_device_3918_time_settings_point)
    TextView tvDevice3918TimeSettingsPoint;
    @BindView(R.id.tv_device_3918_time_settings_duration)
    TextView tvDevice3918TimeSettingsDuration;
    @BindView(R.id.tv_device_3918_time_settings_weekl)
    TextView tvDevice3918TimeSettingsWeekl;
    @BindView(R.id.tv_device_3918_time_settings_delete)
    TextView tvDevice3918TimeSettingsDelete;
    private c_2 mTpvDailyAdd;
    private b<Integer> mOpvSingleTimeStartUpDuration;
    /**
     * Zero-padded start hour and minute strings that go into the event. They stay null in add mode
     * until a time is picked, which onRightClick treats as no start time.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;
    /**
     * Pads to two digits, so 7 becomes "07".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private boolean mIsEdit;
    private Settings3918TimingBean mSettings3918TimingBean;
    /**
     * 0 means no duration has been chosen, and onRightClick refuses to save while it is 0.
     */
    private int mDuration = 0;
    private String[] mWeeksArrayStr;
    /**
     * Keeps the last chosen or loaded time, so the time picker reopens on it.
     */
    private Calendar mSelectDate = Calendar.getInstance();
    /**
     * One slot per weekday, with 1 meaning repeat on that day; all zeros is what the one-time
     * option sets.
     */
    private int[] mWeeklRepetionArray = {0, 0, 0, 0, 0, 0, 0};
    /**
     * Filled in initData from WeekUtils.range(5, 120); picker positions index into this list.
     */
    private List<Integer> mDurationList = new ArrayList<>();

    /**
     * The picker reports a list position, so the actual value is read back from mDurationList.
     */
    private void onDurationSelected(int options1, int options2, int options3, View v) {
        mDuration = mDurationList.get(options1);
        tvDevice3918TimeSettingsDuration.setText(String.valueOf(mDuration));
    }

    /**
     * Formats the picked Date as "HH:mm" and splits it, so 07:05 gives hour "07" and minute "05"
     * and both stay zero-padded for the event.
     */
    private void onTimeSelected(Date date, View v) {
        mSelectDate.setTime(date);
        String formatDate = DateUtils.format(date, "HH:mm");
        String[] hms = formatDate.split(":");
        mSelectTimeHour = hms[0];
        mSelectTimeMinute = hms[1];
        tvDevice3918TimeSettingsPoint.setText(formatDate);
    }

    /**
     * The one-time and every-day buttons replace the array and redraw the label at once. The
     * custom button hands the current array to the weekly screen, whose answer arrives in
     * onActivityResult. Only cancel dismisses the dialog here.
     */
    private void onRepeatOptionClicked(Dialog dialog, View v) {
        switch (v.getId()) {
            case R.id.bt_select_repetion_one: {
                mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                int bitmask = WeekUtils.toBitmask(mWeeklRepetionArray);
                tvDevice3918TimeSettingsWeekl.setText(WeekUtils.describe(bitmask, mWeeklRepetionArray, mWeeksArrayStr, this));
            }
            break;
            case R.id.bt_select_repetion_every_day: {
                mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                int bitmask = WeekUtils.toBitmask(mWeeklRepetionArray);
                tvDevice3918TimeSettingsWeekl.setText(WeekUtils.describe(bitmask, mWeeklRepetionArray, mWeeksArrayStr, this));
            }
            break;
            case R.id.bt_select_repetion_customize: {
                Bundle bundle = new Bundle();
                bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
            }
            break;
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Passes mSelectDate, the last chosen or loaded time, to the picker built in
     * initPointAddDialog.
     */
    private void showTimePicker(Object o) throws Exception {
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }

    private void showDurationPicker(Object o) throws Exception {
        // indexOf gives the current duration's position in mDurationList; while mDuration is still
        // 0, which is not in the list, it gives -1.
        mOpvSingleTimeStartUpDuration.J(mDurationList.indexOf(mDuration));
        mOpvSingleTimeStartUpDuration.x();
    }

    /**
     * 选择时长的滚轮选择器
     **/
    private void initDurationDialog() {
        // The callback only forwards to onDurationSelected. mDurationList must already be filled,
        // because it is handed to the picker just below.
        mOpvSingleTimeStartUpDuration = new a(this, (options1, option2, options3, v) -> onDurationSelected(options1, option2, options3, v))
                .c(true)
                .b();
        mOpvSingleTimeStartUpDuration.G(mDurationList);
    }

    /**
     * 选择点的时间选择器对话框
     */
    private void initPointAddDialog() {
        // Picked times come back through onTimeSelected.
        mTpvDailyAdd = new c.a.a.d.b(this, (date, v) -> onTimeSelected(date, v))
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2.0F)
                .c(true)
                .b();
    }

    /**
     * 重复设置
     */
    private void showRepeatOptions(Object o) throws Exception {
        // A new RepeatDialog is built on each click, and its button clicks reach
        // onRepeatOptionClicked together with the dialog so that cancel can dismiss it.
        RepeatDialog.Builder repeatDialogBuilder = new RepeatDialog.Builder(this);
        repeatDialogBuilder
                .setCancelable(true)
                .setOnItemClickListener((dialog, v) -> onRepeatOptionClicked(dialog, v))
                .show();
    }

    private void showDeleteDialog(Object o) throws Exception {
        ConfirmDialog.ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(this);
        confirmDialogBuilder.setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_appointment_timing))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                    // The delete view is hidden in add mode, so this runs only with an entry from
                    // the intent. It sends flag "1", that entry's number and the current fields.
                    EventBus.getDefault().q(new String[]{"Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING",
                            "1",//是否删除 0添加 1删除
                            mSettings3918TimingBean.getNumber(),
                            "0",
                            String.valueOf(WeekUtils.toBitmask(mWeeklRepetionArray)),//重复星期
                            String.valueOf(mDuration),//作业时长
                            mSelectTimeHour,//开始时
                            mSelectTimeMinute//开始分
                    });
                    finish();

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3918_time_settings;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3918_time_settings;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // A missing isEdit means add mode. In edit mode the settingsTiming parcel must be present,
        // since its getters are called without a null check.
        mIsEdit = bundle.getBoolean("isEdit", false);
        mSettings3918TimingBean = bundle.getParcelable("settingsTiming");

        //一周的数据
        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);

        if (mIsEdit) {
            // Saved hour and minute strings are parsed and re-padded, so "7" becomes "07",
            // matching the form onTimeSelected produces.
            mSelectTimeHour = mDecimalFormat.format(Integer.valueOf(mSettings3918TimingBean.getHour()));
            mSelectTimeMinute = mDecimalFormat.format(Integer.valueOf(mSettings3918TimingBean.getMinute()));
            mDuration = Integer.parseInt(mSettings3918TimingBean.getDuration());
            tvDevice3918TimeSettingsPoint.setText(mSelectTimeHour.concat(":").concat(mSelectTimeMinute));
            tvDevice3918TimeSettingsDuration.setText(mSettings3918TimingBean.getDuration());
            if (!TextUtils.isEmpty(mSettings3918TimingBean.getWeek())) {
                // The week string is parsed as an int and cast to byte, which keeps its low 8
                // bits; an empty string leaves the all-zero array.
                mWeeklRepetionArray = WeekUtils.fromBitmask((byte) Integer.parseInt(mSettings3918TimingBean.getWeek()));
            }
            String[] yyyyMMdd = DateUtils.formatNow("yyyy-MM-dd").split("-");
            // Combines today's date with the saved time so the time picker opens on it. The month
            // is reduced by one because Calendar months start at 0, so "03" becomes 2.
            mSelectDate.set(Integer.parseInt(yyyyMMdd[0]), Integer.parseInt(yyyyMMdd[1]) - 1, Integer.parseInt(yyyyMMdd[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));
        } else {
            // Add mode has no entry to delete, so the delete view is hidden.
            getUiDelegate().gone(tvDevice3918TimeSettingsDelete);
        }

        if (mDurationList != null) {
            mDurationList.clear();
            mDurationList.addAll(WeekUtils.range(5, 120));
        }
        // The pickers are built only after mDurationList is filled, since initDurationDialog hands
        // that list to its picker.
        initPointAddDialog();
        initDurationDialog();

        // Runs in both modes, so the label shows either the loaded repeat days or the all-zero
        // default.
        tvDevice3918TimeSettingsWeekl.setText(WeekUtils.describe(WeekUtils.toBitmask(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode is accepted as long as data is present; the returned array replaces the
        // current one and the label is redrawn.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            int bitmask = WeekUtils.toBitmask(mWeeklRepetionArray);
            tvDevice3918TimeSettingsWeekl.setText(WeekUtils.describe(bitmask, mWeeklRepetionArray, mWeeksArrayStr, this));
        }
    }


    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onRightClick(View view) {
        // Checks the start time first and then the duration. Each failure shows a toast and leaves
        // the screen open without sending anything.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showToast(getString(R.string.please_select_the_starting_time));
            return;
        }
        if (mDuration == 0) {
            getUiDelegate().showToast(getString(R.string.please_select_a_duration));
            return;
        }
        int bitmask = WeekUtils.toBitmask(mWeeklRepetionArray);
        // Both branches send flag "0". Edit mode sends the entry's own number, and add mode sends
        // "0" in its place.
        if (mIsEdit) {
            EventBus.getDefault().q(new String[]{"Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING",
                    "0",//是否删除 0添加 1删除
                    mSettings3918TimingBean.getNumber(),//编号
                    "1",
                    String.valueOf(bitmask),//重复星期
                    String.valueOf(mDuration),//作业时长
                    mSelectTimeHour,//开始时
                    mSelectTimeMinute//开始分
            });
        } else {
            EventBus.getDefault().q(new String[]{"Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING",
                    "0",//是否删除 0添加 1删除
                    "0",//编号
                    "1",
                    String.valueOf(bitmask),//重复星期
                    String.valueOf(mDuration),//作业时长
                    mSelectTimeHour,//开始时
                    mSelectTimeMinute//开始分
            });
        }
        // Closes the screen right after posting, without waiting for any reply.
        finish();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Each row is wired to its handler; the delete row can only be tapped in edit mode because
        // it is hidden otherwise.
        rxClickById(R.id.rl_device_3918_time_settings_point).D5(o -> showTimePicker(o));
        rxClickById(R.id.rl_device_3918_time_settings_duration).D5(o -> showDurationPicker(o));
        rxClickById(R.id.rl_device_3918_time_settings_week).D5(o -> showRepeatOptions(o));
        rxClickById(R.id.tv_device_3918_time_settings_delete).D5(o -> showDeleteDialog(o));
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
