/*
 * Lets the user create or edit one disinfection appointment timing for a 3925 device, or delete an
 * existing one. The result goes out as an EventBus event; this screen does not apply it itself.
 * initData reads the "isEdit" flag and, when editing, the passed Settings3925TimingBean. It then
 * fills the start time, duration and weekly-repeat labels and builds the two pickers. The pickers,
 * the repetition dialog and the weekly-repetition screen result all write into shared fields
 * (hour, minute, duration and seven day flags). onRightClick and the delete confirmation read
 * those fields to build a nine-element String array event, post it, then finish.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3925;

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
import com.pritarel.smarthome.core.bean.Settings3925TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice3925TimeSettingsBinding;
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
 * Time Settings
 */
public class Device3925TimeSettingsActivity extends BaseActivity<ActivityDevice3925TimeSettingsBinding> {

    /**
     * Hour/minute picker built once in initPointAddDialog; it must exist before the click handler
     * in setListener shows it.
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * Date given to the time picker so it opens on the current selection: today with the saved
     * hour and minute when editing, otherwise the moment initData ran.
     */
    private Calendar mSelectDate;

    /**
     * Pads numbers to two digits, so hour 7 and minute 5 display as "07:05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private String[] mWeeksArrayStr;
    /**
     * One flag per weekday, 1 meaning that day repeats, all zeros by default; the dialog, the
     * custom screen result and the edit-mode bean replace the whole array rather than changing
     * entries.
     */
    private int[] mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Stay null for a new timing until a time is picked, which is how onRightClick knows no start
     * time was chosen.
     */
    private String mSelectTimeHour;
    private String mSelectTimeMinute;

    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;
    private List<Integer> mDurationList = new ArrayList<>();
    /**
     * 0 means no duration chosen yet and is rejected on save; otherwise it holds the picked list
     * value or the number parsed from the bean.
     */
    private int mDuration = 0;
    private boolean mIsEdit;
    /**
     * Read only when mIsEdit is true or from the delete row, which is hidden for new timings.
     */
    private Settings3925TimingBean mSettings3925TimingBean;

    /**
     * Lets onActivityResult recognise the answer from TimeSettingsWeeklyRepetitonActivity.
     */
    private static final int TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE = 1000;

