/*
 * Records screen for this device model that sets its title bar and inflates its layout through
 * view binding, while its data, view and listener hooks do nothing, so it shows only the inflated
 * layout.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3912;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice3912RecordsBinding;

@SuppressLint("NonConstantResourceId")
public class Device3912RecordsActivity extends BaseActivity<ActivityDevice3912RecordsBinding> {

    private int mCurPage = 1;
    private String mDeviceMac;

    @Override
    public int getTitleBarId() {
        // The base activity uses this id to find the title bar in the inflated layout.
        return R.id.tb_device_3912_record;
    }

    @Override
    public ActivityDevice3912RecordsBinding createViewBinding() {
        return ActivityDevice3912RecordsBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads nothing from the intent or saved state, so mDeviceMac stays null and mCurPage stays at
     * 1.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }
}
