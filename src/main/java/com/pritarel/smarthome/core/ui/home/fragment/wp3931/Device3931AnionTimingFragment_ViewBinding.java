/*
 * Binds the title text and timing RecyclerView of Device3931AnionTimingFragment from the given
 * root view, and nulls both fields on unbind, which may be called only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3931AnionTimingFragment_ViewBinding implements Unbinder {
  private Device3931AnionTimingFragment target;

  @UiThread
  public Device3931AnionTimingFragment_ViewBinding(Device3931AnionTimingFragment target,
      View source) {
    this.target = target;

    // These ids match those read by the UV timing binding. A root that lacks either id, or holds a
    // different view class, throws IllegalStateException here.
    target.tv3931SettingsTimingTitle = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_timing_title, "field 'tv3931SettingsTimingTitle'", TextView.class);
    target.rv3931SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3931_settings_timing, "field 'rv3931SettingsTiming'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931AnionTimingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated call fails at the check above.
    this.target = null;

    target.tv3931SettingsTimingTitle = null;
    target.rv3931SettingsTiming = null;
  }
}
