/*
 * Binds the thirteen views of the colour channel screen to a ChannelFragment. For each of the red,
 * green, blue and brightness channels, the constructor pairs a ColorSeekView slider with a
 * TextView value label. It also binds two ImageView buttons, an AppBarLayout, a brightness
 * FrameLayout and a mode TextView. unbind checks and clears the fragment reference first, then
 * nulls all thirteen fields, so the fragment must not use them after unbinding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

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
    private ChannelFragment target;

    @UiThread
    public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
        this.target = target;

        target.mIv8621cChannelBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_channel_back, "field 'mIv8621cChannelBack'", ImageView.class);
        target.mIv8621cChannelSettings = Utils.findRequiredViewAsType(source, R.id.iv_8621c_channel_settings, "field 'mIv8621cChannelSettings'", ImageView.class);
        // AppBarLayout is the Material Components class, so apl_8621c_channel must be declared as
        // that widget.
        target.apl8621cChannel = Utils.findRequiredViewAsType(source, R.id.apl_8621c_channel, "field 'apl8621cChannel'", AppBarLayout.class);
        // Sliders and labels for the r, g, b and brightness channels are bound as csv_/tv_ pairs.
        // Adding a channel means one more lookup here and one more null line in unbind.
        target.mCsv8621cChannelR = Utils.findRequiredViewAsType(source, R.id.csv_8621c_channel_r, "field 'mCsv8621cChannelR'", ColorSeekView.class);
        target.mTv8621cChannelR = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_r, "field 'mTv8621cChannelR'", TextView.class);
        target.mCsv8621cChannelG = Utils.findRequiredViewAsType(source, R.id.csv_8621c_channel_g, "field 'mCsv8621cChannelG'", ColorSeekView.class);
        target.mTv8621cChannelG = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_g, "field 'mTv8621cChannelG'", TextView.class);
        target.mCsv8621cChannelB = Utils.findRequiredViewAsType(source, R.id.csv_8621c_channel_b, "field 'mCsv8621cChannelB'", ColorSeekView.class);
        target.mTv8621cChannelB = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_b, "field 'mTv8621cChannelB'", TextView.class);
        target.mCsv8621cChannelBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8621c_channel_brightness, "field 'mCsv8621cChannelBrightness'", ColorSeekView.class);
        target.mTv8621cChannelBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_brightness, "field 'mTv8621cChannelBrightness'", TextView.class);
        // Typed as FrameLayout, so this container's class is checked, unlike a plain-View lookup.
        target.mFl8621cChannelBrightness = Utils.findRequiredViewAsType(source, R.id.fl_8621c_channel_brightness, "field 'mFl8621cChannelBrightness'", FrameLayout.class);
        target.mTvColorChannelModeShow = Utils.findRequiredViewAsType(source, R.id.tv_color_channel_mode_show, "field 'mTvColorChannelModeShow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this method can throw only at the check above.
        this.target = null;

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
