/*
 * Binds the fragment_device_3615_settings layout. inflate creates the view tree and passes it to
 * bind, which resolves a SwitchButton, three TextViews and a LinearLayout by id, then returns an
 * instance whose public fields hold them. Any missing id stops bind with a NullPointerException
 * that names that id, so no partly filled binding is ever returned. getRoot hands back the same
 * LinearLayout that bind cast from the root.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_3615_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice3615SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton swb3615SettingsAlarmSwitch;

  @NonNull
  public final TextView tv3615SettingsName;

  @NonNull
  public final TextView tv3615SettingsDelete;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final TextView tv3615SettingsAlarmCount;

  private FragmentDevice3615SettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton swb3615SettingsAlarmSwitch, @NonNull TextView tv3615SettingsName, @NonNull TextView tv3615SettingsDelete, @NonNull LinearLayout llSettingsDeviceShared, @NonNull TextView tv3615SettingsAlarmCount) {
    this.rootView = rootView;
    this.swb3615SettingsAlarmSwitch = swb3615SettingsAlarmSwitch;
    this.tv3615SettingsName = tv3615SettingsName;
    this.tv3615SettingsDelete = tv3615SettingsDelete;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.tv3615SettingsAlarmCount = tv3615SettingsAlarmCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3615SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3615SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns this layout's root and not parent, which keeps the
    // cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_device_3615_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3615SettingsBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order, and the first null one breaks out with id left
    // pointing at it; later ids are not checked.
    missingId: {
      id = R.id.swb_3615_settings_alarm_switch;
      // findChildViewById returns its result typed to the variable, so a view with this id that is
      // not a SwitchButton fails with ClassCastException rather than coming back as null.
      SwitchButton swb3615SettingsAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swb3615SettingsAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.tv_3615_settings_name;
      TextView tv3615SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv3615SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_3615_settings_delete;
      TextView tv3615SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv3615SettingsDelete == null) {
        break missingId;
      }

      // The same id also appears in the 3911 setting binding; each lookup only searches the
      // descendants of its own root.
      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.tv_3615_settings_alarm_count;
      TextView tv3615SettingsAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tv3615SettingsAlarmCount == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root itself is cast, so it must be a
      // LinearLayout.
      return new FragmentDevice3615SettingsBinding((LinearLayout) rootView, swb3615SettingsAlarmSwitch, tv3615SettingsName, tv3615SettingsDelete, llSettingsDeviceShared, tv3615SettingsAlarmCount);
    }
    // id names the first of the five views the layout lacks; getResourceName turns it into the
    // readable name carried by the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
