/*
 * Wraps the view tree of layout fragment_device_3201_self_start so callers reach fourteen named
 * child views through typed final fields instead of repeated lookups. Either inflate overload
 * loads the layout and passes its root to bind. bind resolves every ID in a fixed order and only
 * then calls the private constructor, so a returned instance always has every field filled. A
 * missing view stops binding with a NullPointerException that names that ID. Instances hold only
 * view references and no other state.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_3201_self_start, rooted at a LinearLayout.
 */
public final class FragmentDevice3201SelfStartBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives, so getRoot can return this
   * narrower type in place of the interface's View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv3201BackSelfStart;

  @NonNull
  public final Button btn3201SaveSs;

  /**
   * Both SwitchButton fields use the class from the core view package. bind's generic lookup casts
   * to it, so a view of another class under swb_3201_pm_ss or swb_3201_co2_ss fails with
   * ClassCastException inside bind rather than yielding null.
   */
  @NonNull
  public final SwitchButton swb3201PmSs;

  @NonNull
  public final SwitchButton swb3201Co2Ss;

  /**
   * Six SeekBar fields follow, each bound from the R.id with the same stem in snake case, for
   * example skb3201PmHighSs from skb_3201_pm_high_ss.
   */
  @NonNull
  public final SeekBar skb3201PmHighSs;

  @NonNull
  public final SeekBar skb3201PmLowSs;

  @NonNull
  public final SeekBar skb3201Co2HighSs;

  @NonNull
  public final SeekBar skb3201Co2LowSs;

  @NonNull
  public final SeekBar skb3201PmFanSpeed;

  @NonNull
  public final SeekBar skb3201Co2FanSpeed;

  @NonNull
  public final TextView tv3201PmValueHighSs;

  @NonNull
  public final TextView tv3201PmValueLowSs;

  @NonNull
  public final TextView tv3201Co2ValueHighSs;

  @NonNull
  public final TextView tv3201Co2ValueLowSs;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private FragmentDevice3201SelfStartBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv3201BackSelfStart, @NonNull Button btn3201SaveSs, @NonNull SwitchButton swb3201PmSs, @NonNull SwitchButton swb3201Co2Ss, @NonNull SeekBar skb3201PmHighSs, @NonNull SeekBar skb3201PmLowSs, @NonNull SeekBar skb3201Co2HighSs, @NonNull SeekBar skb3201Co2LowSs, @NonNull SeekBar skb3201PmFanSpeed, @NonNull SeekBar skb3201Co2FanSpeed, @NonNull TextView tv3201PmValueHighSs, @NonNull TextView tv3201PmValueLowSs, @NonNull TextView tv3201Co2ValueHighSs, @NonNull TextView tv3201Co2ValueLowSs) {
    this.rootView = rootView;
    this.iv3201BackSelfStart = iv3201BackSelfStart;
    this.btn3201SaveSs = btn3201SaveSs;
    this.swb3201PmSs = swb3201PmSs;
    this.swb3201Co2Ss = swb3201Co2Ss;
    this.skb3201PmHighSs = skb3201PmHighSs;
    this.skb3201PmLowSs = skb3201PmLowSs;
    this.skb3201Co2HighSs = skb3201Co2HighSs;
    this.skb3201Co2LowSs = skb3201Co2LowSs;
    this.skb3201PmFanSpeed = skb3201PmFanSpeed;
    this.skb3201Co2FanSpeed = skb3201Co2FanSpeed;
    this.tv3201PmValueHighSs = tv3201PmValueHighSs;
    this.tv3201PmValueLowSs = tv3201PmValueLowSs;
    this.tv3201Co2ValueHighSs = tv3201Co2ValueHighSs;
    this.tv3201Co2ValueLowSs = tv3201Co2ValueLowSs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout parameters declared on the XML root are not resolved against
   * any container, and the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentDevice3201SelfStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3201SelfStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent, which is what bind needs. parent still supplies LayoutParams. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_3201_self_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3201SelfStartBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out past the return while id still holds the ID that failed, so
    // the message names the first missing view in lookup order. For example, if only
    // btn_3201_save_ss is absent, id ends as R.id.btn_3201_save_ss and the twelve later lookups
    // never run.
    missingId: {
      id = R.id.iv_3201_back_self_start;
      ImageView iv3201BackSelfStart = ViewBindings.findChildViewById(rootView, id);
      if (iv3201BackSelfStart == null) {
        break missingId;
      }

      id = R.id.btn_3201_save_ss;
      Button btn3201SaveSs = ViewBindings.findChildViewById(rootView, id);
      if (btn3201SaveSs == null) {
        break missingId;
      }

      id = R.id.swb_3201_pm_ss;
      SwitchButton swb3201PmSs = ViewBindings.findChildViewById(rootView, id);
      if (swb3201PmSs == null) {
        break missingId;
      }

      id = R.id.swb_3201_co2_ss;
      SwitchButton swb3201Co2Ss = ViewBindings.findChildViewById(rootView, id);
      if (swb3201Co2Ss == null) {
        break missingId;
      }

      id = R.id.skb_3201_pm_high_ss;
      SeekBar skb3201PmHighSs = ViewBindings.findChildViewById(rootView, id);
      if (skb3201PmHighSs == null) {
        break missingId;
      }

      id = R.id.skb_3201_pm_low_ss;
      SeekBar skb3201PmLowSs = ViewBindings.findChildViewById(rootView, id);
      if (skb3201PmLowSs == null) {
        break missingId;
      }

      id = R.id.skb_3201_co2_high_ss;
      SeekBar skb3201Co2HighSs = ViewBindings.findChildViewById(rootView, id);
      if (skb3201Co2HighSs == null) {
        break missingId;
      }

      id = R.id.skb_3201_co2_low_ss;
      SeekBar skb3201Co2LowSs = ViewBindings.findChildViewById(rootView, id);
      if (skb3201Co2LowSs == null) {
        break missingId;
      }

      id = R.id.skb_3201_pm_fan_speed;
      SeekBar skb3201PmFanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (skb3201PmFanSpeed == null) {
        break missingId;
      }

      id = R.id.skb_3201_co2_fan_speed;
      SeekBar skb3201Co2FanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (skb3201Co2FanSpeed == null) {
        break missingId;
      }

      id = R.id.tv_3201_pm_value_high_ss;
      TextView tv3201PmValueHighSs = ViewBindings.findChildViewById(rootView, id);
      if (tv3201PmValueHighSs == null) {
        break missingId;
      }

      id = R.id.tv_3201_pm_value_low_ss;
      TextView tv3201PmValueLowSs = ViewBindings.findChildViewById(rootView, id);
      if (tv3201PmValueLowSs == null) {
        break missingId;
      }

      id = R.id.tv_3201_co2_value_high_ss;
      TextView tv3201Co2ValueHighSs = ViewBindings.findChildViewById(rootView, id);
      if (tv3201Co2ValueHighSs == null) {
        break missingId;
      }

      id = R.id.tv_3201_co2_value_low_ss;
      TextView tv3201Co2ValueLowSs = ViewBindings.findChildViewById(rootView, id);
      if (tv3201Co2ValueLowSs == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when all
      // children were found.
      return new FragmentDevice3201SelfStartBinding((LinearLayout) rootView, iv3201BackSelfStart, btn3201SaveSs, swb3201PmSs, swb3201Co2Ss, skb3201PmHighSs, skb3201PmLowSs, skb3201Co2HighSs, skb3201Co2LowSs, skb3201PmFanSpeed, skb3201Co2FanSpeed, tv3201PmValueHighSs, tv3201PmValueLowSs, tv3201Co2ValueHighSs, tv3201Co2ValueLowSs);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
