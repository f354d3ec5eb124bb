/*
 * Edits one disinfection schedule entry: its start time, its duration and its weekly repeat.
 * initData reads "isEdit" and the "settingsTiming" bean, fills the fields and builds the time and
 * duration pickers. The click handlers open those pickers, a repeat dialog or a delete
 * confirmation. Picker and dialog callbacks write back to mSelectTimeHour, mSelectTimeMinute,
 * mDuration and mWeeklRepetionArray and update the matching TextView. Saving or deleting builds a
 * string array from those fields, hands it to EventBus and closes the screen.
 */
package com.pritarel.smarthome.ui.home.activity.wp3928;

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

import c.a.a.h.b;
import c.a.a.h.c_2;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings3928TimingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.core.util.WeekUtils;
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
 * 3928消毒预约时间设置界面
 */

public class Device3928TimeSettingsActivity extends BaseActivity {

    @BindView(R.id.tv_device_3928_time_settings_point)
    TextView tvDevice3928TimeSettingsPoint;

    @BindView(R.id.tv_device_3928_time_settings_duration)
    TextView tvDevice3928TimeSettingsDuration;

    @BindView(R.id.tv_device_3928_time_settings_weekl)
    TextView tvDevice3928TimeSettingsWeekl;

    @BindView(R.id.tv_device_3928_time_settings_delete)
    TextView tvDevice3928TimeSettingsDelete;


    /**
     * Ties the custom weekly-repeat screen's result back to onActivityResult.
     */
    private final static int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;

    /**
     * Pads to two digits, so 7 becomes "07".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    /**
     * 0 means no duration chosen yet, and onRightClick refuses to save while it stays 0.
     */
    private int mDuration = 0;

    /**
     * Both are null until a time is picked or loaded in edit mode. onRightClick checks only the
     * hour, because both are always set together.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;

    /**
     * Built in initPointAddDialog. onAddPointClicked passes mSelectDate to it on each click.
     */
    private c_2 mTpvDailyAdd;

    /**
     * Kept current by onTimePicked and by the edit path in initData.
     */
    private Calendar mSelectDate = Calendar.getInstance();

    //一周的重复数组
    private int[] mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Day names from R.array.weeks, used only to build the repeat text.
     */
    private String[] mWeeksArrayStr;

    /**
     * Choices for the duration picker. onDurationPicked turns the picked index back into a value
     * through this list, so its order must match what the picker was given.
     */
    private List<Integer> mDurationList = new ArrayList<>();
    private b<Integer> mOpvSingleTimeStartUpDuration;

    /**
     * Edit mode shows the delete button and sends the bean's number. Add mode hides delete and
     * sends "0" in its place.
     */
    private boolean mIsEdit = false;

