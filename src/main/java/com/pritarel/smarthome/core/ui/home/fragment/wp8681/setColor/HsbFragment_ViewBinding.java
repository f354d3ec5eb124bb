/*
 * Binds the HSB picker screen of HsbFragment: a colour picker, hue, saturation and value bars, and
 * text views for their values and a preview. Lookups run in field order inside the given root
 * view, and each is checked against the expected class. unbind undoes this by nulling all eleven
 * fields and the stored target, which also blocks a second unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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

public class HsbFragment_ViewBinding implements Unbinder {
  private HsbFragment target;

  @UiThread
  public HsbFragment_ViewBinding(HsbFragment target, View source) {
    this.target = target;

    // The H, S and B ids end in upper-case letters, and layout ids are case-sensitive, so the
    // layout must declare them exactly as written here.
    target.mTv8621CHsbH = Utils.findRequiredViewAsType(source, R.id.tv_8621c_hsb_H, "field 'mTv8621CHsbH'", TextView.class);
    target.mTv8621CHsbS = Utils.findRequiredViewAsType(source, R.id.tv_8621c_hsb_S, "field 'mTv8621CHsbS'", TextView.class);
    target.mTv8621CHsbB = Utils.findRequiredViewAsType(source, R.id.tv_8621c_hsb_B, "field 'mTv8621CHsbB'", TextView.class);
    target.mTv8621cHsbShow = Utils.findRequiredViewAsType(source, R.id.tv_8621c_hsb_show, "field 'mTv8621cHsbShow'", TextView.class);
    target.mHsbColorPicker = Utils.findRequiredViewAsType(source, R.id.hsb_8621c_cp_color_picker_palette, "field 'mHsbColorPicker'", ColorPicker.class);
    // The bars are bound in hue, value, saturation order. That order only matters for which fields
    // are already set if a later lookup throws.
    target.mHueBar = Utils.findRequiredViewAsType(source, R.id.hb_color_picker_hsb_h, "field 'mHueBar'", HueBar.class);
    target.mValueBar = Utils.findRequiredViewAsType(source, R.id.vb_color_picker_hsb_b, "field 'mValueBar'", ValueBar.class);
    target.mSaBar = Utils.findRequiredViewAsType(source, R.id.sb_color_picker_hsb_s, "field 'mSaBar'", SaturationBar.class);
    // These three labels pair with the bars above, in hue, saturation, value order.
    target.mTvHueBarValue = Utils.findRequiredViewAsType(source, R.id.tv_color_picker_hsb_h, "field 'mTvHueBarValue'", TextView.class);
    target.mTvSaBarValue = Utils.findRequiredViewAsType(source, R.id.tv_color_picker_hsb_s, "field 'mTvSaBarValue'", TextView.class);
    target.mTvValueBar = Utils.findRequiredViewAsType(source, R.id.tv_color_picker_hsb_b, "field 'mTvValueBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing after this.target is nulled.
    HsbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8621CHsbH = null;
    target.mTv8621CHsbS = null;
    target.mTv8621CHsbB = null;
    target.mTv8621cHsbShow = null;
    target.mHsbColorPicker = null;
    target.mHueBar = null;
    target.mValueBar = null;
    target.mSaBar = null;
    target.mTvHueBarValue = null;
    target.mTvSaBarValue = null;
    target.mTvValueBar = null;
  }
}
