/*
 * Binds the views of the fragment_device_8686_settings layout so callers get typed references
 * without calling findViewById themselves. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required id under that root, and builds the object only if all
 * of them are found. If any id is missing, it throws and names that id. After construction nothing
 * changes: getRoot and the public fields return the same views for as long as the object lives.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8686_settings; bind finds them all once.
 */
public final class FragmentDevice8686SettingsBinding implements ViewBinding {
  /**
   * Root of the layout as given to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is never null, because bind calls the constructor only after every
   * lookup has returned a view.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final TextView tv8686SettingsDelete;

  @NonNull
  public final TextView tv8686SettingsDeviceTempUnit;

  @NonNull
  public final TextView tv8686SettingsName;

  @NonNull
  public final TextView tv8686TempCompensate;

  @NonNull
  public final CardView cvSettingsInfo;

  @NonNull
  public final ImageView iv8686SettingsBack;

  /**
   * Typed as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View line8686SettingsDeviceTempUnit;

  @NonNull
  public final LinearLayout llSettingsLocation;

  @NonNull
  public final RelativeLayout rl8686Optional;

  @NonNull
  public final RelativeLayout rl8686SettingsDeviceTempUnit;

  @NonNull
  public final RelativeLayout rl8686SettingsName;

  @NonNull
  public final RelativeLayout rl8686TempCompensate;

  @NonNull
  public final AppBarLayout abl8686Settings;

  @NonNull
  public final CardView cv8686SettingsDeviceName;

  /**
   * Found among rootView's descendants, so this is a different view from the one getRoot returns,
   * even though its id names a root.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final Toolbar tb8686Settings;

  @NonNull
  public final TextView tv8686Settings;

  /**
   * Private so that bind is the only entry point. The argument order must match bind's call
   * exactly: several parameters share a type, so swapping two TextViews would still compile and
   * silently bind the wrong views.
   */
  private FragmentDevice8686SettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSettingsDeviceShared, @NonNull TextView tv8686SettingsDelete, @NonNull TextView tv8686SettingsDeviceTempUnit, @NonNull TextView tv8686SettingsName, @NonNull TextView tv8686TempCompensate, @NonNull CardView cvSettingsInfo, @NonNull ImageView iv8686SettingsBack, @NonNull View line8686SettingsDeviceTempUnit, @NonNull LinearLayout llSettingsLocation, @NonNull RelativeLayout rl8686Optional, @NonNull RelativeLayout rl8686SettingsDeviceTempUnit, @NonNull RelativeLayout rl8686SettingsName, @NonNull RelativeLayout rl8686TempCompensate, @NonNull AppBarLayout abl8686Settings, @NonNull CardView cv8686SettingsDeviceName, @NonNull LinearLayout llDeviceSettingsRoot, @NonNull Toolbar tb8686Settings, @NonNull TextView tv8686Settings) {
    this.rootView = rootView;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.tv8686SettingsDelete = tv8686SettingsDelete;
    this.tv8686SettingsDeviceTempUnit = tv8686SettingsDeviceTempUnit;
    this.tv8686SettingsName = tv8686SettingsName;
    this.tv8686TempCompensate = tv8686TempCompensate;
    this.cvSettingsInfo = cvSettingsInfo;
    this.iv8686SettingsBack = iv8686SettingsBack;
    this.line8686SettingsDeviceTempUnit = line8686SettingsDeviceTempUnit;
    this.llSettingsLocation = llSettingsLocation;
    this.rl8686Optional = rl8686Optional;
    this.rl8686SettingsDeviceTempUnit = rl8686SettingsDeviceTempUnit;
    this.rl8686SettingsName = rl8686SettingsName;
    this.rl8686TempCompensate = rl8686TempCompensate;
    this.abl8686Settings = abl8686Settings;
    this.cv8686SettingsDeviceName = cv8686SettingsDeviceName;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.tb8686Settings = tb8686Settings;
    this.tv8686Settings = tv8686Settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, already cast to LinearLayout in bind.
    return rootView;
  }

  @NonNull
  public static FragmentDevice8686SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout root, so the
    // root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8686SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here does two things: the root's layout params come from
    // parent, and inflate returns the inflated root instead of parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_device_8686_settings, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException. The
    // root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8686SettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup in this labelled block runs in order. The first null breaks out, and the later
    // lookups and the constructor are skipped.
    missingId: {
      id = R.id.ll_settings_device_shared;
      // findChildViewById's result is cast to the declared type without a check, so a layout view
      // of a different class fails here with ClassCastException rather than a null.
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.tv_8686_settings_delete;
      TextView tv8686SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8686SettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_8686_settings_device_temp_unit;
      TextView tv8686SettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv8686SettingsDeviceTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_8686_settings_name;
      TextView tv8686SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8686SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_8686_temp_compensate;
      TextView tv8686TempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (tv8686TempCompensate == null) {
        break missingId;
      }

      id = R.id.cv_settings_info;
      CardView cvSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvSettingsInfo == null) {
        break missingId;
      }

      id = R.id.iv_8686_settings_back;
      ImageView iv8686SettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8686SettingsBack == null) {
        break missingId;
      }

      id = R.id.line_8686_settings_device_temp_unit;
      View line8686SettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (line8686SettingsDeviceTempUnit == null) {
        break missingId;
      }

      id = R.id.ll_settings_location;
      LinearLayout llSettingsLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsLocation == null) {
        break missingId;
      }

      id = R.id.rl_8686_optional;
      RelativeLayout rl8686Optional = ViewBindings.findChildViewById(rootView, id);
      if (rl8686Optional == null) {
        break missingId;
      }

      id = R.id.rl_8686_settings_device_temp_unit;
      RelativeLayout rl8686SettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (rl8686SettingsDeviceTempUnit == null) {
        break missingId;
      }

      id = R.id.rl_8686_settings_name;
      RelativeLayout rl8686SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (rl8686SettingsName == null) {
        break missingId;
      }

      id = R.id.rl_8686_temp_compensate;
      RelativeLayout rl8686TempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (rl8686TempCompensate == null) {
        break missingId;
      }

      id = R.id.abl_8686_settings;
      AppBarLayout abl8686Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl8686Settings == null) {
        break missingId;
      }

      id = R.id.cv_8686_settings_device_name;
      CardView cv8686SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv8686SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.ll_device_settings_root;
      LinearLayout llDeviceSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSettingsRoot == null) {
        break missingId;
      }

      id = R.id.tb_8686_settings;
      Toolbar tb8686Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb8686Settings == null) {
        break missingId;
      }

      id = R.id.tv_8686_settings;
      TextView tv8686Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv8686Settings == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentDevice8686SettingsBinding((LinearLayout) rootView, llSettingsDeviceShared, tv8686SettingsDelete, tv8686SettingsDeviceTempUnit, tv8686SettingsName, tv8686TempCompensate, cvSettingsInfo, iv8686SettingsBack, line8686SettingsDeviceTempUnit, llSettingsLocation, rl8686Optional, rl8686SettingsDeviceTempUnit, rl8686SettingsName, rl8686TempCompensate, abl8686Settings, cv8686SettingsDeviceName, llDeviceSettingsRoot, tb8686Settings, tv8686Settings);
    }
    // Example: if ll_settings_device_shared is found but tv_8686_settings_delete is not, id still
    // holds R.id.tv_8686_settings_delete. getResourceName then returns its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
