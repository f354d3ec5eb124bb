/*
 * Drives the personal-center screen. It shows a banner, the signed-in user's nickname, avatar and
 * home/device counts, and the cache size, and it routes taps to other screens or to login.
 * initData picks the logged-in or logged-out layout from AppContext.getLoginBean(), then starts
 * the banner, profile and count requests. setListener wires pull-to-refresh, banner and click
 * handlers and registers with EventBus, which onDestroy undoes. Each of the three network requests
 * is bound to the DESTROY event and updates views only when retCode is 0. mSocialInfoBean keeps
 * the last fetched profile for the profile screen.
 */
package com.pritarel.smarthome.ui.personal.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.just.agentweb.AgentWebConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.MyMessageBean;
import com.pritarel.smarthome.bean.QueryBannerListBean;
import com.pritarel.smarthome.bean.SocialInfoBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.common.util.CacheUtils;
import com.pritarel.smarthome.common.util.ImageLoader;
import com.pritarel.smarthome.common.util.RxSchedulers;
import com.pritarel.smarthome.common.util.SpUtils;
import com.pritarel.smarthome.common.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.HomeListActivity;
import com.pritarel.smarthome.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.ui.personal.activity.AboutUsActivity;
import com.pritarel.smarthome.ui.personal.activity.FeedbackActivity;
import com.pritarel.smarthome.ui.personal.activity.PersonalInfoActivity;
import com.pritarel.smarthome.ui.personal.activity.ServicePrivacyActivity;
import com.pritarel.smarthome.ui.webview.WebviewActivity;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 *
 */
public class PersonalFragment extends BaseFragment {

    private static final String TAG = PersonalFragment.class.getSimpleName();

    @BindView(R.id.bn_personal_ad)
    BGABanner bnPersonalAd;

    @BindView(R.id.srl_personal)
    SmartRefreshLayout srlPersonal;

    @BindView(R.id.civ_personal_user_avatar)
    CircleImageView civPersonalUserAvatar;
    @BindView(R.id.ll_personal_user)
    LinearLayout llPersonalUser;
    @BindView(R.id.tv_personal_user_nickname)
    TextView tvPersonalUserNickname;
    @BindView(R.id.tv_personal_user_home_device)
    TextView tvPersonalUserHomeDevice;
    @BindView(R.id.tv_personal_not_logged_in)
    TextView tvPersonalNotLoggedIn;

    @BindView(R.id.tv_personal_cache)
    TextView tvPersonalCache;

