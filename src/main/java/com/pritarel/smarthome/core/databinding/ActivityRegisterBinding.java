/*
 * Binds the activity_register layout to sixteen typed view fields plus its LinearLayout root.
 * inflate builds the tree and hands the root to bind. bind resolves fifteen views by id in a fixed
 * order and takes the sixteenth, llRegisterRoot, straight from the root. The constructor is
 * private and runs only after every lookup succeeded, so each field of a returned object is
 * non-null. The first id with no matching view stops the search and is reported, by resource name,
 * in a NullPointerException.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * This is returned by getRoot. It is the very object also stored in llRegisterRoot, because bind
   * passes the same cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvRegisterPhone;

  @NonNull
  public final Button btnRegisterAccount;

  @NonNull
  public final AppCompatCheckBox cbRegisterAgreement;

  @NonNull
  public final EditText etRegisterArea;

  @NonNull
  public final EditText etRegisterPd;

  @NonNull
  public final EditText etRegisterVerification;

  @NonNull
  public final LinearLayout llRegister;

  /**
   * This is not a separate child. bind fills it with rootView itself, so it and getRoot always
   * refer to one view, and changes through either affect both.
   */
  @NonNull
  public final LinearLayout llRegisterRoot;

  @NonNull
  public final NestedScrollView nsvRegister;

  @NonNull
  public final TitleBar tbRegister;

  @NonNull
  public final TextView tvRegisterAgreementPrivacy;

  @NonNull
  public final TextView tvRegisterAgreementService;

  @NonNull
  public final TextView tvRegisterAppVersion;

  @NonNull
  public final TextView tvRegisterArea;

  @NonNull
  public final TextView tvRegisterSendVoiceVerification;

  @NonNull
  public final TextView tvRegisterVerificationCode;

  /**
   * This is only called from bind once all fifteen lookups have returned views. The argument order
   * must match bind's call exactly, because several parameters share a type, for example six
   * TextViews, and a swap would still compile.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvRegisterPhone, @NonNull Button btnRegisterAccount,
      @NonNull AppCompatCheckBox cbRegisterAgreement, @NonNull EditText etRegisterArea,
      @NonNull EditText etRegisterPd, @NonNull EditText etRegisterVerification,
      @NonNull LinearLayout llRegister, @NonNull LinearLayout llRegisterRoot,
      @NonNull NestedScrollView nsvRegister, @NonNull TitleBar tbRegister,
      @NonNull TextView tvRegisterAgreementPrivacy, @NonNull TextView tvRegisterAgreementService,
      @NonNull TextView tvRegisterAppVersion, @NonNull TextView tvRegisterArea,
      @NonNull TextView tvRegisterSendVoiceVerification,
      @NonNull TextView tvRegisterVerificationCode) {
    this.rootView = rootView;
    this.atvRegisterPhone = atvRegisterPhone;
    this.btnRegisterAccount = btnRegisterAccount;
    this.cbRegisterAgreement = cbRegisterAgreement;
    this.etRegisterArea = etRegisterArea;
    this.etRegisterPd = etRegisterPd;
    this.etRegisterVerification = etRegisterVerification;
    this.llRegister = llRegister;
    this.llRegisterRoot = llRegisterRoot;
    this.nsvRegister = nsvRegister;
    this.tbRegister = tbRegister;
    this.tvRegisterAgreementPrivacy = tvRegisterAgreementPrivacy;
    this.tvRegisterAgreementService = tvRegisterAgreementService;
    this.tvRegisterAppVersion = tvRegisterAppVersion;
    this.tvRegisterArea = tvRegisterArea;
    this.tvRegisterSendVoiceVerification = tvRegisterSendVoiceVerification;
    this.tvRegisterVerificationCode = tvRegisterVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only provides layout params. If attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each search. After a break it names the view that was missing, which
    // the code after the block reports.
    missingId: {
      id = R.id.atv_register_phone;
      // findChildViewById returns null rather than throwing when no view below rootView has this
      // id. The null check is the only guard.
      AutoCompleteTextView atvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (atvRegisterPhone == null) {
        break missingId;
      }

      id = R.id.btn_register_account;
      Button btnRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterAccount == null) {
        break missingId;
      }

      id = R.id.cb_register_agreement;
      AppCompatCheckBox cbRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbRegisterAgreement == null) {
        break missingId;
      }

      id = R.id.et_register_area;
      EditText etRegisterArea = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterArea == null) {
        break missingId;
      }

      id = R.id.et_register_pd;
      EditText etRegisterPd = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPd == null) {
        break missingId;
      }

      id = R.id.et_register_verification;
      EditText etRegisterVerification = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterVerification == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      // No lookup or null check is needed here, since the root is already in hand. Because id is
      // not reassigned, this step can never be the one reported as missing. The cast still throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llRegisterRoot = (LinearLayout) rootView;

      id = R.id.nsv_register;
      // The scroll view is found by the same id search as its siblings. It is only bound here and
      // left unconfigured.
      NestedScrollView nsvRegister = ViewBindings.findChildViewById(rootView, id);
      if (nsvRegister == null) {
        break missingId;
      }

      id = R.id.tb_register;
      TitleBar tbRegister = ViewBindings.findChildViewById(rootView, id);
      if (tbRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_agreement_privacy;
      TextView tvRegisterAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreementPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register_agreement_service;
      TextView tvRegisterAgreementService = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreementService == null) {
        break missingId;
      }

      id = R.id.tv_register_app_version;
      TextView tvRegisterAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_register_area;
      TextView tvRegisterArea = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterArea == null) {
        break missingId;
      }

      id = R.id.tv_register_send_voice_verification;
      TextView tvRegisterSendVoiceVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSendVoiceVerification == null) {
        break missingId;
      }

      id = R.id.tv_register_verification_code;
      TextView tvRegisterVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterVerificationCode == null) {
        break missingId;
      }

      // rootView is cast a second time here for the rootView field, so both it and llRegisterRoot
      // end up holding the same object.
      return new ActivityRegisterBinding((LinearLayout) rootView, atvRegisterPhone,
          btnRegisterAccount, cbRegisterAgreement, etRegisterArea, etRegisterPd,
          etRegisterVerification, llRegister, llRegisterRoot, nsvRegister, tbRegister,
          tvRegisterAgreementPrivacy, tvRegisterAgreementService, tvRegisterAppVersion,
          tvRegisterArea, tvRegisterSendVoiceVerification, tvRegisterVerificationCode);
    }
    // getResourceName gives the package:type/name form of id, which makes the failing view
    // readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
