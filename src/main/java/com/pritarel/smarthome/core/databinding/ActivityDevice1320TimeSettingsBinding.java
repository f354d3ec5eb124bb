/*
 * Binds the activity_device_1320_time_settings layout, whose LinearLayout root holds three
 * RelativeLayouts, a title bar and four TextViews. inflate builds the tree and delegates to bind,
 * which checks eight child ids one after another and throws on the first missing one, naming it,
 * so an instance exists only with every field set. The root is exposed twice, through getRoot and
 * through llDevice1320TimeSettingsRoot, and both refer to the same object.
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

public final class ActivityDevice1320TimeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root itself rather than finding it by id.
   */
  @NonNull
  public final LinearLayout llDevice1320TimeSettingsRoot;

  @NonNull
  public final RelativeLayout rlDevice1320TimeSettingsName;

  @NonNull
  public final RelativeLayout rlDevice1320TimeSettingsPoint;

  @NonNull
  public final RelativeLayout rlDevice1320TimeSettingsWeek;

  @NonNull
  public final TitleBar tbDevice1320TimeSettings;

  @NonNull
  public final TextView tvDevice1320TimeSettingsDelete;

  @NonNull
  public final TextView tvDevice1320TimeSettingsName;

  @NonNull
  public final TextView tvDevice1320TimeSettingsPoint;

  @NonNull
  public final TextView tvDevice1320TimeSettingsWeekl;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private ActivityDevice1320TimeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDevice1320TimeSettingsRoot,
      @NonNull RelativeLayout rlDevice1320TimeSettingsName,
      @NonNull RelativeLayout rlDevice1320TimeSettingsPoint,
      @NonNull RelativeLayout rlDevice1320TimeSettingsWeek, @NonNull TitleBar tbDevice1320TimeSettings,
      @NonNull TextView tvDevice1320TimeSettingsDelete, @NonNull TextView tvDevice1320TimeSettingsName,
      @NonNull TextView tvDevice1320TimeSettingsPoint, @NonNull TextView tvDevice1320TimeSettingsWeekl) {
    this.rootView = rootView;
    this.llDevice1320TimeSettingsRoot = llDevice1320TimeSettingsRoot;
    this.rlDevice1320TimeSettingsName = rlDevice1320TimeSettingsName;
    this.rlDevice1320TimeSettingsPoint = rlDevice1320TimeSettingsPoint;
    this.rlDevice1320TimeSettingsWeek = rlDevice1320TimeSettingsWeek;
    this.tbDevice1320TimeSettings = tbDevice1320TimeSettings;
    this.tvDevice1320TimeSettingsDelete = tvDevice1320TimeSettingsDelete;
    this.tvDevice1320TimeSettingsName = tvDevice1320TimeSettingsName;
    this.tvDevice1320TimeSettingsPoint = tvDevice1320TimeSettingsPoint;
    this.tvDevice1320TimeSettingsWeekl = tvDevice1320TimeSettingsWeekl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice1320TimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView runs once, and only when attachToParent
   * is true, which needs a non-null parent or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityDevice1320TimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_1320_time_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice1320TimeSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root needs no lookup, since it is the view passed in, so it can never be reported
      // missing; the cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      LinearLayout llDevice1320TimeSettingsRoot = (LinearLayout) rootView;

      // Lookups run in this order, so when several views are absent only the first one reached,
      // here rl_device_1320_time_settings_name, is reported.
      id = R.id.rl_device_1320_time_settings_name;
      RelativeLayout rlDevice1320TimeSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice1320TimeSettingsName == null) {
        break missingId;
      }

      id = R.id.rl_device_1320_time_settings_point;
      RelativeLayout rlDevice1320TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice1320TimeSettingsPoint == null) {
        break missingId;
      }

      id = R.id.rl_device_1320_time_settings_week;
      RelativeLayout rlDevice1320TimeSettingsWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice1320TimeSettingsWeek == null) {
        break missingId;
      }

      id = R.id.tb_device_1320_time_settings;
      TitleBar tbDevice1320TimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice1320TimeSettings == null) {
        break missingId;
      }

      // The TextViews are checked after the RelativeLayouts and the title bar, so a missing
      // TextView id is reported only once all four earlier lookups have succeeded.
      id = R.id.tv_device_1320_time_settings_delete;
      TextView tvDevice1320TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice1320TimeSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_1320_time_settings_name;
      TextView tvDevice1320TimeSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice1320TimeSettingsName == null) {
        break missingId;
      }

      id = R.id.tv_device_1320_time_settings_point;
      TextView tvDevice1320TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice1320TimeSettingsPoint == null) {
        break missingId;
      }

      id = R.id.tv_device_1320_time_settings_weekl;
      TextView tvDevice1320TimeSettingsWeekl = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice1320TimeSettingsWeekl == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; both casts yield the same
      // object stored in llDevice1320TimeSettingsRoot.
      return new ActivityDevice1320TimeSettingsBinding((LinearLayout) rootView,
          llDevice1320TimeSettingsRoot, rlDevice1320TimeSettingsName, rlDevice1320TimeSettingsPoint,
          rlDevice1320TimeSettingsWeek, tbDevice1320TimeSettings, tvDevice1320TimeSettingsDelete,
          tvDevice1320TimeSettingsName, tvDevice1320TimeSettingsPoint, tvDevice1320TimeSettingsWeekl);
    }
    // Only reached through a break; id still holds the failing lookup, for example
    // tv_device_1320_time_settings_weekl when just that TextView is absent, and getResourceName
    // turns it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
