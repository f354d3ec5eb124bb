/*
 * Connects a TimeSettingsDailyAdapter.ViewHolder to its row layout by finding the time TextView
 * and storing it in the holder; unbind clears the holder and that field.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class TimeSettingsDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSettingsDailyAdapter.ViewHolder target;

  @UiThread
  public TimeSettingsDailyAdapter$ViewHolder_ViewBinding(TimeSettingsDailyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming tvTimeSettingsDailyTime if the row has no TextView with this id.
    target.tvTimeSettingsDailyTime = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_daily_time, "field 'tvTimeSettingsDailyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSettingsDailyAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeSettingsDailyTime = null;
  }
}
