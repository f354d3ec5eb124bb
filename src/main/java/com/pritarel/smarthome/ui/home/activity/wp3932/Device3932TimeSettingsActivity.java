/*
 * Lets the user create, edit or delete one timed entry made of a start hour and minute, a duration
 * from a fixed list, and a set of weekdays to repeat on. initData reads the launching extras and,
 * in edit mode, copies the stored entry into the fields and labels. The pickers, the repeat dialog
 * and the weekday screen then overwrite those fields. On save, onRightClick checks that a time and
 * a duration are set and passes a nine-element string array to EventBus.f().q before closing, and
 * delete confirmation does the same with different flags.
 */
package com.pritarel.smarthome.ui.home.activity.wp3932;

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

import c.a.a.d.OptionsPickerBuilder;
import c.a.a.d.TimePickerBuilder;
import c.a.a.h.OptionsPickerView;
import c.a.a.h.TimePickerView;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings3931TimingBean;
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

@SuppressLint("NonConstantResourceId")
public class Device3932TimeSettingsActivity extends BaseActivity {
    @BindView(R.id.tb_device_3932_time_settings)
    TitleBar tbDevice3932TimeSettings;
    @BindView(R.id.tv_device_3932_time_settings_point)
    TextView tvDevice3932TimeSettingsPoint;
    @BindView(R.id.tv_device_3932_time_settings_delete)
    TextView tvDevice3932TimeSettingsDelete;
    @BindView(R.id.tv_device_3932_time_settings_weekl)
    TextView tvDevice3932TimeSettingsWeekl;
    @BindView(R.id.tv_device_3932_time_settings_duration_title)
    TextView tvDevice3932TimeSettingsDurationTitle;
    @BindView(R.id.tv_device_3932_time_settings_duration)
    TextView tvDevice3932TimeSettingsDuration;

    /**
     * onActivityResult reads a result only when it carries this request code.
     */
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;

    /**
     * Pads to two digits, so hour 7 shows as "07".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    //是否是紫外线
    private boolean mIsUv;

    /**
     * Stays 0 until a duration is chosen or loaded; onRightClick treats 0 as no selection.
     */
    private int mDuration = 0;

    /**
     * Last chosen time, used to open the time picker there; in edit mode it is set to today with
     * the stored hour and minute.
     */
    private Calendar mSelectDate = Calendar.getInstance();

    private TimePickerView mTpvDailyAdd;

    /**
     * Two-digit strings from the picker or the stored entry; an empty hour blocks saving.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;

    private String[] mWeeksArrayStr;

    /**
     * Seven 0/1 flags, one per day, all zero by default; WeekUtils.encodeWeeks packs them into the
     * single number that is sent.
     */
    private int mWeeklRepetionArray[] = {0, 0, 0, 0, 0, 0, 0};

    /**
     * Filled in initData; picker row indexes map straight into this list.
     */
    private List<Integer> mDurationList = new ArrayList<>();

    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;

    //是否是编辑
    private boolean mIsEdit;
    //定时参数
    private Settings3931TimingBean mSettings3932TimingBean;

    private void onDurationSelected(int options1, int options2, int options3, View v) {
        // options1 is the chosen row, so row 2 gives the list's third value.
        int duration = mDurationList.get(options1);
        mDuration = duration;
        tvDevice3932TimeSettingsDuration.setText(String.valueOf(duration));
    }

    private void onTimeSelected(Date date, View view) {
        // Stored so the picker reopens at this time; splitting "08:05" gives hour "08" and minute
        // "05".
        mSelectDate.setTime(date);
        String time = DateUtils.formatDate(date, "HH:mm");
        String temp[] = time.split(":");
        mSelectTimeHour = temp[0];
        mSelectTimeMinute = temp[1];
        tvDevice3932TimeSettingsPoint.setText(time);
    }

