/*
 * Lets the user create or edit one timed entry for the device, made of a start time, a duration
 * chosen from a list, and a set of weekdays. When finished it builds a nine-element string array,
 * gives it to EventBus and closes. initData reads the isEdit flag and the existing timing from the
 * intent, fills the fields and builds both pickers, and setListener connects the four rows to
 * their dialogs. Picker callbacks write into mSelectDate, mSelectTimeHour, mSelectTimeMinute,
 * mDuration and mWeeklRepetionArray, which onRightClick and the delete confirmation later read.
 * The weekday choice can also come back from a separate repetition screen through
 * onActivityResult.
 */
package com.pritarel.smarthome.ui.home.activity.wp3925;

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
import c.a.a.h.c_2;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings3925TimingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Device3925TimeSettingsActivity extends BaseActivity {

    @BindView(R.id.tv_device_3925_time_settings_point)
    TextView tvDevice3925TimeSettingsPoint;
    @BindView(R.id.tv_device_3925_time_settings_duration)
    TextView tvDevice3925TimeSettingsDuration;
    @BindView(R.id.tv_device_3925_time_settings_weekl)
    TextView tvDevice3925TimeSettingsWeekl;
    @BindView(R.id.tv_device_3925_time_settings_delete)
    TextView tvDevice3925TimeSettingsDelete;
    private c_2 mTpvDailyAdd;
    private c.a.a.h.b<Integer> mOpvSingleTimeStartUpDuration;

    /**
     * Pads the stored hour and minute to two digits for display; for example, hour 7 and minute 5
     * show as 07:05.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * A value of 0 means no duration has been chosen yet, and onRightClick refuses to save while
     * it is 0.
     */
    private int mDuration = 0;

    /**
     * Time handed to the start picker when it opens: the last time chosen, or in edit mode today's
     * date at the stored hour and minute.
     */
    private Calendar mSelectDate = Calendar.getInstance();

    private boolean mIsEdit;
    private Settings3925TimingBean mSettings3925TimingBean;
    /**
     * Hour and minute are kept as strings and stay null for a new timing until a time is picked,
     * which onRightClick checks. Values from the picker are always two digits, while in edit mode
     * they keep the stored text as it is.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;
    /**
     * Holds one 0/1 flag per weekday. The one-time option sets all zeros and the every-day option
     * sets all ones, and WeekUtils.toWeekValue turns the array into the int used for the label and
     * in the sent array.
     */
    private int[] mWeeklRepetionArray = {0, 0, 0, 0, 0, 0, 0};
    private List<Integer> mDurationList = new ArrayList<>();
    private String[] mWeeksArrayStr;
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;

    private void onDurationSelected(int options1, int options2, int options3, View view) {
        // options1 is the chosen row and indexes mDurationList directly, so the list must match
        // what the picker was given.
        mDuration = mDurationList.get(options1);
        tvDevice3925TimeSettingsDuration.setText(String.valueOf(mDuration));
    }

    private void onTimeSelected(Date date, View v) {
        mSelectDate.setTime(date);
        // Splitting the HH:mm text yields zero-padded parts; for example, 9:05 gives "09" and
        // "05".
        String selectTime = DateUtils.formatDate(date, "HH:mm");
        String[] split = selectTime.split(":");
        mSelectTimeHour = split[0];
        mSelectTimeMinute = split[1];
        tvDevice3925TimeSettingsPoint.setText(selectTime);
    }

    private void onRepetitionOptionSelected(Dialog dialog, View clickView) {
        switch (clickView.getId()) {
            case R.id.bt_select_repetion_every_day:
                mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                // Every-day and one-time only rewrite the array and the label. The customize
                // option instead opens the repetition screen with the current array under
                // slectWeeks, so that screen starts from the present choice.
                tvDevice3925TimeSettingsWeekl.setText(WeekUtils.getRepetitionText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
                break;
            case R.id.bt_select_repetion_one:
                mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                tvDevice3925TimeSettingsWeekl.setText(WeekUtils.getRepetitionText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
                break;
            case R.id.bt_select_repetion_customize:
                Bundle bundle = new Bundle();
                bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                break;
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void showPointAddDialog(Object o) throws Exception {
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }

    private void showDurationDialog(Object o) throws Exception {
        // indexOf returns -1 when mDuration is not one of the list values, as with the initial 0
        // for a new timing.
        int itemPosition = mDurationList.indexOf(mDuration);
        mOpvSingleTimeStartUpDuration.J(itemPosition);
        mOpvSingleTimeStartUpDuration.x();
    }

    /**
     * The picker is given mDurationList itself, so initData fills the list before calling this.
     */
    private void initDurationDialog() {
        mOpvSingleTimeStartUpDuration = new a(this, (options1, options2, options3, v) -> {
            onDurationSelected(options1, options2, options3, v);
        }).c(true).b();
        mOpvSingleTimeStartUpDuration.G(mDurationList);
    }

    private void initPointAddDialog() {
        // Picked dates are routed to onTimeSelected, which updates both the stored time and the
        // label.
        mTpvDailyAdd = new c.a.a.d.b(this, (date, v) -> {
            onTimeSelected(date, v);
        }).J(new boolean[]{false, false, false, true, true, false})
                .t(2.0F)
                .c(true)
                .b();
    }

    private void showRepetitionDialog(Object o) throws Exception {
        new RepeatDialog.Builder(this).setCancelable(true).setOnItemClickListener((selectDialog, clickView) -> onRepetitionOptionSelected(selectDialog, clickView)).show();
    }

    private void showDeleteDialog(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_appointment_timing))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Delete uses the same nine-slot layout as save but puts "1" in the second
                        // slot and "0" in the fourth. It sends the timing's number together with
                        // the values currently shown on screen.
                        EventBus.f().q(new String[]{"Device3925Activity.SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING",
                                "1",
                                mSettings3925TimingBean.getNumber(),
                                "0",
                                String.valueOf(WeekUtils.toWeekValue(mWeeklRepetionArray)),
                                String.valueOf(mDuration),
                                mSelectTimeHour,
                                mSelectTimeMinute,
                                "0"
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
        return R.layout.activity_device_3925_time_settings;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3925_time_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        mIsEdit = bundle.getBoolean("isEdit", false);
        // In edit mode this parcelable must be present, because its getters are called below
        // without a null check.
        mSettings3925TimingBean = bundle.getParcelable("settingsTiming");
        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);

        if (mIsEdit) {
            mSelectTimeHour = mSettings3925TimingBean.getHour();
            mSelectTimeMinute = mSettings3925TimingBean.getMinute();
            // The stored values are text, so parseInt throws NumberFormatException on a
            // non-numeric duration, hour or minute.
            mDuration = Integer.parseInt(mSettings3925TimingBean.getDuration());
            tvDevice3925TimeSettingsPoint.setText(mDecimalFormat.format(Integer.valueOf(mSettings3925TimingBean.getHour())).concat(":").concat(mDecimalFormat.format(Integer.valueOf(mSettings3925TimingBean.getMinute()))));
            tvDevice3925TimeSettingsDuration.setText(mSettings3925TimingBean.getDuration());
            if (!TextUtils.isEmpty(mSettings3925TimingBean.getWeek())) {
                // The week text is parsed, cast to byte and expanded into the seven flags. An
                // empty week keeps the all-zero default.
                mWeeklRepetionArray = WeekUtils.toWeekArray((byte) Integer.parseInt(mSettings3925TimingBean.getWeek()));
            }
            String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
            String[] s = currentDate.split("-");
            // Calendar months are zero-based, so one is subtracted from the month of today's date
            // before it is combined with the stored hour and minute.
            mSelectDate.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));

        } else {
            // A new timing has nothing to delete
            getUiDelegate().hideView(tvDevice3925TimeSettingsDelete);
        }

        if (mDurationList != null) {
            mDurationList.clear();
            // The list is cleared first so a repeated initData does not duplicate entries, and it
            // is filled before initDurationDialog hands it to its picker.
            mDurationList.addAll(WeekUtils.getNumberList(19, 500));
        }

        initPointAddDialog();
        initDurationDialog();

        // Runs in both modes, so a new timing shows the label for the all-zero default.
        tvDevice3925TimeSettingsWeekl.setText(WeekUtils.getRepetitionText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are checked, and the returned array
        // replaces the current one.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            tvDevice3925TimeSettingsWeekl.setText(WeekUtils.getRepetitionText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
        }
    }

    @Override
    public void onRightClick(View v) {
        // A new timing has no hour until a time is picked, while edit mode starts with the stored
        // hour.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showToast(getString(R.string.please_select_the_starting_time));
            return;
        }

        if (mDuration == 0) {
            getUiDelegate().showToast(getString(R.string.please_select_a_duration));
            return;
        }
        int weelValue = WeekUtils.toWeekValue(mWeeklRepetionArray);
        if (mIsEdit) {
            // Save puts "0" in the second slot and "1" in the fourth. An edit carries the timing's
            // own number, and a new timing sends "0" in its place.
            EventBus.f().q(new String[]{"Device3925Activity.SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING",
                    "0",
                    mSettings3925TimingBean.getNumber(),
                    "1",
                    String.valueOf(weelValue),
                    String.valueOf(mDuration),
                    mSelectTimeHour,
                    mSelectTimeMinute,
                    "0"
            });
        } else {
            EventBus.f().q(new String[]{"Device3925Activity.SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING",
                    "0",
                    "0",
                    "1",
                    String.valueOf(weelValue),
                    String.valueOf(mDuration),
                    mSelectTimeHour,
                    mSelectTimeMinute,
                    "0"
            });
        }
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each clickable row opens its own dialog, and the handlers share the selection fields
        // declared above.
        rxClickById(R.id.rl_device_3925_time_settings_point).D5(o -> showPointAddDialog(o));
        rxClickById(R.id.rl_device_3925_time_settings_duration).D5(o -> showDurationDialog(o));
        rxClickById(R.id.rl_device_3925_time_settings_week).D5(o -> showRepetitionDialog(o));
        rxClickById(R.id.tv_device_3925_time_settings_delete).D5(o -> showDeleteDialog(o));
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
