/*
 * Looks up five views of the color-temperature screen in an inflated layout and stores them in a
 * CCTFragment's fields, then clears those same fields when unbind is called. The constructor needs
 * a view that already contains every listed id, and unbind works only once per instance.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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

    // If the id is absent or the view is not a MyColorSeekView, this call fails with an exception
    // that names mCsvTemp.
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
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCsvTemp = null;
    target.mCsvBrightness = null;
    target.mTcvView = null;
    target.mTvCctBrightness = null;
    target.mTvCctValue = null;
  }
}
