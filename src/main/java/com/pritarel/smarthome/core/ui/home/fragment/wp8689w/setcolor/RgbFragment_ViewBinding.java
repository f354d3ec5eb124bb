/*
 * Binds thirteen views from a fragment's inflated layout into fields of RgbFragment and later
 * clears them. The constructor looks each view up by resource id under the given root and assigns
 * it, so the fragment's fields can be used only after construction. unbind is the counterpart: it
 * drops every bound reference and may run only once per binding object.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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
   * Kept so unbind can reach the same fragment; unbind sets it to null, which is how a repeated
   * call is detected.
   */
  private RgbFragment target;

  /**
   * Each lookup throws IllegalStateException if the id is absent under source or the view is not
   * of the requested class; the quoted field name only feeds that message. Assignments run in the
   * listed order, so a failure leaves earlier fields set and later ones null.
   */
  @UiThread
  public RgbFragment_ViewBinding(RgbFragment target, View source) {
    this.target = target;

    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mImageViewPicker = Utils.findRequiredViewAsType(source, R.id.imageViewPicker, "field 'mImageViewPicker'", ColorPickerView.class);
    target.mColorSeekView = Utils.findRequiredViewAsType(source, R.id.blackWiteSelectView, "field 'mColorSeekView'", ColorSeekView.class);
    target.mMyColor = Utils.findRequiredViewAsType(source, R.id.myColor, "field 'mMyColor'", MyColorPicker.class);
    target.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tvRedValue, "field 'tvRedValue'", TextView.class);
    target.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tvGreenValue, "field 'tvGreenValue'", TextView.class);
    target.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tvBlueValue, "field 'tvBlueValue'", TextView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    target.tvRgbShow = Utils.findRequiredViewAsType(source, R.id.tvRgbShow, "field 'tvRgbShow'", TextView.class);
    target.mRvCustomColor = Utils.findRequiredViewAsType(source, R.id.rv_custom_color, "field 'mRvCustomColor'", RecyclerView.class);
    // mIvSwitch, mIvRgbSwitch and mIvWhiteSwitch all share the ImageView type, so pointing one of
    // them at the wrong id would pass the type check and quietly wire the wrong switch.
    target.mIvRgbSwitch = Utils.findRequiredViewAsType(source, R.id.iv_rgb_switch, "field 'mIvRgbSwitch'", ImageView.class);
    target.mIvWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.iv_white_switch, "field 'mIvWhiteSwitch'", ImageView.class);
    target.mLLWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.ll_white_switch, "field 'mLLWhiteSwitch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RgbFragment target = this.target;
    // A second call finds target already null and throws rather than nulling the fields again.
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
    target.mIvWhiteSwitch = null;
    target.mLLWhiteSwitch = null;
  }
}
