/*
 * Binds the seven child views of one Wp8601WiFiSettingTimingAdapter row to its holder and clears
 * them on unbind. The view ids carry no device prefix, while the field names do. The two row
 * containers are bound as plain Views, the rest as typed widgets.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * target is held between construction and unbind() and is null afterwards.
 */
public class Wp8601WiFiSettingTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Wp8601WiFiSettingTimingAdapter.ViewHolder target;

  @UiThread
  public Wp8601WiFiSettingTimingAdapter$ViewHolder_ViewBinding(
      Wp8601WiFiSettingTimingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sb8601IsOpen = Utils.findRequiredViewAsType(source, R.id.sb_is_open, "field 'sb8601IsOpen'", SwitchButton.class);
    target.tv8601StartTime = Utils.findRequiredViewAsType(source, R.id.tv_device_timing_start_time, "field 'tv8601StartTime'", TextView.class);
    target.tv8601OpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv8601OpenTime'", TextView.class);
    target.tv8601OpenTimeMethod = Utils.findRequiredViewAsType(source, R.id.tv_open_time_method, "field 'tv8601OpenTimeMethod'", TextView.class);
    // These two are looked up without a type check, so any View class in the layout satisfies
    // them.
    target.rl8601SelectOpenTime = Utils.findRequiredView(source, R.id.rl_select_open_time, "field 'rl8601SelectOpenTime'");
    target.rl8601TimeSettingDuration = Utils.findRequiredView(source, R.id.rl_device_timing_start_time, "field 'rl8601TimeSettingDuration'");
    target.mTvStartTimeDec = Utils.findRequiredViewAsType(source, R.id.tv_start_time_dec, "field 'mTvStartTimeDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp8601WiFiSettingTimingAdapter.ViewHolder target = this.target;
    // A repeated unbind() throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb8601IsOpen = null;
    target.tv8601StartTime = null;
    target.tv8601OpenTime = null;
    target.tv8601OpenTimeMethod = null;
    target.rl8601SelectOpenTime = null;
    target.rl8601TimeSettingDuration = null;
    target.mTvStartTimeDec = null;
  }
}
