/*
 * Connects a CCTFragment to the views of its inflated layout and releases them again. The
 * constructor looks up five views by id inside source and stores each in a field of the fragment.
 * unbind, called once when the views go away, clears those fields so the fragment stops holding
 * the view tree, and a second call throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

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
  /**
   * The fragment whose fields get filled; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private CCTFragment target;

  @UiThread
  public CCTFragment_ViewBinding(CCTFragment target, View source) {
    this.target = target;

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
    this.target = null;

    target.mCsvTemp = null;
    target.mCsvBrightness = null;
    target.mTcvView = null;
    target.mTvCctBrightness = null;
    target.mTvCctValue = null;
  }
}
