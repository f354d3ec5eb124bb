/*
 * Looks up ten views in the inflated realtime layout by resource id and writes each into the
 * matching field of a Device310102RealtimeFragment, so the fragment can use them without doing its
 * own lookups. unbind reverses this by nulling the same ten fields. Because unbind throws on a
 * second run, the fragment must call it exactly once when its view is torn down.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device310102RealtimeFragment_ViewBinding implements Unbinder {
  private Device310102RealtimeFragment target;

  /**
   * source must already contain every listed id. The constructor touches views, which is why it is
   * marked for the UI thread.
   */
  @UiThread
  public Device310102RealtimeFragment_ViewBinding(Device310102RealtimeFragment target,
      View source) {
    this.target = target;

    // If an id is missing, or its view is not the ImageView or TextView asked for, the lookup
    // throws with the quoted field name. Construction can then stop partway, with the earlier
    // fields already set.
    target.mIv3101And3102WiFIRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_realtime_back, "field 'mIv3101And3102WiFIRealtimeBack'", ImageView.class);
    target.mTv3101And3102WiFIRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_realtime_title, "field 'mTv3101And3102WiFIRealtimeTitle'", TextView.class);
    target.mIv3101And3102WiFIRealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_realtime_connect_state, "field 'mIv3101And3102WiFIRealtimeConnectState'", ImageView.class);
    target.mIv3101And3102WiFIRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_realtime_battery, "field 'mIv3101And3102WiFIRealtimeBattery'", ImageView.class);
    // Here the resource id and the field name do not follow the same pattern:
    // tv_3101_3102_wifi_mode feeds mTv3101And3102ModeTip. Renaming either side must keep the pair
    // together in this call.
    target.mTv3101And3102ModeTip = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_mode, "field 'mTv3101And3102ModeTip'", TextView.class);
    target.mTv3101And3102WiFIWorkState = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_work_state, "field 'mTv3101And3102WiFIWorkState'", TextView.class);
    target.mTv3101And3102WiFIRemainWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_work_time, "field 'mTv3101And3102WiFIRemainWorkTime'", TextView.class);
    target.mIv3101And3102WiFIOpenWork = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_open_work, "field 'mIv3101And3102WiFIOpenWork'", ImageView.class);
    target.mIv3101And3102WiFIDevice = Utils.findRequiredViewAsType(source, R.id.iv_device_3101_3102_wifi, "field 'mIv3101And3102WiFIDevice'", ImageView.class);
    target.mTv3101And3102WorkedTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_work_time_tip, "field 'mTv3101And3102WorkedTimeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device310102RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into the IllegalStateException above.
    this.target = null;

    // After this the fragment's ten view fields are null, so fragment code that runs after unbind
    // must not assume they are set.
    target.mIv3101And3102WiFIRealtimeBack = null;
    target.mTv3101And3102WiFIRealtimeTitle = null;
    target.mIv3101And3102WiFIRealtimeConnectState = null;
    target.mIv3101And3102WiFIRealtimeBattery = null;
    target.mTv3101And3102ModeTip = null;
    target.mTv3101And3102WiFIWorkState = null;
    target.mTv3101And3102WiFIRemainWorkTime = null;
    target.mIv3101And3102WiFIOpenWork = null;
    target.mIv3101And3102WiFIDevice = null;
    target.mTv3101And3102WorkedTimeTip = null;
  }
}
