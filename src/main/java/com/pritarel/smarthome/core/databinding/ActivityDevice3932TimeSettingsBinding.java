/*
 * Holds typed references to the views of the activity_device_3932_time_settings layout, so callers
 * can reach those views without searching for them again. Callers get an instance from either
 * inflate overload, which builds the view tree and hands its root to bind, or they call bind
 * directly on a tree that is already inflated. bind resolves each required child by id in a fixed
 * order. It either returns a fully populated binding whose fields never change or throws naming
 * the first id it could not find. The root must be a LinearLayout, and it is exposed both through
 * getRoot and as llDevice3932TimeSettingsRoot.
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

public final class ActivityDevice3932TimeSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also published as
   * llDevice3932TimeSettingsRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDevice3932TimeSettingsRoot;

  @NonNull
  public final RelativeLayout rlDevice3932TimeSettingsDuration;

  @NonNull
  public final RelativeLayout rlDevice3932TimeSettingsPoint;

  @NonNull
  public final RelativeLayout rlDevice3932TimeSettingsWeek;

  @NonNull
  public final TitleBar tbDevice3932TimeSettings;

  @NonNull
  public final TextView tvDevice3932TimeSettingsDelete;

  @NonNull
  public final TextView tvDevice3932TimeSettingsDuration;

  @NonNull
  public final TextView tvDevice3932TimeSettingsDurationTitle;

  @NonNull
  public final TextView tvDevice3932TimeSettingsPoint;

  @NonNull
  public final TextView tvDevice3932TimeSettingsWeekl;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself checks nothing.
   */
  private ActivityDevice3932TimeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDevice3932TimeSettingsRoot,
      @NonNull RelativeLayout rlDevice3932TimeSettingsDuration,
      @NonNull RelativeLayout rlDevice3932TimeSettingsPoint,
      @NonNull RelativeLayout rlDevice3932TimeSettingsWeek,
      @NonNull TitleBar tbDevice3932TimeSettings, @NonNull TextView tvDevice3932TimeSettingsDelete,
      @NonNull TextView tvDevice3932TimeSettingsDuration,
      @NonNull TextView tvDevice3932TimeSettingsDurationTitle,
      @NonNull TextView tvDevice3932TimeSettingsPoint,
      @NonNull TextView tvDevice3932TimeSettingsWeekl) {
    this.rootView = rootView;
    this.llDevice3932TimeSettingsRoot = llDevice3932TimeSettingsRoot;
    this.rlDevice3932TimeSettingsDuration = rlDevice3932TimeSettingsDuration;
    this.rlDevice3932TimeSettingsPoint = rlDevice3932TimeSettingsPoint;
    this.rlDevice3932TimeSettingsWeek = rlDevice3932TimeSettingsWeek;
    this.tbDevice3932TimeSettings = tbDevice3932TimeSettings;
    this.tvDevice3932TimeSettingsDelete = tvDevice3932TimeSettingsDelete;
    this.tvDevice3932TimeSettingsDuration = tvDevice3932TimeSettingsDuration;
    this.tvDevice3932TimeSettingsDurationTitle = tvDevice3932TimeSettingsDurationTitle;
    this.tvDevice3932TimeSettingsPoint = tvDevice3932TimeSettingsPoint;
    this.tvDevice3932TimeSettingsWeekl = tvDevice3932TimeSettingsWeekl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice3932TimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere and gets no
    // LayoutParams from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice3932TimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to give the root matching
    // LayoutParams; attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_device_3932_time_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice3932TimeSettingsBinding bind(@NonNull View rootView) {
    // The root is taken by cast rather than by lookup because findChildViewById searches only the
    // views below rootView; a root that is not a LinearLayout throws ClassCastException here
    // before any child is checked.
    LinearLayout llDevice3932TimeSettingsRoot = (LinearLayout) rootView;
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Labeled block: any missing view breaks out to the error path after it and skips
    // construction; reaching the return means all nine lookups succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one, e.g. a tree lacking both the point row and the delete text reports the point
      // row.
      id = R.id.rl_device_3932_time_settings_duration;
      RelativeLayout rlDevice3932TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice3932TimeSettingsDuration == null) {
        break missingId;
      }

      id = R.id.rl_device_3932_time_settings_point;
      RelativeLayout rlDevice3932TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice3932TimeSettingsPoint == null) {
        break missingId;
      }

      id = R.id.rl_device_3932_time_settings_week;
      RelativeLayout rlDevice3932TimeSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice3932TimeSettingsWeek == null) {
        break missingId;
      }

      id = R.id.tb_device_3932_time_settings;
      TitleBar tbDevice3932TimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice3932TimeSettings == null) {
        break missingId;
      }

      id = R.id.tv_device_3932_time_settings_delete;
      TextView tvDevice3932TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3932TimeSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_3932_time_settings_duration;
      TextView tvDevice3932TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3932TimeSettingsDuration == null) {
        break missingId;
      }

      id = R.id.tv_device_3932_time_settings_duration_title;
      TextView tvDevice3932TimeSettingsDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3932TimeSettingsDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_3932_time_settings_point;
      TextView tvDevice3932TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3932TimeSettingsPoint == null) {
        break missingId;
      }

      id = R.id.tv_device_3932_time_settings_weekl;
      TextView tvDevice3932TimeSettingsWeekl = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3932TimeSettingsWeekl == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and llDevice3932TimeSettingsRoot
      // receives the same reference.
      return new ActivityDevice3932TimeSettingsBinding((LinearLayout) rootView,
          llDevice3932TimeSettingsRoot, rlDevice3932TimeSettingsDuration,
          rlDevice3932TimeSettingsPoint, rlDevice3932TimeSettingsWeek, tbDevice3932TimeSettings,
          tvDevice3932TimeSettingsDelete, tvDevice3932TimeSettingsDuration,
          tvDevice3932TimeSettingsDurationTitle, tvDevice3932TimeSettingsPoint,
          tvDevice3932TimeSettingsWeekl);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare nothing; a
    // layout that lacks any required id fails here at bind time rather than later when the field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
