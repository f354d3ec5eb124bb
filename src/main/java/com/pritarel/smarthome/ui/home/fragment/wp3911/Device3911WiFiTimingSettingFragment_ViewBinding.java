/*
 * Binds the settings fragment's back icon, its save and delete labels, and its open time, start
 * length and week labels to fields by view id; unbind detaches the fragment and nulls those
 * fields.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3911;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3911WiFiTimingSettingFragment_ViewBinding implements Unbinder {
  private Device3911WiFiTimingSettingFragment target;

  @UiThread
  public Device3911WiFiTimingSettingFragment_ViewBinding(
      Device3911WiFiTimingSettingFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type in source makes construction
    // fail, so the settings layout has to contain all six views.
    target.mIv3911WiFiTimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_timing_setting_back, "field 'mIv3911WiFiTimingSettingBack'", ImageView.class);
    target.mTv3911WiFiTimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_timing_setting_save, "field 'mTv3911WiFiTimingSettingSave'", TextView.class);
    target.mTv3911WiFiTimingSettingsOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_time_settings_open_time, "field 'mTv3911WiFiTimingSettingsOpenTime'", TextView.class);
    target.mTv3911WiFiTimingSettingStartLength = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_timing_settings_start_length, "field 'mTv3911WiFiTimingSettingStartLength'", TextView.class);
    target.mTv3911WiFiTimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_timing_settings_week, "field 'mTv3911WiFiTimingSettingWeek'", TextView.class);
    target.mTv3911WiFiTimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_time_settings_delete, "field 'mTv3911WiFiTimingSettingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3911WiFiTimingSettingFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught here and throws rather
    // than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment holds no references to its views, so fragment code that runs
    // after unbind must not touch them.
    target.mIv3911WiFiTimingSettingBack = null;
    target.mTv3911WiFiTimingSettingSave = null;
    target.mTv3911WiFiTimingSettingsOpenTime = null;
    target.mTv3911WiFiTimingSettingStartLength = null;
    target.mTv3911WiFiTimingSettingWeek = null;
    target.mTv3911WiFiTimingSettingDelete = null;
  }
}
