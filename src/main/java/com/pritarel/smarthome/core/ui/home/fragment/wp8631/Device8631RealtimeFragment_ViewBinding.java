/*
 * Binds fourteen views of the realtime status screen onto the fragment's fields, and unbind
 * releases them. The views cover back navigation, title, battery and online icons, work state and
 * time texts, light and search indicators, a BubbleSeekBar for speed and the NestedScrollView that
 * holds the content. The constructor assigns one field per lookup, and unbind nulls exactly the
 * same fields, so a field added to one list must also be added to the other or it keeps pointing
 * at the old view.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8631;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

public class Device8631RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private Device8631RealtimeFragment fragment;

  @UiThread
  public Device8631RealtimeFragment_ViewBinding(Device8631RealtimeFragment fragment, View source) {
    this.fragment = fragment;

    // Every lookup here is typed: a missing id or a view of another class throws
    // IllegalStateException with the quoted field name. The constructor therefore either binds all
    // fourteen fields or stops at the first one that fails.
    fragment.mIvBack8631Realtime = Utils.findRequiredViewAsType(source, R.id.iv_back_8631_realtime, "field 'mIvBack8631Realtime'", ImageView.class);
    fragment.mTvTitle8631Realtime = Utils.findRequiredViewAsType(source, R.id.tv_title_8631_realtime, "field 'mTvTitle8631Realtime'", TextView.class);
    fragment.mIvBattery8631Realtime = Utils.findRequiredViewAsType(source, R.id.iv_battery_8631_realtime, "field 'mIvBattery8631Realtime'", ImageView.class);
    fragment.mIvOnline8631Realtime = Utils.findRequiredViewAsType(source, R.id.iv_online_8631_realtime, "field 'mIvOnline8631Realtime'", ImageView.class);
    fragment.mTvWorkState8631Realtime = Utils.findRequiredViewAsType(source, R.id.tv_work_state_8631_realtime, "field 'mTvWorkState8631Realtime'", TextView.class);
    fragment.mTvWorkTime8631Realtime = Utils.findRequiredViewAsType(source, R.id.tv_work_time_8631_realtime, "field 'mTvWorkTime8631Realtime'", TextView.class);
    fragment.mTvTimeTips8631Realtime = Utils.findRequiredViewAsType(source, R.id.tv_time_tip_8631_realtime, "field 'mTvTimeTips8631Realtime'", TextView.class);
    fragment.mIvWork8631Realtime = Utils.findRequiredViewAsType(source, R.id.iv_work_8631_realtime, "field 'mIvWork8631Realtime'", ImageView.class);
    fragment.mTvLightState8631Realtime = Utils.findRequiredViewAsType(source, R.id.tv_light_state_8631_realtime, "field 'mTvLightState8631Realtime'", TextView.class);
    fragment.mTvSearchState8631Realtime = Utils.findRequiredViewAsType(source, R.id.tv_search_state_8631_realtime, "field 'mTvSearchState8631Realtime'", TextView.class);
    fragment.mIvLightState8631Realtime = Utils.findRequiredViewAsType(source, R.id.iv_light_state_8631_realtime, "field 'mIvLightState8631Realtime'", ImageView.class);
    fragment.mIvSearchState8631Realtime = Utils.findRequiredViewAsType(source, R.id.iv_search_state_8631_realtime, "field 'mIvSearchState8631Realtime'", ImageView.class);
    // The speed slider must be declared in the layout as the BubbleSeekBar class from com.xw.repo,
    // or this typed lookup fails.
    fragment.mBsbSpeedValue = Utils.findRequiredViewAsType(source, R.id.bsb_speed_value, "field 'mBsbSpeedValue'", BubbleSeekBar.class);
    fragment.mNsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNsvContainer'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8631RealtimeFragment fragment = this.fragment;
    // Calling unbind twice throws rather than nulling fields a second time.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so the binding itself keeps
    // no link to the fragment.
    this.fragment = null;

    // Nulling each field lets the views be collected once the layout is gone, and any later use of
    // one of them by the fragment fails with a NullPointerException.
    fragment.mIvBack8631Realtime = null;
    fragment.mTvTitle8631Realtime = null;
    fragment.mIvBattery8631Realtime = null;
    fragment.mIvOnline8631Realtime = null;
    fragment.mTvWorkState8631Realtime = null;
    fragment.mTvWorkTime8631Realtime = null;
    fragment.mTvTimeTips8631Realtime = null;
    fragment.mIvWork8631Realtime = null;
    fragment.mTvLightState8631Realtime = null;
    fragment.mTvSearchState8631Realtime = null;
    fragment.mIvLightState8631Realtime = null;
    fragment.mIvSearchState8631Realtime = null;
    fragment.mBsbSpeedValue = null;
    fragment.mNsvContainer = null;
  }
}
