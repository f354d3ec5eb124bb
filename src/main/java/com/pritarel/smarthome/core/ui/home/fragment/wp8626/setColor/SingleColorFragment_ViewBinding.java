/*
 * Binds three views of the single-color screen to the fragment and clears them in unbind: a
 * brightness TextView, a MyColorPickerImageView and an ImageView switch. Both steps touch the same
 * three fields. Only the first unbind after construction does any work; later calls throw
 * IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
  private SingleColorFragment fragment;

  @UiThread
  public SingleColorFragment_ViewBinding(SingleColorFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mTvBrightNessDim = Utils.findRequiredViewAsType(source, R.id.textViewBrightNessDim, "field 'mTvBrightNessDim'", TextView.class);
    // The found view is cast to MyColorPickerImageView before assignment. The fragment's field
    // must therefore be declared with a type that accepts that class.
    fragment.mMyPickerDim = Utils.findRequiredViewAsType(source, R.id.pikerImageViewDim, "field 'mMyPickerDim'", MyColorPickerImageView.class);
    fragment.mIvSingleColorWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.ivSingleColorWhiteSwitch, "field 'mIvSingleColorWhiteSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleColorFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mTvBrightNessDim = null;
    fragment.mMyPickerDim = null;
    fragment.mIvSingleColorWhiteSwitch = null;
  }
}