    /**
     * Set only by a querySocialInfo response with retCode 0, so it stays null until one arrives
     * and onUserInfoClick may then pass null.
     */
    private SocialInfoBean mSocialInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * Login state is read once here. Each branch shows exactly one of the user block and the
     * not-logged-in text. The banner gets its adapter here, but its data is set later, inside the
     * asynchronous response of queryBannerList.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        queryBannerList();
        // 如果已登录
        if (AppContext.getLoginBean() != null) {
            // 获取用户信息
            querySocialInfo(AppContext.getLoginBean().getUserId());
            queryMyMessage();
            getUiDelegate().visible(llPersonalUser);
            getUiDelegate().gone(tvPersonalNotLoggedIn);
        } else {
            // 没登录
            getUiDelegate().gone(llPersonalUser);
            getUiDelegate().visible(tvPersonalNotLoggedIn);
        }
        // The adapter forwards each page to loadBannerImage, which casts the model to
        // BannerListBean.
        bnPersonalAd.setAdapter((banner, itemView, model, position) -> loadBannerImage(banner, itemView, model, position));
        // 显示缓存大小
        tvPersonalCache.setText(CacheUtils.getInstance().getCacheSize(activity));
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 在此写用户操作的事件
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        // 刷新listener
        srlPersonal.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // 用户信息
        rxClickById(R.id.rl_personal_user).subscribe(o -> onUserInfoClick(o));
        // banner点击
        bnPersonalAd.setDelegate((banner, itemView, model, position) -> onBannerClick(banner, itemView, model, position));
        // 帮助及反馈
        rxClickById(R.id.tv_personal_help_feedback).subscribe(o -> onFeedbackClick(o));
        // 用户协议和隐私政策
        rxClickById(R.id.tv_personal_user_agreement_privacy_policy).subscribe(o -> onPrivacyPolicyClick(o));
        // 关于我们
        rxClickById(R.id.tv_personal_about_us).subscribe(o -> onAboutUsClick(o));
        // 家庭管理
        rxClickById(R.id.tv_personal_home_manage).subscribe(o -> onHomeManageClick(o));
        // 清除缓存
        rxClickById(R.id.rl_personal_clear_cache).subscribe(o -> onClearCacheClick(o));
    }

    /**
     * The first element of the posted String array names the event. The three home-related keys
     * only reload the home/device counts, and the user-info key reloads the profile. Both do
     * nothing when logged out, and unknown keys fall through without action. An empty array throws
     * ArrayIndexOutOfBoundsException at str[0].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] str) {
        switch (str[0]) {
            case "HomepageFragment.REFRESH_HOMEPAGE_DATA":
            case "HomeListActivity.REFRESH_HOME_LIST_ADD":
            case "HomeListActivity.REFRESH_HOME_LIST_DELETE":
                if (AppContext.getLoginBean() != null) {
                    queryMyMessage();
                }
                break;
            case "SocialInfoActivity.REFRESH_USER_INFO":
                if (AppContext.getLoginBean() != null) {
                    // 获取用户信息
                    querySocialInfo(AppContext.getLoginBean().getUserId());
                }
                break;
        }
    }

    /**
     * Ends the EventBus subscription opened in setListener, so events no longer reach a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 清除缓存
     */
    private void onClearCacheClick(Object o) throws Exception {
        clearCache();
    }

    /**
     * 家庭管理
     */
    private void onHomeManageClick(Object o) throws Exception {
        if (AppContext.getLoginBean() == null) {
            startLoginActivity();
        } else {
            startActivity(HomeListActivity.class);
        }
    }

    /**
     * 关于我们
     */
    private void onAboutUsClick(Object o) throws Exception {
        startActivity(AboutUsActivity.class);
    }

    /**
     * 隐私政策
     */
    private void onPrivacyPolicyClick(Object o) throws Exception {
        startActivity(ServicePrivacyActivity.class);
    }

    @SuppressLint("CheckResult")
    private void clearCache() {
        Observable.just(1)
                .map(integer -> clearDiskCache(integer))
                .compose(RxSchedulers.io_main())
                .subscribe(integer -> showClearCacheResult(integer));
    }

    /**
     * Clears both the web view disk cache and the cache handled by CacheUtils. The success toast
     * appears only if both calls return normally.
     */
    private Integer clearDiskCache(Integer integer) throws Exception {
        // 清除缓存
        AgentWebConfig.clearDiskCache(getContext());
        CacheUtils.getInstance().clearAll(activity);
        return 1;
    }

    private void showClearCacheResult(Integer integer) throws Exception {
        getUiDelegate().showToast(getString(R.string.personal_clear_cache_success), ToastDialog.Type.FINISH);
        // Re-reads the size after clearing, so the label shows what remains rather than the figure
        // from initData.
        tvPersonalCache.setText(CacheUtils.getInstance().getCacheSize(activity));
    }

    /**
     * 帮助及反馈
     */
    private void onFeedbackClick(Object o) throws Exception {
        // Same steps as startLoginActivity, written inline: clear the task, open login, finish the
        // host activity.
        if (AppContext.getLoginBean() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finish();
        } else {
            startActivity(FeedbackActivity.class);
        }
    }

    /**
     * banner点击
     */
    private void onBannerClick(BGABanner banner, View itemView, Object model, int position) {
        // The cast relies on the banner having been filled by queryBannerList with BannerListBean
        // items.
        String url = ((QueryBannerListBean.BannerListBean) model).getUrl();
        // If this external app package is installed, the banner URL opens directly in its detail
        // activity. Otherwise the URL and a fixed title go to WebviewActivity.
        if (WeekUtils.isAppInstalled(activity, "com.taobao.taobao")) {
            Intent intent = activity.getPackageManager()
                    .getLaunchIntentForPackage("com.taobao.taobao");
            // Overrides the launch intent's action and component so the URL targets the detail
            // screen instead of the app's launcher entry.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.taobao.taobao",
                    "com.taobao.tao.detail.activity.DetailActivity");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.tao_bao_detail));
            bundle.putString("url", url);
            startActivity(WebviewActivity.class, bundle);
        }
    }

    /**
     * 查询广告
     */
    private void queryBannerList() {
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        apiService.getBannerList().compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryBannerListBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryBannerListBean> response) {
                        // Any non-zero retCode, or an empty list, leaves the banner unchanged.
                        // With one banner, autoplay is switched off so a single page does not
                        // cycle; with three banners, autoplay stays as configured.
                        if (response.getRetCode() == 0) {
                            List<QueryBannerListBean.BannerListBean> bannerList = response.getResult().getBannerList();
                            if (!BaseFragment.isEmpty(bannerList)) {
                                if (bannerList.size() == 1) bnPersonalAd.setAutoPlayAble(false);
                                // The null second argument means no caption list is given to the
                                // banner.
                                bnPersonalAd.setData(response.getResult().getBannerList(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 获取设备数
     */
    private void queryMyMessage() {
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        apiService.getMyMessage()
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<MyMessageBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<MyMessageBean> response) {
                        if (response.getRetCode() == 0) {
                            MyMessageBean result = response.getResult();
                            // Home count and equipment count fill the string template's format
                            // arguments in that order; for example, 2 homes and 5 devices give
                            // arguments 2 then 5.
                            tvPersonalUserHomeDevice.setText(getString(R.string.personal_home_equipment_count, result.getHomeCount(), result.getEquipmentCount()));
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void querySocialInfo(String userId) {
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        apiService.getSocialInfo(userId)
                .compose(RxSchedulers.io_main())
                .doOnTerminate(() -> srlPersonal.finishRefresh())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<SocialInfoBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<SocialInfoBean> response) {
                        if (response.getRetCode() == 0) {
                            mSocialInfoBean = response.getResult();
                            if (mSocialInfoBean != null) {
                                srlPersonal.finishRefresh();
                                // avatarUrl stays null when the response has no head image; the
                                // avatar view then keeps its current image.
                                String avatarUrl = null;
                                if (mSocialInfoBean.getHeadImg() != null) {
                                    avatarUrl = mSocialInfoBean.getHeadImg().getOriginal();
                                }
                                String nickName = mSocialInfoBean.getNickName();
                                int sex = mSocialInfoBean.getSex();
                                if (!TextUtils.isEmpty(avatarUrl)) {
                                    ImageLoader.loadAvatar(activity, avatarUrl, civPersonalUserAvatar, R.mipmap.pic_personal, R.mipmap.pic_personal);
                                }
                                tvPersonalUserNickname.setText(nickName);
                                // Copies the fetched nickname, sex and avatar URL into the
                                // in-memory login bean and saves it under the preference keys, so
                                // the stored login copy matches the server profile. A null
                                // avatarUrl replaces any stored one.
                                AppContext.getLoginBean().setNickName(nickName);
                                AppContext.getLoginBean().setSex(sex);
                                AppContext.getLoginBean().getHeadImg().setOriginal(avatarUrl);
                                SpUtils.saveObject(activity, "airdoctor_login", "user_info", AppContext.getLoginBean());
                            }
                        }
                    }
                });
    }

    /**
     * Clearing the task and finishing the host activity leaves login as the only screen, so Back
     * cannot return here.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        activity.finish();
    }

    /**
     * Attaches an empty arguments bundle; this class reads no arguments from it.
     */
    public static PersonalFragment newFragment() {
        PersonalFragment fragment = new PersonalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 用户信息
     */
    private void onUserInfoClick(Object o) throws Exception {
        if (AppContext.getLoginBean() == null) {
            startLoginActivity();
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("socialInfo", mSocialInfoBean);
            startActivity(PersonalInfoActivity.class, bundle);
        }
    }


    /**
     * Pages whose image or big URL is missing are skipped and keep their current content.
     */
    private void loadBannerImage(BGABanner banner, View itemView, Object model, int position) {
        QueryBannerListBean.BannerListBean bannerListBean = (QueryBannerListBean.BannerListBean) model;
        if (bannerListBean.getImg() != null && !TextUtils.isEmpty(bannerListBean.getImg().getBig())) {
            ImageLoader.loadImage(activity, bannerListBean.getImg().getBig(), (ImageView) itemView, R.mipmap.pic_placeholder, R.mipmap.pic_placeholder);
        }
    }

    /**
     * 刷新Listener
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        if (AppContext.getLoginBean() == null) {
            refreshlayout.finishRefresh();
        } else {
            querySocialInfo(AppContext.getLoginBean().getUserId());
            queryMyMessage();
        }
    }
}
