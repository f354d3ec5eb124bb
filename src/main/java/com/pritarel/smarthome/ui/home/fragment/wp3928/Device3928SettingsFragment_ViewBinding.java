/*
 * Connects a Device3928SettingsFragment to the views of its inflated layout. The constructor looks
 * up five views by id in the given root and stores them in the fragment's fields. unbind later
 * sets the same fields to null, so the fragment stops holding its views.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3928;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3928SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private Device3928SettingsFragment target;

  @UiThread
  public Device3928SettingsFragment_ViewBinding(Device3928SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // and the quoted text names the field in that error. A layout change therefore fails here
    // instead of leaving a null field.
    target.tv3928SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3928_settings_device_name, "field 'tv3928SettingsDeviceName'", TextView.class);
    target.tv3928SettingsSingleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3928_settings_single_start_time, "field 'tv3928SettingsSingleStartTime'", TextView.class);
    target.rv3928SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3928_settings_timing, "field 'rv3928SettingsTiming'", RecyclerView.class);
    // These two are stored as plain View, so any view class is accepted under these ids.
    target.mCv3928SettingsInfo = Utils.findRequiredView(source, R.id.cv_3928_settings_info, "field 'mCv3928SettingsInfo'");
    target.mLl3928LocationManager = Utils.findRequiredView(source, R.id.ll_3928_location_manager, "field 'mLl3928LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3928SettingsFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must null every field the constructor assigned. A field added there but not here would keep
    // its view after unbind.
    target.tv3928SettingsDeviceName = null;
    target.tv3928SettingsSingleStartTime = null;
    target.rv3928SettingsTiming = null;
    target.mCv3928SettingsInfo = null;
    target.mLl3928LocationManager = null;
  }
}
