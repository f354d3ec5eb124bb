/*
 * Binds the views of the fragment_device_8651_realtime_new layout: a LineChartView, five TextViews
 * and two ImageViews under a LinearLayout root. Both inflate overloads create the hierarchy and
 * pass it to bind, which is the only path to the private constructor. bind resolves each required
 * child by id in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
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
import com.pritarel.smarthome.core.view.LineChartView;

/**
 * Views of fragment_device_8651_realtime_new, rooted at a LinearLayout.
 */
public final class FragmentDevice8651RealtimeNewBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor, and never null, because bind refuses to construct the binding
   * when a lookup fails.
   */
  @NonNull
  public final LineChartView lcv8651Realtime;

  @NonNull
  public final TextView tv8651RealtimeTitle;

  @NonNull
  public final ImageView iv8651RealtimeOnline;

  @NonNull
  public final TextView tv8651RealtimeWaterTemp;

  @NonNull
  public final TextView tv8651RealtimePower;

  @NonNull
  public final ImageView iv8651RealtimeSwitch;

  @NonNull
  public final TextView tv8651RealtimeCurSetTemp;

  @NonNull
  public final TextView tv8651RealtimeTempInterval;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private FragmentDevice8651RealtimeNewBinding(@NonNull LinearLayout rootView, @NonNull LineChartView lcv8651Realtime, @NonNull TextView tv8651RealtimeTitle, @NonNull ImageView iv8651RealtimeOnline, @NonNull TextView tv8651RealtimeWaterTemp, @NonNull TextView tv8651RealtimePower, @NonNull ImageView iv8651RealtimeSwitch, @NonNull TextView tv8651RealtimeCurSetTemp, @NonNull TextView tv8651RealtimeTempInterval) {
    this.rootView = rootView;
    this.lcv8651Realtime = lcv8651Realtime;
    this.tv8651RealtimeTitle = tv8651RealtimeTitle;
    this.iv8651RealtimeOnline = iv8651RealtimeOnline;
    this.tv8651RealtimeWaterTemp = tv8651RealtimeWaterTemp;
    this.tv8651RealtimePower = tv8651RealtimePower;
    this.iv8651RealtimeSwitch = iv8651RealtimeSwitch;
    this.tv8651RealtimeCurSetTemp = tv8651RealtimeCurSetTemp;
    this.tv8651RealtimeTempInterval = tv8651RealtimeTempInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8651RealtimeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root stays detached and gets no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8651RealtimeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching is left to the explicit addView below
    // rather than to the inflater. The parent is still passed so the inflater can derive layout
    // params for the root. With attachToParent true the caller must supply a non-null parent,
    // since parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_device_8651_realtime_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8651RealtimeNewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // Labeled block: every failed lookup jumps past the constructor call straight to the error
    // path below.
    missingId: {
      id = R.id.lcv_8651_realtime;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when no
      // view carries the id.
      LineChartView lcv8651Realtime = ViewBindings.findChildViewById(rootView, id);
      if (lcv8651Realtime == null) {
        break missingId;
      }

      id = R.id.tv_8651_realtime_title;
      TextView tv8651RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8651RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.iv_8651_realtime_online;
      ImageView iv8651RealtimeOnline = ViewBindings.findChildViewById(rootView, id);
      if (iv8651RealtimeOnline == null) {
        break missingId;
      }

      id = R.id.tv_8651_realtime_water_temp;
      TextView tv8651RealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8651RealtimeWaterTemp == null) {
        break missingId;
      }

      id = R.id.tv_8651_realtime_power;
      TextView tv8651RealtimePower = ViewBindings.findChildViewById(rootView, id);
      if (tv8651RealtimePower == null) {
        break missingId;
      }

      id = R.id.iv_8651_realtime_switch;
      ImageView iv8651RealtimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8651RealtimeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8651_realtime_cur_set_temp;
      TextView tv8651RealtimeCurSetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8651RealtimeCurSetTemp == null) {
        break missingId;
      }

      id = R.id.tv_8651_realtime_temp_interval;
      TextView tv8651RealtimeTempInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv8651RealtimeTempInterval == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentDevice8651RealtimeNewBinding((LinearLayout) rootView, lcv8651Realtime, tv8651RealtimeTitle, iv8651RealtimeOnline, tv8651RealtimeWaterTemp, tv8651RealtimePower, iv8651RealtimeSwitch, tv8651RealtimeCurSetTemp, tv8651RealtimeTempInterval);
    }
    // Converts the numeric id into its full resource name for the message. Only the first missing
    // view is reported: if both tv_8651_realtime_title and tv_8651_realtime_power are absent, the
    // title lookup breaks first and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
