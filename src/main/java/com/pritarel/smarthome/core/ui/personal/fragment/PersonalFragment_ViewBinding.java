/*
 * Looks up the fragment's views in a given root view, stores them in the fragment's fields, and
 * clears those fields again on unbind. The constructor binds eight views by resource ID, and each
 * one is required and cast to the declared widget type. Unbind must follow construction exactly
 * once, because the held target is what marks the binding as live.
 */
package com.pritarel.smarthome.core.ui.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private PersonalFragment target;

  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view has another type, and the
    // quoted field name goes into that error message.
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
    // A second call finds target already null and fails here, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no reference to views from source.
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
