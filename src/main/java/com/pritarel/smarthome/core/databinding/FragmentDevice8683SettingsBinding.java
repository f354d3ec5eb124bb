/*
 * Binds a settings layout and keeps its views as final fields: two ConstraintLayout rows, a nested
 * LinearLayout and six text views. The inflate overloads create the root and pass it to bind. bind
 * finds the nine views in turn and constructs the binding only when all exist; the first missing
 * id becomes a NullPointerException that names it. Nothing here reads or writes the views'
 * contents, so click handling and text are wired up by the holder of the binding.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Views of fragment_device_8683_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice8683SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cv8683cOutputType;

  @NonNull
  public final ConstraintLayout cv8683cReset;

  /**
   * A LinearLayout distinct from rootView. findChildViewById searches below the root, so this id
   * must belong to a descendant, not to the root itself.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final TextView tv8683SettingsDelete;

  @NonNull
  public final TextView tv8683SettingsDeviceTempUnit;

  @NonNull
  public final TextView tv8683SettingsName;

  @NonNull
  public final TextView tv8683TempCompensate;

  @NonNull
  public final TextView tv8683TempCompensateLeft;

  @NonNull
  public final TextView tv8683cOutputType;

  /**
   * Single-line constructor with ten parameters, six of them TextViews; keep the order matched to
   * the call at the end of bind, since reordering same-typed arguments would still compile.
   */
  private FragmentDevice8683SettingsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cv8683cOutputType, @NonNull ConstraintLayout cv8683cReset, @NonNull LinearLayout llSettingsDeviceShared, @NonNull TextView tv8683SettingsDelete, @NonNull TextView tv8683SettingsDeviceTempUnit, @NonNull TextView tv8683SettingsName, @NonNull TextView tv8683TempCompensate, @NonNull TextView tv8683TempCompensateLeft, @NonNull TextView tv8683cOutputType) {
    this.rootView = rootView;
    this.cv8683cOutputType = cv8683cOutputType;
    this.cv8683cReset = cv8683cReset;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.tv8683SettingsDelete = tv8683SettingsDelete;
    this.tv8683SettingsDeviceTempUnit = tv8683SettingsDeviceTempUnit;
    this.tv8683SettingsName = tv8683SettingsName;
    this.tv8683TempCompensate = tv8683TempCompensate;
    this.tv8683TempCompensateLeft = tv8683TempCompensateLeft;
    this.tv8683cOutputType = tv8683cOutputType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8683SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8683SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, so bind starts from it; parent is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_device_8683_settings, parent, false);
    // Requires a non-null parent, since addView on a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8683SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and the first null breaks out with id naming that view; a
    // missing tv_8683_settings_name, for example, stops after five successful lookups.
    missingId: {
      id = R.id.cv_8683c_output_type;
      ConstraintLayout cv8683cOutputType = ViewBindings.findChildViewById(rootView, id);
      if (cv8683cOutputType == null) {
        break missingId;
      }

      id = R.id.cv_8683c_reset;
      ConstraintLayout cv8683cReset = ViewBindings.findChildViewById(rootView, id);
      if (cv8683cReset == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.tv_8683_settings_delete;
      TextView tv8683SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8683SettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_8683_settings_device_temp_unit;
      TextView tv8683SettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv8683SettingsDeviceTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_8683_settings_name;
      TextView tv8683SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8683SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_8683_temp_compensate;
      TextView tv8683TempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (tv8683TempCompensate == null) {
        break missingId;
      }

      id = R.id.tv_8683_temp_compensate_left;
      TextView tv8683TempCompensateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tv8683TempCompensateLeft == null) {
        break missingId;
      }

      id = R.id.tv_8683c_output_type;
      TextView tv8683cOutputType = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cOutputType == null) {
        break missingId;
      }

      // The root is cast without an instanceof check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDevice8683SettingsBinding((LinearLayout) rootView, cv8683cOutputType, cv8683cReset, llSettingsDeviceShared, tv8683SettingsDelete, tv8683SettingsDeviceTempUnit, tv8683SettingsName, tv8683TempCompensate, tv8683TempCompensateLeft, tv8683cOutputType);
    }
    // Reached only by a break, so id is the failed lookup's id and never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
