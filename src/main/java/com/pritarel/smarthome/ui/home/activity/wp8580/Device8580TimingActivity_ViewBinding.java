/*
 * Binds the timing list RecyclerView by its view id into the activity field and clears it again on
 * unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp8580;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8580TimingActivity_ViewBinding implements Unbinder {
  private Device8580TimingActivity activity;

  @UiThread
  public Device8580TimingActivity_ViewBinding(Device8580TimingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Device8580TimingActivity_ViewBinding(Device8580TimingActivity activity, View source) {
    this.activity = activity;
    activity.rv8580Timing = Utils.findRequiredViewAsType(source, R.id.rv_8580_timing, "field 'rv8580Timing'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8580TimingActivity target = this.activity;
    // A second unbind throws, because the first one drops the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.rv8580Timing = null;
  }
}
