/*
 * Wires seventeen views of a Device8626RealtimeFragment into its fields, from the title,
 * connection and battery indicators to the switches and the power and water readings, and clears
 * them in unbind. The constructor must run on the UI thread once the layout is inflated. Each
 * lookup both finds the view by id and checks its class, throwing IllegalStateException on a miss.
 * The fields filled here are the same seventeen nulled in unbind, so adding a view means editing
 * both lists.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchView;

public class Device8626RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  private Device8626RealtimeFragment device8626RealtimeFragment;

  @UiThread
  public Device8626RealtimeFragment_ViewBinding(
      Device8626RealtimeFragment device8626RealtimeFragment, View source) {
    this.device8626RealtimeFragment = device8626RealtimeFragment;
    device8626RealtimeFragment.mTv8626RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_title, "field 'mTv8626RealtimeTitle'", TextView.class);
    device8626RealtimeFragment.mIv8626ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_connect_state, "field 'mIv8626ConnectState'", ImageView.class);
    device8626RealtimeFragment.mIv8626RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_battery, "field 'mIv8626RealtimeBattery'", ImageView.class);
    device8626RealtimeFragment.mIv8626RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_back, "field 'mIv8626RealtimeBack'", ImageView.class);
    // Five fields here use the app's SwitchView, so the layout must declare that class, or a
    // subclass of it, at each of those ids.
    device8626RealtimeFragment.mSv8626RealtimeOxy = Utils.findRequiredViewAsType(source, R.id.sv_8626_realtime_oxy, "field 'mSv8626RealtimeOxy'", SwitchView.class);
    device8626RealtimeFragment.mSv8626RealtimePump = Utils.findRequiredViewAsType(source, R.id.sv_8626_realtime_pump, "field 'mSv8626RealtimePump'", SwitchView.class);
    // cv8626Realtime24vPump and cv8626RealtimeGermicidalLamp are bound as CardView, apart from the
    // SwitchView and TextView fields that follow each of them.
    device8626RealtimeFragment.cv8626Realtime24vPump = Utils.findRequiredViewAsType(source, R.id.cv_8626_realtime_24v_pump, "field 'cv8626Realtime24vPump'", CardView.class);
    device8626RealtimeFragment.mSv8626Realtime24vPump = Utils.findRequiredViewAsType(source, R.id.sv_8626_realtime_24v_pump, "field 'mSv8626Realtime24vPump'", SwitchView.class);
    device8626RealtimeFragment.mTv8626Realtime24vPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_24v_pump_power, "field 'mTv8626Realtime24vPumpPower'", TextView.class);
    device8626RealtimeFragment.cv8626RealtimeGermicidalLamp = Utils.findRequiredViewAsType(source, R.id.cv_8626_realtime_germicidal_lamp, "field 'cv8626RealtimeGermicidalLamp'", CardView.class);
    device8626RealtimeFragment.tv8626RealtimeGermicidalLampPower = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_germicidal_lamp_power, "field 'tv8626RealtimeGermicidalLampPower'", TextView.class);
    // The id here ends in germicidal_lamp while the field name is shorter; the quoted field name
    // is what an error message would show.
    device8626RealtimeFragment.mSv8626RealtimeGermicidal = Utils.findRequiredViewAsType(source, R.id.sv_8626_realtime_germicidal_lamp, "field 'mSv8626RealtimeGermicidal'", SwitchView.class);
    device8626RealtimeFragment.mSv8626RealtimeLight = Utils.findRequiredViewAsType(source, R.id.sv_8626_realtime_light, "field 'mSv8626RealtimeLight'", SwitchView.class);
    device8626RealtimeFragment.mTv8626RealtimePumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_pump_power, "field 'mTv8626RealtimePumpPower'", TextView.class);
    device8626RealtimeFragment.mTv8626RealtimeCleanliness = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_cleanliness, "field 'mTv8626RealtimeCleanliness'", TextView.class);
    device8626RealtimeFragment.mTv8626WaterShortage = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_water_shortage, "field 'mTv8626WaterShortage'", TextView.class);
    device8626RealtimeFragment.mTv8626RealtimeWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_water_temp, "field 'mTv8626RealtimeWaterTemp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local and the field nulled before the views are cleared, so the
    // check below makes a second call throw instead of clearing again.
    Device8626RealtimeFragment target = device8626RealtimeFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    device8626RealtimeFragment = null;

    // After this block the fragment must not read any of these fields until a new binding is
    // created.
    target.mTv8626RealtimeTitle = null;
    target.mIv8626ConnectState = null;
    target.mIv8626RealtimeBattery = null;
    target.mIv8626RealtimeBack = null;
    target.mSv8626RealtimeOxy = null;
    target.mSv8626RealtimePump = null;
    target.cv8626Realtime24vPump = null;
    target.mSv8626Realtime24vPump = null;
    target.mTv8626Realtime24vPumpPower = null;
    target.cv8626RealtimeGermicidalLamp = null;
    target.tv8626RealtimeGermicidalLampPower = null;
    target.mSv8626RealtimeGermicidal = null;
    target.mSv8626RealtimeLight = null;
    target.mTv8626RealtimePumpPower = null;
    target.mTv8626RealtimeCleanliness = null;
    target.mTv8626WaterShortage = null;
    target.mTv8626RealtimeWaterTemp = null;
  }
}