    @Override
    public ActivityDevice3925TimeSettingsBinding createViewBinding() {
        return ActivityDevice3925TimeSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3925_time_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // The starting intent must carry extras, and when editing also the "settingsTiming" bean,
        // because both are dereferenced without checks.
        mIsEdit = extras.getBoolean("isEdit", false);
        mSettings3925TimingBean = extras.getParcelable("settingsTiming");

        mWeeksArrayStr = getResources().getStringArray(R.array.weeks);

        if (mIsEdit) {
            mSelectTimeHour = mSettings3925TimingBean.getHour();
            mSelectTimeMinute = mSettings3925TimingBean.getMinute();

            // The bean's duration, hour and minute must be decimal integer strings, or
            // parseInt/valueOf throw NumberFormatException.
            mDuration = Integer.parseInt(mSettings3925TimingBean.getDuration());

            binding.tvDevice3925TimeSettingsPoint.setText(mDecimalFormat.format(Integer.valueOf(mSettings3925TimingBean.getHour()))
                    .concat(":")
                    .concat(mDecimalFormat.format(Integer.valueOf(mSettings3925TimingBean.getMinute()))));
            // The label shows the bean's raw string while mDuration keeps the parsed number.
            binding.tvDevice3925TimeSettingsDuration.setText(mSettings3925TimingBean.getDuration());

            if (!TextUtils.isEmpty(mSettings3925TimingBean.getWeek())) {
                // The week string is parsed to an int and cast to byte, so only its low 8 bits
                // reach byteToBits; an empty week keeps the all-zero default.
                mWeeklRepetionArray = SmartHomeUtils.byteToBits((byte) Integer.parseInt(mSettings3925TimingBean.getWeek()));
            }

            // Builds a Calendar for today at the saved time by splitting "yyyy-MM-dd"; the month
            // is reduced by one because Calendar months start at 0, so "03" becomes 2.
            String curDate = DateUtils.formatNow("yyyy-MM-dd");
            String[] s = curDate.split("-");
            mSelectDate = Calendar.getInstance();
            mSelectDate.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]),
                    Integer.parseInt(mSelectTimeHour),
                    Integer.parseInt(mSelectTimeMinute));
        } else {
            mSelectDate = Calendar.getInstance();

            // A new timing has nothing to delete, so the delete row is hidden.
            getUiDelegate().goneView(binding.tvDevice3925TimeSettingsDelete);
        }

        if (mDurationList != null) {
            mDurationList.clear();
            // Fills the duration choices before initDurationDialog hands this list to the picker.
            mDurationList.addAll(SmartHomeUtils.rangeList(19, 500));
        }

        initPointAddDialog();
        initDurationDialog();

        // Both the flags and their packed int go into the label; the same formatting is repeated
        // after every change of the flags.
        binding.tvDevice3925TimeSettingsWeekl
                .setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
    }


    @Override
    public void initView() {
    }

    private void initDurationDialog() {
        // The callback receives the picked row index in options1 and maps it back through
        // mDurationList to the real duration value.
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            mDuration = mDurationList.get(options1);
            binding.tvDevice3925TimeSettingsDuration.setText(String.valueOf(mDuration));
        }).isAlphaGradient(true).build();
        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }

    private void initPointAddDialog() {
        // setType shows only the hour and minute columns (flags for year, month, day, hour,
        // minute, second).
        mTpvDailyAdd = new TimePickerBuilder(this, (date, v) -> {
            // Keeping mSelectDate in step makes the picker reopen on the last choice.
            mSelectDate.setTime(date);

            // Splitting the "HH:mm" text gives zero-padded strings, e.g. "09" and "30", which the
            // save and delete events then send.
            String hourMinute = DateUtils.formatDate(date, "HH:mm");
            String[] split = hourMinute.split(":");
            mSelectTimeHour = split[0];
            mSelectTimeMinute = split[1];

            binding.tvDevice3925TimeSettingsPoint.setText(hourMinute);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent for this request is used. If the array extra is missing, the
        // previous flags stay and the label is still redrawn.
        if (requestCode == TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            if (weekRepetionArray != null) {
                mWeeklRepetionArray = weekRepetionArray;
            }
            binding.tvDevice3925TimeSettingsWeekl
                    .setText(SmartHomeUtils.formatWeekNames(SmartHomeUtils.flagsToInt(mWeeklRepetionArray), mWeeklRepetionArray, mWeeksArrayStr, this));
        }
    }

    @Override
    public void onRightClick(View v) {
        // Checking the hour alone is enough because hour and minute are always set together, by
        // the picker callback or from the bean.
        if (TextUtils.isEmpty(mSelectTimeHour)) {
            getUiDelegate().showShortToast(getString(R.string.please_select_the_starting_time));
            return;
        }
        if (mDuration == 0) {
            getUiDelegate().showShortToast(getString(R.string.please_select_a_duration));
            return;
        }

        // The seven flags are packed into one int, sent as the fifth element of the event.
        int week = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);

        // Edit and create events differ only in the third element: the bean's number for an edit,
        // "0" for a new timing.
        if (mIsEdit) {
            EventBus.getDefault().post(new String[]{
                    "Device3925Activity.SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING"
                    , "0"
                    , mSettings3925TimingBean.getNumber()
                    , "1"
                    , String.valueOf(week)
                    , String.valueOf(mDuration)
                    , mSelectTimeHour
                    , mSelectTimeMinute
                    , "0"
            });
        } else {
            EventBus.getDefault().post(new String[]{
                    "Device3925Activity.SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING"
                    , "0"
                    , "0"
                    , "1"
                    , String.valueOf(week)
                    , String.valueOf(mDuration)
                    , mSelectTimeHour
                    , mSelectTimeMinute
                    , "0"
            });
        }

        // The screen closes right after posting; applying the change is left to the event's
        // subscriber.
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_3925_time_settings_point)
                .subscribe(o -> {
                    // Handing over mSelectDate first makes the picker show the current selection.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });

        rxClickById(R.id.rl_device_3925_time_settings_duration)
                .subscribe(o -> {
                    // indexOf maps the current duration back to its row, giving -1 when mDuration
                    // is 0 or not among the choices.
                    mOpvSingleTimeStartUpDuration.setSelectOptions(mDurationList.indexOf(mDuration));
                    mOpvSingleTimeStartUpDuration.show();
                });

        rxClickById(R.id.rl_device_3925_time_settings_week)
                .subscribe(o -> {
                    SelectRepetitionDialog.SelectRepetitionBuilder builder = new SelectRepetitionDialog.SelectRepetitionBuilder(this);

                    builder.setDismissOnClick(true)
                            .setListener((dialog, v) -> {
                                int id = v.getId();

                                // "One" clears all flags and "every day" sets all seven, each
                                // relabelling at once. "Customize" passes the current flags under
                                // "slectWeeks" and gets its answer in onActivityResult.
                                if (id == R.id.bt_select_repetion_one) {
                                    mWeeklRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                                    int week = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                                    binding.tvDevice3925TimeSettingsWeekl
                                            .setText(SmartHomeUtils.formatWeekNames(week, mWeeklRepetionArray, mWeeksArrayStr, this));
                                } else if (id == R.id.bt_select_repetion_every_day) {
                                    mWeeklRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                                    int week = SmartHomeUtils.flagsToInt(mWeeklRepetionArray);
                                    binding.tvDevice3925TimeSettingsWeekl
                                            .setText(SmartHomeUtils.formatWeekNames(week, mWeeklRepetionArray, mWeeksArrayStr, this));
                                } else if (id == R.id.bt_select_repetion_customize) {
                                    Bundle bundle = new Bundle();
                                    bundle.putIntArray("slectWeeks", mWeeklRepetionArray);
                                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, TIME_SETTINGS_WEEKLY_REPETITION_REQUEST_CODE, bundle);
                                } else if (id == R.id.bt_select_repetion_cancel) {
                                    dialog.dismiss();
                                }
                            }).show();
                });


        rxClickById(R.id.tv_device_3925_time_settings_delete)
                .subscribe(o -> {
                    // Reachable only in edit mode, since the row is hidden otherwise, so
                    // mSettings3925TimingBean is set here.
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
                    builder.setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.confirm_delete_appointment_timing))
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // The delete event carries "1" as its second element and "0"
                                    // as its fourth, the opposite of the save event, plus the
                                    // bean's number and the current on-screen values.
                                    EventBus.getDefault().post(new String[]{
                                            "Device3925Activity.SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING"
                                            , "1"
                                            , mSettings3925TimingBean.getNumber()
                                            , "0"
                                            , String.valueOf(SmartHomeUtils.flagsToInt(mWeeklRepetionArray))
                                            , String.valueOf(mDuration)
                                            , mSelectTimeHour
                                            , mSelectTimeMinute
                                            , "0"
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
