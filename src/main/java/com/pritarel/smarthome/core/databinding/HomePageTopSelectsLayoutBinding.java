/*
 * Binds the home_page_top_selects_layout resource: a FrameLayout root holding the TextViews
 * tvSelectComplete and tvSelectDeviceCount. Either inflate overload passes through bind, which
 * requires both IDs to be found before it constructs the binding and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class HomePageTopSelectsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSelectComplete;

  @NonNull
  public final TextView tvSelectDeviceCount;

  private HomePageTopSelectsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSelectComplete, @NonNull TextView tvSelectDeviceCount) {
    this.rootView = rootView;
    this.tvSelectComplete = tvSelectComplete;
    this.tvSelectDeviceCount = tvSelectDeviceCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageTopSelectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageTopSelectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attaching is done by addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_page_top_selects_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageTopSelectsLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // tvSelectComplete is checked first, so when neither TextView exists the message names
    // tvSelectComplete.
    missingId: {
      id = R.id.tvSelectComplete;
      TextView tvSelectComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectComplete == null) {
        break missingId;
      }

      id = R.id.tvSelectDeviceCount;
      TextView tvSelectDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDeviceCount == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's outer element is
      // of another type.
      return new HomePageTopSelectsLayoutBinding((FrameLayout) rootView, tvSelectComplete,
          tvSelectDeviceCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
