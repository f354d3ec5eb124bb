/*
 * Binds nine views of the 8611 intel-control screen into the activity. They are a back icon and a
 * back button, an on/off SwitchButton, a BubbleSeekBar threshold with its value TextView, a
 * RecyclerView, a save button, and two containers found by ids ending in no_8613 and has_8613. The
 * constructor fills all nine fields in one pass on the UI thread, and unbind nulls the same nine,
 * so a field added on one side must be added on the other.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class Device8611IntelControlActivity_ViewBinding implements Unbinder {
  private Device8611IntelControlActivity target;

  @UiThread
  public Device8611IntelControlActivity_ViewBinding(Device8611IntelControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8611IntelControlActivity_ViewBinding(Device8611IntelControlActivity target,
      View source) {
    this.target = target;

    target.mIv8611IntelControlBack = Utils.findRequiredViewAsType(source, R.id.iv_8611_intel_control_back, "field 'mIv8611IntelControlBack'", ImageView.class);
    target.mSwb8611IntelControl = Utils.findRequiredViewAsType(source, R.id.swb_8611_intel_control, "field 'mSwb8611IntelControl'", SwitchButton.class);
    // The threshold bar is a BubbleSeekBar from the com.xw.repo library, not the platform SeekBar,
    // so the field must use that type.
    target.mBs8611ControlThreshold = Utils.findRequiredViewAsType(source, R.id.bsk_8611_intel_control_threshold, "field 'mBs8611ControlThreshold'", BubbleSeekBar.class);
    target.mTv8611ControlThresholdValue = Utils.findRequiredViewAsType(source, R.id.tv_8611_control_threshold_value, "field 'mTv8611ControlThresholdValue'", TextView.class);
    target.mRvIntelControl = Utils.findRequiredViewAsType(source, R.id.rv_intel_control, "field 'mRvIntelControl'", RecyclerView.class);
    target.mBtn8611IntelControlSave = Utils.findRequiredViewAsType(source, R.id.btn_8611_intel_control_save, "field 'mBtn8611IntelControlSave'", Button.class);
    target.mBtn8611IntelControlBack = Utils.findRequiredViewAsType(source, R.id.btn_8611_intel_control_back, "field 'mBtn8611IntelControlBack'", Button.class);
    // These two are bound with findRequiredView and no cast is applied, so the target fields take
    // the plain View type.
    target.mLlNo8613DeviceLayout = Utils.findRequiredView(source, R.id.ll_8611_intel_control_no_8613, "field 'mLlNo8613DeviceLayout'");
    target.mLlHas8613DeviceLayout = Utils.findRequiredView(source, R.id.ll_8611_intel_control_has_8613, "field 'mLlHas8613DeviceLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611IntelControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order they were bound.
    target.mIv8611IntelControlBack = null;
    target.mSwb8611IntelControl = null;
    target.mBs8611ControlThreshold = null;
    target.mTv8611ControlThresholdValue = null;
    target.mRvIntelControl = null;
    target.mBtn8611IntelControlSave = null;
    target.mBtn8611IntelControlBack = null;
    target.mLlNo8613DeviceLayout = null;
    target.mLlHas8613DeviceLayout = null;
  }
}
