/*
 * Connects a Device3931AnionTimingFragment to its title text and timing list. The constructor
 * finds both by id and casts them. unbind clears them and throws if called again.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3931AnionTimingFragment_ViewBinding implements Unbinder {
  private Device3931AnionTimingFragment target;

  @UiThread
  public Device3931AnionTimingFragment_ViewBinding(Device3931AnionTimingFragment target,
      View source) {
    this.target = target;

    // The fragment writes its title into this view during initData, so the lookup must have
    // succeeded before then.
    target.tv3931SettingsTimingTitle = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_timing_title, "field 'tv3931SettingsTimingTitle'", TextView.class);
    target.rv3931SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3931_settings_timing, "field 'rv3931SettingsTiming'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931AnionTimingFragment target = this.target;
    // Clearing target first makes any later unbind call fail at the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv3931SettingsTimingTitle = null;
    target.rv3931SettingsTiming = null;
  }
}
