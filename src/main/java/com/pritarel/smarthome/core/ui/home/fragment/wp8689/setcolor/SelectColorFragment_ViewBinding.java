/*
 * Connects eleven views of the custom color picker to its fragment: three per-channel seek views
 * with their value labels, the picker image, and the red, green, blue and preview labels. The
 * constructor resolves every id from the root it is given; unbind detaches the fragment reference
 * and then nulls each field, so a second unbind throws and the views are no longer reachable
 * through the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class SelectColorFragment_ViewBinding implements Unbinder {
  private SelectColorFragment target;

  @UiThread
  public SelectColorFragment_ViewBinding(SelectColorFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not a ColorSeekView, naming
    // the field from the quoted text, so the three channel controls must stay of that class in the
    // layout.
    target.mColorRedSeekView = Utils.findRequiredViewAsType(source, R.id.csv_r_select_custom_color, "field 'mColorRedSeekView'", ColorSeekView.class);
    target.mColorGreenSeekView = Utils.findRequiredViewAsType(source, R.id.csv_g_select_custom_color, "field 'mColorGreenSeekView'", ColorSeekView.class);
    target.mColorBlueSeekView = Utils.findRequiredViewAsType(source, R.id.csv_b_select_custom_color, "field 'mColorBlueSeekView'", ColorSeekView.class);
    target.mImageViewPicker = Utils.findRequiredViewAsType(source, R.id.imageViewPicker, "field 'mImageViewPicker'", ColorPickerView.class);
    target.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tvRedValue, "field 'tvRedValue'", TextView.class);
    target.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tvGreenValue, "field 'tvGreenValue'", TextView.class);
    target.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tvBlueValue, "field 'tvBlueValue'", TextView.class);
    target.tvRgbShow = Utils.findRequiredViewAsType(source, R.id.tvRgbShow, "field 'tvRgbShow'", TextView.class);
    target.mTvCsvRedValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_r_csv, "field 'mTvCsvRedValue'", TextView.class);
    target.mTvCsvGreenValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_g_csv, "field 'mTvCsvGreenValue'", TextView.class);
    target.mTvCsvBlueValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_b_csv, "field 'mTvCsvBlueValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields mirror the assignments above one for one; keep both lists in step when a
    // view is added.
    target.mColorRedSeekView = null;
    target.mColorGreenSeekView = null;
    target.mColorBlueSeekView = null;
    target.mImageViewPicker = null;
    target.tvRedValue = null;
    target.tvGreenValue = null;
    target.tvBlueValue = null;
    target.tvRgbShow = null;
    target.mTvCsvRedValue = null;
    target.mTvCsvGreenValue = null;
    target.mTvCsvBlueValue = null;
  }
}
