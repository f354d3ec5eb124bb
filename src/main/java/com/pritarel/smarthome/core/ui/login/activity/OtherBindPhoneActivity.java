/*
 * Finishes a login made by another method by binding a phone number to that account. initData
 * takes the LoginBean from saved state or intent extras and pushes its token into AppContext. The
 * user can pick a country code, which arrives through onActivityResult with code 1002. They can
 * also request an SMS code, which starts a 60-step countdown on the send button. The bind button
 * checks the code and password, encrypts the password and digests the ciphertext together with the
 * code, then calls updatePhone using the bean's decoded token. On success, mLoginBean is stored
 * just as after a normal login, an EventBus message is posted, and navigateAfterLogin runs.
 * mLoginBean is kept across recreation through onSaveInstanceState.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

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
import com.pritarel.smarthome.core.commons.utils.ButtonStateWatcher;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PhoneUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityOtherBindPhoneBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import androidx.annotation.NonNull;

import crypto.CertificateUtils;
import crypto.DigestUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import logging.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用其他方式登录后绑定手机号
 */
@SuppressLint("NonConstantResourceId")
public class OtherBindPhoneActivity extends BaseActivity<ActivityOtherBindPhoneBinding> {
    /**
     * Tag used for LogUtils output from this screen.
     */
    private static final String TAG = "OtherBindPhoneActivity";
    /**
     * activityForResult属性
     */
    private static final int REQUEST_SELECT_AREA_CODE = 1002;

    /**
     * This watcher is created in initView for the bind button and the three input fields, and is
     * unbound in onDestroy.
     */
    private ButtonStateWatcher mInputTextHelper;

    /**
     * 国际区码
     */
    private String mCountryCode = "86";

    /**
     * This bean comes from saved state or intent extras and stays null if neither holds it.
     * updatePhone and onBindSuccess both read it.
     */
    private LoginBean mLoginBean;

    @Override
    public int getTitleBarId() {
        return R.id.tb_other_bind_phone;
    }

