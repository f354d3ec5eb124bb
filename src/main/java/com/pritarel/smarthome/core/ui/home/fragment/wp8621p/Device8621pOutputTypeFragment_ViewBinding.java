/*
 * Binds twenty-four views of a fragment's settings layout to its fields and clears the same
 * twenty-four on unbind. Most views form groups of a SwitchButton, a container View and a
 * TextView, though not every group has all three, plus two cards, one row container, a description
 * text and two background lines. Containers, cards and lines are fetched untyped with
 * findRequiredView, while switches and texts are cast, so a layout that changes one of those
 * classes fails at bind time. The constructor and unbind must name the same set of fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8621pOutputTypeFragment_ViewBinding implements Unbinder {
  private Device8621pOutputTypeFragment target;

  @UiThread
  public Device8621pOutputTypeFragment_ViewBinding(Device8621pOutputTypeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source, so every id here must exist in every layout this fragment inflates.
    target.mSwb8621PlusPumpTiming = Utils.findRequiredViewAsType(source, R.id.swb_8621p_pump_timing, "field 'mSwb8621PlusPumpTiming'", SwitchButton.class);
    target.mLl8621PlusPumpTiming = Utils.findRequiredView(source, R.id.ll_8621p_pump_timing, "field 'mLl8621PlusPumpTiming'");
    target.mTv8621PlusPumpTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_timing_count, "field 'mTv8621PlusPumpTimingCount'", TextView.class);
    target.mLl8621PumpOxy = Utils.findRequiredView(source, R.id.ll_8621p_oxy, "field 'mLl8621PumpOxy'");
    target.mSwb8621PumpOxyAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8621p_oxy_appoint, "field 'mSwb8621PumpOxyAppoint'", SwitchButton.class);
    target.mLl8621PumpOxyAppoint = Utils.findRequiredView(source, R.id.ll_8621p_oxy_appoint, "field 'mLl8621PumpOxyAppoint'");
    target.mTv8621PumpOxyAppoint = Utils.findRequiredViewAsType(source, R.id.tv_8621p_oxy_appoint, "field 'mTv8621PumpOxyAppoint'", TextView.class);
    target.mSwb8621PumpOxyInterval = Utils.findRequiredViewAsType(source, R.id.swb_8621p_oxy_interval, "field 'mSwb8621PumpOxyInterval'", SwitchButton.class);
    target.mLl8621PumpOxyWorkTime = Utils.findRequiredView(source, R.id.ll_8621p_oxy_work_stop_time, "field 'mLl8621PumpOxyWorkTime'");
    target.mTv8621PumpOxyWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_8621p_oxy_work_stop_time, "field 'mTv8621PumpOxyWorkTime'", TextView.class);
    target.mLl8621PumpOutputType = Utils.findRequiredView(source, R.id.ll_8621p_output_type, "field 'mLl8621PumpOutputType'");
    target.mTv8621PumpOutputType = Utils.findRequiredViewAsType(source, R.id.tv_8621p_output_type, "field 'mTv8621PumpOutputType'", TextView.class);
    target.mSwb8621PumpOutputType = Utils.findRequiredViewAsType(source, R.id.swb_8621p_output_type, "field 'mSwb8621PumpOutputType'", SwitchButton.class);
    target.mLl8621PumpOutputTypeTime = Utils.findRequiredView(source, R.id.ll_8621p_output_type_time, "field 'mLl8621PumpOutputTypeTime'");
    target.mTv8621PumpOutputTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_8621p_output_type_time, "field 'mTv8621PumpOutputTypeTime'", TextView.class);
    // The two cards are bound as plain View, so any view class at these ids binds, and the
    // fragment can use only View methods on them without a cast.
    target.mCv8621PumpAppoint = Utils.findRequiredView(source, R.id.cv_8621p_appoint, "field 'mCv8621PumpAppoint'");
    target.mCv8621PumpLightAppoint = Utils.findRequiredView(source, R.id.cv_8621p_light_appoint, "field 'mCv8621PumpLightAppoint'");
    target.mSwb8621PumpLightAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8621p_light_appoint, "field 'mSwb8621PumpLightAppoint'", SwitchButton.class);
    target.mLl8621PumpLightAppoint = Utils.findRequiredView(source, R.id.ll_8621p_light_appoint, "field 'mLl8621PumpLightAppoint'");
    target.mTv8621PumpLightAppoint = Utils.findRequiredViewAsType(source, R.id.tv_8621p_light_appoint, "field 'mTv8621PumpLightAppoint'", TextView.class);
    target.mTv8621PumpOutputTypeDes = Utils.findRequiredViewAsType(source, R.id.tv_8621p_output_type_des, "field 'mTv8621PumpOutputTypeDes'", TextView.class);
    target.mRl8621pOutputType = Utils.findRequiredView(source, R.id.rl_8621p_output_type, "field 'mRl8621pOutputType'");
    // The background lines are also untyped, which suits uses such as toggling visibility that
    // need nothing beyond View.
    target.mViewBgLine1 = Utils.findRequiredView(source, R.id.v_8621p_setting_bg_1, "field 'mViewBgLine1'");
    target.mViewBgLine2 = Utils.findRequiredView(source, R.id.v_8621p_setting_bg_2, "field 'mViewBgLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException. @CallSuper requires any
    // subclass that overrides unbind to call this version, so the fields are still cleared.
    Device8621pOutputTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A binding added above without a matching
    // line here would leave that view referenced by the fragment after unbind.
    target.mSwb8621PlusPumpTiming = null;
    target.mLl8621PlusPumpTiming = null;
    target.mTv8621PlusPumpTimingCount = null;
    target.mLl8621PumpOxy = null;
    target.mSwb8621PumpOxyAppoint = null;
    target.mLl8621PumpOxyAppoint = null;
    target.mTv8621PumpOxyAppoint = null;
    target.mSwb8621PumpOxyInterval = null;
    target.mLl8621PumpOxyWorkTime = null;
    target.mTv8621PumpOxyWorkTime = null;
    target.mLl8621PumpOutputType = null;
    target.mTv8621PumpOutputType = null;
    target.mSwb8621PumpOutputType = null;
    target.mLl8621PumpOutputTypeTime = null;
    target.mTv8621PumpOutputTypeTime = null;
    target.mCv8621PumpAppoint = null;
    target.mCv8621PumpLightAppoint = null;
    target.mSwb8621PumpLightAppoint = null;
    target.mLl8621PumpLightAppoint = null;
    target.mTv8621PumpLightAppoint = null;
    target.mTv8621PumpOutputTypeDes = null;
    target.mRl8621pOutputType = null;
    target.mViewBgLine1 = null;
    target.mViewBgLine2 = null;
  }
}
