/*
 * Wires the realtime fragment's ten view fields to views found by id inside a given root view, and
 * clears them again on unbind. The constructor must run on the UI thread once the layout has been
 * inflated, since every id has to be present in source. Between construction and unbind, the
 * fragment's fields point into that view hierarchy. unbind works once per binding object: it drops
 * its own reference first, so a second call is caught by the null check.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

public class Device8613sRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private Device8613sRealtimeFragment target;

  @UiThread
  public Device8613sRealtimeFragment_ViewBinding(Device8613sRealtimeFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // missing or of another type, Butterknife throws, and the quoted field text appears in its
    // message. A layout lacking any of these ids therefore fails here at bind time, not later with
    // a NullPointerException in the fragment.
    target.mIv8613RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8613s_realtime_back, "field 'mIv8613RealtimeBack'", ImageView.class);
    target.mTv8613RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8613s_realtime_title, "field 'mTv8613RealtimeTitle'", TextView.class);
    target.mIv8613RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8613s_realtime_connect_state, "field 'mIv8613RealtimeConnectState'", ImageView.class);
    target.mIv8613RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8613s_realtime_battery, "field 'mIv8613RealtimeBattery'", ImageView.class);
    target.mTv8613WorkState = Utils.findRequiredViewAsType(source, R.id.tv_8613s_work_state, "field 'mTv8613WorkState'", TextView.class);
    target.mCv8613OpenWork = Utils.findRequiredViewAsType(source, R.id.cv_8613s_pump, "field 'mCv8613OpenWork'", CardView.class);
    target.mTv8613sWaterCleanliness = Utils.findRequiredViewAsType(source, R.id.tv_8613s_realtime_water_cleanliness, "field 'mTv8613sWaterCleanliness'", TextView.class);
    target.mSb8613Controller = Utils.findRequiredViewAsType(source, R.id.sb_8613s_controller, "field 'mSb8613Controller'", BubbleSeekBar.class);
    target.mIv8613ControllerSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8613s_controller_switch, "field 'mIv8613ControllerSwitch'", ImageView.class);
    target.mTv8613ControllerSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8613s_controller_switch, "field 'mTv8613ControllerSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8613sRealtimeFragment target = this.target;
    // Copying the target into a local before nulling the field lets the wipe below still reach the
    // fragment after this binding has let go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the fragment outlive its destroyed view hierarchy without
    // keeping it in memory; the fragment must not touch these fields after this point.
    target.mIv8613RealtimeBack = null;
    target.mTv8613RealtimeTitle = null;
    target.mIv8613RealtimeConnectState = null;
    target.mIv8613RealtimeBattery = null;
    target.mTv8613WorkState = null;
    target.mCv8613OpenWork = null;
    target.mTv8613sWaterCleanliness = null;
    target.mSb8613Controller = null;
    target.mIv8613ControllerSwitch = null;
    target.mTv8613ControllerSwitch = null;
  }
}