    @Override
    public ActivityOtherBindPhoneBinding createViewBinding() {
        return ActivityOtherBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state is checked before intent extras, so a recreated activity uses the bean it
        // saved in onSaveInstanceState.
        if (null != savedInstanceState) {
            mLoginBean = (LoginBean) savedInstanceState.getSerializable("loginBean");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                mLoginBean = (LoginBean) bundle.getSerializable("loginBean");
            }
        }
        // The token is pushed into AppContext only when a bean was found.
        if (null != mLoginBean){
            AppContext.getInstance().updateToken(mLoginBean.getTk());
        }
    }

    @Override
    public void initView() {
        mInputTextHelper = new ButtonStateWatcher(binding.tvOtherBindPhoneBind);
        // The phone number, verification code and password fields are all bound to the bind
        // button's watcher.
        mInputTextHelper.bindEditTexts(new EditText[]{binding.etOtherBindPhoneNum, binding.etOtherBindPhoneVerifyCode, binding.etOtherBindPhonePd});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the area picker that carries data replaces the default "86". The
        // new code is also shown in the area field.
        if (REQUEST_SELECT_AREA_CODE == requestCode && Activity.RESULT_OK == resultCode && null != data) {
            mCountryCode = data.getStringExtra("countryCode");
            binding.etOtherBindArea.setText(mCountryCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher is unbound after super.onDestroy, and initView must have created it before
        // this runs.
        mInputTextHelper.unbind();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The bean is written before super so it is part of the saved bundle that initData reads
        // back.
        outState.putSerializable("loginBean", mLoginBean);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The area picker is started with REQUEST_SELECT_AREA_CODE so onActivityResult can pick up
        // the chosen code.
        rxClickById(R.id.tv_other_bind_phone_area).subscribe(o -> readyGoForResult(SelectAreaActivity.class, REQUEST_SELECT_AREA_CODE));
        // Mode "1" is the only mode for which attemptCode starts the countdown.
        rxClickById(R.id.tv_other_bind_phone_verify_code_send).subscribe(o -> attemptCode("1"));
        rxClickById(R.id.tv_other_bind_phone_bind).subscribe(o -> {
            hideSoftKeyBoard();
            String mobile = getEditTextString(binding.etOtherBindPhoneNum);
            String mobileVerifyCode = getEditTextString(binding.etOtherBindPhoneVerifyCode);
            String pd = getEditTextString(binding.etOtherBindPhonePd);
            // The code must be a four-digit number, and it is checked before the password. Each
            // failure shows a WARN dialog and stops.
            if (!SmartHomeUtils.isFourDigitNumber(mobileVerifyCode)) {
                getUiDelegate().showToastDialog(getString(R.string.error_verification_code), ToastDialog.Type.WARN);
                return;
            }
            if (!SmartHomeUtils.isValidPassword(pd)) {
                getUiDelegate().showToastDialog(getString(R.string.update_pd_pd_rule), ToastDialog.Type.WARN);
                return;
            }
            String encryptPd = null;
            try {
                encryptPd = CertificateUtils.encrypt(pd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The digest covers the encrypted password followed by the code, so the code "1234" is
            // appended to the ciphertext before hashing. The result is sent as mobileVerifyCode,
            // and encryptPd goes as pwd.
            String pdVerifyCode = DigestUtils.digest(encryptPd + mobileVerifyCode);
            updatePhone(mCountryCode, mobile, pdVerifyCode, encryptPd);
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * 校验手机号并申请发送验证码
     */
    private void attemptCode(String mode) {
        hideSoftKeyBoard();

        // An empty number and an invalid number each show their own WARN dialog and stop before
        // any request is built.
        String mobile = getEditTextString(binding.etOtherBindPhoneNum);
        //检验手机号
        if (TextUtils.isEmpty(mobile)) {
            getUiDelegate().showToastDialog(getString(R.string.error_field_phone), ToastDialog.Type.WARN);
            return;
        } else {
            if (!PhoneUtils.isPhoneNumber(mobile)) {
                getUiDelegate().showToastDialog(getString(R.string.error_invalid_phone), ToastDialog.Type.WARN);
                return;
            }
        }
        // Seconds since the epoch in UTC. Example: 12345678 ms gives "12345". The signature is the
        // digest of this timestamp followed by the mobile number.
        String timestamp = String.valueOf(DateUtils.getUtcTimeMillis() / 1000);
        final String digest = DigestUtils.digest(timestamp.concat(mobile));
        // The countdown starts before the request is sent, so the button is disabled whether or
        // not the request succeeds.
        if ("1".equals(mode)) {
            showTime();
        }
        //申请发送短信
        sendVerificationCodeByMobile(mCountryCode, mobile, mode, timestamp, digest);
    }

    /**
     * 申请发送短信验证码
     */
    private void sendVerificationCodeByMobile(String countryCode, String mobile, String mode, String timestamp, String token) {
        // All seven entries are strings. The country code is the one last chosen in the area
        // picker, or "86".
        Map<String, String> paramMap = new HashMap<>(7);
        paramMap.put("countryCode", countryCode);
        paramMap.put("mobile", mobile);
        paramMap.put("scene", "1003");
        paramMap.put("language", "zh");
        paramMap.put("mode", mode);
        paramMap.put("timestamp", timestamp);
        paramMap.put("signature", token);
        RetrofitClient
                .getApiService()
                .sendVerificationCode(paramMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // A successful send is only logged, and the countdown already running
                        // carries the visible feedback.
                        if (response.getRetCode() == 0) {
                            LogUtils.info(TAG, "发送验证码成功");
                        }
                    }
                });
    }

    /**
     * 显示倒计时；
     */
    private void showTime() {
        // The send button stays disabled until the countdown completes.
        if (binding.tvOtherBindPhoneVerifyCodeSend != null) {
            binding.tvOtherBindPhoneVerifyCodeSend.setEnabled(false);
        }
        // CountdownUtils.countdown receives 60, and each integer it emits is shown through the
        // count_down_time string.
        int timer = 60;
        CountdownUtils
                .countdown(timer)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (binding.tvOtherBindPhoneVerifyCodeSend != null) {
                            binding.tvOtherBindPhoneVerifyCodeSend.setText(getString(R.string.count_down_time, String.valueOf(integer)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // On completion the button text resets and the button is enabled again.
                        // The countdown is bound until DESTROY, so it ends with the activity.
                        if (binding != null && binding.tvOtherBindPhoneVerifyCodeSend != null) {
                            binding.tvOtherBindPhoneVerifyCodeSend.setText(getString(R.string.again_send_verification_code));
                            binding.tvOtherBindPhoneVerifyCodeSend.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * 绑定手机号
     */
    private void updatePhone(String countryCode, String mobile, String mobileVerifyCode, String pwd) {
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("accountType", "101");
        paramMap.put("countryCode", countryCode);
        paramMap.put("mobile", mobile);
        paramMap.put("mobileVerifyCode", mobileVerifyCode);
        paramMap.put("pwd", pwd);
        // No user is logged in yet (updateToken drops the token then), so the token of the other
        // login goes with the request itself.
        RetrofitClient
                .getApiService()
                .updatePhone(paramMap, CertificateUtils.decode(mLoginBean.getTk()))
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // The FINISH dialog's callback runs onBindSuccess, so the login is
                            // stored only after a successful bind.
                            getUiDelegate().showToastDialog(getString(R.string.bind_phone_bind_success), ToastDialog.Type.FINISH, this::onBindSuccess);
                        }
                    }

                    private void onBindSuccess(DialogInterface dialog) {
                        // These steps follow the same order as after a normal login: the bean goes
                        // into LoginManager, the flags and user info are saved, and then
                        // navigation runs.
                        LoginManager.getInstance().setLoginBean(mLoginBean);
                        //标记已同意隐私政策
                        PrefsUtils.putDataPref(getBaseContext(), "agree_declaration_terms", true);
                        //标记已经登录
                        PrefsUtils.putDataPref(getBaseContext(), "is_login", true);
                        PrefsUtils.saveObjectToPrefs(getBaseContext(), "airdoctor_login", "user_info", mLoginBean);
                        //消息总线通知关闭登录界面
                        EventBus.getDefault().post(new String[]{"LoginActivity.FINISH_LOGIN_ACTIVITY"});
                        AppContext.getInstance().navigateAfterLogin(OtherBindPhoneActivity.this, true);
                    }
                });
    }
}
