/*
 * Binds the views of the activity_forget_mail_pwd layout to typed final fields so callers need no
 * id lookups of their own. inflate builds the layout and passes its root to bind; callers holding
 * a root already can call bind directly. bind resolves nine child ids in a fixed order and throws
 * on the first it cannot find, so any returned instance has every field set.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityForgetMailPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null because bind only reaches the constructor after each
   * lookup has returned a view.
   */
  @NonNull
  public final AppBarLayout abForgetMailPd;

  @NonNull
  public final Button btnForgetMailPd;

  @NonNull
  public final EditText etForgetMailPdVerification;

  @NonNull
  public final EditText etMailForgetMailPd;

  @NonNull
  public final EditText etPdForgetMailPd;

  @NonNull
  public final ImageView ivForgetMailPdBack;

  @NonNull
  public final ImageView ivForgetMailPdPhone;

  @NonNull
  public final LinearLayout llInputForgetMailPd;

  @NonNull
  public final TextView tvForgetMailPdVerificationCode;

  /**
   * Private, so bind is the only route to an instance and every argument has already been checked
   * there.
   */
  private ActivityForgetMailPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abForgetMailPd, @NonNull Button btnForgetMailPd,
      @NonNull EditText etForgetMailPdVerification, @NonNull EditText etMailForgetMailPd,
      @NonNull EditText etPdForgetMailPd, @NonNull ImageView ivForgetMailPdBack,
      @NonNull ImageView ivForgetMailPdPhone, @NonNull LinearLayout llInputForgetMailPd,
      @NonNull TextView tvForgetMailPdVerificationCode) {
    this.rootView = rootView;
    this.abForgetMailPd = abForgetMailPd;
    this.btnForgetMailPd = btnForgetMailPd;
    this.etForgetMailPdVerification = etForgetMailPdVerification;
    this.etMailForgetMailPd = etMailForgetMailPd;
    this.etPdForgetMailPd = etPdForgetMailPd;
    this.ivForgetMailPdBack = ivForgetMailPdBack;
    this.ivForgetMailPdPhone = ivForgetMailPdPhone;
    this.llInputForgetMailPd = llInputForgetMailPd;
    this.tvForgetMailPdVerificationCode = tvForgetMailPdVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root in XML are not applied and
   * the root is attached nowhere.
   */
  @NonNull
  public static ActivityForgetMailPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetMailPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // parameters generated from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_forget_mail_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetMailPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup skip the constructor with one break and fall to
    // the error path, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that after a break it names exactly the missing view;
      // lookups run in this order, so if several views are absent only the first one met is
      // reported.
      id = R.id.ab_forget_mail_pd;
      AppBarLayout abForgetMailPd = ViewBindings.findChildViewById(rootView, id);
      if (abForgetMailPd == null) {
        break missingId;
      }

      id = R.id.btn_forget_mail_pd;
      Button btnForgetMailPd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetMailPd == null) {
        break missingId;
      }

      id = R.id.et_forget_mail_pd_verification;
      EditText etForgetMailPdVerification = ViewBindings.findChildViewById(rootView, id);
      if (etForgetMailPdVerification == null) {
        break missingId;
      }

      id = R.id.et_mail_forget_mail_pd;
      EditText etMailForgetMailPd = ViewBindings.findChildViewById(rootView, id);
      if (etMailForgetMailPd == null) {
        break missingId;
      }

      id = R.id.et_pd_forget_mail_pd;
      EditText etPdForgetMailPd = ViewBindings.findChildViewById(rootView, id);
      if (etPdForgetMailPd == null) {
        break missingId;
      }

      id = R.id.iv_forget_mail_pd_back;
      ImageView ivForgetMailPdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetMailPdBack == null) {
        break missingId;
      }

      id = R.id.iv_forget_mail_pd_phone;
      ImageView ivForgetMailPdPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetMailPdPhone == null) {
        break missingId;
      }

      id = R.id.ll_input__forget_mail_pd;
      LinearLayout llInputForgetMailPd = ViewBindings.findChildViewById(rootView, id);
      if (llInputForgetMailPd == null) {
        break missingId;
      }

      id = R.id.tv_forget_mail_pd_verification_code;
      TextView tvForgetMailPdVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetMailPdVerificationCode == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException here even after all lookups succeed.
      return new ActivityForgetMailPwdBinding((ConstraintLayout) rootView, abForgetMailPd,
          btnForgetMailPd, etForgetMailPdVerification, etMailForgetMailPd, etPdForgetMailPd,
          ivForgetMailPdBack, ivForgetMailPdPhone, llInputForgetMailPd,
          tvForgetMailPdVerificationCode);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
