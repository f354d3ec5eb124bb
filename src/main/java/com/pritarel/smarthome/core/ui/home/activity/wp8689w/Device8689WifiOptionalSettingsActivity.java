/*
 * Lets the user switch optional equipment on or off and returns the choice to the calling screen.
 * It reads a seven-int array from the launch extras and ticks the checkbox of each slot, from 6
 * down to 2, whose value is 1. It then labels the five rows. A click on a row flips both its
 * checkbox and its slot between 0 and 1. Save returns the array with RESULT_OK, while the back
 * icon and the back key finish with no result. Rows 3 to 5 are always hidden, and row 1 is also
 * hidden when the is8689WS extra is true.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689w;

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
public class Device8689WifiOptionalSettingsActivity extends BaseActivity<Activity8686OptionalSettingsBinding> {
    /**
     * Rows map to slots in reverse order: row 1 to slot 6, row 2 to slot 5, and so on to row 5 at
     * slot 2. Slots 0 and 1 go back exactly as they came in. This all-zero array is used when the
     * screen is opened with no extras.
     */
    private int[] mOptionalDeviceArray = new int[]{0, 0, 0, 0, 0, 0, 0};
    private String[] mDeviceNameArray;
    private boolean is8689WS = false;

    @Override
    public Activity8686OptionalSettingsBinding createViewBinding() {
        return Activity8686OptionalSettingsBinding.inflate(getLayoutInflater());
    }
    /**
     * 回传数据，并退出当前页面
     *
     * @param isCancel true：按返回键或点击返回按钮，不回传数据；false：点击保存按钮
     */
    private void returnWeekRepetionData(boolean isCancel) {
        // When cancelled, setResult is never called, so the caller gets Android's default
        // RESULT_CANCELED with no data.
        if (!isCancel) {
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
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Expects an array of at least seven ints under this key, because indices 2 to 6 are
            // read just below.
            mOptionalDeviceArray = extras.getIntArray("slectWeeks");
            is8689WS = extras.getBoolean("is8689WS", false);
            // Boxes are only ever ticked here. A slot holding 0 leaves its checkbox in the state
            // the layout gives it.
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
        // Label order matches the rows. For example, the heat label goes on row 1, which is slot
        // 6, and the oxy pump label goes on row 2, which is slot 5.
        mDeviceNameArray = new String[]{getString(R.string.heat), getString(R.string.oxy_pump), getString(R.string.germicidal_lamp), getString(R.string.water_flow), getString(R.string.device_fan)};
        binding.tv8686OptionalSettingType1.setText(mDeviceNameArray[0]);
        binding.tv8686OptionalSettingType2.setText(mDeviceNameArray[1]);
        binding.tv8686OptionalSettingType3.setText(mDeviceNameArray[2]);
        binding.tv8686OptionalSettingType4.setText(mDeviceNameArray[3]);
        binding.tv8686OptionalSettingType5.setText(mDeviceNameArray[4]);

        // Hiding a row only changes what is shown. Its slot value still goes back to the caller as
        // it was received, since a hidden row cannot be clicked.
        if (is8689WS) {
            getUiDelegate().goneView(find(R.id.rl_8686_optional_setting_type1));
        }
        getUiDelegate().goneView(find(R.id.rl_8686_optional_setting_type3));
        getUiDelegate().goneView(find(R.id.rl_8686_optional_setting_type4));
        getUiDelegate().goneView(find(R.id.rl_8686_optional_setting_type5));
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key before default handling so no result is set. Returning true stops
        // the base class from handling the key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnWeekRepetionData(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8686_optional_setting_back)
                .subscribe(event -> returnWeekRepetionData(true));
        rxClickById(R.id.rl_8686_optional_setting_type1)
                .subscribe(event -> {
                    // The checkbox state decides the new value. Each click updates the checkbox
                    // and the slot together, so the two stay in step. For example, when slot 6 is
                    // 1 the box is ticked, and one click sets slot 6 to 0 and clears the box.
                    if (binding.cb8686OptionalSettingType1.isChecked()) {
                        mOptionalDeviceArray[6] = 0;
                        binding.cb8686OptionalSettingType1.setChecked(false);
                    } else {
                        mOptionalDeviceArray[6] = 1;
                        binding.cb8686OptionalSettingType1.setChecked(true);
                    }
                    LogUtils.debug("mOptionalDeviceArray--0->>>" + Arrays.toString(mOptionalDeviceArray));
                });
        rxClickById(R.id.rl_8686_optional_setting_type2)
                .subscribe(event -> {
                    if (binding.cb8686OptionalSettingType2.isChecked()) {
                        mOptionalDeviceArray[5] = 0;
                        binding.cb8686OptionalSettingType2.setChecked(false);
                    } else {
                        mOptionalDeviceArray[5] = 1;
                        binding.cb8686OptionalSettingType2.setChecked(true);
                    }
                    LogUtils.debug("mOptionalDeviceArray--1->>>" + Arrays.toString(mOptionalDeviceArray));
                });
        rxClickById(R.id.rl_8686_optional_setting_type3)
                .subscribe(event -> {
                    if (binding.cb8686OptionalSettingType3.isChecked()) {
                        mOptionalDeviceArray[4] = 0;
                        binding.cb8686OptionalSettingType3.setChecked(false);
                    } else {
                        mOptionalDeviceArray[4] = 1;
                        binding.cb8686OptionalSettingType3.setChecked(true);
                    }
                });
        rxClickById(R.id.rl_8686_optional_setting_type4)
                .subscribe(event -> {
                    if (binding.cb8686OptionalSettingType4.isChecked()) {
                        mOptionalDeviceArray[3] = 0;
                        binding.cb8686OptionalSettingType4.setChecked(false);
                    } else {
                        mOptionalDeviceArray[3] = 1;
                        binding.cb8686OptionalSettingType4.setChecked(true);
                    }
                    LogUtils.debug("mOptionalDeviceArray--3->>>" + Arrays.toString(mOptionalDeviceArray));
                });
        rxClickById(R.id.rl_8686_optional_setting_type5)
                .subscribe(event -> {
                    if (binding.cb8686OptionalSettingType5.isChecked()) {
                        mOptionalDeviceArray[2] = 0;
                        binding.cb8686OptionalSettingType5.setChecked(false);
                    } else {
                        mOptionalDeviceArray[2] = 1;
                        binding.cb8686OptionalSettingType5.setChecked(true);
                    }
                    LogUtils.debug("mOptionalDeviceArray--4->>>" + Arrays.toString(mOptionalDeviceArray));
                });
        // Save is the only path that sends mOptionalDeviceArray back to the caller.
        rxClickById(R.id.bt_8686_optional_setting_save)
                .subscribe(event -> returnWeekRepetionData(false));

    }
}
