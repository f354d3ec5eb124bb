/*
 * Butter Knife view binding for the first timing-list ViewHolder. The constructor looks up each
 * view by id in the row's root view and writes it into the holder's package-visible fields, and
 * unbind clears those fields again. The constructor is marked to run on the UI thread. unbind may
 * be called only once per binding, because a second call finds the target already null and throws.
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

public class Wp8613SettingTimingAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Held only until unbind runs; a null value marks the bindings as cleared.
   */
  private Wp8613SettingTimingAdapter.ViewHolder target;

  @UiThread
  public Wp8613SettingTimingAdapter$ViewHolder_ViewBinding(
      Wp8613SettingTimingAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is missing from source, the lookup fails with a message naming the quoted field.
    // The typed lookups also require the view to be of the given class.
    target.sb8613IsOpen = Utils.findRequiredViewAsType(source, R.id.sb_is_open, "field 'sb8613IsOpen'", SwitchButton.class);
    target.tv8613StartTime = Utils.findRequiredViewAsType(source, R.id.tv_device_timing_start_time, "field 'tv8613StartTime'", TextView.class);
    target.tv8613OpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv8613OpenTime'", TextView.class);
    target.tv8613OpenTimeMethod = Utils.findRequiredViewAsType(source, R.id.tv_open_time_method, "field 'tv8613OpenTimeMethod'", TextView.class);
    target.rl8613SelectOpenTime = Utils.findRequiredView(source, R.id.rl_select_open_time, "field 'rl8613SelectOpenTime'");
    target.rl8613TimeSettingDuration = Utils.findRequiredView(source, R.id.rl_device_timing_start_time, "field 'rl8613TimeSettingDuration'");
    target.mTvStartTimeDec = Utils.findRequiredViewAsType(source, R.id.tv_start_time_dec, "field 'mTvStartTimeDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp8613SettingTimingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call reaches the
    // null check above and throws.
    this.target = null;

    target.sb8613IsOpen = null;
    target.tv8613StartTime = null;
    target.tv8613OpenTime = null;
    target.tv8613OpenTimeMethod = null;
    target.rl8613SelectOpenTime = null;
    target.rl8613TimeSettingDuration = null;
    target.mTvStartTimeDec = null;
  }
}
