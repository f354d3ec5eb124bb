/*
 * Connects the RGB color screen's fields to views in an inflated layout and later disconnects
 * them. The constructor looks up twelve views by resource id in the given root view. It casts each
 * one to its field's type and stores it straight into the fragment. Unbind reverses this by
 * nulling the same twelve fields. The stored fragment reference doubles as the "still bound" flag,
 * so unbind can succeed only once per binder.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

import android.view.View;
import android.widget.ImageView;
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
   * Non-null from construction until the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private RgbFragment fragment;

  @UiThread
  public RgbFragment_ViewBinding(RgbFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup searches the view tree under source for the id and casts the match to the given
    // class. The quoted string names the field in the exception ButterKnife raises when the id is
    // missing or the view has another type. A layout that drops one of these ids therefore fails
    // here, at binding time, rather than later on first use.
    fragment.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    fragment.mImageViewPicker = Utils.findRequiredViewAsType(source, R.id.imageViewPicker, "field 'mImageViewPicker'", ColorPickerView.class);
    fragment.mColorSeekView = Utils.findRequiredViewAsType(source, R.id.blackWiteSelectView, "field 'mColorSeekView'", ColorSeekView.class);
    fragment.mMyColor = Utils.findRequiredViewAsType(source, R.id.myColor, "field 'mMyColor'", MyColorPicker.class);
    fragment.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tvRedValue, "field 'tvRedValue'", TextView.class);
    fragment.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tvGreenValue, "field 'tvGreenValue'", TextView.class);
    fragment.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tvBlueValue, "field 'tvBlueValue'", TextView.class);
    fragment.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    fragment.tvRgbShow = Utils.findRequiredViewAsType(source, R.id.tvRgbShow, "field 'tvRgbShow'", TextView.class);
    fragment.mRvCustomColor = Utils.findRequiredViewAsType(source, R.id.rv_custom_color, "field 'mRvCustomColor'", RecyclerView.class);
    fragment.mIvRgbSwitch = Utils.findRequiredViewAsType(source, R.id.iv_rgb_switch, "field 'mIvRgbSwitch'", ImageView.class);
    fragment.mIvWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.iv_white_switch, "field 'mIvWhiteSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the binder's own field can be cleared before the fragment's view fields
    // are nulled.
    RgbFragment fragment = this.fragment;
    if (fragment == null) {
      // A second unbind finds the reference already null and fails loudly instead of doing
      // nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mIvSwitch = null;
    fragment.mImageViewPicker = null;
    fragment.mColorSeekView = null;
    fragment.mMyColor = null;
    fragment.tvRedValue = null;
    fragment.tvGreenValue = null;
    fragment.tvBlueValue = null;
    fragment.tvBrightness = null;
    fragment.tvRgbShow = null;
    fragment.mRvCustomColor = null;
    fragment.mIvRgbSwitch = null;
    fragment.mIvWhiteSwitch = null;
  }
}
