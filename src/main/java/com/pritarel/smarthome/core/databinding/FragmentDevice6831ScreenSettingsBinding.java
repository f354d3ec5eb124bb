/*
 * Connects the fragment_device_6831_screen_settings layout to seven typed fields: an ImageView,
 * two RelativeLayout rows, a project SwitchButton and three TextViews, with a LinearLayout as
 * root. inflate builds the tree, attaches it by hand if asked, and then calls bind. bind finds
 * each id in alphabetical field order and returns a binding only if all seven exist; otherwise it
 * throws, naming the first absent one.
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

public final class FragmentDevice6831ScreenSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv6831ScreenSettingsBack;

  @NonNull
  public final RelativeLayout rl6831ScreenSettingsBright;

  @NonNull
  public final RelativeLayout rl6831ScreenSettingsTime;

  /**
   * SwitchButton is a project class, so the layout must declare that class at
   * swb_6831_screen_settings; another widget there fails the assignment cast in bind.
   */
  @NonNull
  public final SwitchButton swb6831ScreenSettings;

  @NonNull
  public final TextView tv6831ScreenSettingsBright;

  @NonNull
  public final TextView tv6831ScreenSettingsTime;

  @NonNull
  public final TextView tv6831ScreenSettingsTitle;

  /**
   * Private, so every instance comes from bind with all seven views already confirmed non-null.
   */
  private FragmentDevice6831ScreenSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv6831ScreenSettingsBack,
      @NonNull RelativeLayout rl6831ScreenSettingsBright,
      @NonNull RelativeLayout rl6831ScreenSettingsTime, @NonNull SwitchButton swb6831ScreenSettings,
      @NonNull TextView tv6831ScreenSettingsBright, @NonNull TextView tv6831ScreenSettingsTime,
      @NonNull TextView tv6831ScreenSettingsTitle) {
    this.rootView = rootView;
    this.iv6831ScreenSettingsBack = iv6831ScreenSettingsBack;
    this.rl6831ScreenSettingsBright = rl6831ScreenSettingsBright;
    this.rl6831ScreenSettingsTime = rl6831ScreenSettingsTime;
    this.swb6831ScreenSettings = swb6831ScreenSettings;
    this.tv6831ScreenSettingsBright = tv6831ScreenSettingsBright;
    this.tv6831ScreenSettingsTime = tv6831ScreenSettingsTime;
    this.tv6831ScreenSettingsTitle = tv6831ScreenSettingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice6831ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6831ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches; the parent only informs the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_device_6831_screen_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6831ScreenSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before the search, so any later break reports the view that was just looked for.
      id = R.id.iv_6831_screen_settings_back;
      ImageView iv6831ScreenSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6831ScreenSettingsBack == null) {
        break missingId;
      }

      id = R.id.rl_6831_screen_settings_bright;
      RelativeLayout rl6831ScreenSettingsBright = ViewBindings.findChildViewById(rootView, id);
      if (rl6831ScreenSettingsBright == null) {
        break missingId;
      }

      id = R.id.rl_6831_screen_settings_time;
      RelativeLayout rl6831ScreenSettingsTime = ViewBindings.findChildViewById(rootView, id);
      if (rl6831ScreenSettingsTime == null) {
        break missingId;
      }

      id = R.id.swb_6831_screen_settings;
      // The generic lookup is cast on assignment; a mismatched widget type throws
      // ClassCastException rather than the missing-view error.
      SwitchButton swb6831ScreenSettings = ViewBindings.findChildViewById(rootView, id);
      if (swb6831ScreenSettings == null) {
        break missingId;
      }

      id = R.id.tv_6831_screen_settings_bright;
      TextView tv6831ScreenSettingsBright = ViewBindings.findChildViewById(rootView, id);
      if (tv6831ScreenSettingsBright == null) {
        break missingId;
      }

      id = R.id.tv_6831_screen_settings_time;
      TextView tv6831ScreenSettingsTime = ViewBindings.findChildViewById(rootView, id);
      if (tv6831ScreenSettingsTime == null) {
        break missingId;
      }

      // Example: if every view is present except tv_6831_screen_settings_title, six lookups
      // succeed, this seventh one breaks out, and the message ends in
      // id/tv_6831_screen_settings_title.
      id = R.id.tv_6831_screen_settings_title;
      TextView tv6831ScreenSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv6831ScreenSettingsTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all seven lookups have
      // passed.
      return new FragmentDevice6831ScreenSettingsBinding((LinearLayout) rootView,
          iv6831ScreenSettingsBack, rl6831ScreenSettingsBright, rl6831ScreenSettingsTime,
          swb6831ScreenSettings, tv6831ScreenSettingsBright, tv6831ScreenSettingsTime,
          tv6831ScreenSettingsTitle);
    }
    // getResourceName gives the package:type/name form of the id, which makes the failing view
    // readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
