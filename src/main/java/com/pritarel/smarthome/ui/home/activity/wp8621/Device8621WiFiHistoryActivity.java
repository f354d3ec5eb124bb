/*
 * Shows a fixed history layout whose only behaviour is a back icon that finishes the activity; no
 * device data is read or shown.
 */
package com.pritarel.smarthome.ui.home.activity.wp8621;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class Device8621WiFiHistoryActivity extends BaseActivity {

    /**
     * Filled in by Device8621WiFiHistoryActivity_ViewBinding before setListener uses it.
     */
    @BindView(R.id.iv_8621_wifi_history_back)
    ImageView mIv8621WiFiHistoryBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_8621_wifi_history;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // Closing the activity is all the back icon does; there is no extra state to save.
        mIv8621WiFiHistoryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
