/*
 * Holds direct references to the views of the personal-page layout so callers avoid repeated id
 * lookups. Callers get an instance from an inflate method, which builds the tree from
 * R.layout.fragment_personal and passes it to bind, or by calling bind on a tree they already
 * have. bind resolves each required id under the root in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has every field
 * set. After that the instance is immutable, and getRoot exposes the same LinearLayout that was
 * passed to bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人页
 * FragmentPersonalBinding 类绑定个人页视图
 */
public final class FragmentPersonalBinding implements ViewBinding {
    /**
     * The top-level view given to bind, cast to LinearLayout; getRoot returns it unchanged, and
     * every public field refers to a view found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * AppBar Layout
     */
    @NonNull
    public final AppBarLayout ablPersonal;
    /**
     * 广告图轮播条
     */
    @NonNull
    public final BGABanner bnPersonalAd;
    /**
     * 用户头像
     */
    @NonNull
    public final CircleImageView civPersonalUserAvatar;
    /**
     * 测试服务器开关 LinearLayout
     */
    @NonNull
    public final LinearLayout llHomeTestServer;
    /**
     * 用户信息 LinearLayout
     */
    @NonNull
    public final LinearLayout llPersonalUser;
    /**
     * 清除缓存 RelativeLayout
     */
    @NonNull
    public final RelativeLayout rlPersonalClearCache;
    /**
     * 用户信息 RelativeLayout
     */
    @NonNull
    public final RelativeLayout rlPersonalUser;
    /**
     * 下拉刷新组件
     */
    @NonNull
    public final SmartRefreshLayout srlPersonal;
    /**
     * 测试服务器开关
     */
    @NonNull
    public final SwitchButton swbHomeTestServer;
    /**
     * 标题栏
     */
    @NonNull
    public final Toolbar tbPersonal;

    /**
     * 关于我们
     */
    @NonNull
    public final TextView tvPersonalAboutUs;
    /**
     * 缓存大小 TextView
     */
    @NonNull
    public final TextView tvPersonalCache;
    /**
     * 帮助与反馈
     */
    @NonNull
    public final TextView tvPersonalHelpFeedback;
    /**
     * 家庭管理 TextView
     */
    @NonNull
    public final TextView tvPersonalHomeManage;
    /**
     * 我的分享入口
     */
    @NonNull
    public final TextView tvPersonalMyShared;
    /**
     * 未登录提示文本
     */
    @NonNull
    public final TextView tvPersonalNotLoggedIn;
    /**
     * 标题
     */
    @NonNull
    public final TextView tvPersonalTitle;
    /**
     * 用户协议隐私政策查看
     */
    @NonNull
    public final TextView tvPersonalUserAgreementPrivacyPolicy;
    /**
     * App 隐私政策查看
     */
    @NonNull
    public final TextView tvPersonalUserAppPolicy;
    /**
     * 家庭设备文本
     */
    @NonNull
    public final TextView tvPersonalUserHomeDevice;
    /**
     * 用户昵称文本
     */
    @NonNull
    public final TextView tvPersonalUserNickname;
    /**
     * 用户 SDK 政策查看
     */
    @NonNull
    public final TextView tvPersonalUserSdkPolicy;

    /**
     * Convenience form with a null parent. With no container, the inflater has nothing to build
     * LayoutParams from, so the root's XML layout attributes are not applied until the caller adds
     * the view somewhere.
     */
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_personal and binds it. When attachToParent is true, parent must be
     * non-null, because the inflated view is then added to it by the addView call below.
     */
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root itself rather
        // than parent. bind needs that, because it casts its argument to LinearLayout; parent is
        // passed only so the inflater can create matching layout params.
        View root = inflater.inflate(R.layout.fragment_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id still throws even though the view has
        // already been attached to parent.
        return bind(root);
    }

