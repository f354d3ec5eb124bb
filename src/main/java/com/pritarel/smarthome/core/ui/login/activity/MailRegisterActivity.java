/*
 * Registers an email account and then logs straight into it. The register button runs
 * attemptRegister, which checks the agreement checkbox, validates the email and password fields
 * and encrypts the password. It then calls userMailRegister. When the success dialog fires its
 * callback, userLogin sends the same email and encrypted password, stores the returned LoginBean
 * and the login flags in preferences, and hands control to AppContext.navigateAfterLogin. The
 * service and privacy pages open in web views. Only the privacy page is started for a result, and
 * that result can mark the policy as read. Both network calls run through
 * RxSchedulers.applyIoMainObservable and are bound until ActivityEvent.DESTROY.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityMailRegisterBinding;
import com.pritarel.smarthome.core.ui.webview.PolicyWebViewActivity;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import crypto.CertificateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The hasReadPolicy flag gates the agreement checkbox. While it is false, a click on the box opens
 * the privacy page and unticks the box. A RESULT_OK from that page sets the flag to true.
 */
@SuppressLint("NonConstantResourceId")
public class MailRegisterActivity extends BaseActivity<ActivityMailRegisterBinding> {
    /**
     * 是否已经阅读隐私政策
     */
    private boolean hasReadPolicy = true;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public ActivityMailRegisterBinding createViewBinding() {
        return ActivityMailRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Both agreement labels get an underline so they read as links to their pages.
        SmartHomeUtils.setUnderline(binding.tvMailRegisterAgreementService);
        SmartHomeUtils.setUnderline(binding.tvMailRegisterAgreementPrivacy);

        // The version name from AppUtils is formatted into the about_us_app_version string
        // resource.
        binding.tvMailRegAppVersion.setText(getResources().getString(R.string.about_us_app_version, AppUtils.getVersionName(AppContext.getInstance())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code that goToPolicyWebActivity uses. Only RESULT_OK from that page
        // sets the flag and ticks the box together. Any other result leaves both unchanged.
        if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            hasReadPolicy = true;
            binding.cbMailRegisterAgreement.setChecked(true);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Tapping the version label closes this screen.
        binding.tvMailRegAppVersion.setOnClickListener(v -> finish());
        // The phone icon switches to RegisterActivity through startActivityFinish.
        rxClickById(R.id.iv_mail_register_phone).subscribe(o -> startActivityFinish(RegisterActivity.class));
        // A CheckBox toggles itself before its click listener runs, so handleAgreementClick sees
        // the new state and can undo the tick.
        binding.cbMailRegisterAgreement.setOnClickListener(v -> handleAgreementClick((CheckBox) v));
        binding.tvMailRegisterAgreementService.setOnClickListener(v -> {
            //进入服务协议
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.agreement_service));
            // The page language follows isChineseLanguage. This page is opened without a result,
            // so it never changes hasReadPolicy.
            bundle.putString("url", SmartHomeUtils.isChineseLanguage() ? "https://files.example/docs/serviceAgreement_cn_ios.html" : "https://files.example/docs/serviceAgreement_en.html");
            startActivity(WebviewActivity.class, bundle);
        });
        binding.tvMailRegisterAgreementPrivacy.setOnClickListener(v -> goToPolicyWebActivity());
        binding.btnMailRegister.setOnClickListener(v -> {
            hideSoftKeyBoard();
            attemptRegister();
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * The agreement check comes first, and an unticked box stops before any field is touched. The
     * password is validated before the email, so when both fail, focusView ends on the email field
     * because it is assigned last.
     */
    private void attemptRegister() {
        //判断是否勾入同意协议
        final boolean agreePolicy = binding.cbMailRegisterAgreement.isChecked();
        if (!agreePolicy) {
            getUiDelegate().showShortToast(getString(R.string.please_agreement_read_agree));
            return;
        }

        // Reset errors.
        binding.etMailRegister.setError(null);
        // Both fields lose any earlier error text, so only the problems from this attempt are
        // shown.
        binding.etPdMailRegister.setError(null);

        // Store values at the time of the register attempt.
        String mail = getEditTextString(binding.etMailRegister);
        String pd = getEditTextString(binding.etPdMailRegister);
        String encryptPd = null;

        // cancel records whether any check failed, and focusView holds the last field that failed.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(pd)) {
            binding.etPdMailRegister.setError(getString(R.string.error_field_pd));
            focusView = binding.etPdMailRegister;
            cancel = true;
        } else if (!SmartHomeUtils.isValidPassword(pd)) {
            binding.etPdMailRegister.setError(getString(R.string.update_pd_pd_rule));
            focusView = binding.etPdMailRegister;
            cancel = true;
        }

        // Example: an empty password and the email "abc" both set errors, cancel becomes true, and
        // focus goes to the email field.
        if (TextUtils.isEmpty(mail)) {
            binding.etMailRegister.setError(getString(R.string.error_email_invalid));
            focusView = binding.etMailRegister;
            cancel = true;
        } else if (!SmartHomeUtils.isValidEmail(mail)) {
            binding.etMailRegister.setError(getString(R.string.error_email_invalid));
            focusView = binding.etMailRegister;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't attempt to register and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            closeSoftKeybord(binding.etPdMailRegister, this);
            try {
                // If encrypt throws, the stack trace is printed and encryptPd keeps the null it
                // was given above.
                encryptPd = CertificateUtils.encrypt(pd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Type "0" is the email registration type described on userMailRegister.
            userMailRegister("0", mail, encryptPd);
        }
    }

    /**
     * 进入政策界面
     */
    private void goToPolicyWebActivity() {
        // The current hasReadPolicy value goes to PolicyWebViewActivity. Request code 1001 ties
        // its result back to onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.agreement_privacy));
        bundle.putString("url", SmartHomeUtils.isChineseLanguage() ? "https://files.example/docs/privacyPolicy_cn_ios.html" : "https://files.example/docs/privacyPolicy_en.html");
        bundle.putBoolean("hasReadPolicy", hasReadPolicy);
        Intent intent = new Intent(this, PolicyWebViewActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    /**
     * 处理同意协议被选
     */
    private void handleAgreementClick(CheckBox agreementCheck) {
        // When the policy has not been read, the page opens and the tick that the click just made
        // is reverted. When it has been read, the box keeps whatever state the click gave it.
        if (!hasReadPolicy) {
            goToPolicyWebActivity();
            agreementCheck.setChecked(false);
        }
    }

    /**
     * 用户登录
     */
    private void userLogin(String name, String pwd) {
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("name", name);
        paramMap.put("pwd", pwd);
        paramMap.put("accountType", "102");
        // The request is made on the IO scheduler, the result arrives on the main thread, and the
        // subscription is dropped when the activity is destroyed.
        RetrofitClient
                .getApiService()
                .login(paramMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<LoginBean>>(this, true, getString(R.string.logging_in)) {
                    @Override
                    public void onSuccess(DataResponse<LoginBean> response) {
                        // Only retCode 0 takes any action here. Any other code leaves this method
                        // without storing anything.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.login_sign_in_success));

                            final LoginBean loginBean = response.getResult();
                            // The bean is set in LoginManager and the flags and user info are
                            // saved to preferences before navigateAfterLogin runs, so the next
                            // screen finds the stored login.
                            LoginManager.getInstance().setLoginBean(loginBean);
                            //标记已同意隐私政策
                            PrefsUtils.putDataPref(getBaseContext(), "agree_declaration_terms", true);
                            //标记已经登录
                            PrefsUtils.putDataPref(getBaseContext(), "is_login", true);
                            PrefsUtils.saveObjectToPrefs(getBaseContext(), "airdoctor_login", "user_info", loginBean);
                            AppContext.getInstance().navigateAfterLogin(MailRegisterActivity.this, true);
                        }
                    }
                });
    }

    /**
     * 邮箱注册
     *
     * @param type  注册类型：0，邮箱注册
     * @param email 邮箱
     * @param pwd   密码
     */
    private void userMailRegister(String type, final String email, final String pwd) {
        Map<String, Object> paramMap = new HashMap<>(4);
        paramMap.put("type", type);
        paramMap.put("email", email);
        paramMap.put("pwd", pwd);
        RetrofitClient
                .getApiService()
                .registerAccount(paramMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // The dialog's callback logs in with the email and the already
                            // encrypted pwd, so userLogin sends that ciphertext without encrypting
                            // again.
                            getUiDelegate().showToastDialog(getString(R.string.register_sign_in_success), ToastDialog.Type.FINISH, dialog -> loginAfterRegister(email, pwd, dialog));
                        }
                    }

                    private void loginAfterRegister(String name, String loginPwd, DialogInterface dialog) {
                        userLogin(name, loginPwd);
                    }
                });
    }
}
