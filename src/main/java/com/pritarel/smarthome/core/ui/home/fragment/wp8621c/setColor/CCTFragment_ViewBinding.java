/*
 * Binds the colour-temperature fragment's five views into its fields: two MyColorSeekView sliders,
 * a ColorTempView and two TextViews. unbind releases them once and throws IllegalStateException on
 * a repeated call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorTempView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public class CCTFragment_ViewBinding implements Unbinder {
  private CCTFragment target;

  @UiThread
  public CCTFragment_ViewBinding(CCTFragment target, View source) {
    this.target = target;

    // The field mCsvTemp is bound to the id bWSv_temp, not to a csv-named id, so search by the id
    // when tracing this slider in the layout.
    target.mCsvTemp = Utils.findRequiredViewAsType(source, R.id.bWSv_temp, "field 'mCsvTemp'", MyColorSeekView.class);
    target.mCsvBrightness = Utils.findRequiredViewAsType(source, R.id.csv_cct_brightness, "field 'mCsvBrightness'", MyColorSeekView.class);
    target.mTcvView = Utils.findRequiredViewAsType(source, R.id.tcv_orange, "field 'mTcvView'", ColorTempView.class);
    target.mTvCctBrightness = Utils.findRequiredViewAsType(source, R.id.tv_cct_brightness, "field 'mTvCctBrightness'", TextView.class);
    target.mTvCctValue = Utils.findRequiredViewAsType(source, R.id.tv_cct_value, "field 'mTvCctValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CCTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every field set in the constructor is nulled below, so the fragment keeps no view reference
    // after unbinding.
    this.target = null;

    target.mCsvTemp = null;
    target.mCsvBrightness = null;
    target.mTcvView = null;
    target.mTvCctBrightness = null;
    target.mTvCctValue = null;
  }
}
