/*
 * Binds the webview container, the read-policy panel and its button in a PolicyWebViewActivity to
 * its fields, using ButterKnife's Utils lookups. unbind clears those fields.
 */
package com.pritarel.smarthome.ui.webview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class PolicyWebViewActivity_ViewBinding implements Unbinder {
  private PolicyWebViewActivity boundActivity;

  @UiThread
  public PolicyWebViewActivity_ViewBinding(PolicyWebViewActivity target) {
    // Looks up the views in the activity's whole decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyWebViewActivity_ViewBinding(PolicyWebViewActivity target, View source) {
    this.boundActivity = target;

    // findRequired lookups fail at once, naming the field, if the id is missing or has the wrong
    // type.
    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
    target.flReadPolicy = Utils.findRequiredView(source, R.id.fl_read_policy, "field 'flReadPolicy'");
    target.btnReadPolicy = Utils.findRequiredViewAsType(source, R.id.btn_read_policy, "field 'btnReadPolicy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyWebViewActivity target = this.boundActivity;
    // Each binding can be unbound only once, because boundActivity is cleared to null and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    target.flWebview = null;
    target.flReadPolicy = null;
    target.btnReadPolicy = null;
  }
}
