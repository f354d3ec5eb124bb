/*
 * Looks up the registration screen's area, phone, verification, password and voice-verification
 * fields, its two agreement links and its agreement check box in a view tree, and stores each in
 * the matching field of a RegisterActivity. unbind later sets all of those fields to null. The
 * one-argument constructor searches from the activity's window decor view and passes that view to
 * the two-argument form. unbind works only once: it clears the target reference, and a second call
 * throws.
 */
package com.pritarel.smarthome.ui.login.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // type; the quoted string names the field in that error.
    target.etRegisterArea = Utils.findRequiredViewAsType(source, R.id.et_register_area, "field 'etRegisterArea'", EditText.class);
    target.atvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.atv_register_phone, "field 'atvRegisterPhone'", AutoCompleteTextView.class);
    target.etRegisterVerfication = Utils.findRequiredViewAsType(source, R.id.et_register_verification, "field 'etRegisterVerfication'", EditText.class);
    target.tvRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_register_verification_code, "field 'tvRegisterVerificationCode'", TextView.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.tvRegisterSendVoiceVerification = Utils.findRequiredViewAsType(source, R.id.tv_register_send_voice_verification, "field 'tvRegisterSendVoiceVerification'", TextView.class);
    target.tvRegisterAgreementServie = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement_service, "field 'tvRegisterAgreementServie'", TextView.class);
    target.tvRegisterAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement_privacy, "field 'tvRegisterAgreementPrivacy'", TextView.class);
    target.cbRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.cb_register_agreement, "field 'cbRegisterAgreement'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the activity even though the fields are nulled
    // afterwards.
    this.target = null;

    // After this, any use of these fields in the activity sees null rather than the old views.
    target.etRegisterArea = null;
    target.atvRegisterPhone = null;
    target.etRegisterVerfication = null;
    target.tvRegisterVerificationCode = null;
    target.etRegisterPassword = null;
    target.tvRegisterSendVoiceVerification = null;
    target.tvRegisterAgreementServie = null;
    target.tvRegisterAgreementPrivacy = null;
    target.cbRegisterAgreement = null;
  }
}
