/*
 * Binds eight views of the set-appoint layout into a Device3210SetAppointFragment and clears them
 * in unbind(). Six are cast to ImageView or TextView. The two row containers are stored as plain
 * View with no cast, so their layout class can change without touching this code. As in the other
 * bindings, the fields are valid only between construction and a single call to unbind().
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3210SetAppointFragment_ViewBinding implements Unbinder {
  private Device3210SetAppointFragment target;

  @UiThread
  public Device3210SetAppointFragment_ViewBinding(Device3210SetAppointFragment target,
      View source) {
    this.target = target;

    target.mIvBack3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.iv_back_3210_set_appoint, "field 'mIvBack3210SetAppoint'", ImageView.class);
    target.mTvSave3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_save_3210_set_appoint, "field 'mTvSave3210SetAppoint'", TextView.class);
    // findRequiredView returns the view uncast, but it still throws if source has no view with
    // this id.
    target.mRlOpenTime1319SetAppoint = Utils.findRequiredView(source, R.id.rl_open_time_3210_set_appoint, "field 'mRlOpenTime1319SetAppoint'");
    target.mTvOpenTime3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_open_time_3210_set_appoint, "field 'mTvOpenTime3210SetAppoint'", TextView.class);
    target.mRlEnd3210SetAppoint = Utils.findRequiredView(source, R.id.rl_end_time_3210_set_appoint, "field 'mRlEnd3210SetAppoint'");
    target.mTvEndTime3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_end_time_3210_set_appoint, "field 'mTvEndTime3210SetAppoint'", TextView.class);
    target.mTvWeek3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_week_3210_set_appoint, "field 'mTvWeek3210SetAppoint'", TextView.class);
    target.mTvDelete3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_delete_3210_set_appoint, "field 'mTvDelete3210SetAppoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the nulling below still reaches the
    // fragment.
    Device3210SetAppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack3210SetAppoint = null;
    target.mTvSave3210SetAppoint = null;
    // Every field set in the constructor is cleared here. A new bound field needs a matching line
    // in both places.
    target.mRlOpenTime1319SetAppoint = null;
    target.mTvOpenTime3210SetAppoint = null;
    target.mRlEnd3210SetAppoint = null;
    target.mTvEndTime3210SetAppoint = null;
    target.mTvWeek3210SetAppoint = null;
    target.mTvDelete3210SetAppoint = null;
  }
}
