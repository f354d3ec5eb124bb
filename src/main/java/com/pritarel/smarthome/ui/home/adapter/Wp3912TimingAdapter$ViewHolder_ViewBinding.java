/*
 * Connects the 3912 timing row holder's switch, three texts and two clickable areas to a row view,
 * and later disconnects them. Typed fields must match their declared classes, while the two areas
 * are fetched as plain Views. Any missing ID fails with an exception naming the field. After
 * unbind the holder has no view references and the binding cannot be reused.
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

public class Wp3912TimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, then null.
   */
  private Wp3912TimingAdapter.ViewHolder target;

  @UiThread
  public Wp3912TimingAdapter$ViewHolder_ViewBinding(Wp3912TimingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSbTimingOpen3912 = Utils.findRequiredViewAsType(source, R.id.sb_timing_open_3912, "field 'mSbTimingOpen3912'", SwitchButton.class);
    target.mTvTimingStartTime3912 = Utils.findRequiredViewAsType(source, R.id.tv_timing_start_time_3912, "field 'mTvTimingStartTime3912'", TextView.class);
    target.mTvTimingOpenTime3912 = Utils.findRequiredViewAsType(source, R.id.tv_timing_open_time_3912, "field 'mTvTimingOpenTime3912'", TextView.class);
    target.mTvTimingWeekTime3912 = Utils.findRequiredViewAsType(source, R.id.tv_timing_week_time_3912, "field 'mTvTimingWeekTime3912'", TextView.class);
    target.mRlTimingStartTime3912 = Utils.findRequiredView(source, R.id.rl_timing_start_time_3912, "field 'mRlTimingStartTime3912'");
    target.mRlTimingOpenTime3912 = Utils.findRequiredView(source, R.id.rl_timing_open_time_3912, "field 'mRlTimingOpenTime3912'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp3912TimingAdapter.ViewHolder target = this.target;
    // A null target marks a finished unbind, so repeating the call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbTimingOpen3912 = null;
    target.mTvTimingStartTime3912 = null;
    target.mTvTimingOpenTime3912 = null;
    target.mTvTimingWeekTime3912 = null;
    target.mRlTimingStartTime3912 = null;
    target.mRlTimingOpenTime3912 = null;
  }
}
