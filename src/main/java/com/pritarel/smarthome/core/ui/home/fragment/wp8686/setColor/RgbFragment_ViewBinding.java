/*
 * Connects an RgbFragment to its color picker views, its red, green, blue and brightness labels, a
 * custom-color list and three switch views, and disconnects them in unbind. The constructor fills
 * thirteen fields from source, and unbind clears the same thirteen after checking that it has not
 * already run. Several ids here, such as imageViewPicker, tvBrightness and blackWiteSelectView,
 * also appear in other fragments' bindings. This works because each lookup searches only the
 * source view passed in.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPicker;
import com.pritarel.smarthome.core.R;

public class RgbFragment_ViewBinding implements Unbinder {
  private RgbFragment target;

  @UiThread
  public RgbFragment_ViewBinding(RgbFragment target, View source) {
    this.target = target;

    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mImageViewPicker = Utils.findRequiredViewAsType(source, R.id.imageViewPicker, "field 'mImageViewPicker'", ColorPickerView.class);
    // The id name and the field name differ. The id must match the layout, while the field name
    // appears only in error text.
    target.mColorSeekView = Utils.findRequiredViewAsType(source, R.id.blackWiteSelectView, "field 'mColorSeekView'", ColorSeekView.class);
    target.mMyColor = Utils.findRequiredViewAsType(source, R.id.myColor, "field 'mMyColor'", MyColorPicker.class);
    target.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tvRedValue, "field 'tvRedValue'", TextView.class);
    target.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tvGreenValue, "field 'tvGreenValue'", TextView.class);
    target.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tvBlueValue, "field 'tvBlueValue'", TextView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    target.tvRgbShow = Utils.findRequiredViewAsType(source, R.id.tvRgbShow, "field 'tvRgbShow'", TextView.class);
    // Only the RecyclerView itself is found here; nothing in this binding attaches an adapter or
    // layout manager to it.
    target.mRvCustomColor = Utils.findRequiredViewAsType(source, R.id.rv_custom_color, "field 'mRvCustomColor'", RecyclerView.class);
    target.mIvRgbSwitch = Utils.findRequiredViewAsType(source, R.id.iv_rgb_switch, "field 'mIvRgbSwitch'", ImageView.class);
    target.mIvWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.iv_white_switch, "field 'mIvWhiteSwitch'", ImageView.class);
    // Typed as LinearLayout, so the layout must declare that class or a subclass of it under
    // ll_white_switch.
    target.mLLWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.ll_white_switch, "field 'mLLWhiteSwitch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RgbFragment target = this.target;
    // Detects a repeated call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen fields assigned in the constructor so the fragment stops holding the
    // view tree.
    target.mIvSwitch = null;
    target.mImageViewPicker = null;
    target.mColorSeekView = null;
    target.mMyColor = null;
    target.tvRedValue = null;
    target.tvGreenValue = null;
    target.tvBlueValue = null;
    target.tvBrightness = null;
    target.tvRgbShow = null;
    target.mRvCustomColor = null;
    target.mIvRgbSwitch = null;
    target.mIvWhiteSwitch = null;
    target.mLLWhiteSwitch = null;
  }
}
