/*
 * Holds typed references to the views of the fragment_device_8689w_settings layout so callers
 * avoid repeated id lookups. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or by calling bind directly on a root that is already inflated. bind resolves
 * every required child by id and throws a NullPointerException naming the first one it cannot
 * find. Otherwise it passes all views to the private constructor, which stores them in final
 * fields, and getRoot returns the same root view that was bound.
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

public final class FragmentDevice8689wSettingsBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot; it is also exposed as
   * llDeviceSettingsRoot, because bind passes the same object for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8689wSettings;

  @NonNull
  public final CardView cv8689wSettingsDeviceName;

  @NonNull
  public final CardView cvSettingsInfo;

  @NonNull
  public final ImageView iv8689wSettingsBack;

  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final LinearLayout llSettingsLocation;

  @NonNull
  public final RelativeLayout rl8689wOptional;

  @NonNull
  public final RelativeLayout rl8689wSettingsDeviceTempUnit;

  @NonNull
  public final RelativeLayout rl8689wSettingsName;

  @NonNull
  public final RelativeLayout rl8689wTempCompensate;

  @NonNull
  public final Toolbar tb8689wSettings;

  @NonNull
  public final TextView tv8689wSettings;

  @NonNull
  public final TextView tv8689wSettingsDelete;

  @NonNull
  public final TextView tv8689wSettingsDeviceTempUnit;

  @NonNull
  public final TextView tv8689wSettingsName;

  @NonNull
  public final TextView tv8689wTempCompensate;

  /**
   * Private so that instances come only from bind, which makes sure every argument is non-null
   * before the fields are set.
   */
  private FragmentDevice8689wSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8689wSettings, @NonNull CardView cv8689wSettingsDeviceName,
      @NonNull CardView cvSettingsInfo, @NonNull ImageView iv8689wSettingsBack,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull LinearLayout llSettingsLocation, @NonNull RelativeLayout rl8689wOptional,
      @NonNull RelativeLayout rl8689wSettingsDeviceTempUnit,
      @NonNull RelativeLayout rl8689wSettingsName, @NonNull RelativeLayout rl8689wTempCompensate,
      @NonNull Toolbar tb8689wSettings, @NonNull TextView tv8689wSettings,
      @NonNull TextView tv8689wSettingsDelete, @NonNull TextView tv8689wSettingsDeviceTempUnit,
      @NonNull TextView tv8689wSettingsName, @NonNull TextView tv8689wTempCompensate) {
    this.rootView = rootView;
    this.abl8689wSettings = abl8689wSettings;
    this.cv8689wSettingsDeviceName = cv8689wSettingsDeviceName;
    this.cvSettingsInfo = cvSettingsInfo;
    this.iv8689wSettingsBack = iv8689wSettingsBack;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.llSettingsLocation = llSettingsLocation;
    this.rl8689wOptional = rl8689wOptional;
    this.rl8689wSettingsDeviceTempUnit = rl8689wSettingsDeviceTempUnit;
    this.rl8689wSettingsName = rl8689wSettingsName;
    this.rl8689wTempCompensate = rl8689wTempCompensate;
    this.tb8689wSettings = tb8689wSettings;
    this.tv8689wSettings = tv8689wSettings;
    this.tv8689wSettingsDelete = tv8689wSettingsDelete;
    this.tv8689wSettingsDeviceTempUnit = tv8689wSettingsDeviceTempUnit;
    this.tv8689wSettingsName = tv8689wSettingsName;
    this.tv8689wTempCompensate = tv8689wTempCompensate;
  }

  /**
   * Narrows the return type to LinearLayout, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8689wSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8689wSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for it, and attaching by hand below makes the returned
    // view the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.fragment_device_8689w_settings, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means the returned object refers to the views now inside parent.
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException naming
   * the first absent id in the order checked below. For example, if the app bar and the
   * device-name card are found but cv_settings_info is not, the third check breaks out with id
   * still set to that id, and the message names it.
   */
  @NonNull
  public static FragmentDevice8689wSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one not found breaks out with its id.
    int id;
    // The label lets any failed lookup jump past the return to the error code, carrying the
    // failing id in id; only a full set of successful lookups reaches the constructor.
    missingId: {
      id = R.id.abl_8689w_settings;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each check break out; a view of another type would fail the assignment cast instead.
      AppBarLayout abl8689wSettings = ViewBindings.findChildViewById(rootView, id);
      if (abl8689wSettings == null) {
        break missingId;
      }

      id = R.id.cv_8689w_settings_device_name;
      CardView cv8689wSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv8689wSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_settings_info;
      CardView cvSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvSettingsInfo == null) {
        break missingId;
      }

      id = R.id.iv_8689w_settings_back;
      ImageView iv8689wSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wSettingsBack == null) {
        break missingId;
      }

      // The root itself is used here rather than looked up, because findChildViewById searches
      // only below rootView and would not match the root's own id.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.ll_settings_location;
      LinearLayout llSettingsLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsLocation == null) {
        break missingId;
      }

      id = R.id.rl_8689w_optional;
      RelativeLayout rl8689wOptional = ViewBindings.findChildViewById(rootView, id);
      if (rl8689wOptional == null) {
        break missingId;
      }

      id = R.id.rl_8689w_settings_device_temp_unit;
      RelativeLayout rl8689wSettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (rl8689wSettingsDeviceTempUnit == null) {
        break missingId;
      }

      id = R.id.rl_8689w_settings_name;
      RelativeLayout rl8689wSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (rl8689wSettingsName == null) {
        break missingId;
      }

      id = R.id.rl_8689w_temp_compensate;
      RelativeLayout rl8689wTempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (rl8689wTempCompensate == null) {
        break missingId;
      }

      id = R.id.tb_8689w_settings;
      Toolbar tb8689wSettings = ViewBindings.findChildViewById(rootView, id);
      if (tb8689wSettings == null) {
        break missingId;
      }

      id = R.id.tv_8689w_settings;
      TextView tv8689wSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wSettings == null) {
        break missingId;
      }

      id = R.id.tv_8689w_settings_delete;
      TextView tv8689wSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_8689w_settings_device_temp_unit;
      TextView tv8689wSettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wSettingsDeviceTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_8689w_settings_name;
      TextView tv8689wSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wSettingsName == null) {
        break missingId;
      }

      id = R.id.tv_8689w_temp_compensate;
      TextView tv8689wTempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wTempCompensate == null) {
        break missingId;
      }

      // This cast repeats the one made for llDeviceSettingsRoot, so both fields end up holding the
      // same view.
      return new FragmentDevice8689wSettingsBinding((LinearLayout) rootView, abl8689wSettings,
          cv8689wSettingsDeviceName, cvSettingsInfo, iv8689wSettingsBack, llDeviceSettingsRoot,
          llSettingsDeviceShared, llSettingsLocation, rl8689wOptional, rl8689wSettingsDeviceTempUnit,
          rl8689wSettingsName, rl8689wTempCompensate, tb8689wSettings, tv8689wSettings,
          tv8689wSettingsDelete, tv8689wSettingsDeviceTempUnit, tv8689wSettingsName,
          tv8689wTempCompensate);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
