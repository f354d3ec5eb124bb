/*
 * Binds ten fields of a RegisterActivity to its layout in one pass. They cover area, phone,
 * verification and password inputs, the verification-code and voice texts, two agreement texts, an
 * agreement checkbox and an app version text. Each field is filled by looking up its id under the
 * root view and casting to the declared widget class. Unbind later sets all ten back to null.
 * Construction must follow layout setup, and unbind is allowed once.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity registerActivity;

  /**
   * The one-argument constructor uses the window's decor view as root, so it fails with
   * IllegalStateException if called before the activity's content view is set.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.registerActivity = target;

    // The order of these lookups fixes which fields are already set if one lookup throws partway
    // through the list.
    target.etRegisterArea = Utils.findRequiredViewAsType(source, R.id.et_register_area, "field 'etRegisterArea'", EditText.class);
    target.atvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.atv_register_phone, "field 'atvRegisterPhone'", AutoCompleteTextView.class);
    target.etRegisterVerfication = Utils.findRequiredViewAsType(source, R.id.et_register_verification, "field 'etRegisterVerfication'", EditText.class);
    target.tvRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_register_verification_code, "field 'tvRegisterVerificationCode'", TextView.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_pd, "field 'etRegisterPassword'", EditText.class);
    target.tvRegisterSendVoiceVerification = Utils.findRequiredViewAsType(source, R.id.tv_register_send_voice_verification, "field 'tvRegisterSendVoiceVerification'", TextView.class);
    target.tvRegisterAgreementServie = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement_service, "field 'tvRegisterAgreementServie'", TextView.class);
    target.tvRegisterAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement_privacy, "field 'tvRegisterAgreementPrivacy'", TextView.class);
    // cbRegisterAgreement is cast to AppCompatCheckBox, so the layout must provide that class or a
    // subclass under this id.
    target.cbRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.cb_register_agreement, "field 'cbRegisterAgreement'", AppCompatCheckBox.class);
    target.mTvRegisterAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_register_app_version, "field 'mTvRegisterAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If the reference is already null, the binding was unbound before, and the call stops with
    // IllegalStateException before changing any field.
    RegisterActivity target = this.registerActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.registerActivity = null;

    // Nulling every bound field drops the activity's hold on its view tree.
    target.etRegisterArea = null;
    target.atvRegisterPhone = null;
    target.etRegisterVerfication = null;
    target.tvRegisterVerificationCode = null;
    target.etRegisterPassword = null;
    target.tvRegisterSendVoiceVerification = null;
    target.tvRegisterAgreementServie = null;
    target.tvRegisterAgreementPrivacy = null;
    target.cbRegisterAgreement = null;
    target.mTvRegisterAppVersion = null;
  }
}
