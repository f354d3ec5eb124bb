/*
 * Shows the signed-in user's profile screen: the avatar, nickname and sex from a parcelled
 * social-info object, and the phone number and QQ, WeChat and Weibo bindings fetched from the
 * server. Each row's click stream does one of three things: opens another screen, starts a
 * third-party login that ends in a bind request, or opens a confirm dialog that sends an unbind
 * request. Every successful bind or unbind re-queries the account so the row labels refresh. The
 * activity is itself the QQ login listener, and EventBus string-array messages from other screens
 * update the header and phone label or start WeChat binding.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import com.pritarel.smarthome.core.bean.HeadImgBean;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.bean.SocialInfoBean;
import com.pritarel.smarthome.core.bean.UserAccountBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.PhoneUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.SocialSdkManager;
import com.pritarel.smarthome.core.databinding.ActivityPersonalInfoBinding;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import crypto.CertificateUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

import io.reactivex.functions.Function;

import logging.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 个人信息
 *
 */
public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding> implements IUiListener {
    private static final String TAG = "PersonalInfoActivity";

    /**
     * Unbind codes sent to deleteOtherAccountBinding. The same numbers go into the integer
     * "accountType" field when binding: 111 in qqBind, 110 in bindWeiXin and 112 in bindSina.
     */
    private static final String DELETE_OTHER_ACCOUNT_QQ_CODE = "111";
    private static final String DELETE_OTHER_ACCOUNT_WECHAT_CODE = "110";
    private static final String DELETE_OTHER_ACCOUNT_SINA_CODE = "112";

    /**
     * Read from the intent in initData and handed on unchanged to SocialInfoActivity. The
     * REFRESH_USER_INFO event updates it in place, so the next opening of that screen sees the
     * edited values.
     */
    private SocialInfoBean mSocialInfoBean;
    /**
     * Null until the first successful queryUserAccount. Every phone and social row handler does
     * nothing while it is null, so taps made before the response arrives are ignored. A null QQ,
     * WeChat or Weibo field means that row offers binding; a non-null one means it offers
     * unbinding.
     */
    private UserAccountBean mUserAccountBean;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_personal_info;
    }

    @Override
    public ActivityPersonalInfoBinding createViewBinding() {
        return ActivityPersonalInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The account request is asynchronous, and its response fills the phone and binding labels
        // later. It does not depend on the social info read below.
        queryUserAccount();
        // When no "socialInfo" parcel is present the field stays null and the header keeps its
        // layout defaults.
        mSocialInfoBean = getIntent().getExtras().getParcelable("socialInfo");
        if (mSocialInfoBean != null) {
            // Passes a null URL when there is no head image; setSocialInfo then skips loading and
            // leaves the current avatar.
            setSocialInfo(mSocialInfoBean.getHeadImg() == null ? null : mSocialInfoBean.getHeadImg().getOriginal(),
                    mSocialInfoBean.getNickName(),
                    mSocialInfoBean.getSex());
        }
    }
    @Override
    public void initView() {
        // The third-party binding rows are shown only when the app language is Chinese.
        setLayoutInEn();


    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Paired with the unregister in onDestroy. Messages arrive in onEventMainThread.
        EventBus.getDefault().register(this);

        // 头像信息
        rxClickById(R.id.rl_personal_info).subscribe(v -> {
            Bundle bundle = new Bundle();
            // Passes the current profile object, which is null if the intent carried none.
            bundle.putParcelable("socialInfo", mSocialInfoBean);
            startActivity(SocialInfoActivity.class, bundle);
        });

        // 手机信息
        rxClickById(R.id.rl_personal_info_phone).subscribe(v -> {
            if (mUserAccountBean != null) {
                // 手机账号未被绑定
                if (!PhoneUtils.isPhoneNumber(mUserAccountBean.getMobile())) {
                    startActivity(BindPhoneActivity.class);
                }
            }
        });

        // qq信息
        rxClickById(R.id.rl_personal_info_qq).subscribe(v -> {
            if (mUserAccountBean != null) {
                if (mUserAccountBean.getQq() == null) {
                    if (SocialSdkManager.getInstance(this).isQqInstalled()) {
                        // Requests scope "all" with this activity as the listener. The result
                        // comes back through onActivityResult and Tencent.onActivityResultData to
                        // onComplete, which calls qqBind.
                        SocialSdkManager.getInstance(this).getTencent().login(this, "all", this);
                    } else {
                        getUiDelegate().showToastDialog(getString(R.string.bind_ohter_account_qq_failure), ToastDialog.Type.WARN);
                    }

                } else {
                    // Confirming sends the QQ unbind code. On retCode 0 the account is re-queried,
                    // so the label returns to the bind prompt.
                    new ConfirmDialog.Builder(this)
                            .setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.dialog_message_delete_bind_qq))
                            .setPositiveButton(getString(R.string.dialog_confirm))
                            .setNegativeButton(getString(R.string.dialog_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    deleteOhterAccountBinding(DELETE_OTHER_ACCOUNT_QQ_CODE);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            }).show();
                }
            }
        });

        // 微信信息
        rxClickById(R.id.rl_personal_info_wechat).subscribe(v -> {
            if (mUserAccountBean != null) {
                if (mUserAccountBean.getWeixin() == null) {
                    if (SocialSdkManager.getInstance(this).isWxInstalled()) {
                        // The login result is not delivered here. onEventMainThread receives the
                        // "WXEntryActivity.WX_LOGIN_SUCCESS" message and passes its second element
                        // to bindWeiXin.
                        SocialSdkManager.getInstance(this).loginByWeChat();
                    } else {
                        getUiDelegate().showToastDialog(getString(R.string.bind_ohter_account_wechat_failure), ToastDialog.Type.WARN);
                    }
                } else {
                    new ConfirmDialog.Builder(this)
                            .setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.dialog_message_delete_bind_wechat))
                            .setPositiveButton(getString(R.string.dialog_confirm))
                            .setNegativeButton(getString(R.string.dialog_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    deleteOhterAccountBinding(DELETE_OTHER_ACCOUNT_WECHAT_CODE);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            }).show();
                }
            }
        });

        // 微博信息
        rxClickById(R.id.rl_personal_info_sina).subscribe(v -> {
            if (mUserAccountBean != null) {
                if (mUserAccountBean.getWeibo() == null) {
                    // Unlike QQ and WeChat, no installed-app check is made first. The authorize
                    // callback relies on the authorizeCallback forwarding in onActivityResult.
                    SocialSdkManager.getInstance(getApplication()).getWeiboApi().authorize(PersonalInfoActivity.this,
                            new WbAuthListener() {
                                @Override
                                public void onComplete(Oauth2AccessToken token) {
                                    //保存token信息到SharePreference
                                    AccessTokenHelper.writeAccessToken(PersonalInfoActivity.this.getApplication(), token);
                                    // Binds using the access token and uid from the fresh token
                                    // after it has been stored.
                                    bindSina(token.getAccessToken(), token.getUid());
                                }

                                @Override
                                public void onError(UiError error) {
                                    Toast.makeText(PersonalInfoActivity.this, getString(R.string.deleting_bind_ohter_account_failure), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCancel() {
                                    Toast.makeText(PersonalInfoActivity.this, getString(R.string.message_dialog_cancel), Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    new ConfirmDialog.Builder(this)
                            .setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.dialog_message_delete_bind_sina))
                            .setPositiveButton(getString(R.string.dialog_confirm))
                            .setNegativeButton(getString(R.string.dialog_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    deleteOhterAccountBinding(DELETE_OTHER_ACCOUNT_SINA_CODE);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            }).show();
                }
            }
        });

        // 更改密码
        rxClickById(R.id.tv_personal_info_update_pd).subscribe(v -> startActivity(UpdatePasswordActivity.class));

        // 退出登录
        rxClickById(R.id.tv_personal_info_logout).subscribe(v -> {
            // With no in-memory login bean, the server logout and the dialog are skipped. Only the
            // local login flag is cleared and the adapt state updated.
            if (LoginManager.getInstance().getLoginBean() == null) {
                PrefsUtils.putDataPref(this, "is_login", false);
                AppContext.getInstance().updateAdaptState(false);
                return;
            }
            new ConfirmDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.dialog_message_logout))
                    .setPositiveButton(getString(R.string.dialog_confirm))
                    .setNegativeButton(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            userLogout();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        });

        // 账号管理
        rxClickById(R.id.tv_personal_info_account_manage).subscribe(v -> startActivity(AccountManageActivity.class));
    }

    /**
     * 绑定微博账号
     */
    private void bindSina(String accessToken, String uid) {
        // Wrapping the token and uid in just() moves the Weibo profile lookup inside flatMap. It
        // therefore runs when the chain is subscribed, on the scheduler the composed transformer
        // chooses, rather than at the call site.
        Observable.just(new String[]{accessToken, uid})
                .flatMap(new Function<String[], ObservableSource<DataResponse>>() {
                    @Override
                    public ObservableSource<DataResponse> apply(@NonNull String[] strings) throws Exception {
                        Map<String, Object> map = SocialSdkManager.getInstance(PersonalInfoActivity.this).fetchWeiboUserInfo(strings[0], strings[1]);
                        // Adds the Weibo type to the map returned by the profile lookup before
                        // posting it to the bind endpoint.
                        map.put("accountType", 112);
                        return RetrofitClient.getApiService().updateOhterAccountBinding(map, getHttpRequestTag());
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.binding_ohter_account)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        otherBindResultHandle(response);
                    }
                });
    }


    /**
     * 绑定微信账号
     */
    private void bindWeiXin(String code) {
        Observable.just(code)
                .flatMap(new Function<String, ObservableSource<DataResponse>>() {
                    @Override
                    public ObservableSource<DataResponse> apply(@NonNull String s) throws Exception {
                        // Exchanges the WeChat code from the login event for user info inside
                        // flatMap, so the exchange is deferred to subscription like the Weibo
                        // flow.
                        Map<String, Object> map = SocialSdkManager.getInstance(PersonalInfoActivity.this).getWxUserInfo(s);
                        map.put("accountType", 110);
                        // Logs the whole bind map at debug level before the request.
                        LogUtils.debug("ludak", "bindWeiXin " + map);
                        return RetrofitClient.getApiService().updateOhterAccountBinding(map, getHttpRequestTag());
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.binding_ohter_account)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        otherBindResultHandle(response);
                    }
                });
    }

    /**
     * 删除其他账号绑定
     */
    private void deleteOhterAccountBinding(String accountType) {
        // accountType is one of the three string codes declared at the top.
        RetrofitClient.getApiService().deleteOtherAccountBinding(accountType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true,
                        getString(R.string.deleting_bind_ohter_account)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // retCode 0 counts as success, and the re-query resets the row label to
                        // the bind prompt. Any other code only shows a toast and keeps the current
                        // bean.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.deleting_bind_ohter_account_success));
                            queryUserAccount();
                        } else {
                            getUiDelegate().showShortToast(getString(R.string.deleting_bind_ohter_account_failure));
                        }
                    }
                });
    }

    /**
     * 第三方绑定结果处理
     */
    private void otherBindResultHandle(DataResponse response) {
        // Shared by the QQ, WeChat and Weibo bind flows. retCode 0 triggers a re-query so the row
        // shows the new nickname. Any other code leaves the bean and labels unchanged.
        if (response.getRetCode() == 0) {
            getUiDelegate().showShortToast(getString(R.string.bind_phone_bind_success));
            queryUserAccount();
        } else {
            getUiDelegate().showShortToast(getString(R.string.bind_phone_bind_failure));
        }
    }

    /**
     * qq绑定
     */
    private void qqBind(JSONObject jsonObject) {
        // The JSON object is the one the QQ SDK delivered to onComplete. It is turned into user
        // info inside flatMap, like the other bind flows.
        Observable.just(jsonObject)
                .flatMap(new Function<JSONObject, ObservableSource<DataResponse>>() {
                    @Override
                    public ObservableSource<DataResponse> apply(@NonNull JSONObject jsonObject) throws Exception {
                        Map<String, Object> map = SocialSdkManager.getInstance(PersonalInfoActivity.this).getQqUserInfo(jsonObject);
                        map.put("accountType", 111);
                        LogUtils.debug("ludak", "qqBind " + map);
                        return RetrofitClient.getApiService().updateOhterAccountBinding(map, getHttpRequestTag());
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.binding_ohter_account)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        otherBindResultHandle(response);
                    }
                });

    }

    /**
     * 获取账号信息
     */
    private void queryUserAccount() {
        // The observer is built with false and no message string. A non-zero retCode leaves the
        // previous bean and labels in place.
        RetrofitClient.getApiService().queryUserAccount(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<UserAccountBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<UserAccountBean> response) {
                        if (response.getRetCode() == 0) {
                            UserAccountBean userAccountBean = response.getResult();
                            try {
                                // Decodes only non-empty values. Both decodes share one try block,
                                // so if decoding the mobile throws, the email is not attempted.
                                // The bean is still stored, with whatever fields were already
                                // decoded.
                                if (!TextUtils.isEmpty(userAccountBean.getMobile())) {
                                    userAccountBean.setMobile(CertificateUtils.decode(userAccountBean.getMobile()));
                                }
                                if (!TextUtils.isEmpty(userAccountBean.getEmail())) {
                                    userAccountBean.setEmail(CertificateUtils.decode(userAccountBean.getEmail()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            mUserAccountBean = userAccountBean;
                            // Guards against a success response whose result is null.
                            if (mUserAccountBean != null) {
                                // Each row shows the bind prompt when its value is empty or null,
                                // otherwise the decoded mobile or the bound account's nickname.
                                binding.tvPersonalInfoPhone.setText(TextUtils.isEmpty(mUserAccountBean.getMobile()) ? getString(R.string.personal_info_bind) : mUserAccountBean.getMobile());
                                binding.tvPersonalInfoQq.setText(mUserAccountBean.getQq() == null ? getString(R.string.personal_info_bind) : mUserAccountBean.getQq().getNickName());
                                binding.tvPersonalInfoWechat.setText(mUserAccountBean.getWeixin() == null ? getString(R.string.personal_info_bind) : mUserAccountBean.getWeixin().getNickName());
                                binding.tvPersonalInfoSina.setText(mUserAccountBean.getWeibo() == null ? getString(R.string.personal_info_bind) : mUserAccountBean.getWeibo().getNickName());
                            }
                        }
                    }
                });
    }

    /**
     * 根据语言调整布局
     */
    private void setLayoutInEn() {
        // Toggles the binding container both ways, so the result depends only on the current
        // language check.
        if (!SmartHomeUtils.isChineseLanguage()) {
            findViewById(R.id.ll_bind_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_bind_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置社交信息
     *
     * @param avatarUrl 头像
     * @param nickname  昵称
     * @param sex       性别
     */
    private void setSocialInfo(String avatarUrl, String nickname, int sex) {
        // A null or empty URL leaves the current avatar untouched. Otherwise pic_personal serves
        // as both the placeholder and the error image.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.loadImageIntoDrawable(this, avatarUrl, binding.civPersonalInfoAvatar,
                    R.mipmap.pic_personal, R.mipmap.pic_personal);
        }
        binding.tvPersonalInfoNickname.setText(nickname);
        // Sex code 2 selects the women icon and 1 the men icon. Any other value, for example 0,
        // leaves the sex icon as it is.
        switch (sex) {
            case 2:
                binding.ivPersonalInfoSex.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_women_selected));
                break;
            case 1:
                binding.ivPersonalInfoSex.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_men_selected));
                break;
            default:

                break;
        }
    }

    /**
     * 用户退出登录
     */
    private void userLogout() {
        // The observer is built with false and no message string. Local state is cleared only when
        // the server returns retCode 0; any other code leaves the user signed in with no visible
        // feedback.
        RetrofitClient.getApiService().logout(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {

                            // 用户退出登录,重置内存数据
                            AppContext.releaseResources();

                            // 用户退出登录,清除用户信息
                            PrefsUtils.saveObjectToPrefs(PersonalInfoActivity.this, "airdoctor_login", "user_info", null);
                            // Resets the declaration-terms agreement flag along with the login
                            // flag.
                            PrefsUtils.putDataPref(PersonalInfoActivity.this.getBaseContext(), "agree_declaration_terms", false);
                            // 登录标识置为false
                            PrefsUtils.putDataPref(PersonalInfoActivity.this, "is_login", false);
                            AppContext.getInstance().updateAdaptState(false);
                        }
                    }
                });
    }

    @Override
    public void onComplete(Object o) {
        // The QQ SDK delivers an untyped object. Only a JSONObject starts binding; any other type
        // is ignored without feedback.
        if (o instanceof JSONObject) {
            qqBind((JSONObject) o);
        }
    }

    @Override
    public void onError(com.tencent.tauth.UiError uiError) {
        // Any QQ login error shows the generic bind-failure text and no binding request is sent.
        Toast.makeText(PersonalInfoActivity.this, getString(R.string.bind_phone_bind_failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        // Reached when the user backs out of the QQ login.
        Toast.makeText(PersonalInfoActivity.this, getString(R.string.message_dialog_cancel), Toast.LENGTH_SHORT).show();
    }

    /**
     * Warnings from the QQ SDK are ignored.
     */
    @Override
    public void onWarning(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to both the QQ and Weibo SDKs, since either login may
        // have been started from this screen. These forwards are how the listeners passed to login
        // and authorize receive their outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        SocialSdkManager.getInstance(PersonalInfoActivity.this).getWeiboApi().authorizeCallback(PersonalInfoActivity.this, requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the registration in setListener.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] msgArrays) {
        // The first array element is the message key and any further element is its payload.
        if ("SocialInfoActivity.REFRESH_USER_INFO".equals(msgArrays[0])) {
            // 监听个人信息修改结果
            LoginBean loginBean = LoginManager.getInstance().getLoginBean();
            // Copies avatar, nickname and sex from the stored login bean into the parcelled
            // profile, creating a head-image object if absent. This keeps the field in step with
            // the header. Nothing happens when no profile was passed in.
            if (mSocialInfoBean != null) {
                if (mSocialInfoBean.getHeadImg() == null) {
                    mSocialInfoBean.setHeadImg(new HeadImgBean());
                }
                mSocialInfoBean.getHeadImg().setOriginal(loginBean.getHeadImg().getOriginal());
                mSocialInfoBean.setNickName(loginBean.getNickName());
                mSocialInfoBean.setSex(loginBean.getSex());
                setSocialInfo(loginBean.getHeadImg().getOriginal(), loginBean.getNickName(), loginBean.getSex());
            }
        } else if ("com.pritarel.smarthome.ui.personal.activity.BindPhoneActivity.FRESH_PERSONAL_INFO_PHONE".equals(msgArrays[0])) {
            // 监听绑定手机结果，更改手机信息
            if (msgArrays.length == 2 && !TextUtils.isEmpty(msgArrays[1])) {
                binding.tvPersonalInfoPhone.setText(msgArrays[1]);
                mUserAccountBean.setMobile(msgArrays[1]);
            }

        } else if ("WXEntryActivity.WX_LOGIN_SUCCESS".equals(msgArrays[0])) {
            // The second element is the WeChat code. An empty code is skipped, so no bind request
            // is sent.
            if (!TextUtils.isEmpty(msgArrays[1])) {
                bindWeiXin(msgArrays[1]);
            }
        }
    }
}
