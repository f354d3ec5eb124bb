/*
 * Binds a SingleColorFragment to a brightness label, a picker image view and a switch image, and
 * clears all three in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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

  @UiThread
  public SingleColorFragment_ViewBinding(SingleColorFragment target, View source) {
    this.target = target;

    target.mTvBrightNessDim = Utils.findRequiredViewAsType(source, R.id.textViewBrightNessDim, "field 'mTvBrightNessDim'", TextView.class);
    // The lookup checks for MyColorPickerImageView, so a plain ImageView under this id would make
    // the constructor throw.
    target.mMyPickerDim = Utils.findRequiredViewAsType(source, R.id.pikerImageViewDim, "field 'mMyPickerDim'", MyColorPickerImageView.class);
    target.mIvSingleColorWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.ivSingleColorWhiteSwitch, "field 'mIvSingleColorWhiteSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleColorFragment target = this.target;
    // Fails on any unbind after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the three views so they can be freed after the fragment's view is destroyed.
    target.mTvBrightNessDim = null;
    target.mMyPickerDim = null;
    target.mIvSingleColorWhiteSwitch = null;
  }
}
