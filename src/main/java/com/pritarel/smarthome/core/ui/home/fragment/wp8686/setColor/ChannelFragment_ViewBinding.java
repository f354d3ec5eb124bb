/*
 * Connects a ChannelFragment's layout to thirteen view fields through ButterKnife's Unbinder. The
 * constructor resolves each id under the source view: two image views, an AppBarLayout, four
 * ColorSeekView sliders with their text labels, a FrameLayout and a mode text view. Every lookup
 * is required, so a layout that lacks one of these ids fails at bind time rather than later at
 * first use. unbind releases all thirteen references and can succeed only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class ChannelFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the bound fragment, dropped by unbind so that the binding no longer keeps it
   * reachable.
   */
  private ChannelFragment target;

  @UiThread
  public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType searches the whole subtree under source, not only its direct
    // children.
    target.mIv8621cChannelBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_channel_back, "field 'mIv8621cChannelBack'", ImageView.class);
    target.mIv8621cChannelSettings = Utils.findRequiredViewAsType(source, R.id.iv_8621c_channel_settings, "field 'mIv8621cChannelSettings'", ImageView.class);
    target.apl8621cChannel = Utils.findRequiredViewAsType(source, R.id.apl_8621c_channel, "field 'apl8621cChannel'", AppBarLayout.class);
    // The R, G, B and brightness sliders come in slider and label pairs. The ColorSeekView type is
    // checked by a cast, so using a different slider class in the layout breaks binding here.
    target.mCsv8621cChannelR = Utils.findRequiredViewAsType(source, R.id.csv_8621c_channel_r, "field 'mCsv8621cChannelR'", ColorSeekView.class);
    target.mTv8621cChannelR = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_r, "field 'mTv8621cChannelR'", TextView.class);
    target.mCsv8621cChannelG = Utils.findRequiredViewAsType(source, R.id.csv_8621c_channel_g, "field 'mCsv8621cChannelG'", ColorSeekView.class);
    target.mTv8621cChannelG = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_g, "field 'mTv8621cChannelG'", TextView.class);
    target.mCsv8621cChannelB = Utils.findRequiredViewAsType(source, R.id.csv_8621c_channel_b, "field 'mCsv8621cChannelB'", ColorSeekView.class);
    target.mTv8621cChannelB = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_b, "field 'mTv8621cChannelB'", TextView.class);
    target.mCsv8621cChannelBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8621c_channel_brightness, "field 'mCsv8621cChannelBrightness'", ColorSeekView.class);
    target.mTv8621cChannelBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_brightness, "field 'mTv8621cChannelBrightness'", TextView.class);
    // Bound as a FrameLayout; a layout that defines a different container type for this id fails
    // the cast.
    target.mFl8621cChannelBrightness = Utils.findRequiredViewAsType(source, R.id.fl_8621c_channel_brightness, "field 'mFl8621cChannelBrightness'", FrameLayout.class);
    target.mTvColorChannelModeShow = Utils.findRequiredViewAsType(source, R.id.tv_color_channel_mode_show, "field 'mTvColorChannelModeShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = this.target;
    // Throws IllegalStateException on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all thirteen fields. A field added to the constructor also needs a matching reset
    // here, or the fragment keeps holding that view.
    target.mIv8621cChannelBack = null;
    target.mIv8621cChannelSettings = null;
    target.apl8621cChannel = null;
    target.mCsv8621cChannelR = null;
    target.mTv8621cChannelR = null;
    target.mCsv8621cChannelG = null;
    target.mTv8621cChannelG = null;
    target.mCsv8621cChannelB = null;
    target.mTv8621cChannelB = null;
    target.mCsv8621cChannelBrightness = null;
    target.mTv8621cChannelBrightness = null;
    target.mFl8621cChannelBrightness = null;
    target.mTvColorChannelModeShow = null;
  }
}
