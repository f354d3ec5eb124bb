/*
 * Binds activity_device_8683c, a LinearLayout root with twenty-two required children: TextViews,
 * ConstraintLayouts, ImageViews, a RecyclerView, SeekBars and the project's SwitchButton. Both
 * inflate methods pass the inflated root to bind. bind resolves each child by id in field order
 * and calls the private constructor only once every id has matched. If any id is absent, it throws
 * a NullPointerException carrying that id's resource name, so callers never receive a partial
 * binding.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.R;

/**
 * Views of activity_device_8683c, rooted at a LinearLayout.
 */
public final class ActivityDevice8683cBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the given view to LinearLayout after all lookups, so any
   * other root type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though its id starts with bt_. The view found under
   * bt_8683c_output_type_change_water_reset is assigned to this type.
   */
  @NonNull
  public final TextView bt8683cOutputTypeChangeWaterReset;

  @NonNull
  public final ConstraintLayout ct8683cBrightnessContainer;

  @NonNull
  public final ConstraintLayout ct8683cOutputTypeKw;

  @NonNull
  public final ImageView iv8683cOutputTypeChangeWater;

  @NonNull
  public final ImageView iv8683cOutputTypeIcon;

  @NonNull
  public final ImageView iv8683cRealtimeConnectState;

  @NonNull
  public final RecyclerView rv8683cScene;

  /**
   * A SwitchButton despite the sb prefix, which sb8683cLightBrightness and sb8683cOutputTypeKw use
   * for SeekBars. The declared type, not the prefix, decides what the layout must contain under
   * each id.
   */
  @NonNull
  public final SwitchButton sb8683cLight;

  @NonNull
  public final SeekBar sb8683cLightBrightness;

  @NonNull
  public final SeekBar sb8683cOutputTypeKw;

  @NonNull
  public final SwitchButton sw8683cHeating;

  /**
   * Of the three SwitchButton fields, two use other prefixes: sw for heating and swb here.
   */
  @NonNull
  public final SwitchButton swb8683cOutputType;

  @NonNull
  public final TextView tv8683cFeedProtectStatus;

  @NonNull
  public final TextView tv8683cLightBrightnessValue;

  @NonNull
  public final TextView tv8683cOutputTypeChangeWaterCountdown;

  @NonNull
  public final TextView tv8683cOutputTypeKw;

  @NonNull
  public final TextView tv8683cOutputTypeName;

  @NonNull
  public final TextView tv8683cOutputTypeTimer;

  @NonNull
  public final TextView tv8683cRealtimeTemp;

  @NonNull
  public final TextView tv8683cRealtimeTempInterval;

  @NonNull
  public final TextView tv8683cRealtimeTitle;

  @NonNull
  public final TextView tv8683cTemperature;

  /**
   * Private: the only caller is bind, which guarantees that every argument was found. The
   * arguments must stay in this exact order, because several share a type and swapping two of them
   * would still compile.
   */
  private ActivityDevice8683cBinding(@NonNull LinearLayout rootView, @NonNull TextView bt8683cOutputTypeChangeWaterReset, @NonNull ConstraintLayout ct8683cBrightnessContainer, @NonNull ConstraintLayout ct8683cOutputTypeKw, @NonNull ImageView iv8683cOutputTypeChangeWater, @NonNull ImageView iv8683cOutputTypeIcon, @NonNull ImageView iv8683cRealtimeConnectState, @NonNull RecyclerView rv8683cScene, @NonNull SwitchButton sb8683cLight, @NonNull SeekBar sb8683cLightBrightness, @NonNull SeekBar sb8683cOutputTypeKw, @NonNull SwitchButton sw8683cHeating, @NonNull SwitchButton swb8683cOutputType, @NonNull TextView tv8683cFeedProtectStatus, @NonNull TextView tv8683cLightBrightnessValue, @NonNull TextView tv8683cOutputTypeChangeWaterCountdown, @NonNull TextView tv8683cOutputTypeKw, @NonNull TextView tv8683cOutputTypeName, @NonNull TextView tv8683cOutputTypeTimer, @NonNull TextView tv8683cRealtimeTemp, @NonNull TextView tv8683cRealtimeTempInterval, @NonNull TextView tv8683cRealtimeTitle, @NonNull TextView tv8683cTemperature) {
    this.rootView = rootView;
    this.bt8683cOutputTypeChangeWaterReset = bt8683cOutputTypeChangeWaterReset;
    this.ct8683cBrightnessContainer = ct8683cBrightnessContainer;
    this.ct8683cOutputTypeKw = ct8683cOutputTypeKw;
    this.iv8683cOutputTypeChangeWater = iv8683cOutputTypeChangeWater;
    this.iv8683cOutputTypeIcon = iv8683cOutputTypeIcon;
    this.iv8683cRealtimeConnectState = iv8683cRealtimeConnectState;
    this.rv8683cScene = rv8683cScene;
    this.sb8683cLight = sb8683cLight;
    this.sb8683cLightBrightness = sb8683cLightBrightness;
    this.sb8683cOutputTypeKw = sb8683cOutputTypeKw;
    this.sw8683cHeating = sw8683cHeating;
    this.swb8683cOutputType = swb8683cOutputType;
    this.tv8683cFeedProtectStatus = tv8683cFeedProtectStatus;
    this.tv8683cLightBrightnessValue = tv8683cLightBrightnessValue;
    this.tv8683cOutputTypeChangeWaterCountdown = tv8683cOutputTypeChangeWaterCountdown;
    this.tv8683cOutputTypeKw = tv8683cOutputTypeKw;
    this.tv8683cOutputTypeName = tv8683cOutputTypeName;
    this.tv8683cOutputTypeTimer = tv8683cOutputTypeTimer;
    this.tv8683cRealtimeTemp = tv8683cRealtimeTemp;
    this.tv8683cRealtimeTempInterval = tv8683cRealtimeTempInterval;
    this.tv8683cRealtimeTitle = tv8683cRealtimeTitle;
    this.tv8683cTemperature = tv8683cTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8683cBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8683cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, which is what bind
    // needs. The parent only shapes layout params, and attaching happens through addView below. A
    // null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.activity_device_8683c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8683cBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-two lookups run in field order. Each stores its id in id before searching, and the
    // first null breaks out of the labelled block without trying the rest. Only one missing view
    // is reported, even when several are absent.
    missingId: {
      id = R.id.bt_8683c_output_type_change_water_reset;
      TextView bt8683cOutputTypeChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
      if (bt8683cOutputTypeChangeWaterReset == null) {
        break missingId;
      }

      id = R.id.ct_8683c_brightness_container;
      ConstraintLayout ct8683cBrightnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (ct8683cBrightnessContainer == null) {
        break missingId;
      }

      id = R.id.ct_8683c_output_type_kw;
      ConstraintLayout ct8683cOutputTypeKw = ViewBindings.findChildViewById(rootView, id);
      if (ct8683cOutputTypeKw == null) {
        break missingId;
      }

      id = R.id.iv_8683c_output_type_change_water;
      ImageView iv8683cOutputTypeChangeWater = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cOutputTypeChangeWater == null) {
        break missingId;
      }

      id = R.id.iv_8683c_output_type_icon;
      ImageView iv8683cOutputTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cOutputTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_8683c_realtime_connect_state;
      ImageView iv8683cRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cRealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.rv_8683c_scene;
      RecyclerView rv8683cScene = ViewBindings.findChildViewById(rootView, id);
      if (rv8683cScene == null) {
        break missingId;
      }

      // If the layout lacks this view, the seven earlier lookups have already succeeded and this
      // eighth one breaks, so the error names sb_8683c_light.
      id = R.id.sb_8683c_light;
      SwitchButton sb8683cLight = ViewBindings.findChildViewById(rootView, id);
      if (sb8683cLight == null) {
        break missingId;
      }

      id = R.id.sb_8683c_light_brightness;
      SeekBar sb8683cLightBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sb8683cLightBrightness == null) {
        break missingId;
      }

      id = R.id.sb_8683c_output_type_kw;
      SeekBar sb8683cOutputTypeKw = ViewBindings.findChildViewById(rootView, id);
      if (sb8683cOutputTypeKw == null) {
        break missingId;
      }

      id = R.id.sw_8683c_heating;
      SwitchButton sw8683cHeating = ViewBindings.findChildViewById(rootView, id);
      if (sw8683cHeating == null) {
        break missingId;
      }

      id = R.id.swb_8683c_output_type;
      SwitchButton swb8683cOutputType = ViewBindings.findChildViewById(rootView, id);
      if (swb8683cOutputType == null) {
        break missingId;
      }

      id = R.id.tv_8683c_feed_protect_status;
      TextView tv8683cFeedProtectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cFeedProtectStatus == null) {
        break missingId;
      }

      id = R.id.tv_8683c_light_brightness_value;
      TextView tv8683cLightBrightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cLightBrightnessValue == null) {
        break missingId;
      }

      id = R.id.tv_8683c_output_type_change_water_countdown;
      TextView tv8683cOutputTypeChangeWaterCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cOutputTypeChangeWaterCountdown == null) {
        break missingId;
      }

      id = R.id.tv_8683c_output_type_kw;
      TextView tv8683cOutputTypeKw = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cOutputTypeKw == null) {
        break missingId;
      }

      id = R.id.tv_8683c_output_type_name;
      TextView tv8683cOutputTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cOutputTypeName == null) {
        break missingId;
      }

      id = R.id.tv_8683c_output_type_timer;
      TextView tv8683cOutputTypeTimer = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cOutputTypeTimer == null) {
        break missingId;
      }

      id = R.id.tv_8683c_realtime_temp;
      TextView tv8683cRealtimeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cRealtimeTemp == null) {
        break missingId;
      }

      id = R.id.tv_8683c_realtime_temp_interval;
      TextView tv8683cRealtimeTempInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cRealtimeTempInterval == null) {
        break missingId;
      }

      id = R.id.tv_8683c_realtime_title;
      TextView tv8683cRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cRealtimeTitle == null) {
        break missingId;
      }

      // The last lookup. Passing it means every required view was found.
      id = R.id.tv_8683c_temperature;
      TextView tv8683cTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTemperature == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups were non-null. Adding a view to the layout means
      // adding a lookup here, a field and a constructor parameter in matching order.
      return new ActivityDevice8683cBinding((LinearLayout) rootView, bt8683cOutputTypeChangeWaterReset, ct8683cBrightnessContainer, ct8683cOutputTypeKw, iv8683cOutputTypeChangeWater, iv8683cOutputTypeIcon, iv8683cRealtimeConnectState, rv8683cScene, sb8683cLight, sb8683cLightBrightness, sb8683cOutputTypeKw, sw8683cHeating, swb8683cOutputType, tv8683cFeedProtectStatus, tv8683cLightBrightnessValue, tv8683cOutputTypeChangeWaterCountdown, tv8683cOutputTypeKw, tv8683cOutputTypeName, tv8683cOutputTypeTimer, tv8683cRealtimeTemp, tv8683cRealtimeTempInterval, tv8683cRealtimeTitle, tv8683cTemperature);
    }
    // Runs only after a break. The resource name of the last id tried, in the form
    // package:id/entry, becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
