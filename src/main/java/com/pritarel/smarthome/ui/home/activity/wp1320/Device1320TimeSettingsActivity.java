/*
 * Edits or creates one WP1320 timing entry, made up of a start time, a name and a set of repeat
 * weekdays. The entry arrives as the "settingsTiming" parcelable with an "isEdit" flag. In edit
 * mode its time, name and weekdays prefill the screen; otherwise the delete action is hidden. The
 * time picker, the name dialog, the repeat dialog and the repetition activity all update the
 * shared hour, minute, name and weekday-flag fields. Saving or confirming a delete posts a
 * String[] command through EventBus and then finishes the activity.
 */
package com.pritarel.smarthome.ui.home.activity.wp1320;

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

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings1320TimingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

/**
 * WP1320定时设置页面
 */
public class Device1320TimeSettingsActivity extends BaseActivity {

    @BindView(R.id.tv_device_1320_time_settings_point)
    TextView tvDevice1320TimeSettingsPoint;

    @BindView(R.id.tv_device_1320_time_settings_name)
    TextView tvDevice1320TimeSettingsName;

    @BindView(R.id.tv_device_1320_time_settings_weekl)
    TextView tvDevice1320TimeSettingsWeekl;

    @BindView(R.id.tv_device_1320_time_settings_delete)
    TextView tvDevice1320TimeSettingsDelete;

    private String mSettings1320TimingName;
    private Calendar mSelectDate = Calendar.getInstance();
    private c_2 mTpvDailyAdd;
    private boolean mIsEdit;
    private Settings1320TimingBean mSettings1320TimingBean;
    /**
     * Weekday labels from R.array.weeks. Index i labels mWeeklRepetionArray[i].
     */
    private String[] mWeeksArray;
    /**
     * Seven 0/1 flags, one per weekday. Index 0 is the lowest bit of the numeric week code that
     * handleWeekToIntArray decodes and onDeleteClick builds.
     */
    private int[] mWeeklRepetionArray;

