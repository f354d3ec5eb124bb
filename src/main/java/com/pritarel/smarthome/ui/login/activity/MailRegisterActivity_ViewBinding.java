/*
 * Connects the seven view fields of MailRegisterActivity to the views in its layout, and later
 * disconnects them. The constructor looks up each view by id under a root view and casts it to the
 * field's type. unbind clears the stored target and then every field, so the activity holds no
 * views afterwards.
 */
package com.pritarel.smarthome.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class MailRegisterActivity_ViewBinding implements Unbinder {
  private MailRegisterActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup searches the whole activity content;
   * the layout must already be set.
   */
  @UiThread
  public MailRegisterActivity_ViewBinding(MailRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailRegisterActivity_ViewBinding(MailRegisterActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type raises an error whose text
    // names the field.
    target.mIvMailRegisterBack = Utils.findRequiredViewAsType(source, R.id.iv_mail_register_back, "field 'mIvMailRegisterBack'", ImageView.class);
    target.mEtMailAccount = Utils.findRequiredViewAsType(source, R.id.et_mail_register, "field 'mEtMailAccount'", EditText.class);
    target.mEtMailPassword = Utils.findRequiredViewAsType(source, R.id.et_pwd_mail_register, "field 'mEtMailPassword'", EditText.class);
    target.mBtnMailRegister = Utils.findRequiredViewAsType(source, R.id.btn_mail_register, "field 'mBtnMailRegister'", Button.class);
    target.mCbRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.cb_mail_register_agreement, "field 'mCbRegisterAgreement'", AppCompatCheckBox.class);
    target.mTvMailAgreeService = Utils.findRequiredViewAsType(source, R.id.tv_mail_register_agreement_service, "field 'mTvMailAgreeService'", TextView.class);
    target.mTvMailAgreePrivacy = Utils.findRequiredViewAsType(source, R.id.tv_mail_register_agreement_privacy, "field 'mTvMailAgreePrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailRegisterActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared first, so this check
    // catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMailRegisterBack = null;
    target.mEtMailAccount = null;
    target.mEtMailPassword = null;
    target.mBtnMailRegister = null;
    target.mCbRegisterAgreement = null;
    target.mTvMailAgreeService = null;
    target.mTvMailAgreePrivacy = null;
  }
}
