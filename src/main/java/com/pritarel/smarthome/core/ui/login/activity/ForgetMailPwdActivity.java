/*
 * Lets a user reset a forgotten password by email. The send-code link validates the mail field,
 * starts a 60-second countdown on itself and requests a code for the encrypted address. The reset
 * button validates mail, code and password, then posts the encrypted mail, the encrypted password
 * and a digest of the encrypted password joined with the typed code. Both requests are bound to
 * the activity's DESTROY event, and a retCode of 0 triggers the success handling. The phone icon
 * switches to the phone-number flow in ForgetPwdActivity.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityForgetMailPwdBinding;

import crypto.CertificateUtils;
import crypto.DigestUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 通过邮箱找回密码
 */
@SuppressLint("NonConstantResourceId")
public class ForgetMailPwdActivity extends BaseActivity<ActivityForgetMailPwdBinding> {

    @Override
    public ActivityForgetMailPwdBinding createViewBinding() {
        return ActivityForgetMailPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        // Returns 0 where the phone flow returns its toolbar id.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribing to rxClickById is
     * not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.ivForgetMailPdBack.setOnClickListener(v -> finish());

        // Switches to the phone-number reset screen.
        rxClickById(R.id.iv_forget_mail_pd_phone).subscribe(unit -> startActivityFinish(ForgetPwdActivity.class));

        binding.tvForgetMailPdVerificationCode.setOnClickListener(v -> attemptCode());

        binding.btnForgetMailPd.setOnClickListener(v -> attemptResetPwd());
    }

    /**
     * Checks only the mail field. An empty address and a malformed one get the same error text.
     */
    private void attemptCode() {
        //关闭软键盘
        hideSoftKeyBoard();

        binding.etMailForgetMailPd.setError(null);

        String mail = getEditTextString(binding.etMailForgetMailPd);

        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(mail)) {
            binding.etMailForgetMailPd.setError(getString(R.string.error_email_invalid));
            focusView = binding.etMailForgetMailPd;
            cancel = true;
        } else if (!SmartHomeUtils.isValidEmail(mail)) {
            binding.etMailForgetMailPd.setError(getString(R.string.error_email_invalid));
            focusView = binding.etMailForgetMailPd;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The countdown starts before the request is sent, so the link is disabled at once and
            // cannot be tapped again during the 60 seconds.
            showCountDownTime();

            // If encryption throws, the stack trace is printed and mail keeps its plain value,
            // which is what gets sent.
            try {
                mail = CertificateUtils.encrypt(mail);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Scene 1002 is the same value the phone flow sends, but the language here is fixed to
            // en while the phone flow sends zh.
            sendVerificationCodeByEmail(mail, "1002", "en");
        }
    }

    /**
     * Runs every check before deciding, so all invalid fields show their errors together. Each
     * failing check overwrites focusView, so the last failure in the order password, code, mail
     * takes focus. For example, a bad code with a bad password focuses the code field.
     */
    private void attemptResetPwd() {
        //关闭软键盘
        hideSoftKeyBoard();

        binding.etMailForgetMailPd.setError(null);
        binding.etPdForgetMailPd.setError(null);
        binding.etForgetMailPdVerification.setError(null);

        String mail = getEditTextString(binding.etMailForgetMailPd);
        String verificationCode = getEditTextString(binding.etForgetMailPdVerification);
        String password = getEditTextString(binding.etPdForgetMailPd);

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            binding.etPdForgetMailPd.setError(getString(R.string.error_field_pd));
            focusView = binding.etPdForgetMailPd;
            cancel = true;
        } else if (!SmartHomeUtils.isValidPassword(password)) {
            binding.etPdForgetMailPd.setError(getString(R.string.update_pd_pd_rule));
            focusView = binding.etPdForgetMailPd;
            cancel = true;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            binding.etForgetMailPdVerification.setError(getString(R.string.login_input_verification_code));
            focusView = binding.etForgetMailPdVerification;
            cancel = true;
        } else if (!SmartHomeUtils.isFourDigitNumber(verificationCode)) {
            binding.etForgetMailPdVerification.setError(getString(R.string.error_verification_code));
            focusView = binding.etForgetMailPdVerification;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(mail)) {
            binding.etMailForgetMailPd.setError(getString(R.string.error_email_invalid));
            focusView = binding.etMailForgetMailPd;
            cancel = true;
        } else if (!SmartHomeUtils.isValidEmail(mail)) {
            binding.etMailForgetMailPd.setError(getString(R.string.error_email_invalid));
            focusView = binding.etMailForgetMailPd;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            //关闭软键盘
            closeSoftKeybord(binding.etPdForgetMailPd, this);

            // Starts as null. If encrypt throws, it stays null, and the concatenation below then
            // uses the text "null" in place of the password.
            String encryptedPassword = null;
            try {
                encryptedPassword = CertificateUtils.encrypt(password);
                mail = CertificateUtils.encrypt(mail);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The raw code is never sent. With code 1234, the digest is taken over the encrypted
            // password followed by "1234", and userRecoveryPassword sends it as emailVerifyCode.
            String pwdVerifyCode = DigestUtils.digest(encryptedPassword + verificationCode);
            userRecoveryPassword(mail, pwdVerifyCode, encryptedPassword);
        }
    }

    /**
     * 发送邮箱验证码
     */
    private void sendVerificationCodeByEmail(String mail, String scene, String language) {
        Map<String, String> params = new HashMap<>();

        params.put("email", mail);
        params.put("scene", scene);
        params.put("language", language);

        RetrofitClient.getApiService()
                .sendVerificationCodeByEmail(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only retCode 0 shows the success toast. Other codes do nothing in this
                        // method.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.send_verification_code_success));
                        }
                    }
                });
    }

    /**
     * Disables the send link, then relabels it with each value emitted by
     * CountdownUtils.countdown(60). On completion it re-enables the link with the resend text.
     * Binding to DESTROY ends the countdown together with the activity.
     */
    private void showCountDownTime() {
        if (binding.tvForgetMailPdVerificationCode != null) {
            binding.tvForgetMailPdVerificationCode.setEnabled(false);
        }
        CountdownUtils.countdown(60)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        binding.tvForgetMailPdVerificationCode.setText(getString(R.string.count_down_time, String.valueOf(integer)));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Guards against binding or the view being null by the time the countdown
                        // completes.
                        if (binding != null && binding.tvForgetMailPdVerificationCode != null) {
                            binding.tvForgetMailPdVerificationCode.setEnabled(true);
                            binding.tvForgetMailPdVerificationCode.setText(getString(R.string.again_send_verification_code));
                        }
                    }
                });
    }

    /**
     * 通过邮箱找回密码
     *
     * @param mail           邮箱
     * @param emailVerifyCode 验证码
     * @param password       密码
     */
    private void userRecoveryPassword(String mail, String emailVerifyCode, String password) {
        // The emailVerifyCode value is the digest built in attemptResetPwd, and pwd is the
        // encrypted password.
        Map<String, Object> params = new HashMap<>();

        params.put("email", mail);
        params.put("emailVerifyCode", emailVerifyCode);
        params.put("pwd", password);

        RetrofitClient.getApiService()
                .recoveryPassword(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {

                            getUiDelegate().showShortToast(getString(R.string.retrieve_pd_success));

                            // The screen closes only after a retCode of 0. On any other code the
                            // user stays on the form.
                            finish();
                        }
                    }
                });
    }
}
