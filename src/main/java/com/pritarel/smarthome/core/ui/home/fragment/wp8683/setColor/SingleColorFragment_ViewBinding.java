/*
 * Binds three view fields of SingleColorFragment from an inflated layout and nulls them on unbind;
 * unbind is single-use and throws IllegalStateException if called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;

public class SingleColorFragment_ViewBinding implements Unbinder {
  private SingleColorFragment target;

  /**
   * Marked for the UI thread only, since it reads views and assigns them into the fragment.
   */
  @UiThread
  public SingleColorFragment_ViewBinding(SingleColorFragment target, View source) {
    this.target = target;

    target.mTvBrightNessDim = Utils.findRequiredViewAsType(source, R.id.textViewBrightNessDim, "field 'mTvBrightNessDim'", TextView.class);
    // Must resolve to a MyColorPickerImageView; any other view class at this id makes the lookup
    // throw.
    target.mMyPickerDim = Utils.findRequiredViewAsType(source, R.id.pikerImageViewDim, "field 'mMyPickerDim'", MyColorPickerImageView.class);
    target.mIvSingleColorWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.ivSingleColorWhiteSwitch, "field 'mIvSingleColorWhiteSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be nulled after the stored reference is dropped.
    SingleColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBrightNessDim = null;
    target.mMyPickerDim = null;
    target.mIvSingleColorWhiteSwitch = null;
  }
}
