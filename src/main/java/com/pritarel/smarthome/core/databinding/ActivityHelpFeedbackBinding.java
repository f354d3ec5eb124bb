/*
 * Gives typed access to the help-feedback layout's TitleBar and its two text views, under a
 * LinearLayout root. inflate builds the layout detached, attaches it only when asked, and always
 * finishes with bind. bind requires all three children and throws a NullPointerException naming
 * the first absent id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityHelpFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbHelpFeedback;

  @NonNull
  public final TextView tvHelpFeedbackInstructions;

  @NonNull
  public final TextView tvHelpFeedbackOpinion;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ActivityHelpFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar tbHelpFeedback, @NonNull TextView tvHelpFeedbackInstructions,
      @NonNull TextView tvHelpFeedbackOpinion) {
    this.rootView = rootView;
    this.tbHelpFeedback = tbHelpFeedback;
    this.tvHelpFeedbackInstructions = tvHelpFeedbackInstructions;
    this.tvHelpFeedbackOpinion = tvHelpFeedbackOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If the instructions view is missing, id holds its value when the block is left, and the
    // message names it.
    missingId: {
      id = R.id.tb_help_feedback;
      TitleBar tbHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tbHelpFeedback == null) {
        break missingId;
      }

      id = R.id.tv_help_feedback_instructions;
      TextView tvHelpFeedbackInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFeedbackInstructions == null) {
        break missingId;
      }

      id = R.id.tv_help_feedback_opinion;
      TextView tvHelpFeedbackOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFeedbackOpinion == null) {
        break missingId;
      }

      return new ActivityHelpFeedbackBinding((LinearLayout) rootView, tbHelpFeedback,
          tvHelpFeedbackInstructions, tvHelpFeedbackOpinion);
    }
    // The id is resolved to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
