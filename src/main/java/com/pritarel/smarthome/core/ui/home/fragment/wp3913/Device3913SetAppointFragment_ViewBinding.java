/*
 * Binds eight views of the appointment editing layout into fields of the given
 * Device3913SetAppointFragment and clears them on unbind. Six lookups cast to ImageView or
 * TextView. The two row containers are taken as plain View, so any widget type is accepted at
 * those ids. unbind works once; a second call throws because the fragment reference is already
 * null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3913;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

/**
 * 定时设置
 */
public class Device3913SetAppointFragment_ViewBinding implements Unbinder {
  private Device3913SetAppointFragment target;

  @UiThread
  public Device3913SetAppointFragment_ViewBinding(Device3913SetAppointFragment target, View source) {
    this.target = target;

    target.mIvBack3913SetAppoint = Utils.findRequiredViewAsType(source, R.id.iv_back_3913_set_appoint, "field 'mIvBack3913SetAppoint'", ImageView.class);
    target.mTvSave3913SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_save_3913_set_appoint, "field 'mTvSave3913SetAppoint'", TextView.class);
    // findRequiredView checks only that the id exists under source, not its type, so this field is
    // usable only through the View API.
    target.mRlOpenTime1319SetAppoint = Utils.findRequiredView(source, R.id.rl_open_time_3913_set_appoint, "field 'mRlOpenTime1319SetAppoint'");
    target.mTvOpenTime3913SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_open_time_3913_set_appoint, "field 'mTvOpenTime3913SetAppoint'", TextView.class);
    target.mRlStartLen3913SetAppoint = Utils.findRequiredView(source, R.id.rl_start_len_3913_set_appoint, "field 'mRlStartLen3913SetAppoint'");
    target.mTvStartLen3913SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_start_len_3913_set_appoint, "field 'mTvStartLen3913SetAppoint'", TextView.class);
    target.mTvWeek3913SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_week_3913_set_appoint, "field 'mTvWeek3913SetAppoint'", TextView.class);
    target.mTvDelete3913SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_delete_3913_set_appoint, "field 'mTvDelete3913SetAppoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below after this.target is
    // cleared.
    Device3913SetAppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack3913SetAppoint = null;
    target.mTvSave3913SetAppoint = null;
    target.mRlOpenTime1319SetAppoint = null;
    target.mTvOpenTime3913SetAppoint = null;
    target.mRlStartLen3913SetAppoint = null;
    target.mTvStartLen3913SetAppoint = null;
    target.mTvWeek3913SetAppoint = null;
    target.mTvDelete3913SetAppoint = null;
  }
}
