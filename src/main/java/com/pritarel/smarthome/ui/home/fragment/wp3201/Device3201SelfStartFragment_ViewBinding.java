/*
 * Binds the self-start settings screen's fields to the views with matching ids under a root view,
 * and later clears them. The constructor fills each of the fourteen bound fields with a typed
 * lookup that fails when a view is missing or has the wrong type, naming the field in the error.
 * unbind clears the stored target first and then nulls every field, so a second call throws
 * IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device3201SelfStartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind to mark the bindings as cleared.
   */
  private Device3201SelfStartFragment target;

  /**
   * Must run on the UI thread with source already holding the inflated self-start layout.
   */
  @UiThread
  public Device3201SelfStartFragment_ViewBinding(Device3201SelfStartFragment target, View source) {
    this.target = target;

    // Every lookup here is typed, so each view in the layout must be of exactly the class checked
    // or a subclass of it.
    target.mIv3201BackSelfStart = Utils.findRequiredViewAsType(source, R.id.iv_3201_back_self_start, "field 'mIv3201BackSelfStart'", ImageView.class);
    // SwitchButton is a project view class; the fragment registers itself on it as checked-change
    // listener once binding is done.
    target.mSwb3201PmSs = Utils.findRequiredViewAsType(source, R.id.swb_3201_pm_ss, "field 'mSwb3201PmSs'", SwitchButton.class);
    target.mSkb3201PMHighSs = Utils.findRequiredViewAsType(source, R.id.skb_3201_pm_high_ss, "field 'mSkb3201PMHighSs'", SeekBar.class);
    target.mTv3201PMValueHighSs = Utils.findRequiredViewAsType(source, R.id.tv_3201_pm_value_high_ss, "field 'mTv3201PMValueHighSs'", TextView.class);
    target.mSkb3201PMLowSs = Utils.findRequiredViewAsType(source, R.id.skb_3201_pm_low_ss, "field 'mSkb3201PMLowSs'", SeekBar.class);
    target.mTv3201PMValueLowSs = Utils.findRequiredViewAsType(source, R.id.tv_3201_pm_value_low_ss, "field 'mTv3201PMValueLowSs'", TextView.class);
    target.mSkb3201PMFanSpeed = Utils.findRequiredViewAsType(source, R.id.skb_3201_pm_fan_speed, "field 'mSkb3201PMFanSpeed'", SeekBar.class);
    target.mSwb3201Co2Ss = Utils.findRequiredViewAsType(source, R.id.swb_3201_co2_ss, "field 'mSwb3201Co2Ss'", SwitchButton.class);
    target.mSkb3201Co2HighSs = Utils.findRequiredViewAsType(source, R.id.skb_3201_co2_high_ss, "field 'mSkb3201Co2HighSs'", SeekBar.class);
    target.mTv3201Co2ValueHighSs = Utils.findRequiredViewAsType(source, R.id.tv_3201_co2_value_high_ss, "field 'mTv3201Co2ValueHighSs'", TextView.class);
    target.mSkb3201Co2LowSs = Utils.findRequiredViewAsType(source, R.id.skb_3201_co2_low_ss, "field 'mSkb3201Co2LowSs'", SeekBar.class);
    target.mTv3201Co2ValueLowSs = Utils.findRequiredViewAsType(source, R.id.tv_3201_co2_value_low_ss, "field 'mTv3201Co2ValueLowSs'", TextView.class);
    target.mSkb3201Co2FanSpeed = Utils.findRequiredViewAsType(source, R.id.skb_3201_co2_fan_speed, "field 'mSkb3201Co2FanSpeed'", SeekBar.class);
    target.mBtn3201SaveSs = Utils.findRequiredViewAsType(source, R.id.btn_3201_save_ss, "field 'mBtn3201SaveSs'", Button.class);
  }

  /**
   * Drops all view references taken in the constructor; callers must invoke it only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device3201SelfStartFragment target = this.target;
    // Guards against a repeated unbind after the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these fields by the fragment's listeners would find null.
    target.mIv3201BackSelfStart = null;
    target.mSwb3201PmSs = null;
    target.mSkb3201PMHighSs = null;
    target.mTv3201PMValueHighSs = null;
    target.mSkb3201PMLowSs = null;
    target.mTv3201PMValueLowSs = null;
    target.mSkb3201PMFanSpeed = null;
    target.mSwb3201Co2Ss = null;
    target.mSkb3201Co2HighSs = null;
    target.mTv3201Co2ValueHighSs = null;
    target.mSkb3201Co2LowSs = null;
    target.mTv3201Co2ValueLowSs = null;
    target.mSkb3201Co2FanSpeed = null;
    target.mBtn3201SaveSs = null;
  }
}
