/*
 * Binds the shared-device list screen: a LinearLayout root holding a TitleBar, a
 * SmartRefreshLayout and this project's AutoLoadRecyclerView. Both inflate overloads create the
 * tree and hand it to bind. bind finds the three children by id and builds the binding, or throws
 * naming the first child not found.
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

public final class ActivitySharedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List view class from this project's view package; the binding holds only the reference.
   */
  @NonNull
  public final AutoLoadRecyclerView rvSharedDevice;

  /**
   * Refresh container from the SmartRefreshLayout library; the binding attaches no listener or
   * header to it.
   */
  @NonNull
  public final SmartRefreshLayout srlSharedDevice;

  @NonNull
  public final TitleBar tbSharedDevice;

  /**
   * Private; bind is the only caller and passes children already checked against null.
   */
  private ActivitySharedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLoadRecyclerView rvSharedDevice, @NonNull SmartRefreshLayout srlSharedDevice,
      @NonNull TitleBar tbSharedDevice) {
    this.rootView = rootView;
    this.rvSharedDevice = rvSharedDevice;
    this.srlSharedDevice = srlSharedDevice;
    this.tbSharedDevice = tbSharedDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView keeps the value from inflate equal to the
   * new root, which bind needs as its search start.
   */
  @NonNull
  public static ActivitySharedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shared_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The recycler view is checked first, so if the layout lacks several ids, the message names
      // rv_shared_device before any other.
      id = R.id.rv_shared_device;
      AutoLoadRecyclerView rvSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvSharedDevice == null) {
        break missingId;
      }

      id = R.id.srl_shared_device;
      SmartRefreshLayout srlSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlSharedDevice == null) {
        break missingId;
      }

      id = R.id.tb_shared_device;
      TitleBar tbSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbSharedDevice == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the other two children were found only by id.
      return new ActivitySharedDeviceBinding((LinearLayout) rootView, rvSharedDevice,
          srlSharedDevice, tbSharedDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
