/*
 * Binds the views of the fragment_device_3912_timing_settings layout to typed final fields: an app
 * bar, a back image, three RelativeLayouts, a toolbar and six TextViews. Both inflate overloads
 * inflate the layout and pass its root to bind, which does all the view lookup. bind searches the
 * root for twelve ids in a fixed order and returns an instance only when every one resolves. The
 * first id that is missing ends the search, and bind throws with that id's resource name. The root
 * must be a LinearLayout, because bind casts it and getRoot returns that type.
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

public final class FragmentDevice3912TimingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl3912TimingSetting;

  @NonNull
  public final ImageView iv3912TimingSettingBack;

  @NonNull
  public final RelativeLayout rl3912TimingSettingsOpenTime;

  @NonNull
  public final RelativeLayout rl3912TimingSettingsStartLength;

  @NonNull
  public final RelativeLayout rl3912TimingSettingsWeek;

  @NonNull
  public final Toolbar tb3912TimingSetting;

  @NonNull
  public final TextView tv3912TimingSetting;

  @NonNull
  public final TextView tv3912TimingSettingDelete;

  @NonNull
  public final TextView tv3912TimingSettingSave;

  @NonNull
  public final TextView tv3912TimingSettingsOpenTime;

  @NonNull
  public final TextView tv3912TimingSettingsStartLength;

  @NonNull
  public final TextView tv3912TimingSettingsWeek;

  private FragmentDevice3912TimingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl3912TimingSetting, @NonNull ImageView iv3912TimingSettingBack,
      @NonNull RelativeLayout rl3912TimingSettingsOpenTime,
      @NonNull RelativeLayout rl3912TimingSettingsStartLength,
      @NonNull RelativeLayout rl3912TimingSettingsWeek, @NonNull Toolbar tb3912TimingSetting,
      @NonNull TextView tv3912TimingSetting, @NonNull TextView tv3912TimingSettingDelete,
      @NonNull TextView tv3912TimingSettingSave, @NonNull TextView tv3912TimingSettingsOpenTime,
      @NonNull TextView tv3912TimingSettingsStartLength,
      @NonNull TextView tv3912TimingSettingsWeek) {
    this.rootView = rootView;
    this.abl3912TimingSetting = abl3912TimingSetting;
    this.iv3912TimingSettingBack = iv3912TimingSettingBack;
    this.rl3912TimingSettingsOpenTime = rl3912TimingSettingsOpenTime;
    this.rl3912TimingSettingsStartLength = rl3912TimingSettingsStartLength;
    this.rl3912TimingSettingsWeek = rl3912TimingSettingsWeek;
    this.tb3912TimingSetting = tb3912TimingSetting;
    this.tv3912TimingSetting = tv3912TimingSetting;
    this.tv3912TimingSettingDelete = tv3912TimingSettingDelete;
    this.tv3912TimingSettingSave = tv3912TimingSettingSave;
    this.tv3912TimingSettingsOpenTime = tv3912TimingSettingsOpenTime;
    this.tv3912TimingSettingsStartLength = tv3912TimingSettingsStartLength;
    this.tv3912TimingSettingsWeek = tv3912TimingSettingsWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3912TimingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is inflated without parent layout params, and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3912TimingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. When
    // attachToParent is true, the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_3912_timing_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both the attached and unattached cases, so a missing id throws
    // after an addView has already happened.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3912TimingSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abl_3912_timing_setting;
      // id is assigned before every search, so on any break it still holds the failing id. That id
      // is what the code after the block reports.
      AppBarLayout ablThreeNineOneTwoTimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (ablThreeNineOneTwoTimingSetting == null) {
        break missingId;
      }

      id = R.id.iv_3912_timing_setting_back;
      ImageView iv3912TimingSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3912TimingSettingBack == null) {
        break missingId;
      }

      id = R.id.rl_3912_timing_settings_open_time;
      RelativeLayout rl3912TimingSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rl3912TimingSettingsOpenTime == null) {
        break missingId;
      }

      id = R.id.rl_3912_timing_settings_start_length;
      // The search order fixes which id the exception names. If both start_length and week are
      // missing, only R.id.rl_3912_timing_settings_start_length is reported, because the break
      // comes before week is searched.
      RelativeLayout rl3912TimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
      if (rl3912TimingSettingsStartLength == null) {
        break missingId;
      }

      id = R.id.rl_3912_timing_settings_week;
      RelativeLayout rl3912TimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (rl3912TimingSettingsWeek == null) {
        break missingId;
      }

      id = R.id.tb_3912_timing_setting;
      Toolbar tb3912TimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (tb3912TimingSetting == null) {
        break missingId;
      }

      id = R.id.tv_3912_timing_setting;
      TextView tv3912TimingSetting = ViewBindings.findChildViewById(rootView, id);
      if (tv3912TimingSetting == null) {
        break missingId;
      }

      id = R.id.tv_3912_timing_setting_delete;
      TextView tv3912TimingSettingDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv3912TimingSettingDelete == null) {
        break missingId;
      }

      id = R.id.tv_3912_timing_setting_save;
      // The delete and save TextViews are required like every other view here. If either is
      // missing, bind throws instead of returning a binding with a null field.
      TextView tv3912TimingSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tv3912TimingSettingSave == null) {
        break missingId;
      }

      id = R.id.tv_3912_timing_settings_open_time;
      TextView tv3912TimingSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3912TimingSettingsOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_3912_timing_settings_start_length;
      TextView tv3912TimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
      if (tv3912TimingSettingsStartLength == null) {
        break missingId;
      }

      id = R.id.tv_3912_timing_settings_week;
      TextView tv3912TimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (tv3912TimingSettingsWeek == null) {
        break missingId;
      }

      // Runs only after all twelve lookups are non-null, so every @NonNull field holds a real
      // view. The cast throws ClassCastException if the root is some other type.
      return new FragmentDevice3912TimingSettingsBinding((LinearLayout) rootView,
          ablThreeNineOneTwoTimingSetting, iv3912TimingSettingBack, rl3912TimingSettingsOpenTime,
          rl3912TimingSettingsStartLength, rl3912TimingSettingsWeek, tb3912TimingSetting,
          tv3912TimingSetting, tv3912TimingSettingDelete, tv3912TimingSettingSave,
          tv3912TimingSettingsOpenTime, tv3912TimingSettingsStartLength, tv3912TimingSettingsWeek);
    }
    // getResourceName maps the int left in id to its package:type/entry string. An id with no
    // resource name would make this call throw instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
