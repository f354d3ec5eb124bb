/*
 * Binds the fragment's @BindView fields to views in the inflated layout and clears them on unbind.
 * The constructor looks up each id in source and casts the view to the field's type;
 * Utils.findRequiredViewAsType fails if a view is missing or has another type. unbind nulls the
 * same eight fields and the stored target, so the fragment no longer holds the views. unbind can
 * run once; a second call throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
    private PersonalFragment target;

    @UiThread
    public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
        this.target = target;

        target.srlPersonal = Utils.findRequiredViewAsType(source, R.id.srl_personal, "field 'srlPersonal'", SmartRefreshLayout.class);
        target.civPersonalUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_personal_user_avatar, "field 'civPersonalUserAvatar'", CircleImageView.class);
        target.llPersonalUser = Utils.findRequiredViewAsType(source, R.id.ll_personal_user, "field 'llPersonalUser'", LinearLayout.class);
        target.tvPersonalUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_user_nickname, "field 'tvPersonalUserNickname'", TextView.class);
        target.tvPersonalUserHomeDevice = Utils.findRequiredViewAsType(source, R.id.tv_personal_user_home_device, "field 'tvPersonalUserHomeDevice'", TextView.class);
        target.tvPersonalNotLoggedIn = Utils.findRequiredViewAsType(source, R.id.tv_personal_not_logged_in, "field 'tvPersonalNotLoggedIn'", TextView.class);
        target.bnPersonalAd = Utils.findRequiredViewAsType(source, R.id.bn_personal_ad, "field 'bnPersonalAd'", BGABanner.class);
        target.tvPersonalCache = Utils.findRequiredViewAsType(source, R.id.tv_personal_cache, "field 'tvPersonalCache'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind sees null and throws instead
        // of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlPersonal = null;
        target.civPersonalUserAvatar = null;
        target.llPersonalUser = null;
        target.tvPersonalUserNickname = null;
        target.tvPersonalUserHomeDevice = null;
        target.tvPersonalNotLoggedIn = null;
        target.bnPersonalAd = null;
        target.tvPersonalCache = null;
    }
}
