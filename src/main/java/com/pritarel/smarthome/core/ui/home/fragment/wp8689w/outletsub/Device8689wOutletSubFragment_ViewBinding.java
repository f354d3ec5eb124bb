/*
 * Attaches nineteen views of the outlet sub-device settings layout to fields of a
 * Device8689wOutletSubFragment. They cover the device card, a time mode radio group, a temperature
 * seek bar, timing and auto-close switches, and their labels. The constructor writes each field
 * from source in a fixed order, and unbind reverses this by clearing the held target and then
 * nulling every field it set. The two methods share only the target reference, and unbind must
 * follow construction exactly once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.outletsub;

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

public class Device8689wOutletSubFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which relies on that null to reject a
   * second call.
   */
  private Device8689wOutletSubFragment target;

  /**
   * Must run on the main thread, after source has been inflated with every id listed below, since
   * each lookup is required rather than optional.
   */
  @UiThread
  public Device8689wOutletSubFragment_ViewBinding(Device8689wOutletSubFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it. A missing id or a wrong class
    // raises IllegalStateException whose message includes the quoted field text, for example field
    // 'cv8686DeviceSet'.
    target.cv8686DeviceSet = Utils.findRequiredViewAsType(source, R.id.cv_8686_outlet_sub_device_set, "field 'cv8686DeviceSet'", CardView.class);
    target.tv8686DeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_8686_outlet_sub_title, "field 'tv8686DeviceTitle'", TextView.class);
    target.tv8686DeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8686_outlet_sub_device_name, "field 'tv8686DeviceName'", TextView.class);
    target.iv8686DeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_8686_outlet_sub_device_icon, "field 'iv8686DeviceIcon'", ImageView.class);
    target.cvAutoStartMode = Utils.findRequiredViewAsType(source, R.id.cv_8686_fan_time_mode, "field 'cvAutoStartMode'", CardView.class);
    target.rgTimeMode = Utils.findRequiredViewAsType(source, R.id.rg_8686_fan_time_mode, "field 'rgTimeMode'", RadioGroup.class);
    target.rbTimeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8686_fan_time_mode1, "field 'rbTimeMode1'", RadioButton.class);
    target.rbTimeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8686_fan_time_mode2, "field 'rbTimeMode2'", RadioButton.class);
    target.cvAutoStart = Utils.findRequiredViewAsType(source, R.id.cv_8686_fan_mode_auto, "field 'cvAutoStart'", CardView.class);
    target.tv8686HighTempStart = Utils.findRequiredViewAsType(source, R.id.tv_8686_high_temp_start, "field 'tv8686HighTempStart'", TextView.class);
    target.sb8686HighTempStart = Utils.findRequiredViewAsType(source, R.id.skb_8686_temp_auto_start, "field 'sb8686HighTempStart'", SeekBar.class);
    target.cvTiming = Utils.findRequiredViewAsType(source, R.id.cv_8686_water_pump_timing, "field 'cvTiming'", CardView.class);
    target.swbTiming = Utils.findRequiredViewAsType(source, R.id.swb_8686_water_pump_timing, "field 'swbTiming'", SwitchButton.class);
    target.mCv8686PlusPumpClosedPeriod = Utils.findRequiredViewAsType(source, R.id.cv_8686_settings_water_pump_auto_close, "field 'mCv8686PlusPumpClosedPeriod'", CardView.class);
    target.tvTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8686_water_pump_timing_count, "field 'tvTimingCount'", TextView.class);
    target.mTv8686PlusPumpFeed = Utils.findRequiredViewAsType(source, R.id.tv_8686_settings_water_pump_auto_close, "field 'mTv8686PlusPumpFeed'", TextView.class);
    target.mSwb8686PlusPumpFeed = Utils.findRequiredViewAsType(source, R.id.swb_8686_settings_water_pump_auto_close, "field 'mSwb8686PlusPumpFeed'", SwitchButton.class);
    target.mTv8686PlusPumpClosedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_8686_settings_water_pump_auto_close_time, "field 'mTv8686PlusPumpClosedPeriod'", TextView.class);
    // Uses findRequiredView without a class, so the field receives a plain View and only its
    // presence, not its type, is checked.
    target.mLl8686PlusPumpClosedPeriod = Utils.findRequiredView(source, R.id.ll_8686_settings_water_pump_auto_close_time, "field 'mLl8686PlusPumpClosedPeriod'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wOutletSubFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment drop its references to the old view hierarchy, so
    // those views can be collected once nothing else holds them.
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
