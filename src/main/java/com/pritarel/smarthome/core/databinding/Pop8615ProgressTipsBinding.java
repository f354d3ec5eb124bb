/*
 * Wraps a layout whose root is a FrameLayout and exposes its progress view and text view as final
 * fields. inflate builds the view tree and passes it to bind. bind can also be called on a tree
 * the caller already holds. Both routes reach the private constructor only after every lookup has
 * succeeded.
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
import com.pritarel.smarthome.core.view.TextRoundProgress;

public final class Pop8615ProgressTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextRoundProgress trpProgressTips;

  @NonNull
  public final TextView tvDecProgressTips;

  @NonNull
  public static Pop8615ProgressTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pop8615ProgressTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_8615_progress_tips, parent, false);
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

  private Pop8615ProgressTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextRoundProgress trpProgressTips, @NonNull TextView tvDecProgressTips) {
    this.rootView = rootView;
    this.trpProgressTips = trpProgressTips;
    this.tvDecProgressTips = tvDecProgressTips;
  }

  @NonNull
  public static Pop8615ProgressTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The search covers the root's descendants, not the root itself; if both views are absent,
    // trp_progress_tips is the id reported.
    missingId: {
      id = R.id.trp_progress_tips;
      TextRoundProgress trpProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (trpProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_dec_progress_tips;
      TextView tvDecProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDecProgressTips == null) {
        break missingId;
      }

      return new Pop8615ProgressTipsBinding((FrameLayout) rootView, trpProgressTips,
          tvDecProgressTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
