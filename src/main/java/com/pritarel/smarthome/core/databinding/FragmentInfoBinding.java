/*
 * Binds the info screen layout: a LinearLayout root with nine descendants. Among them are an
 * AppBarLayout, a Toolbar, two TabLayouts, a search row, a SmartRefreshLayout and an
 * AutoLoadRecyclerView. inflate builds the tree and hands it to bind, which resolves each child by
 * ID. The binding is constructed only when every child is found; otherwise bind throws, naming the
 * first missing ID. The refresh layout here is an ordinary child found by lookup, not the root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablInfo;

  @NonNull
  public final ImageView ivInfoSearch;

  @NonNull
  public final RelativeLayout rlInfoSearch;

  @NonNull
  public final AutoLoadRecyclerView rvInfo;

  @NonNull
  public final SmartRefreshLayout srlInfo;

  @NonNull
  public final Toolbar tbInfo;

  @NonNull
  public final TabLayout tblInfo;

  /**
   * Both TabLayouts share a type and are told apart only by their IDs, tbl_info and
   * tbl_info_device_type. Swapping them in the constructor call would still compile.
   */
  @NonNull
  public final TabLayout tblInfoDeviceType;

  @NonNull
  public final TextView tvInfoSearchTip;

  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout ablInfo,
      @NonNull ImageView ivInfoSearch, @NonNull RelativeLayout rlInfoSearch,
      @NonNull AutoLoadRecyclerView rvInfo, @NonNull SmartRefreshLayout srlInfo,
      @NonNull Toolbar tbInfo, @NonNull TabLayout tblInfo, @NonNull TabLayout tblInfoDeviceType,
      @NonNull TextView tvInfoSearchTip) {
    this.rootView = rootView;
    this.ablInfo = ablInfo;
    this.ivInfoSearch = ivInfoSearch;
    this.rlInfoSearch = rlInfoSearch;
    this.rvInfo = rvInfo;
    this.srlInfo = srlInfo;
    this.tbInfo = tbInfo;
    this.tblInfo = tblInfo;
    this.tblInfoDeviceType = tblInfoDeviceType;
    this.tvInfoSearchTip = tvInfoSearchTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind always gets the LinearLayout root. Attaching to parent
    // happens afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.abl_info;
      AppBarLayout ablInfo = ViewBindings.findChildViewById(rootView, id);
      if (ablInfo == null) {
        break missingId;
      }

      id = R.id.iv_info_search;
      ImageView ivInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoSearch == null) {
        break missingId;
      }

      id = R.id.rl_info_search;
      RelativeLayout rlInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoSearch == null) {
        break missingId;
      }

      id = R.id.rv_info;
      AutoLoadRecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.srl_info;
      // Unlike the homepage binding, the refresh layout is searched for among the root's
      // descendants, so the layout must place it below the root.
      SmartRefreshLayout srlInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlInfo == null) {
        break missingId;
      }

      id = R.id.tb_info;
      Toolbar tbInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbInfo == null) {
        break missingId;
      }

      id = R.id.tbl_info;
      TabLayout tblInfo = ViewBindings.findChildViewById(rootView, id);
      if (tblInfo == null) {
        break missingId;
      }

      id = R.id.tbl_info_device_type;
      TabLayout tblInfoDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tblInfoDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_info_search_tip;
      TextView tvInfoSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSearchTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed; a root of another
      // type raises ClassCastException here.
      return new FragmentInfoBinding((LinearLayout) rootView, ablInfo, ivInfoSearch, rlInfoSearch,
          rvInfo, srlInfo, tbInfo, tblInfo, tblInfoDeviceType, tvInfoSearchTip);
    }
    // Reached only via break. For example, if only tv_info_search_tip is absent, eight lookups
    // succeed and the message names that last ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
