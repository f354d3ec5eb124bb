/*
 * Connects the timing-setting screen's back icon and five text views to a
 * Device3911WiFiTimingSettingFragment through ButterKnife, and unbind later nulls those six
 * fields. The constructor expects a root view containing every id it asks for. unbind may be
 * called at most once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3911;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3911WiFiTimingSettingFragment_ViewBinding implements Unbinder {
  private Device3911WiFiTimingSettingFragment timingSettingFragment;

  @UiThread
  public Device3911WiFiTimingSettingFragment_ViewBinding(Device3911WiFiTimingSettingFragment timingSettingFragment,
      View source) {
    // Held only until unbind, which nulls it to mark the binding as released.
    this.timingSettingFragment = timingSettingFragment;
    // A missing id or a mismatched view class throws IllegalStateException with the quoted field
    // name, so a layout lacking any of these six ids fails at bind time.
    timingSettingFragment.mIv3911WiFiTimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_timing_setting_back, "field 'mIv3911WiFiTimingSettingBack'", ImageView.class);
    timingSettingFragment.mTv3911WiFiTimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_timing_setting_save, "field 'mTv3911WiFiTimingSettingSave'", TextView.class);
    timingSettingFragment.mTv3911WiFiTimingSettingsOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_time_settings_open_time, "field 'mTv3911WiFiTimingSettingsOpenTime'", TextView.class);
    timingSettingFragment.mTv3911WiFiTimingSettingStartLength = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_timing_settings_start_length, "field 'mTv3911WiFiTimingSettingStartLength'", TextView.class);
    timingSettingFragment.mTv3911WiFiTimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_timing_settings_week, "field 'mTv3911WiFiTimingSettingWeek'", TextView.class);
    timingSettingFragment.mTv3911WiFiTimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_time_settings_delete, "field 'mTv3911WiFiTimingSettingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because the field is cleared before the views are released.
    Device3911WiFiTimingSettingFragment timingSettingFragment = this.timingSettingFragment;
    if (timingSettingFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.timingSettingFragment = null;

    // After these assignments the fragment holds no reference to the six views. Its code must not
    // use them until a new binding is made.
    timingSettingFragment.mIv3911WiFiTimingSettingBack = null;
    timingSettingFragment.mTv3911WiFiTimingSettingSave = null;
    timingSettingFragment.mTv3911WiFiTimingSettingsOpenTime = null;
    timingSettingFragment.mTv3911WiFiTimingSettingStartLength = null;
    timingSettingFragment.mTv3911WiFiTimingSettingWeek = null;
    timingSettingFragment.mTv3911WiFiTimingSettingDelete = null;
  }
}
