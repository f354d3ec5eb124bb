/*
 * An activity with only a layout: it has no data, listeners or message handling, returns false
 * from statusBarDarkFont and gives zero as its title bar id.
 */
package com.pritarel.smarthome.ui.share.activity;

import android.os.Bundle;
import android.os.Message;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;

public class SharedSearchUserResultActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shared_search_user_result;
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
    public void handleMessage(Message msg) {

    }
}
