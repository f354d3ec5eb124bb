/*
 * Collects the views of a FrameLayout-rooted layout into final fields: an action button, an edit
 * field, a close image and three text views. inflate builds the tree and calls bind. bind resolves
 * each id against the root's descendants in order and calls the private constructor only if all
 * six resolve, so a caller never sees a partly bound object.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class PopAltitudeCorrectFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPopAltitudeCorrectManual;

  /**
   * Held as an EditText, so callers can read and set the typed text through this field directly.
   */
  @NonNull
  public final EditText etPopAltitudeCorrect;

  @NonNull
  public final ImageView ivPopAltitudeCorrectClose;

  @NonNull
  public final TextView tv6223OfflineMsg;

  @NonNull
  public final TextView tvPopAltitudeCorrectAgain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static PopAltitudeCorrectFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root is free-standing until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAltitudeCorrectFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params for the root; with
    // attachToParent true and parent null, the addView below throws.
    View root = inflater.inflate(R.layout.pop_altitude_correct_failed, parent, false);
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

  private PopAltitudeCorrectFailedBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPopAltitudeCorrectManual, @NonNull EditText etPopAltitudeCorrect,
      @NonNull ImageView ivPopAltitudeCorrectClose, @NonNull TextView tv6223OfflineMsg,
      @NonNull TextView tvPopAltitudeCorrectAgain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPopAltitudeCorrectManual = btnPopAltitudeCorrectManual;
    this.etPopAltitudeCorrect = etPopAltitudeCorrect;
    this.ivPopAltitudeCorrectClose = ivPopAltitudeCorrectClose;
    this.tv6223OfflineMsg = tv6223OfflineMsg;
    this.tvPopAltitudeCorrectAgain = tvPopAltitudeCorrectAgain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopAltitudeCorrectFailedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id among the six, starting with
      // btn_pop_altitude_correct_manual, is the one named.
      id = R.id.btn_pop_altitude_correct_manual;
      Button btnPopAltitudeCorrectManual = ViewBindings.findChildViewById(rootView, id);
      if (btnPopAltitudeCorrectManual == null) {
        break missingId;
      }

      id = R.id.et_pop_altitude_correct;
      EditText etPopAltitudeCorrect = ViewBindings.findChildViewById(rootView, id);
      if (etPopAltitudeCorrect == null) {
        break missingId;
      }

      id = R.id.iv_pop_altitude_correct_close;
      ImageView ivPopAltitudeCorrectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopAltitudeCorrectClose == null) {
        break missingId;
      }

      id = R.id.tv_6223_offline_msg;
      TextView tv6223OfflineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tv6223OfflineMsg == null) {
        break missingId;
      }

      id = R.id.tv_pop_altitude_correct_again;
      TextView tvPopAltitudeCorrectAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAltitudeCorrectAgain == null) {
        break missingId;
      }

      // tv_title is also looked up by other bindings here; the lookup is scoped to this root, so a
      // view with the same id elsewhere cannot be picked up.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new PopAltitudeCorrectFailedBinding((FrameLayout) rootView, btnPopAltitudeCorrectManual,
          etPopAltitudeCorrect, ivPopAltitudeCorrectClose, tv6223OfflineMsg,
          tvPopAltitudeCorrectAgain, tvTitle);
    }
    // The name string, not the int id, goes into the message, so the failing view is readable in a
    // stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
