/*
 * Connects the alarm settings fragment's annotated view fields to an inflated layout and later
 * releases them. The constructor looks up each id in the source view and assigns the typed view to
 * the matching fragment field. unbind drops the target reference and nulls the same fields, so the
 * fragment must not touch those views afterwards, and it may run only once per binding.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * Holds one bound fragment from construction until unbind.
 */
public class Device6831AlarmSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as the sign that the bindings are
   * already gone.
   */
  private Device6831AlarmSettingsFragment target;

  /**
   * Runs on the UI thread because it reads views from the inflated hierarchy.
   */
  @UiThread
  public Device6831AlarmSettingsFragment_ViewBinding(Device6831AlarmSettingsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, naming the field in its message, and the
    // view must match the given class.
    target.mIv6831AlarmSettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_6831_alarm_settings_back, "field 'mIv6831AlarmSettingsBack'", ImageView.class);
    target.mSwb6831TempHigh = Utils.findRequiredViewAsType(source, R.id.swb_6831_temp_high, "field 'mSwb6831TempHigh'", SwitchButton.class);
    target.mSkb6831TempHigh = Utils.findRequiredViewAsType(source, R.id.skb_6831_temp_high, "field 'mSkb6831TempHigh'", SeekBar.class);
    target.mTv6831TempTipsHigh = Utils.findRequiredViewAsType(source, R.id.tv_6831_temp_tips_high, "field 'mTv6831TempTipsHigh'", TextView.class);
    target.mSwb6831TempLow = Utils.findRequiredViewAsType(source, R.id.swb_6831_temp_low, "field 'mSwb6831TempLow'", SwitchButton.class);
    target.mSkb6831TempLow = Utils.findRequiredViewAsType(source, R.id.skb_6831_temp_low, "field 'mSkb6831TempLow'", SeekBar.class);
    target.mTv6831TempTipsLow = Utils.findRequiredViewAsType(source, R.id.tv_6831_temp_tips_low, "field 'mTv6831TempTipsLow'", TextView.class);
    target.mSwb6831Co2High = Utils.findRequiredViewAsType(source, R.id.swb_6831_co2_high, "field 'mSwb6831Co2High'", SwitchButton.class);
    target.mSkb6831Co2High = Utils.findRequiredViewAsType(source, R.id.skb_6831_co2_high, "field 'mSkb6831Co2High'", SeekBar.class);
    target.mTv6831Co2TipsHigh = Utils.findRequiredViewAsType(source, R.id.tv_6831_co2_tips_high, "field 'mTv6831Co2TipsHigh'", TextView.class);
    target.mSwb6831Co2Low = Utils.findRequiredViewAsType(source, R.id.swb_6831_co2_low, "field 'mSwb6831Co2Low'", SwitchButton.class);
    target.mSkb6831Co2Low = Utils.findRequiredViewAsType(source, R.id.skb_6831_co2_low, "field 'mSkb6831Co2Low'", SeekBar.class);
    target.mTv6831Co2TipsLow = Utils.findRequiredViewAsType(source, R.id.tv_6831_co2_tips_low, "field 'mTv6831Co2TipsLow'", TextView.class);
    target.mSwb6831HumiHigh = Utils.findRequiredViewAsType(source, R.id.swb_6831_humi_high, "field 'mSwb6831HumiHigh'", SwitchButton.class);
    target.mSkb6831HumiHigh = Utils.findRequiredViewAsType(source, R.id.skb_6831_humi_high, "field 'mSkb6831HumiHigh'", SeekBar.class);
    // The order follows the fragment's field declarations, so the low humidity bar is bound before
    // the high humidity label.
    target.mSkb6831HumiLow = Utils.findRequiredViewAsType(source, R.id.skb_6831_humi_low, "field 'mSkb6831HumiLow'", SeekBar.class);
    target.mTv6831HumiTipsHigh = Utils.findRequiredViewAsType(source, R.id.tv_6831_humi_tips_high, "field 'mTv6831HumiTipsHigh'", TextView.class);
    target.mSwb6831HumiLow = Utils.findRequiredViewAsType(source, R.id.swb_6831_humi_low, "field 'mSwb6831HumiLow'", SwitchButton.class);
    target.mTv6831HumiTipsLow = Utils.findRequiredViewAsType(source, R.id.tv_6831_humi_tips_low, "field 'mTv6831HumiTipsLow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6831AlarmSettingsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer references the fragment.
    this.target = null;

    // Each field set by the constructor is nulled, so the views are not kept alive through the
    // fragment after unbinding.
    target.mIv6831AlarmSettingsBack = null;
    target.mSwb6831TempHigh = null;
    target.mSkb6831TempHigh = null;
    target.mTv6831TempTipsHigh = null;
    target.mSwb6831TempLow = null;
    target.mSkb6831TempLow = null;
    target.mTv6831TempTipsLow = null;
    target.mSwb6831Co2High = null;
    target.mSkb6831Co2High = null;
    target.mTv6831Co2TipsHigh = null;
    target.mSwb6831Co2Low = null;
    target.mSkb6831Co2Low = null;
    target.mTv6831Co2TipsLow = null;
    target.mSwb6831HumiHigh = null;
    target.mSkb6831HumiHigh = null;
    target.mSkb6831HumiLow = null;
    target.mTv6831HumiTipsHigh = null;
    target.mSwb6831HumiLow = null;
    target.mTv6831HumiTipsLow = null;
  }
}
