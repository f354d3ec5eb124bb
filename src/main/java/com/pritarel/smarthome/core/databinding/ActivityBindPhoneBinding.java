/*
 * Gives typed access to the bind-phone layout: four text inputs, a title bar and three text views,
 * reached through one holder object. inflate builds the tree from the layout resource and then
 * calls bind. bind resolves each view by ID in a set order and returns the holder only after all
 * eight are found. The first missing ID is reported in a NullPointerException. Callers read the
 * public final fields after inflating; nothing here changes them later.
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

/**
 * Every field is final and set once in the constructor, so a holder always points to the tree it
 * was bound to.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBindPhoneArea;

  @NonNull
  public final EditText etBindPhoneNum;

  @NonNull
  public final EditText etBindPhonePd;

  @NonNull
  public final EditText etBindPhoneVerifyCode;

  @NonNull
  public final TitleBar tbBindPhone;

  @NonNull
  public final TextView tvBindPhoneArea;

  @NonNull
  public final TextView tvBindPhoneBind;

  @NonNull
  public final TextView tvBindPhoneVerifyCodeSend;

  /**
   * Private, reached only from bind once all eight lookups have succeeded, matching the NonNull
   * annotations on the parameters.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBindPhoneArea, @NonNull EditText etBindPhoneNum,
      @NonNull EditText etBindPhonePd, @NonNull EditText etBindPhoneVerifyCode,
      @NonNull TitleBar tbBindPhone, @NonNull TextView tvBindPhoneArea,
      @NonNull TextView tvBindPhoneBind, @NonNull TextView tvBindPhoneVerifyCodeSend) {
    this.rootView = rootView;
    this.etBindPhoneArea = etBindPhoneArea;
    this.etBindPhoneNum = etBindPhoneNum;
    this.etBindPhonePd = etBindPhonePd;
    this.etBindPhoneVerifyCode = etBindPhoneVerifyCode;
    this.tbBindPhone = tbBindPhone;
    this.tvBindPhoneArea = tvBindPhoneArea;
    this.tvBindPhoneBind = tvBindPhoneBind;
    this.tvBindPhoneVerifyCodeSend = tvBindPhoneVerifyCodeSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing it would attach the root there and
    // then again in the addView below. A null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after the block names exactly the view that was not
    // found.
    int id;
    missingId: {
      // The four inputs are checked before the title bar and text views. If the area input and the
      // send text view are both missing, only et_bind_phone_area is reported.
      id = R.id.et_bind_phone_area;
      EditText etBindPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (etBindPhoneArea == null) {
        break missingId;
      }

      id = R.id.et_bind_phone_num;
      EditText etBindPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etBindPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_bind_phone_pd;
      EditText etBindPhonePd = ViewBindings.findChildViewById(rootView, id);
      if (etBindPhonePd == null) {
        break missingId;
      }

      id = R.id.et_bind_phone_verify_code;
      EditText etBindPhoneVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etBindPhoneVerifyCode == null) {
        break missingId;
      }

      id = R.id.tb_bind_phone;
      TitleBar tbBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tbBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_area;
      TextView tvBindPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneArea == null) {
        break missingId;
      }

      // Only tv_bind_phone_bind and tv_bind_phone_verify_code_send remain after this one, and each
      // must be present for the holder to be built.
      id = R.id.tv_bind_phone_bind;
      TextView tvBindPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_verify_code_send;
      TextView tvBindPhoneVerifyCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneVerifyCodeSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etBindPhoneArea, etBindPhoneNum,
          etBindPhonePd, etBindPhoneVerifyCode, tbBindPhone, tvBindPhoneArea, tvBindPhoneBind,
          tvBindPhoneVerifyCodeSend);
    }
    // getResourceName gives a readable package:type/entry name in place of the integer ID, which
    // makes the error point at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
