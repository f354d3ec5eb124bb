/*
 * Assigns four views of the water-quality screen, one ImageView and three TextViews, to the
 * fragment on construction and nulls them again in unbind. The binder keeps the fragment reference
 * only between those two calls. After unbind the fragment's view fields are null, so code that
 * runs later must not touch them.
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

public class Device8626WaterQualityFragment_ViewBinding implements Unbinder {
  private Device8626WaterQualityFragment fragment;

  @UiThread
  public Device8626WaterQualityFragment_ViewBinding(Device8626WaterQualityFragment fragment,
      View source) {
    this.fragment = fragment;
    // The quoted field text only appears in ButterKnife's exception message, raised when the id is
    // absent or the view has another type.
    fragment.mIv8626WaterQualityBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_water_quality_back, "field 'mIv8626WaterQualityBack'", ImageView.class);
    fragment.mTv8626WaterQualityClearness = Utils.findRequiredViewAsType(source, R.id.tv_8626_water_quality_clearness, "field 'mTv8626WaterQualityClearness'", TextView.class);
    fragment.mTv8626WaterQualityShortage = Utils.findRequiredViewAsType(source, R.id.tv_8626_water_quality_shortage, "field 'mTv8626WaterQualityShortage'", TextView.class);
    fragment.mTv8626WaterQualityTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_water_quality_time, "field 'mTv8626WaterQualityTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8626WaterQualityFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.mIv8626WaterQualityBack = null;
    fragment.mTv8626WaterQualityClearness = null;
    fragment.mTv8626WaterQualityShortage = null;
    fragment.mTv8626WaterQualityTime = null;
  }
}
