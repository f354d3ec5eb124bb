/*
 * Binds ten views of the device settings screen, namely the name row, two SwitchButton toggles
 * with their containers and value texts, the delete text and a shared-device row, onto the
 * fragment's fields. unbind nulls the same ten fields. The fragment needs the constructor to have
 * run on its inflated layout before it touches these views, and unbind may be called once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8631;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8631SettingsFragment_ViewBinding implements Unbinder {
  private Device8631SettingsFragment fragment;

  @UiThread
  public Device8631SettingsFragment_ViewBinding(Device8631SettingsFragment fragment, View source) {
    this.fragment = fragment;

    // Container rows use the untyped lookup, which needs only the id to be present and returns a
    // plain View.
    fragment.mCvName8631Settings = Utils.findRequiredView(source, R.id.cv_name_8631_settings, "field 'mCvName8631Settings'");
    fragment.mTvName8631Settings = Utils.findRequiredViewAsType(source, R.id.tv_name_8631_settings, "field 'mTvName8631Settings'", TextView.class);
    // The toggles must be instances of the app's SwitchButton class in the layout, or this typed
    // lookup throws IllegalStateException.
    fragment.mSwbSingleTime8631Settings = Utils.findRequiredViewAsType(source, R.id.swb_single_time_8631_settings, "field 'mSwbSingleTime8631Settings'", SwitchButton.class);
    fragment.mLl8631SingleTimeMinute = Utils.findRequiredView(source, R.id.ll_single_time_8631_settings, "field 'mLl8631SingleTimeMinute'");
    fragment.mTv8631SingleTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_single_time_8631_settings, "field 'mTv8631SingleTimeMinute'", TextView.class);
    fragment.mSwb8631TimingSetting = Utils.findRequiredViewAsType(source, R.id.swb_timing_8631_setting, "field 'mSwb8631TimingSetting'", SwitchButton.class);
    fragment.mLl8631TimingSettings = Utils.findRequiredView(source, R.id.ll_timing_8631_setting, "field 'mLl8631TimingSettings'");
    fragment.mTv8631TimingCountSettings = Utils.findRequiredViewAsType(source, R.id.tv_timing_count_8631_settings, "field 'mTv8631TimingCountSettings'", TextView.class);
    fragment.mTv8631DeleteSettings = Utils.findRequiredViewAsType(source, R.id.tv_delete_8631_settings, "field 'mTv8631DeleteSettings'", TextView.class);
    // This row is looked up like the other containers, and a layout without this id makes binding
    // fail here.
    fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8631SettingsFragment fragment = this.fragment;
    // A second unbind throws because the first one already cleared the stored fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Clearing every field drops the fragment's references to the destroyed layout's views.
    fragment.mCvName8631Settings = null;
    fragment.mTvName8631Settings = null;
    fragment.mSwbSingleTime8631Settings = null;
    fragment.mLl8631SingleTimeMinute = null;
    fragment.mTv8631SingleTimeMinute = null;
    fragment.mSwb8631TimingSetting = null;
    fragment.mLl8631TimingSettings = null;
    fragment.mTv8631TimingCountSettings = null;
    fragment.mTv8631DeleteSettings = null;
    fragment.mLlSettingsDeviceShared = null;
  }
}
