/*
 * Lets the user pick which weekdays a schedule repeats on and hands the choice back to the caller
 * as an activity result. The caller passes a seven-entry int array under REQUEST_DATA_SELECT_WEEK,
 * with index 0 for Monday through 6 for Sunday and 1 meaning selected, plus an optional
 * white-theme flag. initData ticks the matching checkboxes and labels the rows from R.array.weeks.
 * Each row click flips the checkbox and its array slot together. The back icon, the done button
 * and the hardware back key each return the array under "weekRepetionArray" with RESULT_OK and
 * finish.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityTimeSettingsWeeklyRepetitonBinding;

/**
 * Keeps the working selection in mWeekRepetionArray for the life of the screen. Each exit handled
 * here sets RESULT_OK, so the caller gets the array whether or not anything changed.
 */
@SuppressLint("NonConstantResourceId")
public class TimeSettingsWeeklyRepetitonActivity extends BaseActivity<ActivityTimeSettingsWeeklyRepetitonBinding> {
    /*
     * 传过来的参数名
     **/
    public static final String REQUEST_DATA_SELECT_WEEK = "slectWeeks";
    /**
     * Boolean extra. When true, initData repaints the bar white with black text and a black back
     * icon, and statusBarDarkFont returns true.
     */
    public static final String REQUEST_DATA_SELECT_WEEK_WHITE_THEME = "REQUEST_DATA_SELECT_WEEK_WHITE_THEME";

    /**
     * 返回的数据
     */
    private int[] mWeekRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * 一周的数据
     */
    private String[] mWeeksArray;

    /**
     * 是否显示白色主题
     */
    private boolean mShowWhiteTheme;


    @Override
    public ActivityTimeSettingsWeeklyRepetitonBinding createViewBinding() {
        return ActivityTimeSettingsWeeklyRepetitonBinding.inflate(getLayoutInflater());
    }

    /**
     * Follows the white-theme flag so status-bar text stays readable on a white bar. It is false
     * until initData reads the extra.
     */
    @Override
    protected boolean statusBarDarkFont() {
        return mShowWhiteTheme;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no extras the all-zero default array is kept, so no box is ticked and all zeros are
        // returned unless the user changes a row.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mWeekRepetionArray = extras.getIntArray(REQUEST_DATA_SELECT_WEEK);
            mShowWhiteTheme = extras.getBoolean(REQUEST_DATA_SELECT_WEEK_WHITE_THEME, false);
            // Only the value 1 ticks a box. Any other value leaves it unticked but stays in its
            // slot until that row is clicked.
            if (mWeekRepetionArray[0] == 1) {
                binding.cbTimeSettingsWeeklyRepetionMon.setChecked(true);
            }
            if (mWeekRepetionArray[1] == 1) {
                binding.cbTimeSettingsWeeklyRepetionTue.setChecked(true);
            }
            if (mWeekRepetionArray[2] == 1) {
                binding.cbTimeSettingsWeeklyRepetionWed.setChecked(true);
            }
            if (mWeekRepetionArray[3] == 1) {
                binding.cbTimeSettingsWeeklyRepetionThur.setChecked(true);
            }
            if (mWeekRepetionArray[4] == 1) {
                binding.cbTimeSettingsWeeklyRepetionFri.setChecked(true);
            }
            if (mWeekRepetionArray[5] == 1) {
                binding.cbTimeSettingsWeeklyRepetionSat.setChecked(true);
            }
            if (mWeekRepetionArray[6] == 1) {
                binding.cbTimeSettingsWeeklyRepetionSun.setChecked(true);
            }
        }


        // Labels come from the first seven entries of R.array.weeks, in the same Monday-first
        // order as the array indices.
        mWeeksArray = getResources().getStringArray(R.array.weeks);
        binding.tvTimeSettingsWeeklyRepetionMon.setText(mWeeksArray[0]);
        binding.tvTimeSettingsWeeklyRepetionTue.setText(mWeeksArray[1]);
        binding.tvTimeSettingsWeeklyRepetionWed.setText(mWeeksArray[2]);
        binding.tvTimeSettingsWeeklyRepetionThur.setText(mWeeksArray[3]);
        binding.tvTimeSettingsWeeklyRepetionFri.setText(mWeeksArray[4]);
        binding.tvTimeSettingsWeeklyRepetionSat.setText(mWeeksArray[5]);
        binding.tvTimeSettingsWeeklyRepetionSun.setText(mWeeksArray[6]);

