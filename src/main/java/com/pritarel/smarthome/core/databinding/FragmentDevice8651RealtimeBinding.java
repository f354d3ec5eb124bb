/*
 * Binds the twelve named views of fragment_device_8651_realtime, including a LineChartView from
 * this module's view package and an AppCompatSeekBar, as final fields. Both inflate overloads
 * inflate the layout resource and route the result through bind, which finds each id under the
 * root in field order and builds the object through the private constructor. If any id has no
 * view, bind reports the first such id as a NullPointerException.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;

/**
 * Views of fragment_device_8651_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice8651RealtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is cast to its declared class where bind assigns it, so a view of another class
   * under the id throws ClassCastException, not the missing-id exception.
   */
  @NonNull
  public final LineChartView lcv8651Realtime;

  @NonNull
  public final TextView tv8651RealtimeTitle;

  @NonNull
  public final ImageView iv8651RealtimeOnline;

  @NonNull
  public final TextView tv8651CurWaterTemp;

  @NonNull
  public final ImageView iv8651Pic;

  @NonNull
  public final TextView tv8651WorkState;

  @NonNull
  public final ImageView iv8651Switch;

  @NonNull
  public final TextView tv8651DeviceState;

  @NonNull
  public final TextView tv8651MinTemp;

  @NonNull
  public final TextView tv8651MaxTemp;

  @NonNull
  public final TextView tv8651CurTemp;

  @NonNull
  public final AppCompatSeekBar acsb8651TempValue;

  /**
   * Reached only from bind, so every instance has all twelve views; arguments are matched by
   * position, and neighbouring TextView parameters would accept a swapped order silently.
   */
  private FragmentDevice8651RealtimeBinding(@NonNull LinearLayout rootView, @NonNull LineChartView lcv8651Realtime, @NonNull TextView tv8651RealtimeTitle, @NonNull ImageView iv8651RealtimeOnline, @NonNull TextView tv8651CurWaterTemp, @NonNull ImageView iv8651Pic, @NonNull TextView tv8651WorkState, @NonNull ImageView iv8651Switch, @NonNull TextView tv8651DeviceState, @NonNull TextView tv8651MinTemp, @NonNull TextView tv8651MaxTemp, @NonNull TextView tv8651CurTemp, @NonNull AppCompatSeekBar acsb8651TempValue) {
    this.rootView = rootView;
    this.lcv8651Realtime = lcv8651Realtime;
    this.tv8651RealtimeTitle = tv8651RealtimeTitle;
    this.iv8651RealtimeOnline = iv8651RealtimeOnline;
    this.tv8651CurWaterTemp = tv8651CurWaterTemp;
    this.iv8651Pic = iv8651Pic;
    this.tv8651WorkState = tv8651WorkState;
    this.iv8651Switch = iv8651Switch;
    this.tv8651DeviceState = tv8651DeviceState;
    this.tv8651MinTemp = tv8651MinTemp;
    this.tv8651MaxTemp = tv8651MaxTemp;
    this.tv8651CurTemp = tv8651CurTemp;
    this.acsb8651TempValue = acsb8651TempValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8651RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater, so it returns the inflated root; the parent
   * only supplies layout params.
   */
  @NonNull
  public static FragmentDevice8651RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_8651_realtime, parent, false);
    // A true flag with a null parent throws NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout cast at the end fails with ClassCastException when rootView is of another
   * class, even if every child is found.
   */
  @NonNull
  public static FragmentDevice8651RealtimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing id. Example: if only
    // R.id.acsb_8651_temp_value is absent, all eleven earlier lookups pass and the message names
    // that id.
    missingId: {
      id = R.id.lcv_8651_realtime;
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

      id = R.id.tv_8651_cur_water_temp;
      TextView tv8651CurWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8651CurWaterTemp == null) {
        break missingId;
      }

      id = R.id.iv_8651_pic;
      ImageView iv8651Pic = ViewBindings.findChildViewById(rootView, id);
      if (iv8651Pic == null) {
        break missingId;
      }

      id = R.id.tv_8651_work_state;
      TextView tv8651WorkState = ViewBindings.findChildViewById(rootView, id);
      if (tv8651WorkState == null) {
        break missingId;
      }

      id = R.id.iv_8651_switch;
      ImageView iv8651Switch = ViewBindings.findChildViewById(rootView, id);
      if (iv8651Switch == null) {
        break missingId;
      }

      id = R.id.tv_8651_device_state;
      TextView tv8651DeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tv8651DeviceState == null) {
        break missingId;
      }

      id = R.id.tv_8651_min_temp;
      TextView tv8651MinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8651MinTemp == null) {
        break missingId;
      }

      id = R.id.tv_8651_max_temp;
      TextView tv8651MaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8651MaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_8651_cur_temp;
      TextView tv8651CurTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8651CurTemp == null) {
        break missingId;
      }

      id = R.id.acsb_8651_temp_value;
      AppCompatSeekBar acsb8651TempValue = ViewBindings.findChildViewById(rootView, id);
      if (acsb8651TempValue == null) {
        break missingId;
      }

      return new FragmentDevice8651RealtimeBinding((LinearLayout) rootView, lcv8651Realtime, tv8651RealtimeTitle, iv8651RealtimeOnline, tv8651CurWaterTemp, iv8651Pic, tv8651WorkState, iv8651Switch, tv8651DeviceState, tv8651MinTemp, tv8651MaxTemp, tv8651CurTemp, acsb8651TempValue);
    }
    // getResourceName resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
