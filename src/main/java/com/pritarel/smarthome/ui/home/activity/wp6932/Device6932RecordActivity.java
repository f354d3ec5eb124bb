/*
 * Shows the data record screen with two radio buttons; apart from setting the layout and title
 * bar, it only adjusts those buttons on old platform versions.
 */
package com.pritarel.smarthome.ui.home.activity.wp6932;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.widget.RadioButton;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;

/**
 * 空气质量检测仪 - 数据检测
 */
public class Device6932RecordActivity extends BaseActivity {

    @BindView(R.id.rb_type_two_week) RadioButton rbTypeTwoWeek;
    @BindView(R.id.rb_type_two_month) RadioButton rbTypeTwoMonth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Below API 21, each button's default indicator is replaced by one shared, fully
        // transparent drawable, which hides the radio circle; newer versions keep the default.
        if (Build.VERSION.SDK_INT < 21) {
            ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
            rbTypeTwoWeek.setButtonDrawable(colorDrawable);
            rbTypeTwoMonth.setButtonDrawable(colorDrawable);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setListener() {

    }
}
