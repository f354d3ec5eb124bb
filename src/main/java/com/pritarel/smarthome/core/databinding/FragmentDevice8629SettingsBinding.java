/*
 * Binds the device settings screen layout to typed fields, so callers reach its app bar, cards,
 * switches and text views without doing their own lookups. Callers either inflate the layout with
 * one of the two inflate methods or hand an already inflated tree to bind. Both paths end in bind,
 * which resolves every field in a fixed order and builds the instance through the private
 * constructor. A missing view stops construction with an exception that names the missing
 * resource, so a returned binding has every field set. The root must be a LinearLayout, and that
 * one view is stored both as the root and as llDeviceSettingsRoot.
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
import com.pritarel.smarthome.core.view.SwitchButton;

public final class FragmentDevice8629SettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind stores the same object in
   * llDeviceSettingsRoot as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8629Settings;

  @NonNull
  public final CardView cv8629SettingsAppoint;

  @NonNull
  public final CardView cv8629SettingsDeviceName;

  @NonNull
  public final CardView cv8629SettingsOverClock;

  @NonNull
  public final CardView cvSettingsInfo;

  @NonNull
  public final ImageView iv8629SettingsBack;

  @NonNull
  public final LinearLayout ll8629SettingsLightAppoint;

  /**
   * This field is never looked up by ID: bind assigns the root view itself here, so it is always
   * the same object as rootView.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final LinearLayout llSettingsLocation;

  @NonNull
  public final RelativeLayout rl8629SettingsName;

  @NonNull
  public final SwitchButton swb8629SettingsLightAppoint;

  @NonNull
  public final SwitchButton swb8629SettingsOverClock;

  @NonNull
  public final Toolbar tb8629Settings;

  @NonNull
  public final TextView tv8629Settings;

  @NonNull
  public final TextView tv8629SettingsDelete;

  @NonNull
  public final TextView tv8629SettingsLightAppointCount;

  @NonNull
  public final TextView tv8629SettingsName;

  @NonNull
  public final TextView tv8629SettingsOverClock;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null; the
   * arguments are stored exactly as given, with no further checks.
   */
  private FragmentDevice8629SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8629Settings, @NonNull CardView cv8629SettingsAppoint,
      @NonNull CardView cv8629SettingsDeviceName, @NonNull CardView cv8629SettingsOverClock,
      @NonNull CardView cvSettingsInfo, @NonNull ImageView iv8629SettingsBack,
      @NonNull LinearLayout ll8629SettingsLightAppoint, @NonNull LinearLayout llDeviceSettingsRoot,
      @NonNull LinearLayout llSettingsDeviceShared, @NonNull LinearLayout llSettingsLocation,
      @NonNull RelativeLayout rl8629SettingsName,
      @NonNull SwitchButton swb8629SettingsLightAppoint,
      @NonNull SwitchButton swb8629SettingsOverClock, @NonNull Toolbar tb8629Settings,
      @NonNull TextView tv8629Settings, @NonNull TextView tv8629SettingsDelete,
      @NonNull TextView tv8629SettingsLightAppointCount, @NonNull TextView tv8629SettingsName,
      @NonNull TextView tv8629SettingsOverClock) {
    this.rootView = rootView;
    this.abl8629Settings = abl8629Settings;
    this.cv8629SettingsAppoint = cv8629SettingsAppoint;
    this.cv8629SettingsDeviceName = cv8629SettingsDeviceName;
    this.cv8629SettingsOverClock = cv8629SettingsOverClock;
    this.cvSettingsInfo = cvSettingsInfo;
    this.iv8629SettingsBack = iv8629SettingsBack;
    this.ll8629SettingsLightAppoint = ll8629SettingsLightAppoint;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.llSettingsLocation = llSettingsLocation;
    this.rl8629SettingsName = rl8629SettingsName;
    this.swb8629SettingsLightAppoint = swb8629SettingsLightAppoint;
    this.swb8629SettingsOverClock = swb8629SettingsOverClock;
    this.tb8629Settings = tb8629Settings;
    this.tv8629Settings = tv8629Settings;
    this.tv8629SettingsDelete = tv8629SettingsDelete;
    this.tv8629SettingsLightAppointCount = tv8629SettingsLightAppointCount;
    this.tv8629SettingsName = tv8629SettingsName;
    this.tv8629SettingsOverClock = tv8629SettingsOverClock;
  }

  /**
   * Returns the outermost LinearLayout, which is the same view that was passed to bind, for the
   * caller to attach or hand to its host.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a view
   * tree itself.
   */
  @NonNull
  public static FragmentDevice8629SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8629SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so it never attaches on its own; the parent only supplies
    // layout params for the root. Attaching happens just below, so attachToParent set to true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_device_8629_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the tree is resolved by bind, which throws if any
    // required view is absent.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8629SettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The block's normal exit is the return at its end. Each failed check breaks to the code after
    // the block, and id still holds the ID whose lookup failed.
    missingId: {
      id = R.id.abl_8629_settings;
      AppBarLayout abl8629Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl8629Settings == null) {
        break missingId;
      }

      id = R.id.cv_8629_settings_appoint;
      CardView cv8629SettingsAppoint = ViewBindings.findChildViewById(rootView, id);
      if (cv8629SettingsAppoint == null) {
        break missingId;
      }

      id = R.id.cv_8629_settings_device_name;
      CardView cv8629SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv8629SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_8629_settings_over_clock;
      CardView cv8629SettingsOverClock = ViewBindings.findChildViewById(rootView, id);
      if (cv8629SettingsOverClock == null) {
        break missingId;
      }

      id = R.id.cv_settings_info;
      CardView cvSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvSettingsInfo == null) {
        break missingId;
      }

      id = R.id.iv_8629_settings_back;
      ImageView iv8629SettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8629SettingsBack == null) {
        break missingId;
      }

      id = R.id.ll_8629_settings_light_appoint;
      LinearLayout ll8629SettingsLightAppoint = ViewBindings.findChildViewById(rootView, id);
      if (ll8629SettingsLightAppoint == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so id is not updated. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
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

      id = R.id.rl_8629_settings_name;
      RelativeLayout rl8629SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (rl8629SettingsName == null) {
        break missingId;
      }

      id = R.id.swb_8629_settings_light_appoint;
      SwitchButton swb8629SettingsLightAppoint = ViewBindings.findChildViewById(rootView, id);
      if (swb8629SettingsLightAppoint == null) {
        break missingId;
      }

      id = R.id.swb_8629_settings_over_clock;
      SwitchButton swb8629SettingsOverClock = ViewBindings.findChildViewById(rootView, id);
      if (swb8629SettingsOverClock == null) {
        break missingId;
      }

      id = R.id.tb_8629_settings;
      Toolbar tb8629Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb8629Settings == null) {
        break missingId;
      }

      id = R.id.tv_8629_settings;
      TextView tv8629Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv8629Settings == null) {
        break missingId;
      }

      id = R.id.tv_8629_settings_delete;
      TextView tv8629SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8629SettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_8629_settings_light_appoint_count;
      TextView tv8629SettingsLightAppointCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8629SettingsLightAppointCount == null) {
        break missingId;
      }

      id = R.id.tv_8629_settings_name;
      TextView tv8629SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8629SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_8629_settings_over_clock;
      TextView tv8629SettingsOverClock = ViewBindings.findChildViewById(rootView, id);
      if (tv8629SettingsOverClock == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast again and passed both
      // as rootView and as llDeviceSettingsRoot, so both fields refer to one view.
      return new FragmentDevice8629SettingsBinding((LinearLayout) rootView, abl8629Settings,
          cv8629SettingsAppoint, cv8629SettingsDeviceName, cv8629SettingsOverClock, cvSettingsInfo,
          iv8629SettingsBack, ll8629SettingsLightAppoint, llDeviceSettingsRoot,
          llSettingsDeviceShared, llSettingsLocation, rl8629SettingsName,
          swb8629SettingsLightAppoint, swb8629SettingsOverClock, tb8629Settings, tv8629Settings,
          tv8629SettingsDelete, tv8629SettingsLightAppointCount, tv8629SettingsName,
          tv8629SettingsOverClock);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // failed name lookup yields a name ending in id/tv_8629_settings_name, which points straight
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix. The type thrown is NullPointerException rather
    // than an inflate or resource exception, so handlers must catch that type to see layout
    // mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
