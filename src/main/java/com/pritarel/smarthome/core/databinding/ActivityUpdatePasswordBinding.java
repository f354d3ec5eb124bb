/*
 * Holds typed references to three text inputs, a title bar and an update text view under a
 * LinearLayout root. inflate inflates the layout and delegates to bind, which returns a binding
 * only if all five ids resolve and otherwise throws, naming the first id that did not.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUpdatePdConfirmPd;

  @NonNull
  public final EditText etUpdatePdNewPd;

  @NonNull
  public final EditText etUpdatePdOriginalPd;

  @NonNull
  public final TitleBar tbUpdatePd;

  @NonNull
  public final TextView tvUpdatePdUpdate;

  /**
   * Positional, with three EditText parameters in a row and bind as the only caller; swapping them
   * would compile but put the confirm, new and original inputs in the wrong fields.
   */
  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUpdatePdConfirmPd, @NonNull EditText etUpdatePdNewPd,
      @NonNull EditText etUpdatePdOriginalPd, @NonNull TitleBar tbUpdatePd,
      @NonNull TextView tvUpdatePdUpdate) {
    this.rootView = rootView;
    this.etUpdatePdConfirmPd = etUpdatePdConfirmPd;
    this.etUpdatePdNewPd = etUpdatePdNewPd;
    this.etUpdatePdOriginalPd = etUpdatePdOriginalPd;
    this.tbUpdatePd = tbUpdatePd;
    this.tvUpdatePdUpdate = tvUpdatePdUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below, so a true attachToParent needs
    // a non-null parent. bind then runs on a root that may already be attached.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order confirm, new, original, title bar, update. For example, if both the
    // new and the original inputs are missing, the break happens at the new one, so only its id is
    // reported.
    missingId: {
      id = R.id.et_update_pd_confirm_pd;
      EditText etUpdatePdConfirmPd = ViewBindings.findChildViewById(rootView, id);
      if (etUpdatePdConfirmPd == null) {
        break missingId;
      }

      id = R.id.et_update_pd_new_pd;
      EditText etUpdatePdNewPd = ViewBindings.findChildViewById(rootView, id);
      if (etUpdatePdNewPd == null) {
        break missingId;
      }

      id = R.id.et_update_pd_original_pd;
      EditText etUpdatePdOriginalPd = ViewBindings.findChildViewById(rootView, id);
      if (etUpdatePdOriginalPd == null) {
        break missingId;
      }

      id = R.id.tb_update_pd;
      TitleBar tbUpdatePd = ViewBindings.findChildViewById(rootView, id);
      if (tbUpdatePd == null) {
        break missingId;
      }

      id = R.id.tv_update_pd_update;
      TextView tvUpdatePdUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePdUpdate == null) {
        break missingId;
      }

      // The root is only cast, never looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException after all five lookups have passed.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, etUpdatePdConfirmPd,
          etUpdatePdNewPd, etUpdatePdOriginalPd, tbUpdatePd, tvUpdatePdUpdate);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
