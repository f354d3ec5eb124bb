/*
 * Binds the fragment_device_1320_realtime layout: a LinearLayout root with five TextViews and
 * three ImageViews, reached through final public fields. They include a title, battery and
 * connection-state images, time, tip and task texts, and an operation text paired with an
 * operation image. inflate creates the tree and passes it to bind, and bind may also be used alone
 * on an existing tree. The private constructor fills every field once, so callers get either all
 * eight views or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Views of fragment_device_1320_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice1320RealtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1320RealtimeTitle;

  @NonNull
  public final ImageView iv1320RealtimeBattery;

  @NonNull
  public final TextView tv1320RealtimeTime;

  @NonNull
  public final TextView tv1320RealtimeTip;

  /**
   * The operation TextView and ImageView share a suffix but have separate ids,
   * tv_1320_realtime_operation and iv_1320_realtime_operation, and bind requires both.
   */
  @NonNull
  public final TextView tv1320RealtimeOperation;

  @NonNull
  public final ImageView iv1320RealtimeOperation;

  @NonNull
  public final TextView tv1320RealtimeTask;

  @NonNull
  public final ImageView iv1320RealtimeConnectState;

  private FragmentDevice1320RealtimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1320RealtimeTitle, @NonNull ImageView iv1320RealtimeBattery, @NonNull TextView tv1320RealtimeTime, @NonNull TextView tv1320RealtimeTip, @NonNull TextView tv1320RealtimeOperation, @NonNull ImageView iv1320RealtimeOperation, @NonNull TextView tv1320RealtimeTask, @NonNull ImageView iv1320RealtimeConnectState) {
    this.rootView = rootView;
    this.tv1320RealtimeTitle = tv1320RealtimeTitle;
    this.iv1320RealtimeBattery = iv1320RealtimeBattery;
    this.tv1320RealtimeTime = tv1320RealtimeTime;
    this.tv1320RealtimeTip = tv1320RealtimeTip;
    this.tv1320RealtimeOperation = tv1320RealtimeOperation;
    this.iv1320RealtimeOperation = iv1320RealtimeOperation;
    this.tv1320RealtimeTask = tv1320RealtimeTask;
    this.iv1320RealtimeConnectState = iv1320RealtimeConnectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1320RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1320RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; a non-null parent only
    // lends layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_device_1320_realtime, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1320RealtimeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the view that
    // was not found.
    int id;
    // The lookups follow field order and stop at the first null. For example, if
    // tv_1320_realtime_task were absent, the six earlier lookups succeed, id stops at
    // R.id.tv_1320_realtime_task, and iv_1320_realtime_connect_state is never searched.
    missingId: {
      id = R.id.tv_1320_realtime_title;
      TextView tv1320RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv1320RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.iv_1320_realtime_battery;
      ImageView iv1320RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv1320RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.tv_1320_realtime_time;
      TextView tv1320RealtimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tv1320RealtimeTime == null) {
        break missingId;
      }

      id = R.id.tv_1320_realtime_tip;
      TextView tv1320RealtimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tv1320RealtimeTip == null) {
        break missingId;
      }

      id = R.id.tv_1320_realtime_operation;
      TextView tv1320RealtimeOperation = ViewBindings.findChildViewById(rootView, id);
      if (tv1320RealtimeOperation == null) {
        break missingId;
      }

      id = R.id.iv_1320_realtime_operation;
      ImageView iv1320RealtimeOperation = ViewBindings.findChildViewById(rootView, id);
      if (iv1320RealtimeOperation == null) {
        break missingId;
      }

      id = R.id.tv_1320_realtime_task;
      TextView tv1320RealtimeTask = ViewBindings.findChildViewById(rootView, id);
      if (tv1320RealtimeTask == null) {
        break missingId;
      }

      id = R.id.iv_1320_realtime_connect_state;
      ImageView iv1320RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv1320RealtimeConnectState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentDevice1320RealtimeBinding((LinearLayout) rootView, tv1320RealtimeTitle, iv1320RealtimeBattery, tv1320RealtimeTime, tv1320RealtimeTip, tv1320RealtimeOperation, iv1320RealtimeOperation, tv1320RealtimeTask, iv1320RealtimeConnectState);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message ends
    // with something like id/tv_1320_realtime_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
