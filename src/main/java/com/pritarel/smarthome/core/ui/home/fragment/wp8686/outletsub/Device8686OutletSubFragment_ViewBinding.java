/*
 * Wires nineteen views of one layout into a Device8686OutletSubFragment. The views include
 * CardView sections, a RadioGroup with two RadioButtons, a SeekBar, SwitchButtons, TextViews, an
 * ImageView and one untyped View. The constructor fetches each by resource id from source and
 * assigns it to a fragment field. unbind() nulls all nineteen so the fragment drops the view tree.
 * The fragment can rely on these fields only after construction and before unbind(). A second
 * unbind() throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.outletsub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8686OutletSubFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. Null means bindings were cleared.
   */
  private Device8686OutletSubFragment target;

  @UiThread
  public Device8686OutletSubFragment_ViewBinding(Device8686OutletSubFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is the wrong class. A layout missing
    // any one of these nineteen ids cannot be bound at all.
    target.cv8686DeviceSet = Utils.findRequiredViewAsType(source, R.id.cv_8686_outlet_sub_device_set, "field 'cv8686DeviceSet'", CardView.class);
    target.tv8686DeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_8686_outlet_sub_title, "field 'tv8686DeviceTitle'", TextView.class);
    target.tv8686DeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8686_outlet_sub_device_name, "field 'tv8686DeviceName'", TextView.class);
    target.iv8686DeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_8686_outlet_sub_device_icon, "field 'iv8686DeviceIcon'", ImageView.class);
    target.cvAutoStartMode = Utils.findRequiredViewAsType(source, R.id.cv_8686_fan_time_mode, "field 'cvAutoStartMode'", CardView.class);
    // The RadioGroup and both RadioButtons get their own fields, so the fragment can read or set
    // either button without searching the group.
    target.rgTimeMode = Utils.findRequiredViewAsType(source, R.id.rg_8686_fan_time_mode, "field 'rgTimeMode'", RadioGroup.class);
    target.rbTimeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8686_fan_time_mode1, "field 'rbTimeMode1'", RadioButton.class);
    target.rbTimeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8686_fan_time_mode2, "field 'rbTimeMode2'", RadioButton.class);
    target.cvAutoStart = Utils.findRequiredViewAsType(source, R.id.cv_8686_fan_mode_auto, "field 'cvAutoStart'", CardView.class);
    target.tv8686HighTempStart = Utils.findRequiredViewAsType(source, R.id.tv_8686_high_temp_start, "field 'tv8686HighTempStart'", TextView.class);
    // The view under this id must be a SeekBar, or a subclass of it, for the cast check to pass.
    target.sb8686HighTempStart = Utils.findRequiredViewAsType(source, R.id.skb_8686_temp_auto_start, "field 'sb8686HighTempStart'", SeekBar.class);
    target.cvTiming = Utils.findRequiredViewAsType(source, R.id.cv_8686_water_pump_timing, "field 'cvTiming'", CardView.class);
    // Several CardViews here each pair with a SwitchButton or TextView bound separately. The
    // fragment gets a reference to every inner control, not just the card.
    target.swbTiming = Utils.findRequiredViewAsType(source, R.id.swb_8686_water_pump_timing, "field 'swbTiming'", SwitchButton.class);
    target.mCv8686PlusPumpClosedPeriod = Utils.findRequiredViewAsType(source, R.id.cv_8686_settings_water_pump_auto_close, "field 'mCv8686PlusPumpClosedPeriod'", CardView.class);
    target.tvTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8686_water_pump_timing_count, "field 'tvTimingCount'", TextView.class);
    target.mTv8686PlusPumpFeed = Utils.findRequiredViewAsType(source, R.id.tv_8686_settings_water_pump_auto_close, "field 'mTv8686PlusPumpFeed'", TextView.class);
    target.mSwb8686PlusPumpFeed = Utils.findRequiredViewAsType(source, R.id.swb_8686_settings_water_pump_auto_close, "field 'mSwb8686PlusPumpFeed'", SwitchButton.class);
    target.mTv8686PlusPumpClosedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_8686_settings_water_pump_auto_close_time, "field 'mTv8686PlusPumpClosedPeriod'", TextView.class);
    // findRequiredView skips the class check and returns a plain View, so any view type is
    // accepted under this id.
    target.mLl8686PlusPumpClosedPeriod = Utils.findRequiredView(source, R.id.ll_8686_settings_water_pump_auto_close_time, "field 'mLl8686PlusPumpClosedPeriod'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686OutletSubFragment target = this.target;
    // Throws on the second unbind() because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were assigned. This keeps the two lists easy to
    // compare when a view is added or removed.
    target.cv8686DeviceSet = null;
    target.tv8686DeviceTitle = null;
    target.tv8686DeviceName = null;
    target.iv8686DeviceIcon = null;
    target.cvAutoStartMode = null;
    target.rgTimeMode = null;
    target.rbTimeMode1 = null;
    target.rbTimeMode2 = null;
    target.cvAutoStart = null;
    target.tv8686HighTempStart = null;
    target.sb8686HighTempStart = null;
    target.cvTiming = null;
    target.swbTiming = null;
    target.mCv8686PlusPumpClosedPeriod = null;
    target.tvTimingCount = null;
    target.mTv8686PlusPumpFeed = null;
    target.mSwb8686PlusPumpFeed = null;
    target.mTv8686PlusPumpClosedPeriod = null;
    target.mLl8686PlusPumpClosedPeriod = null;
  }
}
