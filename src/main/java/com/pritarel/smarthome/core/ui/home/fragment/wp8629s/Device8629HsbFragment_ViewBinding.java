/*
 * Connects eleven views of a Device8629HsbFragment to the fragment's fields by resource id using
 * ButterKnife: a ColorPicker, a HueBar, a SaturationBar, a ValueBar and seven TextViews. unbind
 * releases them. Construction must happen on the main thread with the inflated layout as source. A
 * missing id or mismatched type raises IllegalStateException naming the field and leaves earlier
 * fields set.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.hsb.ColorPicker;
import com.elnorix.colorpickerdemo.colorpicker.view.hsb.HueBar;
import com.elnorix.colorpickerdemo.colorpicker.view.hsb.SaturationBar;
import com.elnorix.colorpickerdemo.colorpicker.view.hsb.ValueBar;
import com.pritarel.smarthome.core.R;

public class Device8629HsbFragment_ViewBinding implements Unbinder {
  private Device8629HsbFragment target;

  @UiThread
  public Device8629HsbFragment_ViewBinding(Device8629HsbFragment target, View source) {
    this.target = target;

    target.mTv8629sHsbH = Utils.findRequiredViewAsType(source, R.id.tv_8629s_hsb_H, "field 'mTv8629sHsbH'", TextView.class);
    target.mTv8629sHsbS = Utils.findRequiredViewAsType(source, R.id.tv_8629s_hsb_S, "field 'mTv8629sHsbS'", TextView.class);
    target.mTv8629sHsbB = Utils.findRequiredViewAsType(source, R.id.tv_8629s_hsb_B, "field 'mTv8629sHsbB'", TextView.class);
    target.mTv8629sHsbShow = Utils.findRequiredViewAsType(source, R.id.tv_8629s_hsb_show, "field 'mTv8629sHsbShow'", TextView.class);
    target.mHsbColorPicker = Utils.findRequiredViewAsType(source, R.id.hsb_8629s_cp_color_picker_palette, "field 'mHsbColorPicker'", ColorPicker.class);
    // The bars are bound in hue, value, saturation order; the order only matters when a lookup
    // fails, because assignments made before the failing one persist.
    target.mHueBar = Utils.findRequiredViewAsType(source, R.id.hb_color_picker_hsb_h, "field 'mHueBar'", HueBar.class);
    target.mValueBar = Utils.findRequiredViewAsType(source, R.id.vb_color_picker_hsb_b, "field 'mValueBar'", ValueBar.class);
    target.mSaBar = Utils.findRequiredViewAsType(source, R.id.sb_color_picker_hsb_s, "field 'mSaBar'", SaturationBar.class);
    target.mTvHueBarValue = Utils.findRequiredViewAsType(source, R.id.tv_color_picker_hsb_h, "field 'mTvHueBarValue'", TextView.class);
    target.mTvSaBarValue = Utils.findRequiredViewAsType(source, R.id.tv_color_picker_hsb_s, "field 'mTvSaBarValue'", TextView.class);
    // mTvValueBar is a TextView, not a ValueBar; it is looked up by tv_color_picker_hsb_b.
    target.mTvValueBar = Utils.findRequiredViewAsType(source, R.id.tv_color_picker_hsb_b, "field 'mTvValueBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes unbind single-use: once the stored target is cleared, any further call
    // throws rather than silently doing nothing.
    Device8629HsbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8629sHsbH = null;
    target.mTv8629sHsbS = null;
    target.mTv8629sHsbB = null;
    target.mTv8629sHsbShow = null;
    target.mHsbColorPicker = null;
    target.mHueBar = null;
    target.mValueBar = null;
    target.mSaBar = null;
    target.mTvHueBarValue = null;
    target.mTvSaBarValue = null;
    target.mTvValueBar = null;
  }
}
