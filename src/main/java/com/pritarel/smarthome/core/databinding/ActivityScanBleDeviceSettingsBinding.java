/*
 * Holds the title bar, the name and room rows and their text views from the
 * activity_scan_ble_device_settings layout, rooted in a LinearLayout. inflate creates the view
 * tree and passes its root to bind; bind can also wrap a tree inflated elsewhere, and it alone
 * reaches the private constructor. All five children are required, so construction either yields a
 * fully populated instance or throws.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityScanBleDeviceSettingsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the concrete LinearLayout type rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlScanBleDeviceSettingsName;

  @NonNull
  public final RelativeLayout rlScanBleDeviceSettingsRoom;

  @NonNull
  public final TitleBar tbScanBleDeviceSettings;

  @NonNull
  public final TextView tvScanBleDeviceSettingsName;

  @NonNull
  public final TextView tvScanBleDeviceSettingsRoom;

  private ActivityScanBleDeviceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlScanBleDeviceSettingsName,
      @NonNull RelativeLayout rlScanBleDeviceSettingsRoom,
      @NonNull TitleBar tbScanBleDeviceSettings, @NonNull TextView tvScanBleDeviceSettingsName,
      @NonNull TextView tvScanBleDeviceSettingsRoom) {
    this.rootView = rootView;
    this.rlScanBleDeviceSettingsName = rlScanBleDeviceSettingsName;
    this.rlScanBleDeviceSettingsRoom = rlScanBleDeviceSettingsRoom;
    this.tbScanBleDeviceSettings = tbScanBleDeviceSettings;
    this.tvScanBleDeviceSettingsName = tvScanBleDeviceSettingsName;
    this.tvScanBleDeviceSettingsRoom = tvScanBleDeviceSettingsRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBleDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBleDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params matching that container, while false
    // keeps inflate returning the layout root itself.
    View root = inflater.inflate(R.layout.activity_scan_ble_device_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBleDeviceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Children are checked in declaration order and the first null one breaks out with id still
    // set to it, skipping the remaining lookups and the constructor; if only
    // tv_scan_ble_device_settings_room is absent, four lookups succeed and the fifth break reports
    // that id.
    missingId: {
      id = R.id.rl_scan_ble_device_settings_name;
      // The lookup covers descendants of rootView only; a view with this id that is not a
      // RelativeLayout throws ClassCastException on assignment rather than breaking.
      RelativeLayout rlScanBleDeviceSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (rlScanBleDeviceSettingsName == null) {
        break missingId;
      }

      id = R.id.rl_scan_ble_device_settings_room;
      RelativeLayout rlScanBleDeviceSettingsRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlScanBleDeviceSettingsRoom == null) {
        break missingId;
      }

      id = R.id.tb_scan_ble_device_settings;
      TitleBar tbScanBleDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbScanBleDeviceSettings == null) {
        break missingId;
      }

      id = R.id.tv_scan_ble_device_settings_name;
      TextView tvScanBleDeviceSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBleDeviceSettingsName == null) {
        break missingId;
      }

      id = R.id.tv_scan_ble_device_settings_room;
      TextView tvScanBleDeviceSettingsRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBleDeviceSettingsRoom == null) {
        break missingId;
      }

      return new ActivityScanBleDeviceSettingsBinding((LinearLayout) rootView,
          rlScanBleDeviceSettingsName, rlScanBleDeviceSettingsRoom, tbScanBleDeviceSettings,
          tvScanBleDeviceSettingsName, tvScanBleDeviceSettingsRoom);
    }
    // Reached only through a break; getResourceName expands the int id to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
