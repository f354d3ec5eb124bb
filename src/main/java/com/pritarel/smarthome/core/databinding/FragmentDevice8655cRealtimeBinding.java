/*
 * Binds the views of fragment_device_8655c_realtime using the same nine ids, field names and
 * lookup order as FragmentDevice8655RealtimeBinding, but a different layout resource. Both layouts
 * must therefore keep those ids for both bindings to work. Control flows from inflate into bind,
 * which checks every child and then calls the private constructor, or throws a
 * NullPointerException naming the first absent id.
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
 * Views of fragment_device_8655c_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice8655cRealtimeBinding implements ViewBinding {
  /**
   * Root passed to bind, narrowed to LinearLayout; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first view bind looks for; a layout without iv_8655_realtime_switch fails before anything
   * else is checked.
   */
  @NonNull
  public final ImageView iv8655RealtimeSwitch;

  @NonNull
  public final TextView tv8655RealtimeTitle;

  @NonNull
  public final ImageView iv8655RealtimeOnline;

  @NonNull
  public final TextView tv8655RealtimeWaterTemp;

  @NonNull
  public final TextView tv8655RealtimePower;

  @NonNull
  public final TextView tv8655RealtimeState;

  @NonNull
  public final TextView tv8655RealtimeTemp;

  @NonNull
  public final TextView tv8655RealtimeTempInterval;

  @NonNull
  public final TextView tv8655RealtimePowerConsumption;

  /**
   * Reachable only from bind, after all nine views were found.
   */
  private FragmentDevice8655cRealtimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv8655RealtimeSwitch, @NonNull TextView tv8655RealtimeTitle, @NonNull ImageView iv8655RealtimeOnline, @NonNull TextView tv8655RealtimeWaterTemp, @NonNull TextView tv8655RealtimePower, @NonNull TextView tv8655RealtimeState, @NonNull TextView tv8655RealtimeTemp, @NonNull TextView tv8655RealtimeTempInterval, @NonNull TextView tv8655RealtimePowerConsumption) {
    this.rootView = rootView;
    this.iv8655RealtimeSwitch = iv8655RealtimeSwitch;
    this.tv8655RealtimeTitle = tv8655RealtimeTitle;
    this.iv8655RealtimeOnline = iv8655RealtimeOnline;
    this.tv8655RealtimeWaterTemp = tv8655RealtimeWaterTemp;
    this.tv8655RealtimePower = tv8655RealtimePower;
    this.tv8655RealtimeState = tv8655RealtimeState;
    this.tv8655RealtimeTemp = tv8655RealtimeTemp;
    this.tv8655RealtimeTempInterval = tv8655RealtimeTempInterval;
    this.tv8655RealtimePowerConsumption = tv8655RealtimePowerConsumption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8655cRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8655cRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and a requested attachment is done by addView afterwards, so
    // parent must then be non-null. Passing a parent without attaching still lets the inflater
    // build the root's layout params for that container.
    View root = inflater.inflate(R.layout.fragment_device_8655c_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8655cRealtimeBinding bind(@NonNull View rootView) {
    // Set just before each lookup; after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks here to the exception path, so no partially filled binding is ever
    // created.
    missingId: {
      id = R.id.iv_8655_realtime_switch;
      ImageView iv8655RealtimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8655RealtimeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8655_realtime_title;
      TextView tv8655RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8655RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.iv_8655_realtime_online;
      ImageView iv8655RealtimeOnline = ViewBindings.findChildViewById(rootView, id);
      if (iv8655RealtimeOnline == null) {
        break missingId;
      }

      id = R.id.tv_8655_realtime_water_temp;
      // Like every lookup here, findChildViewById searches descendants of rootView and yields null
      // on no match.
      TextView tv8655RealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8655RealtimeWaterTemp == null) {
        break missingId;
      }

      id = R.id.tv_8655_realtime_power;
      TextView tv8655RealtimePower = ViewBindings.findChildViewById(rootView, id);
      if (tv8655RealtimePower == null) {
        break missingId;
      }

      id = R.id.tv_8655_realtime_state;
      TextView tv8655RealtimeState = ViewBindings.findChildViewById(rootView, id);
      if (tv8655RealtimeState == null) {
        break missingId;
      }

      id = R.id.tv_8655_realtime_temp;
      TextView tv8655RealtimeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8655RealtimeTemp == null) {
        break missingId;
      }

      id = R.id.tv_8655_realtime_temp_interval;
      TextView tv8655RealtimeTempInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv8655RealtimeTempInterval == null) {
        break missingId;
      }

      id = R.id.tv_8655_realtime_power_consumption;
      TextView tv8655RealtimePowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tv8655RealtimePowerConsumption == null) {
        break missingId;
      }

      // All nine views resolved; rootView must be a LinearLayout for this cast.
      return new FragmentDevice8655cRealtimeBinding((LinearLayout) rootView, iv8655RealtimeSwitch, tv8655RealtimeTitle, iv8655RealtimeOnline, tv8655RealtimeWaterTemp, tv8655RealtimePower, tv8655RealtimeState, tv8655RealtimeTemp, tv8655RealtimeTempInterval, tv8655RealtimePowerConsumption);
    }
    // Example: if only tv_8655_realtime_power_consumption is missing, all eight earlier lookups
    // pass and id stays at that last id. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
