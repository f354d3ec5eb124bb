/*
 * Binds the realtime views of a Device8611RealtimeFragment from the inflated source view into the
 * fragment's fields: back arrow, title, connection and battery icons, round avatar, name, humidity
 * text and line chart. The constructor fills all eight fields, and unbind() nulls the same eight
 * and forgets the fragment so the destroyed view hierarchy is not held. The two calls must pair:
 * bind on the UI thread after inflation, then unbind once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8611;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Device8611RealtimeFragment_ViewBinding implements Unbinder {
  private Device8611RealtimeFragment target;

  /**
   * Must run on the main thread. Each lookup fails fast with IllegalStateException naming the
   * field if the id is missing or the view has another type, so a layout change shows up at bind
   * time rather than later as a null field.
   */
  @UiThread
  public Device8611RealtimeFragment_ViewBinding(Device8611RealtimeFragment target, View source) {
    this.target = target;

    target.mIv8611RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8611_realtime_back, "field 'mIv8611RealtimeBack'", ImageView.class);
    target.mTv8611RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8611_realtime_title, "field 'mTv8611RealtimeTitle'", TextView.class);
    target.mIv8611ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8611_realtime_connect_state, "field 'mIv8611ConnectState'", ImageView.class);
    target.mCiv8611Avatar = Utils.findRequiredViewAsType(source, R.id.civ_8611_realtime_avatar, "field 'mCiv8611Avatar'", CircleImageView.class);
    target.mTv8611RealtimeName = Utils.findRequiredViewAsType(source, R.id.tv_8611_realtime_name, "field 'mTv8611RealtimeName'", TextView.class);
    target.mTv8611RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_8611_realtime_humidity, "field 'mTv8611RealtimeHumidity'", TextView.class);
    target.mLcv8611Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_8611_realtime, "field 'mLcv8611Realtime'", LineChartView.class);
    target.mIv8611RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8611_realtime_battery, "field 'mIv8611RealtimeBattery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8611RealtimeBack = null;
    target.mTv8611RealtimeTitle = null;
    target.mIv8611ConnectState = null;
    target.mCiv8611Avatar = null;
    target.mTv8611RealtimeName = null;
    target.mTv8611RealtimeHumidity = null;
    target.mLcv8611Realtime = null;
    target.mIv8611RealtimeBattery = null;
  }
}
