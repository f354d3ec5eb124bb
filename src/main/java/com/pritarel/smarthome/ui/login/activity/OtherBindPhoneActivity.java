/*
 * Attaches a phone number to an account that signed in by another route, then finishes that login.
 * A LoginBean arrives through the intent, or is restored after the activity is recreated; it
 * supplies the token stored in AppContext and is the object saved once binding succeeds. The user
 * can pick a country code in SelectAreaActivity and then request an SMS code; that request is
 * signed with a timestamp and a salted hash. The user then submits phone, code and password, and
 * updatePhone sends the encrypted password along with a hash of it joined to the code. On success
 * the login is stored, an EventBus string is posted and MainActivity opens.
 */
package com.pritarel.smarthome.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import common.log.util.Logger;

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
import com.pritarel.smarthome.lib.crypto.HashUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.InputTextHelper;
import com.pritarel.smarthome.lib.util.PhoneUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.lib.util.CountdownUtils;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import support.annotation.nullness.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号码页面
 *
 */

@SuppressLint("NonConstantResourceId")
public class OtherBindPhoneActivity extends BaseActivity {

    private static final String TAG = OtherBindPhoneActivity.class.getSimpleName();

    /**
     * The view fields below are set by OtherBindPhoneActivity_ViewBinding and set to null on
     * unbind.
     */
    @BindView(R.id.et_other_bind_area)
    EditText etOtherBindArea;
    @BindView(R.id.et_other_bind_phone_num)
    EditText etOtherBindPhoneNum;
    @BindView(R.id.et_other_bind_phone_verify_code)
    EditText etOtherBindPhoneVerifyCode;
    @BindView(R.id.tv_other_bind_phone_verify_code_send)
    TextView tvOtherBindPhoneVerifyCodeSend;
    @BindView(R.id.et_other_bind_phone_password)
    EditText etOtherBindPhonePassword;
    @BindView(R.id.tv_other_bind_phone_bind)
    TextView tvOtherBindPhoneBind;

    /**
     * Created in initView over the bind button and the three input fields, and released in
     * onDestroy.
     */
    private InputTextHelper mInputTextHelper;

    /**
     * Login from the earlier sign-in step. It is stored as the session only after binding
     * succeeds.
     */
    private LoginBean mLoginBean;

    /**
     * Defaults to "86" until SelectAreaActivity returns a code. Both the code request and the bind
     * request send it.
     */
    private String mCountryCode = "86";

    private static final int REQUEST_SELECT_AREA_CODE = 1002;

    /**
     * The chosen code comes back in onActivityResult under REQUEST_SELECT_AREA_CODE.
     */
    private void onAreaClick(Object obj) throws Exception {
        readyGoForResult(SelectAreaActivity.class, REQUEST_SELECT_AREA_CODE);
    }

    /**
     * mode is sent as the request's mode field, and only "1" starts the resend countdown; the only
     * caller passes "1".
     */
    private void attemptCode(String mode) {

        hideSoftKeyBoard();

        String phoneNumberStr = getEditTextString(etOtherBindPhoneNum);

        //验证手机号格式字符串正确性
        if (TextUtils.isEmpty(phoneNumberStr)) {
            getUiDelegate().showToastDialog(getString(R.string.error_field_phone), ToastDialog.Type.WARN);
            return;
        }

        // An empty number and a malformed one fail with different warnings. In both cases nothing
        // is sent and no countdown starts.
        if (!PhoneUtils.isValidPhone(phoneNumberStr)) {
            getUiDelegate().showToastDialog(getString(R.string.error_invalid_phone), ToastDialog.Type.WARN);
            return;
        }

        // 签名：时间戳(秒)+手机号+盐值
        String timestamp = String.valueOf(DateUtils.currentTimeMillis() / 1000);

        // Input to the signature is the timestamp in seconds, then the phone, then a fixed salt,
        // which HashUtils.hash digests. For example, a clock of 1234567890 ms gives timestamp
        // "1234567", so the hashed string is "1234567" + "5550100" + the salt. The same timestamp
        // string is sent beside the signature.
        String signatureStr = timestamp + phoneNumberStr + "ar<4cVjUTaa2iA2?pBJOV27We6{&o:5?[8!S54>sSG(K%Ng<+!%AyUY00ZPZU";
        String signature = HashUtils.hash(signatureStr);

        // The countdown starts before the request is sent and does not depend on the reply.
        if ("1".equals(mode)) {
            showTime();
        }
        sendVerificationCodeByMobile(mCountryCode, phoneNumberStr, mode, timestamp, signature);
    }

