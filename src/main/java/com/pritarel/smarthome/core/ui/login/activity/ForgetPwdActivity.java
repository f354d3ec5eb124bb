/*
 * Resets a forgotten password for a phone number with an area code, which starts as 86 and can be
 * changed through SelectAreaActivity. A code request sends the plain phone number, a UTC-seconds
 * timestamp and a digest of timestamp plus phone. Mode "1" also starts a 60-second countdown on
 * the send link, while mode "2", from the voice link, does not. The reset button validates phone,
 * code and password, then posts the area code, the encrypted phone, the encrypted password and a
 * digest of the encrypted password joined with the code. The toolbar's right action switches to
 * ForgetMailPwdActivity.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import logging.LogUtils;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.PhoneUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityForgetPwdBinding;

import crypto.CertificateUtils;
import crypto.DigestUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 忘记密码页面--通过手机号找回密码
 */
public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding> {

    private static final String TAG = ForgetPwdActivity.class.getName();

    /**
     * Matched in onActivityResult to recognise the area picker's answer.
     */
    private static final int REQUEST_SELECT_AREA_CODE = 1001; //请求获取区号

    /**
     * Used as countryCode by both requests. It is replaced only by a successful result from the
     * area picker.
     */
    private String mCountryCode = "86";                  //国家区号

    @Override
    public ActivityForgetPwdBinding createViewBinding() {
        return ActivityForgetPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_forget_pd;
    }

    @Override
    public void initView() {
        // Underlines the voice-code link so it reads as a tappable link.
        SmartHomeUtils.setUnderline(binding.tvForgetPdSendVoiceVerification);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The picker's answer arrives in onActivityResult under REQUEST_SELECT_AREA_CODE.
        rxClickById(R.id.tv_forget_pd_area).subscribe(unit -> readyGoForResult(SelectAreaActivity.class, REQUEST_SELECT_AREA_CODE));

        // Mode "1" is the text-code path, the only one that starts the countdown.
        rxClickById(R.id.tv_forget_pd_verification_code).subscribe(unit -> attemptCode("1"));

        // Mode "2" comes from the voice link and sends the same request without a countdown.
        rxClickById(R.id.tv_forget_pd_send_voice_verification).subscribe(unit -> attemptCode("2"));

        rxClickById(R.id.btn_forget_pd_reset).subscribe(unit -> attemptRegister());
    }

    @Override
    public void onRightClick(View v) {
        startActivityFinish(ForgetMailPwdActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request code and RESULT_OK match. A cancelled picker leaves
        // mCountryCode unchanged.
        if (REQUEST_SELECT_AREA_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // Reads the countryCode extra and echoes it into the area field.
            mCountryCode = data.getStringExtra("countryCode");
            binding.etForgetPdArea.setText(mCountryCode);
        }
    }

    /**
     * The mode is passed through unchanged as the request's mode field.
     */
    private void attemptCode(String mode) {
        //关闭软键盘
        hideSoftKeyBoard();

        binding.atvForgetPdPhone.setError(null);

        String phoneNum = getEditTextString(binding.atvForgetPdPhone);

        View focusView = null;
        boolean cancel = false;

        // Check for a valid phone number.
        if (TextUtils.isEmpty(phoneNum)) {
            binding.atvForgetPdPhone.setError(getString(R.string.error_field_phone));
            focusView = binding.atvForgetPdPhone;
            cancel = true;
        } else if (!isPhoneValid(phoneNum)) {
            binding.atvForgetPdPhone.setError(getString(R.string.error_invalid_phone));
            focusView = binding.atvForgetPdPhone;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Converts milliseconds to whole seconds by integer division. For example, 1234567 ms
            // becomes "1234".
            String timestamp = String.valueOf(DateUtils.getUtcTimeMillis() / 1000);
            // Signs the request over the plain phone number. With timestamp "1234" and phone
            // "5551234", the digest input is "12345551234". The phone itself is also sent
            // unencrypted here.
            String signature = DigestUtils.digest(timestamp + phoneNum);

            // Only mode "1" disables the send link with a countdown. A voice request leaves it
            // enabled.
            if ("1".equals(mode)) {
                showCountDownTime();
            }

            sendVerificationCodeByMobile(mCountryCode, phoneNum, mode, timestamp, signature);
        }
    }

    /**
     * Validates every field before deciding, so all errors show together. Each failing check
     * overwrites focusView, so focus goes to the last failure in the order password, code, phone.
     */
    private void attemptRegister() {
        binding.atvForgetPdPhone.setError(null);
        binding.etForgetPdVerification.setError(null);
        binding.etForgetPdPd.setError(null);

        String phoneNum = getEditTextString(binding.atvForgetPdPhone);
        String verificationCode = getEditTextString(binding.etForgetPdVerification);
        String password = getEditTextString(binding.etForgetPdPd);

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            binding.etForgetPdPd.setError(getString(R.string.error_field_pd));
            focusView = binding.etForgetPdPd;
            cancel = true;
        } else if (!isPasswordValid(password)) {
            binding.etForgetPdPd.setError(getString(R.string.update_pd_pd_rule));
            focusView = binding.etForgetPdPd;
            cancel = true;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            binding.etForgetPdVerification.setError(getString(R.string.login_input_verification_code));
            focusView = binding.etForgetPdVerification;
            cancel = true;
        } else if (!isCodeValid(verificationCode)) {
            binding.etForgetPdVerification.setError(getString(R.string.error_verification_code));
            focusView = binding.etForgetPdVerification;
            cancel = true;
        }

        // Check for a valid phone number.
        if (TextUtils.isEmpty(phoneNum)) {
            binding.atvForgetPdPhone.setError(getString(R.string.error_field_phone));
            focusView = binding.atvForgetPdPhone;
            cancel = true;
        } else if (!isPhoneValid(phoneNum)) {
            binding.atvForgetPdPhone.setError(getString(R.string.error_invalid_phone));
            focusView = binding.atvForgetPdPhone;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            //关闭软键盘
            closeSoftKeybord(binding.etForgetPdPd, this);

            // Stays null if encrypt throws, so the digest below would be taken over the text
            // "null" followed by the code.
            String encryptedPassword = null;
            try {
                encryptedPassword = CertificateUtils.encrypt(password);
                // Both the phone and the password are encrypted here, unlike the code request,
                // which sends the phone as typed.
                phoneNum = CertificateUtils.encrypt(phoneNum);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The raw code is never sent. It only feeds this digest, which travels as
            // mobileVerifyCode.
            String pwdVerifyCode = DigestUtils.digest(encryptedPassword + verificationCode);

            userRecoveryPassword(mCountryCode, phoneNum, pwdVerifyCode, encryptedPassword);
        }
    }

    /**
     * Accepts only a four-digit code, as decided by SmartHomeUtils.isFourDigitNumber.
     */
    private boolean isCodeValid(String code) {
        return SmartHomeUtils.isFourDigitNumber(code);
    }

    private boolean isPasswordValid(String password) {
        return SmartHomeUtils.isValidPassword(password);
    }

    private boolean isPhoneValid(String phone) {
        return PhoneUtils.isPhoneNumber(phone);
    }

    /**
     * 发送手机号验证码
     *
     * @param countryCode 区号
     * @param mobile      手机号码
     */
    private void sendVerificationCodeByMobile(String countryCode, String mobile, String mode, String timestamp, String signature) {
        // The initial capacity of 7 matches the seven entries put below.
        Map<String, String> params = new HashMap<>(7);

        params.put("countryCode", countryCode);
        params.put("mobile", mobile);
        // Scene 1002 and language zh are fixed for every phone request, whatever the mode.
        params.put("scene", "1002");
        params.put("language", "zh");
        params.put("mode", mode);
        params.put("timestamp", timestamp);
        params.put("signature", signature);

        // Logs the full request, including timestamp and signature, as JSON through the shared
        // Gson instance.
        LogUtils.debug(TAG, GsonUtils.getInstance().getGson().toJson(params));

        RetrofitClient.getApiService()
                .sendVerificationCode(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // A retCode of 0 is only logged here, with no toast.
                        if (response.getRetCode() == 0) {
                            LogUtils.debug(TAG, "发送验证码成功");
                        }
                    }
                });
    }

    /**
     * Same countdown as the mail flow. The send link is disabled, relabelled each tick, and
     * re-enabled with the resend text on completion, and the whole countdown is bound to DESTROY.
     */
    private void showCountDownTime() {
        if (binding.tvForgetPdVerificationCode != null) {
            binding.tvForgetPdVerificationCode.setEnabled(false);
        }
        CountdownUtils.countdown(60)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        binding.tvForgetPdVerificationCode.setText(getString(R.string.count_down_time, String.valueOf(integer)));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Guards against binding or the view being null by the time the countdown
                        // completes.
                        if (binding != null && binding.tvForgetPdVerificationCode != null) {
                            binding.tvForgetPdVerificationCode.setEnabled(true);
                            binding.tvForgetPdVerificationCode.setText(getString(R.string.again_send_verification_code));
                        }
                    }
                });
    }

    /**
     * 通过手机号找回密码
     *
     * @param countryCode  区号
     * @param mobile       手机号
     * @param pwdVerifyCode 验证码
     * @param password     密码
     */
    private void userRecoveryPassword(String countryCode, String mobile, String pwdVerifyCode, String password) {
        // The countryCode goes unencrypted, while mobile and pwd carry the encrypted values from
        // attemptRegister.
        Map<String, Object> params = new HashMap<>(4);

        params.put("countryCode", countryCode);
        params.put("mobile", mobile);
        params.put("mobileVerifyCode", pwdVerifyCode);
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

                            // The screen closes only after a retCode of 0. Otherwise the form
                            // stays open.
                            finish();
                        }
                    }
                });
    }
}
