/*
 * Binds the views of the fragment_device_3913_realtime layout to typed final fields: an app bar,
 * five ImageViews, a ProgressBar, a toolbar and four TextViews. Both inflate overloads inflate the
 * layout and pass its root to bind. bind searches for twelve ids in a fixed order and creates the
 * instance only when all of them resolve. Otherwise it throws, naming the first id not found.
 * Unlike the LinearLayout-rooted bindings, this layout's root must be a FrameLayout, because bind
 * casts it to that type and getRoot returns it.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice3913RealtimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout abl3913Realtime;

  @NonNull
  public final ImageView iv3913RealtimeBack;

  @NonNull
  public final ImageView iv3913RealtimeBattery;

  @NonNull
  public final ImageView iv3913RealtimeOnlineState;

  @NonNull
  public final ImageView iv3913WorkStatus;

  @NonNull
  public final ImageView ivDevice3913;

  @NonNull
  public final ProgressBar pb3913Detection;

  @NonNull
  public final Toolbar tb3913Realtime;

  @NonNull
  public final TextView tv3913RealtimeTitle;

  @NonNull
  public final TextView tv3913WorkState;

  @NonNull
  public final TextView tv3913WorkTime;

  @NonNull
  public final TextView tv3913WorkTimeTip;

  private FragmentDevice3913RealtimeBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout abl3913Realtime, @NonNull ImageView iv3913RealtimeBack,
      @NonNull ImageView iv3913RealtimeBattery, @NonNull ImageView iv3913RealtimeOnlineState,
      @NonNull ImageView iv3913WorkStatus, @NonNull ImageView ivDevice3913,
      @NonNull ProgressBar pb3913Detection, @NonNull Toolbar tb3913Realtime,
      @NonNull TextView tv3913RealtimeTitle, @NonNull TextView tv3913WorkState,
      @NonNull TextView tv3913WorkTime, @NonNull TextView tv3913WorkTimeTip) {
    this.rootView = rootView;
    this.abl3913Realtime = abl3913Realtime;
    this.iv3913RealtimeBack = iv3913RealtimeBack;
    this.iv3913RealtimeBattery = iv3913RealtimeBattery;
    this.iv3913RealtimeOnlineState = iv3913RealtimeOnlineState;
    this.iv3913WorkStatus = iv3913WorkStatus;
    this.ivDevice3913 = ivDevice3913;
    this.pb3913Detection = pb3913Detection;
    this.tb3913Realtime = tb3913Realtime;
    this.tv3913RealtimeTitle = tv3913RealtimeTitle;
    this.tv3913WorkState = tv3913WorkState;
    this.tv3913WorkTime = tv3913WorkTime;
    this.tv3913WorkTimeTip = tv3913WorkTimeTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3913RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is built without parent layout params and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3913RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only determines layout params. Attachment happens in
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_3913_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after addView, so a missing view throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3913RealtimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abl_3913_realtime;
      // Assigning id before each search leaves it on the failing view when the block breaks. The
      // code after the block relies on that to name the missing id.
      AppBarLayout abl3913Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl3913Realtime == null) {
        break missingId;
      }

      id = R.id.iv_3913_realtime_back;
      ImageView iv3913RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3913RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_3913_realtime_battery;
      ImageView iv3913RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv3913RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_3913_realtime_online_state;
      ImageView iv3913RealtimeOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (iv3913RealtimeOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_3913_work_status;
      ImageView iv3913WorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (iv3913WorkStatus == null) {
        break missingId;
      }

      id = R.id.iv_device_3913;
      // ivDevice3913 is searched after the four iv_3913_ ImageViews and before pb_3913_detection.
      // If both it and the progress bar are missing, the exception names R.id.iv_device_3913.
      ImageView ivDevice3913 = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice3913 == null) {
        break missingId;
      }

      id = R.id.pb_3913_detection;
      ProgressBar pb3913Detection = ViewBindings.findChildViewById(rootView, id);
      if (pb3913Detection == null) {
        break missingId;
      }

      id = R.id.tb_3913_realtime;
      Toolbar tb3913Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb3913Realtime == null) {
        break missingId;
      }

      id = R.id.tv_3913_realtime_title;
      TextView tv3913RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3913RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_3913_work_state;
      TextView tv3913WorkState = ViewBindings.findChildViewById(rootView, id);
      if (tv3913WorkState == null) {
        break missingId;
      }

      id = R.id.tv_3913_work_time;
      TextView tv3913WorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3913WorkTime == null) {
        break missingId;
      }

      id = R.id.tv_3913_work_time_tip;
      // The last required view. If only the work time tip is missing, all eleven earlier lookups
      // run and id ends as R.id.tv_3913_work_time_tip.
      TextView tv3913WorkTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tv3913WorkTimeTip == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeed, so no @NonNull field is null. The FrameLayout
      // cast throws ClassCastException for any other root type.
      return new FragmentDevice3913RealtimeBinding((FrameLayout) rootView, abl3913Realtime,
          iv3913RealtimeBack, iv3913RealtimeBattery, iv3913RealtimeOnlineState, iv3913WorkStatus,
          ivDevice3913, pb3913Detection, tb3913Realtime, tv3913RealtimeTitle, tv3913WorkState,
          tv3913WorkTime, tv3913WorkTimeTip);
    }
    // getResourceName converts the int in id to its package:type/entry string for the message. It
    // throws instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
