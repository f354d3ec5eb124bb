/*
 * Binds the appointment editor's six views (back icon, plus save, open time, close time, weekday
 * and delete texts) to fields of the fragment, then clears them on unbind. The constructor needs
 * the inflated root and fails with an IllegalStateException if any id is absent or of the wrong
 * type. unbind throws the same exception type if it is repeated.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8606SetAppointFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means this binding has already been cleared.
   */
  private Device8606SetAppointFragment target;

  @UiThread
  public Device8606SetAppointFragment_ViewBinding(Device8606SetAppointFragment target,
      View source) {
    // Stored before the lookups so that unbind knows which fragment to clear.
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
    Device8606SetAppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later unbind call fails at the check above rather
    // than nulling the fields twice.
    this.target = null;

    target.mIv8601WiFiTimingSettingBack = null;
    target.mTv8601WiFiTimingSettingSave = null;
    target.mTv8601TimingOpenTime = null;
    target.mTv8601TimingCloseTime = null;
    target.mTv8601WiFiTimingSettingWeek = null;
    target.mTv8601WiFiTimingSettingDelete = null;
  }
}
