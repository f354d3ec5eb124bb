/*
 * Wraps the views of the activity_welcome layout so callers reach them through typed final fields
 * instead of repeated lookups. Callers either call inflate, which builds the layout and passes its
 * root to bind, or call bind on a view they already hold. bind finds the five child views in a
 * fixed order and builds the object only if every one exists; otherwise it throws. The root must
 * be a FrameLayout, and getRoot returns that same view, for example to set as an activity's
 * content.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final TextView preloadView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final RelativeLayout splashMain;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView ivWelcome, @NonNull TextView preloadView,
      @NonNull FrameLayout splashContainer, @NonNull RelativeLayout splashMain) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.ivWelcome = ivWelcome;
    this.preloadView = preloadView;
    this.splashContainer = splashContainer;
    this.splashMain = splashMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root; with true it would return the parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first absent
    // view: if app_logo is found but iv_welcome is not, the exception names iv_welcome and the
    // later three are never searched.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.preload_view;
      TextView preloadView = ViewBindings.findChildViewById(rootView, id);
      if (preloadView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_main;
      RelativeLayout splashMain = ViewBindings.findChildViewById(rootView, id);
      if (splashMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a FrameLayout,
      // even when all five children were found.
      return new ActivityWelcomeBinding((FrameLayout) rootView, appLogo, ivWelcome, preloadView,
          splashContainer, splashMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
