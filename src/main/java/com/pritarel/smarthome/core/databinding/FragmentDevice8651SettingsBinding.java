/*
 * Binds the views of fragment_device_8651_settings: eleven required children under a LinearLayout
 * root, including two SwitchButton and SeekBar pairs and a nested LinearLayout. inflate creates
 * the hierarchy and delegates to bind. bind looks each child up by id in declaration order and
 * passes them all to the private constructor. As soon as one id has no matching view, it throws a
 * NullPointerException with that resource name instead. Nothing beyond view references is stored.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of fragment_device_8651_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice8651SettingsBinding implements ViewBinding {
  /**
   * The hierarchy root bind was called with, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8651SettingsName;

  @NonNull
  public final TextView tv8651FishClass;

  @NonNull
  public final TextView tv8651TempCompensate;

  /**
   * The high-side SwitchButton, TextView and SeekBar are independent fields. The binding links no
   * listener or value between them, so any such coupling belongs to the code that uses it.
   */
  @NonNull
  public final SwitchButton swb8651TempHigh;

  @NonNull
  public final TextView tv8651HighWaterTempAlarm;

  @NonNull
  public final SeekBar skb8651TempHigh;

  @NonNull
  public final SwitchButton swb8651TempLow;

  @NonNull
  public final TextView tv8651LowWaterTempAlarm;

  @NonNull
  public final SeekBar skb8651TempLow;

  @NonNull
  public final TextView tvDelete8651Settings;

  /**
   * A LinearLayout inside the root, distinct from rootView itself; looked up last in bind.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  /**
   * Only bind calls this, and only with views it has already found non-null.
   */
  private FragmentDevice8651SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8651SettingsName, @NonNull TextView tv8651FishClass, @NonNull TextView tv8651TempCompensate, @NonNull SwitchButton swb8651TempHigh, @NonNull TextView tv8651HighWaterTempAlarm, @NonNull SeekBar skb8651TempHigh, @NonNull SwitchButton swb8651TempLow, @NonNull TextView tv8651LowWaterTempAlarm, @NonNull SeekBar skb8651TempLow, @NonNull TextView tvDelete8651Settings, @NonNull LinearLayout llSettingsDeviceShared) {
    this.rootView = rootView;
    this.tv8651SettingsName = tv8651SettingsName;
    this.tv8651FishClass = tv8651FishClass;
    this.tv8651TempCompensate = tv8651TempCompensate;
    this.swb8651TempHigh = swb8651TempHigh;
    this.tv8651HighWaterTempAlarm = tv8651HighWaterTempAlarm;
    this.skb8651TempHigh = skb8651TempHigh;
    this.swb8651TempLow = swb8651TempLow;
    this.tv8651LowWaterTempAlarm = tv8651LowWaterTempAlarm;
    this.skb8651TempLow = skb8651TempLow;
    this.tvDelete8651Settings = tvDelete8651Settings;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8651SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8651SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true the view is added afterwards
    // with addView, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_device_8651_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8651SettingsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure message below can name it.
    int id;
    missingId: {
      id = R.id.tv_8651_settings_name;
      // Returns null if no descendant of rootView has this id; the ten checks that follow all use
      // the same pattern.
      TextView tv8651SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8651SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_8651_fish_class;
      TextView tv8651FishClass = ViewBindings.findChildViewById(rootView, id);
      if (tv8651FishClass == null) {
        break missingId;
      }

      id = R.id.tv_8651_temp_compensate;
      TextView tv8651TempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (tv8651TempCompensate == null) {
        break missingId;
      }

      id = R.id.swb_8651_temp_high;
      // The SwitchButton from com.pritarel.smarthome.core.view is found the same way, with its
      // type taken from the assignment target.
      SwitchButton swb8651TempHigh = ViewBindings.findChildViewById(rootView, id);
      if (swb8651TempHigh == null) {
        break missingId;
      }

      id = R.id.tv_8651_high_water_temp_alarm;
      TextView tv8651HighWaterTempAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tv8651HighWaterTempAlarm == null) {
        break missingId;
      }

      id = R.id.skb_8651_temp_high;
      SeekBar skb8651TempHigh = ViewBindings.findChildViewById(rootView, id);
      if (skb8651TempHigh == null) {
        break missingId;
      }

      id = R.id.swb_8651_temp_low;
      SwitchButton swb8651TempLow = ViewBindings.findChildViewById(rootView, id);
      if (swb8651TempLow == null) {
        break missingId;
      }

      id = R.id.tv_8651_low_water_temp_alarm;
      TextView tv8651LowWaterTempAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tv8651LowWaterTempAlarm == null) {
        break missingId;
      }

      id = R.id.skb_8651_temp_low;
      SeekBar skb8651TempLow = ViewBindings.findChildViewById(rootView, id);
      if (skb8651TempLow == null) {
        break missingId;
      }

      id = R.id.tv_delete_8651_settings;
      TextView tvDelete8651Settings = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete8651Settings == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      // Runs only after all eleven views resolved; rootView must be a LinearLayout for this cast
      // to succeed.
      return new FragmentDevice8651SettingsBinding((LinearLayout) rootView, tv8651SettingsName, tv8651FishClass, tv8651TempCompensate, swb8651TempHigh, tv8651HighWaterTempAlarm, skb8651TempHigh, swb8651TempLow, tv8651LowWaterTempAlarm, skb8651TempLow, tvDelete8651Settings, llSettingsDeviceShared);
    }
    // For example, a layout without skb_8651_temp_low gets past the first eight lookups. That
    // leaves id at R.id.skb_8651_temp_low, and the message ends in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
