/*
 * Wires a policy web page activity: a frame for the web view, a read-policy container and a button
 * are found by id and put into the activity's fields, and unbind sets them back to null.
 */
package com.pritarel.smarthome.core.ui.webview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class PolicyWebViewActivity_ViewBinding implements Unbinder {
  private PolicyWebViewActivity target;

  @UiThread
  public PolicyWebViewActivity_ViewBinding(PolicyWebViewActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyWebViewActivity_ViewBinding(PolicyWebViewActivity target, View source) {
    this.target = target;

    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
    // flReadPolicy is stored as a plain View, with no type check.
    target.flReadPolicy = Utils.findRequiredView(source, R.id.fl_read_policy, "field 'flReadPolicy'");
    target.btnReadPolicy = Utils.findRequiredViewAsType(source, R.id.btn_read_policy, "field 'btnReadPolicy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flWebview = null;
    target.flReadPolicy = null;
    target.btnReadPolicy = null;
  }
}
