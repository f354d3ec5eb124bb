/*
 * Inflates or binds fragment_device_1103_settings and keeps twelve typed child references. They
 * are text views for name, daily hit goal, delete, single work time, volume and appoint count,
 * three setting rows kept as plain View, an appoint area, a shared-device LinearLayout and a
 * SwitchButton from the core view package. Every path ends in bind. bind searches below the given
 * root in a fixed order and throws at the first id it cannot find, so a returned binding never has
 * an unresolved field. Instances are immutable once constructed.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_1103_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice1103SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName1103Settings;

  /**
   * The three setting rows are typed View, so only the View API is exposed, typically for click
   * handling, and the layout may use any element type for them.
   */
  @NonNull
  public final View rlDailyHitGoal1103Settings;

  @NonNull
  public final View rlIntervalSetTouches1103Settings;

  @NonNull
  public final View rlVolume1103Settings;

  /**
   * SwitchButton is a custom view from com.pritarel.smarthome.core.view; the assignment in bind
   * casts to it, so a different element type with this id throws ClassCastException.
   */
  @NonNull
  public final SwitchButton swbAppoint1103Settings;

  @NonNull
  public final View llAppoint1103Settings;

  /**
   * Some ids bound here, such as tv_daily_hit_goal, tv_single_work_time and
   * ll_settings_device_shared, carry no 1103 suffix. The lookup searches only below the root
   * passed to bind, so views with the same id elsewhere in the app are never picked up.
   */
  @NonNull
  public final TextView tvDailyHitGoal;

  @NonNull
  public final TextView tvDelete1103Settings;

  /**
   * Typed LinearLayout, so callers can add or remove children in it directly.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final TextView tvSingleWorkTime;

  @NonNull
  public final TextView tvVolume1103Settings;

  @NonNull
  public final TextView tvAppointCount1103Setting;

  /**
   * Private; only bind calls it, after every argument has been checked non-null. Its parameter
   * order mirrors the lookup order in bind.
   */
  private FragmentDevice1103SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName1103Settings, @NonNull View rlDailyHitGoal1103Settings, @NonNull View rlIntervalSetTouches1103Settings, @NonNull View rlVolume1103Settings, @NonNull SwitchButton swbAppoint1103Settings, @NonNull View llAppoint1103Settings, @NonNull TextView tvDailyHitGoal, @NonNull TextView tvDelete1103Settings, @NonNull LinearLayout llSettingsDeviceShared, @NonNull TextView tvSingleWorkTime, @NonNull TextView tvVolume1103Settings, @NonNull TextView tvAppointCount1103Setting) {
    this.rootView = rootView;
    this.tvName1103Settings = tvName1103Settings;
    this.rlDailyHitGoal1103Settings = rlDailyHitGoal1103Settings;
    this.rlIntervalSetTouches1103Settings = rlIntervalSetTouches1103Settings;
    this.rlVolume1103Settings = rlVolume1103Settings;
    this.swbAppoint1103Settings = swbAppoint1103Settings;
    this.llAppoint1103Settings = llAppoint1103Settings;
    this.tvDailyHitGoal = tvDailyHitGoal;
    this.tvDelete1103Settings = tvDelete1103Settings;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.tvSingleWorkTime = tvSingleWorkTime;
    this.tvVolume1103Settings = tvVolume1103Settings;
    this.tvAppointCount1103Setting = tvAppointCount1103Setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1103SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; getRoot must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1103SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, addView attaches the
    // root after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_1103_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1103SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and leave id holding that view's id. For example, with
    // swb_appoint_1103_settings missing, the four views before it resolve, then the break sends
    // control to the throw naming swb_appoint_1103_settings.
    missingId: {
      id = R.id.tv_name_1103_settings;
      TextView tvName1103Settings = ViewBindings.findChildViewById(rootView, id);
      if (tvName1103Settings == null) {
        break missingId;
      }

      id = R.id.rl_daily_hit_goal_1103_settings;
      View rlDailyHitGoal1103Settings = ViewBindings.findChildViewById(rootView, id);
      if (rlDailyHitGoal1103Settings == null) {
        break missingId;
      }

      id = R.id.rl_interval_set_touches_1103_settings;
      View rlIntervalSetTouches1103Settings = ViewBindings.findChildViewById(rootView, id);
      if (rlIntervalSetTouches1103Settings == null) {
        break missingId;
      }

      id = R.id.rl_volume_1103_settings;
      View rlVolume1103Settings = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume1103Settings == null) {
        break missingId;
      }

      id = R.id.swb_appoint_1103_settings;
      SwitchButton swbAppoint1103Settings = ViewBindings.findChildViewById(rootView, id);
      if (swbAppoint1103Settings == null) {
        break missingId;
      }

      id = R.id.ll_appoint_1103_settings;
      View llAppoint1103Settings = ViewBindings.findChildViewById(rootView, id);
      if (llAppoint1103Settings == null) {
        break missingId;
      }

      id = R.id.tv_daily_hit_goal;
      TextView tvDailyHitGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyHitGoal == null) {
        break missingId;
      }

      id = R.id.tv_delete_1103_settings;
      TextView tvDelete1103Settings = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete1103Settings == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      // The assignment casts the result to LinearLayout, so this id must belong to a LinearLayout
      // or subclass in the layout.
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.tv_single_work_time;
      TextView tvSingleWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_volume_1103_settings;
      TextView tvVolume1103Settings = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume1103Settings == null) {
        break missingId;
      }

      id = R.id.tv_appoint_count_1103_setting;
      TextView tvAppointCount1103Setting = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointCount1103Setting == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout, even when
      // all twelve children were found.
      return new FragmentDevice1103SettingsBinding((LinearLayout) rootView, tvName1103Settings, rlDailyHitGoal1103Settings, rlIntervalSetTouches1103Settings, rlVolume1103Settings, swbAppoint1103Settings, llAppoint1103Settings, tvDailyHitGoal, tvDelete1103Settings, llSettingsDeviceShared, tvSingleWorkTime, tvVolume1103Settings, tvAppointCount1103Setting);
    }
    // Produces the readable resource name of the missing id for the message; it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