        if (mShowWhiteTheme) {
            binding.ablTimeSettingsWeeklyRepetition.setBackgroundColor(Color.WHITE);
            binding.tbTimeSettingsWeeklyRepetition.setBackgroundColor(Color.WHITE);
            binding.tvTimeSettingsWeeklyRepetition.setTextColor(Color.BLACK);
            binding.ivTimeSettingsWeeklyRepetitionBack.setImageResource(R.mipmap.ic_back_black);
            // Button styling is delegated to the UI helper so the done button matches the white
            // theme.
            getUiDelegate().setButtonTheme(binding.tvTimeSettingsWeeklyDone);
        }


    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_time_settings_weekly_repetition_back).subscribe(unit -> returnWeekRepetionData());
        // Each toggle reads the checkbox, not the array, and writes both. For example, clicking an
        // unticked Monday sets slot 0 to 1 and ticks it; a second click sets it back to 0 and
        // unticks it.
        rxClickById(R.id.rl_time_settings_weekly_repetion_mon).subscribe(unit -> {
            if (binding.cbTimeSettingsWeeklyRepetionMon.isChecked()) {
                mWeekRepetionArray[0] = 0;
                binding.cbTimeSettingsWeeklyRepetionMon.setChecked(false);
            } else {
                mWeekRepetionArray[0] = 1;
                binding.cbTimeSettingsWeeklyRepetionMon.setChecked(true);
            }
        });
        rxClickById(R.id.rl_time_settings_weekly_repetion_tue).subscribe(unit -> {
            if (binding.cbTimeSettingsWeeklyRepetionTue.isChecked()) {
                mWeekRepetionArray[1] = 0;
                binding.cbTimeSettingsWeeklyRepetionTue.setChecked(false);
            } else {
                mWeekRepetionArray[1] = 1;
                binding.cbTimeSettingsWeeklyRepetionTue.setChecked(true);
            }
        });
        rxClickById(R.id.rl_time_settings_weekly_repetion_wed).subscribe(unit -> {
            if (binding.cbTimeSettingsWeeklyRepetionWed.isChecked()) {
                mWeekRepetionArray[2] = 0;
                binding.cbTimeSettingsWeeklyRepetionWed.setChecked(false);
            } else {
                mWeekRepetionArray[2] = 1;
                binding.cbTimeSettingsWeeklyRepetionWed.setChecked(true);
            }
        });
        rxClickById(R.id.rl_time_settings_weekly_repetion_thur).subscribe(unit -> {
            if (binding.cbTimeSettingsWeeklyRepetionThur.isChecked()) {
                mWeekRepetionArray[3] = 0;
                binding.cbTimeSettingsWeeklyRepetionThur.setChecked(false);
            } else {
                mWeekRepetionArray[3] = 1;
                binding.cbTimeSettingsWeeklyRepetionThur.setChecked(true);
            }
        });
        rxClickById(R.id.rl_time_settings_weekly_repetion_fri).subscribe(unit -> {
            if (binding.cbTimeSettingsWeeklyRepetionFri.isChecked()) {
                mWeekRepetionArray[4] = 0;
                binding.cbTimeSettingsWeeklyRepetionFri.setChecked(false);
            } else {
                mWeekRepetionArray[4] = 1;
                binding.cbTimeSettingsWeeklyRepetionFri.setChecked(true);
            }
        });
        rxClickById(R.id.rl_time_settings_weekly_repetion_sat).subscribe(unit -> {
            if (binding.cbTimeSettingsWeeklyRepetionSat.isChecked()) {
                mWeekRepetionArray[5] = 0;
                binding.cbTimeSettingsWeeklyRepetionSat.setChecked(false);
            } else {
                mWeekRepetionArray[5] = 1;
                binding.cbTimeSettingsWeeklyRepetionSat.setChecked(true);
            }
        });

        rxClickById(R.id.rl_time_settings_weekly_repetion_sun).subscribe(unit -> {
            if (binding.cbTimeSettingsWeeklyRepetionSun.isChecked()) {
                mWeekRepetionArray[6] = 0;
                binding.cbTimeSettingsWeeklyRepetionSun.setChecked(false);
            } else {
                mWeekRepetionArray[6] = 1;
                binding.cbTimeSettingsWeeklyRepetionSun.setChecked(true);
            }
        });
        rxClickById(R.id.tv_time_settings_weekly_done).subscribe(unit -> {
            returnWeekRepetionData();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish without a result does not
        // run; returnWeekRepetionData finishes the screen instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnWeekRepetionData();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The array goes into the result intent as it is. The caller must read the key
     * weekRepetionArray, which differs from the request key slectWeeks.
     */
    private void returnWeekRepetionData() {
        Intent intent = new Intent();
        intent.putExtra("weekRepetionArray", mWeekRepetionArray);
        TimeSettingsWeeklyRepetitonActivity.this.setResult(RESULT_OK, intent);
        finish();
    }


}
