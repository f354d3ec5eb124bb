/*
 * Binds the realtime fragment's header, status icons, a light seek bar and on, off and switch
 * controls from an inflated root view, and nulls all of them on unbind. The fields hold views only
 * between construction and a single unbind call, which throws if repeated.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8218;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

public class Device8218RealtimeFragment_ViewBinding implements Unbinder {
  private Device8218RealtimeFragment target;

  /**
   * Expects source to contain every id below; any missing or mistyped view makes construction
   * throw with the quoted field name.
   */
  @UiThread
  public Device8218RealtimeFragment_ViewBinding(Device8218RealtimeFragment target, View source) {
    this.target = target;

    target.mTv8218RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8218_realtime_title, "field 'mTv8218RealtimeTitle'", TextView.class);
    target.mIv8218RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8218_realtime_back, "field 'mIv8218RealtimeBack'", ImageView.class);
    target.mIb8218RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8218_realtime_battery, "field 'mIb8218RealtimeBattery'", ImageView.class);
    target.mIv8218RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8218_realtime_connect_state, "field 'mIv8218RealtimeConnectState'", ImageView.class);
    target.mIv8218RealtimePhotoFrames = Utils.findRequiredViewAsType(source, R.id.iv_8218_realtime_photo_frames, "field 'mIv8218RealtimePhotoFrames'", ImageView.class);
    // Fetched without a cast, so the field only needs to accept a View.
    target.mFl8218RealtimeAlpha = Utils.findRequiredView(source, R.id.fl_8218_realtime_alpha, "field 'mFl8218RealtimeAlpha'");
    // The slider is the com.xw.repo BubbleSeekBar; the layout must declare that class or a
    // subclass for the type check to pass.
    target.mSb8218RealtimeLight = Utils.findRequiredViewAsType(source, R.id.sb_8218_realtime_light, "field 'mSb8218RealtimeLight'", BubbleSeekBar.class);
    target.mTv8218RealtimeTurnOn = Utils.findRequiredViewAsType(source, R.id.tv_8218_realtime_turn_on, "field 'mTv8218RealtimeTurnOn'", TextView.class);
    target.mTv8218RealtimeTurnOff = Utils.findRequiredViewAsType(source, R.id.tv_8218_realtime_turn_off, "field 'mTv8218RealtimeTurnOff'", TextView.class);
    target.mIv8218RealtimeLightSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8218_realtime_light_switch, "field 'mIv8218RealtimeLightSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8218RealtimeFragment target = this.target;
    // Throws if unbind has already run, since target was cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every binding is nulled so the fragment keeps no views past this call.
    target.mTv8218RealtimeTitle = null;
    target.mIv8218RealtimeBack = null;
    target.mIb8218RealtimeBattery = null;
    target.mIv8218RealtimeConnectState = null;
    target.mIv8218RealtimePhotoFrames = null;
    target.mFl8218RealtimeAlpha = null;
    target.mSb8218RealtimeLight = null;
    target.mTv8218RealtimeTurnOn = null;
    target.mTv8218RealtimeTurnOff = null;
    target.mIv8218RealtimeLightSwitch = null;
  }
}
