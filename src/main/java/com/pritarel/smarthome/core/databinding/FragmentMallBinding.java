/*
 * Binds the fragment_mall layout, a LinearLayout root holding one required FrameLayout, flMall.
 * inflate builds the tree and hands it to bind, which checks that the container exists before
 * wrapping it.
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

import com.pritarel.smarthome.core.R;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMall;

  private FragmentMallBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMall) {
    this.rootView = rootView;
    this.flMall = flMall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the root is added to the parent by hand below only when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block, and a missing flMall is reported
    // with its resource name straight away.
    int id = R.id.fl_mall;
    FrameLayout flMall = ViewBindings.findChildViewById(rootView, id);
    if (flMall == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the passed root is not a LinearLayout.
    return new FragmentMallBinding((LinearLayout) rootView, flMall);
  }
}
