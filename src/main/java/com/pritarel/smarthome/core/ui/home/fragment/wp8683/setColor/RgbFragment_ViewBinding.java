/*
 * Connects RgbFragment's thirteen view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each id in the given source view and writes the result
 * straight into the fragment's fields, so the fragment can read them as soon as construction
 * returns. unbind nulls the same fields and drops the stored fragment, and a second unbind call
 * throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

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
  /**
   * Holds the fragment until unbind and is null afterwards, which is how unbind detects a repeated
   * call.
   */
  private RgbFragment target;

  @UiThread
  public RgbFragment_ViewBinding(RgbFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the given class, and the quoted field name goes into that message. Fields are assigned in
    // order, so a failure at one leaves every later field unassigned while earlier ones keep their
    // views.
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mImageViewPicker = Utils.findRequiredViewAsType(source, R.id.imageViewPicker, "field 'mImageViewPicker'", ColorPickerView.class);
    // The blackWiteSelectView id lands in mColorSeekView; the field and id names differ, so search
    // the layout by id.
    target.mColorSeekView = Utils.findRequiredViewAsType(source, R.id.blackWiteSelectView, "field 'mColorSeekView'", ColorSeekView.class);
    target.mMyColor = Utils.findRequiredViewAsType(source, R.id.myColor, "field 'mMyColor'", MyColorPicker.class);
    target.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tvRedValue, "field 'tvRedValue'", TextView.class);
    target.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tvGreenValue, "field 'tvGreenValue'", TextView.class);
    target.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tvBlueValue, "field 'tvBlueValue'", TextView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    target.tvRgbShow = Utils.findRequiredViewAsType(source, R.id.tvRgbShow, "field 'tvRgbShow'", TextView.class);
    target.mRvCustomColor = Utils.findRequiredViewAsType(source, R.id.rv_custom_color, "field 'mRvCustomColor'", RecyclerView.class);
    target.mIvRgbSwitch = Utils.findRequiredViewAsType(source, R.id.iv_rgb_switch, "field 'mIvRgbSwitch'", ImageView.class);
    target.mLLWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.ll_white_switch, "field 'mLLWhiteSwitch'", LinearLayout.class);
    target.mIvWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.iv_white_switch, "field 'mIvWhiteSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RgbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mLLWhiteSwitch = null;
    target.mIvWhiteSwitch = null;
  }
}
