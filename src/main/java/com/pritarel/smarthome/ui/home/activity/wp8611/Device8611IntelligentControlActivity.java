/*
 * Control screen whose layout holds a switch, a seek bar with a tip label, a list, save and back
 * buttons, and two alternative layouts. All nine views are injected by the matching binding class.
 * setListener gives the back icon and the back button the same effect of finishing the activity.
 */
package com.pritarel.smarthome.ui.home.activity.wp8611;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.view.SwitchButton;

@SuppressLint("NonConstantResourceId")
public class Device8611IntelligentControlActivity extends BaseActivity {

    @BindView(R.id.iv_8611_intel_control_back)
    ImageView iv8611IntelControlBack;
    @BindView(R.id.sb_8611_intel_control)
    SwitchButton sb8611IntelControl;
    @BindView(R.id.seek_8611_intel_control_low)
    SeekBar seek8611IntelControlLow;
    @BindView(R.id.tv_8611_intel_control_low_tip)
    TextView tv8611IntelControlTip;
    @BindView(R.id.rv_intel_control)
    RecyclerView rvIntelControl;

    @BindView(R.id.btn_8611_intel_control_save)
    Button btn8611IntelControlSave;
    @BindView(R.id.btn_8611_intel_control_back)
    Button btn8611IntelControlBack;
    /**
     * These two are bound as plain View, so any view type under these ids fits.
     */
    @BindView(R.id.no_8613_device_layout)
    View no8613DeviceLayout;
    @BindView(R.id.has_8613_device_layout)
    View has8613DeviceLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_8611_intelligent_control;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        iv8611IntelControlBack.setOnClickListener(this::onBackClicked);
        // The cancel button closes the screen exactly as the back icon does, with no other action.
        btn8611IntelControlBack.setOnClickListener(this::onCancelClicked);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void onBackClicked(View view) {
        finish();
    }


    private void onCancelClicked(View view) {
        finish();
    }
}
