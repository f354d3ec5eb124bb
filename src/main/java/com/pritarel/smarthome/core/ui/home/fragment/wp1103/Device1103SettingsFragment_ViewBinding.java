/*
 * Wires a Device1103SettingsFragment to the views of its inflated layout and later releases them,
 * using ButterKnife's Unbinder contract. The constructor looks up each view by resource id in
 * source and stores it directly in a field of the fragment, so those fields are filled only once
 * this binder has been built. unbind reverses the work: it drops the fragment reference first,
 * then nulls every bound field, and it may run only once per binder.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device1103SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its marker that the
   * bindings were already cleared.
   */
  private Device1103SettingsFragment target;

  @UiThread
  public Device1103SettingsFragment_ViewBinding(Device1103SettingsFragment target, View source) {
    this.target = target;

    // Each lookup fails fast with an exception quoting the given field description if the id is
    // absent from source, so every id here must exist in the layout. Rows fetched with
    // findRequiredView are stored as plain views with no type check.
    target.mRlName1103Settings = Utils.findRequiredView(source, R.id.rl_1103_name_settings, "field 'mRlName1103Settings'");
    target.mTvName1103Settings = Utils.findRequiredViewAsType(source, R.id.tv_name_1103_settings, "field 'mTvName1103Settings'", TextView.class);
    target.mRlDailyHitGoal1103Settings = Utils.findRequiredView(source, R.id.rl_daily_hit_goal_1103_settings, "field 'mRlDailyHitGoal1103Settings'");
    target.mTvDelete1103Settings = Utils.findRequiredViewAsType(source, R.id.tv_delete_1103_settings, "field 'mTvDelete1103Settings'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mRlIntervalTouches1103Settings = Utils.findRequiredView(source, R.id.rl_interval_set_touches_1103_settings, "field 'mRlIntervalTouches1103Settings'");
    target.mSwbAppoint1103Settings = Utils.findRequiredViewAsType(source, R.id.swb_appoint_1103_settings, "field 'mSwbAppoint1103Settings'", SwitchButton.class);
    target.mLlAppoint1103Settings = Utils.findRequiredView(source, R.id.ll_appoint_1103_settings, "field 'mLlAppoint1103Settings'");
    target.mTvAppointCount1103Setting = Utils.findRequiredViewAsType(source, R.id.tv_appoint_count_1103_setting, "field 'mTvAppointCount1103Setting'", TextView.class);
    target.mTvDailyHitGoal = Utils.findRequiredViewAsType(source, R.id.tv_daily_hit_goal, "field 'mTvDailyHitGoal'", TextView.class);
    target.mTvSingleWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_single_work_time, "field 'mTvSingleWorkTime'", TextView.class);
    target.mRlVolume1103Settings = Utils.findRequiredView(source, R.id.rl_volume_1103_settings, "field 'mRlVolume1103Settings'");
    target.mTvVolume1103Settings = Utils.findRequiredViewAsType(source, R.id.tv_volume_1103_settings, "field 'mTvVolume1103Settings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1103SettingsFragment target = this.target;
    // A second unbind, or one after this binder was cleared, throws here instead of nulling the
    // fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlName1103Settings = null;
    target.mTvName1103Settings = null;
    target.mRlDailyHitGoal1103Settings = null;
    target.mTvDelete1103Settings = null;
    target.mLlSettingsDeviceShared = null;
    target.mRlIntervalTouches1103Settings = null;
    target.mSwbAppoint1103Settings = null;
    target.mLlAppoint1103Settings = null;
    target.mTvAppointCount1103Setting = null;
    target.mTvDailyHitGoal = null;
    target.mTvSingleWorkTime = null;
    target.mRlVolume1103Settings = null;
    target.mTvVolume1103Settings = null;
  }
}
