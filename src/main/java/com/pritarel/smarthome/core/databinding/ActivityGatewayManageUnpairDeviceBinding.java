/*
 * Binds the views of the activity_gateway_manage_unpair_device layout to five typed final fields
 * plus the LinearLayout root. Callers obtain an instance through inflate, which inflates the
 * layout and hands its root to bind, or by calling bind on a root they already have. bind checks
 * each id in turn and throws on the first absent one, naming it, so no field of a returned
 * instance is null.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityGatewayManageUnpairDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView alrcvGtwManageUnpairDevice;

  @NonNull
  public final RelativeLayout rlGtwManageUnpairDeviceDone;

  @NonNull
  public final SmartRefreshLayout srlGtwManageUnpairDevice;

  @NonNull
  public final TitleBar tbGtwManageUnpairDevice;

  @NonNull
  public final TextView tvGtwManageUnpairDeviceDone;

  /**
   * Only bind calls this, once every child lookup has succeeded, which keeps the non-null field
   * annotations true.
   */
  private ActivityGatewayManageUnpairDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLoadRecyclerView alrcvGtwManageUnpairDevice,
      @NonNull RelativeLayout rlGtwManageUnpairDeviceDone,
      @NonNull SmartRefreshLayout srlGtwManageUnpairDevice, @NonNull TitleBar tbGtwManageUnpairDevice,
      @NonNull TextView tvGtwManageUnpairDeviceDone) {
    this.rootView = rootView;
    this.alrcvGtwManageUnpairDevice = alrcvGtwManageUnpairDevice;
    this.rlGtwManageUnpairDeviceDone = rlGtwManageUnpairDeviceDone;
    this.srlGtwManageUnpairDevice = srlGtwManageUnpairDevice;
    this.tbGtwManageUnpairDevice = tbGtwManageUnpairDevice;
    this.tvGtwManageUnpairDeviceDone = tvGtwManageUnpairDeviceDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayManageUnpairDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's XML layout parameters are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayManageUnpairDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root itself; parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_gateway_manage_unpair_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayManageUnpairDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, and id is left on the
    // id that failed.
    missingId: {
      // Assigning id before each lookup lets the error name the missing view; with several absent,
      // only the first in this order is reported.
      id = R.id.alrcv_gtw_manage_unpair_device;
      AutoLoadRecyclerView alrcvGtwManageUnpairDevice = ViewBindings.findChildViewById(rootView, id);
      if (alrcvGtwManageUnpairDevice == null) {
        break missingId;
      }

      id = R.id.rl_gtw_manage_unpair_device_done;
      RelativeLayout rlGtwManageUnpairDeviceDone = ViewBindings.findChildViewById(rootView, id);
      if (rlGtwManageUnpairDeviceDone == null) {
        break missingId;
      }

      id = R.id.srl_gtw_manage_unpair_device;
      SmartRefreshLayout srlGtwManageUnpairDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlGtwManageUnpairDevice == null) {
        break missingId;
      }

      id = R.id.tb_gtw_manage_unpair_device;
      TitleBar tbGtwManageUnpairDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbGtwManageUnpairDevice == null) {
        break missingId;
      }

      id = R.id.tv_gtw_manage_unpair_device_done;
      TextView tvGtwManageUnpairDeviceDone = ViewBindings.findChildViewById(rootView, id);
      if (tvGtwManageUnpairDeviceDone == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException after
      // the lookups.
      return new ActivityGatewayManageUnpairDeviceBinding((LinearLayout) rootView,
          alrcvGtwManageUnpairDevice, rlGtwManageUnpairDeviceDone, srlGtwManageUnpairDevice,
          tbGtwManageUnpairDevice, tvGtwManageUnpairDeviceDone);
    }
    // Reached only through a break, so id is a real resource id and getResourceName can give its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
