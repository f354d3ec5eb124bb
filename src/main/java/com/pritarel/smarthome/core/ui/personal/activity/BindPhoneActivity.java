/*
 * Binds a phone number to the account. The user picks a country code in SelectAreaActivity, which
 * comes back through onActivityResult, and asks for an SMS code, which starts a 60-step countdown
 * on the send button. Submitting checks for a four-digit code and the password rule, encrypts the
 * password, signs the encrypted password plus the code, and sends these to updateAccountBinding.
 * On success a dialog closes the screen, and the number is posted over EventBus under
 * REFRESH_PERSONAL_INFO_PHONE. mCountryCode links area selection to code sending.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.ButtonStateWatcher;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PhoneUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityBindPhoneBinding;
import com.pritarel.smarthome.core.ui.login.activity.SelectAreaActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import crypto.CertificateUtils;
import crypto.DigestUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {

    /**
     * Posted as the first element of a String array whose second element is the newly bound
     * number.
     */
    public static final String REFRESH_PERSONAL_INFO_PHONE =
            "com.pritarel.smarthome.ui.personal.activity.BindPhoneActivity.FRESH_PERSONAL_INFO_PHONE";
    private static final String TAG = "BindPhoneActivity";
    private static final int REQUEST_SELECT_AREA_CODE = 1003;
    /**
     * Ties the bind button's state to the three input fields; it is unbound in onDestroy.
     */
    private ButtonStateWatcher mInputTextHelper;
    /**
     * Starts as "86" and is replaced by the area picker's result; it is sent with every code
     * request.
     */
    private String mCountryCode = "86";

    /**
     * Validates the number, then signs timestamp + mobile. For example, timestamp "1000" and mobile "555"
     * sign "1000555". Only scene "1" starts the resend countdown.
     */
    private void attemptCode(String scene) {
        hideSoftKeyBoard();
        String mobile = getEditTextString(binding.etBindPhoneNum);
        if (TextUtils.isEmpty(mobile)) {
            getUiDelegate().showToastDialog(getString(R.string.error_field_phone), ToastDialog.Type.WARN);
            return;
        }
        if (!PhoneUtils.isPhoneNumber(mobile)) {
            getUiDelegate().showToastDialog(getString(R.string.error_invalid_phone), ToastDialog.Type.WARN);
            return;
        }
        // Whole seconds, cut off by integer division: 1000123 ms gives "1000".
        String timestamp = String.valueOf(DateUtils.getUtcTimeMillis() / 1000);
        String signature = DigestUtils.digest(timestamp.concat(mobile));
        if ("1".equals(scene)) {
            // The countdown starts before the request is sent and runs whatever the response turns
            // out to be.
            showTime();
        }
        sendVerificationCodeByMobile(mCountryCode, mobile, scene, timestamp, signature);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the area request is used; its countryCode extra is stored
        // and shown in the area field.
        if (REQUEST_SELECT_AREA_CODE == requestCode && RESULT_OK == resultCode) {
            mCountryCode = data.getStringExtra("countryCode");
            binding.etBindPhoneArea.setText(mCountryCode);
        }
    }

    @Override
    public ActivityBindPhoneBinding createViewBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_bind_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        mInputTextHelper = new ButtonStateWatcher(binding.tvBindPhoneBind);
        mInputTextHelper.bindEditTexts(binding.etBindPhoneNum,
                binding.etBindPhoneVerifyCode,
                binding.etBindPhonePd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mInputTextHelper is created in initView, so this assumes initView ran before the
        // activity is destroyed.
        mInputTextHelper.unbind();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * The caller's scene value goes out under "mode", while the "scene" field always carries
     * "1003" and "language" is always "zh". The map's capacity of 7 matches its seven entries.
     */
    private void sendVerificationCodeByMobile(String countryCode, String phoneNum, String scene, String timestamp, String signature) {
        Map<String, String> map = new HashMap<>(7);
        map.put("countryCode", countryCode);
        map.put("mobile", phoneNum);
        map.put("scene", "1003");
        map.put("language", "zh");
        map.put("mode", scene);
        map.put("timestamp", timestamp);
        map.put("signature", signature);

        RetrofitClient.getApiService()
                .sendVerificationCode(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse data) {
                        if (data.getRetCode() == 0) {
                            // A successful send is only logged; a non-zero retCode gets no
                            // handling here, and the countdown keeps running.
                            LogUtils.debug(TAG, "发送验证码成功");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_bind_phone_area).subscribe(ignored -> readyGoForResult(SelectAreaActivity.class, REQUEST_SELECT_AREA_CODE));

        rxClickById(R.id.tv_bind_phone_verify_code_send).subscribe(ignored -> attemptCode("1"));

        rxClickById(R.id.tv_bind_phone_bind).subscribe(ignored -> {
            hideSoftKeyBoard();
            String mobile = getEditTextString(binding.etBindPhoneNum);
            String newMobileVerifyCode = getEditTextString(binding.etBindPhoneVerifyCode);
            String newPd = getEditTextString(binding.etBindPhonePd);
            // The code is checked before the password, and the first failure shows a warning and
            // stops the submit.
            if (!SmartHomeUtils.isFourDigitNumber(newMobileVerifyCode)) {
                getUiDelegate().showToastDialog(getString(R.string.error_verification_code), ToastDialog.Type.WARN);
                return;
            }
            if (!SmartHomeUtils.isValidPassword(newPd)) {
                getUiDelegate().showToastDialog(getString(R.string.update_pd_pd_rule), ToastDialog.Type.WARN);
                return;
            }
            String encryptedPassword = null;
            try {
                encryptedPassword = CertificateUtils.encrypt(newPd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The signature is the digest of the encrypted password followed by the code; for
            // example, encrypted "abc" and code "1234" are hashed as "abc1234". This signature,
            // not the raw code, is what goes out as mobileVerifyCode.
            String sign = DigestUtils.digest(encryptedPassword + newMobileVerifyCode);
            updateAccountBinding(mobile, sign, encryptedPassword);
        });
    }

    /**
     * Disables the send button, then shows each value that CountdownUtils.countdown(60) emits in
     * the count_down_time text. On completion it restores the resend label and enables the button
     * again, and the subscription ends when the activity is destroyed.
     */
    private void showTime() {
        if (binding.tvBindPhoneVerifyCodeSend != null) {
            binding.tvBindPhoneVerifyCodeSend.setEnabled(false);
        }
        CountdownUtils.countdown(60)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onNext(Integer integer) {
                        if (binding.tvBindPhoneVerifyCodeSend != null) {
                            binding.tvBindPhoneVerifyCodeSend.setText(getString(R.string.count_down_time, String.valueOf(integer)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The binding and the button are checked first, because completion can
                        // arrive as the screen is closing.
                        if (binding != null) {
                            if (binding.tvBindPhoneVerifyCodeSend != null) {
                                binding.tvBindPhoneVerifyCodeSend.setText(getString(R.string.again_send_verification_code));
                                binding.tvBindPhoneVerifyCodeSend.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void updateAccountBinding(String mobile, String mobileVerifyCode, String pwd) {
        Map<String, Object> map = new HashMap<>(4);
        // accountType is fixed at "101"; mobileVerifyCode here carries the signature built in the
        // bind click handler.
        map.put("accountType", "101");
        map.put("mobile", mobile);
        map.put("mobileVerifyCode", mobileVerifyCode);
        map.put("pwd", pwd);
        RetrofitClient.getApiService()
                .updateAccountBinding(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true) {
                    @Override
                    public void onSuccess(DataResponse data) {
                        if (data.getRetCode() == 0) {
                            // The dialog's callback finishes the activity. The event is posted
                            // right after the dialog is shown, before the screen closes.
                            getUiDelegate().showToastDialog(getString(R.string.bind_phone_bind_success), ToastDialog.Type.FINISH,
                                    this::finishActivity);
                            EventBus.getDefault().post(new String[]{REFRESH_PERSONAL_INFO_PHONE, mobile});
                        }
                    }

                    // Takes a DialogInterface so it can be passed as the dialog callback; it
                    // ignores the dialog and finishes the outer activity.
                    private void finishActivity(DialogInterface dialog) {
                        BindPhoneActivity.this.finish();
                    }
                });

    }
}
