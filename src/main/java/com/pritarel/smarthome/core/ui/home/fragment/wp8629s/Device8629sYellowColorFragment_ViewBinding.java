/*
 * Binds the yellow fragment's brightness label, MyColorPickerImageView, switch icon and tip label
 * from a root view, then nulls them on unbind. A second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;

public class Device8629sYellowColorFragment_ViewBinding implements Unbinder {
  /**
   * The only state; it is nulled by unbind, which makes a repeated call detectable.
   */
  private Device8629sYellowColorFragment target;

  @UiThread
  public Device8629sYellowColorFragment_ViewBinding(Device8629sYellowColorFragment target,
      View source) {
    this.target = target;

    // Uses the same four ids as the white fragment's binding. Each lookup is required, and a
    // missing id or a wrong class throws during construction.
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8629s_single_color_brightness, "field 'tvBrightness'", TextView.class);
    target.mpivPickerBrightness = Utils.findRequiredViewAsType(source, R.id.mpiv_8629s_single_color_picker_brightness, "field 'mpivPickerBrightness'", MyColorPickerImageView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8629s_single_color_switch, "field 'ivSwitch'", ImageView.class);
    target.tvColorTip = Utils.findRequiredViewAsType(source, R.id.tv_8629s_single_color_tip, "field 'tvColorTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8629sYellowColorFragment target = this.target;
    // A null target means unbind already ran, so the call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all four fields so the fragment no longer holds these views.
    target.tvBrightness = null;
    target.mpivPickerBrightness = null;
    target.ivSwitch = null;
    target.tvColorTip = null;
  }
}
