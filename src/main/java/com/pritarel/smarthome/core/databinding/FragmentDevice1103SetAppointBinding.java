/*
 * Inflates or wraps fragment_device_1103_set_appoint and exposes its start-length, open-time,
 * week, delete and save texts, a back image, and two time rows kept as plain View. Both inflate
 * overloads route through bind. bind looks up eight ids in order and constructs the binding only
 * when all are present, otherwise it throws naming the first one missing. The root is available
 * through getRoot and the children through public final fields that never change after
 * construction.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Views of fragment_device_1103_set_appoint, rooted at a LinearLayout.
 */
public final class FragmentDevice1103SetAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartLen1103SetAppoint;

  @NonNull
  public final TextView tvOpenTime1103SetAppoint;

  @NonNull
  public final TextView tvWeek1103SetAppoint;

  @NonNull
  public final TextView tvDelete1103SetAppoint;

  @NonNull
  public final ImageView ivBack1103SetAppoint;

  /**
   * Typed as View, so any element type with this id passes bind, and callers get only the base
   * View API without a cast.
   */
  @NonNull
  public final View rlCloseTime1103SetAppoint;

  @NonNull
  public final View rlOpenTime1103SetAppoint;

  @NonNull
  public final TextView tvSave1103SetAppoint;

  /**
   * The parameter order follows bind's lookup order rather than the field declaration order, and
   * several parameters share the type TextView. A swapped argument would compile and bind the
   * wrong view.
   */
  private FragmentDevice1103SetAppointBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStartLen1103SetAppoint, @NonNull TextView tvOpenTime1103SetAppoint, @NonNull TextView tvWeek1103SetAppoint, @NonNull TextView tvDelete1103SetAppoint, @NonNull ImageView ivBack1103SetAppoint, @NonNull View rlCloseTime1103SetAppoint, @NonNull View rlOpenTime1103SetAppoint, @NonNull TextView tvSave1103SetAppoint) {
    this.rootView = rootView;
    this.tvStartLen1103SetAppoint = tvStartLen1103SetAppoint;
    this.tvOpenTime1103SetAppoint = tvOpenTime1103SetAppoint;
    this.tvWeek1103SetAppoint = tvWeek1103SetAppoint;
    this.tvDelete1103SetAppoint = tvDelete1103SetAppoint;
    this.ivBack1103SetAppoint = ivBack1103SetAppoint;
    this.rlCloseTime1103SetAppoint = rlCloseTime1103SetAppoint;
    this.rlOpenTime1103SetAppoint = rlOpenTime1103SetAppoint;
    this.tvSave1103SetAppoint = tvSave1103SetAppoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1103SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1103SetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this point. When attachToParent is true,
    // addView attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_1103_set_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1103SetAppointBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the view just tried. If
    // tv_week_1103_set_appoint and tv_save_1103_set_appoint are both absent, the week id is
    // checked first and is the only one reported.
    missingId: {
      id = R.id.tv_start_len_1103_set_appoint;
      TextView tvStartLen1103SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLen1103SetAppoint == null) {
        break missingId;
      }

      id = R.id.tv_open_time_1103_set_appoint;
      TextView tvOpenTime1103SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime1103SetAppoint == null) {
        break missingId;
      }

      id = R.id.tv_week_1103_set_appoint;
      TextView tvWeek1103SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1103SetAppoint == null) {
        break missingId;
      }

      id = R.id.tv_delete_1103_set_appoint;
      TextView tvDelete1103SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete1103SetAppoint == null) {
        break missingId;
      }

      id = R.id.iv_back_1103_set_appoint;
      ImageView ivBack1103SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1103SetAppoint == null) {
        break missingId;
      }

      id = R.id.rl_close_time_1103_set_appoint;
      View rlCloseTime1103SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseTime1103SetAppoint == null) {
        break missingId;
      }

      id = R.id.rl_open_time_1103_set_appoint;
      View rlOpenTime1103SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenTime1103SetAppoint == null) {
        break missingId;
      }

      id = R.id.tv_save_1103_set_appoint;
      TextView tvSave1103SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSave1103SetAppoint == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, even after all
      // eight children resolved.
      return new FragmentDevice1103SetAppointBinding((LinearLayout) rootView, tvStartLen1103SetAppoint, tvOpenTime1103SetAppoint, tvWeek1103SetAppoint, tvDelete1103SetAppoint, ivBack1103SetAppoint, rlCloseTime1103SetAppoint, rlOpenTime1103SetAppoint, tvSave1103SetAppoint);
    }
    // Turns the numeric id into its resource name for the message; an id rootView's resources
    // cannot resolve makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
