/*
 * Binds the activity_device_6928_time_settings layout. It exposes three RelativeLayout rows, their
 * TextViews, a delete TextView and a TitleBar as typed fields. inflate builds the tree and
 * delegates to bind. bind first takes the root, then looks up eight child views in a fixed order,
 * and either builds the binding or throws naming the first missing ID. Callers read the fields
 * directly after inflation; nothing in the class changes them afterwards.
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

public final class ActivityDevice6928TimeSettingsBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same LinearLayout as llDevice6928TimeSettingsRoot, because both come
   * from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by ID; it is the root view itself, cast in bind, so it and getRoot
   * refer to one object.
   */
  @NonNull
  public final LinearLayout llDevice6928TimeSettingsRoot;

  @NonNull
  public final RelativeLayout rlDevice6928TimeSettingsDuration;

  @NonNull
  public final RelativeLayout rlDevice6928TimeSettingsPoint;

  @NonNull
  public final RelativeLayout rlDevice6928TimeSettingsWeek;

  @NonNull
  public final TitleBar tbDevice6928TimeSettings;

  @NonNull
  public final TextView tvDevice6928TimeSettingsDelete;

  @NonNull
  public final TextView tvDevice6928TimeSettingsDuration;

  @NonNull
  public final TextView tvDevice6928TimeSettingsPoint;

  /**
   * The field keeps the spelling of its ID, tv_device_6928_time_settings_weekl, so renaming either
   * one alone breaks the lookup.
   */
  @NonNull
  public final TextView tvDevice6928TimeSettingsWeekl;

  private ActivityDevice6928TimeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDevice6928TimeSettingsRoot,
      @NonNull RelativeLayout rlDevice6928TimeSettingsDuration,
      @NonNull RelativeLayout rlDevice6928TimeSettingsPoint,
      @NonNull RelativeLayout rlDevice6928TimeSettingsWeek, @NonNull TitleBar tbDevice6928TimeSettings,
      @NonNull TextView tvDevice6928TimeSettingsDelete,
      @NonNull TextView tvDevice6928TimeSettingsDuration,
      @NonNull TextView tvDevice6928TimeSettingsPoint,
      @NonNull TextView tvDevice6928TimeSettingsWeekl) {
    this.rootView = rootView;
    this.llDevice6928TimeSettingsRoot = llDevice6928TimeSettingsRoot;
    this.rlDevice6928TimeSettingsDuration = rlDevice6928TimeSettingsDuration;
    this.rlDevice6928TimeSettingsPoint = rlDevice6928TimeSettingsPoint;
    this.rlDevice6928TimeSettingsWeek = rlDevice6928TimeSettingsWeek;
    this.tbDevice6928TimeSettings = tbDevice6928TimeSettings;
    this.tvDevice6928TimeSettingsDelete = tvDevice6928TimeSettingsDelete;
    this.tvDevice6928TimeSettingsDuration = tvDevice6928TimeSettingsDuration;
    this.tvDevice6928TimeSettingsPoint = tvDevice6928TimeSettingsPoint;
    this.tvDevice6928TimeSettingsWeekl = tvDevice6928TimeSettingsWeekl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice6928TimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice6928TimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to build layout params. Attaching happens in the next step,
    // which calls addView on the parent and so needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_device_6928_time_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice6928TimeSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root is taken by cast with no lookup and no null check, and id is not yet set here. A
      // root that is not a LinearLayout therefore ends bind with a ClassCastException, not the
      // missing-view message.
      LinearLayout llDevice6928TimeSettingsRoot = (LinearLayout) rootView;
      // From here on, each child follows the same three steps: record its ID, search the tree, and
      // break on null. A missing duration row, for example, leaves id on
      // R.id.rl_device_6928_time_settings_duration.
      id = R.id.rl_device_6928_time_settings_duration;
      RelativeLayout rlDevice6928TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice6928TimeSettingsDuration == null) {
        break missingId;
      }

      id = R.id.rl_device_6928_time_settings_point;
      RelativeLayout rlDevice6928TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice6928TimeSettingsPoint == null) {
        break missingId;
      }

      id = R.id.rl_device_6928_time_settings_week;
      RelativeLayout rlDevice6928TimeSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice6928TimeSettingsWeek == null) {
        break missingId;
      }

      id = R.id.tb_device_6928_time_settings;
      TitleBar tbDevice6928TimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice6928TimeSettings == null) {
        break missingId;
      }

      // The delete TextView is checked after the TitleBar and before the three value TextViews. If
      // it is missing, the value TextViews are not searched at all.
      id = R.id.tv_device_6928_time_settings_delete;
      TextView tvDevice6928TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice6928TimeSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_6928_time_settings_duration;
      TextView tvDevice6928TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice6928TimeSettingsDuration == null) {
        break missingId;
      }

      id = R.id.tv_device_6928_time_settings_point;
      TextView tvDevice6928TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice6928TimeSettingsPoint == null) {
        break missingId;
      }

      id = R.id.tv_device_6928_time_settings_weekl;
      TextView tvDevice6928TimeSettingsWeekl = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice6928TimeSettingsWeekl == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the constructor receives the same object
      // twice: once as the root and once as llDevice6928TimeSettingsRoot.
      return new ActivityDevice6928TimeSettingsBinding((LinearLayout) rootView,
          llDevice6928TimeSettingsRoot, rlDevice6928TimeSettingsDuration, rlDevice6928TimeSettingsPoint,
          rlDevice6928TimeSettingsWeek, tbDevice6928TimeSettings, tvDevice6928TimeSettingsDelete,
          tvDevice6928TimeSettingsDuration, tvDevice6928TimeSettingsPoint, tvDevice6928TimeSettingsWeekl);
    }
    // Only reached by a break, so id always names a child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