    private void onSendCodeClick(Object obj) throws Exception {
        attemptCode("1");
    }

    /**
     * Checks the code format, then the password rule, and stops at the first failure with a
     * warning dialog. The phone field is read here and passed on as it is.
     */
    private void onBindClick(Object obj) throws Exception {
        hideSoftKeyBoard();

        String phoneNumberStr = getEditTextString(etOtherBindPhoneNum);
        String verifyCodeStr = getEditTextString(etOtherBindPhoneVerifyCode);
        String passwordStr = getEditTextString(etOtherBindPhonePassword);

        //验证码格式验证
        if (!WeekUtils.isValidVerifyCode(verifyCodeStr)) {
            getUiDelegate().showToastDialog(getString(R.string.error_verification_code), ToastDialog.Type.WARN);
            return;
        }

        //登录密码规则校验
        if (!WeekUtils.isValidPassword(passwordStr)) {
            getUiDelegate().showToastDialog(getString(R.string.update_password_password_rule), ToastDialog.Type.WARN);
            return;
        }

        // Stays null if encryption throws, because the catch only prints the trace.
        String encryptPwd = null;
        try {
            // Same key string as the one MailRegisterActivity uses, so both pages encrypt
            // passwords the same way.
            String transcode = "cjm'|I-pE2[8=TM4[1PXRu,_xiE}j0X>px2_MqOSU=%;/HK<lB";
            encryptPwd = CryptoUtils.encrypt(passwordStr, transcode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 加密后的密码与验证码拼接后计算哈希
        String signatureStr = encryptPwd + verifyCodeStr;
        // mobileVerifyCode is the hash of the encrypted password followed by the typed code; with
        // encrypted "X" and code "123456", "X123456" is hashed. The raw code is not sent, while
        // the encrypted password also goes as pwd.
        String pwdVerifyCode = HashUtils.hash(signatureStr);

        updatePhone(mCountryCode, phoneNumberStr, pwdVerifyCode, encryptPwd);
    }

    /**
     * Sends scene "1003" and language "zh" (both fixed), plus the caller's country code, phone,
     * mode, timestamp and signature. A successful reply is only logged.
     */
    private void sendVerificationCodeByMobile(String area, String phone, String mode, String timestamp, String signature) {
        String scene = "1003";
        String language = "zh";

        Map<String, String> map = new HashMap<>(7);
        map.put("countryCode", area);
        map.put("mobile", phone);
        map.put("scene", scene);
        map.put("language", language);
        map.put("mode", mode);
        map.put("timestamp", timestamp);
        map.put("signature", signature);

        ApiClient.create(Constant.SERVER_URL, ApiService.class).sendVerificationCode(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            Logger.log(TAG, "发送验证码成功");
                        }
                    }
                });
    }

    private void showTime() {
        // The view is null once bindings are cleared, so every access here is guarded.
        if (tvOtherBindPhoneVerifyCodeSend != null) {
            tvOtherBindPhoneVerifyCodeSend.setEnabled(false);
        }

        // Length passed to CountdownUtils. Each emitted value is shown through count_down_time,
        // and when the countdown completes the resend text comes back and the view is enabled
        // again.
        int verificationCodeTime = 60;

        // Bound to DESTROY so the countdown stops with the activity; errors are ignored.
        CountdownUtils.countdown(verificationCodeTime)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() {
                        if (tvOtherBindPhoneVerifyCodeSend != null) {
                            tvOtherBindPhoneVerifyCodeSend.setText(getString(R.string.again_send_verification_code));
                            tvOtherBindPhoneVerifyCodeSend.setEnabled(true);
                        }
                    }

                    @Override
                    public void onNext(Integer value) {
                        if (tvOtherBindPhoneVerifyCodeSend != null) {
                            tvOtherBindPhoneVerifyCodeSend.setText(getString(R.string.count_down_time, String.valueOf(value)));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) { }
                });
    }

    /**
     * verifyCode here is the hash built in onBindClick, not the raw SMS code; it is sent with
     * account type "101" and the encrypted password.
     */
    private void updatePhone(String countryCode, String phone, String verifyCode, String pwd) {
        String accountType = "101";

        Map<String, Object> map = new HashMap<>(5);
        map.put("accountType", accountType);
        map.put("countryCode", countryCode);
        map.put("mobile", phone);
        map.put("mobileVerifyCode", verifyCode);
        map.put("pwd", pwd);

        ApiClient.create(Constant.SERVER_URL, ApiService.class).bindPhone(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // All saving happens in the dialog callback. The session flag and the
                            // LoginBean are written before the EventBus post and the switch to
                            // MainActivity. The posted event is a one-element String array, so
                            // receivers must match that exact string.
                            getUiDelegate().showToastDialogWithCallback(getString(R.string.bind_phone_bind_success), ToastDialog.Type.FINISH, di -> {
                                // 绑定手机号成功
                                AppContext.setLoginBean(mLoginBean);
                                SpUtils.putValue(getBaseContext(), "is_login", true);
                                SpUtils.saveObject(getBaseContext(), "airdoctor_login", "user_info", mLoginBean);
                                EventBus.getDefault().post(new String[]{"LoginActivity.FINISH_LOGIN_ACTIVITY"});
                                startActivityFinish(MainActivity.class);
                            });
                        }
                    }
                });
    }

    /**
     * Saved state takes priority over intent extras, so a recreated activity keeps the same login.
     * Whenever a bean is found, its token is put into AppContext straight away.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 数据传递
        if (savedInstanceState != null) {
            mLoginBean = (LoginBean) savedInstanceState.getSerializable("loginBean");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mLoginBean = (LoginBean) bundle.getSerializable("loginBean");
            }
        }
        // 保存token
        if (mLoginBean != null) {
            AppContext.setUserToken(mLoginBean.getTk());
        }
    }

    @Override
    public void initView() {
        mInputTextHelper = new InputTextHelper(tvOtherBindPhoneBind);
        mInputTextHelper.addViews(etOtherBindPhoneNum, etOtherBindPhoneVerifyCode, etOtherBindPhonePassword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked code replaces mCountryCode and is shown in the area field. A cancelled pick or
        // missing data leaves the current code unchanged.
        if (REQUEST_SELECT_AREA_CODE == requestCode && RESULT_OK == resultCode && data != null) {
            mCountryCode = data.getStringExtra("countryCode");
            etOtherBindArea.setText(mCountryCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the input helper from the views it was given in initView.
        mInputTextHelper.removeViews();
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        // Keeps the bean so initData can restore it after the activity is recreated.
        outState.putSerializable("loginBean", mLoginBean);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Clicks arrive as Rx streams keyed by view id. The returned subscriptions are not stored,
        // which is why the CheckResult lint warning is suppressed.
        rxClickById(R.id.tv_other_bind_phone_area).subscribe(this::onAreaClick);
        rxClickById(R.id.tv_other_bind_phone_verify_code_send).subscribe(this::onSendCodeClick);
        rxClickById(R.id.tv_other_bind_phone_bind).subscribe(this::onBindClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_bind_phone;
    }

    @Override
    public int getTitleBarId() {
        // Unlike the email page, this page reports a title bar view.
        return R.id.tb_other_bind_phone;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
