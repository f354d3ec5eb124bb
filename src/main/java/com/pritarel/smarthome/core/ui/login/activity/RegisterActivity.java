/*
 * Runs phone-number registration: the user picks a country code, requests an SMS or voice code,
 * and submits phone, code and password once the agreement box is checked. attemptCode and
 * attemptRegister validate the form fields, then sign and encrypt values with DigestUtils and
 * CertificateUtils. They pass them to sendVerificationCodeByMobile or userRegister, which post
 * through RetrofitClient on the IO scheduler and deliver results on the main thread. A successful
 * registration shows a dialog through RegisterCallback, and dismissing it calls
 * loginAfterRegister, which logs in with the values sent to registration and stores the login
 * state. mCountryCode and hasReadPolicy carry state between the form and the answers that other
 * screens deliver to onActivityResult.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PhoneUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityRegisterBinding;
import com.pritarel.smarthome.core.ui.webview.PolicyWebViewActivity;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;

import crypto.DigestUtils;
import crypto.CertificateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import logging.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */
@SuppressLint("NonConstantResourceId")
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {
    private static final String TAG = RegisterActivity.class.getName();
    /**
     * Request code for the country-code picker; onActivityResult matches it to update
     * mCountryCode, while the policy page uses the literal 1001.
     */
    private static final int REQUEST_SELECT_AREA_CODE = 1000;

    /**
     * Country code sent with both code requests and registration; starts at 86 and changes only on
     * a RESULT_OK answer from the picker.
     */
    private String mCountryCode = "86";

    /**
     * Read by handleAgreementClick and passed to the policy page; a RESULT_OK return from that
     * page sets it true again.
     */
    private boolean hasReadPolicy = true; // 是否阅读政策和条款

    @Override
    public ActivityRegisterBinding createViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    /**
     * 尝试获取验证码
     */
    private void attemptCode(String mode) {
        // Sends a code request for mode "1" (SMS) or "2" (voice) only after the phone field
        // passes; an empty or invalid number sets an error on the field, focuses it and sends
        // nothing.
        hideSoftKeyBoard();

        // Clears the previous error so only this attempt's result is shown.
        binding.atvRegisterPhone.setError(null);

        String phone = getEditTextString(binding.atvRegisterPhone);

        boolean cancel = false;
        View focusView = null;

        // Check for a valid phone number.
        if (TextUtils.isEmpty(phone)) {
            binding.atvRegisterPhone.setError(getString(R.string.error_field_phone));
            focusView = binding.atvRegisterPhone;
            cancel = true;
        } else if (!isPhoneValid(phone)) {
            binding.atvRegisterPhone.setError(getString(R.string.error_invalid_phone));
            focusView = binding.atvRegisterPhone;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't request a code and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            // 需要时间戳验签
            long timeStamp = DateUtils.getUtcTimeMillis();
            // Whole seconds as text: a getUtcTimeMillis value of 12345678 becomes "12345".
            String timestamp = String.valueOf(timeStamp / 1000);

            // The signature covers the timestamp and the plain phone number, so it must be
            // computed before phone is replaced by its encrypted form below.
            String signature = DigestUtils.digest(timestamp + phone);

            // 表示是获取短信验证码
            if ("1".equals(mode)) {
                // Only SMS mode starts the countdown on the SMS button; voice mode "2" leaves that
                // button as it is.
                showCountDownTime();
            }

            // If encryption throws, the trace is printed, phone keeps its plain value and the
            // request is still sent.
            try {
                phone = CertificateUtils.encrypt(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 提交验证码获取
            sendVerificationCodeByMobile(mCountryCode, phone, mode, timestamp, signature);
        }
    }

    /**
     * 尝试注册
     */
    private void attemptRegister() {
        // Nothing is validated or sent until the agreement box is checked; the toast is the only
        // feedback, and old field errors stay in place.
        if (!binding.cbRegisterAgreement.isChecked()) {
            getUiDelegate().showShortToast(getString(R.string.please_agreement_read_agree));
            return;
        }

        binding.atvRegisterPhone.setError(null);
        binding.etRegisterVerification.setError(null);
        binding.etRegisterPd.setError(null);

        String phone = getEditTextString(binding.atvRegisterPhone);
        String verification = getEditTextString(binding.etRegisterVerification);
        String password = getEditTextString(binding.etRegisterPd);

        // Check for a valid pd.
        boolean cancel = false;
        View focusView = null;

        // Checks run password, then code, then phone, and each failure overwrites focusView, so
        // the last failing field in that order gets focus: with a bad password and an empty phone,
        // both show errors and focus lands on the phone field.
        if (TextUtils.isEmpty(password)) {
            binding.etRegisterPd.setError(getString(R.string.error_field_pd));
            focusView = binding.etRegisterPd;
            cancel = true;
        } else if (!isPasswordValid(password)) {
            binding.etRegisterPd.setError(getString(R.string.update_pd_pd_rule));
            focusView = binding.etRegisterPd;
            cancel = true;
        }

        if (TextUtils.isEmpty(verification)) {
            binding.etRegisterVerification.setError(getString(R.string.login_input_verification_code));
            focusView = binding.etRegisterVerification;
            cancel = true;
        } else if (!isCodeValid(verification)) {
            binding.etRegisterVerification.setError(getString(R.string.error_verification_code));
            focusView = binding.etRegisterVerification;
            cancel = true;
        }

        // Check for a valid phone number.
        if (TextUtils.isEmpty(phone)) {
            binding.atvRegisterPhone.setError(getString(R.string.error_field_phone));
            focusView = binding.atvRegisterPhone;
            cancel = true;
        } else if (!isPhoneValid(phone)) {
            binding.atvRegisterPhone.setError(getString(R.string.error_invalid_phone));
            focusView = binding.atvRegisterPhone;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt registration and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // The keyboard is closed only once all fields pass.
            closeSoftKeybord(binding.etRegisterPd, this);

            // If encrypt throws, encryptedPassword stays null and phone keeps its plain value, and
            // registration is still sent with those values.
            String encryptedPassword = null;
            try {
                encryptedPassword = CertificateUtils.encrypt(password);
                phone = CertificateUtils.encrypt(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The value later sent as mobileVerifyCode is this digest of the encrypted password
            // joined to the entered code, not the code itself.
            String signature = DigestUtils.digest(encryptedPassword + verification);
            userRegister(mCountryCode, phone, signature, encryptedPassword);
        }
    }

    /**
     * 跳转到政策和条款的页面
     */
    private void goToPolicyWebActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.agreement_privacy));
        bundle.putString("url", SmartHomeUtils.isChineseLanguage() ? "https://docs.smarthome.example/privacyPolicy_cn_ios.html" : "https://docs.smarthome.example/privacyPolicy_en.html");

        // The policy page receives the current flag; request code 1001 is matched in
        // onActivityResult to mark the policy read and check the box.
        bundle.putBoolean("hasReadPolicy", hasReadPolicy);
        Intent intent = new Intent(this, PolicyWebViewActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    /**
     * 处理按钮点击事件
     *
     * @param checkBox CheckBox
     */
    private void handleAgreementClick(CheckBox checkBox) {
        // The listener fires after the box has toggled; when the policy is unread, this opens the
        // policy page and unchecks the box again, leaving onActivityResult to check it. When
        // hasReadPolicy is true, the click's own toggle stands.
        if (!hasReadPolicy) {
            goToPolicyWebActivity();
            checkBox.setChecked(false);
        }
    }

    /**
     * The three validators only delegate to SmartHomeUtils and PhoneUtils, where the actual rules
     * live.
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
     * 注册成功后，使用账号密码直接登录
     *
     * @param account  账号
     * @param password 密码
     */
    void loginAfterRegister(String account, String password) {
        // Called by RegisterDismissListener with the mobile and pwd that RegisterCallback
        // received, which are the encrypted values given to userRegister, so login sends them
        // unchanged.
        userLogin(account, password);
    }

    /**
     * 提交获取验证码
     *
     * @param countryCode 国家码
     * @param mobile      手机号码
     * @param mode        1：短信验证码；2：语音验证码
     * @param timestamp   当前时间戳
     * @param signature   签名
     */
    private void sendVerificationCodeByMobile(String countryCode, String mobile, String mode, String timestamp, String signature) {
        // Capacity 7 matches the seven parameters; scene and language are fixed, and only mode
        // differs between SMS and voice requests.
        Map<String, String> params = new HashMap<>(7);
        params.put("countryCode", countryCode);
        params.put("mobile", mobile);
        params.put("scene", "1001");
        params.put("language", "zh");
        params.put("mode", mode);
        params.put("timestamp", timestamp);
        params.put("signature", signature);

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callback cannot run against a destroyed screen. A zero retCode is only logged, and the
        // countdown has already started before this request.
        RetrofitClient.getApiService().sendVerificationCode(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            LogUtils.debug(TAG, "发送验证码成功");
                        }
                    }
                });
    }

    /**
     * 显示倒计时
     */
    private void showCountDownTime() {
        if (binding.tvRegisterVerificationCode != null) {
            // Disabling the button for the whole countdown stops repeat requests; onComplete
            // re-enables it.
            binding.tvRegisterVerificationCode.setEnabled(false);
        }
        // Each value emitted by CountdownUtils.countdown(60) is written into the button text
        // through the count_down_time string.
        CountdownUtils.countdown(60)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {
                        binding.tvRegisterVerificationCode.setText(getString(R.string.count_down_time, String.valueOf(value)));
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // After the last value, the button is re-enabled and relabelled for
                        // resending.
                        if (binding != null && binding.tvRegisterVerificationCode != null) {
                            binding.tvRegisterVerificationCode.setEnabled(true);
                            binding.tvRegisterVerificationCode.setText(getString(R.string.again_send_verification_code));
                        }
                    }
                });
    }

    /**
     * 用户登录
     *
     * @param account  账号
     * @param password 密码
     */
    private void userLogin(String account, String password) {
        // account and password go out as given, and accountType is fixed.
        Map<String, Object> params = new HashMap<>(3);
        params.put("name", account);
        params.put("pwd", password);
        params.put("accountType", "101");

        RetrofitClient.getApiService().login(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<LoginBean>>(this, true, getString(R.string.logging_in)) {
                    @Override
                    public void onSuccess(DataResponse<LoginBean> response) {
                        // On retCode 0, the bean is kept in LoginManager and three prefs entries
                        // are written (agreement accepted, logged-in flag, serialized bean) before
                        // AppContext navigates on.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.login_sign_in_success));

                            LoginBean bean = response.getResult();

                            LoginManager.getInstance().setLoginBean(bean);
                            PrefsUtils.putDataPref(getBaseContext(), "agree_declaration_terms", true);
                            PrefsUtils.putDataPref(getBaseContext(), "is_login", true);
                            PrefsUtils.saveObjectToPrefs(getBaseContext(), "airdoctor_login", "user_info", bean);

                            AppContext.getInstance().navigateAfterLogin(RegisterActivity.this, true);
                        }
                    }
                });
    }

    /**
     * 手机注册
     *
     * @param countryCode 国家码
     * @param mobile      手机号码
     * @param verifyCode  验证码
     * @param pwd         密码
     */
    private void userRegister(String countryCode, String mobile, String verifyCode, String pwd) {
        // mobileVerifyCode carries the signature built in attemptRegister, and pwd the encrypted
        // password.
        Map<String, Object> params = new HashMap<>(4);
        params.put("countryCode", countryCode);
        params.put("mobile", mobile);
        params.put("mobileVerifyCode", verifyCode);
        params.put("pwd", pwd);

        RetrofitClient.getApiService().registerAccount(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RegisterCallback(this, this, false, mobile, pwd));
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        SmartHomeUtils.setUnderline(binding.tvRegisterSendVoiceVerification);
        SmartHomeUtils.setUnderline(binding.tvRegisterAgreementService);
        SmartHomeUtils.setUnderline(binding.tvRegisterAgreementPrivacy);

        String versionName = AppUtils.getVersionName(AppContext.getInstance());
        binding.tvRegisterAppVersion.setText(getResources().getString(R.string.about_us_app_version, versionName));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches require RESULT_OK; a cancelled picker or policy page leaves mCountryCode
        // and hasReadPolicy unchanged.
        if (REQUEST_SELECT_AREA_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // A RESULT_OK answer for this request must carry an intent; if the countryCode extra
            // is missing, mCountryCode becomes null.
            mCountryCode = data.getStringExtra("countryCode");

            binding.etRegisterArea.setText(mCountryCode);
        } else if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            // 是否已阅读政策和条款
            hasReadPolicy = true;
            binding.cbRegisterAgreement.setChecked(true);
        }
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action switches to MailRegisterActivity through
        // startActivityFinish.
        startActivityFinish(MailRegisterActivity.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // A plain click listener runs after the checkbox has already toggled, which lets
        // handleAgreementClick undo the check.
        binding.cbRegisterAgreement.setOnClickListener(v -> handleAgreementClick((CheckBox) v));

        // The picker is opened for a result under REQUEST_SELECT_AREA_CODE.
        rxClickById(R.id.tv_register_area).subscribe(o -> readyGoForResult(PhoneCountryCodeActivity.class, REQUEST_SELECT_AREA_CODE));

        // "1" requests an SMS code and "2" a voice code, matching the mode parameter.
        rxClickById(R.id.tv_register_verification_code).subscribe(o -> attemptCode("1"));

        rxClickById(R.id.tv_register_send_voice_verification).subscribe(o -> attemptCode("2"));

        rxClickById(R.id.btn_register_account).subscribe(o -> attemptRegister());

        // The service agreement opens without asking for a result, unlike the privacy policy,
        // which goes through goToPolicyWebActivity under 1001.
        rxClickById(R.id.tv_register_agreement_service).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.agreement_service));
            bundle.putString("url", SmartHomeUtils.isChineseLanguage() ? "https://docs.smarthome.example/serviceAgreement_cn_ios.html" : "https://docs.smarthome.example/serviceAgreement_en.html");

            startActivity(WebviewActivity.class, bundle);
        });

        rxClickById(R.id.tv_register_agreement_privacy).subscribe(o -> goToPolicyWebActivity());
    }
}
