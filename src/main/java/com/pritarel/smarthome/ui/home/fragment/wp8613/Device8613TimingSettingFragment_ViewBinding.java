/*
 * Binds the views of the 8613 timing-settings screen into fields of
 * Device8613TimingSettingFragment and later releases them. The constructor looks up each view by
 * id under the given root view and stores it on the target. unbind nulls the same fields so the
 * fragment keeps no views once its layout is gone. The constructor has to run before the fragment
 * reads these fields, and each binding can be unbound only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8613;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8613TimingSettingFragment_ViewBinding implements Unbinder {
  private Device8613TimingSettingFragment target;

  @UiThread
  public Device8613TimingSettingFragment_ViewBinding(Device8613TimingSettingFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the quoted field, if the id is missing under
    // source or the view has another type, so layout ids and field types must change together.
    target.mTv8613TimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_8613_timing_setting_back, "field 'mTv8613TimingSettingBack'", ImageView.class);
    target.mTv8613TimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_8613_timing_setting_save, "field 'mTv8613TimingSettingSave'", TextView.class);
    target.mTv8613TSOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8613_time_settings_open_time, "field 'mTv8613TSOpenTime'", TextView.class);
    target.mTv8613TSStartLength = Utils.findRequiredViewAsType(source, R.id.tv_8613_timing_settings_start_length, "field 'mTv8613TSStartLength'", TextView.class);
    target.mTv8613TimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8613_timing_settings_week, "field 'mTv8613TimingSettingWeek'", TextView.class);
    // These three rows are stored as plain View, so only their presence is checked, not their
    // type.
    target.mRl8613OpenTime = Utils.findRequiredView(source, R.id.rl_8613_timing_settings_open_time, "field 'mRl8613OpenTime'");
    target.mRl8613StartLength = Utils.findRequiredView(source, R.id.rl_8613_timing_settings_start_length, "field 'mRl8613StartLength'");
    target.mRl8613Week = Utils.findRequiredView(source, R.id.rl_8613_timing_settings_week, "field 'mRl8613Week'");
    target.mTvTimingSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8613_time_settings_delete, "field 'mTvTimingSettingsDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8613TimingSettingFragment target = this.target;
    // Reading target into a local and then clearing it makes a second unbind fail here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8613TimingSettingBack = null;
    target.mTv8613TimingSettingSave = null;
    target.mTv8613TSOpenTime = null;
    target.mTv8613TSStartLength = null;
    target.mTv8613TimingSettingWeek = null;
    target.mRl8613OpenTime = null;
    target.mRl8613StartLength = null;
    target.mRl8613Week = null;
    target.mTvTimingSettingsDelete = null;
  }
}
