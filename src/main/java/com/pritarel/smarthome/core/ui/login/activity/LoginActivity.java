/*
 * Runs the sign-in screen. It checks an account (a phone number or an email) and a password,
 * encrypts both and posts them to the login API. It can instead run a QQ, WeChat or Weibo
 * authorization and post the returned profile to the third-party login API. setListener wires
 * every click handler and registers the activity on EventBus, and onDestroy unregisters it. QQ
 * results arrive through this class's IUiListener methods, Weibo results through an inline
 * listener, and WeChat's code through an EventBus String[] event. On success the LoginBean is
 * stored in LoginManager and preferences before AppContext takes over navigation; a third-party
 * result with a nonzero phone field opens the phone-binding screen instead.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.sina.weibo.sdk.auth.AccessTokenHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.PhoneUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.SocialSdkManager;
import com.pritarel.smarthome.core.databinding.ActivityLoginBinding;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import crypto.CertificateUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Implements IUiListener so that this activity can be the callback for Tencent login and for
 * Tencent.onActivityResultData in onActivityResult.
 */
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements IUiListener {

    /**
     * Tag compared with element 0 of a String[] EventBus event. A matching event makes
     * onEventMainThread finish this screen.
     */
    public static final String FINISH_LOGIN_ACTIVITY = "LoginActivity.FINISH_LOGIN_ACTIVITY";

    private static final String TAG = LoginActivity.class.getName();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public ActivityLoginBinding createViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        SmartHomeUtils.setUnderline(binding.tvLoginForgetPd);
        SmartHomeUtils.setUnderline(binding.tvLoginVisitor);
        setLayoutInEn();
        // Declares the permission as granted to the QQ SDK in initView, so it is set before any QQ
        // login button can be pressed.
        Tencent.setIsPermissionGranted(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, @Nullable final Intent data) {
        // Each result goes to both the QQ and the Weibo SDK, so whichever of them started an
        // authorization can finish it and reach its listener.
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        SocialSdkManager.getInstance(this).getWeiboApi().authorizeCallback(this, requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventMainThread(String[] event) {
        if (FINISH_LOGIN_ACTIVITY.equals(event[0])) {
            finish();
        } else if ("WXEntryActivity.WX_LOGIN_SUCCESS".equals(event[0])) {
            String code = event[1];
            if (!TextUtils.isEmpty(code)) {
                weiXinLogin(code);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Pairs with the unregister in onDestroy. Without this call onEventMainThread never gets
        // the close or WeChat events.
        EventBus.getDefault().register(this);
        rxClickById(R.id.tv_login_forget_pd).subscribe(v -> {
            // The region chooses phone-based or mail-based password recovery. The same choice
            // splits register and sign-in below.
            if (SmartHomeUtils.isChinaRegion()) {
                startActivity(ForgetPwdActivity.class);
            } else {
                startActivity(ForgetMailPwdActivity.class);
            }
        });
        // Done or Enter on the password field submits the form, always through attemptLogin.
        binding.etLoginPd.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });
        rxClickById(R.id.btn_login_sign_in).subscribe(v -> {
            hideSoftKeyBoard();
            // Both validators build the same request through userLogin. They differ only in which
            // method the region selects.
            if (SmartHomeUtils.isChinaRegion()) {
                attemptLogin();
            } else {
                attemptLoginEn();
            }
        });
        rxClickById(R.id.btn_register_sign_in).subscribe(v -> {
            if (SmartHomeUtils.isChinaRegion()) {
                startActivity(RegisterActivity.class);
            } else {
                startActivity(MailRegisterActivity.class);
            }
        });
        rxClickById(R.id.iv_login_qq).subscribe(v -> {
            // Each third-party button checks the agreement checkbox first. QQ and WeChat then
            // check that the app is installed, and then a confirmation dialog must be accepted
            // before the other app opens.
            if (!binding.cbLoginAgreement.isChecked()) {
                getUiDelegate().showShortToast(getString(R.string.please_agreement_read_agree));
                return;
            }
            if (!SocialSdkManager.getInstance(LoginActivity.this).isQqInstalled()) {
                getUiDelegate().showToastDialog(getString(R.string.login_sign_in_failure_qq), ToastDialog.Type.WARN);
                return;
            }

            new ConfirmDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.dialog_title_prompt))
                    .setMessage(activity.getString(R.string.dialog_go_qq_msg))
                    .setConfirmText(activity.getString(R.string.dialog_confirm))
                    .setCancelText(activity.getString(R.string.dialog_cancel))
                    .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Passes this activity as the IUiListener, so the outcome returns in
                            // onComplete, onError or onCancel below once onActivityResult has
                            // forwarded it.
                            SocialSdkManager.getInstance(LoginActivity.this).getTencent().login(LoginActivity.this, "all", LoginActivity.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();

        });
        rxClickById(R.id.iv_login_wechat).subscribe(v -> {
            if (!binding.cbLoginAgreement.isChecked()) {
                getUiDelegate().showShortToast(getString(R.string.please_agreement_read_agree));
                return;
            }
            if (!SocialSdkManager.getInstance(LoginActivity.this).isWxInstalled()) {
                getUiDelegate().showToastDialog(getString(R.string.login_sign_in_failure_wechat), ToastDialog.Type.WARN);
                return;
            }

            new ConfirmDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.dialog_title_prompt))
                    .setMessage(activity.getString(R.string.dialog_go_weixin_msg))
                    .setConfirmText(activity.getString(R.string.dialog_confirm))
                    .setCancelText(activity.getString(R.string.dialog_cancel))
                    .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // No callback is passed here. The authorization code comes back later
                            // as an EventBus event, and onEventMainThread hands it to weiXinLogin.
                            SocialSdkManager.getInstance(LoginActivity.this).loginByWeChat();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();

        });
        // Unlike QQ and WeChat, Weibo has no installed-app check before the confirmation dialog.
        rxClickById(R.id.iv_login_sina).subscribe(v -> {
            if (!binding.cbLoginAgreement.isChecked()) {
                getUiDelegate().showShortToast(getString(R.string.please_agreement_read_agree));
                return;
            }

            new ConfirmDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.dialog_title_prompt))
                    .setMessage(activity.getString(R.string.dialog_go_weibo_msg))
                    .setConfirmText(activity.getString(R.string.dialog_confirm))
                    .setCancelText(activity.getString(R.string.dialog_cancel))
                    .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            SocialSdkManager.getInstance(getApplication()).getWeiboApi().authorize(LoginActivity.this, new WbAuthListener() {
                                @Override
                                public void onComplete(Oauth2AccessToken token) {
                                    // The token is saved through the SDK helper first. Then its
                                    // access token and uid start the server-side login in
                                    // sinaLogin.
                                    AccessTokenHelper.writeAccessToken(getApplication(), token);
                                    sinaLogin(token.getAccessToken(), token.getUid());
                                }

                                @Override
                                public void onError(UiError error) {
                                    Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.login_sign_in_failure), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCancel() {
                                    Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.message_dialog_cancel), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();

        });
        // Visitor entry skips authentication entirely and asks AppContext to navigate as after a
        // login.
        rxClickById(R.id.tv_login_visitor).subscribe(v ->
                AppContext.getInstance().navigateAfterLogin(this, true));
        rxClickById(R.id.tv_login_agreement_service).subscribe(v -> {
            // Both agreement links open WebviewActivity with "title" and "url" extras. The page
            // language follows isChineseLanguage.
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.agreement_service));
            bundle.putString("url",
                    SmartHomeUtils.isChineseLanguage() ? "https://docs.example/agreement/serviceAgreement_cn_ios.html" : "https://docs.example/agreement/serviceAgreement_en.html");
            startActivity(WebviewActivity.class, bundle);
        });
        rxClickById(R.id.tv_login_agreement_privacy).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.agreement_privacy));
            bundle.putString("url",
                    SmartHomeUtils.isChineseLanguage() ? "https://docs.example/agreement/privacyPolicy_cn_ios.html" : "https://docs.example/agreement/privacyPolicy_en.html");
            startActivity(WebviewActivity.class, bundle);
        });
    }

    @Override
    public void onComplete(Object response) {
        if (response instanceof JSONObject) {
            qqLogin((JSONObject) response);
        }
    }

    @Override
    public void onError(com.tencent.tauth.UiError uiError) {
        getUiDelegate().showShortToast(getString(R.string.login_sign_in_failure));
    }

    @Override
    public void onCancel() {
        getUiDelegate().showShortToast(getString(R.string.login_cancel));
    }

    @Override
    public void onWarning(int i) {
    }

    /**
     * 尝试执行登录具体
     * 如果验证错误，取消登录尝试并显示档案。登录登录表格的错误。
     * 如果提供的凭据有效,执行登录请求。
     */
    private void attemptLogin() {
        // The agreement is checked before validation, so no field errors show until it is
        // accepted.
        if (!binding.cbLoginAgreement.isChecked()) {
            getUiDelegate().showShortToast(getString(R.string.please_agreement_read_agree));
            return;
        }
        // 重置错误
        binding.atvLoginPhone.setError(null);
        binding.etLoginPd.setError(null);

        // 提供登录值储值
        String userName = getEditTextString(binding.atvLoginPhone);
        String password = getEditTextString(binding.etLoginPd);
        // cancel and focusView gather the result of both checks. The account check runs second, so
        // when both fields fail, focus ends on the account field.
        boolean cancel = false;
        View focusView = null;

        // 检查密码
        if (TextUtils.isEmpty(password)) {
            binding.etLoginPd.setError(getString(R.string.error_field_pd));
            focusView = binding.etLoginPd;
            cancel = true;
        } else if (!isPasswordValid(password)) {
            binding.etLoginPd.setError(getString(R.string.update_pd_pd_rule));
            focusView = binding.etLoginPd;
            cancel = true;
        }

        // 检查用户名
        if (TextUtils.isEmpty(userName)) {
            binding.atvLoginPhone.setError(getString(R.string.error_account_invalid));
            focusView = binding.atvLoginPhone;
            cancel = true;
        } else if (!isPhoneValid(userName) && !SmartHomeUtils.isValidEmail(userName)) {
            binding.atvLoginPhone.setError(getString(R.string.error_account_invalid));
            focusView = binding.atvLoginPhone;
            cancel = true;
        }
        String accountType;
        // 101 marks a phone number and 102 an email. A request is sent only when cancel is false,
        // which needs a phone or an email, so the last fallback only applies to attempts that are
        // abandoned.
        if (isPhoneValid(userName)) {
            accountType = "101";
        } else if (SmartHomeUtils.isValidEmail(userName)) {
            accountType = "102";
        } else {
            accountType = "101";
        }
        if (cancel) {
            // focusView is non-null here because every branch that sets cancel also sets it.
            focusView.requestFocus();
        } else {
            closeSoftKeybord(binding.etLoginPd, this);
            String encryptedPassword = null;
            try {
                // The account name is replaced by its encrypted form, so userLogin gets ciphertext
                // for both the name and the password.
                encryptedPassword = CertificateUtils.encrypt(password);
                userName = CertificateUtils.encrypt(userName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            userLogin(userName, encryptedPassword, accountType);
        }
    }

    /**
     * Used outside the China region. Its checks and its accountType choice match attemptLogin step
     * for step, so both accept either a phone number or an email.
     */
    private void attemptLoginEn() {
        if (!binding.cbLoginAgreement.isChecked()) {
            getUiDelegate().showShortToast(getString(R.string.please_agreement_read_agree));
            return;
        }
        // 重置错误
        binding.atvLoginPhone.setError(null);
        binding.etLoginPd.setError(null);

        // 提供登录值储值
        String userName = getEditTextString(binding.atvLoginPhone);
        String password = getEditTextString(binding.etLoginPd);
        boolean cancel = false;
        View focusView = null;

        // 检查密码
        if (TextUtils.isEmpty(password)) {
            binding.etLoginPd.setError(getString(R.string.error_field_pd));
            focusView = binding.etLoginPd;
            cancel = true;
        } else if (!isPasswordValid(password)) {
            binding.etLoginPd.setError(getString(R.string.update_pd_pd_rule));
            focusView = binding.etLoginPd;
            cancel = true;
        }

        // 检查用户名
        if (TextUtils.isEmpty(userName)) {
            binding.atvLoginPhone.setError(getString(R.string.error_account_invalid));
            focusView = binding.atvLoginPhone;
            cancel = true;
        } else if (!isPhoneValid(userName) && !SmartHomeUtils.isValidEmail(userName)) {
            binding.atvLoginPhone.setError(getString(R.string.error_account_invalid));
            focusView = binding.atvLoginPhone;
            cancel = true;
        }

        String accountType;
        if (isPhoneValid(userName)) {
            accountType = "101";
        } else if (SmartHomeUtils.isValidEmail(userName)) {
            accountType = "102";
        } else {
            accountType = "101";
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            closeSoftKeybord(binding.etLoginPd, this);
            String encryptedPassword = null;
            try {
                encryptedPassword = CertificateUtils.encrypt(password);
                userName = CertificateUtils.encrypt(userName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            userLogin(userName, encryptedPassword, accountType);
        }
    }

    //判断此手机号是否有效
    private boolean isPhoneValid(String phone) {
        // This result decides both whether the account passes and whether it is sent as type 101.
        return PhoneUtils.isPhoneNumber(phone);
    }

    //密码是否有效
    private boolean isPasswordValid(String pd) {
        // Both sign-in paths share this rule, and failing it shows the password-rule message
        // instead of the empty-field one.
        return SmartHomeUtils.isValidPassword(pd);
    }

    private void qqLogin(final JSONObject jsonObject) {
        // The profile lookup sits inside flatMap, so it runs when the chain is subscribed, on the
        // thread the composed transformer picks, and not on the calling thread. Binding to DESTROY
        // drops the request if the screen closes first.
        Observable.just(jsonObject).flatMap(new Function<JSONObject, ObservableSource<DataResponse<LoginBean>>>() {
            @Override
            public ObservableSource<DataResponse<LoginBean>> apply(@Nullable JSONObject jsonObject) throws Exception {
                Map<String, Object> userInfo = SocialSdkManager.getInstance(LoginActivity.this).getQqUserInfo(jsonObject);
                // QQ requests are tagged 111. WeChat sends 110 and Weibo 112 through the same
                // otherLogin endpoint.
                userInfo.put("accountType", 111);
                return RetrofitClient.getApiService().otherLogin(userInfo, getHttpRequestTag());
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<LoginBean>>(this, true, getString(R.string.logging_in)) {
                    @Override
                    public void onSuccess(DataResponse<LoginBean> response) {
                        // All three third-party flows share one response handler, so their results
                        // are treated the same way.
                        otherLoginResultHandle(response);
                    }
                });
    }

    /**
     * code is the WeChat authorization code taken from the EventBus event. The lookup and login
     * follow the same chain shape as qqLogin.
     */
    private void weiXinLogin(final String code) {

        Observable.just(code).flatMap(new Function<String, ObservableSource<DataResponse<LoginBean>>>() {
            @Override
            public ObservableSource<DataResponse<LoginBean>> apply(@Nullable String code) throws Exception {
                Map<String, Object> userInfo = SocialSdkManager.getInstance(LoginActivity.this).getWxUserInfo(code);
                userInfo.put("accountType", 110);
                return RetrofitClient.getApiService().otherLogin(userInfo, getHttpRequestTag());
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<LoginBean>>(this, true, getString(R.string.logging_in)) {
                    @Override
                    public void onSuccess(DataResponse<LoginBean> response) {
                        otherLoginResultHandle(response);
                    }
                });
    }

    private void sinaLogin(final String accessToken, final String uid) {
        // The access token and uid travel as one array because Observable.just carries a single
        // item. Index 0 is the token and index 1 is the uid.
        Observable.just(new String[] {accessToken, uid}).flatMap(new Function<String[], ObservableSource<DataResponse<LoginBean>>>() {
            @Override
            public ObservableSource<DataResponse<LoginBean>> apply(@Nullable String[] accessToken) throws Exception {
                // Although the lambda parameter is named accessToken, it is the whole array.
                Map<String, Object> userInfo = SocialSdkManager.getInstance(LoginActivity.this).fetchWeiboUserInfo(accessToken[0], accessToken[1]);
                userInfo.put("accountType", 112);
                return RetrofitClient.getApiService().otherLogin(userInfo, getHttpRequestTag());
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<LoginBean>>(this, true, getString(R.string.logging_in)) {
                    @Override
                    public void onSuccess(DataResponse<LoginBean> response) {
                        otherLoginResultHandle(response);
                    }
                });
    }

    private void otherLoginResultHandle(DataResponse<LoginBean> response) {
        // A return code other than 0 only shows the generic failure toast.
        if (response.getRetCode() == 0) {
            LoginBean loginBean = response.getResult();
            // A phone field of 0 logs the user in directly. Any other value leads to the
            // not_bind_phone dialog.
            if (loginBean.getPhone() == 0) {
                getUiDelegate().showShortToast(getString(R.string.login_sign_in_success));
                LoginManager.getInstance().setLoginBean(loginBean);
                // These three preference writes match the ones in userLogin, so both login paths
                // leave the same stored state.
                PrefsUtils.putDataPref(getBaseContext(), "agree_declaration_terms", true);
                PrefsUtils.putDataPref(getBaseContext(), "is_login", true);
                PrefsUtils.saveObjectToPrefs(getBaseContext(), "airdoctor_login", "user_info", loginBean);
                AppContext.getInstance().navigateAfterLogin(this, true);
            } else {
                // The binding screen opens only when the dialog's callback runs. It receives the
                // whole LoginBean as a Serializable extra.
                getUiDelegate().showToastDialog(getString(R.string.not_bind_phone), ToastDialog.Type.WARN, dialogInterface -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loginBean", loginBean);
                    startActivity(OtherBindPhoneActivity.class, bundle);
                });
            }
        } else {
            getUiDelegate().showShortToast(getString(R.string.login_sign_in_failure));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in setListener, so EventBus no longer delivers
        // events to this destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setLayoutInEn() {
        // Non-Chinese languages turn the phone field into a general account field and hide the
        // quick and third-party login rows.
        if (!SmartHomeUtils.isChineseLanguage()) {
            TextInputLayout input = findViewById(R.id.tvl_login_phone);
            // The hint moves to the TextInputLayout, and the inner field's own hint is cleared so
            // it does not show twice.
            input.setHint(getString(R.string.login_input_account_hint));

            binding.atvLoginPhone.setHint("");
            // Plain text input lets email addresses be typed, where the phone layout may restrict
            // the keyboard.
            binding.atvLoginPhone.setInputType(InputType.TYPE_CLASS_TEXT);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_account);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set from its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.atvLoginPhone.setCompoundDrawables(drawable, null, null, null);

            // INVISIBLE keeps the rows' space in the layout, so the other views do not shift.
            findViewById(R.id.rl_fast_login).setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_third_login).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 账号密码登录
     *
     * @param username    用户名/邮箱
     * @param password    密码
     * @param accountType 101：手机；102：邮箱
     */
    private void userLogin(String username, String password, String accountType) {
        // Sized for the three keys put below.
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("name", username);
        paramMap.put("pwd", password);
        paramMap.put("accountType", accountType);
        // Bound to DESTROY so a response that arrives after the screen closes does not touch it.
        RetrofitClient.getApiService().login(paramMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<LoginBean>>(this, true, getString(R.string.logging_in)) {
                    @Override
                    public void onSuccess(DataResponse<LoginBean> response) {
                        // Only return code 0 is handled here. Any other code gets no action from
                        // this method.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.login_sign_in_success));
                            LoginBean loginBean = response.getResult();
                            LoginManager.getInstance().setLoginBean(loginBean);
                            PrefsUtils.putDataPref(getBaseContext(), "agree_declaration_terms", true);
                            PrefsUtils.putDataPref(getBaseContext(), "is_login", true);
                            PrefsUtils.saveObjectToPrefs(getBaseContext(), "airdoctor_login", "user_info", loginBean);
                            // The activity is referenced as LoginActivity.this because a plain
                            // this here would be the anonymous observer.
                            AppContext.getInstance().navigateAfterLogin(LoginActivity.this, true);
                        }
                    }
                });
    }

}
