/*
 * Binds the fragment_device_310102_realtime layout: a LinearLayout root with four TextViews and
 * five ImageViews, reached through final public fields. They are a title, a device image, a
 * connection-state image, work-state, work-time, mode and work-time-tip texts, an open-work image
 * and a back image. inflate creates the tree and hands it to bind, and bind can be called alone on
 * a tree inflated from this layout. The binding holds all nine views or is never created, because
 * bind throws at the first id it cannot find.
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
 * Views of fragment_device_310102_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice310102RealtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout file is named with 310102, while every id inside it has a 3101_3102 prefix, and the
   * field names follow those ids; bind searches for the 3101_3102 ids.
   */
  @NonNull
  public final TextView tv31013102WifiRealtimeTitle;

  @NonNull
  public final ImageView ivDevice31013102Wifi;

  @NonNull
  public final ImageView iv31013102WifiRealtimeConnectState;

  @NonNull
  public final TextView tv31013102WifiWorkState;

  @NonNull
  public final ImageView iv31013102WifiOpenWork;

  /**
   * The work-time text and the work-time-tip text further down are separate views with distinct
   * ids, and both must be present for bind to succeed.
   */
  @NonNull
  public final TextView tv31013102WifiWorkTime;

  @NonNull
  public final TextView tv31013102WifiMode;

  @NonNull
  public final TextView tv31013102WifiWorkTimeTip;

  @NonNull
  public final ImageView iv31013102WifiRealtimeBack;

  private FragmentDevice310102RealtimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv31013102WifiRealtimeTitle, @NonNull ImageView ivDevice31013102Wifi, @NonNull ImageView iv31013102WifiRealtimeConnectState, @NonNull TextView tv31013102WifiWorkState, @NonNull ImageView iv31013102WifiOpenWork, @NonNull TextView tv31013102WifiWorkTime, @NonNull TextView tv31013102WifiMode, @NonNull TextView tv31013102WifiWorkTimeTip, @NonNull ImageView iv31013102WifiRealtimeBack) {
    this.rootView = rootView;
    this.tv31013102WifiRealtimeTitle = tv31013102WifiRealtimeTitle;
    this.ivDevice31013102Wifi = ivDevice31013102Wifi;
    this.iv31013102WifiRealtimeConnectState = iv31013102WifiRealtimeConnectState;
    this.tv31013102WifiWorkState = tv31013102WifiWorkState;
    this.iv31013102WifiOpenWork = iv31013102WifiOpenWork;
    this.tv31013102WifiWorkTime = tv31013102WifiWorkTime;
    this.tv31013102WifiMode = tv31013102WifiMode;
    this.tv31013102WifiWorkTimeTip = tv31013102WifiWorkTimeTip;
    this.iv31013102WifiRealtimeBack = iv31013102WifiRealtimeBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice310102RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is attached nowhere
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice310102RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root; a non-null parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_310102_realtime, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice310102RealtimeBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id of the missing
    // view.
    int id;
    // The nine lookups run in field order and leave the block at the first null. For example, if
    // iv_3101_3102_wifi_open_work were missing, the four earlier lookups succeed, id stops at
    // R.id.iv_3101_3102_wifi_open_work, and the four remaining ids are never searched.
    missingId: {
      id = R.id.tv_3101_3102_wifi_realtime_title;
      TextView tv31013102WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiRealtimeTitle == null) {
        break missingId;
      }

      id = R.id.iv_device_3101_3102_wifi;
      ImageView ivDevice31013102Wifi = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice31013102Wifi == null) {
        break missingId;
      }

      id = R.id.iv_3101_3102_wifi_realtime_connect_state;
      ImageView iv31013102WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv31013102WifiRealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_work_state;
      TextView tv31013102WifiWorkState = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiWorkState == null) {
        break missingId;
      }

      id = R.id.iv_3101_3102_wifi_open_work;
      ImageView iv31013102WifiOpenWork = ViewBindings.findChildViewById(rootView, id);
      if (iv31013102WifiOpenWork == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_work_time;
      TextView tv31013102WifiWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_mode;
      TextView tv31013102WifiMode = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiMode == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_work_time_tip;
      TextView tv31013102WifiWorkTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiWorkTimeTip == null) {
        break missingId;
      }

      id = R.id.iv_3101_3102_wifi_realtime_back;
      ImageView iv31013102WifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv31013102WifiRealtimeBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout,
      // even if all nine children were found.
      return new FragmentDevice310102RealtimeBinding((LinearLayout) rootView, tv31013102WifiRealtimeTitle, ivDevice31013102Wifi, iv31013102WifiRealtimeConnectState, tv31013102WifiWorkState, iv31013102WifiOpenWork, tv31013102WifiWorkTime, tv31013102WifiMode, tv31013102WifiWorkTimeTip, iv31013102WifiRealtimeBack);
    }
    // getResourceName returns the package:type/entry name, so the message ends with something like
    // id/iv_3101_3102_wifi_open_work instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
