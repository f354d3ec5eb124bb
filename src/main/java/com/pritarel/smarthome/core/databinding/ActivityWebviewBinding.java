/*
 * Binds a LinearLayout root that holds a title bar and a FrameLayout container. inflate and bind
 * return the binding only when both ids resolve below the root; otherwise bind throws, naming the
 * missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final TitleBar tbWebview;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWebview,
      @NonNull TitleBar tbWebview) {
    this.rootView = rootView;
    this.flWebview = flWebview;
    this.tbWebview = tbWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters. Attaching happens only through
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // flWebview is checked before tbWebview, so when both are missing, the message names
    // fl_webview.
    missingId: {
      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.tb_webview;
      TitleBar tbWebview = ViewBindings.findChildViewById(rootView, id);
      if (tbWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after both
      // lookups have succeeded.
      return new ActivityWebviewBinding((LinearLayout) rootView, flWebview, tbWebview);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
