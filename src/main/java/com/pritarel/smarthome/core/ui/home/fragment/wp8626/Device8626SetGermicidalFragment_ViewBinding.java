/*
 * Binds the seventeen view fields of Device8626SetGermicidalFragment and releases them on unbind.
 * The fields cover a germicidal lamp section, a pump section and a device-type card. The
 * constructor fills every field from the source layout before returning, and unbind nulls the same
 * set. target is the shared state that makes a second unbind fail.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class Device8626SetGermicidalFragment_ViewBinding implements Unbinder {
  private Device8626SetGermicidalFragment target;

  /**
   * Each lookup throws IllegalStateException if its id is missing from source or its view is not
   * of the requested class, so the layout must supply all seventeen ids with matching types.
   */
  @UiThread
  public Device8626SetGermicidalFragment_ViewBinding(Device8626SetGermicidalFragment target,
      View source) {
    this.target = target;

    target.mIv8626SetGermicidalBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_set_germicidal_back, "field 'mIv8626SetGermicidalBack'", ImageView.class);
    target.tv8626SetGermicidal = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_germicidal, "field 'tv8626SetGermicidal'", TextView.class);
    // ll8626SetGermicidal is cast to LinearLayout, while the appointment container bound below is
    // a plain View. Changing the first one's layout class breaks binding; changing the second
    // one's does not.
    target.ll8626SetGermicidal = Utils.findRequiredViewAsType(source, R.id.ll_8626_set_germicidal, "field 'll8626SetGermicidal'", LinearLayout.class);
    target.mIv8626SetGermicidalSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8626_set_germicidal_switch, "field 'mIv8626SetGermicidalSwitch'", ImageView.class);
    target.mTv8626SetGermicidalSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_germicidal_switch, "field 'mTv8626SetGermicidalSwitch'", TextView.class);
    // The field prefix bsg does not match its bsb_ id, so search the layout by the id.
    target.bsgGermicidalLampPowerAdjust = Utils.findRequiredViewAsType(source, R.id.bsb_germicidal_lamp_power_adjust, "field 'bsgGermicidalLampPowerAdjust'", BubbleSeekBar.class);
    target.mSwb8626SetGermicidalAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8626_set_germicidal_appoint, "field 'mSwb8626SetGermicidalAppoint'", SwitchButton.class);
    target.mLl8626SetGermicidalAppoint = Utils.findRequiredView(source, R.id.ll_8626_set_germicidal_appoint, "field 'mLl8626SetGermicidalAppoint'");
    target.mTv8626SetGermicidalAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_germicidal_appoint_count, "field 'mTv8626SetGermicidalAppointCount'", TextView.class);
    // Device type text. The card bound last, cv8626SwitchDeviceType, is cast to CardView.
    target.mTv8626DeviceType = Utils.findRequiredViewAsType(source, R.id.tv_8626_device_type, "field 'mTv8626DeviceType'", TextView.class);
    // The pump section uses the same ids that Device8626SetPumpFragment_ViewBinding binds, such as
    // iv_8626_set_pump_switch and bsb_8626_set_pump. Lookups are scoped to source, so each binding
    // finds the views in the root it is given.
    target.ll8626SetPump = Utils.findRequiredViewAsType(source, R.id.ll_8626_set_pump, "field 'll8626SetPump'", LinearLayout.class);
    target.iv8626SetPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8626_set_pump_switch, "field 'iv8626SetPumpSwitch'", ImageView.class);
    target.tv8626SetPumpSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_pump_switch, "field 'tv8626SetPumpSwitch'", TextView.class);
    target.bsb8626SetPump = Utils.findRequiredViewAsType(source, R.id.bsb_8626_set_pump, "field 'bsb8626SetPump'", BubbleSeekBar.class);
    target.swb8626SetPumpAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8626_set_pump_appoint, "field 'swb8626SetPumpAppoint'", SwitchButton.class);
    target.tv8626SetPumpAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_pump_appoint_count, "field 'tv8626SetPumpAppointCount'", TextView.class);
    target.cv8626SwitchDeviceType = Utils.findRequiredViewAsType(source, R.id.cv_8626_switch_device_type, "field 'cv8626SwitchDeviceType'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same guard as elsewhere: the captured target is nulled before clearing, so unbind can
    // succeed only once.
    Device8626SetGermicidalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seventeen fields set above, one for each constructor assignment.
    target.mIv8626SetGermicidalBack = null;
    target.tv8626SetGermicidal = null;
    target.ll8626SetGermicidal = null;
    target.mIv8626SetGermicidalSwitch = null;
    target.mTv8626SetGermicidalSwitch = null;
    target.bsgGermicidalLampPowerAdjust = null;
    target.mSwb8626SetGermicidalAppoint = null;
    target.mLl8626SetGermicidalAppoint = null;
    target.mTv8626SetGermicidalAppointCount = null;
    target.mTv8626DeviceType = null;
    target.ll8626SetPump = null;
    target.iv8626SetPumpSwitch = null;
    target.tv8626SetPumpSwitch = null;
    target.bsb8626SetPump = null;
    target.swb8626SetPumpAppoint = null;
    target.tv8626SetPumpAppointCount = null;
    target.cv8626SwitchDeviceType = null;
  }
}
