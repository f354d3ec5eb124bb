/*
 * Gives typed access to the home-device layout's AutoLoadRecyclerView, SmartRefreshLayout and
 * TitleBar, under a LinearLayout root. inflate builds the tree detached, optionally adds it to a
 * parent, and passes it to bind. bind checks the three ids in order and returns a binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class ActivityHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvHomeDevice;

  @NonNull
  public final SmartRefreshLayout srlHomeDevice;

  @NonNull
  public final TitleBar tbHomeDevice;

  /**
   * Only bind constructs instances, after finding every child.
   */
  private ActivityHomeDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLoadRecyclerView rvHomeDevice, @NonNull SmartRefreshLayout srlHomeDevice,
      @NonNull TitleBar tbHomeDevice) {
    this.rootView = rootView;
    this.rvHomeDevice = rvHomeDevice;
    this.srlHomeDevice = srlHomeDevice;
    this.tbHomeDevice = tbHomeDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so an addView happens at most once, below.
    View root = inflater.inflate(R.layout.activity_home_device, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every step assigns id before its lookup, so a break carries the missing view's id out of the
    // block.
    missingId: {
      id = R.id.rv_home_device;
      AutoLoadRecyclerView rvHomeDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeDevice == null) {
        break missingId;
      }

      id = R.id.srl_home_device;
      SmartRefreshLayout srlHomeDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlHomeDevice == null) {
        break missingId;
      }

      id = R.id.tb_home_device;
      TitleBar tbHomeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeDevice == null) {
        break missingId;
      }

      return new ActivityHomeDeviceBinding((LinearLayout) rootView, rvHomeDevice, srlHomeDevice,
          tbHomeDevice);
    }
    // getResourceName gives the readable name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
