/*
 * Wraps the views of the dialog_6632_dose_alarm layout in one object whose final fields hold a
 * confirm button, two image views and two text views. inflate builds the layout from a
 * LayoutInflater and hands its root to bind; bind can also be called on a view built elsewhere.
 * bind looks up the five children in a fixed order, and a missing one stops the search with a
 * NullPointerException that names its resource. The root is kept as a ConstraintLayout and
 * returned by getRoot.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Dialog6632DoseAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDoseAlarmConfirm;

  @NonNull
  public final ImageView ivDoseAlarm;

  @NonNull
  public final ImageView ivDoseAlarmClose;

  @NonNull
  public final TextView tvDoseAlarm;

  @NonNull
  public final TextView tvDoseAlarmTip;

  private Dialog6632DoseAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDoseAlarmConfirm, @NonNull ImageView ivDoseAlarm,
      @NonNull ImageView ivDoseAlarmClose, @NonNull TextView tvDoseAlarm,
      @NonNull TextView tvDoseAlarmTip) {
    this.rootView = rootView;
    this.btnDoseAlarmConfirm = btnDoseAlarmConfirm;
    this.ivDoseAlarm = ivDoseAlarm;
    this.ivDoseAlarmClose = ivDoseAlarmClose;
    this.tvDoseAlarm = tvDoseAlarm;
    this.tvDoseAlarmTip = tvDoseAlarmTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog6632DoseAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog6632DoseAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_6632_dose_alarm, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it and
    // would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog6632DoseAlarmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any null lookup breaks out with id still
    // set to the ID just searched, and the return inside the block is reached only when all five
    // views exist.
    missingId: {
      id = R.id.btn_dose_alarm_confirm;
      Button btnDoseAlarmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDoseAlarmConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dose_alarm;
      ImageView ivDoseAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivDoseAlarm == null) {
        break missingId;
      }

      id = R.id.iv_dose_alarm_close;
      ImageView ivDoseAlarmClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDoseAlarmClose == null) {
        break missingId;
      }

      id = R.id.tv_dose_alarm;
      TextView tvDoseAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvDoseAlarm == null) {
        break missingId;
      }

      id = R.id.tv_dose_alarm_tip;
      TextView tvDoseAlarmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDoseAlarmTip == null) {
        break missingId;
      }

      // Casting here means a root of any other type fails with ClassCastException after the
      // lookups succeed.
      return new Dialog6632DoseAlarmBinding((ConstraintLayout) rootView, btnDoseAlarmConfirm,
          ivDoseAlarm, ivDoseAlarmClose, tvDoseAlarm, tvDoseAlarmTip);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // reads as the ID written in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
