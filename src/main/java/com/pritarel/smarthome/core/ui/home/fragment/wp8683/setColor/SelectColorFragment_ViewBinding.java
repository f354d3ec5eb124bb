/*
 * Attaches SelectColorFragment's eleven view fields to their views in an inflated layout, and
 * releases them on unbind. The constructor stores the fragment and then assigns each field from a
 * typed lookup in source. unbind takes the fragment back out, nulls the same eleven fields and
 * refuses a second call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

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
  /**
   * Set by the constructor and cleared first thing in unbind, so a repeated unbind sees null and
   * throws.
   */
  private SelectColorFragment target;

  @UiThread
  public SelectColorFragment_ViewBinding(SelectColorFragment target, View source) {
    this.target = target;

    // There are three separate ColorSeekView instances, one for each of the red, green and blue
    // ids. Each id must resolve to a ColorSeekView, or the lookup throws and names the field in
    // the message.
    target.mColorRedSeekView = Utils.findRequiredViewAsType(source, R.id.csv_r_select_custom_color, "field 'mColorRedSeekView'", ColorSeekView.class);
    target.mColorGreenSeekView = Utils.findRequiredViewAsType(source, R.id.csv_g_select_custom_color, "field 'mColorGreenSeekView'", ColorSeekView.class);
    target.mColorBlueSeekView = Utils.findRequiredViewAsType(source, R.id.csv_b_select_custom_color, "field 'mColorBlueSeekView'", ColorSeekView.class);
    target.mImageViewPicker = Utils.findRequiredViewAsType(source, R.id.imageViewPicker, "field 'mImageViewPicker'", ColorPickerView.class);
    target.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tvRedValue, "field 'tvRedValue'", TextView.class);
    target.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tvGreenValue, "field 'tvGreenValue'", TextView.class);
    target.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tvBlueValue, "field 'tvBlueValue'", TextView.class);
    target.tvRgbShow = Utils.findRequiredViewAsType(source, R.id.tvRgbShow, "field 'tvRgbShow'", TextView.class);
    // These csv text views are a second set alongside tvRedValue, tvGreenValue and tvBlueValue,
    // bound to their own ids, so the layout needs both sets.
    target.mTvCsvRedValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_r_csv, "field 'mTvCsvRedValue'", TextView.class);
    target.mTvCsvGreenValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_g_csv, "field 'mTvCsvGreenValue'", TextView.class);
    target.mTvCsvBlueValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_b_csv, "field 'mTvCsvBlueValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields means any later unbind fails fast instead of
    // nulling an already cleared fragment again.
    this.target = null;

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
