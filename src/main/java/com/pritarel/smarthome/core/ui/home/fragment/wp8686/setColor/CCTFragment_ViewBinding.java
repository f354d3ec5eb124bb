/*
 * Binds the colour temperature and brightness controls of a CCTFragment to its layout. The
 * constructor needs the UI thread and assigns five fields by resource id. unbind later nulls those
 * fields and throws if it is called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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

    // The seek view for this field comes from the id bWSv_temp. Renaming either the layout id or
    // the field requires keeping this line in step with the other.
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

    // After this point the fragment must not use these views until a new binding is made.
    target.mCsvTemp = null;
    target.mCsvBrightness = null;
    target.mTcvView = null;
    target.mTvCctBrightness = null;
    target.mTvCctValue = null;
  }
}
