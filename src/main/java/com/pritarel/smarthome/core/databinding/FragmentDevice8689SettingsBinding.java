/*
 * Binds the five required views of the device settings layout to final fields. They are reached
 * either through inflate, which reads the layout and passes its root on, or through bind given an
 * already inflated root. bind finds each id in turn and throws, naming the first one missing;
 * otherwise the private constructor stores them.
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

/**
 * Holds the views of fragment_device_8689_settings; bind finds them all once.
 */
public final class FragmentDevice8689SettingsBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8689SettingsDeviceTempUnit;

  @NonNull
  public final TextView tv8689SettingsName;

  @NonNull
  public final TextView tv8689SettingsDelete;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, and bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View llSettingsDeviceShared;

  @NonNull
  public final TextView tv8689TempCompensate;

  private FragmentDevice8689SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8689SettingsDeviceTempUnit,
      @NonNull TextView tv8689SettingsName,
      @NonNull TextView tv8689SettingsDelete,
      @NonNull View llSettingsDeviceShared,
      @NonNull TextView tv8689TempCompensate) {
    this.rootView = rootView;
    this.tv8689SettingsDeviceTempUnit = tv8689SettingsDeviceTempUnit;
    this.tv8689SettingsName = tv8689SettingsName;
    this.tv8689SettingsDelete = tv8689SettingsDelete;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.tv8689TempCompensate = tv8689TempCompensate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8689SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8689SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so this call always returns the layout root
    // that bind needs; a true value with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_device_8689_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8689SettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.tv_8689_settings_device_temp_unit;
      TextView tv8689SettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv8689SettingsDeviceTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_8689_settings_name;
      TextView tv8689SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8689SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_8689_settings_delete;
      TextView tv8689SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8689SettingsDelete == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.tv_8689_temp_compensate;
      TextView tv8689TempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (tv8689TempCompensate == null) {
        break missingId;
      }

      return new FragmentDevice8689SettingsBinding((LinearLayout) rootView, tv8689SettingsDeviceTempUnit, tv8689SettingsName, tv8689SettingsDelete, llSettingsDeviceShared, tv8689TempCompensate);
    }
    // Builds the message from the id's resource name, so the failure names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
