/*
 * Connects the 3201 timing row holder's switch, three texts and two clickable areas to a row view,
 * and later disconnects them. The two areas are looked up as plain Views with no type check. The
 * switch and texts must match their declared classes, or lookup fails with an exception naming the
 * field. unbind can run only once per instance and nulls all six fields.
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

public class Wp3201TimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind.
   */
  private Wp3201TimingAdapter.ViewHolder target;

  @UiThread
  public Wp3201TimingAdapter$ViewHolder_ViewBinding(Wp3201TimingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSwb3201TimingList = Utils.findRequiredViewAsType(source, R.id.swb_3201_timing_list, "field 'mSwb3201TimingList'", SwitchButton.class);
    target.mTv3201StartTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_start_time_timing_list, "field 'mTv3201StartTime'", TextView.class);
    target.mTv3201DateTimingList = Utils.findRequiredViewAsType(source, R.id.tv_3201_date_timing_list, "field 'mTv3201DateTimingList'", TextView.class);
    target.mTv3201CloseTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_close_time_timing_list, "field 'mTv3201CloseTime'", TextView.class);
    target.mRl3201StartTime = Utils.findRequiredView(source, R.id.rl_3201_start_time_timing_list, "field 'mRl3201StartTime'");
    target.mRl3201CloseTime = Utils.findRequiredView(source, R.id.rl_3201_close_time_timing_list, "field 'mRl3201CloseTime'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp3201TimingAdapter.ViewHolder target = this.target;
    // The target reference doubles as the bound flag. It is null after the first unbind, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwb3201TimingList = null;
    target.mTv3201StartTime = null;
    target.mTv3201DateTimingList = null;
    target.mTv3201CloseTime = null;
    target.mRl3201StartTime = null;
    target.mRl3201CloseTime = null;
  }
}
