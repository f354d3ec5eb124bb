/*
 * Connects a ForgetMailPwdActivity to six views of its layout: a back image, mail and password
 * inputs, a verification input, a verification-code text and a reset button. Each is looked up by
 * id and cast to the type its field declares. Either constructor fills the fields, and unbind
 * empties them again. Unbind works only once per binding, because it clears its own reference to
 * the activity before it touches the fields.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class ForgetMailPwdActivity_ViewBinding implements Unbinder {
  private ForgetMailPwdActivity forgetMailPwdActivity;

  /**
   * This form searches the window's decor view, so the activity's content view must already be
   * set; called earlier, the ids are not found and construction throws.
   */
  @UiThread
  public ForgetMailPwdActivity_ViewBinding(ForgetMailPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetMailPwdActivity_ViewBinding(ForgetMailPwdActivity target, View source) {
    this.forgetMailPwdActivity = target;

    // The quoted text such as "field 'mIvForgetMailPwdBack'" only labels the error message when a
    // lookup fails.
    target.mIvForgetMailPwdBack = Utils.findRequiredViewAsType(source, R.id.iv_forget_mail_pd_back, "field 'mIvForgetMailPwdBack'", ImageView.class);
    target.mEtMailAccount = Utils.findRequiredViewAsType(source, R.id.et_mail_forget_mail_pd, "field 'mEtMailAccount'", EditText.class);
    target.mEtMailPassword = Utils.findRequiredViewAsType(source, R.id.et_pd_forget_mail_pd, "field 'mEtMailPassword'", EditText.class);
    target.mBtnResetPwd = Utils.findRequiredViewAsType(source, R.id.btn_forget_mail_pd, "field 'mBtnResetPwd'", Button.class);
    target.mEtForgetPwdVerification = Utils.findRequiredViewAsType(source, R.id.et_forget_mail_pd_verification, "field 'mEtForgetPwdVerification'", EditText.class);
    target.mTvForgetPwdVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_mail_pd_verification_code, "field 'mTvForgetPwdVerificationCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetMailPwdActivity target = this.forgetMailPwdActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The own reference is cleared before the view fields, so the binding stops holding the
    // activity even though the field nulling follows.
    this.forgetMailPwdActivity = null;

    target.mIvForgetMailPwdBack = null;
    target.mEtMailAccount = null;
    target.mEtMailPassword = null;
    target.mBtnResetPwd = null;
    target.mEtForgetPwdVerification = null;
    target.mTvForgetPwdVerificationCode = null;
  }
}
