/*
 * Attaches seven views of a Device1320SettingsFragment's settings layout to its fields when this
 * object is constructed, and detaches them in unbind. Construction runs on the UI thread after the
 * layout exists, and unbind may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1320;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device1320SettingsFragment_ViewBinding implements Unbinder {
  private Device1320SettingsFragment target;

  @UiThread
  public Device1320SettingsFragment_ViewBinding(Device1320SettingsFragment target, View source) {
    this.target = target;

    target.tv1320SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_1320_settings_device_name, "field 'tv1320SettingsDeviceName'", TextView.class);
    target.swb1320SettingsPush = Utils.findRequiredViewAsType(source, R.id.swb_3918_settings_push_timing, "field 'swb1320SettingsPush'", SwitchButton.class);
    target.rv1320SettingsPushTiming = Utils.findRequiredViewAsType(source, R.id.rv_1320_settings_push_timing, "field 'rv1320SettingsPushTiming'", RecyclerView.class);
    // These three fields use the untyped lookup, so they only get a plain View. The lookup still
    // throws if the id is absent.
    target.mCv1320SettingsInfo = Utils.findRequiredView(source, R.id.cv_1320_settings_info, "field 'mCv1320SettingsInfo'");
    target.mLl1320LocationManager = Utils.findRequiredView(source, R.id.ll_1320_location_manager, "field 'mLl1320LocationManager'");
    target.mTv1320SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_1320_settings_delete_device, "field 'mTv1320SettingDelete'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1320SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call hits the check above instead of
    // silently succeeding.
    this.target = null;

    // The fields nulled here match, one for one, the seven set in the constructor; the order of
    // the steps does not matter.
    target.tv1320SettingsDeviceName = null;
    target.swb1320SettingsPush = null;
    target.rv1320SettingsPushTiming = null;
    target.mCv1320SettingsInfo = null;
    target.mLl1320LocationManager = null;
    target.mTv1320SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
  }
}
