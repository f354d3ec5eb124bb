/*
 * Binds eleven views of the custom-color screen to the fragment's fields: three ColorSeekView
 * bars, a ColorPickerView and seven TextViews. Construction must run on the UI thread after the
 * layout is inflated, because every id is looked up in source at once. Unbind then nulls every
 * field it set and drops the fragment, and any further unbind call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
  private SelectColorFragment fragment;

  @UiThread
  public SelectColorFragment_ViewBinding(SelectColorFragment fragment, View source) {
    this.fragment = fragment;

    // The three ColorSeekView ids differ only by their r, g or b part. All three share one type,
    // so swapping two of them here would wire a bar to the wrong field with no error at binding
    // time.
    fragment.mColorRedSeekView = Utils.findRequiredViewAsType(source, R.id.csv_r_select_custom_color, "field 'mColorRedSeekView'", ColorSeekView.class);
    fragment.mColorGreenSeekView = Utils.findRequiredViewAsType(source, R.id.csv_g_select_custom_color, "field 'mColorGreenSeekView'", ColorSeekView.class);
    fragment.mColorBlueSeekView = Utils.findRequiredViewAsType(source, R.id.csv_b_select_custom_color, "field 'mColorBlueSeekView'", ColorSeekView.class);
    fragment.mImageViewPicker = Utils.findRequiredViewAsType(source, R.id.imageViewPicker, "field 'mImageViewPicker'", ColorPickerView.class);
    fragment.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tvRedValue, "field 'tvRedValue'", TextView.class);
    fragment.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tvGreenValue, "field 'tvGreenValue'", TextView.class);
    fragment.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tvBlueValue, "field 'tvBlueValue'", TextView.class);
    fragment.tvRgbShow = Utils.findRequiredViewAsType(source, R.id.tvRgbShow, "field 'tvRgbShow'", TextView.class);
    // This is a second set of three TextView fields with their own ids, separate from tvRedValue,
    // tvGreenValue and tvBlueValue above. All seven fields are TextView, so a mixed-up id among
    // them binds without any type failure.
    fragment.mTvCsvRedValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_r_csv, "field 'mTvCsvRedValue'", TextView.class);
    fragment.mTvCsvGreenValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_g_csv, "field 'mTvCsvGreenValue'", TextView.class);
    fragment.mTvCsvBlueValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_b_csv, "field 'mTvCsvBlueValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectColorFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored reference first makes any later unbind hit the null check above.
    this.fragment = null;

    fragment.mColorRedSeekView = null;
    fragment.mColorGreenSeekView = null;
    fragment.mColorBlueSeekView = null;
    fragment.mImageViewPicker = null;
    fragment.tvRedValue = null;
    fragment.tvGreenValue = null;
    fragment.tvBlueValue = null;
    fragment.tvRgbShow = null;
    fragment.mTvCsvRedValue = null;
    fragment.mTvCsvGreenValue = null;
    fragment.mTvCsvBlueValue = null;
  }
}
