/*
 * Inflates the personal-info layout and keeps typed references to its avatar, sex icon, title bar,
 * account rows and text views. The one-argument inflate passes a null parent to the three-argument
 * inflate. That method inflates R.layout.activity_personal_info, adds the root to the parent only
 * on request, and hands the root to bind. bind resolves all seventeen child views and only then
 * calls the private constructor, so an instance exists only when every view was found. Its fields
 * never change after construction, and the root must be a LinearLayout for the cast in bind to
 * succeed.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The only constructor is private and is called solely from bind after every lookup succeeded, so
 * each public field is non-null once an instance exists. Holding an instance keeps the whole
 * inflated view tree reachable through rootView.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same View object bind was given,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPersonalInfoAvatar;

  @NonNull
  public final ImageView ivPersonalInfoSex;

  @NonNull
  public final LinearLayout llBindLayout;

  @NonNull
  public final RelativeLayout rlPersonalInfo;

  @NonNull
  public final RelativeLayout rlPersonalInfoPhone;

  @NonNull
  public final RelativeLayout rlPersonalInfoQq;

  @NonNull
  public final RelativeLayout rlPersonalInfoSina;

  @NonNull
  public final RelativeLayout rlPersonalInfoWechat;

  @NonNull
  public final TitleBar tbPersonalInfo;

  @NonNull
  public final TextView tvPersonalInfoAccountManage;

  @NonNull
  public final TextView tvPersonalInfoLogout;

  @NonNull
  public final TextView tvPersonalInfoNickname;

  @NonNull
  public final TextView tvPersonalInfoPhone;

  @NonNull
  public final TextView tvPersonalInfoQq;

  @NonNull
  public final TextView tvPersonalInfoSina;

  @NonNull
  public final TextView tvPersonalInfoUpdatePd;

  @NonNull
  public final TextView tvPersonalInfoWechat;

  /**
   * Stores references only and checks nothing itself, so the non-null guarantee rests on bind
   * testing each view before calling it.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPersonalInfoAvatar, @NonNull ImageView ivPersonalInfoSex,
      @NonNull LinearLayout llBindLayout, @NonNull RelativeLayout rlPersonalInfo,
      @NonNull RelativeLayout rlPersonalInfoPhone, @NonNull RelativeLayout rlPersonalInfoQq,
      @NonNull RelativeLayout rlPersonalInfoSina, @NonNull RelativeLayout rlPersonalInfoWechat,
      @NonNull TitleBar tbPersonalInfo, @NonNull TextView tvPersonalInfoAccountManage,
      @NonNull TextView tvPersonalInfoLogout, @NonNull TextView tvPersonalInfoNickname,
      @NonNull TextView tvPersonalInfoPhone, @NonNull TextView tvPersonalInfoQq,
      @NonNull TextView tvPersonalInfoSina, @NonNull TextView tvPersonalInfoUpdatePd,
      @NonNull TextView tvPersonalInfoWechat) {
    this.rootView = rootView;
    this.civPersonalInfoAvatar = civPersonalInfoAvatar;
    this.ivPersonalInfoSex = ivPersonalInfoSex;
    this.llBindLayout = llBindLayout;
    this.rlPersonalInfo = rlPersonalInfo;
    this.rlPersonalInfoPhone = rlPersonalInfoPhone;
    this.rlPersonalInfoQq = rlPersonalInfoQq;
    this.rlPersonalInfoSina = rlPersonalInfoSina;
    this.rlPersonalInfoWechat = rlPersonalInfoWechat;
    this.tbPersonalInfo = tbPersonalInfo;
    this.tvPersonalInfoAccountManage = tvPersonalInfoAccountManage;
    this.tvPersonalInfoLogout = tvPersonalInfoLogout;
    this.tvPersonalInfoNickname = tvPersonalInfoNickname;
    this.tvPersonalInfoPhone = tvPersonalInfoPhone;
    this.tvPersonalInfoQq = tvPersonalInfoQq;
    this.tvPersonalInfoSina = tvPersonalInfoSina;
    this.tvPersonalInfoUpdatePd = tvPersonalInfoUpdatePd;
    this.tvPersonalInfoWechat = tvPersonalInfoWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // supplies layout parameters and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; a
    // null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown while
    // the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // id is assigned before every lookup, so when a lookup fails id still holds the id of the
      // view that was not found.
      id = R.id.civ_personal_info_avatar;
      CircleImageView civPersonalInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civPersonalInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_sex;
      ImageView ivPersonalInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalInfoSex == null) {
        break missingId;
      }

      id = R.id.ll_bind_layout;
      LinearLayout llBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBindLayout == null) {
        break missingId;
      }

      id = R.id.rl_personal_info;
      RelativeLayout rlPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfo == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_phone;
      RelativeLayout rlPersonalInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoPhone == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_qq;
      RelativeLayout rlPersonalInfoQq = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoQq == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_sina;
      RelativeLayout rlPersonalInfoSina = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoSina == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_wechat;
      RelativeLayout rlPersonalInfoWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoWechat == null) {
        break missingId;
      }

      id = R.id.tb_personal_info;
      TitleBar tbPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_account_manage;
      TextView tvPersonalInfoAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoAccountManage == null) {
        break missingId;
      }

      // Example: if the first ten lookups succeed and tv_personal_info_logout is absent, the break
      // leaves id equal to R.id.tv_personal_info_logout, the message names that entry, and the six
      // later lookups never run.
      id = R.id.tv_personal_info_logout;
      TextView tvPersonalInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoLogout == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_nickname;
      TextView tvPersonalInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoNickname == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_phone;
      TextView tvPersonalInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoPhone == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_qq;
      TextView tvPersonalInfoQq = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoQq == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_sina;
      TextView tvPersonalInfoSina = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoSina == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_update_pd;
      TextView tvPersonalInfoUpdatePd = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoUpdatePd == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_wechat;
      TextView tvPersonalInfoWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoWechat == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a LinearLayout, and that can happen only after every
      // child was found.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, civPersonalInfoAvatar,
          ivPersonalInfoSex, llBindLayout, rlPersonalInfo, rlPersonalInfoPhone, rlPersonalInfoQq,
          rlPersonalInfoSina, rlPersonalInfoWechat, tbPersonalInfo, tvPersonalInfoAccountManage,
          tvPersonalInfoLogout, tvPersonalInfoNickname, tvPersonalInfoPhone, tvPersonalInfoQq,
          tvPersonalInfoSina, tvPersonalInfoUpdatePd, tvPersonalInfoWechat);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message; this String can share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from bind and from both inflate methods,
    // which call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
