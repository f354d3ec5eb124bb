/*
 * Binds the UV timing fragment's title text and its RecyclerView to views in its layout, and
 * clears both when unbind is called, which may happen only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3932;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3932UvTimingFragment_ViewBinding implements Unbinder {
  private Device3932UvTimingFragment target;

  @UiThread
  public Device3932UvTimingFragment_ViewBinding(Device3932UvTimingFragment target, View source) {
    this.target = target;

    target.tv3932SettingsTimingTitle = Utils.findRequiredViewAsType(source, R.id.tv_3932_settings_timing_title, "field 'tv3932SettingsTimingTitle'", TextView.class);
    // Only the RecyclerView itself is looked up here; its adapter and layout manager are left to
    // the fragment.
    target.rv3932SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3932_settings_timing, "field 'rv3932SettingsTiming'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3932UvTimingFragment target = this.target;
    // Throws on a repeat call, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv3932SettingsTimingTitle = null;
    target.rv3932SettingsTiming = null;
  }
}
