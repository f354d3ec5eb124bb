/*
 * Screen bound to a layout with a description field, a save button, a round picture view and a
 * back icon. The four views are injected by the matching view-binding class, and setListener wires
 * only the back icon, which closes the screen.
 */
package com.pritarel.smarthome.ui.home.activity.wp8611;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * NonConstantResourceId is suppressed because the BindView annotations take R.id values as
 * constants.
 */
@SuppressLint("NonConstantResourceId")
public class Device8611GrowRecordSettingActivity extends BaseActivity {

    @BindView(R.id.tet_8611_grow_dec)
    EditText et8611GrowDec;
    @BindView(R.id.btn_8611_grow_save)
    Button btn8611GrowSave;
    @BindView(R.id.civ_8611_grow_take_pic)
    CircleImageView civ8611GrowTakePic;
    @BindView(R.id.iv_8611_grow_back)
    ImageView iv8611GrowBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_8611_grow_records;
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
        iv8611GrowBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Overrides the base activity's status bar font choice with false.
     */
    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void onBackClicked(View view) {
        finish();
    }
}
