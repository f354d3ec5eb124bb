/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes four of its descendants as
 * final fields: two text views, an image view and a SwitchButton. Both inflate overloads only
 * produce the root view and hand it to bind, which does every lookup. The private constructor runs
 * only after bind has found all four views, so a returned instance never has a null field. A
 * missing id ends in a NullPointerException that names that id, and a root that is not a
 * LinearLayout fails the cast in bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pritarel.smarthome.core.view.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8681_spare_water_pump; bind finds them all once.
 */
public final class FragmentDevice8681SpareWaterPumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8681SpareWaterPumpDeviceName;

  @NonNull
  public final ImageView iv8681SpareWaterPumpDeviceIcon;

  @NonNull
  public final SwitchButton swb8621cSubDeviceAutoClose;

  @NonNull
  public final TextView tv8621cSubDeviceAutoCloseTime;

  private FragmentDevice8681SpareWaterPumpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8681SpareWaterPumpDeviceName,
      @NonNull ImageView iv8681SpareWaterPumpDeviceIcon,
      @NonNull SwitchButton swb8621cSubDeviceAutoClose,
      @NonNull TextView tv8621cSubDeviceAutoCloseTime) {
    this.rootView = rootView;
    this.tv8681SpareWaterPumpDeviceName = tv8681SpareWaterPumpDeviceName;
    this.iv8681SpareWaterPumpDeviceIcon = iv8681SpareWaterPumpDeviceIcon;
    this.swb8621cSubDeviceAutoClose = swb8621cSubDeviceAutoClose;
    this.tv8621cSubDeviceAutoCloseTime = tv8621cSubDeviceAutoCloseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8681SpareWaterPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8681SpareWaterPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is what bind needs; parent is still passed so the root's layout params can be
    // built for it.
    View root = inflater.inflate(R.layout.fragment_device_8681_spare_water_pump, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8681SpareWaterPumpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the first absent
    // view; with the icon missing, for example, id holds iv_8681_spare_water_pump_device_icon and
    // the last two lookups never run.
    missingId: {
      id = R.id.tv_8681_spare_water_pump_device_name;
      TextView tv8681SpareWaterPumpDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SpareWaterPumpDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_8681_spare_water_pump_device_icon;
      ImageView iv8681SpareWaterPumpDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8681SpareWaterPumpDeviceIcon == null) {
        break missingId;
      }

      id = R.id.swb_8621c_sub_device_auto_close;
      SwitchButton swb8621cSubDeviceAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (swb8621cSubDeviceAutoClose == null) {
        break missingId;
      }

      id = R.id.tv_8621c_sub_device_auto_close_time;
      TextView tv8621cSubDeviceAutoCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cSubDeviceAutoCloseTime == null) {
        break missingId;
      }

      return new FragmentDevice8681SpareWaterPumpBinding((LinearLayout) rootView, tv8681SpareWaterPumpDeviceName, iv8681SpareWaterPumpDeviceIcon, swb8621cSubDeviceAutoClose, tv8621cSubDeviceAutoCloseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
