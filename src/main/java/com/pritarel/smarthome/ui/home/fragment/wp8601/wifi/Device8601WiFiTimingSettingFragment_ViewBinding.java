/*
 * Binds the six view fields of the timing fragment to views looked up by id in the given root
 * view, and clears them again on unbind.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8601WiFiTimingSettingFragment_ViewBinding implements Unbinder {
  private Device8601WiFiTimingSettingFragment target;

  @UiThread
  public Device8601WiFiTimingSettingFragment_ViewBinding(Device8601WiFiTimingSettingFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is missing or the view has another type, and the
    // error message names the field.
    target.mIv8601WiFiTimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_timing_setting_back, "field 'mIv8601WiFiTimingSettingBack'", ImageView.class);
    target.mTv8601WiFiTimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_setting_save, "field 'mTv8601WiFiTimingSettingSave'", TextView.class);
    target.mTv8601TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_time_settings_open_time, "field 'mTv8601TimingOpenTime'", TextView.class);
    // The close-time label field is bound to the start_length id.
    target.mTv8601TimingCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_settings_start_length, "field 'mTv8601TimingCloseTime'", TextView.class);
    target.mTv8601WiFiTimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_settings_week, "field 'mTv8601WiFiTimingSettingWeek'", TextView.class);
    target.mTv8601WiFiTimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_time_settings_delete, "field 'mTv8601WiFiTimingSettingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiTimingSettingFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.mIv8601WiFiTimingSettingBack = null;
    target.mTv8601WiFiTimingSettingSave = null;
    target.mTv8601TimingOpenTime = null;
    target.mTv8601TimingCloseTime = null;
    target.mTv8601WiFiTimingSettingWeek = null;
    target.mTv8601WiFiTimingSettingDelete = null;
  }
}
