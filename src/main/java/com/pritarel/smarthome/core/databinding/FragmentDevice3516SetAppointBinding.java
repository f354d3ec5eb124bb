/*
 * Gives typed access to the six required views of the fragment_device_3516_set_appoint layout:
 * five text views and one image view. inflate creates the view tree and hands its root to bind.
 * bind finds each child by ID in a fixed order and calls the private constructor only after all
 * six are found, so no public field is ever null. A missing child ends binding with a
 * NullPointerException naming its resource ID.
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
 * Views of fragment_device_3516_set_appoint, rooted at a LinearLayout.
 */
public final class FragmentDevice3516SetAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3516WifiTimeSettingsOpenTime;

  @NonNull
  public final TextView tv3516WifiTimingSettingsWeek;

  @NonNull
  public final TextView tv3516WifiTimeSettingsDelete;

  @NonNull
  public final TextView tv3516WifiTimingSettingsStartLength;

  @NonNull
  public final TextView tv3516WifiTimingSettingSave;

  @NonNull
  public final ImageView iv3516WifiTimingSettingBack;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentDevice3516SetAppointBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3516WifiTimeSettingsOpenTime, @NonNull TextView tv3516WifiTimingSettingsWeek, @NonNull TextView tv3516WifiTimeSettingsDelete, @NonNull TextView tv3516WifiTimingSettingsStartLength, @NonNull TextView tv3516WifiTimingSettingSave, @NonNull ImageView iv3516WifiTimingSettingBack) {
    this.rootView = rootView;
    this.tv3516WifiTimeSettingsOpenTime = tv3516WifiTimeSettingsOpenTime;
    this.tv3516WifiTimingSettingsWeek = tv3516WifiTimingSettingsWeek;
    this.tv3516WifiTimeSettingsDelete = tv3516WifiTimeSettingsDelete;
    this.tv3516WifiTimingSettingsStartLength = tv3516WifiTimingSettingsStartLength;
    this.tv3516WifiTimingSettingSave = tv3516WifiTimingSettingSave;
    this.iv3516WifiTimingSettingBack = iv3516WifiTimingSettingBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3516SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3516SetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterward makes root the layout's own root view
    // whatever the flag; parent, if given, still shapes its layout params. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_device_3516_set_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3516SetAppointBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break carries the failing ID out of the
    // block. For example, with tv_3516_wifi_timing_settings_week missing, the next four lookups
    // are skipped and that ID is reported.
    missingId: {
      id = R.id.tv_3516_wifi_time_settings_open_time;
      TextView tv3516WifiTimeSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiTimeSettingsOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_timing_settings_week;
      TextView tv3516WifiTimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiTimingSettingsWeek == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_time_settings_delete;
      TextView tv3516WifiTimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiTimeSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_timing_settings_start_length;
      TextView tv3516WifiTimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiTimingSettingsStartLength == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_timing_setting_save;
      TextView tv3516WifiTimingSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiTimingSettingSave == null) {
        break missingId;
      }

      id = R.id.iv_3516_wifi_timing_setting_back;
      ImageView iv3516WifiTimingSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3516WifiTimingSettingBack == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a non-LinearLayout root fails with
      // ClassCastException rather than a missing-ID message.
      return new FragmentDevice3516SetAppointBinding((LinearLayout) rootView, tv3516WifiTimeSettingsOpenTime, tv3516WifiTimingSettingsWeek, tv3516WifiTimeSettingsDelete, tv3516WifiTimingSettingsStartLength, tv3516WifiTimingSettingSave, iv3516WifiTimingSettingBack);
    }
    // Only reached through a break, with id set to the first child not found; getResourceName
    // turns it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
