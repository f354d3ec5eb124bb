/*
 * Connects the views of a Device6928SettingsFragment to its fields and releases them again. The
 * constructor looks up eleven views by id under the given root. Nine are checked against a
 * specific view type, and two are fetched as plain View. unbind sets every one of those fields and
 * its own target to null, so the fragment keeps no views after teardown. One instance is meant to
 * be built once and unbound once, because a repeat unbind throws.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6928;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device6928SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. A null value marks the bindings as already cleared.
   */
  private Device6928SettingsFragment target;

  @UiThread
  public Device6928SettingsFragment_ViewBinding(Device6928SettingsFragment target, View source) {
    this.target = target;

    // If a view is missing, or if for the typed lookups it has another type, Utils reports an
    // error naming the quoted field.
    target.tv6928SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6928_settings_device_name, "field 'tv6928SettingsDeviceName'", TextView.class);
    target.swb6928SettingsOfflineWork = Utils.findRequiredViewAsType(source, R.id.swb_6928_settings_offline_work, "field 'swb6928SettingsOfflineWork'", SwitchButton.class);
    target.rg6928SettingsOfflineWorkMode = Utils.findRequiredViewAsType(source, R.id.rg_6928_settings_offline_work_mode, "field 'rg6928SettingsOfflineWorkMode'", RadioGroup.class);
    target.rb6928SettingsModeInterval = Utils.findRequiredViewAsType(source, R.id.rb_6928_settings_mode_interval, "field 'rb6928SettingsModeInterval'", RadioButton.class);
    target.rb6928SettingsModeTiming = Utils.findRequiredViewAsType(source, R.id.rb_6928_settings_mode_timing, "field 'rb6928SettingsModeTiming'", RadioButton.class);
    target.tv6928SettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_6928_settings_interval_time, "field 'tv6928SettingsIntervalTime'", TextView.class);
    target.cv6928SettingsInterval = Utils.findRequiredViewAsType(source, R.id.cv_6928_settings_interval, "field 'cv6928SettingsInterval'", CardView.class);
    target.rv6928SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_6928_settings_timing, "field 'rv6928SettingsTiming'", RecyclerView.class);
    target.tv6928SettingsAddTiming = Utils.findRequiredViewAsType(source, R.id.tv_6928_settings_add_timing, "field 'tv6928SettingsAddTiming'", TextView.class);
    // Uses the untyped lookup because this field and the next are declared as View, so no type
    // check is needed.
    target.mCv6928SettingsInfo = Utils.findRequiredView(source, R.id.cv_6928_settings_info, "field 'mCv6928SettingsInfo'");
    target.mLl6928LocationManager = Utils.findRequiredView(source, R.id.ll_6928_location_manager, "field 'mLl6928LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6928SettingsFragment target = this.target;
    // A repeat unbind fails here before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and the fields are then reset through the local copy.
    this.target = null;

    target.tv6928SettingsDeviceName = null;
    target.swb6928SettingsOfflineWork = null;
    target.rg6928SettingsOfflineWorkMode = null;
    target.rb6928SettingsModeInterval = null;
    target.rb6928SettingsModeTiming = null;
    target.tv6928SettingsIntervalTime = null;
    target.cv6928SettingsInterval = null;
    target.rv6928SettingsTiming = null;
    target.tv6928SettingsAddTiming = null;
    target.mCv6928SettingsInfo = null;
    target.mLl6928LocationManager = null;
  }
}
