/*
 * Binds the activity_feedback layout: a title bar, an AppCompatEditText for content and a submit
 * label. inflate inflates the layout and hands it to bind, which looks up the three views by ID
 * and throws, naming the first one missing, instead of returning a binding with null fields.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etFeedbackContent;

  @NonNull
  public final TitleBar tbUseFeedback;

  @NonNull
  public final TextView tvFeedbackSubmit;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etFeedbackContent, @NonNull TitleBar tbUseFeedback,
      @NonNull TextView tvFeedbackSubmit) {
    this.rootView = rootView;
    this.etFeedbackContent = etFeedbackContent;
    this.tbUseFeedback = tbUseFeedback;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches afterwards only if asked; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break skips the return, and id then names the view that was not found.
    missingId: {
      id = R.id.et_feedback_content;
      AppCompatEditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tb_use_feedback;
      TitleBar tbUseFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tbUseFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback_submit;
      TextView tvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      // Root is cast, not looked up; a root that is not a LinearLayout throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etFeedbackContent, tbUseFeedback,
          tvFeedbackSubmit);
    }
    // Example: without tb_use_feedback, the edit text lookup succeeds first, id stays at
    // R.id.tb_use_feedback, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
