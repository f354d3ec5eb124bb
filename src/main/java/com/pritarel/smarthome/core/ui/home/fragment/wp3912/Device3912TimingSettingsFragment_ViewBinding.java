/*
 * Fills six fields of the given Device3912TimingSettingsFragment with views found by id in source,
 * one ImageView and five TextViews, and nulls the same six fields on unbind. The constructor needs
 * every id to be present. unbind can run only once, and a later call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3912;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

/**
 * 定时设置
 */
public class Device3912TimingSettingsFragment_ViewBinding implements Unbinder {
  private Device3912TimingSettingsFragment target;

  /**
   * Lookups run in order. If one id is missing or has the wrong type, the exception stops the
   * constructor, leaving earlier fields set and later ones unchanged.
   */
  @UiThread
  public Device3912TimingSettingsFragment_ViewBinding(Device3912TimingSettingsFragment target, View source) {
    this.target = target;

    target.mIv3912TimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_3912_timing_setting_back, "field 'mIv3912TimingSettingBack'", ImageView.class);
    target.mTv3912TimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_3912_timing_setting_save, "field 'mTv3912TimingSettingSave'", TextView.class);
    target.mTv3912TimingSettingsOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_3912_time_settings_open_time, "field 'mTv3912TimingSettingsOpenTime'", TextView.class);
    target.mTv3912TimingSettingStartLength = Utils.findRequiredViewAsType(source, R.id.tv_3912_timing_settings_start_length, "field 'mTv3912TimingSettingStartLength'", TextView.class);
    target.mTv3912TimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_3912_timing_settings_week, "field 'mTv3912TimingSettingWeek'", TextView.class);
    target.mTv3912TimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3912_time_settings_delete, "field 'mTv3912TimingSettingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3912TimingSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these six fields until a new binding is built, since
    // each one is null.
    target.mIv3912TimingSettingBack = null;
    target.mTv3912TimingSettingSave = null;
    target.mTv3912TimingSettingsOpenTime = null;
    target.mTv3912TimingSettingStartLength = null;
    target.mTv3912TimingSettingWeek = null;
    target.mTv3912TimingSettingDelete = null;
  }
}
