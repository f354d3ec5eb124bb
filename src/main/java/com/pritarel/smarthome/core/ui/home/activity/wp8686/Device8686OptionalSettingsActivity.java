/*
 * Lets the user switch five optional accessories of the 8686 device on or off, kept as 0/1 flags
 * in slots 6 down to 2 of a seven-slot int array received under "slectWeeks". Each row click flips
 * both its checkbox and its slot, so the two always stay in step. Save returns the whole array
 * under "mOptionalDeviceArray" with RESULT_OK. The back icon and the back key finish without
 * setting a result, which discards the edits.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8686;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.Activity8686OptionalSettingsBinding;

import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class Device8686OptionalSettingsActivity extends BaseActivity<Activity8686OptionalSettingsBinding> {
    // 开关数组，下标6到2依次为【热敷，氧气泵，紫外线，水流，风扇】
    private int[] mOptionalDeviceArray = new int[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Display names in row order: row n is labelled mDeviceNameArray[n-1] and stored in array slot
     * 7-n.
     */
    private String[] mDeviceNameArray;

    @Override
    public Activity8686OptionalSettingsBinding createViewBinding() {
        return Activity8686OptionalSettingsBinding.inflate(getLayoutInflater());
    }

    /**
     * Checkboxes start checked only where the received slot is 1; without extras the all-zero
     * default array is kept and every box stays unchecked.
     */
    @Override
    public void initData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOptionalDeviceArray = extras.getIntArray("slectWeeks");
            // Row 1 reads slot 6, row 2 slot 5, and so on down to row 5 at slot 2; slots 0 and 1
            // are never read or written here.
            if (mOptionalDeviceArray[6] == 1) {
                binding.cb8686OptionalSettingType1.setChecked(true);
            }
            if (mOptionalDeviceArray[5] == 1) {
                binding.cb8686OptionalSettingType2.setChecked(true);
            }
            if (mOptionalDeviceArray[4] == 1) {
                binding.cb8686OptionalSettingType3.setChecked(true);
            }
            if (mOptionalDeviceArray[3] == 1) {
                binding.cb8686OptionalSettingType4.setChecked(true);
            }
            if (mOptionalDeviceArray[2] == 1) {
                binding.cb8686OptionalSettingType5.setChecked(true);
            }
        }
        // Example: the third name, the germicidal lamp, labels row 3, whose flag is slot 7-3 = 4.
        mDeviceNameArray = new String[]{
                getString(R.string.heat),
                getString(R.string.oxy_pump),
                getString(R.string.germicidal_lamp),
                getString(R.string.water_flow),
                getString(R.string.device_fan)};
        binding.tv8686OptionalSettingType1.setText(mDeviceNameArray[0]);
        binding.tv8686OptionalSettingType2.setText(mDeviceNameArray[1]);
        binding.tv8686OptionalSettingType3.setText(mDeviceNameArray[2]);
        binding.tv8686OptionalSettingType4.setText(mDeviceNameArray[3]);
        binding.tv8686OptionalSettingType5.setText(mDeviceNameArray[4]);
    }

    /**
     * With cancel true no result is set, so the caller gets Android's default RESULT_CANCELED and
     * no array.
     */
    private void returnWeekRepetionData(boolean cancel) {
        if (!cancel) {
            Intent intent = new Intent();
            intent.putExtra("mOptionalDeviceArray", mOptionalDeviceArray);
            setResult(RESULT_OK, intent);
        }
        finish();
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back key counts as cancel and is consumed, so the default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnWeekRepetionData(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8686_optional_setting_back).subscribe(o -> returnWeekRepetionData(true));
        // Example: slot 6 at 0 with the box unchecked becomes 1 and checked after one click, and a
        // second click resets both.
        rxClickById(R.id.rl_8686_optional_setting_type1).subscribe(o -> {
            if (binding.cb8686OptionalSettingType1.isChecked()) {
                mOptionalDeviceArray[6] = 0;
                binding.cb8686OptionalSettingType1.setChecked(false);
            } else {
                mOptionalDeviceArray[6] = 1;
                binding.cb8686OptionalSettingType1.setChecked(true);
            }
            LogUtils.debug("mOptionalDeviceArray--0->>>" + Arrays.toString(mOptionalDeviceArray));
        });
        rxClickById(R.id.rl_8686_optional_setting_type2).subscribe(o -> {
            if (binding.cb8686OptionalSettingType2.isChecked()) {
                mOptionalDeviceArray[5] = 0;
                binding.cb8686OptionalSettingType2.setChecked(false);
            } else {
                mOptionalDeviceArray[5] = 1;
                binding.cb8686OptionalSettingType2.setChecked(true);
            }
            LogUtils.debug("mOptionalDeviceArray--1->>>" + Arrays.toString(mOptionalDeviceArray));

        });
        rxClickById(R.id.rl_8686_optional_setting_type3).subscribe(o -> {
            if (binding.cb8686OptionalSettingType3.isChecked()) {
                mOptionalDeviceArray[4] = 0;
                binding.cb8686OptionalSettingType3.setChecked(false);
            } else {
                mOptionalDeviceArray[4] = 1;
                binding.cb8686OptionalSettingType3.setChecked(true);
            }

        });//紫外线
        rxClickById(R.id.rl_8686_optional_setting_type4).subscribe(o -> {
            if (binding.cb8686OptionalSettingType4.isChecked()) {
                mOptionalDeviceArray[3] = 0;
                binding.cb8686OptionalSettingType4.setChecked(false);

            } else {
                mOptionalDeviceArray[3] = 1;
                binding.cb8686OptionalSettingType4.setChecked(true);

            }
            LogUtils.debug("mOptionalDeviceArray--3->>>" + Arrays.toString(mOptionalDeviceArray));
        });//水流
        rxClickById(R.id.rl_8686_optional_setting_type5).subscribe(o -> {
            if (binding.cb8686OptionalSettingType5.isChecked()) {
                mOptionalDeviceArray[2] = 0;
                binding.cb8686OptionalSettingType5.setChecked(false);

            } else {
                mOptionalDeviceArray[2] = 1;
                binding.cb8686OptionalSettingType5.setChecked(true);

            }
            LogUtils.debug("mOptionalDeviceArray--4->>>" + Arrays.toString(mOptionalDeviceArray));

        });//风扇
        // Returns the full array, including slots 0 and 1 unchanged from what was received.
        rxClickById(R.id.bt_8686_optional_setting_save).subscribe(o -> returnWeekRepetionData(false));
    }

}
