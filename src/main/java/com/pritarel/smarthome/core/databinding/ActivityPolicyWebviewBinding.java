/*
 * Binds the activity_policy_webview layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up a button, two frame layouts and a title bar by id and stores
 * them with the root. The constructor is private, so every instance comes from bind, and each
 * field of a returned object points at a view that was actually found. A missing view ends in a
 * NullPointerException that names its resource.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityPolicyWebviewBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts the root to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReadPolicy;

  @NonNull
  public final FrameLayout flReadPolicy;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final TitleBar tbWebview;

  private ActivityPolicyWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnReadPolicy,
      @NonNull FrameLayout flReadPolicy, @NonNull FrameLayout flWebview,
      @NonNull TitleBar tbWebview) {
    this.rootView = rootView;
    this.btnReadPolicy = btnReadPolicy;
    this.flReadPolicy = flReadPolicy;
    this.flWebview = flWebview;
    this.tbWebview = tbWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the adding is done below. parent
    // must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_policy_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id before it searches, so breaking out leaves id holding the view that
    // failed.
    missingId: {
      id = R.id.btn_read_policy;
      Button btnReadPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnReadPolicy == null) {
        break missingId;
      }

      id = R.id.fl_read_policy;
      FrameLayout flReadPolicy = ViewBindings.findChildViewById(rootView, id);
      if (flReadPolicy == null) {
        break missingId;
      }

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

      return new ActivityPolicyWebviewBinding((LinearLayout) rootView, btnReadPolicy, flReadPolicy,
          flWebview, tbWebview);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
