/*
 * Wraps an inflated fragment_device_3201_push_settings layout and keeps references to twenty-six
 * child views under its LinearLayout root. Apart from a back ImageView and a closing TextView, the
 * views come in eight triples of SwitchButton, SeekBar and TextView, one triple per high or low
 * variant of pm, temp, co2 and humidity. Both inflate overloads end in bind, which looks the views
 * up in a fixed order and passes them to the private constructor in that same order. A single
 * absent id makes bind throw, so a returned binding never holds a null field, and its fields are
 * never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_3201_push_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice3201PushSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Back control as an ImageView; any click handling belongs to the caller.
   */
  @NonNull
  public final ImageView iv3201BackPushSettings;

  /**
   * First of eight SwitchButton, SeekBar, TextView triples; within each triple the three views are
   * independent references, so keeping the switch, bar position and value text consistent is left
   * to the caller.
   */
  @NonNull
  public final SwitchButton swb3201PmHighPush;

  @NonNull
  public final SeekBar skb3201PmHighPush;

  @NonNull
  public final TextView tv3201PmValueHighPush;

  /**
   * The low triples mirror the high ones field for field, so code handling one variant can usually
   * be repeated for the other by swapping these fields.
   */
  @NonNull
  public final SwitchButton swb3201PmLowPush;

  @NonNull
  public final SeekBar skb3201PmLowPush;

  @NonNull
  public final TextView tv3201PmValueLowPush;

  @NonNull
  public final SwitchButton swb3201TempHighPush;

  @NonNull
  public final SeekBar skb3201TempHighPush;

  @NonNull
  public final TextView tv3201TempValueHighPush;

  @NonNull
  public final SwitchButton swb3201TempLowPush;

  @NonNull
  public final SeekBar skb3201TempLowPush;

  @NonNull
  public final TextView tv3201TempValueLowPush;

  @NonNull
  public final SwitchButton swb3201Co2HighPush;

  @NonNull
  public final SeekBar skb3201Co2HighPush;

  @NonNull
  public final TextView tv3201Co2ValueHighPush;

  @NonNull
  public final SwitchButton swb3201Co2LowPush;

  @NonNull
  public final SeekBar skb3201Co2LowPush;

  @NonNull
  public final TextView tv3201Co2ValueLowPush;

  @NonNull
  public final SwitchButton swb3201HumidityHighPush;

  @NonNull
  public final SeekBar skb3201HumidityHighPush;

  @NonNull
  public final TextView tv3201HumidityValueHighPush;

  @NonNull
  public final SwitchButton swb3201HumidityLowPush;

  @NonNull
  public final SeekBar skb3201HumidityLowPush;

  @NonNull
  public final TextView tv3201HumidityValueLowPush;

  /**
   * Last view bind looks up, so it is reported only when every earlier id was found.
   */
  @NonNull
  public final TextView tv3201SavePushSettings;

  /**
   * Private, so bind is the only source of instances; the parameter order must match the argument
   * order in bind's final call, since several adjacent parameters share a type and a swap would
   * still compile.
   */
  private FragmentDevice3201PushSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv3201BackPushSettings, @NonNull SwitchButton swb3201PmHighPush, @NonNull SeekBar skb3201PmHighPush, @NonNull TextView tv3201PmValueHighPush, @NonNull SwitchButton swb3201PmLowPush, @NonNull SeekBar skb3201PmLowPush, @NonNull TextView tv3201PmValueLowPush, @NonNull SwitchButton swb3201TempHighPush, @NonNull SeekBar skb3201TempHighPush, @NonNull TextView tv3201TempValueHighPush, @NonNull SwitchButton swb3201TempLowPush, @NonNull SeekBar skb3201TempLowPush, @NonNull TextView tv3201TempValueLowPush, @NonNull SwitchButton swb3201Co2HighPush, @NonNull SeekBar skb3201Co2HighPush, @NonNull TextView tv3201Co2ValueHighPush, @NonNull SwitchButton swb3201Co2LowPush, @NonNull SeekBar skb3201Co2LowPush, @NonNull TextView tv3201Co2ValueLowPush, @NonNull SwitchButton swb3201HumidityHighPush, @NonNull SeekBar skb3201HumidityHighPush, @NonNull TextView tv3201HumidityValueHighPush, @NonNull SwitchButton swb3201HumidityLowPush, @NonNull SeekBar skb3201HumidityLowPush, @NonNull TextView tv3201HumidityValueLowPush, @NonNull TextView tv3201SavePushSettings) {
    this.rootView = rootView;
    this.iv3201BackPushSettings = iv3201BackPushSettings;
    this.swb3201PmHighPush = swb3201PmHighPush;
    this.skb3201PmHighPush = skb3201PmHighPush;
    this.tv3201PmValueHighPush = tv3201PmValueHighPush;
    this.swb3201PmLowPush = swb3201PmLowPush;
    this.skb3201PmLowPush = skb3201PmLowPush;
    this.tv3201PmValueLowPush = tv3201PmValueLowPush;
    this.swb3201TempHighPush = swb3201TempHighPush;
    this.skb3201TempHighPush = skb3201TempHighPush;
    this.tv3201TempValueHighPush = tv3201TempValueHighPush;
    this.swb3201TempLowPush = swb3201TempLowPush;
    this.skb3201TempLowPush = skb3201TempLowPush;
    this.tv3201TempValueLowPush = tv3201TempValueLowPush;
    this.swb3201Co2HighPush = swb3201Co2HighPush;
    this.skb3201Co2HighPush = skb3201Co2HighPush;
    this.tv3201Co2ValueHighPush = tv3201Co2ValueHighPush;
    this.swb3201Co2LowPush = swb3201Co2LowPush;
    this.skb3201Co2LowPush = skb3201Co2LowPush;
    this.tv3201Co2ValueLowPush = tv3201Co2ValueLowPush;
    this.swb3201HumidityHighPush = swb3201HumidityHighPush;
    this.skb3201HumidityHighPush = skb3201HumidityHighPush;
    this.tv3201HumidityValueHighPush = tv3201HumidityValueHighPush;
    this.swb3201HumidityLowPush = swb3201HumidityLowPush;
    this.skb3201HumidityLowPush = skb3201HumidityLowPush;
    this.tv3201HumidityValueLowPush = tv3201HumidityValueLowPush;
    this.tv3201SavePushSettings = tv3201SavePushSettings;
  }

  /**
   * Returns the root passed to bind, which a fragment would use as its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout attributes are not resolved against any container, and the
   * view is left detached.
   */
  @NonNull
  public static FragmentDevice3201PushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3201PushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root instead of the parent; the parent is
    // still passed so the root receives layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_device_3201_push_settings, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3201PushSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check fails it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block; only the final return leaves it
    // normally, so reaching the code after the block always means a view was absent.
    missingId: {
      id = R.id.iv_3201_back_push_settings;
      ImageView iv3201BackPushSettings = ViewBindings.findChildViewById(rootView, id);
      if (iv3201BackPushSettings == null) {
        break missingId;
      }

      // Lookups follow the field order, triple by triple, so the first absent id in that sequence
      // is the one reported even if others are also absent.
      id = R.id.swb_3201_pm_high_push;
      SwitchButton swb3201PmHighPush = ViewBindings.findChildViewById(rootView, id);
      if (swb3201PmHighPush == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is inferred from this declaration, so a view
      // under this id that is not a SeekBar fails with ClassCastException here, not with the
      // missing-view error.
      id = R.id.skb_3201_pm_high_push;
      SeekBar skb3201PmHighPush = ViewBindings.findChildViewById(rootView, id);
      if (skb3201PmHighPush == null) {
        break missingId;
      }

      id = R.id.tv_3201_pm_value_high_push;
      TextView tv3201PmValueHighPush = ViewBindings.findChildViewById(rootView, id);
      if (tv3201PmValueHighPush == null) {
        break missingId;
      }

      id = R.id.swb_3201_pm_low_push;
      SwitchButton swb3201PmLowPush = ViewBindings.findChildViewById(rootView, id);
      if (swb3201PmLowPush == null) {
        break missingId;
      }

      id = R.id.skb_3201_pm_low_push;
      SeekBar skb3201PmLowPush = ViewBindings.findChildViewById(rootView, id);
      if (skb3201PmLowPush == null) {
        break missingId;
      }

      id = R.id.tv_3201_pm_value_low_push;
      TextView tv3201PmValueLowPush = ViewBindings.findChildViewById(rootView, id);
      if (tv3201PmValueLowPush == null) {
        break missingId;
      }

      id = R.id.swb_3201_temp_high_push;
      SwitchButton swb3201TempHighPush = ViewBindings.findChildViewById(rootView, id);
      if (swb3201TempHighPush == null) {
        break missingId;
      }

      id = R.id.skb_3201_temp_high_push;
      SeekBar skb3201TempHighPush = ViewBindings.findChildViewById(rootView, id);
      if (skb3201TempHighPush == null) {
        break missingId;
      }

      id = R.id.tv_3201_temp_value_high_push;
      TextView tv3201TempValueHighPush = ViewBindings.findChildViewById(rootView, id);
      if (tv3201TempValueHighPush == null) {
        break missingId;
      }

      id = R.id.swb_3201_temp_low_push;
      SwitchButton swb3201TempLowPush = ViewBindings.findChildViewById(rootView, id);
      if (swb3201TempLowPush == null) {
        break missingId;
      }

      id = R.id.skb_3201_temp_low_push;
      SeekBar skb3201TempLowPush = ViewBindings.findChildViewById(rootView, id);
      if (skb3201TempLowPush == null) {
        break missingId;
      }

      id = R.id.tv_3201_temp_value_low_push;
      TextView tv3201TempValueLowPush = ViewBindings.findChildViewById(rootView, id);
      if (tv3201TempValueLowPush == null) {
        break missingId;
      }

      id = R.id.swb_3201_co2_high_push;
      SwitchButton swb3201Co2HighPush = ViewBindings.findChildViewById(rootView, id);
      if (swb3201Co2HighPush == null) {
        break missingId;
      }

      id = R.id.skb_3201_co2_high_push;
      SeekBar skb3201Co2HighPush = ViewBindings.findChildViewById(rootView, id);
      if (skb3201Co2HighPush == null) {
        break missingId;
      }

      id = R.id.tv_3201_co2_value_high_push;
      TextView tv3201Co2ValueHighPush = ViewBindings.findChildViewById(rootView, id);
      if (tv3201Co2ValueHighPush == null) {
        break missingId;
      }

      id = R.id.swb_3201_co2_low_push;
      SwitchButton swb3201Co2LowPush = ViewBindings.findChildViewById(rootView, id);
      if (swb3201Co2LowPush == null) {
        break missingId;
      }

      id = R.id.skb_3201_co2_low_push;
      SeekBar skb3201Co2LowPush = ViewBindings.findChildViewById(rootView, id);
      if (skb3201Co2LowPush == null) {
        break missingId;
      }

      id = R.id.tv_3201_co2_value_low_push;
      TextView tv3201Co2ValueLowPush = ViewBindings.findChildViewById(rootView, id);
      if (tv3201Co2ValueLowPush == null) {
        break missingId;
      }

      id = R.id.swb_3201_humidity_high_push;
      SwitchButton swb3201HumidityHighPush = ViewBindings.findChildViewById(rootView, id);
      if (swb3201HumidityHighPush == null) {
        break missingId;
      }

      id = R.id.skb_3201_humidity_high_push;
      SeekBar skb3201HumidityHighPush = ViewBindings.findChildViewById(rootView, id);
      if (skb3201HumidityHighPush == null) {
        break missingId;
      }

      id = R.id.tv_3201_humidity_value_high_push;
      TextView tv3201HumidityValueHighPush = ViewBindings.findChildViewById(rootView, id);
      if (tv3201HumidityValueHighPush == null) {
        break missingId;
      }

      id = R.id.swb_3201_humidity_low_push;
      SwitchButton swb3201HumidityLowPush = ViewBindings.findChildViewById(rootView, id);
      if (swb3201HumidityLowPush == null) {
        break missingId;
      }

      id = R.id.skb_3201_humidity_low_push;
      SeekBar skb3201HumidityLowPush = ViewBindings.findChildViewById(rootView, id);
      if (skb3201HumidityLowPush == null) {
        break missingId;
      }

      id = R.id.tv_3201_humidity_value_low_push;
      TextView tv3201HumidityValueLowPush = ViewBindings.findChildViewById(rootView, id);
      if (tv3201HumidityValueLowPush == null) {
        break missingId;
      }

      // Checked last, after all eight triples, matching its position as the final constructor
      // argument.
      id = R.id.tv_3201_save_push_settings;
      TextView tv3201SavePushSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv3201SavePushSettings == null) {
        break missingId;
      }

      // Runs only after all twenty-six lookups succeeded; a root that is not a LinearLayout fails
      // at this cast with ClassCastException.
      return new FragmentDevice3201PushSettingsBinding((LinearLayout) rootView, iv3201BackPushSettings, swb3201PmHighPush, skb3201PmHighPush, tv3201PmValueHighPush, swb3201PmLowPush, skb3201PmLowPush, tv3201PmValueLowPush, swb3201TempHighPush, skb3201TempHighPush, tv3201TempValueHighPush, swb3201TempLowPush, skb3201TempLowPush, tv3201TempValueLowPush, swb3201Co2HighPush, skb3201Co2HighPush, tv3201Co2ValueHighPush, swb3201Co2LowPush, skb3201Co2LowPush, tv3201Co2ValueLowPush, swb3201HumidityHighPush, skb3201HumidityHighPush, tv3201HumidityValueHighPush, swb3201HumidityLowPush, skb3201HumidityLowPush, tv3201HumidityValueLowPush, tv3201SavePushSettings);
    }
    // Converts the numeric id to its resource name: if skb_3201_pm_high_push is absent, the first
    // two lookups succeed, id holds that SeekBar's id when the block is left, and the message ends
    // in ":id/skb_3201_pm_high_push".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
