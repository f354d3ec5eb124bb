/*
 * Inflates the timing-setting layout and gathers its twelve required child views into one object,
 * so callers reach each view through a final field instead of looking it up by id. Both inflate
 * overloads end in bind. bind looks up every id under the root in a fixed order and builds the
 * object only when all twelve are found. Otherwise it throws, naming the resource of the first id
 * that was not found. getRoot returns the top-level view already typed as a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice310102TimingSettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor and cannot be null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final AppBarLayout abl31013102WifiTimingSetting;

  @NonNull
  public final ImageView iv31013102TimingSettingBack;

  @NonNull
  public final RelativeLayout rl310102TimingSettingsOpenTime;

  @NonNull
  public final RelativeLayout rl310102TimingSettingsStartLength;

  @NonNull
  public final RelativeLayout rl310102TimingSettingsWeek;

  @NonNull
  public final Toolbar tb31013102WifiTimingSetting;

  @NonNull
  public final TextView tv310102SettingsOpenTime;

  @NonNull
  public final TextView tv310102TimeSettingsDelete;

  @NonNull
  public final TextView tv310102TimingSettingsStartLen;

  @NonNull
  public final TextView tv310102TimingSettingsWeek;

  @NonNull
  public final TextView tv310102WifiTimingSettingSave;

  @NonNull
  public final TextView tv31013102WifiTimingSetting;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private FragmentDevice310102TimingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl31013102WifiTimingSetting,
      @NonNull ImageView iv31013102TimingSettingBack,
      @NonNull RelativeLayout rl310102TimingSettingsOpenTime,
      @NonNull RelativeLayout rl310102TimingSettingsStartLength,
      @NonNull RelativeLayout rl310102TimingSettingsWeek,
      @NonNull Toolbar tb31013102WifiTimingSetting, @NonNull TextView tv310102SettingsOpenTime,
      @NonNull TextView tv310102TimeSettingsDelete, @NonNull TextView tv310102TimingSettingsStartLen,
      @NonNull TextView tv310102TimingSettingsWeek,
      @NonNull TextView tv310102WifiTimingSettingSave,
      @NonNull TextView tv31013102WifiTimingSetting) {
    this.rootView = rootView;
    this.abl31013102WifiTimingSetting = abl31013102WifiTimingSetting;
    this.iv31013102TimingSettingBack = iv31013102TimingSettingBack;
    this.rl310102TimingSettingsOpenTime = rl310102TimingSettingsOpenTime;
    this.rl310102TimingSettingsStartLength = rl310102TimingSettingsStartLength;
    this.rl310102TimingSettingsWeek = rl310102TimingSettingsWeek;
    this.tb31013102WifiTimingSetting = tb31013102WifiTimingSetting;
    this.tv310102SettingsOpenTime = tv310102SettingsOpenTime;
    this.tv310102TimeSettingsDelete = tv310102TimeSettingsDelete;
    this.tv310102TimingSettingsStartLen = tv310102TimingSettingsStartLen;
    this.tv310102TimingSettingsWeek = tv310102TimingSettingsWeek;
    this.tv310102WifiTimingSettingSave = tv310102WifiTimingSettingSave;
    this.tv31013102WifiTimingSetting = tv31013102WifiTimingSetting;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container and
   * the view stays detached.
   */
  @NonNull
  public static FragmentDevice310102TimingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to resolve the root's layout parameters during inflation;
   * attaching is a separate addView step that runs before bind.
   */
  @NonNull
  public static FragmentDevice310102TimingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind searches and then casts.
    View root = inflater.inflate(R.layout.fragment_device_310102_timing_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be this layout's root: children are searched beneath it, and it is
   * cast to LinearLayout only after all twelve lookups succeed.
   */
  @NonNull
  public static FragmentDevice310102TimingSettingBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order only decides which id is reported. For example, if the first five views
      // exist but the toolbar does not, id holds R.id.tb_3101_3102_wifi_timing_setting at the
      // break, and the message names that id.
      id = R.id.abl_3101_3102_wifi_timing_setting;
      AppBarLayout abl31013102WifiTimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (abl31013102WifiTimingSetting == null) {
        break missingId;
      }

      id = R.id.iv_3101_3102_timing_setting_back;
      ImageView iv31013102TimingSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv31013102TimingSettingBack == null) {
        break missingId;
      }

      id = R.id.rl_310102_timing_settings_open_time;
      RelativeLayout rl310102TimingSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rl310102TimingSettingsOpenTime == null) {
        break missingId;
      }

      id = R.id.rl_310102_timing_settings_start_length;
      RelativeLayout rl310102TimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
      if (rl310102TimingSettingsStartLength == null) {
        break missingId;
      }

      id = R.id.rl_310102_timing_settings_week;
      RelativeLayout rl310102TimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (rl310102TimingSettingsWeek == null) {
        break missingId;
      }

      id = R.id.tb_3101_3102_wifi_timing_setting;
      Toolbar tb31013102WifiTimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (tb31013102WifiTimingSetting == null) {
        break missingId;
      }

      id = R.id.tv_310102_settings_open_time;
      TextView tv310102SettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tv310102SettingsOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_310102_time_settings_delete;
      TextView tv310102TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv310102TimeSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_310102_timing_settings_start_len;
      TextView tv310102TimingSettingsStartLen = ViewBindings.findChildViewById(rootView, id);
      if (tv310102TimingSettingsStartLen == null) {
        break missingId;
      }

      id = R.id.tv_310102_timing_settings_week;
      TextView tv310102TimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (tv310102TimingSettingsWeek == null) {
        break missingId;
      }

      id = R.id.tv_310102_wifi_timing_setting_save;
      TextView tv310102WifiTimingSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tv310102WifiTimingSettingSave == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_timing_setting;
      TextView tv31013102WifiTimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiTimingSetting == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type fails here with a
      // ClassCastException rather than with the missing-view error.
      return new FragmentDevice310102TimingSettingBinding((LinearLayout) rootView,
          abl31013102WifiTimingSetting, iv31013102TimingSettingBack, rl310102TimingSettingsOpenTime,
          rl310102TimingSettingsStartLength, rl310102TimingSettingsWeek, tb31013102WifiTimingSetting,
          tv310102SettingsOpenTime, tv310102TimeSettingsDelete, tv310102TimingSettingsStartLen,
          tv310102TimingSettingsWeek, tv310102WifiTimingSettingSave, tv31013102WifiTimingSetting);
    }
    // getResourceName turns the integer id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
