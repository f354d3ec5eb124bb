/*
 * Binds the activity_room_device layout. Under a LinearLayout root, it holds an
 * AutoLoadRecyclerView, the SmartRefreshLayout around it and a TitleBar. inflate creates the tree
 * and passes it to bind, which checks the three children in a fixed order. It builds the binding
 * only if all three are present, and otherwise throws with the missing view's resource name.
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

public final class ActivityRoomDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvRoomDevice;

  @NonNull
  public final SmartRefreshLayout srlRoomDevice;

  @NonNull
  public final TitleBar tbRoomDevice;

  /**
   * Private; only bind calls it, after each view has passed its null check.
   */
  private ActivityRoomDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLoadRecyclerView rvRoomDevice, @NonNull SmartRefreshLayout srlRoomDevice,
      @NonNull TitleBar tbRoomDevice) {
    this.rootView = rootView;
    this.rvRoomDevice = rvRoomDevice;
    this.srlRoomDevice = srlRoomDevice;
    this.tbRoomDevice = tbRoomDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterward, because attaching during
    // inflation would make LayoutInflater return the parent and not the root that bind casts.
    View root = inflater.inflate(R.layout.activity_room_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters only for the error: if the recycler view and the refresh layout are both
    // missing, the exception names rv_room_device, since that lookup runs first.
    missingId: {
      id = R.id.rv_room_device;
      AutoLoadRecyclerView rvRoomDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomDevice == null) {
        break missingId;
      }

      id = R.id.srl_room_device;
      SmartRefreshLayout srlRoomDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlRoomDevice == null) {
        break missingId;
      }

      id = R.id.tb_room_device;
      TitleBar tbRoomDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbRoomDevice == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails with ClassCastException.
      return new ActivityRoomDeviceBinding((LinearLayout) rootView, rvRoomDevice, srlRoomDevice,
          tbRoomDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
