/*
 * Binds the views of the fragment_device_3928_realtime layout to typed fields: a ConstraintLayout
 * root holding an app bar, a toolbar, five image views and four text views. Either inflate
 * overload inflates the layout and passes its top view to bind, which looks up all eleven required
 * children in a fixed order. Only after every lookup succeeds does bind call the private
 * constructor, so a returned binding holds no null view. The first child that cannot be found
 * stops binding with a NullPointerException naming that view's id.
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

public final class FragmentDevice3928RealtimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned exactly once in the constructor; bind passes in only views it
   * has checked for null.
   */
  @NonNull
  public final AppBarLayout abl3928Realtime;

  @NonNull
  public final ImageView iv3928RealtimeBack;

  @NonNull
  public final ImageView iv3928RealtimeBattery;

  @NonNull
  public final ImageView iv3928RealtimeConnectState;

  @NonNull
  public final ImageView iv3928RealtimeDevicePic;

  @NonNull
  public final ImageView iv3928RealtimeStartStop;

  @NonNull
  public final Toolbar tb3928Realtime;

  @NonNull
  public final TextView tv3928RealtimeRemainingDisinfectionTime;

  @NonNull
  public final TextView tv3928RealtimeTime;

  @NonNull
  public final TextView tv3928RealtimeTip;

  @NonNull
  public final TextView tv3928RealtimeTitle;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * resolved every argument.
   */
  private FragmentDevice3928RealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl3928Realtime, @NonNull ImageView iv3928RealtimeBack,
      @NonNull ImageView iv3928RealtimeBattery, @NonNull ImageView iv3928RealtimeConnectState,
      @NonNull ImageView iv3928RealtimeDevicePic, @NonNull ImageView iv3928RealtimeStartStop,
      @NonNull Toolbar tb3928Realtime,
      @NonNull TextView tv3928RealtimeRemainingDisinfectionTime,
      @NonNull TextView tv3928RealtimeTime, @NonNull TextView tv3928RealtimeTip,
      @NonNull TextView tv3928RealtimeTitle) {
    this.rootView = rootView;
    this.abl3928Realtime = abl3928Realtime;
    this.iv3928RealtimeBack = iv3928RealtimeBack;
    this.iv3928RealtimeBattery = iv3928RealtimeBattery;
    this.iv3928RealtimeConnectState = iv3928RealtimeConnectState;
    this.iv3928RealtimeDevicePic = iv3928RealtimeDevicePic;
    this.iv3928RealtimeStartStop = iv3928RealtimeStartStop;
    this.tb3928Realtime = tb3928Realtime;
    this.tv3928RealtimeRemainingDisinfectionTime = tv3928RealtimeRemainingDisinfectionTime;
    this.tv3928RealtimeTime = tv3928RealtimeTime;
    this.tv3928RealtimeTip = tv3928RealtimeTip;
    this.tv3928RealtimeTitle = tv3928RealtimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was handed to bind, that is, the top view of the inflated layout and
    // never the parent it may be attached to.
    return rootView;
  }

  @NonNull
  public static FragmentDevice3928RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated tree gets no layout parameters from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3928RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies layout parameters; with true
    // the inflater would return the parent itself and bind would look up children and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_device_3928_realtime, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3928RealtimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // A lookup that fails breaks out of this labeled block with id still holding the missing
    // view's id; full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.abl_3928_realtime;
      AppBarLayout abl3928Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl3928Realtime == null) {
        break missingId;
      }

      id = R.id.iv_3928_realtime_back;
      ImageView iv3928RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3928RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_3928_realtime_battery;
      ImageView iv3928RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv3928RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_3928_realtime_connect_state;
      ImageView iv3928RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv3928RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_3928_realtime_device_pic;
      ImageView iv3928RealtimeDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (iv3928RealtimeDevicePic == null) {
        break missingId;
      }

      id = R.id.iv_3928_realtime_start_stop;
      ImageView iv3928RealtimeStartStop = ViewBindings.findChildViewById(rootView, id);
      if (iv3928RealtimeStartStop == null) {
        break missingId;
      }

      id = R.id.tb_3928_realtime;
      Toolbar tb3928Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb3928Realtime == null) {
        break missingId;
      }

      id = R.id.tv_3928_realtime_remaining_disinfection_time;
      TextView tv3928RealtimeRemainingDisinfectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3928RealtimeRemainingDisinfectionTime == null) {
        break missingId;
      }

      id = R.id.tv_3928_realtime_time;
      TextView tv3928RealtimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3928RealtimeTime == null) {
        break missingId;
      }

      id = R.id.tv_3928_realtime_tip;
      TextView tv3928RealtimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tv3928RealtimeTip == null) {
        break missingId;
      }

      id = R.id.tv_3928_realtime_title;
      TextView tv3928RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3928RealtimeTitle == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with a missing-view message.
      return new FragmentDevice3928RealtimeBinding((ConstraintLayout) rootView, abl3928Realtime,
          iv3928RealtimeBack, iv3928RealtimeBattery, iv3928RealtimeConnectState,
          iv3928RealtimeDevicePic, iv3928RealtimeStartStop, tb3928Realtime,
          tv3928RealtimeRemainingDisinfectionTime, tv3928RealtimeTime, tv3928RealtimeTip,
          tv3928RealtimeTitle);
    }
    // Example: if the first six lookups succeed and the toolbar is absent, id is
    // R.id.tb_3928_realtime, getResourceName yields a name of the form
    // package:id/tb_3928_realtime, and the exception message is "Missing required view with ID: "
    // followed by that name; only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
