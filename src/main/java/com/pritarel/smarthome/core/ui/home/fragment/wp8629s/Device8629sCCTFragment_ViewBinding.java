/*
 * Binds five views of a Device8629sCCTFragment with ButterKnife by resource id: two
 * MyColorSeekView sliders, a ColorTempView and two TextViews. unbind clears them once and throws
 * if called again. A missing or mistyped view makes the constructor throw IllegalStateException
 * naming the field.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorTempView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public class Device8629sCCTFragment_ViewBinding implements Unbinder {
  private Device8629sCCTFragment target;

  @UiThread
  public Device8629sCCTFragment_ViewBinding(Device8629sCCTFragment target, View source) {
    this.target = target;

    // Resource ids are case-sensitive: csv_8629S_temp, csv_8629S_cct_brightness, ctv_8629S_orange
    // and tv_8629S_cct_value use an upper-case S, while tv_8629s_cct_brightness uses lower case,
    // so the layout must declare them exactly that way for binding to succeed.
    target.csvTemp = Utils.findRequiredViewAsType(source, R.id.csv_8629S_temp, "field 'csvTemp'", MyColorSeekView.class);
    target.csvBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8629S_cct_brightness, "field 'csvBrightness'", MyColorSeekView.class);
    target.ctv_orange = Utils.findRequiredViewAsType(source, R.id.ctv_8629S_orange, "field 'ctv_orange'", ColorTempView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8629s_cct_brightness, "field 'tvBrightness'", TextView.class);
    target.tvCctValue = Utils.findRequiredViewAsType(source, R.id.tv_8629S_cct_value, "field 'tvCctValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8629sCCTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csvTemp = null;
    target.csvBrightness = null;
    target.ctv_orange = null;
    target.tvBrightness = null;
    target.tvCctValue = null;
  }
}
