/*
 * Binds the activity_add_device layout to final fields: a LinearLayout root, a TitleBar, a
 * SmartRefreshLayout, three RecyclerViews, a nested LinearLayout, a searching ImageView and a
 * TextView. inflate loads the layout and passes its root to bind. bind resolves each child by id,
 * reuses the root itself for llAddDeviceRoot, and builds the binding only when all eight lookups
 * succeed. On the first failed lookup it throws with that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddDeviceBleSearching;

  @NonNull
  public final LinearLayout llAddDeviceBleSearch;

  /**
   * Same object as rootView, set by cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llAddDeviceRoot;

  @NonNull
  public final RecyclerView rvAddDeviceBleSearch;

  /**
   * The three RecyclerView fields share one type, so the constructor and the call in bind must
   * keep them in the same order; a swap compiles but binds the wrong list.
   */
  @NonNull
  public final RecyclerView rvAddDeviceCategory;

  @NonNull
  public final RecyclerView rvAddDeviceCategoryDevice;

  @NonNull
  public final SmartRefreshLayout srlAddDevice;

  @NonNull
  public final TitleBar tbAddDevice;

  @NonNull
  public final TextView tvAutomaticSearchDevices;

  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddDeviceBleSearching, @NonNull LinearLayout llAddDeviceBleSearch,
      @NonNull LinearLayout llAddDeviceRoot, @NonNull RecyclerView rvAddDeviceBleSearch,
      @NonNull RecyclerView rvAddDeviceCategory, @NonNull RecyclerView rvAddDeviceCategoryDevice,
      @NonNull SmartRefreshLayout srlAddDevice, @NonNull TitleBar tbAddDevice,
      @NonNull TextView tvAutomaticSearchDevices) {
    this.rootView = rootView;
    this.ivAddDeviceBleSearching = ivAddDeviceBleSearching;
    this.llAddDeviceBleSearch = llAddDeviceBleSearch;
    this.llAddDeviceRoot = llAddDeviceRoot;
    this.rvAddDeviceBleSearch = rvAddDeviceBleSearch;
    this.rvAddDeviceCategory = rvAddDeviceCategory;
    this.rvAddDeviceCategoryDevice = rvAddDeviceCategoryDevice;
    this.srlAddDevice = srlAddDevice;
    this.tbAddDevice = tbAddDevice;
    this.tvAutomaticSearchDevices = tvAutomaticSearchDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. Attaching is done by the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in field-name order, and the first null leaves the block with id set to that
      // view. For example, a missing ll_add_device_ble_search stops the search before any
      // RecyclerView is checked.
      id = R.id.iv_add_device_ble_searching;
      ImageView ivAddDeviceBleSearching = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDeviceBleSearching == null) {
        break missingId;
      }

      id = R.id.ll_add_device_ble_search;
      LinearLayout llAddDeviceBleSearch = ViewBindings.findChildViewById(rootView, id);
      if (llAddDeviceBleSearch == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so the root is taken by cast. A root that is
      // not a LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout llAddDeviceRoot = (LinearLayout) rootView;

      id = R.id.rv_add_device_ble_search;
      RecyclerView rvAddDeviceBleSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvAddDeviceBleSearch == null) {
        break missingId;
      }

      id = R.id.rv_add_device_category;
      RecyclerView rvAddDeviceCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvAddDeviceCategory == null) {
        break missingId;
      }

      id = R.id.rv_add_device_category_device;
      RecyclerView rvAddDeviceCategoryDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvAddDeviceCategoryDevice == null) {
        break missingId;
      }

      id = R.id.srl_add_device;
      SmartRefreshLayout srlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlAddDevice == null) {
        break missingId;
      }

      id = R.id.tb_add_device;
      TitleBar tbAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_automatic_search_devices;
      TextView tvAutomaticSearchDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticSearchDevices == null) {
        break missingId;
      }

      // Reached only when all eight views were found; llAddDeviceRoot and the first argument are
      // the same object.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, ivAddDeviceBleSearching,
          llAddDeviceBleSearch, llAddDeviceRoot, rvAddDeviceBleSearch, rvAddDeviceCategory,
          rvAddDeviceCategoryDevice, srlAddDevice, tbAddDevice, tvAutomaticSearchDevices);
    }
    // Resolves the numeric id to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
