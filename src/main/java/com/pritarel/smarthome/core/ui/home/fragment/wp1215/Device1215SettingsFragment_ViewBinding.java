/*
 * Binds five views of a Device1215SettingsFragment, three as untyped views and two as TextViews,
 * and releases them on unbind. The same single-use rule applies as in the other binders: a second
 * unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1215;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device1215SettingsFragment_ViewBinding implements Unbinder {
  private Device1215SettingsFragment target;

  @UiThread
  public Device1215SettingsFragment_ViewBinding(Device1215SettingsFragment target, View source) {
    this.target = target;

    target.settingsDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_settings_device_name, "field 'settingsDeviceNameTv'", TextView.class);
    target.settingsInfoView = Utils.findRequiredView(source, R.id.cv_1215_settings_info, "field 'settingsInfoView'");
    target.mTv1215SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_1215_settings_delete_device, "field 'mTv1215SettingDelete'", TextView.class);
    target.mLl1215LocationManager = Utils.findRequiredView(source, R.id.ll_1215_location_manager, "field 'mLl1215LocationManager'");
    // The 1103 and 1222 settings binders look up this same id, so each of those layouts must also
    // declare a view with it.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1215SettingsFragment target = this.target;
    // Guards against clearing twice; because it throws before any field is touched, the fragment's
    // fields stay as they were.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsDeviceNameTv = null;
    target.settingsInfoView = null;
    target.mTv1215SettingDelete = null;
    target.mLl1215LocationManager = null;
    target.mLlSettingsDeviceShared = null;
  }
}
