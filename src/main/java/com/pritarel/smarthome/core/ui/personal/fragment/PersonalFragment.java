/*
 * Builds the profile tab: the user's avatar, nickname and home and device counts, a banner list,
 * the cache size and entries to other screens. initData always requests the banner list, and
 * requests the social info and message counts only when LoginManager holds a login bean; a null
 * login bean is the only signed-out test used throughout. querySocialInfo both fills the view and
 * copies nickname, sex and avatar into the login bean, which it then persists. The fragment
 * registers with EventBus in setListener and unregisters in onDestroy, and string-array events
 * from other screens rerun the same queries.
 */
package com.pritarel.smarthome.core.ui.personal.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.just.agentweb.AgentWebConfig;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MyMessageBean;
import com.pritarel.smarthome.core.bean.QueryBannerListBean;
import com.pritarel.smarthome.core.bean.SocialInfoBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppUtils;
import com.pritarel.smarthome.core.commons.utils.CacheManager;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.FragmentPersonalBinding;
import com.pritarel.smarthome.core.ui.home.activity.HomeListActivity;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.ui.personal.activity.AboutUsActivity;
import com.pritarel.smarthome.core.ui.personal.activity.FeedbackActivity;
import com.pritarel.smarthome.core.ui.personal.activity.PersonalInfoActivity;
import com.pritarel.smarthome.core.ui.personal.activity.ServicePrivacyActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedDeviceManageActivity;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 *
 */
@SuppressLint("NonConstantResourceId")
public class PersonalFragment extends BaseFragment<FragmentPersonalBinding> {

    /**
     * Holds the last social info received with a zero return code; it stays null until then and is
     * passed as-is to PersonalInfoActivity.
     */
    private SocialInfoBean mSocialInfoBean;

    public PersonalFragment() {
    }

