/*
 * Lets the user pick which of the seven weekdays a time setting repeats on, and hands that choice
 * back to the screen that opened it. The shared state is a seven-slot int array, with Monday at
 * index 0 through Sunday at 6, where 1 means selected and 0 means not. initData seeds the array
 * from the launching intent and ticks the matching check boxes, each row click flips one slot and
 * its box, and returnWeekRepetionData puts the array into the result. The on-screen back icon and
 * the hardware back key both end the screen through that one path, so leaving by either of them
 * reports RESULT_OK with the current array.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;

/**
 * 功能：时间设定-星期重复页面
 */
@SuppressLint("NonConstantResourceId")
public class TimeSettingsWeeklyRepetitonActivity extends BaseActivity {

    @BindView(R.id.tv_time_settings_weekly_repetion_mon)
    TextView tvTimeSettingsWeeklyRepetionMon;
    @BindView(R.id.cb_time_settings_weekly_repetion_mon)
    AppCompatCheckBox cbTimeSettingsWeeklyRepetionMon;
    @BindView(R.id.tv_time_settings_weekly_repetion_tue)
    TextView tvTimeSettingsWeeklyRepetionTue;
    @BindView(R.id.cb_time_settings_weekly_repetion_tue)
    AppCompatCheckBox cbTimeSettingsWeeklyRepetionTue;
    @BindView(R.id.tv_time_settings_weekly_repetion_wed)
    TextView tvTimeSettingsWeeklyRepetionWed;
    @BindView(R.id.cb_time_settings_weekly_repetion_wed)
    AppCompatCheckBox cbTimeSettingsWeeklyRepetionWed;
    @BindView(R.id.tv_time_settings_weekly_repetion_thur)
    TextView tvTimeSettingsWeeklyRepetionThur;
    @BindView(R.id.cb_time_settings_weekly_repetion_thur)
    AppCompatCheckBox cbTimeSettingsWeeklyRepetionThur;
    @BindView(R.id.tv_time_settings_weekly_repetion_fri)
    TextView tvTimeSettingsWeeklyRepetionFri;
    @BindView(R.id.cb_time_settings_weekly_repetion_fri)
    AppCompatCheckBox cbTimeSettingsWeeklyRepetionFri;
    @BindView(R.id.tv_time_settings_weekly_repetion_sat)
    TextView tvTimeSettingsWeeklyRepetionSat;
    @BindView(R.id.cb_time_settings_weekly_repetion_sat)
    AppCompatCheckBox cbTimeSettingsWeeklyRepetionSat;
    @BindView(R.id.tv_time_settings_weekly_repetion_sun)
    TextView tvTimeSettingsWeeklyRepetionSun;
    @BindView(R.id.cb_time_settings_weekly_repetion_sun)
    AppCompatCheckBox cbTimeSettingsWeeklyRepetionSun;

    /**
     * Holds the day labels from the weeks string array, whose first seven entries initData reads
     * in Monday-to-Sunday order, so the resource needs at least seven items in that order.
     */
    private String[] mWeeksArray;

    /**
     * The all-zero default stays when the screen opens without extras. Otherwise initData replaces
     * it with the caller's array, whose length then comes from the caller, and the code here reads
     * and writes only indexes 0 to 6.
     */
    private int[] mWeekRepetionArray = { 0, 0, 0, 0, 0, 0, 0 };// 用户保存是否选中和未选中,1代表选中，0代表未选中