    private void onRepetitionOptionClick(Dialog dialog, View view) {
        // Cancel only dismisses the dialog; the two preset buttons replace the flag array and
        // refresh the label, and the custom button passes the current flags under the key
        // slectWeeks.
        switch (view.getId()) {
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
            case R.id.bt_select_repetion_one:
                mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                int weekTypeOne = WeekUtils.encodeWeeks(mWeeklRepetionArray);
                tvDevice3932TimeSettingsWeekl.setText(WeekUtils.getWeekText(weekTypeOne, mWeeklRepetionArray, mWeeksArrayStr, this));
                break;
            case R.id.bt_select_repetion_every_day:
                mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                int weekTypeTwo = WeekUtils.encodeWeeks(mWeeklRepetionArray);
                tvDevice3932TimeSettingsWeekl.setText(WeekUtils.getWeekText(weekTypeTwo, mWeeklRepetionArray, mWeeksArrayStr, this));
                break;
            case R.id.bt_select_repetion_customize:
                Bundle bundle = new Bundle();
                bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are read without a null check, so the intent must carry a bundle; in edit mode
        // settingsTiming must also hold numeric hour, minute and duration strings, or the parsing
        // below throws.
        Bundle bundle = getIntent().getExtras();
        mIsEdit = bundle.getBoolean("isEdit", false);
        mIsUv = bundle.getBoolean("isUv", false);

        mSettings3932TimingBean = bundle.getParcelable("settingsTiming");

        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);

        if (mIsEdit) {
            mSelectTimeHour = mSettings3932TimingBean.getHour();
            mSelectTimeMinute = mSettings3932TimingBean.getMinute();
            mDuration = Integer.parseInt(mSettings3932TimingBean.getDuration());
            tvDevice3932TimeSettingsPoint.setText(mDecimalFormat.format(Integer.valueOf(mSettings3932TimingBean.getHour())).concat(":")
                    .concat(mDecimalFormat.format(Integer.valueOf(mSettings3932TimingBean.getMinute()))));
            tvDevice3932TimeSettingsDuration.setText(mSettings3932TimingBean.getDuration());
            if (!TextUtils.isEmpty(mSettings3932TimingBean.getWeek())) {
                // The stored week value is narrowed to a byte, keeping its low eight bits, before
                // it is decoded; an empty value keeps the all-zero default.
                mWeeklRepetionArray = WeekUtils.decodeWeeks((byte)Integer.parseInt(mSettings3932TimingBean.getWeek()));
            }
            // Calendar months count from zero, so month "03" becomes 2.
            String[] dateStr = DateUtils.getCurrentDate("yyyy-MM-dd").split("-");
            mSelectDate.set(Integer.parseInt(dateStr[0]), Integer.parseInt(dateStr[1]) - 1, Integer.parseInt(dateStr[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));
        } else {
            getUiDelegate().j(tvDevice3932TimeSettingsDelete);
        }
        // The duration list is filled here, before initDurationDialog hands it to the picker.
        if (mIsUv) {
            tvDevice3932TimeSettingsDurationTitle.setText(getString(R.string.timed_disinfection_function_start_time_second));
            mDurationList.addAll(WeekUtils.getRange(10, 90));
        } else {
            tvDevice3932TimeSettingsDurationTitle.setText(getString(R.string.timed_disinfection_function_start_time_min));
            mDurationList.addAll(WeekUtils.getRange(5, 30));
        }

        // Runs in both modes, so the label shows the decoded flags when editing and the all-zero
        // text when adding.
        int weekTypeTwo = WeekUtils.encodeWeeks(mWeeklRepetionArray);
        tvDevice3932TimeSettingsWeekl.setText(WeekUtils.getWeekText(weekTypeTwo, mWeeklRepetionArray, mWeeksArrayStr, this));
        initPointAddDialog();
        initDurationDialog();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this request code and non-null data replaces the flags, whatever its
        // result code.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            int weekType = WeekUtils.encodeWeeks(mWeeklRepetionArray);
            tvDevice3932TimeSettingsWeekl.setText(WeekUtils.getWeekText(weekType, mWeeklRepetionArray, mWeeksArrayStr, this));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Pairs each row id with its handler: time picker, duration picker, repeat dialog and
        // delete confirmation.
        rxClickById(R.id.rl_device_3932_time_settings_point).D5(this::onPointClick);
        rxClickById(R.id.rl_device_3932_time_settings_duration).D5(this::onDurationClick);
        rxClickById(R.id.rl_device_3932_time_settings_week).D5(this::onWeekClick);
        rxClickById(R.id.tv_device_3932_time_settings_delete).D5(this::onDeleteClick);

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3932_time_settings;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3932_time_settings;
    }

    @Override
    public void onRightClick(View view) {
        // The time is checked before the duration, so with neither set only the time prompt
        // appears.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().d(getString(R.string.please_select_the_starting_time));
        } else if (mDuration == 0) {
            getUiDelegate().d(getString(R.string.please_select_a_duration));
        } else {
            // Slots are a tag, "0", the entry number ("0" when adding), "1", the encoded weekdays,
            // the duration, the hour, the minute and "0"; delete uses the same layout with "1" and
            // "0" in the second and fourth slots.
            int type = WeekUtils.encodeWeeks(mWeeklRepetionArray);
            if (mIsEdit) {
                EventBus.f().q(new String[]{"Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING", "0", mSettings3932TimingBean.getNumber(), "1", String.valueOf(type), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute, "0"});
            } else {
                EventBus.f().q(new String[]{"Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING", "0", "0", "1", String.valueOf(type), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute, "0"});
            }
            finish();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void initPointAddDialog() {
        // The chosen date is forwarded to onTimeSelected.
        mTpvDailyAdd = new TimePickerBuilder(this, (date, v) -> onTimeSelected(date, v))
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2.0f)
                .c(true).b();
    }

    private void initDurationDialog() {
        // Picks go to onDurationSelected; mDurationList is passed in, so it must be filled first,
        // as initData does.
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onDurationSelected(options1, options2, options3, v))
                .c(true).b();
        mOpvSingleTimeStartUpDuration.G(mDurationList);
    }

    private void onPointClick(Object o) throws Exception {
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }

    private void onDurationClick(Object o) throws Exception {
        // indexOf returns -1 when mDuration is not in the list, as with 0 before any choice.
        mOpvSingleTimeStartUpDuration.J(mDurationList.indexOf(mDuration));
        mOpvSingleTimeStartUpDuration.x();
    }

    private void onWeekClick(Object o) throws Exception {
        new RepeatDialog.Builder(this)
                .setCancelable(true)
                .setListener((dialog, view) -> {
                    onRepetitionOptionClick(dialog, view);
                }).show();
    }

    private void onDeleteClick(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_appointment_timing))
                .setConfirm(getString(R.string.dialog_confirm))
                .setCancel(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Reads the stored entry's number, so this relies on the settingsTiming
                        // bean from edit mode.
                        EventBus.f().q(new String[]{"Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING", "1", mSettings3932TimingBean.getNumber(), "0", String.valueOf(WeekUtils.encodeWeeks(mWeeklRepetionArray)), String.valueOf(mDuration), mSelectTimeHour, mSelectTimeMinute, "0"});
                        finish();
                    }
                }).show();
    }
}
