/*
 * Binds the form that edits one appointment to Device3211WSetAppointFragment: back and save
 * controls, open and end time rows with their time labels, a week label and a delete label. unbind
 * releases the same eight fields. The constructor and unbind pair one to one, and a second unbind
 * is refused.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3211WSetAppointFragment_ViewBinding implements Unbinder {
  private Device3211WSetAppointFragment fragment;

  @UiThread
  public Device3211WSetAppointFragment_ViewBinding(Device3211WSetAppointFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.mIvBack3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.iv_back_3210_set_appoint, "field 'mIvBack3210SetAppoint'", ImageView.class);
    fragment.mTvSave3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_save_3210_set_appoint, "field 'mTvSave3210SetAppoint'", TextView.class);
    // The two row containers use findRequiredView, which returns a plain View with no cast. Their
    // layout type can therefore change freely, while the labels beside them must stay TextViews.
    fragment.mRlOpenTime1319SetAppoint = Utils.findRequiredView(source, R.id.rl_open_time_3210_set_appoint, "field 'mRlOpenTime1319SetAppoint'");
    fragment.mTvOpenTime3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_open_time_3210_set_appoint, "field 'mTvOpenTime3210SetAppoint'", TextView.class);
    fragment.mRlEnd3210SetAppoint = Utils.findRequiredView(source, R.id.rl_end_time_3210_set_appoint, "field 'mRlEnd3210SetAppoint'");
    fragment.mTvEndTime3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_end_time_3210_set_appoint, "field 'mTvEndTime3210SetAppoint'", TextView.class);
    fragment.mTvWeek3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_week_3210_set_appoint, "field 'mTvWeek3210SetAppoint'", TextView.class);
    fragment.mTvDelete3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_delete_3210_set_appoint, "field 'mTvDelete3210SetAppoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local keeps one reference for the null check and the clearing after
    // the field itself is set to null.
    Device3211WSetAppointFragment target = fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    // Clearing happens in the same order as binding, so every field set in the constructor is
    // released here.
    target.mIvBack3210SetAppoint = null;
    target.mTvSave3210SetAppoint = null;
    target.mRlOpenTime1319SetAppoint = null;
    target.mTvOpenTime3210SetAppoint = null;
    target.mRlEnd3210SetAppoint = null;
    target.mTvEndTime3210SetAppoint = null;
    target.mTvWeek3210SetAppoint = null;
    target.mTvDelete3210SetAppoint = null;
  }
}
