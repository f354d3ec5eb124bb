/*
 * Copies nine views from the inflated timing-settings layout into the matching
 * Device3201TimingSettingFragment fields. These are the back icon, the save text, the three labels
 * for open time, close time and repeat, the three clickable rows behind those labels, and the
 * delete text. The fragment's setListener and label updates depend on these fields being filled.
 * unbind nulls all nine fields again and drops its reference to the fragment.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3201TimingSettingFragment_ViewBinding implements Unbinder {
  private Device3201TimingSettingFragment target;

  @UiThread
  public Device3201TimingSettingFragment_ViewBinding(Device3201TimingSettingFragment target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has the wrong class, and the quoted
    // field name appears in that error message.
    target.mTv3201TimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_3201_timing_setting_back, "field 'mTv3201TimingSettingBack'", ImageView.class);
    target.mTv3201TimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_3201_timing_setting_save, "field 'mTv3201TimingSettingSave'", TextView.class);
    target.mTv3201OpenTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_open_time, "field 'mTv3201OpenTime'", TextView.class);
    target.mTv3201CloseTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_close_time, "field 'mTv3201CloseTime'", TextView.class);
    target.mTv3201RepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_repeat_time, "field 'mTv3201RepeatTime'", TextView.class);
    // The three rows are only clicked and never cast, so they are bound as plain View with
    // findRequiredView.
    target.mRl3201OpenTime = Utils.findRequiredView(source, R.id.rl_3201_open_time, "field 'mRl3201OpenTime'");
    target.mRl3201CloseTime = Utils.findRequiredView(source, R.id.rl_3201_close_time, "field 'mRl3201CloseTime'");
    target.mRl3201RepeatTime = Utils.findRequiredView(source, R.id.rl_3201_repeat_time, "field 'mRl3201RepeatTime'");
    target.mTv3201TimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_3201_time_delete, "field 'mTv3201TimeDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, because the first call clears it just
    // below.
    Device3201TimingSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any code that touches them must run
    // before unbind.
    target.mTv3201TimingSettingBack = null;
    target.mTv3201TimingSettingSave = null;
    target.mTv3201OpenTime = null;
    target.mTv3201CloseTime = null;
    target.mTv3201RepeatTime = null;
    target.mRl3201OpenTime = null;
    target.mRl3201CloseTime = null;
    target.mRl3201RepeatTime = null;
    target.mTv3201TimeDelete = null;
  }
}
