/*
 * Butter Knife view binding for the second timing-list ViewHolder. It finds six views by id in the
 * row's root view, stores them in the holder's fields, and nulls them again on unbind. unbind
 * throws IllegalStateException if it is called after the bindings are already cleared.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Wp8621WiFiSettingTimingAdapter$ViewHolder_ViewBinding implements Unbinder {

  private Wp8621WiFiSettingTimingAdapter.ViewHolder target;

  @UiThread
  public Wp8621WiFiSettingTimingAdapter$ViewHolder_ViewBinding(
      Wp8621WiFiSettingTimingAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is missing, the lookup fails with a message naming the quoted field. The typed
    // lookups additionally require the view to be of the given class.
    target.mSwbDeviceFeed = Utils.findRequiredViewAsType(source, R.id.sb_device_feed, "field 'mSwbDeviceFeed'", SwitchButton.class);
    target.mTvDeviceFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_device_feed_freq, "field 'mTvDeviceFeedFreq'", TextView.class);
    target.mRlDeviceFeedFreq = Utils.findRequiredView(source, R.id.rl_device_feed_freq, "field 'mRlDeviceFeedFreq'");
    target.mRlDeviceFeedTime = Utils.findRequiredView(source, R.id.rl_device_feed_time, "field 'mRlDeviceFeedTime'");
    target.mTvDeviceFeedTimeMethod = Utils.findRequiredViewAsType(source, R.id.tv_device_feed_time_method, "field 'mTvDeviceFeedTimeMethod'", TextView.class);
    target.mTvDeviceFeedTimePoint = Utils.findRequiredViewAsType(source, R.id.tv_device_feed_time_point, "field 'mTvDeviceFeedTimePoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp8621WiFiSettingTimingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // reaches the null check and throws.
    this.target = null;

    target.mSwbDeviceFeed = null;
    target.mTvDeviceFeedFreq = null;
    target.mRlDeviceFeedFreq = null;
    target.mRlDeviceFeedTime = null;
    target.mTvDeviceFeedTimeMethod = null;
    target.mTvDeviceFeedTimePoint = null;
  }
}