    /**
     * Narrows the View return type of the ViewBinding contract to the concrete LinearLayout stored
     * by the constructor.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to create a binding, and bind passes only references it has
     * checked against null. The constructor just stores each one.
     */
    private FragmentPersonalBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout ablPersonal,
            @NonNull BGABanner bnPersonalAd, @NonNull CircleImageView civPersonalUserAvatar,
            @NonNull LinearLayout llHomeTestServer, @NonNull LinearLayout llPersonalUser,
            @NonNull RelativeLayout rlPersonalClearCache, @NonNull RelativeLayout rlPersonalUser,
            @NonNull SmartRefreshLayout srlPersonal, @NonNull SwitchButton swbHomeTestServer,
            @NonNull Toolbar tbPersonal, @NonNull TextView tvPersonalAboutUs, @NonNull TextView tvPersonalCache,
            @NonNull TextView tvPersonalHelpFeedback, @NonNull TextView tvPersonalHomeManage,
            @NonNull TextView tvPersonalMyShared, @NonNull TextView tvPersonalNotLoggedIn,
            @NonNull TextView tvPersonalTitle, @NonNull TextView tvPersonalUserAgreementPrivacyPolicy,
            @NonNull TextView tvPersonalUserAppPolicy, @NonNull TextView tvPersonalUserHomeDevice,
            @NonNull TextView tvPersonalUserNickname, @NonNull TextView tvPersonalUserSdkPolicy) {
        this.rootView = rootView;
        this.ablPersonal = ablPersonal;
        this.bnPersonalAd = bnPersonalAd;
        this.civPersonalUserAvatar = civPersonalUserAvatar;
        this.llHomeTestServer = llHomeTestServer;
        this.llPersonalUser = llPersonalUser;
        this.rlPersonalClearCache = rlPersonalClearCache;
        this.rlPersonalUser = rlPersonalUser;
        this.srlPersonal = srlPersonal;
        this.swbHomeTestServer = swbHomeTestServer;
        this.tbPersonal = tbPersonal;
        this.tvPersonalAboutUs = tvPersonalAboutUs;
        this.tvPersonalCache = tvPersonalCache;
        this.tvPersonalHelpFeedback = tvPersonalHelpFeedback;
        this.tvPersonalHomeManage = tvPersonalHomeManage;
        this.tvPersonalMyShared = tvPersonalMyShared;
        this.tvPersonalNotLoggedIn = tvPersonalNotLoggedIn;
        this.tvPersonalTitle = tvPersonalTitle;
        this.tvPersonalUserAgreementPrivacyPolicy = tvPersonalUserAgreementPrivacyPolicy;
        this.tvPersonalUserAppPolicy = tvPersonalUserAppPolicy;
        this.tvPersonalUserHomeDevice = tvPersonalUserHomeDevice;
        this.tvPersonalUserNickname = tvPersonalUserNickname;
        this.tvPersonalUserSdkPolicy = tvPersonalUserSdkPolicy;
    }

    /**
     * Binds an already inflated personal-page tree. The argument must be a LinearLayout, or the
     * cast in the return statement throws ClassCastException, and it must contain every id looked
     * up below.
     */
    @NonNull
    public static FragmentPersonalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets any failed lookup break straight to the throw after it, skipping
        // the constructor call. Because id always holds the id being tried at that moment, the
        // error names exactly the view that was missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if both
            // abl_personal and tv_personal_cache were absent, only abl_personal would be reported.
            id = R.id.abl_personal;
            // findChildViewById searches beneath rootView and returns null when nothing matches.
            // The result is typed by the variable it is assigned to, so a view with the right id
            // but an incompatible class fails here with ClassCastException instead of producing
            // null.
            AppBarLayout ablPersonal = ViewBindings.findChildViewById(rootView, id);
            if (ablPersonal == null) {
                break missingId;
            }

            id = R.id.bn_personal_ad;
            BGABanner bnPersonalAd = ViewBindings.findChildViewById(rootView, id);
            if (bnPersonalAd == null) {
                break missingId;
            }

            id = R.id.civ_personal_user_avatar;
            CircleImageView civPersonalUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civPersonalUserAvatar == null) {
                break missingId;
            }

            id = R.id.ll_home_test_server;
            LinearLayout llHomeTestServer = ViewBindings.findChildViewById(rootView, id);
            if (llHomeTestServer == null) {
                break missingId;
            }

            id = R.id.ll_personal_user;
            LinearLayout llPersonalUser = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalUser == null) {
                break missingId;
            }

            id = R.id.rl_personal_clear_cache;
            RelativeLayout rlPersonalClearCache = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonalClearCache == null) {
                break missingId;
            }

            id = R.id.rl_personal_user;
            RelativeLayout rlPersonalUser = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonalUser == null) {
                break missingId;
            }

            id = R.id.srl_personal;
            SmartRefreshLayout srlPersonal = ViewBindings.findChildViewById(rootView, id);
            if (srlPersonal == null) {
                break missingId;
            }

            id = R.id.swb_home_test_server;
            SwitchButton swbHomeTestServer = ViewBindings.findChildViewById(rootView, id);
            if (swbHomeTestServer == null) {
                break missingId;
            }

            // This is the androidx.appcompat Toolbar, so the layout must use that widget class
            // under this id; a platform android.widget.Toolbar would fail the typed assignment.
            id = R.id.tb_personal;
            Toolbar tbPersonal = ViewBindings.findChildViewById(rootView, id);
            if (tbPersonal == null) {
                break missingId;
            }

            id = R.id.tv_personal_about_us;
            TextView tvPersonalAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_personal_cache;
            TextView tvPersonalCache = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalCache == null) {
                break missingId;
            }

            id = R.id.tv_personal_help_feedback;
            TextView tvPersonalHelpFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalHelpFeedback == null) {
                break missingId;
            }

            id = R.id.tv_personal_home_manage;
            TextView tvPersonalHomeManage = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalHomeManage == null) {
                break missingId;
            }

            id = R.id.tv_personal_my_shared;
            TextView tvPersonalMyShared = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalMyShared == null) {
                break missingId;
            }

            id = R.id.tv_personal_not_logged_in;
            TextView tvPersonalNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalNotLoggedIn == null) {
                break missingId;
            }

            id = R.id.tv_personal_title;
            TextView tvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalTitle == null) {
                break missingId;
            }

            id = R.id.tv_personal_user_agreement_privacy_policy;
            TextView tvPersonalUserAgreementPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalUserAgreementPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_personal_user_app_policy;
            TextView tvPersonalUserAppPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalUserAppPolicy == null) {
                break missingId;
            }

            id = R.id.tv_personal_user_home_device;
            TextView tvPersonalUserHomeDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalUserHomeDevice == null) {
                break missingId;
            }

            id = R.id.tv_personal_user_nickname;
            TextView tvPersonalUserNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalUserNickname == null) {
                break missingId;
            }

            id = R.id.tv_personal_user_sdk_policy;
            TextView tvPersonalUserSdkPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalUserSdkPolicy == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root type is checked
            // here, so a non-LinearLayout root fails only after all child lookups have succeeded.
            return new FragmentPersonalBinding((LinearLayout) rootView, ablPersonal, bnPersonalAd,
                    civPersonalUserAvatar, llHomeTestServer, llPersonalUser, rlPersonalClearCache, rlPersonalUser,
                    srlPersonal, swbHomeTestServer, tbPersonal, tvPersonalAboutUs, tvPersonalCache,
                    tvPersonalHelpFeedback, tvPersonalHomeManage, tvPersonalMyShared, tvPersonalNotLoggedIn,
                    tvPersonalTitle, tvPersonalUserAgreementPrivacyPolicy, tvPersonalUserAppPolicy,
                    tvPersonalUserHomeDevice, tvPersonalUserNickname, tvPersonalUserSdkPolicy);
        }
        // Turns the numeric id back into its full resource name, for example one ending in
        // id/tv_personal_title, using the resources of the view's own context, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Neither inflate method catches this exception, so a mismatch between the layout and this
        // binding propagates to whoever asked for the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
