/*
 * Hands Device3211WRealtimeFragment its realtime screen views: back and online-state icons, a
 * title, three circular progress bars with a run-info label each, a state block, a light icon and
 * a line chart. The constructor resolves all fourteen views under the given root in one pass, so
 * the fragment can use its fields as soon as it returns. unbind nulls the same fourteen fields so
 * the fragment stops holding views after its layout goes away. Calls must run bind first and then
 * unbind once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.CircleProgressBar;
import com.pritarel.smarthome.core.view.LineChartView;

public class Device3211WRealtimeFragment_ViewBinding implements Unbinder {
  private Device3211WRealtimeFragment fragment;

  @UiThread
  public Device3211WRealtimeFragment_ViewBinding(Device3211WRealtimeFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mIv3211RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3211_realtime_back, "field 'mIv3211RealtimeBack'", ImageView.class);
    fragment.mTv3211RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3211_realtime_title, "field 'mTv3211RealtimeTitle'", TextView.class);
    fragment.mIv3211OnlineState = Utils.findRequiredViewAsType(source, R.id.iv_3211_realtime_online_state, "field 'mIv3211OnlineState'", ImageView.class);
    // Left, middle and right bars come from three separate ids, so each needs its own element
    // under source. If any lookup throws, the fields after it stay unassigned.
    fragment.mCpb3211TempLeft = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_left, "field 'mCpb3211TempLeft'", CircleProgressBar.class);
    fragment.mCpb3211TempMid = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_mid, "field 'mCpb3211TempMid'", CircleProgressBar.class);
    fragment.mCpb3211TempRight = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_right, "field 'mCpb3211TempRight'", CircleProgressBar.class);
    fragment.mTv3211RunInfoLeft = Utils.findRequiredViewAsType(source, R.id.tv_3211_run_info_left, "field 'mTv3211RunInfoLeft'", TextView.class);
    fragment.mTv3211RunInfoMid = Utils.findRequiredViewAsType(source, R.id.tv_3211_run_info_mid, "field 'mTv3211RunInfoMid'", TextView.class);
    fragment.mTv3211RunInfoRight = Utils.findRequiredViewAsType(source, R.id.tv_3211_run_info_right, "field 'mTv3211RunInfoRight'", TextView.class);
    // The outer state block is cast to RelativeLayout and its center to LinearLayout. The layout
    // must use exactly those types for these ids, or the type check fails at bind time.
    fragment.mRl3211BtStateOut = Utils.findRequiredViewAsType(source, R.id.rl_3211_bt_state, "field 'mRl3211BtStateOut'", RelativeLayout.class);
    fragment.mLL3211BtStateCenter = Utils.findRequiredViewAsType(source, R.id.ll_3211_bt_state_center, "field 'mLL3211BtStateCenter'", LinearLayout.class);
    fragment.mIv3211BtStateCenter = Utils.findRequiredViewAsType(source, R.id.iv_3211_bt_state_center, "field 'mIv3211BtStateCenter'", ImageView.class);
    fragment.mIv3211Light = Utils.findRequiredViewAsType(source, R.id.iv_3211_home_light, "field 'mIv3211Light'", ImageView.class);
    fragment.lcv3911Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_3911_realtime, "field 'lcv3911Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3211WRealtimeFragment target = fragment;
    // A null reference marks a binding that was already cleared, so a second unbind throws instead
    // of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    // After these assignments, fragment code that still touches these fields gets a
    // NullPointerException. View access must therefore stay between bind and unbind.
    target.mIv3211RealtimeBack = null;
    target.mTv3211RealtimeTitle = null;
    target.mIv3211OnlineState = null;
    target.mCpb3211TempLeft = null;
    target.mCpb3211TempMid = null;
    target.mCpb3211TempRight = null;
    target.mTv3211RunInfoLeft = null;
    target.mTv3211RunInfoMid = null;
    target.mTv3211RunInfoRight = null;
    target.mRl3211BtStateOut = null;
    target.mLL3211BtStateCenter = null;
    target.mIv3211BtStateCenter = null;
    target.mIv3211Light = null;
    target.lcv3911Realtime = null;
  }
}
