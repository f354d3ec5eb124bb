/*
 * Binds the realtime fragment's back and connection icons, title, avatar, position and humidity
 * texts, and chart to its fields by resource id. Each lookup throws if the id is missing or the
 * view has the wrong class. unbind nulls those fields and the fragment reference, and it throws if
 * called a second time.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8611;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.LineChartView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Device8611RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private Device8611RealtimeFragment target;

  @UiThread
  public Device8611RealtimeFragment_ViewBinding(Device8611RealtimeFragment target, View source) {
    this.target = target;

    target.iv8611RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8611_realtime_back, "field 'iv8611RealtimeBack'", ImageView.class);
    target.tv8611RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8611_realtime_title, "field 'tv8611RealtimeTitle'", TextView.class);
    target.iv8611RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8611_realtime_connect_state, "field 'iv8611RealtimeConnectState'", ImageView.class);
    // Cast to the circle image view class, so the layout must use that class for this id.
    target.civ8611Avatar = Utils.findRequiredViewAsType(source, R.id.civ_8611_avatar, "field 'civ8611Avatar'", CircleImageView.class);
    target.tvDec8611Position = Utils.findRequiredViewAsType(source, R.id.tv_dec_8611_position, "field 'tvDec8611Position'", TextView.class);
    target.tv8611Humidity = Utils.findRequiredViewAsType(source, R.id.tv_8611_humidity, "field 'tv8611Humidity'", TextView.class);
    // Cast to the app's LineChartView; any other view type under this id fails at bind time.
    target.lcv8611Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_8611_realtime, "field 'lcv8611Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611RealtimeFragment target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv8611RealtimeBack = null;
    target.tv8611RealtimeTitle = null;
    target.iv8611RealtimeConnectState = null;
    target.civ8611Avatar = null;
    target.tvDec8611Position = null;
    target.tv8611Humidity = null;
    target.lcv8611Realtime = null;
  }
}
