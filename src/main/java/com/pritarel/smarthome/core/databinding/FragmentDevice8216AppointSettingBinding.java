/*
 * Binds a LinearLayout-rooted settings screen to its app bar, toolbar, back icon, three
 * RelativeLayout rows and the TextViews inside them. inflate creates the view tree and passes it
 * to bind. bind checks each required child in a fixed order and throws on the first one missing,
 * otherwise building the binding through the private constructor. One field,
 * llDevice8216TimeSettingsRoot, is not looked up at all; it is the root view itself, so it and
 * getRoot return the same object.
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

public final class FragmentDevice8216AppointSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8216TimingSetting;

  @NonNull
  public final ImageView iv8216TimingSettingBack;

  /**
   * This is the same instance as rootView; bind fills it by casting the root, not by searching for
   * a child.
   */
  @NonNull
  public final LinearLayout llDevice8216TimeSettingsRoot;

  @NonNull
  public final RelativeLayout rl8216TimingSettingsOpenTime;

  @NonNull
  public final RelativeLayout rl8216TimingSettingsStartLength;

  @NonNull
  public final RelativeLayout rl8216TimingSettingsWeek;

  @NonNull
  public final Toolbar tb8216TimingSetting;

  @NonNull
  public final TextView tv8216TimeSettingsDelete;

  @NonNull
  public final TextView tv8216TimeSettingsOpenTime;

  @NonNull
  public final TextView tv8216TimingSetting;

  @NonNull
  public final TextView tv8216TimingSettingSave;

  @NonNull
  public final TextView tv8216TimingSettingsStartLength;

  @NonNull
  public final TextView tv8216TimingSettingsWeek;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * looked-up view has been checked for null.
   */
  private FragmentDevice8216AppointSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8216TimingSetting, @NonNull ImageView iv8216TimingSettingBack,
      @NonNull LinearLayout llDevice8216TimeSettingsRoot,
      @NonNull RelativeLayout rl8216TimingSettingsOpenTime,
      @NonNull RelativeLayout rl8216TimingSettingsStartLength,
      @NonNull RelativeLayout rl8216TimingSettingsWeek, @NonNull Toolbar tb8216TimingSetting,
      @NonNull TextView tv8216TimeSettingsDelete, @NonNull TextView tv8216TimeSettingsOpenTime,
      @NonNull TextView tv8216TimingSetting, @NonNull TextView tv8216TimingSettingSave,
      @NonNull TextView tv8216TimingSettingsStartLength,
      @NonNull TextView tv8216TimingSettingsWeek) {
    this.rootView = rootView;
    this.abl8216TimingSetting = abl8216TimingSetting;
    this.iv8216TimingSettingBack = iv8216TimingSettingBack;
    this.llDevice8216TimeSettingsRoot = llDevice8216TimeSettingsRoot;
    this.rl8216TimingSettingsOpenTime = rl8216TimingSettingsOpenTime;
    this.rl8216TimingSettingsStartLength = rl8216TimingSettingsStartLength;
    this.rl8216TimingSettingsWeek = rl8216TimingSettingsWeek;
    this.tb8216TimingSetting = tb8216TimingSetting;
    this.tv8216TimeSettingsDelete = tv8216TimeSettingsDelete;
    this.tv8216TimeSettingsOpenTime = tv8216TimeSettingsOpenTime;
    this.tv8216TimingSetting = tv8216TimingSetting;
    this.tv8216TimingSettingSave = tv8216TimingSettingSave;
    this.tv8216TimingSettingsStartLength = tv8216TimingSettingsStartLength;
    this.tv8216TimingSettingsWeek = tv8216TimingSettingsWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout to use as the fragment's view; it is the same object as
    // llDevice8216TimeSettingsRoot.
    return rootView;
  }

  @NonNull
  public static FragmentDevice8216AppointSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8216AppointSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left off, and the view is added
    // afterwards only if requested. When attachToParent is true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_device_8216_appoint_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8216AppointSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order written, and the first null breaks out of the block. Only the
      // earliest missing id is reported, and views checked after it are never examined.
      id = R.id.abl_8216_timing_setting;
      AppBarLayout abl8216TimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (abl8216TimingSetting == null) {
        break missingId;
      }

      id = R.id.iv_8216_timing_setting_back;
      ImageView iv8216TimingSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8216TimingSettingBack == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants rather than the root itself, so this
      // field takes the root directly. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llDevice8216TimeSettingsRoot = (LinearLayout) rootView;

      id = R.id.rl_8216_timing_settings_open_time;
      RelativeLayout rl8216TimingSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8216TimingSettingsOpenTime == null) {
        break missingId;
      }

      id = R.id.rl_8216_timing_settings_start_length;
      RelativeLayout rl8216TimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
      if (rl8216TimingSettingsStartLength == null) {
        break missingId;
      }

      id = R.id.rl_8216_timing_settings_week;
      RelativeLayout rl8216TimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (rl8216TimingSettingsWeek == null) {
        break missingId;
      }

      id = R.id.tb_8216_timing_setting;
      // This is the androidx appcompat Toolbar, so the layout must use that class for this id or
      // the assignment fails with a cast error.
      Toolbar tb8216TimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (tb8216TimingSetting == null) {
        break missingId;
      }

      id = R.id.tv_8216_time_settings_delete;
      TextView tv8216TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8216TimeSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_8216_time_settings_open_time;
      TextView tv8216TimeSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8216TimeSettingsOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_8216_timing_setting;
      TextView tv8216TimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (tv8216TimingSetting == null) {
        break missingId;
      }

      id = R.id.tv_8216_timing_setting_save;
      TextView tv8216TimingSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tv8216TimingSettingSave == null) {
        break missingId;
      }

      id = R.id.tv_8216_timing_settings_start_length;
      TextView tv8216TimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
      if (tv8216TimingSettingsStartLength == null) {
        break missingId;
      }

      id = R.id.tv_8216_timing_settings_week;
      TextView tv8216TimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (tv8216TimingSettingsWeek == null) {
        break missingId;
      }

      // The first and fourth arguments are the same LinearLayout object.
      return new FragmentDevice8216AppointSettingBinding((LinearLayout) rootView, abl8216TimingSetting,
          iv8216TimingSettingBack, llDevice8216TimeSettingsRoot, rl8216TimingSettingsOpenTime,
          rl8216TimingSettingsStartLength, rl8216TimingSettingsWeek, tb8216TimingSetting,
          tv8216TimeSettingsDelete, tv8216TimeSettingsOpenTime, tv8216TimingSetting,
          tv8216TimingSettingSave, tv8216TimingSettingsStartLength, tv8216TimingSettingsWeek);
    }
    // id holds whichever lookup failed; if the week label is missing, for example, it is
    // R.id.tv_8216_timing_settings_week. getResourceName expands it to a package:type/name string
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
