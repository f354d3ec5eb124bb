/*
 * Binds the webview container of a WebviewActivity to its flWebview field through ButterKnife's
 * Utils lookup, and clears it on unbind.
 */
package com.pritarel.smarthome.ui.webview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity boundActivity;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Searches the activity's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.boundActivity = target;

    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity target = this.boundActivity;
    // A second unbind throws, because the target reference has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    target.flWebview = null;
  }
}
