/*
 * Binds fourteen views of the 3913 settings layout into fields of the given
 * Device3913SettingsFragment: six TextViews, two RadioButtons, a SwitchButton, a BubbleSeekBar and
 * four containers taken as plain View. unbind nulls all fourteen fields, drops the fragment
 * reference, and throws if it is called again. Every id must be present under source when the
 * constructor runs; otherwise the first missing one throws and the later fields stay unassigned.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3913;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class Device3913SettingsFragment_ViewBinding implements Unbinder {
  private Device3913SettingsFragment target;

  @UiThread
  public Device3913SettingsFragment_ViewBinding(Device3913SettingsFragment target, View source) {
    this.target = target;

    target.mTv3913NameSettings = Utils.findRequiredViewAsType(source, R.id.tv_3913_name_settings, "field 'mTv3913NameSettings'", TextView.class);
    target.mTv3913CalibrateSettings = Utils.findRequiredViewAsType(source, R.id.tv_3913_calibrate_settings, "field 'mTv3913CalibrateSettings'", TextView.class);
    target.mLl3913SingleTimeSettings = Utils.findRequiredView(source, R.id.ll_3913_single_time_settings, "field 'mLl3913SingleTimeSettings'");
    // The two RadioButtons are looked up separately and nothing here links them, so any grouping
    // between them comes from the layout or the fragment.
    target.mRb3913IntelligentSettings = Utils.findRequiredViewAsType(source, R.id.rb_3913_intelligent_settings, "field 'mRb3913IntelligentSettings'", RadioButton.class);
    target.mRb3913TimedSettings = Utils.findRequiredViewAsType(source, R.id.rb_3913_timed_settings, "field 'mRb3913TimedSettings'", RadioButton.class);
    target.mSwb3913TotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_3913_total_timing, "field 'mSwb3913TotalTiming'", SwitchButton.class);
    target.mTv3913TotalTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_3913_total_timing_count, "field 'mTv3913TotalTimingCount'", TextView.class);
    target.mTv3913DeleteSettings = Utils.findRequiredViewAsType(source, R.id.tv_3913_delete_settings, "field 'mTv3913DeleteSettings'", TextView.class);
    // The view at this id must be a BubbleSeekBar or a subclass, or the cast in the lookup throws.
    target.mBsbDeodorize = Utils.findRequiredViewAsType(source, R.id.bsb_deodorize, "field 'mBsbDeodorize'", BubbleSeekBar.class);
    target.mCvIntelligentDeodorize = Utils.findRequiredView(source, R.id.cv_intelligent_deodorize, "field 'mCvIntelligentDeodorize'");
    target.mCvTiming3913Settings = Utils.findRequiredView(source, R.id.cv_timing_3913_settings, "field 'mCvTiming3913Settings'");
    target.mTvSingleDeodorizeTime = Utils.findRequiredViewAsType(source, R.id.tv_single_deodorize_time, "field 'mTvSingleDeodorizeTime'", TextView.class);
    target.mTvDeodorizeDuration = Utils.findRequiredViewAsType(source, R.id.tv_deodorize_duration, "field 'mTvDeodorizeDuration'", TextView.class);
    // The 3912 settings binding also binds ll_settings_device_shared, and each binding resolves
    // that id only within its own source view.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3913SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here, before the fields, is what turns any second unbind into the
    // exception above.
    this.target = null;

    target.mTv3913NameSettings = null;
    target.mTv3913CalibrateSettings = null;
    target.mLl3913SingleTimeSettings = null;
    target.mRb3913IntelligentSettings = null;
    target.mRb3913TimedSettings = null;
    target.mSwb3913TotalTiming = null;
    target.mTv3913TotalTimingCount = null;
    target.mTv3913DeleteSettings = null;
    target.mBsbDeodorize = null;
    target.mCvIntelligentDeodorize = null;
    target.mCvTiming3913Settings = null;
    target.mTvSingleDeodorizeTime = null;
    target.mTvDeodorizeDuration = null;
    target.mLlSettingsDeviceShared = null;
  }
}
