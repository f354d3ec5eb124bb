/*
 * Attaches six views of a ForgetPwdActivity layout, covering an area input, a phone field with
 * suggestions, verification and password inputs and two verification texts. The attachment writes
 * the found widgets straight into the activity's fields. The constructors must run after the
 * layout is in place, and the activity can use the fields only between construction and unbind.
 * Unbind returns every field to null and refuses a second call.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity forgetPwdActivity;

  /**
   * Delegates to the two-argument constructor with the decor view of the activity's window as the
   * search root, which means getWindow() must be non-null when this runs.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.forgetPwdActivity = target;

    // A missing id or a widget of a different class aborts the constructor with
    // IllegalStateException. Fields assigned before the failing line keep their values.
    target.etForgetPwdArea = Utils.findRequiredViewAsType(source, R.id.et_forget_pd_area, "field 'etForgetPwdArea'", EditText.class);
    target.atvForgetPwdPhone = Utils.findRequiredViewAsType(source, R.id.atv_forget_pd_phone, "field 'atvForgetPwdPhone'", AutoCompleteTextView.class);
    target.etForgetPwdVerfication = Utils.findRequiredViewAsType(source, R.id.et_forget_pd_verification, "field 'etForgetPwdVerfication'", EditText.class);
    target.etForgetPwdPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_pd_pd, "field 'etForgetPwdPassword'", EditText.class);
    target.tvForgetPwdVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_pd_verification_code, "field 'tvForgetPwdVerificationCode'", TextView.class);
    target.tvForgetPwdSendVoiceVerification = Utils.findRequiredViewAsType(source, R.id.tv_forget_pd_send_voice_verification, "field 'tvForgetPwdSendVoiceVerification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.forgetPwdActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.forgetPwdActivity = null;

    // After these assignments, code in the activity that still reads one of these fields sees
    // null, so any late callback must check for it.
    target.etForgetPwdArea = null;
    target.atvForgetPwdPhone = null;
    target.etForgetPwdVerfication = null;
    target.etForgetPwdPassword = null;
    target.tvForgetPwdVerificationCode = null;
    target.tvForgetPwdSendVoiceVerification = null;
  }
}
