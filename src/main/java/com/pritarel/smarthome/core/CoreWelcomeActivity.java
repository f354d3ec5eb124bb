/*
 * Base for a welcome activity that decides where to go after startup. Subclasses set hasCheckCer
 * and hasShowAd; doLogin does nothing until both are true. It then reads the saved login flag and
 * user object and posts a delayed message to the activity's handler. handleMessage either marks
 * the terms as agreed and lets AppContext navigate, or opens LoginActivity and finishes. A
 * full-screen dialog asks the user to accept updated terms, with clickable links that open the
 * agreement pages in WebviewActivity.
 */
package com.pritarel.smarthome.core;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;

public abstract class CoreWelcomeActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    /**
     * Created lazily on first show, reused for later shows, and dismissed in onDestroy.
     */
    protected BaseDialog mUpdateVersionPolicyDialog;
    private static final int HANDLER_INTENT_TO_MAINACTIVITY = 1;
    private static final int HANDLER_INTENT_TO_LOGINACTIVITY = 2;
    /**
     * Neither gate is set true by doLogin itself; the subclass, or mAdLoadFailRun for hasShowAd,
     * must set them before routing can happen.
     */
    protected boolean hasCheckCer = false;
    protected boolean hasShowAd = false;

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The theme has to be applied before super.onCreate builds the window; the setTheme
        // override also switches on full-screen mode.
        setTheme(R.style.Welcome_started);
        super.onCreate(bundle);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // A second launch on top of an existing task finishes at once instead of running the
        // welcome flow again.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        setFullMode(true);
    }

    /**
     * Only the first run that finds hasShowAd false sets it and calls doLogin. Later runs return
     * at once, so this runnable triggers routing at most once.
     */
    protected Runnable mAdLoadFailRun = new Runnable() {
        @Override
        public void run() {
            if (!hasShowAd) {
                hasShowAd = true;
            } else {
                return;
            }
            doLogin();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != mUpdateVersionPolicyDialog) {
            mUpdateVersionPolicyDialog.dismiss();

        }
        System.gc();
    }

    protected void doLogin() {

        if (!hasCheckCer) {
            return;
        }

        if (!hasShowAd) {
            return;
        }

        // Any non-Boolean value counts as not logged in.
        Object isLoginObj = PrefsUtils.getDataPref(this, "is_login", Boolean.FALSE);
        boolean isLogin = false;
        if (isLoginObj instanceof Boolean) {
            isLogin = (boolean) isLoginObj;
        }
        if (isLogin) {
            Object object = PrefsUtils.readObjectFromPrefs(AppContext.getInstance(), "airdoctor_login", "user_info");
            // The saved object must be a LoginBean before it is restored into LoginManager.
            // Anything else, including null, sends the user to the login screen.
            if (object instanceof LoginBean) {
                LoginBean loginBean = (LoginBean) object;
                LoginManager.getInstance().setLoginBean(loginBean);
                // The main path waits 1500 ms, while the login path is posted with no delay.
                getMessageHandler().sendEmptyMessageDelayed(HANDLER_INTENT_TO_MAINACTIVITY, 1500);
            } else {
                getMessageHandler().sendEmptyMessageDelayed(HANDLER_INTENT_TO_LOGINACTIVITY, 0);
            }
        } else {
            getMessageHandler().sendEmptyMessageDelayed(HANDLER_INTENT_TO_LOGINACTIVITY, 0);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HANDLER_INTENT_TO_MAINACTIVITY:
                // Reaching the main screen counts as acceptance, so the terms flag that
                // resetAgreementOnVersionChange clears is set back to true.
                PrefsUtils.putDataPref(this.getBaseContext(), "agree_declaration_terms", Boolean.TRUE);
                AppContext.getInstance().navigateAfterLogin(this, true);
                break;
            case HANDLER_INTENT_TO_LOGINACTIVITY:
                // Opens the login screen and closes this activity.
                startActivityFinish(LoginActivity.class);
                break;
        }
    }

    /**
     * 展示更新隐私协议的dialog
     */
    protected void showUpdateVersionPolicyDialog() {

        if (null == mUpdateVersionPolicyDialog) {
            mUpdateVersionPolicyDialog = new BaseDialog.Builder<>(this).setContentView(R.layout.pop_use_app_declaration_terms).setWidth(ScreenUtils.getScreenWidth(this)).setHeight(ScreenUtils.getScreenHeight(this)).setCancelable(false).create();

            TextView mTxtDecs = mUpdateVersionPolicyDialog.findViewById(R.id.tv_msg_use_app_terms);
            TextView mTxtRead = mUpdateVersionPolicyDialog.findViewById(R.id.tv_read_agree_service_policy);
            View mTxtNo = mUpdateVersionPolicyDialog.findViewById(R.id.tv_cancel_use_app_terms);
            View mTxtOK = mUpdateVersionPolicyDialog.findViewById(R.id.tv_confirm_use_app_terms);

            String decs = getString(R.string.read_agree_declaration_terms_decs);
            // indexOf finds the first occurrence of each link text. If either text is missing, the
            // message is shown as plain text with no links.
            int serviceAgreementIndex = decs.indexOf(getString(R.string.service_agreement));
            int privacyPolicyIndex = decs.indexOf(getString(R.string.privacy_policy));
            if (serviceAgreementIndex != -1 && privacyPolicyIndex != -1) {
                ClickableSpan serviceAgreementSpan = new ClickableSpan() {
                    //可点击的文字
                    @Override
                    public void onClick(@NonNull View widget) {
                        openServiceAgreement(CoreWelcomeActivity.this);
                    }

                    //设置显示样式
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#007aff"));  //设置字体颜色
                    }
                };
                ClickableSpan privacySpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        openPrivacyPolicy(CoreWelcomeActivity.this);
                    }

                    //设置显示样式
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#007aff"));  //设置字体颜色
                    }
                };
                SpannableString spannableString = new SpannableString(decs);
                // A span covers index up to index plus length, end exclusive. For example, link
                // text of length 14 found at index 20 covers characters 20 to 33.
                spannableString.setSpan(privacySpan, privacyPolicyIndex, privacyPolicyIndex + getString(R.string.privacy_policy).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(serviceAgreementSpan, serviceAgreementIndex, serviceAgreementIndex + getString(R.string.service_agreement).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
                // transparent highlight removes the tap background.
                mTxtRead.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
                mTxtRead.setHighlightColor(Color.parseColor("#00000000"));
                mTxtRead.setText(spannableString);

            } else {
                mTxtRead.setText(decs);
            }
            mTxtNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Declining closes the welcome activity.
                    finish();
                }
            });
            mTxtOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // doLogin still needs both gates set; initAppComponents then runs again with
                    // this activity as context.
                    doLogin();
                    AppContext.getInstance().initAppComponents(CoreWelcomeActivity.this);
                }
            });
        }
        mUpdateVersionPolicyDialog.show();
    }

    //跳转到服务协议
    private void goToServiceAgreementPage() {
        Intent intent = new Intent(this, WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", this.getString(R.string.agreement_service));
        // The page language follows SmartHomeUtils.isChineseLanguage, and the title and URL reach
        // WebviewActivity through the extras bundle.
        bundle.putString("url", SmartHomeUtils.isChineseLanguage() ? "https://files.example/serviceAgreement_cn_ios.html" : "https://files.example/serviceAgreement_en.html");
        intent.putExtras(bundle);
        // SINGLE_TOP keeps a repeated tap from stacking a second web page when one is already on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
    }

    //跳转到隐私政策
    private void goToPrivacyPolicyPage() {
        Intent intent = new Intent(this, WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", this.getString(R.string.agreement_privacy));
        bundle.putString("url", SmartHomeUtils.isChineseLanguage() ? "https://files.example/privacyPolicy_cn_ios.html" : "https://files.example/privacyPolicy_en.html");
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
    }

    //跳转到服务协议
    static void openServiceAgreement(CoreWelcomeActivity coreWelcomeActivity) {
        coreWelcomeActivity.goToServiceAgreementPage();
    }

    //跳转到隐私政策
    static void openPrivacyPolicy(CoreWelcomeActivity coreWelcomeActivity) {
        coreWelcomeActivity.goToPrivacyPolicyPage();
    }
}
