/*
 * Looks up each settings-screen view by resource id inside a given root view and stores it
 * straight into a field of the settings fragment, then later clears those same fields. The
 * constructor does every lookup at once, so each listed id must exist in the layout passed as
 * source or construction stops part-way with the remaining fields unset. unbind must come after
 * construction and may run only once; a second call throws because the stored fragment reference
 * has already been cleared.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Implements Unbinder so the fragment can keep this object and release all of its bound views
 * through a single unbind call.
 */
public class Device8681SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; non-null from construction until unbind, which then
   * uses null as its "already cleared" marker.
   */
  private Device8681SettingsFragment target;

  /**
   * Must run on the UI thread. It writes directly into the fragment's fields, so those fields must
   * stay non-private and reachable from this package.
   */
  @UiThread
  public Device8681SettingsFragment_ViewBinding(Device8681SettingsFragment target, View source) {
    this.target = target;

    // Each AsType lookup both finds the view and casts it to the given class; the quoted text
    // names the field in the exception thrown when the id is missing or the view has another type.
    target.mTv8681SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_name, "field 'mTv8681SettingsName'", TextView.class);
    target.mTv8681SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_delete, "field 'mTv8681SettingDelete'", TextView.class);
    // Plain findRequiredView does no cast, so only the view's presence is checked and the field
    // receives it as a View.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mSwb8681PlusPumpFeed = Utils.findRequiredViewAsType(source, R.id.swb_8681_settings_water_pump_auto_close, "field 'mSwb8681PlusPumpFeed'", SwitchButton.class);
    target.mCv8681PlusPumpClosedPeriod = Utils.findRequiredViewAsType(source, R.id.cv_8681_settings_oxy_pump_auto_close, "field 'mCv8681PlusPumpClosedPeriod'", CardView.class);
    target.mTv8681PlusPumpClosedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_water_pump_auto_close_time, "field 'mTv8681PlusPumpClosedPeriod'", TextView.class);
    target.mLl8681PlusPumpClosedPeriod = Utils.findRequiredView(source, R.id.ll_8681_settings_water_pump_auto_close_time, "field 'mLl8681PlusPumpClosedPeriod'");
    target.mSwb8681OxyPumpAutoClose = Utils.findRequiredViewAsType(source, R.id.swb_8681_settings_oxy_pump_auto_close, "field 'mSwb8681OxyPumpAutoClose'", SwitchButton.class);
    target.mTv8681OxyPumpAutoClose = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_oxy_pump_auto_close_time, "field 'mTv8681OxyPumpAutoClose'", TextView.class);
    target.mLl8681OxyPumpAutoClose = Utils.findRequiredView(source, R.id.ll_8681_settings_oxy_pump_feed_close_time, "field 'mLl8681OxyPumpAutoClose'");
    target.mSwb8681SparePumpAutoClose = Utils.findRequiredViewAsType(source, R.id.swb_8681_settings_spare_water_pump_auto_close, "field 'mSwb8681SparePumpAutoClose'", SwitchButton.class);
    target.mTv8681ODisplayScreen = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_display_screen, "field 'mTv8681ODisplayScreen'", TextView.class);
    target.mTv8681ODisplayScreenBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_display_screen_brightness, "field 'mTv8681ODisplayScreenBrightness'", TextView.class);
    target.mSwb8681TimedShutdownDisScreen = Utils.findRequiredViewAsType(source, R.id.swb_8681_settings_timed_shutdown_display_screen, "field 'mSwb8681TimedShutdownDisScreen'", SwitchButton.class);
    target.mTv8681ODisplayScreenCloseInterval = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_display_screen_time_interval, "field 'mTv8681ODisplayScreenCloseInterval'", TextView.class);
    target.mTv8681OTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_device_temp_unit, "field 'mTv8681OTempUnit'", TextView.class);
    target.tvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8681_temp_compensate, "field 'tvTempCompensate'", TextView.class);
  }

  /**
   * Subclasses that override this must call this version, as CallSuper requires, or the fields
   * below are never cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8681SettingsFragment target = this.target;
    // Null here means unbind already ran, so a repeated call fails loudly instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer keeps the fragment reachable.
    this.target = null;

    // Dropping each view reference lets the old view tree be garbage-collected while the fragment
    // object may live on; these fields read null until a new binding fills them.
    target.mTv8681SettingsName = null;
    target.mTv8681SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.mSwb8681PlusPumpFeed = null;
    target.mCv8681PlusPumpClosedPeriod = null;
    target.mTv8681PlusPumpClosedPeriod = null;
    target.mLl8681PlusPumpClosedPeriod = null;
    target.mSwb8681OxyPumpAutoClose = null;
    target.mTv8681OxyPumpAutoClose = null;
    target.mLl8681OxyPumpAutoClose = null;
    target.mSwb8681SparePumpAutoClose = null;
    target.mTv8681ODisplayScreen = null;
    target.mTv8681ODisplayScreenBrightness = null;
    target.mSwb8681TimedShutdownDisScreen = null;
    target.mTv8681ODisplayScreenCloseInterval = null;
    target.mTv8681OTempUnit = null;
    target.tvTempCompensate = null;
  }
}
