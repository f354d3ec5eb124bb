/*
 * Shows the user's profile summary and lets them view details, bind a phone, bind or unbind QQ,
 * WeChat and Sina Weibo accounts, change the password, manage the account and log out. Profile
 * data arrives in the launching intent as a SocialInfoBean. Binding state comes from a server
 * query that fills mUserAccountBean and the four binding labels. Each platform click branches on
 * that bean: a bound platform gets a confirm dialog that calls the unbind endpoint, and an unbound
 * one goes through the share SDK's authorization and then a bind request, after which the account
 * is queried again. Events posted as String arrays update the nickname, avatar, sex and phone
 * while the screen is open.
 */
package com.pritarel.smarthome.ui.personal.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.LoginBean;
import com.pritarel.smarthome.bean.SocialInfoBean;
import com.pritarel.smarthome.bean.UserAccountBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.ImageLoader;
import com.pritarel.smarthome.lib.util.PhoneUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.util.log.Logger;

public class PersonalInfoActivity extends BaseActivity {

    private static final String TAG = PersonalInfoActivity.class.getSimpleName();

    /**
     * Account-type codes passed to the unbind endpoint; each equals the accountType number that
     * the matching bind method sends (QQ 111, WeChat 110, Sina 112), so a platform uses one code
     * for both binding and unbinding.
     */
    private static final String DELETE_OTHER_ACCOUNT_QQ_CODE = "111";
    private static final String DELETE_OTHER_ACCOUNT_WECHAT_CODE = "110";
    private static final String DELETE_OTHER_ACCOUNT_SINA_CODE = "112";

    /**
     * These views are assigned by PersonalInfoActivity_ViewBinding from the layout and set back to
     * null by its unbind.
     */
    @BindView(R.id.civ_personal_info_avatar)
    CircleImageView civPersonalInfoAvatar;
    @BindView(R.id.tv_personal_info_nickname)
    TextView tvPersonalInfoNickname;
    @BindView(R.id.iv_personal_info_sex)
    ImageView ivPersonalInfoSex;
    @BindView(R.id.tv_personal_info_phone)
    TextView tvPersonalInfoPhone;
    @BindView(R.id.tv_personal_info_qq)
    TextView tvPersonalInfoQq;
    @BindView(R.id.tv_personal_info_wechat)
    TextView tvPersonalInfoWechat;
    @BindView(R.id.tv_personal_info_sina)
    TextView tvPersonalInfoSina;

    /**
     * Profile passed in under the "socialInfo" key. It is kept so the details screen receives it
     * and so refresh events can update it in place; when the intent carried none it is null and
     * the header is left unfilled.
     */
    private SocialInfoBean mSocialInfoBean;
    /**
     * Binding state from the last successful queryUserAccount. It is null until that first
     * response, and every click handler that reads it returns early while it is null.
     */
    private UserAccountBean mUserAccountBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The account query is started first but its result arrives later, so the intent's profile
        // below is shown before the binding labels are filled.
        queryUserAccount();
        Bundle bundle = getIntent().getExtras();
        mSocialInfoBean = bundle.getParcelable("socialInfo");
        if (null != mSocialInfoBean) {
            // A missing head image yields a null URL, which setSocialInfo treats as "keep the
            // current avatar".
            String headImgUrl = mSocialInfoBean.getHeadImg() == null ? null : mSocialInfoBean.getHeadImg().getOriginal();
            setSocialInfo(headImgUrl, mSocialInfoBean.getNickName(), mSocialInfoBean.getSex());
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_personal_info;
    }

    @Override
    public void initView() {
        setLayoutInEn();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Each clickable row below passes its click value to one private handler; the handlers
        // declare throws Exception and do not use the value.
        EventBus.f().v(this);
        //查看个人信息
        rxClickById(R.id.rl_personal_info).D5(value -> openSocialInfo(value));
        //绑定手机
        rxClickById(R.id.rl_personal_info_phone).D5(value -> openBindPhone(value));
        //绑定QQ
        rxClickById(R.id.rl_personal_info_qq).D5(value -> onQqClick(value));
        //绑定微信
        rxClickById(R.id.rl_personal_info_wechat).D5(value -> onWechatClick(value));
        //绑定微博
        rxClickById(R.id.rl_personal_info_sina).D5(value -> onSinaClick(value));
        //修改密码
        rxClickById(R.id.tv_personal_info_update_pwd).D5(value -> openUpdatePassword(value));
        //退出登录
        rxClickById(R.id.tv_personal_info_logout).D5(value -> onLogoutClick(value));
        //账号管理
        rxClickById(R.id.tv_personal_info_account_manage).D5(value -> openAccountManage(value));
    }

