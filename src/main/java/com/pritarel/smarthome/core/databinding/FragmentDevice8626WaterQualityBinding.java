/*
 * Wraps the water-quality layout: a LinearLayout root with back and switch icons, an inner
 * LinearLayout section and three text views, each exposed as a final field. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, then call bind. bind
 * checks six ids in a fixed order and throws at the first one that is absent, naming it. The root
 * is exposed twice, through getRoot() and llDeviceSettingsRoot, which refer to the same object.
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

public final class FragmentDevice8626WaterQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv8626WaterQualityBack;

  @NonNull
  public final ImageView iv8626WaterQualitySwitch;

  @NonNull
  public final LinearLayout ll8621PumpPump;

  /**
   * bind does not look this up by id; it assigns the root view itself, so this is the same object
   * as getRoot() and can never be reported missing.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final TextView tv8626WaterQualityClearness;

  @NonNull
  public final TextView tv8626WaterQualityShortage;

  @NonNull
  public final TextView tv8626WaterQualityTime;

  @NonNull
  public static FragmentDevice8626WaterQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8626WaterQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout root; with true it would return parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_device_8626_water_quality, parent, false);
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

  /**
   * Private, so instances come only from bind, after each lookup has succeeded.
   */
  private FragmentDevice8626WaterQualityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv8626WaterQualityBack, @NonNull ImageView iv8626WaterQualitySwitch,
      @NonNull LinearLayout ll8621PumpPump, @NonNull LinearLayout llDeviceSettingsRoot,
      @NonNull TextView tv8626WaterQualityClearness,
      @NonNull TextView tv8626WaterQualityShortage, @NonNull TextView tv8626WaterQualityTime) {
    this.rootView = rootView;
    this.iv8626WaterQualityBack = iv8626WaterQualityBack;
    this.iv8626WaterQualitySwitch = iv8626WaterQualitySwitch;
    this.ll8621PumpPump = ll8621PumpPump;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.tv8626WaterQualityClearness = tv8626WaterQualityClearness;
    this.tv8626WaterQualityShortage = tv8626WaterQualityShortage;
    this.tv8626WaterQualityTime = tv8626WaterQualityTime;
  }

  @NonNull
  public static FragmentDevice8626WaterQualityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups follow field order and stop at the first null; the break jumps past the return
    // straight to the exception code below the block.
    missingId: {
      id = R.id.iv_8626_water_quality_back;
      ImageView iv8626WaterQualityBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8626WaterQualityBack == null) {
        break missingId;
      }

      id = R.id.iv_8626_water_quality_switch;
      ImageView iv8626WaterQualitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8626WaterQualitySwitch == null) {
        break missingId;
      }

      id = R.id.ll_8621_pump_pump;
      LinearLayout ll8621PumpPump = ViewBindings.findChildViewById(rootView, id);
      if (ll8621PumpPump == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step sets no id and cannot break out; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.tv_8626_water_quality_clearness;
      TextView tv8626WaterQualityClearness = ViewBindings.findChildViewById(rootView, id);
      if (tv8626WaterQualityClearness == null) {
        break missingId;
      }

      id = R.id.tv_8626_water_quality_shortage;
      TextView tv8626WaterQualityShortage = ViewBindings.findChildViewById(rootView, id);
      if (tv8626WaterQualityShortage == null) {
        break missingId;
      }

      id = R.id.tv_8626_water_quality_time;
      TextView tv8626WaterQualityTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8626WaterQualityTime == null) {
        break missingId;
      }

      return new FragmentDevice8626WaterQualityBinding((LinearLayout) rootView,
          iv8626WaterQualityBack, iv8626WaterQualitySwitch, ll8621PumpPump, llDeviceSettingsRoot,
          tv8626WaterQualityClearness, tv8626WaterQualityShortage, tv8626WaterQualityTime);
    }
    // id names the failed lookup; for example, if both icons and ll_8621_pump_pump are found but
    // tv_8626_water_quality_clearness is not, the message ends with that view's full resource
    // name, which Resources gives in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
