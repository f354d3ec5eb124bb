/*
 * Binds a LinearLayout-rooted layout holding a SwitchButton and a text view, finds both by id in
 * bind and keeps them as final fields. The inflate overloads only produce the root and defer to
 * bind, so lookup failures and the LinearLayout cast both surface there. An instance exists only
 * when both views were found.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pritarel.smarthome.core.view.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8681_water_pump; bind finds them all once.
 */
public final class FragmentDevice8681WaterPumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton swb8681WaterPumpTiming;

  @NonNull
  public final TextView tv8681WaterPumpTimingCount;

  private FragmentDevice8681WaterPumpBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton swb8681WaterPumpTiming,
      @NonNull TextView tv8681WaterPumpTimingCount) {
    this.rootView = rootView;
    this.swb8681WaterPumpTiming = swb8681WaterPumpTiming;
    this.tv8681WaterPumpTimingCount = tv8681WaterPumpTimingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8681WaterPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8681WaterPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated root; attaching is a
    // separate addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_8681_water_pump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8681WaterPumpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run switch first, then count text; if both are missing, the message names only the
    // switch id, because the first failure breaks out.
    missingId: {
      id = R.id.swb_8681_water_pump_timing;
      SwitchButton swb8681WaterPumpTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8681WaterPumpTiming == null) {
        break missingId;
      }

      id = R.id.tv_8681_water_pump_timing_count;
      TextView tv8681WaterPumpTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8681WaterPumpTimingCount == null) {
        break missingId;
      }

      return new FragmentDevice8681WaterPumpBinding((LinearLayout) rootView, swb8681WaterPumpTiming, tv8681WaterPumpTimingCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
