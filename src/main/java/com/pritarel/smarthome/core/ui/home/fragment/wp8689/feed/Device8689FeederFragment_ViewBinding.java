/*
 * Binds the controls of the feeder screen into Device8689FeederFragment. These are a time-mode
 * radio group with its two buttons, plus an interval card and a timing card, each with a
 * SwitchButton and text fields. Each lookup uses the inflated source view and fails at bind time
 * if an id is missing or has the wrong class. unbind may run only once, after which the private
 * target reference is null and a further call throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.feed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8689FeederFragment_ViewBinding implements Unbinder {
  private Device8689FeederFragment target;

  @UiThread
  public Device8689FeederFragment_ViewBinding(Device8689FeederFragment target, View source) {
    this.target = target;

    // The radio group and its two buttons are bound as separate fields. The buttons must be found
    // anywhere under source, not necessarily inside the group, for binding to succeed.
    target.rgTimeMode = Utils.findRequiredViewAsType(source, R.id.rg_8689_feeder_time_mode, "field 'rgTimeMode'", RadioGroup.class);
    target.rbTimeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8689_feeder_time_mode1, "field 'rbTimeMode1'", RadioButton.class);
    target.rbTimeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8689_feeder_time_mode2, "field 'rbTimeMode2'", RadioButton.class);
    target.cvInterval = Utils.findRequiredViewAsType(source, R.id.cv_8689_feeder_interval, "field 'cvInterval'", CardView.class);
    // SwitchButton is a custom view class, so the XML element under this id must be that class or
    // a subclass.
    target.swbInterval = Utils.findRequiredViewAsType(source, R.id.swb_8689_feeder_interval, "field 'swbInterval'", SwitchButton.class);
    target.tvIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8689_feeder_interval_time, "field 'tvIntervalTime'", TextView.class);
    target.tvIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8689_feeder_interval_fre, "field 'tvIntervalFre'", TextView.class);
    target.tvIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8689_feeder_interval_duration, "field 'tvIntervalDuration'", TextView.class);
    target.cvTiming = Utils.findRequiredViewAsType(source, R.id.cv_8689_feeder_timing, "field 'cvTiming'", CardView.class);
    target.swbTiming = Utils.findRequiredViewAsType(source, R.id.swb_8689_feeder_timing, "field 'swbTiming'", SwitchButton.class);
    target.tvTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8689_feeder_timing_count, "field 'tvTimingCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689FeederFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields keeps the guard above effective even if a field reset were
    // to fail partway.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the two lists must change together.
    target.rgTimeMode = null;
    target.rbTimeMode1 = null;
    target.rbTimeMode2 = null;
    target.cvInterval = null;
    target.swbInterval = null;
    target.tvIntervalTime = null;
    target.tvIntervalFre = null;
    target.tvIntervalDuration = null;
    target.cvTiming = null;
    target.swbTiming = null;
    target.tvTimingCount = null;
  }
}
