/*
 * Binds the controls of a timing edit layout into Device3201TimingSettingFragment: back and save
 * controls, open, close and repeat time labels with their rows, and a delete label. The
 * constructor assigns each view found by id in the inflated root to a fragment field. unbind() may
 * run once, clearing the fragment reference and then every field it set.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3201TimingSettingFragment_ViewBinding implements Unbinder {
  private Device3201TimingSettingFragment fragment;

  /**
   * Must be called on the UI thread with the inflated root; a missing id or a view of the wrong
   * class makes the lookup throw.
   */
  @UiThread
  public Device3201TimingSettingFragment_ViewBinding(Device3201TimingSettingFragment fragment,
      View source) {
    this.fragment = fragment;

    // Despite the Tv prefix this field receives an ImageView from the iv_ id, so it must be
    // declared as ImageView or a supertype.
    fragment.mTv3201TimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_3201_timing_setting_back, "field 'mTv3201TimingSettingBack'", ImageView.class);
    fragment.mTv3201TimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_3201_timing_setting_save, "field 'mTv3201TimingSettingSave'", TextView.class);
    fragment.mTv3201OpenTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_open_time, "field 'mTv3201OpenTime'", TextView.class);
    fragment.mTv3201CloseTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_close_time, "field 'mTv3201CloseTime'", TextView.class);
    fragment.mTv3201RepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_repeat_time, "field 'mTv3201RepeatTime'", TextView.class);
    // The three rows are bound as plain View with no class check, while their labels above are
    // checked as TextView.
    fragment.mRl3201OpenTime = Utils.findRequiredView(source, R.id.rl_3201_open_time, "field 'mRl3201OpenTime'");
    fragment.mRl3201CloseTime = Utils.findRequiredView(source, R.id.rl_3201_close_time, "field 'mRl3201CloseTime'");
    fragment.mRl3201RepeatTime = Utils.findRequiredView(source, R.id.rl_3201_repeat_time, "field 'mRl3201RepeatTime'");
    fragment.mTv3201TimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_3201_time_delete, "field 'mTv3201TimeDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201TimingSettingFragment fragment = this.fragment;
    // Because the reference is nulled right after this check, a repeated unbind throws here.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mTv3201TimingSettingBack = null;
    fragment.mTv3201TimingSettingSave = null;
    fragment.mTv3201OpenTime = null;
    fragment.mTv3201CloseTime = null;
    fragment.mTv3201RepeatTime = null;
    fragment.mRl3201OpenTime = null;
    fragment.mRl3201CloseTime = null;
    fragment.mRl3201RepeatTime = null;
    fragment.mTv3201TimeDelete = null;
  }
}
