/*
 * Lets a user create an account with an email address and password, then signs them in with those
 * same details. The click listeners set in setListener drive the flow. The register button
 * validates the form, encrypts the password with CryptoUtils and posts it through
 * userMailRegister. When that reply succeeds, a dialog appears, and its callback calls userLogin
 * with the same email and encrypted password; userLogin saves the returned LoginBean and opens
 * MainActivity. Nothing is sent unless the agreement checkbox is ticked. The two agreement links
 * open web pages chosen by the device locale, and hasReadPolicy links the privacy page result to
 * the checkbox handler.
 */
package com.pritarel.smarthome.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.MainActivity;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.LoginBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.crypto.CryptoUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.webview.PolicyWebViewActivity;
import com.pritarel.smarthome.ui.webview.WebviewActivity;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 邮箱注册页面
 *
 */

@SuppressLint("NonConstantResourceId")
public class MailRegisterActivity extends BaseActivity {

    /**
     * The view fields below are set by MailRegisterActivity_ViewBinding from the
     * activity_mail_register layout and set to null again on unbind, so they hold views only
     * between those two calls.
     */
    @BindView(R.id.iv_mail_register_back)
    ImageView mIvMailRegisterBack;
    @BindView(R.id.et_mail_register)
    EditText mEtMailAccount;
    @BindView(R.id.et_pwd_mail_register)
    EditText mEtMailPassword;
    @BindView(R.id.btn_mail_register)
    Button mBtnMailRegister;
    @BindView(R.id.tv_mail_register_agreement_service)
    TextView mTvMailAgreeService;
    @BindView(R.id.tv_mail_register_agreement_privacy)
    TextView mTvMailAgreePrivacy;
    @BindView(R.id.cb_mail_register_agreement)
    AppCompatCheckBox mCbRegisterAgreement;
    /**
     * Starts true and is set true again when the privacy page returns RESULT_OK. While it is
     * false, a click on the checkbox reopens the privacy page and unticks the box.
     */
    private boolean hasReadPolicy = true;

    /**
     * Closes the page without sending anything.
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Attempts to sign in or register the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptRegister() {
        // The agreement check runs first, so with the box unticked no field errors are shown and
        // no request is made.
        if (!mCbRegisterAgreement.isChecked()) {
            getUiDelegate().showToast(getString(R.string.please_agreement_read_agree));
            return;
        }
        // Reset errors.
        mEtMailAccount.setError(null);
        mEtMailPassword.setError(null);

        // Store values at the time of the login attempt.
        String account = getEditTextString(mEtMailAccount);
        String password = getEditTextString(mEtMailPassword);

        boolean cancel = false;
        View focusView = null;

        // The password is checked before the email, but both blocks always run and each one
        // overwrites focusView. When both fields fail, both show their errors and the email field
        // gets focus.
        if (TextUtils.isEmpty(password)) {
            mEtMailPassword.setError(getString(R.string.error_field_password));
            focusView = mEtMailPassword;
            cancel = true;
        } else if (!WeekUtils.isValidPassword(password)) {
            mEtMailPassword.setError(getString(R.string.update_password_password_rule));
            focusView = mEtMailPassword;
            cancel = true;
        }

        // 邮箱
        if (TextUtils.isEmpty(account)) {
            // An empty email and a malformed one show the same message.
            mEtMailAccount.setError(getString(R.string.error_email_invalid));
            focusView = mEtMailAccount;
            cancel = true;
        } else if (!WeekUtils.isValidEmail(account)) {
            mEtMailAccount.setError(getString(R.string.error_email_invalid));
            focusView = mEtMailAccount;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // 收起软键盘
            closeSoftKeybord(mEtMailPassword, this);

            // Holds the encrypted password. It stays null if CryptoUtils.encrypt throws, because
            // the catch only prints the trace.
            String pwd = null;
            // Key passed to CryptoUtils.encrypt with the password. OtherBindPhoneActivity passes
            // the same string, so both pages encrypt passwords the same way.
            String transcode = "cjm'|I-pE2[8=TM4[1PXRu,_xiE}j0X>px2_MqOSU=%;/HK<lB";

            try {
                pwd = CryptoUtils.encrypt(password, transcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 请求服务器注册
            userMailRegister("0", account, pwd);
        }
    }

    /**
     * CheckBox has already toggled itself by the time this click listener runs, so
     * handleAgreementClick may untick it again.
     */
    private void onAgreementCheckClick(View view) {
        handleAgreementClick((CheckBox) view);
    }

