/*
 * Binds the views of the fragment_device_6851_set_alarm layout into final fields so callers reach
 * them without repeated lookups. Either inflate overload produces the layout root and passes it to
 * bind. Bind looks up six child views by id in a fixed order, then calls the private constructor,
 * and getRoot hands back the root LinearLayout. A missing view stops bind with a
 * NullPointerException naming the resource, so no half-filled instance is built.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

/**
 * 6851 设置 报警页面
 * */
public final class FragmentDevice6851SetAlarmBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleSeekBar bsk6851AlarmSettingsThreshold;

  @NonNull
  public final ImageView ivBack6851SetAlarm;

  @NonNull
  public final RelativeLayout rl6851AlarmSettingsOpen;

  @NonNull
  public final SwitchButton swb6851AlarmSettingsOpen;

  @NonNull
  public final TextView tv6815SetAlarmSave;

  @NonNull
  public final TextView tv6851AlarmSettingsThresholdValue;

  /**
   * Convenience overload with no parent, so the root stays detached and gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static FragmentDevice6851SetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6851SetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent,
    // which is the view bind needs; the parent is still passed so layout params are generated from
    // it.
    View root = inflater.inflate(R.layout.fragment_device_6851_set_alarm, parent, false);
    // Attaching by hand needs a non-null parent; passing true with a null parent throws
    // NullPointerException on addView.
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

  private FragmentDevice6851SetAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleSeekBar bsk6851AlarmSettingsThreshold, @NonNull ImageView ivBack6851SetAlarm,
      @NonNull RelativeLayout rl6851AlarmSettingsOpen,
      @NonNull SwitchButton swb6851AlarmSettingsOpen, @NonNull TextView tv6815SetAlarmSave,
      @NonNull TextView tv6851AlarmSettingsThresholdValue) {
    this.rootView = rootView;
    this.bsk6851AlarmSettingsThreshold = bsk6851AlarmSettingsThreshold;
    this.ivBack6851SetAlarm = ivBack6851SetAlarm;
    this.rl6851AlarmSettingsOpen = rl6851AlarmSettingsOpen;
    this.swb6851AlarmSettingsOpen = swb6851AlarmSettingsOpen;
    this.tv6815SetAlarmSave = tv6815SetAlarmSave;
    this.tv6851AlarmSettingsThresholdValue = tv6851AlarmSettingsThresholdValue;
  }

  @NonNull
  public static FragmentDevice6851SetAlarmBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below.
    missingId: {
      id = R.id.bsk_6851_alarm_settings_threshold;
      BubbleSeekBar bsk6851AlarmSettingsThreshold = ViewBindings.findChildViewById(rootView, id);
      if (bsk6851AlarmSettingsThreshold == null) {
        break missingId;
      }

      id = R.id.iv_back_6851_set_alarm;
      ImageView ivBack6851SetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivBack6851SetAlarm == null) {
        break missingId;
      }

      id = R.id.rl_6851_alarm_settings_open;
      RelativeLayout rl6851AlarmSettingsOpen = ViewBindings.findChildViewById(rootView, id);
      if (rl6851AlarmSettingsOpen == null) {
        break missingId;
      }

      id = R.id.swb_6851_alarm_settings_open;
      SwitchButton swb6851AlarmSettingsOpen = ViewBindings.findChildViewById(rootView, id);
      if (swb6851AlarmSettingsOpen == null) {
        break missingId;
      }

      id = R.id.tv_6815_set_alarm_save;
      TextView tv6815SetAlarmSave = ViewBindings.findChildViewById(rootView, id);
      if (tv6815SetAlarmSave == null) {
        break missingId;
      }

      id = R.id.tv_6851_alarm_settings_threshold_value;
      TextView tv6851AlarmSettingsThresholdValue = ViewBindings.findChildViewById(rootView, id);
      if (tv6851AlarmSettingsThresholdValue == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentDevice6851SetAlarmBinding((LinearLayout) rootView,
          bsk6851AlarmSettingsThreshold, ivBack6851SetAlarm, rl6851AlarmSettingsOpen,
          swb6851AlarmSettingsOpen, tv6815SetAlarmSave, tv6851AlarmSettingsThresholdValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
