/*
 * Binds the set-appoint screen of Device1103SetAppointFragment. Back and save controls, two row
 * containers with their value labels, a week label and a delete label are found in the root view
 * and stored in eight fragment fields, which unbind later sets to null. The row containers are
 * fetched as plain Views, and the rest as ImageView or TextView.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device1103SetAppointFragment_ViewBinding implements Unbinder {
  private Device1103SetAppointFragment target;

  @UiThread
  public Device1103SetAppointFragment_ViewBinding(Device1103SetAppointFragment target,
      View source) {
    this.target = target;

    target.mIvBack1103SetAppoint = Utils.findRequiredViewAsType(source, R.id.iv_back_1103_set_appoint, "field 'mIvBack1103SetAppoint'", ImageView.class);
    target.mTvSave1103SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_save_1103_set_appoint, "field 'mTvSave1103SetAppoint'", TextView.class);
    // Row containers go through findRequiredView with no cast, so the fragment field only needs to
    // be a View.
    target.mRlOpenTime1103SetAppoint = Utils.findRequiredView(source, R.id.rl_open_time_1103_set_appoint, "field 'mRlOpenTime1103SetAppoint'");
    target.mTvOpenTime1103SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_open_time_1103_set_appoint, "field 'mTvOpenTime1103SetAppoint'", TextView.class);
    // mRlStartLen1103SetAppoint is filled from rl_close_time_1103_set_appoint, so that id and this
    // field must change together when the layout or the fragment changes.
    target.mRlStartLen1103SetAppoint = Utils.findRequiredView(source, R.id.rl_close_time_1103_set_appoint, "field 'mRlStartLen1103SetAppoint'");
    target.mTvStartLen1103SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_start_len_1103_set_appoint, "field 'mTvStartLen1103SetAppoint'", TextView.class);
    target.mTvWeek1103SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_week_1103_set_appoint, "field 'mTvWeek1103SetAppoint'", TextView.class);
    target.mTvDelete1103SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_delete_1103_set_appoint, "field 'mTvDelete1103SetAppoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1103SetAppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields go back to null, including both row containers, so none of the layout's
    // views stay reachable through the fragment.
    target.mIvBack1103SetAppoint = null;
    target.mTvSave1103SetAppoint = null;
    target.mRlOpenTime1103SetAppoint = null;
    target.mTvOpenTime1103SetAppoint = null;
    target.mRlStartLen1103SetAppoint = null;
    target.mTvStartLen1103SetAppoint = null;
    target.mTvWeek1103SetAppoint = null;
    target.mTvDelete1103SetAppoint = null;
  }
}
