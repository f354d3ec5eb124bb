/*
 * Gathers the eight child views of the activity_search_info layout, among them an AppBarLayout,
 * TabLayout, SmartRefreshLayout and the app's AutoLoadRecyclerView, together with the LinearLayout
 * root. Inflation always ends in bind, the only caller of the private constructor, and bind can
 * also wrap an existing tree. Lookups stop at the first absent child and throw
 * NullPointerException with its resource name, so a returned instance has all eight fields
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ClearEditText;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class ActivitySearchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablSearchInfo;

  @NonNull
  public final ClearEditText cetSearchInfo;

  @NonNull
  public final ImageView ivSearchInfoBack;

  /**
   * Declared as the app's AutoLoadRecyclerView, so the layout must use that class for
   * rv_search_info; a plain RecyclerView there gives ClassCastException in bind.
   */
  @NonNull
  public final AutoLoadRecyclerView rvSearchInfo;

  @NonNull
  public final SmartRefreshLayout srlSearchInfo;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar; the view with tb_search_info must
   * be that class or a subclass.
   */
  @NonNull
  public final Toolbar tbSearchInfo;

  @NonNull
  public final TabLayout tblSearchInfo;

  @NonNull
  public final TextView tvSearchInfoCancel;

  private ActivitySearchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablSearchInfo, @NonNull ClearEditText cetSearchInfo,
      @NonNull ImageView ivSearchInfoBack, @NonNull AutoLoadRecyclerView rvSearchInfo,
      @NonNull SmartRefreshLayout srlSearchInfo, @NonNull Toolbar tbSearchInfo,
      @NonNull TabLayout tblSearchInfo, @NonNull TextView tvSearchInfoCancel) {
    this.rootView = rootView;
    this.ablSearchInfo = ablSearchInfo;
    this.cetSearchInfo = cetSearchInfo;
    this.ivSearchInfoBack = ivSearchInfoBack;
    this.rvSearchInfo = rvSearchInfo;
    this.srlSearchInfo = srlSearchInfo;
    this.tbSearchInfo = tbSearchInfo;
    this.tblSearchInfo = tblSearchInfo;
    this.tvSearchInfoCancel = tvSearchInfoCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; passing parent still lets its layout params
    // be generated for the root.
    View root = inflater.inflate(R.layout.activity_search_info, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Eight lookups share one exit and each break leaves id at the failed child; if tb_search_info
    // and tv_search_info_cancel are both absent, five lookups pass, the sixth breaks, and only
    // tb_search_info is named.
    missingId: {
      id = R.id.abl_search_info;
      AppBarLayout ablSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (ablSearchInfo == null) {
        break missingId;
      }

      id = R.id.cet_search_info;
      ClearEditText cetSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (cetSearchInfo == null) {
        break missingId;
      }

      id = R.id.iv_search_info_back;
      ImageView ivSearchInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchInfoBack == null) {
        break missingId;
      }

      id = R.id.rv_search_info;
      // The search covers rootView's descendants, not rootView; null means no view has the id, and
      // a view of another class throws on assignment.
      AutoLoadRecyclerView rvSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchInfo == null) {
        break missingId;
      }

      id = R.id.srl_search_info;
      SmartRefreshLayout srlSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchInfo == null) {
        break missingId;
      }

      id = R.id.tb_search_info;
      Toolbar tbSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbSearchInfo == null) {
        break missingId;
      }

      id = R.id.tbl_search_info;
      TabLayout tblSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tblSearchInfo == null) {
        break missingId;
      }

      id = R.id.tv_search_info_cancel;
      TextView tvSearchInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInfoCancel == null) {
        break missingId;
      }

      // The unchecked LinearLayout cast means bind accepts only this layout's root type.
      return new ActivitySearchInfoBinding((LinearLayout) rootView, ablSearchInfo, cetSearchInfo,
          ivSearchInfoBack, rvSearchInfo, srlSearchInfo, tbSearchInfo, tblSearchInfo,
          tvSearchInfoCancel);
    }
    // getResourceName expands id to package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
