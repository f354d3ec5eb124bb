/*
 * Wraps the activity_switch_user_home layout, rooted at a LinearLayout, in a binding with six
 * typed view fields, among them a RecyclerView and a SmartRefreshLayout. inflate loads the layout
 * and delegates to bind. bind finds each required child by id and builds the binding through the
 * private constructor. If a child is missing, it throws a NullPointerException with the resource
 * name of the first view it cannot find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class ActivitySwitchUserHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablSwitchUserHome;

  @NonNull
  public final ImageView ivSwitchUserHomeBack;

  @NonNull
  public final RecyclerView rvSwitchUserHome;

  @NonNull
  public final SmartRefreshLayout srlSwitchUserHome;

  @NonNull
  public final Toolbar tbSwitchUserHome;

  @NonNull
  public final TextView tvSwitchUserHomeTitle;

  /**
   * Private; instances come only from bind, which passes non-null views in the same order as the
   * field declarations.
   */
  private ActivitySwitchUserHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablSwitchUserHome, @NonNull ImageView ivSwitchUserHomeBack,
      @NonNull RecyclerView rvSwitchUserHome, @NonNull SmartRefreshLayout srlSwitchUserHome,
      @NonNull Toolbar tbSwitchUserHome, @NonNull TextView tvSwitchUserHomeTitle) {
    this.rootView = rootView;
    this.ablSwitchUserHome = ablSwitchUserHome;
    this.ivSwitchUserHomeBack = ivSwitchUserHomeBack;
    this.rvSwitchUserHome = rvSwitchUserHome;
    this.srlSwitchUserHome = srlSwitchUserHome;
    this.tbSwitchUserHome = tbSwitchUserHome;
    this.tvSwitchUserHomeTitle = tvSwitchUserHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ActivitySwitchUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned View is the inflated root
    // itself. With true it would be parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_switch_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in a fixed order, and the RecyclerView is checked before the
   * SmartRefreshLayout, so if both were missing the message would name rv_switch_user_home.
   */
  @NonNull
  public static ActivitySwitchUserHomeBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      id = R.id.abl_switch_user_home;
      AppBarLayout ablSwitchUserHome = ViewBindings.findChildViewById(rootView, id);
      if (ablSwitchUserHome == null) {
        break missingId;
      }

      id = R.id.iv_switch_user_home_back;
      ImageView ivSwitchUserHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchUserHomeBack == null) {
        break missingId;
      }

      id = R.id.rv_switch_user_home;
      RecyclerView rvSwitchUserHome = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitchUserHome == null) {
        break missingId;
      }

      id = R.id.srl_switch_user_home;
      SmartRefreshLayout srlSwitchUserHome = ViewBindings.findChildViewById(rootView, id);
      if (srlSwitchUserHome == null) {
        break missingId;
      }

      id = R.id.tb_switch_user_home;
      Toolbar tbSwitchUserHome = ViewBindings.findChildViewById(rootView, id);
      if (tbSwitchUserHome == null) {
        break missingId;
      }

      id = R.id.tv_switch_user_home_title;
      TextView tvSwitchUserHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchUserHomeTitle == null) {
        break missingId;
      }

      // The cast requires the root of activity_switch_user_home to be a LinearLayout. Otherwise a
      // ClassCastException is thrown here instead of the NullPointerException below.
      return new ActivitySwitchUserHomeBinding((LinearLayout) rootView, ablSwitchUserHome,
          ivSwitchUserHomeBack, rvSwitchUserHome, srlSwitchUserHome, tbSwitchUserHome,
          tvSwitchUserHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