    @Override
    public FragmentPersonalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPersonalBinding.inflate(inflater, container, false);
    }

    /**
     * Clears the WebView disk cache and the Glide disk cache. Only after that does it show the
     * toast and recompute the size label.
     */
    @SuppressLint("CheckResult")
    private void clearCache() {
        // The emitted 1 carries no data and only starts the chain, so that the clearing runs
        // inside the stream rather than directly in the click handler.
        Observable.just(1)
                .map(integer -> {
                    AgentWebConfig.clearDiskCache(getContext()); // 清理WebView缓存
                    CacheManager.getInstance().clearGlideDiskCache(activity);
                    return 1;
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(integer -> {
                    getUiDelegate().showToastDialog(getString(R.string.personal_clear_cache_success), ToastDialog.Type.FINISH);
                    // The label is recomputed from CacheManager after clearing instead of being
                    // set to a fixed value, so it shows whatever size remains.
                    binding.tvPersonalCache.setText(CacheManager.getInstance().getCacheSize(activity));
                });
    }

    private void queryBannerList() {
        RetrofitClient.getApiService()
                .queryBannerList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryBannerListBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryBannerListBean> result) {
                        if (result.getRetCode() == 0) {
                            List<QueryBannerListBean.BannerListBean> bannerList = result.getResult().getBannerList();
                            // An empty list leaves the banner without data and its autoplay
                            // setting unchanged.
                            if (!isEmpty(bannerList)) {
                                // With exactly one item autoplay is turned off so a single banner
                                // does not cycle; two or more items keep the banner's default.
                                if (bannerList.size() == 1) {
                                    binding.bnPersonalAd.setAutoPlayAble(false);
                                }
                                binding.bnPersonalAd.setData(result.getResult().getBannerList(), null);
                            }
                        }
                    }
                });
    }

    public static PersonalFragment newFragment() {
        // The arguments bundle is empty; nothing is passed in.
        PersonalFragment fragment = new PersonalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void queryMyMessage() {
        RetrofitClient.getApiService()
                .queryMyMessages(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MyMessageBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<MyMessageBean> myMessageBeanDataResponse) {
                        if (myMessageBeanDataResponse.getRetCode() == 0) {
                            MyMessageBean myMessageBean = myMessageBeanDataResponse.getResult();
                            // The format string receives homeCount first and equipmentCount
                            // second, so its placeholders must follow that order.
                            binding.tvPersonalUserHomeDevice.setText(getString(R.string.personal_home_equipment_count, myMessageBean.getHomeCount(), myMessageBean.getEquipmentCount()));
                        }
                    }
                });
    }

    private void querySocialInfo(String userId) {
        // doOnTerminate runs on both completion and error, so the pull-to-refresh indicator stops
        // even when the request fails; the call inside onSuccess repeats this on the success path.
        RetrofitClient.getApiService()
                .querySocialInfo(userId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnTerminate(() -> binding.srlPersonal.finishRefresh())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<SocialInfoBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<SocialInfoBean> socialInfoBeanDataResponse) {
                        if (socialInfoBeanDataResponse.getRetCode() == 0) {
                            mSocialInfoBean = socialInfoBeanDataResponse.getResult();
                            if (mSocialInfoBean != null) {
                                binding.srlPersonal.finishRefresh();
                                // headImgUrl stays null when the profile has no head image, and a
                                // null or empty URL skips the avatar load, so the view keeps the
                                // image it already had.
                                String headImgUrl = null;
                                if (mSocialInfoBean.getHeadImg() != null) {
                                    headImgUrl = mSocialInfoBean.getHeadImg().getOriginal();
                                }
                                String nickName = mSocialInfoBean.getNickName();
                                int sex = mSocialInfoBean.getSex();

                                if (!TextUtils.isEmpty(headImgUrl)) {
                                    ImageLoader.loadImageIntoDrawable(activity, headImgUrl, binding.civPersonalUserAvatar, R.mipmap.pic_personal, R.mipmap.pic_personal);
                                }
                                binding.tvPersonalUserNickname.setText(nickName);

                                // The login bean is updated field by field and then written whole
                                // under user_info, so the persisted user carries the new nickname,
                                // sex and avatar URL, including a null URL when none came back.
                                LoginManager.getInstance().getLoginBean().setNickName(nickName);
                                LoginManager.getInstance().getLoginBean().setSex(sex);
                                LoginManager.getInstance().getLoginBean().getHeadImg().setOriginal(headImgUrl);
                                PrefsUtils.saveObjectToPrefs(activity, "airdoctor_login", "user_info", LoginManager.getInstance().getLoginBean());
                            }
                        }
                    }
                });
    }

    /**
     * Clears the task so that LoginActivity starts alone, then finishes the hosting activity.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        activity.finish();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        queryBannerList();
        // A non-null login bean counts as signed in: the profile queries run and the user block is
        // shown. Otherwise the block is hidden, the not-logged-in text is shown, and only the
        // banner request goes out.
        if (LoginManager.getInstance().getLoginBean() != null) {
            querySocialInfo(LoginManager.getInstance().getLoginBean().getUserId());
            queryMyMessage();
            getUiDelegate().showView(binding.llPersonalUser);
            getUiDelegate().goneView(binding.tvPersonalNotLoggedIn);
        } else {
            getUiDelegate().goneView(binding.llPersonalUser);
            getUiDelegate().showView(binding.tvPersonalNotLoggedIn);
        }

        // Each item is bound by loading its big image into the item view; items with no image or
        // an empty big URL leave the view untouched.
        binding.bnPersonalAd.setAdapter((banner, itemView, model, position) -> {
            QueryBannerListBean.BannerListBean bannerListBean = (QueryBannerListBean.BannerListBean) model;
            if (bannerListBean.getImg() != null) {
                if (!TextUtils.isEmpty(bannerListBean.getImg().getBig())) {
                    ImageLoader.loadImageWithPlaceholderError(activity, bannerListBean.getImg().getBig(), (ImageView) itemView, R.mipmap.pic_placeholder, R.mipmap.pic_placeholder);
                }
            }
        });

        // Initial size label; clearCache recomputes it after clearing.
        binding.tvPersonalCache.setText(CacheManager.getInstance().getCacheSize(activity));
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] params) {
        // params[0] is the event key, so every posted array needs at least one element; keys not
        // listed are ignored. The three home-related keys refresh only the counts, the user-info
        // key refreshes only the profile, and both branches skip the request when signed out.
        switch (params[0]) {
            case "HomepageFragment.REFRESH_HOMEPAGE_DATA":
            case "HomeListActivity.REFRESH_HOME_LIST_ADD":
            case "HomeListActivity.REFRESH_HOME_LIST_DELETE":
                if (LoginManager.getInstance().getLoginBean() != null) {
                    queryMyMessage();
                }
                break;
            case "SocialInfoActivity.REFRESH_USER_INFO":
                if (LoginManager.getInstance().getLoginBean() != null) {
                    querySocialInfo(LoginManager.getInstance().getLoginBean().getUserId());
                }
                break;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // EventBus rejects a second registration of the same subscriber, so this method must run
        // once per instance.
        EventBus.getDefault().register(this); // 注册eventBus订阅者
        // A long press on the title is handled by TestServerLongClickListener, which reveals the
        // test-server switch.
        find(R.id.tv_personal_title).setOnLongClickListener(new TestServerLongClickListener(this));
        binding.srlPersonal.setOnRefreshListener(refreshLayout -> {
            // When signed out no request is made, so the indicator is stopped here. Otherwise
            // querySocialInfo stops it when its request ends, and queryMyMessage does not affect
            // it.
            if (LoginManager.getInstance().getLoginBean() == null) {
                refreshLayout.finishRefresh();
            } else {
                querySocialInfo(LoginManager.getInstance().getLoginBean().getUserId());
                queryMyMessage();
            }
        });
        // 个人信息
        rxClickById(R.id.rl_personal_user).subscribe(unit -> {
            if (LoginManager.getInstance().getLoginBean() == null) {
                startLoginActivity();
            } else {
                Bundle bundle = new Bundle();
                // mSocialInfoBean may still be null if querySocialInfo has not yet succeeded.
                bundle.putParcelable("socialInfo", mSocialInfoBean);
                startActivity(PersonalInfoActivity.class, bundle);
            }
        });

        binding.bnPersonalAd.setDelegate((banner, itemView, model, position) -> {
            // A tap hands the tapped item's url to AppUtils together with the hosting activity.
            String url = ((QueryBannerListBean.BannerListBean) model).getUrl();
            AppUtils.openTaobao(activity, url);
        });

        rxClickById(R.id.tv_personal_help_feedback).subscribe(unit -> { // 帮助与反馈
            // The same restart to login as startLoginActivity, written out inline.
            if (LoginManager.getInstance().getLoginBean() == null) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                activity.finish();
            } else {
                startActivity(FeedbackActivity.class);
            }
        });
        rxClickById(R.id.tv_personal_user_agreement_privacy_policy).subscribe(unit -> startActivity(ServicePrivacyActivity.class));
        rxClickById(R.id.tv_personal_user_app_policy).subscribe(unit -> {
            Bundle bundle = new Bundle();
            bundle.putString("title",
                    getString(R.string.personal_user_app_privacy));
            // The page URL follows SmartHomeUtils.isChineseLanguage, giving the Chinese page when
            // it returns true and the English one otherwise; the title comes from string
            // resources.
            bundle.putString("url",
                    SmartHomeUtils.isChineseLanguage() ? "https://docs.example/personalInfoList_cn.html" : "https://docs.example/personalInfoList_en.html");
            startActivity(WebviewActivity.class, bundle);
        });
        rxClickById(R.id.tv_personal_user_sdk_policy).subscribe(unit -> {
            Bundle bundle = new Bundle();
            bundle.putString("title",
                    getString(R.string.personal_user_sdk_privacy));
            // The same language choice, with both URLs taken from Constant.
            bundle.putString("url",
                    SmartHomeUtils.isChineseLanguage() ? Constant.thirdpartySdkShareListCnUrl : Constant.thirdpartySdkShareListEnUrl);
            startActivity(WebviewActivity.class, bundle);
        });
        rxClickById(R.id.tv_personal_about_us).subscribe(unit -> startActivity(AboutUsActivity.class));
        rxClickById(R.id.tv_personal_home_manage).subscribe(unit -> { // 家庭管理
            if (LoginManager.getInstance().getLoginBean() == null) {
                startLoginActivity();
            } else {
                startActivity(HomeListActivity.class);
            }
        });
        rxClickById(R.id.rl_personal_clear_cache).subscribe(unit-> this.clearCache());
        // Unlike the home and feedback entries, this one opens without checking for a login bean.
        rxClickById(R.id.tv_personal_my_shared).subscribe(unit -> startActivity(SharedDeviceManageActivity.class));
    }

}