    /**
     * Hour and minute are kept as strings. An empty hour means no time has been chosen yet, and
     * onRightClick rejects that.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The "settingsTiming" parcelable must be present in both modes, because its week value is
        // decoded before the mode check.
        Bundle extras = getIntent().getExtras();
        mIsEdit = extras.getBoolean("isEdit", false);
        mSettings1320TimingBean = extras.getParcelable("settingsTiming");

        mWeeksArray = getResources().getStringArray(R.array.weeks);
        mWeeklRepetionArray = handleWeekToIntArray(mSettings1320TimingBean.getWeek());
        if (mIsEdit) {
            String openTime = mSettings1320TimingBean.getOpenTime();
            // openTime is split at ':', so times[0] becomes the hour string and times[1] the
            // minute string.
            String[] times = openTime.split(":");
            mSettings1320TimingName = mSettings1320TimingBean.getName();
            mSelectTimeHour = times[0];
            mSelectTimeMinute = times[1];
            tvDevice1320TimeSettingsPoint.setText(mSettings1320TimingBean.getOpenTime());
            tvDevice1320TimeSettingsName.setText(mSettings1320TimingName);
            tvDevice1320TimeSettingsWeekl.setText(WeekUtils.getWeekText(mSettings1320TimingBean.getWeek()));
            String[] split = DateUtils.getCurrentDate("yyyy-MM-dd").split("-");
            // Combines today's date with the stored time: an open time of "07:30" sets hour 7 and
            // minute 30. The month part is reduced by one because Calendar months are zero-based.
            mSelectDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));
        } else {
            // Add mode leaves the hour and name unset, so a time and a name must both be chosen
            // before saving.
            tvDevice1320TimeSettingsWeekl.setText(getString(R.string.select_repetion_one));
            getUiDelegate().gone(tvDevice1320TimeSettingsDelete);
        }

        // Built in both modes, so onTimePointClick always finds a picker.
        initPointAddDialog();
    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_1320_time_settings_point).subscribe(this::onTimePointClick);
        rxClickById(R.id.rl_device_1320_time_settings_name).subscribe(this::onNameClick);
        rxClickById(R.id.rl_device_1320_time_settings_week).subscribe(this::onWeekClick);
        rxClickById(R.id.tv_device_1320_time_settings_delete).subscribe(this::onDeleteClick);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_1320_time_settings;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_1320_time_settings;
    }

    /**
     * Save action. It checks for a time first, then for a name, and encodes the weekdays only when
     * both are set. The first array element names the action for the receiver. Edit commands carry
     * the entry number, a literal "1", the week code, hour, minute and name; add commands leave
     * out the number and the "1".
     */
    @Override
    public void onRightClick(View view) {
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showToast(getString(R.string.please_select_the_starting_time));
            return;
        }
        if (TextUtils.isEmpty(mSettings1320TimingName)) {
            getUiDelegate().showToast(getString(R.string.please_set_1320_time_name));
        } else {
            int weekCode = WeekUtils.arrayToCode(mWeeklRepetionArray);
            if (mIsEdit) {
                EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_EDIT_PURIFICATION_TIMING", mSettings1320TimingBean.getNumber(), "1",
                        String.valueOf(weekCode), mSelectTimeHour, mSelectTimeMinute, mSettings1320TimingName});
            } else {
                EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_ADD_PURIFICATION_TIMING", String.valueOf(weekCode),
                        mSelectTimeHour, mSelectTimeMinute, mSettings1320TimingName});
            }
            finish();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is accepted only for the repetition request code, with RESULT_OK and non-null
        // data. Each flag equal to 1 adds its label, so {1,0,1,0,0,0,0} gives labels 0 and 2
        // joined by a space, with the trailing space trimmed.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            StringBuilder repetionNames = new StringBuilder();
            for (int i = 0; i < mWeeklRepetionArray.length; i++) {
                if (mWeeklRepetionArray[i] == 1) {
                    repetionNames.append(mWeeksArray[i]).append(" ");
                }
            }
            tvDevice1320TimeSettingsWeekl.setText(repetionNames.toString().trim());
        }
    }

    private void onTimePointClick(Object o) throws Exception {
        // mSelectDate is handed to the picker before x() is called. That value is the last picked
        // time, or the stored time in edit mode.
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }

    private void onNameClick(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        // Empty input is ignored, so the name keeps its previous value.
                        if (!TextUtils.isEmpty(input)) {
                            tvDevice1320TimeSettingsName.setText(input);
                            mSettings1320TimingName = input;
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void onWeekClick(Object o) throws Exception {
        new RepeatDialog.Builder(this)
                .setCancelable(true)
                .setOnViewClickListener((dialog, v) -> onRepetitionClick(dialog, v))
                .show();
    }

    /**
     * The "one" and "every day" buttons set all flags to 0 or all to 1 and refresh the label
     * through WeekUtils. Customize sends the current flags as "slectWeeks" to the repetition
     * activity, whose answer arrives in onActivityResult. Only cancel dismisses the dialog here.
     */
    private void onRepetitionClick(Dialog dialog, View view) {
        switch (view.getId()) {
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
            case R.id.bt_select_repetion_one:
                mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                int weekCode = WeekUtils.arrayToCode(mWeeklRepetionArray);
                tvDevice1320TimeSettingsWeekl.setText(WeekUtils.getRepetitionText(weekCode, mWeeklRepetionArray, mWeeksArray, this));
                break;
            case R.id.bt_select_repetion_every_day:
                mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                weekCode = WeekUtils.arrayToCode(mWeeklRepetionArray);
                tvDevice1320TimeSettingsWeekl.setText(WeekUtils.getRepetitionText(weekCode, mWeeklRepetionArray, mWeeksArray, this));
                break;
            case R.id.bt_select_repetion_customize:
                Bundle bundle = new Bundle();
                bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                break;
            default:
                break;
        }
    }

    private void initPointAddDialog() {
        // The lambda sends the picked Date to onTimePicked. The builder receives the boolean array
        // and the settings shown.
        mTpvDailyAdd = new b(this, (date, v) -> onTimePicked(date, v))
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2.0f)
                .c(true)
                .b();
    }

    /**
     * Stores the picked time in mSelectDate for the next opening of the picker. It then formats
     * the time with HH:mm and splits it at ':' into the hour and minute strings that save and
     * delete use.
     */
    private void onTimePicked(Date date, View v) {
        mSelectDate.setTime(date);
        String time = DateUtils.dateToString(date, "HH:mm");
        String[] split = time.split(":");
        mSelectTimeHour = split[0];
        mSelectTimeMinute = split[1];
        tvDevice1320TimeSettingsPoint.setText(time);
    }

    private void onDeleteClick(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_appointment_timing))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        StringBuilder builder = new StringBuilder();
                        // Reads the flags from index 6 down to index 0, so index 0 becomes the
                        // lowest binary digit. For example, {1,0,1,0,0,0,0} gives "0000101", which
                        // parses to 5. This is the same numeric form that handleWeekToIntArray
                        // decodes.
                        for (int i = mWeeklRepetionArray.length - 1; i >= 0; i--) {
                            builder.append(mWeeklRepetionArray[i]);
                        }
                        // The delete command carries the entry number, the week code, the hour and
                        // the minute. In edit mode the hour and minute come from the stored open
                        // time unless a new time was picked.
                        EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_DELETE_PURIFICATION_TIMING", mSettings1320TimingBean.getNumber(), 
                                String.valueOf(Integer.parseInt(builder.toString(), 2)), mSelectTimeHour, mSelectTimeMinute});
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Turns a stored week value into seven 0/1 flags, and null or empty input gives all zeros.
     * With "&", the parts are 1-based day numbers: "1&3" sets indexes 0 and 2, and more than six
     * parts set all seven. Without "&", the value is a number whose low seven bits map to indexes
     * 0 to 6, so "5" (binary 101) also sets indexes 0 and 2. Higher bits are ignored.
     */
    public int[] handleWeekToIntArray(String weekStr) {
        int[] weekArray = new int[]{0, 0, 0, 0, 0, 0, 0};
        try {
            if (!TextUtils.isEmpty(weekStr)) {
                if (weekStr.contains("&")) {
                    String[] split = weekStr.split("&");
                    if (split.length > 6) {
                        weekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                    } else {
                        for (int i = 0; i < split.length; i++) {
                            weekArray[Integer.parseInt(split[i]) - 1] = 1;
                        }
                    }
                } else {
                    int decCode = Integer.parseInt(weekStr);
                    for (int i = 0; i < 7; i++) {
                        int base = 1;
                        // decCode & 1 takes the lowest bit as this weekday's flag, and the shift
                        // below moves the next bit into place.
                        weekArray[i] = decCode & base;
                        decCode = decCode >> 1;
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure, or a day number outside 1 to 7 (which gives an index out of
            // bounds), lands here. The result resets to all zeros, discarding any flags the loop
            // had already set.
            weekArray = new int[]{0, 0, 0, 0, 0, 0, 0};
        }

        return weekArray;
    }
}