    /**
     * Opens the service agreement in WebviewActivity with a title and url in the bundle. The
     * Chinese page is used when WeekUtils.isChineseLocale returns true, otherwise the English one.
     */
    private void onServiceAgreementClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.agreement_service));
        bundle.putString("url", WeekUtils.isChineseLocale(this) ? "https://files.example/app/serviceAgreement_cn.html" : "https://files.example/app/serviceAgreement_en.html");
        startActivity(WebviewActivity.class, bundle);
    }


    private void onPrivacyAgreementClick(View view) {
        goToPolicyWebActivity();
    }

    /**
     * Starts the privacy page for a result with request code 1001, which onActivityResult checks
     * for, and passes along the current hasReadPolicy value.
     */
    private void goToPolicyWebActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.agreement_privacy));
        bundle.putString("url", WeekUtils.isChineseLocale(this) ? "https://files.example/app/privacyPolicy_cn.html" : "https://files.example/app/privacyPolicy_en.html");
        bundle.putBoolean("hasReadPolicy", hasReadPolicy);
        Intent intent = new Intent(this, PolicyWebViewActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    /**
     * Does something only while the policy is unread: it opens the privacy page and leaves the box
     * unticked until that page comes back with RESULT_OK.
     */
    private void handleAgreementClick(CheckBox checkBox) {
        if (!hasReadPolicy) {
            goToPolicyWebActivity();
            checkBox.setChecked(false);
        }
    }

    /**
     * Hides the keyboard before validating. attemptRegister also closes it through
     * closeSoftKeybord once the form passes.
     */
    private void onRegisterClick(View view) {
        hideSoftKeyBoard();
        attemptRegister();
    }

    //后台登录接口
    private void userLogin(String account, String password) {
        // Sends the email as name, with account type "102" and the password exactly as given. On
        // this page that password is the already-encrypted value from registration.
        String accountType = "102";
        Map<String, Object> map = new HashMap<>(3);
        map.put("name", account);
        map.put("pwd", password);
        map.put("accountType", accountType);

        ApiClient.create(Constant.SERVER_URL, ApiService.class).login(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<LoginBean>>(this, true, getString(R.string.logging_in)) {

                    // The observer was created with a logging_in progress message. Only retCode 0
                    // is handled here.
                    @Override
                    public void onSuccess(DataResponse<LoginBean> response) {

                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToast(getString(R.string.login_sign_in_success));

                            LoginBean loginBean = response.getResult();
                            AppContext.setLoginBean(loginBean);
                            // Marks the session as logged in and saves the LoginBean under the
                            // user_info key before switching to MainActivity.
                            SpUtils.putValue(getBaseContext(), "is_login", true);
                            SpUtils.saveObject(getBaseContext(), "airdoctor_login", "user_info", loginBean);

                            startActivityFinish(MainActivity.class);
                        }
                    }
                });
    }

    /**
     * Sends type, email and encrypted password. Because of bindUntilEvent(DESTROY), the
     * subscription ends when the activity is destroyed, so a later reply is not handled.
     */
    private void userMailRegister(String type, String email, String pwd) {

        Map<String, Object> map = new HashMap<>(4);
        map.put("type", type);
        map.put("email", email);
        map.put("pwd", pwd);
        ApiClient.create(Constant.SERVER_URL, ApiService.class).mailRegister(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {

                    @Override
                    public void onSuccess(DataResponse response) {

                        // Login is not started here directly; it is chained to the dialog callback
                        // and reuses the email and encrypted pwd captured in this call.
                        if (response.getRetCode() == 0) {
                            // 注册成功步骤
                            getUiDelegate().showToastDialogWithCallback(getString(R.string.register_sign_in_success), ToastDialog.Type.FINISH, di -> userLogin(email, pwd));
                        }
                    }
                });
    }

    /**
     * This page reads no extras or saved state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Styles both agreement labels as links; their clicks are wired in setListener.
     */
    @Override
    public void initView() {
        WeekUtils.styleLinkText(mTvMailAgreeService);
        WeekUtils.styleLinkText(mTvMailAgreePrivacy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1001 marks the policy as read and ticks the box. Backing out
        // of the page leaves both unchanged.
        if (1001 == requestCode && RESULT_OK == resultCode) {
            hasReadPolicy = true;
            mCbRegisterAgreement.setChecked(true);
        }
    }

    @Override
    public void setListener() {
        // Every listener is a method reference to a private handler in this class.
        mIvMailRegisterBack.setOnClickListener(this::onBackClick);
        mCbRegisterAgreement.setOnClickListener(this::onAgreementCheckClick);
        mTvMailAgreeService.setOnClickListener(this::onServiceAgreementClick);
        mTvMailAgreePrivacy.setOnClickListener(this::onPrivacyAgreementClick);
        mBtnMailRegister.setOnClickListener(this::onRegisterClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_register;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
