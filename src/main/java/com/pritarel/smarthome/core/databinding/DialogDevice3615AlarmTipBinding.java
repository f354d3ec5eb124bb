/*
 * Binds the 3615 alarm tip dialog, a FrameLayout root, to two buttons, an image and four text
 * views. The inflate overloads inflate the layout and pass it to bind. Bind resolves the seven
 * children in a fixed order and constructs the holder only when all are present, otherwise it
 * throws. Once built, the holder's fields are final, so a caller reads getRoot for display and the
 * fields for text and listeners without searching the view tree again.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class DialogDevice3615AlarmTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAlarmCancel;

  @NonNull
  public final Button btnAlarmConfirm;

  @NonNull
  public final ImageView ivAlarmCancel;

  @NonNull
  public final TextView tvAlarmNum;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmTip;

  @NonNull
  public final TextView tvAlarmTitle;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private DialogDevice3615AlarmTipBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAlarmCancel, @NonNull Button btnAlarmConfirm,
      @NonNull ImageView ivAlarmCancel, @NonNull TextView tvAlarmNum, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvAlarmTip, @NonNull TextView tvAlarmTitle) {
    this.rootView = rootView;
    this.btnAlarmCancel = btnAlarmCancel;
    this.btnAlarmConfirm = btnAlarmConfirm;
    this.ivAlarmCancel = ivAlarmCancel;
    this.tvAlarmNum = tvAlarmNum;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmTip = tvAlarmTip;
    this.tvAlarmTitle = tvAlarmTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevice3615AlarmTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflated root takes that parent's layout params, but the inflater still
   * returns the root itself because false is passed. Attaching then happens only if asked, and a
   * null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static DialogDevice3615AlarmTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_3615_alarm_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported. For example, if both tv_alarm_num and
   * tv_alarm_tip are absent, the fourth lookup breaks first, so the message names tv_alarm_num and
   * tv_alarm_tip is never searched.
   */
  @NonNull
  public static DialogDevice3615AlarmTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_alarm_cancel;
      Button btnAlarmCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarmCancel == null) {
        break missingId;
      }

      id = R.id.btn_alarm_confirm;
      Button btnAlarmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarmConfirm == null) {
        break missingId;
      }

      id = R.id.iv_alarm_cancel;
      ImageView ivAlarmCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmCancel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_num;
      TextView tvAlarmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_tip;
      TextView tvAlarmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTip == null) {
        break missingId;
      }

      id = R.id.tv_alarm_title;
      TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and a different root type throws ClassCastException after
      // all seven lookups have succeeded.
      return new DialogDevice3615AlarmTipBinding((FrameLayout) rootView, btnAlarmCancel,
          btnAlarmConfirm, ivAlarmCancel, tvAlarmNum, tvAlarmTime, tvAlarmTip, tvAlarmTitle);
    }
    // Because the return above exits normally, only a break reaches this line, with id still set
    // to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
