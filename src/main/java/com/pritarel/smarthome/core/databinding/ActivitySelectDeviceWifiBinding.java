/*
 * Holds the RelativeLayout root and five children of the activity_select_device_wifi layout: a tip
 * image, a title bar and three text views. inflate builds the tree and passes its root to bind,
 * the sole path to the private constructor; bind can also wrap an existing tree. A missing child
 * makes bind throw NullPointerException with that id's resource name, so no instance has an unset
 * field.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivitySelectDeviceWifiBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, and getRoot returns that concrete type so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectDeviceWifiTip;

  @NonNull
  public final TitleBar tbSelectDeviceWifi;

  @NonNull
  public final TextView tvSelectDeviceWifiSet;

  @NonNull
  public final TextView tvSelectDeviceWifiTip;

  @NonNull
  public final TextView tvSelectDeviceWifiType;

  private ActivitySelectDeviceWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectDeviceWifiTip, @NonNull TitleBar tbSelectDeviceWifi,
      @NonNull TextView tvSelectDeviceWifiSet, @NonNull TextView tvSelectDeviceWifiTip,
      @NonNull TextView tvSelectDeviceWifiType) {
    this.rootView = rootView;
    this.ivSelectDeviceWifiTip = ivSelectDeviceWifiTip;
    this.tbSelectDeviceWifi = tbSelectDeviceWifi;
    this.tvSelectDeviceWifiSet = tvSelectDeviceWifiSet;
    this.tvSelectDeviceWifiTip = tvSelectDeviceWifiTip;
    this.tvSelectDeviceWifiType = tvSelectDeviceWifiType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_select_device_wifi, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Children are checked in the order below and the first null one breaks out; if
    // tv_select_device_wifi_set is missing, two lookups pass, the third breaks with id on it, and
    // the last two are skipped.
    missingId: {
      id = R.id.iv_select_device_wifi_tip;
      ImageView ivSelectDeviceWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDeviceWifiTip == null) {
        break missingId;
      }

      id = R.id.tb_select_device_wifi;
      TitleBar tbSelectDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (tbSelectDeviceWifi == null) {
        break missingId;
      }

      id = R.id.tv_select_device_wifi_set;
      TextView tvSelectDeviceWifiSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDeviceWifiSet == null) {
        break missingId;
      }

      id = R.id.tv_select_device_wifi_tip;
      TextView tvSelectDeviceWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDeviceWifiTip == null) {
        break missingId;
      }

      id = R.id.tv_select_device_wifi_type;
      TextView tvSelectDeviceWifiType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDeviceWifiType == null) {
        break missingId;
      }

      // Casting to RelativeLayout without a check means a root of any other type throws
      // ClassCastException.
      return new ActivitySelectDeviceWifiBinding((RelativeLayout) rootView, ivSelectDeviceWifiTip,
          tbSelectDeviceWifi, tvSelectDeviceWifiSet, tvSelectDeviceWifiTip, tvSelectDeviceWifiType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