    /**
     * The incoming array is read under this key, but the result goes back under
     * "weekRepetionArray", so the caller has to read a different key than the one it sent.
     */
    public static final String REQUEST_DATA_SELECT_WEEK = "slectWeeks"; // 接收Activity传递过来已选中的数据

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_settings_weekly_repetiton;
    }

    @Override
    public int getTitleBarId() {
        // 0 is given as the title bar id, and the layout's own back icon is wired up separately in
        // setListener.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the selection instead of leaving without a result. Returning true
        // marks the key as consumed, and every other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnWeekRepetionData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each row id is paired with the toggle for the same array slot, from Monday at 0 through
        // Sunday at 6, and the back icon takes the same return path as the back key.
        rxClickById(R.id.iv_time_settings_weekly_repetition_back).D5(this::onBackClicked);
        rxClickById(R.id.rl_time_settings_weekly_repetion_mon).D5(this::toggleMonday);
        rxClickById(R.id.rl_time_settings_weekly_repetion_tue).D5(this::toggleTuesday);
        rxClickById(R.id.rl_time_settings_weekly_repetion_wed).D5(this::toggleWednesday);
        rxClickById(R.id.rl_time_settings_weekly_repetion_thur).D5(this::toggleThursday);
        rxClickById(R.id.rl_time_settings_weekly_repetion_fri).D5(this::toggleFriday);
        rxClickById(R.id.rl_time_settings_weekly_repetion_sat).D5(this::toggleSaturday);
        rxClickById(R.id.rl_time_settings_weekly_repetion_sun).D5(this::toggleSunday);
    }

    private void onBackClicked(Object o) throws Exception {
        returnWeekRepetionData();
    }

    /**
     * Which way to flip is decided by the check box, not by the array, and then both are written
     * so they stay in step. For example, an unticked box with slot 0 at 0 becomes ticked with slot
     * 0 at 1. The click argument is not used.
     */
    private void toggleMonday(Object o) throws Exception {
        if (cbTimeSettingsWeeklyRepetionMon.isChecked()) {
            mWeekRepetionArray[0] = 0;
            cbTimeSettingsWeeklyRepetionMon.setChecked(false);
        } else {
            mWeekRepetionArray[0] = 1;
            cbTimeSettingsWeeklyRepetionMon.setChecked(true);
        }
    }

    /**
     * Tuesday through Sunday repeat toggleMonday's logic on slots 1 to 6, each with its own check
     * box.
     */
    private void toggleTuesday(Object o) throws Exception {
        if (cbTimeSettingsWeeklyRepetionTue.isChecked()) {
            mWeekRepetionArray[1] = 0;
            cbTimeSettingsWeeklyRepetionTue.setChecked(false);
        } else {
            mWeekRepetionArray[1] = 1;
            cbTimeSettingsWeeklyRepetionTue.setChecked(true);
        }
    }

    private void toggleWednesday(Object o) throws Exception {
        if (cbTimeSettingsWeeklyRepetionWed.isChecked()) {
            mWeekRepetionArray[2] = 0;
            cbTimeSettingsWeeklyRepetionWed.setChecked(false);
        } else {
            mWeekRepetionArray[2] = 1;
            cbTimeSettingsWeeklyRepetionWed.setChecked(true);
        }
    }

    private void toggleThursday(Object o) throws Exception {
        if (cbTimeSettingsWeeklyRepetionThur.isChecked()) {
            mWeekRepetionArray[3] = 0;
            cbTimeSettingsWeeklyRepetionThur.setChecked(false);
        } else {
            mWeekRepetionArray[3] = 1;
            cbTimeSettingsWeeklyRepetionThur.setChecked(true);
        }
    }

    private void toggleFriday(Object o) throws Exception {
        if (cbTimeSettingsWeeklyRepetionFri.isChecked()) {
            mWeekRepetionArray[4] = 0;
            cbTimeSettingsWeeklyRepetionFri.setChecked(false);
        } else {
            mWeekRepetionArray[4] = 1;
            cbTimeSettingsWeeklyRepetionFri.setChecked(true);
        }
    }

    private void toggleSaturday(Object o) throws Exception {
        if (cbTimeSettingsWeeklyRepetionSat.isChecked()) {
            mWeekRepetionArray[5] = 0;
            cbTimeSettingsWeeklyRepetionSat.setChecked(false);
        } else {
            mWeekRepetionArray[5] = 1;
            cbTimeSettingsWeeklyRepetionSat.setChecked(true);
        }
    }

    /**
     * Sunday is the last slot, index 6, and it pairs with the seventh weeks label set in initData.
     */
    private void toggleSunday(Object o) throws Exception {
        if (cbTimeSettingsWeeklyRepetionSun.isChecked()) {
            mWeekRepetionArray[6] = 0;
            cbTimeSettingsWeeklyRepetionSun.setChecked(false);
        } else {
            mWeekRepetionArray[6] = 1;
            cbTimeSettingsWeeklyRepetionSun.setChecked(true);
        }
    }

    /**
     * The result carries the array as it stands at this moment, under the key "weekRepetionArray",
     * and then finish closes the screen.
     */
    private void returnWeekRepetionData() {
        Intent intent = new Intent();
        intent.putExtra("weekRepetionArray", mWeekRepetionArray);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras, the all-zero default stays and no box is ticked. With extras, the array
        // stored under REQUEST_DATA_SELECT_WEEK must have at least seven slots, because all seven
        // are read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWeekRepetionArray = bundle.getIntArray(REQUEST_DATA_SELECT_WEEK);
            // Only a slot equal to 1 ticks its box, so any other value leaves the box unticked. A
            // later click on that row then reads the unticked box and writes 1 to the slot.
            if (mWeekRepetionArray[0] == 1) {
                cbTimeSettingsWeeklyRepetionMon.setChecked(true);
            }

            if (mWeekRepetionArray[1] == 1) {
                cbTimeSettingsWeeklyRepetionTue.setChecked(true);
            }

            if (mWeekRepetionArray[2] == 1) {
                cbTimeSettingsWeeklyRepetionWed.setChecked(true);
            }

            if (mWeekRepetionArray[3] == 1) {
                cbTimeSettingsWeeklyRepetionThur.setChecked(true);
            }

            if (mWeekRepetionArray[4] == 1) {
                cbTimeSettingsWeeklyRepetionFri.setChecked(true);
            }

            if (mWeekRepetionArray[5] == 1) {
                cbTimeSettingsWeeklyRepetionSat.setChecked(true);
            }

            if (mWeekRepetionArray[6] == 1) {
                cbTimeSettingsWeeklyRepetionSun.setChecked(true);
            }
        }
        // The labels are filled whether or not extras were present.
        mWeeksArray = getResources().getStringArray(R.array.weeks);
        tvTimeSettingsWeeklyRepetionMon.setText(mWeeksArray[0]);
        tvTimeSettingsWeeklyRepetionTue.setText(mWeeksArray[1]);
        tvTimeSettingsWeeklyRepetionWed.setText(mWeeksArray[2]);
        tvTimeSettingsWeeklyRepetionThur.setText(mWeeksArray[3]);
        tvTimeSettingsWeeklyRepetionFri.setText(mWeeksArray[4]);
        tvTimeSettingsWeeklyRepetionSat.setText(mWeeksArray[5]);
        tvTimeSettingsWeeklyRepetionSun.setText(mWeeksArray[6]);
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class's own teardown.
        super.onDestroy();
    }
}
