/*
 * Binds the RecyclerView with id rv_8580_timing into the 8580 timing activity's rv8580Timing field
 * and nulls it on unbind; a second unbind throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8580;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8580TimingActivity_ViewBinding implements Unbinder {
  private Device8580TimingActivity target;

  @UiThread
  public Device8580TimingActivity_ViewBinding(Device8580TimingActivity target) {
    // Starts from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8580TimingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only view this binding holds.
    target.rv8580Timing = null;
  }

  @UiThread
  public Device8580TimingActivity_ViewBinding(Device8580TimingActivity target, View source) {
    this.target = target;

    // Throws unless rv_8580_timing exists and is a RecyclerView.
    target.rv8580Timing = Utils.findRequiredViewAsType(source, R.id.rv_8580_timing, "field 'rv8580Timing'", RecyclerView.class);
  }
}
