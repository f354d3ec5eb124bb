/*
 * Binds the fragment_my_shared_device_list layout, whose root is a FrameLayout, to three required
 * views: a FrameLayout, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and hands
 * it to bind. bind looks the views up in order and either wraps them with the root or throws
 * naming the first id it could not find. Callers reach the views through the public final fields.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentMySharedDeviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up as a FrameLayout, so the view with id ll_empty_my_shared_device must be one, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout llEmptyMySharedDevice;

  @NonNull
  public final RecyclerView rvMySharedDevice;

  @NonNull
  public final SmartRefreshLayout srlMySharedDevice;

  private FragmentMySharedDeviceListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llEmptyMySharedDevice, @NonNull RecyclerView rvMySharedDevice,
      @NonNull SmartRefreshLayout srlMySharedDevice) {
    this.rootView = rootView;
    this.llEmptyMySharedDevice = llEmptyMySharedDevice;
    this.rvMySharedDevice = rvMySharedDevice;
    this.srlMySharedDevice = srlMySharedDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySharedDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySharedDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView below runs only for attachToParent true and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_shared_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySharedDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in order: ll_empty_my_shared_device, rv_my_shared_device, srl_my_shared_device. If
      // the first two are both missing, the message names ll_empty_my_shared_device.
      id = R.id.ll_empty_my_shared_device;
      FrameLayout llEmptyMySharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyMySharedDevice == null) {
        break missingId;
      }

      id = R.id.rv_my_shared_device;
      RecyclerView rvMySharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvMySharedDevice == null) {
        break missingId;
      }

      id = R.id.srl_my_shared_device;
      SmartRefreshLayout srlMySharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlMySharedDevice == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, matching getRoot's return type; a root of another type
      // throws ClassCastException here.
      return new FragmentMySharedDeviceListBinding((FrameLayout) rootView,
          llEmptyMySharedDevice, rvMySharedDevice, srlMySharedDevice);
    }
    // Reached only by leaving the block, with id still holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
