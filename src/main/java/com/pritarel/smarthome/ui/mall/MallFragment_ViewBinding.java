/*
 * Connects MallFragment to its view. The constructor looks up fl_mall in the given root and
 * assigns it to flMall, failing if the view is missing or of another type. unbind() clears the
 * field and throws if it is called a second time.
 */
package com.pritarel.smarthome.ui.mall;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.flMall = Utils.findRequiredViewAsType(source, R.id.fl_mall, "field 'flMall'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMall = null;
  }
}
