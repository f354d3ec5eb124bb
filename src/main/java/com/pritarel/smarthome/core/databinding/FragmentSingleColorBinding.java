/*
 * Gives typed access to the fragment_single_color layout: its ConstraintLayout root plus
 * ivSingleColorWhiteSwitch, pikerImageViewDim and textViewBrightnessDim. The inflate overloads
 * only build the tree and defer to bind, which finds the three views and alone calls the private
 * constructor, so no instance holds a null view. A missing view makes bind throw a
 * NullPointerException carrying that view's resource name.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;

public final class FragmentSingleColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSingleColorWhiteSwitch;

  @NonNull
  public final MyColorPickerImageView pikerImageViewDim;

  @NonNull
  public final TextView textViewBrightnessDim;

  private FragmentSingleColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSingleColorWhiteSwitch,
      @NonNull MyColorPickerImageView pikerImageViewDim,
      @NonNull TextView textViewBrightnessDim) {
    this.rootView = rootView;
    this.ivSingleColorWhiteSwitch = ivSingleColorWhiteSwitch;
    this.pikerImageViewDim = pikerImageViewDim;
    this.textViewBrightnessDim = textViewBrightnessDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params during inflation; attaching happens
    // through addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_single_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleColorBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Lookups run in field order and stop at the first failure, leaving id set to that view's ID
    // for the message after the block.
    missingId: {
      id = R.id.iv_single_color_white_switch;
      ImageView ivSingleColorWhiteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleColorWhiteSwitch == null) {
        break missingId;
      }

      id = R.id.piker_image_view_dim;
      // The lookup's generic result is cast to MyColorPickerImageView on assignment, so a view of
      // another class under this ID throws ClassCastException.
      MyColorPickerImageView pikerImageViewDim = ViewBindings.findChildViewById(rootView, id);
      if (pikerImageViewDim == null) {
        break missingId;
      }

      id = R.id.text_view_brightness_dim;
      TextView textViewBrightnessDim = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrightnessDim == null) {
        break missingId;
      }

      return new FragmentSingleColorBinding((ConstraintLayout) rootView, ivSingleColorWhiteSwitch,
          pikerImageViewDim, textViewBrightnessDim);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
