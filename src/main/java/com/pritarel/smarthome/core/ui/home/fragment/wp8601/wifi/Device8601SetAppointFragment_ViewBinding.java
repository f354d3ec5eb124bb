/*
 * Connects the edit screen of a Device8601SetAppointFragment to its fields: back, save, two time
 * labels, the week label and delete. It nulls them again on unbind. The constructor reads six
 * views from one root view, and unbind follows it at most once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8601SetAppointFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterward.
   */
  private Device8601SetAppointFragment target;

  /**
   * Each required lookup stops with IllegalStateException on a missing id or a view of another
   * class, so every field is non-null once the constructor returns.
   */
  @UiThread
  public Device8601SetAppointFragment_ViewBinding(Device8601SetAppointFragment target,
      View source) {
    this.target = target;

    target.mIv8601WiFiTimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_timing_setting_back, "field 'mIv8601WiFiTimingSettingBack'", ImageView.class);
    target.mTv8601WiFiTimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_setting_save, "field 'mTv8601WiFiTimingSettingSave'", TextView.class);
    target.mTv8601TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_time_settings_open_time, "field 'mTv8601TimingOpenTime'", TextView.class);
    target.mTv8601TimingCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_settings_start_length, "field 'mTv8601TimingCloseTime'", TextView.class);
    target.mTv8601WiFiTimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_settings_week, "field 'mTv8601WiFiTimingSettingWeek'", TextView.class);
    target.mTv8601WiFiTimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_time_settings_delete, "field 'mTv8601WiFiTimingSettingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601SetAppointFragment target = this.target;
    // Throws on a second call, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the six fields drops the fragment's hold on the detached views; code that uses them
    // after unbind gets null.
    target.mIv8601WiFiTimingSettingBack = null;
    target.mTv8601WiFiTimingSettingSave = null;
    target.mTv8601TimingOpenTime = null;
    target.mTv8601TimingCloseTime = null;
    target.mTv8601WiFiTimingSettingWeek = null;
    target.mTv8601WiFiTimingSettingDelete = null;
  }
}
