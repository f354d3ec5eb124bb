/*
 * Binds an RgbFragment to its colour controls: a MyColorPickerView, a MyColorSeekView, a
 * MyColorPicker, red/green/blue/brightness and preview TextViews, a custom-colour RecyclerView and
 * three switch ImageViews. The constructor copies each view from source into the fragment, and
 * unbind nulls them. The fragment's code must use these fields only while the binding is live.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorPickerView;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public class RgbFragment_ViewBinding implements Unbinder {

  private RgbFragment rgbFragment;

  /**
   * Every lookup throws, naming the quoted field, if the id is missing or the view is of a
   * different class.
   */
  @UiThread
  public RgbFragment_ViewBinding(RgbFragment target, View source) {
    this.rgbFragment = target;
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    // SelectColorFragment's binding uses the same id with ColorPickerView, so each fragment's
    // layout must declare whichever class its own binding expects.
    target.mImageViewPicker = Utils.findRequiredViewAsType(source, R.id.imageViewPicker, "field 'mImageViewPicker'", MyColorPickerView.class);
    // SceneFragment's binding reads this id as a ColorSeekView, while here it must be a
    // MyColorSeekView.
    target.mColorSeekView = Utils.findRequiredViewAsType(source, R.id.blackWiteSelectView, "field 'mColorSeekView'", MyColorSeekView.class);
    target.mMyColor = Utils.findRequiredViewAsType(source, R.id.myColor, "field 'mMyColor'", MyColorPicker.class);
    target.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tvRedValue, "field 'tvRedValue'", TextView.class);
    target.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tvGreenValue, "field 'tvGreenValue'", TextView.class);
    target.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tvBlueValue, "field 'tvBlueValue'", TextView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    target.tvRgbShow = Utils.findRequiredViewAsType(source, R.id.tvRgbShow, "field 'tvRgbShow'", TextView.class);
    target.mRvCustomColor = Utils.findRequiredViewAsType(source, R.id.rv_custom_color, "field 'mRvCustomColor'", RecyclerView.class);
    target.mIvRgbSwitch=Utils.findRequiredViewAsType(source,R.id.iv_rgb_switch,"field 'mIvRgbSwitch'",ImageView.class);
    target.mIvWhiteSwitch=Utils.findRequiredViewAsType(source,R.id.iv_white_switch,"field 'mIvWhiteSwitch'",ImageView.class);
  }

  /**
   * Nulls the reference before the fields, so the first call clears all twelve views and any later
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RgbFragment target = this.rgbFragment;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.rgbFragment = null;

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
    target.mIvRgbSwitch=null;
    target.mIvWhiteSwitch=null;
  }
}
