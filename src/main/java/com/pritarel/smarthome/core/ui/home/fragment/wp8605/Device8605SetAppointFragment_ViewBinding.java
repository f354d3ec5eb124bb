/*
 * Binds six views of a Device8605SetAppointFragment from a root view: a back ImageView, then
 * TextViews for save, the open time, the second time field, the week and delete. unbind nulls the
 * same six fields and drops the fragment reference. Only one unbind succeeds.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8605SetAppointFragment_ViewBinding implements Unbinder {
  private Device8605SetAppointFragment fragment;

  /**
   * Must run on the UI thread. Each field is taken from the id on its own line, not inferred from
   * the field name, and a missing or wrongly typed view throws an IllegalStateException that
   * includes the field description.
   */
  @UiThread
  public Device8605SetAppointFragment_ViewBinding(Device8605SetAppointFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.mIv8601WiFiTimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_timing_setting_back, "field 'mIv8601WiFiTimingSettingBack'", ImageView.class);
    fragment.mTv8601WiFiTimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_setting_save, "field 'mTv8601WiFiTimingSettingSave'", TextView.class);
    fragment.mTv8601TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_time_settings_open_time, "field 'mTv8601TimingOpenTime'", TextView.class);
    fragment.mTv8601TimingCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_settings_start_length, "field 'mTv8601TimingCloseTime'", TextView.class);
    fragment.mTv8601WiFiTimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_settings_week, "field 'mTv8601WiFiTimingSettingWeek'", TextView.class);
    fragment.mTv8601WiFiTimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_time_settings_delete, "field 'mTv8601WiFiTimingSettingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8605SetAppointFragment target = this.fragment;
    // After the first unbind, this.fragment is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    target.mIv8601WiFiTimingSettingBack = null;
    target.mTv8601WiFiTimingSettingSave = null;
    target.mTv8601TimingOpenTime = null;
    target.mTv8601TimingCloseTime = null;
    target.mTv8601WiFiTimingSettingWeek = null;
    target.mTv8601WiFiTimingSettingDelete = null;
  }
}