    /**
     * Empty: this screen reacts to no Message.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    private void setLayoutInEn() {
        // The third-party binding section is shown only in a Chinese locale; elsewhere it is GONE,
        // so its rows take no space and cannot be tapped.
        if (!WeekUtils.isChineseLocale(this)) {
            this.findViewById(R.id.ll_bind_layout).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.ll_bind_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, which needs it to finish the getPlatformInfo
        // authorization started by the bind handlers and call back their UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置个人信息
     */
    private void setSocialInfo(String imgHeadPath, String nickName, int sex) {
        // A null or empty URL skips loading and leaves whatever avatar the view already shows;
        // when loading, pic_personal is passed for both drawable arguments.
        if (!TextUtils.isEmpty(imgHeadPath)) {
            ImageLoader.loadImage(this, imgHeadPath, civPersonalInfoAvatar, R.mipmap.pic_personal, R.mipmap.pic_personal);
        }
        tvPersonalInfoNickname.setText(nickName);
        // Sex 1 shows the male icon and 2 the female icon; any other value, such as 0, leaves the
        // icon as it was.
        switch (sex) {
            case 1:
                ivPersonalInfoSex.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_men_selected));
                break;
            case 2:
                ivPersonalInfoSex.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_women_selected));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.f().A(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] action) {
        // action[0] names the event; arrays with any other name are ignored.
        if ("SocialInfoActivity.REFRESH_USER_INFO".equals(action[0])) {
            //昵称、头像、性别等更新
            LoginBean loginBean = AppContext.getLoginBean();
            // The fresh values come from AppContext's login bean and are applied only when an
            // intent profile exists. They are also copied into mSocialInfoBean, so a later tap on
            // the profile row passes the updated data.
            if (mSocialInfoBean != null) {
                if (mSocialInfoBean.getHeadImg() != null) {
                    // The stored head image is only updated when the bean already has one; the
                    // avatar view is still refreshed from the login bean below.
                    mSocialInfoBean.getHeadImg().setOriginal(loginBean.getHeadImg().getOriginal());
                }
                mSocialInfoBean.setNickName(loginBean.getNickName());
                mSocialInfoBean.setSex(loginBean.getSex());
                setSocialInfo(loginBean.getHeadImg().getOriginal(), loginBean.getNickName(), loginBean.getSex());
            }
        } else if ("com.pritarel.smarthome.ui.personal.activity.BindPhoneActivity.FRESH_PERSONAL_INFO_PHONE".equals(action[0])) {
            //手机号码更新 [action, phone]
            if (action.length != 2 || TextUtils.isEmpty(action[1])) {
                // The event must be exactly [action, phone]; any other length or an empty phone
                // drops it without touching the view.
                return;
            }
            tvPersonalInfoPhone.setText(action[1]);
            // Keeping the bean in step lets openBindPhone check the new number on the next tap.
            mUserAccountBean.setMobile(action[1]);
        }
    }

    /**
     * @Description: 查看个人信息详情
     */
    private void openSocialInfo(Object o) throws Exception {
        Bundle bundle = new Bundle();
        // Hands the same profile object, possibly null, to the details screen under the key that
        // initData reads.
        bundle.putParcelable("socialInfo", mSocialInfoBean);
        startActivity(SocialInfoActivity.class, bundle);
    }

    /**
     * @Description: 绑定手机
     */
    private void openBindPhone(Object o) throws Exception {
        // Taps are ignored until the account query has returned.
        if (mUserAccountBean == null) {
            return;
        }
        String phone = mUserAccountBean.getMobile();
        // Only an account whose mobile fails PhoneUtils.isPhoneNumber, for example an empty one,
        // reaches the bind screen; once a valid number is stored the row does nothing.
        if (PhoneUtils.isPhoneNumber(phone)) {
            return;
        }
        startActivity(BindPhoneActivity.class);
    }

    /**
     * @Description: 绑定微信
     */
    private void onWechatClick(Object o) throws Exception {
        if (null == mUserAccountBean) {
            return;
        }
        // A non-null weixin entry means WeChat is already bound, so the tap offers unbinding
        // instead of binding.
        if (null != mUserAccountBean.getWeixin()) {
            new ConfirmDialog.ConfirmDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.dialog_message_delete_bind_wechat))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Unbinding uses the WeChat code; the labels refresh only after the
                            // server reports success.
                            deleteOhterAccountBinding(DELETE_OTHER_ACCOUNT_WECHAT_CODE);
                        }
                    })
                    .show();
        } else {
            UMShareAPI shareAPI = UMShareAPI.get(this);
            // Authorization needs the WeChat app installed; without it a failure toast is shown
            // and no request is sent.
            if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                getUiDelegate().toast(getString(R.string.bind_ohter_account_wechat_failure));
                return;
            }
            // The listener is called once onActivityResult has forwarded the result. Only
            // onComplete continues to a bind request; start, error and cancel are just logged.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Logger.log(TAG, "授权开始");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Logger.log(TAG, "授权成功--" + map.toString());
                    // map holds the platform's user fields, which bindWechat turns into the
                    // server's bind parameters.
                    bindWechat(map);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Logger.log(TAG, "授权失败," + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Logger.log(TAG, "授权取消");
                }
            });
        }
    }

    /**
     * @Description: 绑定微博
     */
    private void onSinaClick(Object o) throws Exception {
        if (null == mUserAccountBean) {
            return;
        }
        // Same bind-or-unbind choice as WeChat, keyed on the weibo entry and the Sina code.
        if (null != mUserAccountBean.getWeibo()) {
            new ConfirmDialog.ConfirmDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.dialog_message_delete_bind_sina))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            deleteOhterAccountBinding(DELETE_OTHER_ACCOUNT_SINA_CODE);
                        }
                    })
                    .show();
        } else {
            // No install check is made on this path; authorization starts directly.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Logger.log(TAG, "授权开始");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Logger.log(TAG, "授权成功--" + map.toString());
                    bindSina(map);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Logger.log(TAG, "授权失败," + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Logger.log(TAG, "授权取消");
                }
            });
        }
    }

    /**
     * @Description: 绑定QQ
     */
    private void onQqClick(Object o) throws Exception {
        if (null == mUserAccountBean) {
            return;
        }
        // A bound QQ account offers unbinding with the QQ code; otherwise the QQ app must be
        // installed before authorization starts.
        if (null != mUserAccountBean.getQq()) {
            new ConfirmDialog.ConfirmDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.dialog_message_delete_bind_qq))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            deleteOhterAccountBinding(DELETE_OTHER_ACCOUNT_QQ_CODE);
                        }
                    })
                    .show();
        } else {
            UMShareAPI shareAPI = UMShareAPI.get(this);
            if (!shareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                getUiDelegate().toast(getString(R.string.bind_ohter_account_qq_failure));
                return;
            }
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Logger.log(TAG, "授权开始");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Logger.log(TAG, "授权成功--" + map.toString());
                    bindQq(map);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Logger.log(TAG, "授权失败," + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Logger.log(TAG, "授权取消");
                }
            });
        }
    }

    /**
     * @Description: 修改密码
     */
    private void openUpdatePassword(Object o) throws Exception {
        startActivity(UpdatePasswordActivity.class);
    }

    /**
     * @Description: 退出登录
     */
    private void onLogoutClick(Object o) throws Exception {
        // With no login bean the server logout is skipped and the user goes straight to login.
        // NEW_TASK with CLEAR_TASK replaces the whole task, so back cannot return here.
        if (AppContext.loginBean == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // A logged-in user must confirm before userLogout calls the server.
            new ConfirmDialog.ConfirmDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.dialog_message_logout))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            userLogout();
                        }
                    })
                    .show();
        }
    }

    /**
     * @Description: 跳转账号管理页面
     */
    private void openAccountManage(Object o) throws Exception {
        startActivity(AccountManageActivity.class);
    }

    /**
     * @Description: 调用第三方账号绑定接口
     */
    private void bindQq(Map<String, String> userInfo) {
        // Six keys are put; a requested capacity of 6 gives a table of 8 whose resize threshold is
        // 8 × 0.75 = 6, so the map is not resized.
        Map<String, Object> paramsMap = new HashMap<>(6);
        // 111 equals DELETE_OTHER_ACCOUNT_QQ_CODE.
        paramsMap.put("accountType", 111);
        paramsMap.put("uid", userInfo.get("uid"));
        paramsMap.put("nickName", userInfo.get("screen_name"));
        paramsMap.put("headImgUrl", userInfo.get("profile_image_url"));
        // Gender "男" maps to 1 and anything else, including a missing value, maps to 2, the same
        // codes setSocialInfo draws.
        paramsMap.put("sex", "男".equals(userInfo.get("gender")) ? 1 : 2);
        // The full authorization map is also sent as JSON under "other".
        paramsMap.put("other", GsonUtils.getInstance().getGson().toJson(userInfo));
        // Schedulers come from RxSchedulers.applySchedulers, and
        // bindUntilEvent(ActivityEvent.DESTROY) ties the request to this activity's destroy event;
        // a response goes to otherBindResultHandle.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .bindOtherAccount(paramsMap)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, true, getString(R.string.binding_ohter_account)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        otherBindResultHandle(dataResponse);
                    }
                });
    }

    /**
     * @Description: 调用第三方账号绑定接口
     */
    private void bindSina(Map<String, String> userInfo) {
        Map<String, Object> paramsMap = new HashMap<>(6);
        // Sina differs from QQ only in type code 112 and in reading the nickname from "name"
        // rather than "screen_name".
        paramsMap.put("accountType", 112);
        paramsMap.put("uid", userInfo.get("uid"));
        paramsMap.put("nickName", userInfo.get("name"));
        paramsMap.put("sex", "男".equals(userInfo.get("gender")) ? 1 : 2);
        paramsMap.put("headImgUrl", userInfo.get("profile_image_url"));
        paramsMap.put("other", GsonUtils.getInstance().getGson().toJson(userInfo));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .bindOtherAccount(paramsMap)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, true, getString(R.string.binding_ohter_account)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        otherBindResultHandle(dataResponse);
                    }
                });
    }

    /**
     * @Description: 调用第三方账号绑定接口
     */
    private void bindWechat(Map<String, String> userInfo) {
        Map<String, Object> paramsMap = new HashMap<>(6);
        paramsMap.put("accountType", 110);
        // WeChat's uid is taken from "unionid" instead of "uid"; the other fields follow the QQ
        // mapping, with type code 110.
        paramsMap.put("uid", userInfo.get("unionid"));
        paramsMap.put("nickName", userInfo.get("screen_name"));
        paramsMap.put("headImgUrl", userInfo.get("profile_image_url"));
        paramsMap.put("sex", "男".equals(userInfo.get("gender")) ? 1 : 2);
        paramsMap.put("other", GsonUtils.getInstance().getGson().toJson(userInfo));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .bindOtherAccount(paramsMap)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, true, getString(R.string.binding_ohter_account)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        otherBindResultHandle(dataResponse);
                    }
                });
    }

    /**
     * @Description: 绑定第三方账号处理结果
     */
    private void otherBindResultHandle(DataResponse dataResponse) {
        // Return code 0 means success. Only then is the account queried again, so the bound
        // platform's nickname replaces the bind prompt. Both toasts reuse the phone-binding
        // strings.
        if (dataResponse.getRetCode() == 0) {
            getUiDelegate().toast(getString(R.string.bind_phone_bind_success));
            queryUserAccount();
        } else {
            getUiDelegate().toast(getString(R.string.bind_phone_bind_failure));
        }
    }

    /**
     * @Description: 删除第三方账号绑定
     */
    private void deleteOhterAccountBinding(String accountType) {
        // accountType is one of the three DELETE_OTHER_ACCOUNT codes. On code 0 the account query
        // reruns and that platform's row returns to the bind prompt.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteOtherAccountBinding(accountType)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, true, getString(R.string.deleting_bind_ohter_account)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().toast(getString(R.string.deleting_bind_ohter_account_success));
                            queryUserAccount();
                        } else {
                            getUiDelegate().toast(getString(R.string.deleting_bind_ohter_account_failure));
                        }
                    }
                });
    }

    /**
     * @Description: 查询用户帐号信息
     */
    private void queryUserAccount() {
        // Runs at start and after each successful bind or unbind.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryUserAccount()
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<UserAccountBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<UserAccountBean> dataResponse) {
                        // A non-zero code or a null result leaves the previous bean and labels in
                        // place.
                        if (dataResponse.getRetCode() == 0) {
                            mUserAccountBean = dataResponse.getResult();
                            if (null != mUserAccountBean) {
                                tvPersonalInfoPhone.setText(TextUtils.isEmpty(mUserAccountBean.getMobile()) ? getString(R.string.personal_info_bind) : mUserAccountBean.getMobile());
                                // Each platform label shows the bound account's nickname, or the
                                // bind prompt when that platform's entry is null; the phone label
                                // shows the prompt when the mobile is empty.
                                tvPersonalInfoQq.setText(mUserAccountBean.getQq() == null ? getString(R.string.personal_info_bind) : mUserAccountBean.getQq().getNickName());
                                tvPersonalInfoWechat.setText(mUserAccountBean.getWeixin() == null ? getString(R.string.personal_info_bind) : mUserAccountBean.getWeixin().getNickName());
                                tvPersonalInfoSina.setText(mUserAccountBean.getWeibo() == null ? getString(R.string.personal_info_bind) : mUserAccountBean.getWeibo().getNickName());
                            }
                        }
                    }
                });
    }

    /**
     * @Description: 用户退出登录
     */
    private void userLogout() {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .logout()
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Local login state is cleared only after the server accepts the logout.
                        // The in-memory login is cleared first, then the stored user info and the
                        // isLogin flag, and then the task is replaced by the login screen.
                        if (dataResponse.getRetCode() == 0) {
                            AppContext.clearLoginInfo();
                            // Writes null over the saved user info in its own preference file.
                            SpUtils.putInFile(PersonalInfoActivity.this, "airdoctor_login", "user_info", null);
                            SpUtils.put(PersonalInfoActivity.this, "isLogin", Boolean.FALSE);
                            Intent intent = new Intent(PersonalInfoActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
}
