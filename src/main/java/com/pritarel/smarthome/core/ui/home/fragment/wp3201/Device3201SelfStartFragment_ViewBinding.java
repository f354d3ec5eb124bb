/*
 * Binds the views of a self-start layout into fields of Device3201SelfStartFragment and later
 * clears them. The constructor finds each view by resource id inside the given root view and
 * writes it straight into a fragment field, so the layout must already be inflated when it runs.
 * unbind() may be called once per binding; it drops the fragment reference and sets every field it
 * assigned back to null, so the fragment stops holding the views.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3201SelfStartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get written; it is set to null by unbind(), which is how a repeated
   * unbind is detected.
   */
  private Device3201SelfStartFragment fragment;

  /**
   * Must run on the UI thread with source as the inflated root; each lookup throws if the id is
   * missing from source or the view found is not of the stated class, and the quoted field text
   * names the field in that error.
   */
  @UiThread
  public Device3201SelfStartFragment_ViewBinding(Device3201SelfStartFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mIv3201BackSelfStart = Utils.findRequiredViewAsType(source, R.id.iv_3201_back_self_start, "field 'mIv3201BackSelfStart'", ImageView.class);
    // The PM and CO2 groups bind the same set of controls: a switch, a high and a low seek bar
    // each paired with a value label, and a fan speed seek bar.
    fragment.mSwb3201PmSs = Utils.findRequiredViewAsType(source, R.id.swb_3201_pm_ss, "field 'mSwb3201PmSs'", SwitchButton.class);
    fragment.mSkb3201PmHighSs = Utils.findRequiredViewAsType(source, R.id.skb_3201_pm_high_ss, "field 'mSkb3201PmHighSs'", SeekBar.class);
    fragment.mTv3201PmValueHighSs = Utils.findRequiredViewAsType(source, R.id.tv_3201_pm_value_high_ss, "field 'mTv3201PmValueHighSs'", TextView.class);
    fragment.mSkb3201PmLowSs = Utils.findRequiredViewAsType(source, R.id.skb_3201_pm_low_ss, "field 'mSkb3201PmLowSs'", SeekBar.class);
    fragment.mTv3201PmValueLowSs = Utils.findRequiredViewAsType(source, R.id.tv_3201_pm_value_low_ss, "field 'mTv3201PmValueLowSs'", TextView.class);
    fragment.mSkb3201PmFanSpeed = Utils.findRequiredViewAsType(source, R.id.skb_3201_pm_fan_speed, "field 'mSkb3201PmFanSpeed'", SeekBar.class);
    fragment.mSwb3201Co2Ss = Utils.findRequiredViewAsType(source, R.id.swb_3201_co2_ss, "field 'mSwb3201Co2Ss'", SwitchButton.class);
    fragment.mSkb3201Co2HighSs = Utils.findRequiredViewAsType(source, R.id.skb_3201_co2_high_ss, "field 'mSkb3201Co2HighSs'", SeekBar.class);
    fragment.mTv3201Co2ValueHighSs = Utils.findRequiredViewAsType(source, R.id.tv_3201_co2_value_high_ss, "field 'mTv3201Co2ValueHighSs'", TextView.class);
    fragment.mSkb3201Co2LowSs = Utils.findRequiredViewAsType(source, R.id.skb_3201_co2_low_ss, "field 'mSkb3201Co2LowSs'", SeekBar.class);
    fragment.mTv3201Co2ValueLowSs = Utils.findRequiredViewAsType(source, R.id.tv_3201_co2_value_low_ss, "field 'mTv3201Co2ValueLowSs'", TextView.class);
    fragment.mSkb3201Co2FanSpeed = Utils.findRequiredViewAsType(source, R.id.skb_3201_co2_fan_speed, "field 'mSkb3201Co2FanSpeed'", SeekBar.class);
    // The save button is bound last; the order of lookups has no effect, since each is
    // independent.
    fragment.mBtn3201SaveSs = Utils.findRequiredViewAsType(source, R.id.btn_3201_save_ss, "field 'mBtn3201SaveSs'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201SelfStartFragment fragment = this.fragment;
    // The reference is cleared before the fields, so a second call finds null here and throws
    // instead of clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mIv3201BackSelfStart = null;
    fragment.mSwb3201PmSs = null;
    fragment.mSkb3201PmHighSs = null;
    fragment.mTv3201PmValueHighSs = null;
    fragment.mSkb3201PmLowSs = null;
    fragment.mTv3201PmValueLowSs = null;
    fragment.mSkb3201PmFanSpeed = null;
    fragment.mSwb3201Co2Ss = null;
    fragment.mSkb3201Co2HighSs = null;
    fragment.mTv3201Co2ValueHighSs = null;
    fragment.mSkb3201Co2LowSs = null;
    fragment.mTv3201Co2ValueLowSs = null;
    fragment.mSkb3201Co2FanSpeed = null;
    fragment.mBtn3201SaveSs = null;
  }
}
