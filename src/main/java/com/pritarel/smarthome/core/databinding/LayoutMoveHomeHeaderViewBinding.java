/*
 * Binds the layout_move_home_header_view layout, a FrameLayout root holding one TextView. inflate
 * creates the view tree and hands it to bind, which looks up the text view by id. bind returns a
 * binding only when that view exists and throws otherwise.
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

public final class LayoutMoveHomeHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMoveHomeHeaderViewName;

  @NonNull
  public static LayoutMoveHomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoveHomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params without
    // adding the root. addView below does the attaching, and it throws NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_move_home_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutMoveHomeHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMoveHomeHeaderViewName) {
    this.rootView = rootView;
    this.tvMoveHomeHeaderViewName = tvMoveHomeHeaderViewName;
  }

  @NonNull
  public static LayoutMoveHomeHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means tv_move_home_header_view_name was missing,
    // and id still holds that id for the error message below.
    missingId: {
      id = R.id.tv_move_home_header_view_name;
      TextView tvMoveHomeHeaderViewName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveHomeHeaderViewName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException.
      return new LayoutMoveHomeHeaderViewBinding((FrameLayout) rootView, tvMoveHomeHeaderViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
