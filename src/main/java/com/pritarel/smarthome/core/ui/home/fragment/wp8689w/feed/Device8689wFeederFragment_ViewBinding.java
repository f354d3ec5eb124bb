/*
 * Binds Device8689wFeederFragment to its feeder layout: a tab strip, a radio group with two
 * time-mode buttons, an interval card with a switch and three value texts, and a timing card with
 * a switch, a container and a count text. The constructor fills all thirteen fields from one
 * source view, and unbind sets them to null; unbind throws if it is called twice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8689wFeederFragment_ViewBinding implements Unbinder {
  private Device8689wFeederFragment target;

  @UiThread
  public Device8689wFeederFragment_ViewBinding(Device8689wFeederFragment target, View source) {
    this.target = target;

    target.mTb8686Record = Utils.findRequiredViewAsType(source, R.id.tb_8686_record, "field 'mTb8686Record'", TabLayout.class);
    // The radio group and its two buttons are bound as separate fields, each checked against its
    // own class, so the buttons must be RadioButton widgets under these IDs.
    target.rgTimeMode = Utils.findRequiredViewAsType(source, R.id.rg_8686_feeder_time_mode, "field 'rgTimeMode'", RadioGroup.class);
    target.rbTimeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8686_feeder_time_mode1, "field 'rbTimeMode1'", RadioButton.class);
    target.rbTimeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8686_feeder_time_mode2, "field 'rbTimeMode2'", RadioButton.class);
    target.cvInterval = Utils.findRequiredViewAsType(source, R.id.cv_8686_feeder_interval, "field 'cvInterval'", CardView.class);
    // SwitchButton is the app's own view class from core.view; the cast fails with
    // IllegalStateException if the layout places another widget type here.
    target.swbInterval = Utils.findRequiredViewAsType(source, R.id.swb_8686_feeder_interval, "field 'swbInterval'", SwitchButton.class);
    target.tvIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8686_feeder_interval_time, "field 'tvIntervalTime'", TextView.class);
    target.tvIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8686_feeder_interval_fre, "field 'tvIntervalFre'", TextView.class);
    target.tvIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8686_feeder_interval_duration, "field 'tvIntervalDuration'", TextView.class);
    target.cvTiming = Utils.findRequiredViewAsType(source, R.id.cv_8686_feeder_timing, "field 'cvTiming'", CardView.class);
    target.swbTiming = Utils.findRequiredViewAsType(source, R.id.swb_8686_feeder_timing, "field 'swbTiming'", SwitchButton.class);
    // Although the field name mentions a setting, the lookup uses the feeder timing container ID
    // and requires a LinearLayout.
    target.mLl8686WiFiSettingTiming = Utils.findRequiredViewAsType(source, R.id.ll_8686_feeder_timing, "field 'mLl8686WiFiSettingTiming'", LinearLayout.class);
    target.tvTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8686_feeder_timing_count, "field 'tvTimingCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wFeederFragment target = this.target;
    // Guards against a second unbind; target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, but the order has no effect
    // because each assignment is independent.
    target.mTb8686Record = null;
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
    target.mLl8686WiFiSettingTiming = null;
    target.tvTimingCount = null;
  }
}
