/*
 * Binds the eight views of the appointment edit screen onto the fragment and clears them in
 * unbind. The views are the back and save controls, the start time and duration rows with their
 * value texts, the week text and the delete text. The constructor must complete before the
 * fragment reads any of these fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8631;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8631SetAppointFragment_ViewBinding implements Unbinder {
  private Device8631SetAppointFragment fragment;

  @UiThread
  public Device8631SetAppointFragment_ViewBinding(Device8631SetAppointFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.mIvBack8631SetAppoint = Utils.findRequiredViewAsType(source, R.id.iv_back_8631_set_appoint, "field 'mIvBack8631SetAppoint'", ImageView.class);
    fragment.mTvSave8631SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_save_8631_set_appoint, "field 'mTvSave8631SetAppoint'", TextView.class);
    // The row containers are fetched as plain View, so only their presence is checked and not
    // their class.
    fragment.mRlOpenTime1319SetAppoint = Utils.findRequiredView(source, R.id.rl_open_time_8631_set_appoint, "field 'mRlOpenTime1319SetAppoint'");
    fragment.mTvOpenTime8631SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_open_time_8631_set_appoint, "field 'mTvOpenTime8631SetAppoint'", TextView.class);
    // This field is filled from the rl_close_time_8631_set_appoint id, and unbind clears it under
    // the same field name.
    fragment.mRlStartLen8631SetAppoint = Utils.findRequiredView(source, R.id.rl_close_time_8631_set_appoint, "field 'mRlStartLen8631SetAppoint'");
    fragment.mTvStartLen8631SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_start_len_8631_set_appoint, "field 'mTvStartLen8631SetAppoint'", TextView.class);
    fragment.mTvWeek8631SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_week_8631_set_appoint, "field 'mTvWeek8631SetAppoint'", TextView.class);
    fragment.mTvDelete8631SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_delete_8631_set_appoint, "field 'mTvDelete8631SetAppoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8631SetAppointFragment fragment = this.fragment;
    // A repeated unbind throws IllegalStateException because the stored fragment is already null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Each field bound in the constructor is reset here, which keeps the two lists matched one to
    // one.
    fragment.mIvBack8631SetAppoint = null;
    fragment.mTvSave8631SetAppoint = null;
    fragment.mRlOpenTime1319SetAppoint = null;
    fragment.mTvOpenTime8631SetAppoint = null;
    fragment.mRlStartLen8631SetAppoint = null;
    fragment.mTvStartLen8631SetAppoint = null;
    fragment.mTvWeek8631SetAppoint = null;
    fragment.mTvDelete8631SetAppoint = null;
  }
}
