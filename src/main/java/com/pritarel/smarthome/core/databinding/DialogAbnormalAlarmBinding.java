/*
 * Binds the abnormal-alarm dialog layout, whose root is a ConstraintLayout, to typed references
 * for its confirm button, image and two text views. A caller either inflates the layout through
 * one of the inflate methods or passes an already inflated view to bind. Both paths end in bind,
 * which looks up each child once and builds an immutable holder. After that, getRoot gives the
 * view to show and the public fields give direct access without further lookups.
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

public final class DialogAbnormalAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is set once in the constructor and never null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final Button btnAbnormalAlarmConfirm;

  @NonNull
  public final ImageView ivAbnormalAlarm;

  @NonNull
  public final TextView tvAbnormalAlarmTip;

  @NonNull
  public final TextView tvAbnormalAlarmTitle;

  private DialogAbnormalAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAbnormalAlarmConfirm, @NonNull ImageView ivAbnormalAlarm,
      @NonNull TextView tvAbnormalAlarmTip, @NonNull TextView tvAbnormalAlarmTitle) {
    this.rootView = rootView;
    this.btnAbnormalAlarmConfirm = btnAbnormalAlarmConfirm;
    this.ivAbnormalAlarm = ivAbnormalAlarm;
    this.tvAbnormalAlarmTip = tvAbnormalAlarmTip;
    this.tvAbnormalAlarmTitle = tvAbnormalAlarmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static DialogAbnormalAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbnormalAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs for its cast, while a non-null parent still supplies layout params. Attaching is
    // done separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_abnormal_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only tv_abnormal_alarm_tip is absent, the button and image are found, the third
   * check breaks out, and the message names tv_abnormal_alarm_tip.
   */
  @NonNull
  public static DialogAbnormalAlarmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_abnormal_alarm_confirm;
      Button btnAbnormalAlarmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAbnormalAlarmConfirm == null) {
        break missingId;
      }

      id = R.id.iv_abnormal_alarm;
      ImageView ivAbnormalAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormalAlarm == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_alarm_tip;
      TextView tvAbnormalAlarmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalAlarmTip == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_alarm_title;
      TextView tvAbnormalAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalAlarmTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new DialogAbnormalAlarmBinding((ConstraintLayout) rootView, btnAbnormalAlarmConfirm,
          ivAbnormalAlarm, tvAbnormalAlarmTip, tvAbnormalAlarmTitle);
    }
    // Only a break reaches this line, so id holds the first id that was not found, and
    // getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
