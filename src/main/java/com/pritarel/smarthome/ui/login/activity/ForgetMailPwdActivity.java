/*
 * Resets an account password with a code sent by email. Tapping the code text checks the email,
 * starts a 60-step countdown that disables that text, and asks the server to mail a code. Tapping
 * the reset button checks the email, code and new password, then encrypts the password, hashes it
 * together with the code and submits the email, hash and encrypted password. After a successful
 * reset the screen shows a message and closes, and the back icon closes it directly.
 */
package com.pritarel.smarthome.ui.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.crypto.CryptoUtils;
import com.pritarel.smarthome.lib.crypto.HashUtils;
import com.pritarel.smarthome.lib.util.CountdownUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 重置密码（邮箱）,邮箱框输入账号，密码框输入新密码，验证码框输入验证码，
 * 重置密码的时候需要网络请求重置密码接口。
 */

@SuppressLint("NonConstantResourceId")
public class ForgetMailPwdActivity extends BaseActivity {

    @BindView(R.id.iv_forget_mail_pwd_back)
    ImageView mIvForgetMailPwdBack;
    @BindView(R.id.et_mail_forget_mail_pwd)
    EditText mEtMailAccount;
    @BindView(R.id.et_pwd_forget_mail_pwd)
    EditText mEtMailPassword;
    @BindView(R.id.btn_forget_mail_pwd)
    Button mBtnResetPwd;
    @BindView(R.id.et_forget_mail_pwd_verification)
    EditText mEtForgetPwdVerification;
    @BindView(R.id.tv_forget_mail_pwd_verification_code)
    TextView mTvForgetPwdVerificationCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_mail_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        mIvForgetMailPwdBack.setOnClickListener(this::onBackClick);
        mTvForgetPwdVerificationCode.setOnClickListener(this::onSendCodeClick);
        mBtnResetPwd.setOnClickListener(this::onResetClick);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSendCodeClick(View view) {
        attemptCode();
    }

    private void onResetClick(View view) {
        attemptResetPwd();
    }

    /**
     * Disables the send-code text while CountdownUtils counts down from 60, showing each emitted
     * value through the count_down_time string. When the countdown completes, the text is enabled
     * again with resend wording. Binding to DESTROY ends the countdown when the screen is
     * destroyed.
     */
    private void showCountDownTime() {
        // The view field becomes null once the bindings are cleared, so it is checked before use.
        if (mTvForgetPwdVerificationCode != null) {
            mTvForgetPwdVerificationCode.setEnabled(false);
        }
        CountdownUtils.countdown(60)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer aLong) {
                        String str = getString(R.string.count_down_time, String.valueOf(aLong));
                        mTvForgetPwdVerificationCode.setText(str);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (mTvForgetPwdVerificationCode != null) {
                            mTvForgetPwdVerificationCode.setEnabled(true);
                            mTvForgetPwdVerificationCode.setText(getString(R.string.again_send_verification_code));
                        }
                    }
                });
    }

    /**
     * Posts the email, scene and language as a string map. Only a zero return code shows the
     * sent-successfully message.
     */
    private void sendVerificationCodeByEmail(String email, String scene, String language) {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("scene", scene);
        body.put("language", language);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .sendVerificationCodeByEmail(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showMessage(getString(R.string.send_verification_code_success));
                        }
                    }
                });
    }

    /**
     * emailVerifyCode carries the hash built in attemptResetPwd instead of the raw code, and pwd
     * carries the encrypted password.
     */
    private void userRecoveryPassword(String username, String pin, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", username);
        body.put("emailVerifyCode", pin);
        body.put("pwd", password);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .userRecoveryPassword(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showMessage(getString(R.string.retrieve_pwd_success));
                            // The screen closes only after the server returns code 0, so on any
                            // other result the user stays on the form.
                            finish();
                        }
                    }
                });

    }

    private void attemptCode() {
        hideSoftKeyBoard();
        mEtMailAccount.setError(null);
        String email = getEditTextString(mEtMailAccount);
        boolean cancel = false;
        View focusView = null;

        // An empty email and a malformed one get the same error text.
        if (TextUtils.isEmpty(email)) {
            mEtMailAccount.setError(getString(R.string.error_email_invalid));
            focusView = mEtMailAccount;
            cancel = true;
        } else if (!WeekUtils.isEmail(email)) {
            mEtMailAccount.setError(getString(R.string.error_email_invalid));
            focusView = mEtMailAccount;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The countdown starts as soon as the email passes the checks, before the server
            // answers.
            showCountDownTime();
            // Scene and language are fixed values sent unchanged in the request body.
            sendVerificationCodeByEmail(email, "1002", "en");
        }
    }

    private void attemptResetPwd() {
        hideSoftKeyBoard();
        // Errors from earlier attempts are cleared first, so only problems found in this attempt
        // stay shown.
        mEtMailAccount.setError(null);
        mEtMailPassword.setError(null);
        mEtForgetPwdVerification.setError(null);

        String email = getEditTextString(mEtMailAccount);
        String pin = getEditTextString(mEtForgetPwdVerification);
        String newPwd = getEditTextString(mEtMailPassword);

        boolean cancel = false;
        View focusView = null;

        // The checks run in the order password, code, email, and each failure overwrites
        // focusView. Focus therefore lands on the last failing field in that order: with a bad
        // password and a bad code, both show errors but the code field gets focus.
        if (!TextUtils.isEmpty(newPwd)) {
            if (!WeekUtils.isValidPassword(newPwd)) {
                mEtMailPassword.setError(getString(R.string.update_password_password_rule));
                focusView = mEtMailPassword;
                cancel = true;
            }
        } else {
            mEtMailPassword.setError(getString(R.string.error_field_password));
            focusView = mEtMailPassword;
            cancel = true;
        }

        if (TextUtils.isEmpty(pin)) {
            mEtForgetPwdVerification.setError(getString(R.string.login_input_verification_code));
            focusView = mEtForgetPwdVerification;
            cancel = true;
        } else if (!WeekUtils.isVerificationCode(pin)) {
            mEtForgetPwdVerification.setError(getString(R.string.error_verification_code));
            focusView = mEtForgetPwdVerification;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            mEtMailAccount.setError(getString(R.string.error_email_invalid));
            focusView = mEtMailAccount;
            cancel = true;
        } else if (!WeekUtils.isEmail(email)) {
            mEtMailAccount.setError(getString(R.string.error_email_invalid));
            focusView = mEtMailAccount;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Every check has passed at this point, and the keyboard is closed before the request
            // goes out.
            closeSoftKeybord(mEtMailPassword, this);
            String encryptedPwd = null;
            try {
                // The new password is encrypted with CryptoUtils under a fixed key before it is
                // sent.
                encryptedPwd = CryptoUtils.encrypt(newPwd, "YOUR_PASSWORD_ENCRYPTION_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The value sent for the code is the hash of the encrypted password followed by the
            // raw code. For example, encrypted text E and code 123456 give hash(E + "123456").
            String encryptPin = HashUtils.hash(encryptedPwd + pin);
            userRecoveryPassword(email, encryptPin, encryptedPwd);
        }
    }
}
