/*
 * Binds the push-settings fragment's back icon, save label and threshold rows to its fields from
 * the root view. There are eight threshold rows: PM, temperature, CO2 and humidity, each at a high
 * and a low setting. Each row contributes the same trio of a SwitchButton, a SeekBar and a
 * TextView, which gives 24 row views plus the two header views, 26 in all. Unbind nulls the same
 * 26 fields in the same grouping and leaves the binder without a fragment, so it must follow
 * construction and run just once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3201PushSettingsFragment_ViewBinding implements Unbinder {
  private Device3201PushSettingsFragment fragment;

  @UiThread
  public Device3201PushSettingsFragment_ViewBinding(Device3201PushSettingsFragment fragment,
      View source) {
    this.fragment = fragment;

    // Every lookup runs against source and throws at once if an ID is missing or its view has
    // another class. A layout change therefore shows up on the first bind instead of later as a
    // null field.
    fragment.mIv3201BackPush = Utils.findRequiredViewAsType(source, R.id.iv_3201_back_push_settings, "field 'mIv3201BackPush'", ImageView.class);
    fragment.mTv3201SavePush = Utils.findRequiredViewAsType(source, R.id.tv_3201_save_push_settings, "field 'mTv3201SavePush'", TextView.class);
    // From here the layout IDs follow the pattern swb, skb or tv, then the quantity, then high or
    // low. A new threshold row would need all three IDs in the layout and three matching lines
    // both here and in unbind.
    fragment.mSwb3201PmHighPush = Utils.findRequiredViewAsType(source, R.id.swb_3201_pm_high_push, "field 'mSwb3201PmHighPush'", SwitchButton.class);
    fragment.mSkb3201PmHighPush = Utils.findRequiredViewAsType(source, R.id.skb_3201_pm_high_push, "field 'mSkb3201PmHighPush'", SeekBar.class);
    fragment.mTv3201PmValueHighPush = Utils.findRequiredViewAsType(source, R.id.tv_3201_pm_value_high_push, "field 'mTv3201PmValueHighPush'", TextView.class);
    fragment.mSwb3201PmLowPush = Utils.findRequiredViewAsType(source, R.id.swb_3201_pm_low_push, "field 'mSwb3201PmLowPush'", SwitchButton.class);
    fragment.mSkb3201PmLowPush = Utils.findRequiredViewAsType(source, R.id.skb_3201_pm_low_push, "field 'mSkb3201PmLowPush'", SeekBar.class);
    fragment.mTv3201PmValueLowPush = Utils.findRequiredViewAsType(source, R.id.tv_3201_pm_value_low_push, "field 'mTv3201PmValueLowPush'", TextView.class);
    fragment.mSwb3201TempHighPush = Utils.findRequiredViewAsType(source, R.id.swb_3201_temp_high_push, "field 'mSwb3201TempHighPush'", SwitchButton.class);
    fragment.mSkb3201TempHighPush = Utils.findRequiredViewAsType(source, R.id.skb_3201_temp_high_push, "field 'mSkb3201TempHighPush'", SeekBar.class);
    fragment.mTv3201TempValueHighPush = Utils.findRequiredViewAsType(source, R.id.tv_3201_temp_value_high_push, "field 'mTv3201TempValueHighPush'", TextView.class);
    fragment.mSwb3201TempLowPush = Utils.findRequiredViewAsType(source, R.id.swb_3201_temp_low_push, "field 'mSwb3201TempLowPush'", SwitchButton.class);
    fragment.mSkb3201TempLowPush = Utils.findRequiredViewAsType(source, R.id.skb_3201_temp_low_push, "field 'mSkb3201TempLowPush'", SeekBar.class);
    fragment.mTv3201TempValueLowPush = Utils.findRequiredViewAsType(source, R.id.tv_3201_temp_value_low_push, "field 'mTv3201TempValueLowPush'", TextView.class);
    fragment.mSwb3201Co2HighPush = Utils.findRequiredViewAsType(source, R.id.swb_3201_co2_high_push, "field 'mSwb3201Co2HighPush'", SwitchButton.class);
    fragment.mSkb3201Co2HighPush = Utils.findRequiredViewAsType(source, R.id.skb_3201_co2_high_push, "field 'mSkb3201Co2HighPush'", SeekBar.class);
    fragment.mTv3201Co2ValueHighPush = Utils.findRequiredViewAsType(source, R.id.tv_3201_co2_value_high_push, "field 'mTv3201Co2ValueHighPush'", TextView.class);
    fragment.mSwb3201Co2LowPush = Utils.findRequiredViewAsType(source, R.id.swb_3201_co2_low_push, "field 'mSwb3201Co2LowPush'", SwitchButton.class);
    fragment.mSkb3201Co2LowPush = Utils.findRequiredViewAsType(source, R.id.skb_3201_co2_low_push, "field 'mSkb3201Co2LowPush'", SeekBar.class);
    fragment.mTv3201Co2ValueLowPush = Utils.findRequiredViewAsType(source, R.id.tv_3201_co2_value_low_push, "field 'mTv3201Co2ValueLowPush'", TextView.class);
    // The humidity IDs spell out humidity while the fields use the shorter Humi, so a search by
    // one name will not find the other.
    fragment.mSwb3201HumiHighPush = Utils.findRequiredViewAsType(source, R.id.swb_3201_humidity_high_push, "field 'mSwb3201HumiHighPush'", SwitchButton.class);
    fragment.mSkb3201HumiHighPush = Utils.findRequiredViewAsType(source, R.id.skb_3201_humidity_high_push, "field 'mSkb3201HumiHighPush'", SeekBar.class);
    fragment.mTv3201HumiValueHighPush = Utils.findRequiredViewAsType(source, R.id.tv_3201_humidity_value_high_push, "field 'mTv3201HumiValueHighPush'", TextView.class);
    fragment.mSwb3201HumiLowPush = Utils.findRequiredViewAsType(source, R.id.swb_3201_humidity_low_push, "field 'mSwb3201HumiLowPush'", SwitchButton.class);
    fragment.mSkb3201HumiLowPush = Utils.findRequiredViewAsType(source, R.id.skb_3201_humidity_low_push, "field 'mSkb3201HumiLowPush'", SeekBar.class);
    fragment.mTv3201HumiValueLowPush = Utils.findRequiredViewAsType(source, R.id.tv_3201_humidity_value_low_push, "field 'mTv3201HumiValueLowPush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets the method null the binder's reference first and still
    // reach the fragment to clear its views.
    Device3201PushSettingsFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // The order of these assignments carries no meaning. What matters is that every field set in
    // the constructor is cleared here, so none of the 26 views is still referenced by the fragment
    // after unbind.
    fragment.mIv3201BackPush = null;
    fragment.mTv3201SavePush = null;
    fragment.mSwb3201PmHighPush = null;
    fragment.mSkb3201PmHighPush = null;
    fragment.mTv3201PmValueHighPush = null;
    fragment.mSwb3201PmLowPush = null;
    fragment.mSkb3201PmLowPush = null;
    fragment.mTv3201PmValueLowPush = null;
    fragment.mSwb3201TempHighPush = null;
    fragment.mSkb3201TempHighPush = null;
    fragment.mTv3201TempValueHighPush = null;
    fragment.mSwb3201TempLowPush = null;
    fragment.mSkb3201TempLowPush = null;
    fragment.mTv3201TempValueLowPush = null;
    fragment.mSwb3201Co2HighPush = null;
    fragment.mSkb3201Co2HighPush = null;
    fragment.mTv3201Co2ValueHighPush = null;
    fragment.mSwb3201Co2LowPush = null;
    fragment.mSkb3201Co2LowPush = null;
    fragment.mTv3201Co2ValueLowPush = null;
    fragment.mSwb3201HumiHighPush = null;
    fragment.mSkb3201HumiHighPush = null;
    fragment.mTv3201HumiValueHighPush = null;
    fragment.mSwb3201HumiLowPush = null;
    fragment.mSkb3201HumiLowPush = null;
    fragment.mTv3201HumiValueLowPush = null;
  }
}
