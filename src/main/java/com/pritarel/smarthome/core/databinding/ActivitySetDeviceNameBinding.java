/*
 * Binds the device naming screen, whose RelativeLayout root holds a name edit field, a tip image
 * and two text views. Inflating and binding are split: either inflate overload creates the tree
 * and delegates to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the four
 * children in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws with the first absent id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ActivitySetDeviceNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Editable name field; the binding only holds the reference and neither reads nor checks its
   * text.
   */
  @NonNull
  public final EditText etSetDeviceName;

  @NonNull
  public final ImageView ivSetDeviceNameTip;

  @NonNull
  public final TextView tvSetDeviceNameConfirm;

  @NonNull
  public final TextView tvSetDeviceNameMac;

  /**
   * Stores the references as given and does no lookups, relying on bind having resolved each one.
   */
  private ActivitySetDeviceNameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSetDeviceName, @NonNull ImageView ivSetDeviceNameTip,
      @NonNull TextView tvSetDeviceNameConfirm, @NonNull TextView tvSetDeviceNameMac) {
    this.rootView = rootView;
    this.etSetDeviceName = etSetDeviceName;
    this.ivSetDeviceNameTip = ivSetDeviceNameTip;
    this.tvSetDeviceNameConfirm = tvSetDeviceNameConfirm;
    this.tvSetDeviceNameMac = tvSetDeviceNameMac;
  }

  /**
   * Typed as RelativeLayout rather than View, so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false, which leaves the root
   * detached.
   */
  @NonNull
  public static ActivitySetDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDeviceNameBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in order et_set_device_name, iv_set_device_name_tip, tv_set_device_name_confirm,
    // tv_set_device_name_mac; the first null skips the rest.
    missingId: {
      id = R.id.et_set_device_name;
      EditText etSetDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etSetDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_set_device_name_tip;
      ImageView ivSetDeviceNameTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSetDeviceNameTip == null) {
        break missingId;
      }

      id = R.id.tv_set_device_name_confirm;
      TextView tvSetDeviceNameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDeviceNameConfirm == null) {
        break missingId;
      }

      id = R.id.tv_set_device_name_mac;
      TextView tvSetDeviceNameMac = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDeviceNameMac == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException here even when every child was found.
      return new ActivitySetDeviceNameBinding((RelativeLayout) rootView, etSetDeviceName,
          ivSetDeviceNameTip, tvSetDeviceNameConfirm, tvSetDeviceNameMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
