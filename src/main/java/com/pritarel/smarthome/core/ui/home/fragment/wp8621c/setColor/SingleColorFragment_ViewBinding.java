/*
 * Binds three views from a fragment's layout to its fields, and later clears them. The constructor
 * finds each view by id in the given root and casts it to the field's type. unbind releases the
 * fragment, nulls those fields, and may run only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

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

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // and the quoted text names the field in that message.
    target.mTvBrightNessDim = Utils.findRequiredViewAsType(source, R.id.textViewBrightNessDim, "field 'mTvBrightNessDim'", TextView.class);
    target.mMyPickerDim = Utils.findRequiredViewAsType(source, R.id.pikerImageViewDim, "field 'mMyPickerDim'", MyColorPickerImageView.class);
    target.mIvSingleColorWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.ivSingleColorWhiteSwitch, "field 'mIvSingleColorWhiteSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBrightNessDim = null;
    target.mMyPickerDim = null;
    target.mIvSingleColorWhiteSwitch = null;
  }
}
