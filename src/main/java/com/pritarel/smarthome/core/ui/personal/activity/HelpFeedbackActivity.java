/*
 * A help and feedback menu with two click entries. The opinion entry checks LoginManager for a
 * stored login. Without one it restarts the app at the login screen in a fresh task and closes
 * this page; otherwise it opens FeedbackActivity.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityHelpFeedbackBinding;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;

public class HelpFeedbackActivity extends BaseActivity<ActivityHelpFeedbackBinding> {


    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public ActivityHelpFeedbackBinding createViewBinding() {
        return ActivityHelpFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_help_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_help_feedback_instructions)
                .subscribe(o -> {
                });
        rxClickById(R.id.tv_help_feedback_opinion)
                .subscribe(o -> {
                    // A null login bean is treated as signed out. NEW_TASK with CLEAR_TASK drops
                    // the current back stack before the login screen opens.
                    if (LoginManager.getInstance().getLoginBean() == null) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        // Signed-in users get FeedbackActivity on top of this page, so backing out
                        // of it returns here.
                        startActivity(FeedbackActivity.class);
                    }
                });
    }

}
