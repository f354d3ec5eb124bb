/*
 * Binds the six views of the timing settings layout to fields of
 * Device3101And3102TimingSettingFragment and later releases them. The constructor looks each view
 * up by id under the given source view and stores it, typed, in the fragment. unbind clears the
 * same six fields and drops the fragment reference, so each binder can be unbound only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3101or3102;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3101And3102TimingSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private Device3101And3102TimingSettingFragment target;

  @UiThread
  public Device3101And3102TimingSettingFragment_ViewBinding(Device3101And3102TimingSettingFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not of the given class, so the layout must carry all six ids.
    target.mIv3101And3102WiFiTimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_timing_setting_back, "field 'mIv3101And3102WiFiTimingSettingBack'", ImageView.class);
    target.mTv3101And3102WiFiTimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_timing_setting_save, "field 'mTv3101And3102WiFiTimingSettingSave'", TextView.class);
    target.mTv3101And3102WiFiTimingSettingsOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_time_settings_open_time, "field 'mTv3101And3102WiFiTimingSettingsOpenTime'", TextView.class);
    target.mTv3101And3102WiFiTimingSettingStartLength = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_timing_settings_start_length, "field 'mTv3101And3102WiFiTimingSettingStartLength'", TextView.class);
    target.mTv3101And3102WiFiTimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_timing_settings_week, "field 'mTv3101And3102WiFiTimingSettingWeek'", TextView.class);
    target.mTv3101And3102WiFiTimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_time_settings_delete, "field 'mTv3101And3102WiFiTimingSettingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3101And3102TimingSettingFragment target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv3101And3102WiFiTimingSettingBack = null;
    target.mTv3101And3102WiFiTimingSettingSave = null;
    target.mTv3101And3102WiFiTimingSettingsOpenTime = null;
    target.mTv3101And3102WiFiTimingSettingStartLength = null;
    target.mTv3101And3102WiFiTimingSettingWeek = null;
    target.mTv3101And3102WiFiTimingSettingDelete = null;
  }
}
