/*
 * Binds sixteen views of a Device8629sChannelFragment to its fields through ButterKnife lookups by
 * resource id, and unbind clears them again. The views are three ImageViews and one ColorSeekView
 * and TextView pair for each of the R, G, B, Y and W channels. There is also a FrameLayout for Y
 * and one for W, plus a mode TextView. The constructor must run on the main thread with the
 * inflated layout, and unbind may run once after it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class Device8629sChannelFragment_ViewBinding implements Unbinder {
  private Device8629sChannelFragment target;

  @UiThread
  public Device8629sChannelFragment_ViewBinding(Device8629sChannelFragment target, View source) {
    this.target = target;

    target.ivChannelBack = Utils.findRequiredViewAsType(source, R.id.iv_8629s_channel_back, "field 'ivChannelBack'", ImageView.class);
    target.ivConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8629s_channel_connect_state, "field 'ivConnectState'", ImageView.class);
    target.ivChannelSettings = Utils.findRequiredViewAsType(source, R.id.iv_8629s_channel_settings, "field 'ivChannelSettings'", ImageView.class);
    target.csvChannelR = Utils.findRequiredViewAsType(source, R.id.csv_8629s_channel_r, "field 'csvChannelR'", ColorSeekView.class);
    target.tvChannelR = Utils.findRequiredViewAsType(source, R.id.tv_8629s_channel_r, "field 'tvChannelR'", TextView.class);
    target.csvChannelG = Utils.findRequiredViewAsType(source, R.id.csv_8629s_channel_g, "field 'csvChannelG'", ColorSeekView.class);
    target.tvChannelG = Utils.findRequiredViewAsType(source, R.id.tv_8629s_channel_g, "field 'tvChannelG'", TextView.class);
    target.csvChannelB = Utils.findRequiredViewAsType(source, R.id.csv_8629s_channel_b, "field 'csvChannelB'", ColorSeekView.class);
    target.tvChannelB = Utils.findRequiredViewAsType(source, R.id.tv_8629s_channel_b, "field 'tvChannelB'", TextView.class);
    // Only the Y and W channels get a FrameLayout bound alongside their slider and label; R, G and
    // B have no container field in this binding.
    target.flChannelY = Utils.findRequiredViewAsType(source, R.id.fl_8629s_channel_y, "field 'flChannelY'", FrameLayout.class);
    target.csvChannelY = Utils.findRequiredViewAsType(source, R.id.csv_8629s_channel_y, "field 'csvChannelY'", ColorSeekView.class);
    target.tvChannelY = Utils.findRequiredViewAsType(source, R.id.tv_8629s_channel_y, "field 'tvChannelY'", TextView.class);
    target.flChannelW = Utils.findRequiredViewAsType(source, R.id.fl_8629s_channel_w, "field 'flChannelW'", FrameLayout.class);
    target.csvChannelW = Utils.findRequiredViewAsType(source, R.id.csv_8629s_channel_w, "field 'csvChannelW'", ColorSeekView.class);
    target.tvChannelW = Utils.findRequiredViewAsType(source, R.id.tv_8629s_channel_w, "field 'tvChannelW'", TextView.class);
    // This is the last lookup, so if any earlier id is missing or mistyped, the exception leaves
    // tvColorChannelModeShow unset.
    target.tvColorChannelModeShow = Utils.findRequiredViewAsType(source, R.id.tv_color_channel_mode_show, "field 'tvColorChannelModeShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target before nulling this.target lets the clears below run on the fragment, while a
    // second unbind call hits the null check and throws.
    Device8629sChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here. Adding a view field to the constructor
    // without a matching line here would keep that view referenced after unbind.
    target.ivChannelBack = null;
    target.ivConnectState = null;
    target.ivChannelSettings = null;
    target.csvChannelR = null;
    target.tvChannelR = null;
    target.csvChannelG = null;
    target.tvChannelG = null;
    target.csvChannelB = null;
    target.tvChannelB = null;
    target.flChannelY = null;
    target.csvChannelY = null;
    target.tvChannelY = null;
    target.flChannelW = null;
    target.csvChannelW = null;
    target.tvChannelW = null;
    target.tvColorChannelModeShow = null;
  }
}
