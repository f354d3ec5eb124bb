/*
 * Edits one repeating work timer: a start time, a duration and the weekdays it repeats on. It then
 * hands the result to EventBus as an eight-string array and closes. initData picks a mode. Edit
 * mode fills every field from a Settings6928TimingBean in the extras, and add mode hides the
 * delete view. initData then fills the duration list and builds both pickers, which later clicks
 * reuse. The weekday flags in mWeeklRepetionArray can be changed by the repeat dialog or by a
 * result from TimeSettingsWeeklyRepetitonActivity. Saving happens in onRightClick and deleting in
 * the confirm dialog, and both build the same array layout.
 */
package com.pritarel.smarthome.ui.home.activity.wp6928;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings6928TimingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Device6928TimeSettingsActivity extends BaseActivity {

    @BindView(R.id.tv_device_6928_time_settings_point)
    TextView tvDevice6928TimeSettingsPoint;
    @BindView(R.id.tv_device_6928_time_settings_duration)
    TextView tvDevice6928TimeSettingsDuration;
    @BindView(R.id.tv_device_6928_time_settings_weekl)
    TextView tvDevice6928TimeSettingsWeekl;
    @BindView(R.id.tv_device_6928_time_settings_delete)
    TextView tvDevice6928TimeSettingsDelete;

    /**
     * Used to start the custom weekday screen and to recognise its result in onActivityResult.
     */
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;

    private boolean mIsEdit;
    private Settings6928TimingBean mSettings6928TimingBean;
    /**
     * Pads numbers to two digits, so an hour of 7 is shown and sent as 07.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * 0 means no duration has been chosen; onRightClick will not save while it is 0.
     */
    private int mDuration = 0;
    /**
     * In add mode both stay null until a time is picked; onRightClick checks the hour to detect
     * this.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;
    private String[] mWeeksArrayStr;

    /**
     * Holds the chosen start time and is passed to the time picker each time it opens.
     */
    private Calendar mSelectDate = Calendar.getInstance();
    /**
     * One flag per weekday, where 1 means repeat. All zero until edit data, the repeat dialog or
     * the custom screen changes them.
     */
    private int[] mWeeklRepetionArray = {0, 0, 0, 0, 0, 0, 0};
    private List<Integer> mDurationList = new ArrayList<>();
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;


    @Override
    public int getTitleBarId() {
        return R.id.tb_device_6928_time_settings;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_6928_time_settings;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, and edit mode also needs a settingsTiming bean;
        // isEdit defaults to false.
        mIsEdit = extras.getBoolean("isEdit", false);
        mSettings6928TimingBean = extras.getParcelable("settingsTiming");
        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);

        if (mIsEdit) {
            // Hour and minute are padded to two digits, so 9 and 5 become 09 and 05 and are shown
            // as 09:05.
            mSelectTimeHour = mDecimalFormat.format(Integer.valueOf(mSettings6928TimingBean.getHour()));
            mSelectTimeMinute = mDecimalFormat.format(Integer.valueOf(mSettings6928TimingBean.getMinute()));
            mDuration = Integer.parseInt(mSettings6928TimingBean.getDuration());
            tvDevice6928TimeSettingsPoint.setText(mSelectTimeHour.concat(":").concat(mSelectTimeMinute));
            tvDevice6928TimeSettingsDuration.setText(mSettings6928TimingBean.getDuration());

            // An empty week string keeps the all-zero flags. Otherwise the number is narrowed to a
            // byte, which keeps only its low 8 bits, before it is turned into weekday flags.
            if (!TextUtils.isEmpty(mSettings6928TimingBean.getWeek())) {
                mWeeklRepetionArray = WeekUtils.toWeekArray((byte) Integer.parseInt(mSettings6928TimingBean.getWeek()));
            }
            // Sets mSelectDate to today at the stored hour and minute so the time picker opens on
            // that time. The month is reduced by 1 because Calendar counts months from 0, so 03
            // becomes 2.
            String date = DateUtils.formatNow("yyyy-MM-dd");
            String[] dateSplit = date.split("-");
            mSelectDate.set(Integer.parseInt(dateSplit[0]), Integer.parseInt(dateSplit[1]) - 1, Integer.parseInt(dateSplit[2]), Integer.parseInt(mSelectTimeHour), Integer.parseInt(mSelectTimeMinute));

        } else {
            getUiDelegate().gone(tvDevice6928TimeSettingsDelete);
        }

        // The list must be filled before initDurationDialog, which passes it to the duration
        // picker.
        if (mDurationList != null) {
            mDurationList.clear();
            mDurationList.addAll(WeekUtils.getRangeList(5, 120));
        }
        initPointAddDialog();
        initDurationDialog();

        // Shows the repeat text for the current flags: all zero in add mode, the stored week in
        // edit mode.
        tvDevice6928TimeSettingsWeekl.setText(WeekUtils.getWeekText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are checked, so any returned data
        // replaces the flags and refreshes the text.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            mWeeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            tvDevice6928TimeSettingsWeekl.setText(WeekUtils.getWeekText(WeekUtils.toWeekValue(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
        }
    }

    @Override
    public void onRightClick(View v) {
        // Checks for a start time first, then for a non-zero duration, and shows a toast for the
        // first one missing. In edit mode both are already filled, so only add mode can stop here.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().toast(getString(R.string.please_select_the_starting_time));
        } else if (mDuration == 0) {
            getUiDelegate().toast(getString(R.string.please_select_a_duration));
        } else {

            // The array holds, in order: the tag string, 0 (1 in the delete path), the bean's
            // number in edit mode or 0 when adding, 1 (0 in the delete path), the packed weekday
            // value, the duration, and the two-digit hour and minute.
            int weekValue = WeekUtils.toWeekValue(mWeeklRepetionArray);
            if (mIsEdit) {
                EventBus.getDefault()
                        .q(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING",
                                "0",
                                mSettings6928TimingBean.getNumber(),
                                "1",
                                String.valueOf(weekValue),
                                String.valueOf(mDuration),
                                mSelectTimeHour,
                                mSelectTimeMinute});
            } else {
                EventBus.getDefault()
                        .q(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING",
                                "0",
                                "0",
                                "1",
                                String.valueOf(weekValue),
                                String.valueOf(mDuration),
                                mSelectTimeHour,
                                mSelectTimeMinute});
            }
            finish();

        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Connects each clickable row and the delete view to its handler method.
        rxClickById(R.id.rl_device_6928_time_settings_point).D5(o -> onPointClick(o));
        rxClickById(R.id.rl_device_6928_time_settings_duration).D5(o -> onDurationClick(o));
        rxClickById(R.id.rl_device_6928_time_settings_week).D5(o -> onWeekClick(o));
        rxClickById(R.id.tv_device_6928_time_settings_delete).D5(o -> onDeleteClick(o));
    }


    private void onPointClick(Object object) throws Exception {
        // Passes mSelectDate, the last chosen or stored time, to the picker built in
        // initDurationDialog's sibling initPointAddDialog.
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }

    private void onDurationClick(Object object) throws Exception {
        // indexOf gives -1 when mDuration is not one of the list's values.
        mOpvSingleTimeStartUpDuration.J(mDurationList.indexOf(mDuration));
        mOpvSingleTimeStartUpDuration.x();
    }


    /**
     * Builds the duration picker once; its callback receives the index of the chosen option in
     * mDurationList.
     */
    private void initDurationDialog() {

        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            onDurationSelected(options1, options2, options3, v);
        }).c(true).b();

        mOpvSingleTimeStartUpDuration.G(mDurationList);
    }

    /**
     * Builds the start-time picker once; the picked Date goes to onPointSelected.
     */
    private void initPointAddDialog() {
        mTpvDailyAdd = new TimePickerBuilder(this, (date, v) -> {
            onPointSelected(date, v);
        }).J(new boolean[]{false, false, false, true, true, false})
                .t(2f)
                .c(true).b();
    }

    /**
     * Formats the picked date as HH:mm and splits it, so 7:05 gives hour 07 and minute 05.
     * mSelectDate is also updated so the picker reopens at this time.
     */
    private void onPointSelected(Date date, View v) {
        //获取所选日期
        mSelectDate.setTime(date);
        String dateFormat = DateUtils.format(date, "HH:mm");
        String[] timeSplitBucket = dateFormat.split(":");
        mSelectTimeHour = timeSplitBucket[0];
        mSelectTimeMinute = timeSplitBucket[1];

        tvDevice6928TimeSettingsPoint.setText(dateFormat);
    }


    /**
     * options1 is an index into mDurationList, so the picker's options must keep the list's order.
     */
    private void onDurationSelected(int options1, int options2, int options3, View v) {
        mDuration = mDurationList.get(options1);
        tvDevice6928TimeSettingsDuration.setText(String.valueOf(mDuration));
    }


    private void onWeekClick(Object object) throws Exception {
        new RepeatDialog.Builder(this).setCancelable(true).setListener((dialog, view) -> onRepetitionSelected(dialog, view)).show();
    }

    /**
     * Every day sets all seven flags and once clears them all; both refresh the text right away.
     * Customize opens the weekday screen with the current flags under slectWeeks, and the answer
     * comes back in onActivityResult under weekRepetionArray.
     */
    private void onRepetitionSelected(Dialog dialog, View view) {
        switch (view.getId()) {
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
            case R.id.bt_select_repetion_every_day:
                mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                int everyDayValue = WeekUtils.toWeekValue(mWeeklRepetionArray);
                tvDevice6928TimeSettingsWeekl.setText(WeekUtils.getWeekText(everyDayValue, mWeeklRepetionArray, mWeeksArrayStr, this));

                break;
            case R.id.bt_select_repetion_one:
                mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                int oneValue = WeekUtils.toWeekValue(mWeeklRepetionArray);
                tvDevice6928TimeSettingsWeekl.setText(WeekUtils.getWeekText(oneValue, mWeeklRepetionArray, mWeeksArrayStr, this));
                break;
            case R.id.bt_select_repetion_customize:
                Bundle bundle = new Bundle();
                bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                break;
            default:
        }
    }

    /**
     * The delete view is hidden in add mode, so this only runs with the bean received in edit
     * mode.
     */
    private void onDeleteClick(Object o) throws Exception {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(this);
        builder.setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_appointment_timing))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Same layout as a save, except 1 in the second slot and 0 in the fourth;
                        // the third slot carries the bean's number.
                        EventBus.getDefault()
                                .q(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING",
                                        "1",
                                        mSettings6928TimingBean.getNumber(),
                                        "0",
                                        String.valueOf(WeekUtils.toWeekValue(mWeeklRepetionArray)),
                                        String.valueOf(mDuration),
                                        mSelectTimeHour,
                                        mSelectTimeMinute});
                        finish();
                    }
                }).show();
    }

}
