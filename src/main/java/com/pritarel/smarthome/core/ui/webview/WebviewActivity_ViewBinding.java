/*
 * Binds one frame layout, the web view container, into the activity's flWebview field and clears
 * it on unbind.
 */
package com.pritarel.smarthome.core.ui.webview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Delegates with the decor view as root, so the lookup searches the whole window, which must
    // already hold the layout containing fl_webview.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flWebview = null;
  }
}
