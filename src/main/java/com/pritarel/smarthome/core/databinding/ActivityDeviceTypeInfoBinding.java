/*
 * Binds the activity_device_type_info layout: a title bar, a search row made of a container, an
 * icon and a tip label, and a SmartRefreshLayout with an AutoLoadRecyclerView. inflate inflates
 * the layout and passes the tree to bind, which resolves all six views by ID. It returns an
 * instance only when every lookup succeeds and otherwise throws, naming the first missing ID.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class ActivityDeviceTypeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceTypeInfoSearch;

  @NonNull
  public final RelativeLayout rlDeviceTypeInfoSearch;

  /**
   * AutoLoadRecyclerView, a type from this app's view package; the binding only holds the
   * reference.
   */
  @NonNull
  public final AutoLoadRecyclerView rvDeviceTypeInfo;

  @NonNull
  public final SmartRefreshLayout srlDeviceTypeInfo;

  @NonNull
  public final TitleBar tbDeviceTypeInfo;

  @NonNull
  public final TextView tvDeviceTypeInfoSearchTip;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ActivityDeviceTypeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceTypeInfoSearch,
      @NonNull RelativeLayout rlDeviceTypeInfoSearch,
      @NonNull AutoLoadRecyclerView rvDeviceTypeInfo,
      @NonNull SmartRefreshLayout srlDeviceTypeInfo,
      @NonNull TitleBar tbDeviceTypeInfo,
      @NonNull TextView tvDeviceTypeInfoSearchTip) {
    this.rootView = rootView;
    this.ivDeviceTypeInfoSearch = ivDeviceTypeInfoSearch;
    this.rlDeviceTypeInfoSearch = rlDeviceTypeInfoSearch;
    this.rvDeviceTypeInfo = rvDeviceTypeInfo;
    this.srlDeviceTypeInfo = srlDeviceTypeInfo;
    this.tbDeviceTypeInfo = tbDeviceTypeInfo;
    this.tvDeviceTypeInfoSearchTip = tvDeviceTypeInfoSearchTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params come from its own attributes alone.
   */
  @NonNull
  public static ActivityDeviceTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches below only when asked; a null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_device_type_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTypeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break anywhere below jumps to the code after this block with id set to the view that was
    // not found.
    missingId: {
      id = R.id.iv_device_type_info_search;
      ImageView ivDeviceTypeInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTypeInfoSearch == null) {
        break missingId;
      }

      id = R.id.rl_device_type_info_search;
      RelativeLayout rlDeviceTypeInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceTypeInfoSearch == null) {
        break missingId;
      }

      // Lookup order follows the field names, not the nesting, because each lookup searches the
      // root's whole subtree.
      id = R.id.rv_device_type_info;
      AutoLoadRecyclerView rvDeviceTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceTypeInfo == null) {
        break missingId;
      }

      id = R.id.srl_device_type_info;
      SmartRefreshLayout srlDeviceTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlDeviceTypeInfo == null) {
        break missingId;
      }

      id = R.id.tb_device_type_info;
      TitleBar tbDeviceTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_type_info_search_tip;
      TextView tvDeviceTypeInfoSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeInfoSearchTip == null) {
        break missingId;
      }

      // The root itself is not looked up, since findChildViewById searches only below it; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDeviceTypeInfoBinding((LinearLayout) rootView, ivDeviceTypeInfoSearch,
          rlDeviceTypeInfoSearch, rvDeviceTypeInfo, srlDeviceTypeInfo, tbDeviceTypeInfo,
          tvDeviceTypeInfoSearchTip);
    }
    // Example: if rv_device_type_info is absent, the two search lookups succeed first, id stays at
    // R.id.rv_device_type_info, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
