/*
 * Wraps the water-temperature layout: a LinearLayout root with back and switch icons and two text
 * views, exposed as final fields. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass the result to bind. bind checks four ids in order, takes
 * the root itself as llDeviceSettingsRoot, and throws naming the first id it cannot find.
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

public final class FragmentDevice8626WaterTempBinding implements ViewBinding {
  /**
   * Root passed to bind; the cast there requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv8626WaterTempBack;

  @NonNull
  public final ImageView iv8626WaterTempSwitch;

  /**
   * Not found by id; bind assigns the root view here, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final TextView tv8626WaterTemp;

  @NonNull
  public final TextView tv8626WaterTempTime;

  @NonNull
  public static FragmentDevice8626WaterTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8626WaterTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent, which is what bind
    // must receive; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_device_8626_water_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentDevice8626WaterTempBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv8626WaterTempBack, @NonNull ImageView iv8626WaterTempSwitch,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull TextView tv8626WaterTemp,
      @NonNull TextView tv8626WaterTempTime) {
    this.rootView = rootView;
    this.iv8626WaterTempBack = iv8626WaterTempBack;
    this.iv8626WaterTempSwitch = iv8626WaterTempSwitch;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.tv8626WaterTemp = tv8626WaterTemp;
    this.tv8626WaterTempTime = tv8626WaterTempTime;
  }

  /**
   * The only way to get an instance; every other entry point ends here.
   */
  @NonNull
  public static FragmentDevice8626WaterTempBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out, skipping the return; later ids are not looked up.
    missingId: {
      id = R.id.iv_8626_water_temp_back;
      ImageView iv8626WaterTempBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8626WaterTempBack == null) {
        break missingId;
      }

      id = R.id.iv_8626_water_temp_switch;
      ImageView iv8626WaterTempSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8626WaterTempSwitch == null) {
        break missingId;
      }

      // Cast, not searched, so it sets no id and cannot be the view named in the exception.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.tv_8626_water_temp;
      TextView tv8626WaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8626WaterTemp == null) {
        break missingId;
      }

      id = R.id.tv_8626_water_temp_time;
      TextView tv8626WaterTempTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8626WaterTempTime == null) {
        break missingId;
      }

      return new FragmentDevice8626WaterTempBinding((LinearLayout) rootView, iv8626WaterTempBack,
          iv8626WaterTempSwitch, llDeviceSettingsRoot, tv8626WaterTemp, tv8626WaterTempTime);
    }
    // If both icons and tv_8626_water_temp are found but tv_8626_water_temp_time is not, id was
    // last set to that time view, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
