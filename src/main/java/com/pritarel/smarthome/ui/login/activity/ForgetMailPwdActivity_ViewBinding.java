/*
 * Connects ForgetMailPwdActivity's six view fields to the views in the activity layout and
 * releases them again. One constructor searches from the window's decor view. The other takes any
 * source view, looks up each view by id and assigns it to the matching field. unbind sets every
 * field to null and may be called only once.
 */
package com.pritarel.smarthome.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class ForgetMailPwdActivity_ViewBinding implements Unbinder {
  private ForgetMailPwdActivity target;

  @UiThread
  public ForgetMailPwdActivity_ViewBinding(ForgetMailPwdActivity activity) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ForgetMailPwdActivity_ViewBinding(ForgetMailPwdActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw an exception that names the
    // field.
    target.mIvForgetMailPwdBack = Utils.findRequiredViewAsType(source, R.id.iv_forget_mail_pwd_back, "field 'mIvForgetMailPwdBack'", ImageView.class);
    target.mEtMailAccount = Utils.findRequiredViewAsType(source, R.id.et_mail_forget_mail_pwd, "field 'mEtMailAccount'", EditText.class);
    target.mEtMailPassword = Utils.findRequiredViewAsType(source, R.id.et_pwd_forget_mail_pwd, "field 'mEtMailPassword'", EditText.class);
    target.mBtnResetPwd = Utils.findRequiredViewAsType(source, R.id.btn_forget_mail_pwd, "field 'mBtnResetPwd'", Button.class);
    target.mEtForgetPwdVerification = Utils.findRequiredViewAsType(source, R.id.et_forget_mail_pwd_verification, "field 'mEtForgetPwdVerification'", EditText.class);
    target.mTvForgetPwdVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_mail_pwd_verification_code, "field 'mTvForgetPwdVerificationCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetMailPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields means a repeated unbind throws instead of clearing
    // a second time.
    this.target = null;

    target.mIvForgetMailPwdBack = null;
    target.mEtMailAccount = null;
    target.mEtMailPassword = null;
    target.mBtnResetPwd = null;
    target.mEtForgetPwdVerification = null;
    target.mTvForgetPwdVerificationCode = null;
  }
}
