/*
 * Gives typed access to the fragment_3210_set_appoint view tree: eight child views under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind also works on a tree
 * inflated elsewhere, as long as its root is a LinearLayout holding all eight ids. Lookups run in
 * the order written in bind, and the first id not found stops the search and becomes the exception
 * message.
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
 * Views of fragment_3210_set_appoint, rooted at a LinearLayout.
 */
public final class Fragment3210SetAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenTime3210SetAppoint;

  @NonNull
  public final TextView tvWeek3210SetAppoint;

  @NonNull
  public final TextView tvDelete3210SetAppoint;

  @NonNull
  public final TextView tvEndTime3210SetAppoint;

  @NonNull
  public final ImageView ivBack3210SetAppoint;

  /**
   * This field and rlEndTime3210SetAppoint are typed as plain View. Their lookups accept any view
   * class under those ids, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View rlOpenTime3210SetAppoint;

  @NonNull
  public final View rlEndTime3210SetAppoint;

  @NonNull
  public final TextView tvSave3210SetAppoint;

  /**
   * Six parameters are TextViews, and the two rl parameters are both View. The argument order in
   * bind's constructor call must match this list exactly, because a swap still compiles but stores
   * the wrong view in a field.
   */
  private Fragment3210SetAppointBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOpenTime3210SetAppoint, @NonNull TextView tvWeek3210SetAppoint, @NonNull TextView tvDelete3210SetAppoint, @NonNull TextView tvEndTime3210SetAppoint, @NonNull ImageView ivBack3210SetAppoint, @NonNull View rlOpenTime3210SetAppoint, @NonNull View rlEndTime3210SetAppoint, @NonNull TextView tvSave3210SetAppoint) {
    this.rootView = rootView;
    this.tvOpenTime3210SetAppoint = tvOpenTime3210SetAppoint;
    this.tvWeek3210SetAppoint = tvWeek3210SetAppoint;
    this.tvDelete3210SetAppoint = tvDelete3210SetAppoint;
    this.tvEndTime3210SetAppoint = tvEndTime3210SetAppoint;
    this.ivBack3210SetAppoint = ivBack3210SetAppoint;
    this.rlOpenTime3210SetAppoint = rlOpenTime3210SetAppoint;
    this.rlEndTime3210SetAppoint = rlEndTime3210SetAppoint;
    this.tvSave3210SetAppoint = tvSave3210SetAppoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment3210SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment3210SetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. attachToParent is honoured by the addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_3210_set_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment3210SetAppointBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_week_3210_set_appoint is absent, the open-time lookup has already succeeded,
    // id is set to the week id, and the break skips the delete, end-time, back, row and save
    // lookups.
    missingId: {
      id = R.id.tv_open_time_3210_set_appoint;
      // findChildViewById takes its return type from the variable it is assigned to. A view under
      // this id that is not a TextView fails with ClassCastException here rather than reaching the
      // missing-id path.
      TextView tvOpenTime3210SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime3210SetAppoint == null) {
        break missingId;
      }

      id = R.id.tv_week_3210_set_appoint;
      TextView tvWeek3210SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3210SetAppoint == null) {
        break missingId;
      }

      id = R.id.tv_delete_3210_set_appoint;
      TextView tvDelete3210SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete3210SetAppoint == null) {
        break missingId;
      }

      id = R.id.tv_end_time_3210_set_appoint;
      TextView tvEndTime3210SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime3210SetAppoint == null) {
        break missingId;
      }

      id = R.id.iv_back_3210_set_appoint;
      ImageView ivBack3210SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (ivBack3210SetAppoint == null) {
        break missingId;
      }

      id = R.id.rl_open_time_3210_set_appoint;
      View rlOpenTime3210SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenTime3210SetAppoint == null) {
        break missingId;
      }

      id = R.id.rl_end_time_3210_set_appoint;
      View rlEndTime3210SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime3210SetAppoint == null) {
        break missingId;
      }

      id = R.id.tv_save_3210_set_appoint;
      TextView tvSave3210SetAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSave3210SetAppoint == null) {
        break missingId;
      }

      // The root is cast only now, so a non-LinearLayout root is reported only after all eight
      // children have been found.
      return new Fragment3210SetAppointBinding((LinearLayout) rootView, tvOpenTime3210SetAppoint, tvWeek3210SetAppoint, tvDelete3210SetAppoint, tvEndTime3210SetAppoint, ivBack3210SetAppoint, rlOpenTime3210SetAppoint, rlEndTime3210SetAppoint, tvSave3210SetAppoint);
    }
    // getResourceName turns the numeric id kept from the failed step into its full resource name.
    // The exception is always a NullPointerException, whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
