/*
 * Fills the water-temperature screen's back image and two text views in the fragment from the
 * inflated layout, and clears them in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8626WaterTempFragment_ViewBinding implements Unbinder {
  private Device8626WaterTempFragment fragment;

  @UiThread
  public Device8626WaterTempFragment_ViewBinding(Device8626WaterTempFragment fragment, View source) {
    this.fragment = fragment;
    // The field named for water quality is filled from the iv_8626_water_temp_back id, so in this
    // fragment it refers to the water-temperature screen's back image.
    fragment.mIv8626WaterQualityBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_water_temp_back, "field 'mIv8626WaterQualityBack'", ImageView.class);
    fragment.mTv8626WaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8626_water_temp, "field 'mTv8626WaterTemp'", TextView.class);
    fragment.mTv8626WaterTempTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_water_temp_time, "field 'mTv8626WaterTempTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8626WaterTempFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binder's own reference first means a repeated unbind fails at the check above.
    this.fragment = null;
    fragment.mIv8626WaterQualityBack = null;
    fragment.mTv8626WaterTemp = null;
    fragment.mTv8626WaterTempTime = null;
  }
}