    /**
     * Read only on edit paths, including delete, which is reachable only in edit mode because the
     * delete view is hidden otherwise.
     */
    private Settings3928TimingBean mSettings3928TimingBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3928_time_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        mIsEdit = bundle.getBoolean("isEdit", false);
        mSettings3928TimingBean = bundle.getParcelable("settingsTiming");
        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);

        if (mIsEdit) {
            mSelectTimeHour = mSettings3928TimingBean.getHour();
            mSelectTimeMinute = mSettings3928TimingBean.getMinute();

            // parseInt throws if the stored duration is not a plain integer.
            mDuration = Integer.parseInt(mSettings3928TimingBean.getDuration());

            // Example: hour "7" and minute "5" display as "07:05". The raw strings stay unpadded
            // in mSelectTimeHour and mSelectTimeMinute.
            tvDevice3928TimeSettingsPoint.setText(mDecimalFormat.format(Integer.valueOf(mSettings3928TimingBean.getHour())).concat(":").concat(mDecimalFormat.format(Integer.valueOf(mSettings3928TimingBean.getMinute()))));
            tvDevice3928TimeSettingsDuration.setText(mSettings3928TimingBean.getDuration());

            if (!TextUtils.isEmpty(mSettings3928TimingBean.getWeek())) {
                // The parsed week value is cast to byte, so only its low eight bits reach
                // toWeekArray. An empty week keeps the all-zero array.
                mWeeklRepetionArray = WeekUtils.toWeekArray((byte) Integer.parseInt(mSettings3928TimingBean.getWeek()));
            }

            String[] strings = DateUtils.getNowString("yyyy-MM-dd").split("-");
            // Today's date combined with the saved hour and minute. The month is reduced by 1
            // because Calendar months start at 0.
            mSelectDate.set(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]) - 1, Integer.parseInt(strings[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));
        } else {
            //隐藏删除
            getUiDelegate().hideView(tvDevice3928TimeSettingsDelete);
        }

        if (mDurationList != null) {
            mDurationList.clear();
            // Filled before initDurationDialog passes mDurationList to the picker.
            mDurationList.addAll(WeekUtils.getRangeList(2, 60));
        }

        initPointAddDialog();
        initDurationDialog();

        // Runs in both modes, so add mode also starts with the text for the all-zero array.
        tvDevice3928TimeSettingsWeekl.setText(WeekUtils.getWeekText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr,this));
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3928_time_settings;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A returned intent is enough, and a return with no intent
        // leaves the current selection as it is.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            tvDevice3928TimeSettingsWeekl.setText(WeekUtils.getWeekText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr,this));
        }
    }

    @Override
    public void onRightClick(View view) {
        // Validation order: time first, then duration. Only when both pass does anything leave the
        // screen.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showToast(getString(R.string.please_select_the_starting_time));
        } else if (mDuration == 0) {
            getUiDelegate().showToast(getString(R.string.please_select_a_duration));
        } else {
            //发送
            int week = WeekUtils.toWeekValue(mWeeklRepetionArray);
            // Edit and add arrays differ only in the third element: the bean's number for an edit,
            // "0" for an add.
            if (mIsEdit) {
                //编辑
                EventBus.getDefault().q(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING", "0", mSettings3928TimingBean.getNumber(), "1", String.valueOf(week), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute});
            } else {
                //添加
                EventBus.getDefault().q(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING", "0", "0", "1", String.valueOf(week), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute});
            }
            // Closes without waiting for any reply to the array.
            finish();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // Each row click is routed to its own handler below.
        rxClickById(R.id.rl_device_3928_time_settings_point)
                .D5(o -> onAddPointClicked(o));

        rxClickById(R.id.rl_device_3928_time_settings_duration)
                .D5(o -> onDurationClicked(o));

        rxClickById(R.id.rl_device_3928_time_settings_week)
                .D5(o -> onWeekClicked(o));

        rxClickById(R.id.tv_device_3928_time_settings_delete)
                .D5(o -> onDeleteClicked(o));

    }

    private void onAddPointClicked(Object o) throws Exception {
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }

    private void onDurationClicked(Object o) throws Exception {
        // mDuration is boxed, so indexOf searches by value. For example, 10 gives the position of
        // 10, and the unset value 0 gives -1 when it is not in the list.
        mOpvSingleTimeStartUpDuration.J(mDurationList.indexOf(mDuration));
        mOpvSingleTimeStartUpDuration.x();
    }

    private void onWeekClicked(Object o) throws Exception {
        new RepeatDialog.Builder(this)
                .setCancelable(true)
                .setOnItemClickListener(
                        (dialog, view) -> onRepeatOptionClicked(dialog, view)
                )
                .show();
    }

    /**
     * Asks for confirmation first. Nothing is sent if the user cancels.
     */
    private void onDeleteClicked(Object o) throws Exception {

        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_appointment_timing))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        //删除
                        int week = WeekUtils.toWeekValue(mWeeklRepetionArray);
                        // Compared with the edit array, this one has "1" as the second element and
                        // "0" as the fourth. The bean's number sits in the third place, as for an
                        // edit.
                        EventBus.getDefault().q(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING", "1", mSettings3928TimingBean.getNumber(), "0", String.valueOf(week), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute});
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Formats in 24-hour "HH:mm", so 9:05 pm gives "21:05", which splits into hour "21" and minute
     * "05" with the leading zeros kept.
     */
    private void onTimePicked(Date date, View v) {

        mSelectDate.setTime(date);

        String str = DateUtils.formatDate(date, "HH:mm");

        String[] time = str.split(":");

        mSelectTimeHour = time[0];
        mSelectTimeMinute = time[1];

        tvDevice3928TimeSettingsPoint.setText(str);
    }

    /**
     * Only the first index is used, as a position in mDurationList. Example: index 0 stores the
     * first list value into mDuration.
     */
    private void onDurationPicked(int options1, int options2, int options3, View v) {
        int duration = mDurationList.get(options1);
        mDuration = duration;
        tvDevice3928TimeSettingsDuration.setText(String.valueOf(duration));
    }

    /**
     * Every day and once replace the array and refresh the text. Customize sends the current array
     * under "slectWeeks" and picks up the answer in onActivityResult. Cancel dismisses the dialog.
     */
    private void onRepeatOptionClicked(Dialog dialog, View view) {
        switch (view.getId()) {
            case R.id.bt_select_repetion_every_day://每天
                mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                tvDevice3928TimeSettingsWeekl.setText(WeekUtils.getWeekText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr,this));
                break;

            case R.id.bt_select_repetion_one://一次
                mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                tvDevice3928TimeSettingsWeekl.setText(WeekUtils.getWeekText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr,this));
                break;

            case R.id.bt_select_repetion_customize://自定义
                Bundle bundle = new Bundle();
                bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                break;

            case R.id.bt_select_repetion_cancel: //取消
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void initDurationDialog() {
        // Receives mDurationList right after building, so the list must already be filled.
        mOpvSingleTimeStartUpDuration = new c.a.a.d.a(this, (options1, options2, options3, v) -> onDurationPicked(options1, options2, options3, v)).c(true).b();
        mOpvSingleTimeStartUpDuration.G(mDurationList);
    }


    private void initPointAddDialog() {

        mTpvDailyAdd = new c.a.a.d.b(this, (date, v) -> onTimePicked(date, v))
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2f)
                .c(true)
                .b();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
