/*
 * Binds the views of the fragment_device_3918_realtime layout to typed final fields through the
 * same inflate-then-bind path. The inflate overloads build the view tree from the layout and pass
 * its root to bind. bind looks up each id among the root's descendants and returns a binding only
 * when every one is present; the first missing id ends the call with a NullPointerException naming
 * it. The root must be a ConstraintLayout, which is cast rather than searched for and is returned
 * by getRoot.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice3918RealtimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl3918Realtime;

  @NonNull
  public final ImageView iv3918RealtimeBack;

  @NonNull
  public final ImageView iv3918RealtimeBattery;

  @NonNull
  public final ImageView iv3918RealtimeConnectState;

  @NonNull
  public final ImageView iv3918RealtimeDevicePic;

  @NonNull
  public final ImageView iv3918RealtimeStartStop;

  @NonNull
  public final Toolbar tb3918Realtime;

  @NonNull
  public final TextView tv3918RealtimeRemainingPurificationTime;

  @NonNull
  public final TextView tv3918RealtimeTime;

  @NonNull
  public final TextView tv3918RealtimeTip;

  @NonNull
  public final TextView tv3918RealtimeTitle;

  /**
   * Reachable only from bind, which guarantees every argument is non-null; the constructor only
   * stores references.
   */
  private FragmentDevice3918RealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl3918Realtime, @NonNull ImageView iv3918RealtimeBack,
      @NonNull ImageView iv3918RealtimeBattery, @NonNull ImageView iv3918RealtimeConnectState,
      @NonNull ImageView iv3918RealtimeDevicePic, @NonNull ImageView iv3918RealtimeStartStop,
      @NonNull Toolbar tb3918Realtime, @NonNull TextView tv3918RealtimeRemainingPurificationTime,
      @NonNull TextView tv3918RealtimeTime, @NonNull TextView tv3918RealtimeTip,
      @NonNull TextView tv3918RealtimeTitle) {
    this.rootView = rootView;
    this.abl3918Realtime = abl3918Realtime;
    this.iv3918RealtimeBack = iv3918RealtimeBack;
    this.iv3918RealtimeBattery = iv3918RealtimeBattery;
    this.iv3918RealtimeConnectState = iv3918RealtimeConnectState;
    this.iv3918RealtimeDevicePic = iv3918RealtimeDevicePic;
    this.iv3918RealtimeStartStop = iv3918RealtimeStartStop;
    this.tb3918Realtime = tb3918Realtime;
    this.tv3918RealtimeRemainingPurificationTime = tv3918RealtimeRemainingPurificationTime;
    this.tv3918RealtimeTime = tv3918RealtimeTime;
    this.tv3918RealtimeTip = tv3918RealtimeTip;
    this.tv3918RealtimeTitle = tv3918RealtimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3918RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the XML are not resolved against a container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3918RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; whether the root is attached depends on the
    // flag and is done below with addView.
    View root = inflater.inflate(R.layout.fragment_device_3918_realtime, parent, false);
    if (attachToParent) {
      // This runs before bind, so a missing view still throws after the root is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3918RealtimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Any break leaves this block and reaches the error path below; only full success returns from
    // inside it.
    missingId: {
      id = R.id.abl_3918_realtime;
      // Lookups run in a fixed order, so when several ids are absent, only the first one in this
      // order is reported.
      AppBarLayout abl3918Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl3918Realtime == null) {
        break missingId;
      }

      id = R.id.iv_3918_realtime_back;
      ImageView iv3918RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3918RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_3918_realtime_battery;
      ImageView iv3918RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv3918RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_3918_realtime_connect_state;
      ImageView iv3918RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv3918RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_3918_realtime_device_pic;
      ImageView iv3918RealtimeDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (iv3918RealtimeDevicePic == null) {
        break missingId;
      }

      id = R.id.iv_3918_realtime_start_stop;
      ImageView iv3918RealtimeStartStop = ViewBindings.findChildViewById(rootView, id);
      if (iv3918RealtimeStartStop == null) {
        break missingId;
      }

      id = R.id.tb_3918_realtime;
      Toolbar tb3918Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb3918Realtime == null) {
        break missingId;
      }

      id = R.id.tv_3918_realtime_remaining_purification_time;
      TextView tv3918RealtimeRemainingPurificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3918RealtimeRemainingPurificationTime == null) {
        break missingId;
      }

      id = R.id.tv_3918_realtime_time;
      TextView tv3918RealtimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3918RealtimeTime == null) {
        break missingId;
      }

      id = R.id.tv_3918_realtime_tip;
      TextView tv3918RealtimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tv3918RealtimeTip == null) {
        break missingId;
      }

      id = R.id.tv_3918_realtime_title;
      TextView tv3918RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3918RealtimeTitle == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new FragmentDevice3918RealtimeBinding((ConstraintLayout) rootView, abl3918Realtime,
          iv3918RealtimeBack, iv3918RealtimeBattery, iv3918RealtimeConnectState,
          iv3918RealtimeDevicePic, iv3918RealtimeStartStop, tb3918Realtime,
          tv3918RealtimeRemainingPurificationTime, tv3918RealtimeTime, tv3918RealtimeTip,
          tv3918RealtimeTitle);
    }
    // For example, if tv_3918_realtime_tip is absent, id still holds R.id.tv_3918_realtime_tip,
    // and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
