/*
 * Pulls six views out of the timing-setting layout by id into a Device310102TimingSettingFragment,
 * casting each one to ImageView or TextView, and releases them in unbind. Bind once per inflated
 * view, then call unbind exactly once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device310102TimingSettingFragment_ViewBinding implements Unbinder {
  private Device310102TimingSettingFragment target;

  @UiThread
  public Device310102TimingSettingFragment_ViewBinding(Device310102TimingSettingFragment target,
      View source) {
    this.target = target;

    // Ids in this layout mix the iv_3101_3102_ and tv_310102_ prefixes. Each field is tied to its
    // id only through its call here, so a renamed layout id fails here with the quoted field name
    // in the exception.
    target.mIv310102TimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_timing_setting_back, "field 'mIv310102TimingSettingBack'", ImageView.class);
    target.mTv310102TimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_310102_wifi_timing_setting_save, "field 'mTv310102TimingSettingSave'", TextView.class);
    target.mTv310102TimingSettingsOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_310102_settings_open_time, "field 'mTv310102TimingSettingsOpenTime'", TextView.class);
    target.mTv310102TimingSettingStartLength = Utils.findRequiredViewAsType(source, R.id.tv_310102_timing_settings_start_len, "field 'mTv310102TimingSettingStartLength'", TextView.class);
    target.mTv310102TimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_310102_timing_settings_week, "field 'mTv310102TimingSettingWeek'", TextView.class);
    target.mTv310102TimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_310102_time_settings_delete, "field 'mTv310102TimingSettingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device310102TimingSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null is what makes a second unbind throw instead of silently repeating the
    // clears.
    this.target = null;

    // This leaves all six fields null, and the fragment must not touch them until a new binder is
    // created for a new view.
    target.mIv310102TimingSettingBack = null;
    target.mTv310102TimingSettingSave = null;
    target.mTv310102TimingSettingsOpenTime = null;
    target.mTv310102TimingSettingStartLength = null;
    target.mTv310102TimingSettingWeek = null;
    target.mTv310102TimingSettingDelete = null;
  }
}
