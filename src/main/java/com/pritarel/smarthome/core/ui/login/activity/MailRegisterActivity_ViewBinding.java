/*
 * Binds eight views of a MailRegisterActivity layout to its fields: a back image, mail and
 * password inputs, a register button, an agreement checkbox and three texts. Construction fills
 * them by id lookup with a type cast, and unbind clears them in the same order. Both constructors
 * run on the UI thread. The one-argument form searches the whole window, while the two-argument
 * form lets a caller pick the root view. Once unbind has run, the binding is spent, and another
 * call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.login.activity;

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

import com.pritarel.smarthome.core.R;

public class MailRegisterActivity_ViewBinding implements Unbinder {
  private MailRegisterActivity mailRegisterActivity;

  @UiThread
  public MailRegisterActivity_ViewBinding(MailRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled top to bottom. If the sixth lookup fails, for example, the first five are
   * already set on the activity when the exception leaves the constructor.
   */
  @UiThread
  public MailRegisterActivity_ViewBinding(MailRegisterActivity target, View source) {
    this.mailRegisterActivity = target;

    target.mIvMailRegisterBack = Utils.findRequiredViewAsType(source, R.id.iv_mail_register_back, "field 'mIvMailRegisterBack'", ImageView.class);
    target.mEtMailAccount = Utils.findRequiredViewAsType(source, R.id.et_mail_register, "field 'mEtMailAccount'", EditText.class);
    target.mEtMailPassword = Utils.findRequiredViewAsType(source, R.id.et_pd_mail_register, "field 'mEtMailPassword'", EditText.class);
    target.mBtnMailRegister = Utils.findRequiredViewAsType(source, R.id.btn_mail_register, "field 'mBtnMailRegister'", Button.class);
    target.mCbRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.cb_mail_register_agreement, "field 'mCbRegisterAgreement'", AppCompatCheckBox.class);
    target.mTvMailAgreeService = Utils.findRequiredViewAsType(source, R.id.tv_mail_register_agreement_service, "field 'mTvMailAgreeService'", TextView.class);
    target.mTvMailAgreePrivacy = Utils.findRequiredViewAsType(source, R.id.tv_mail_register_agreement_privacy, "field 'mTvMailAgreePrivacy'", TextView.class);
    // mTvRegisterAppVersion is matched to its own id here, not to the id that
    // RegisterActivity_ViewBinding uses for its field of the same name.
    target.mTvRegisterAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_mail_reg_app_version, "field 'mTvRegisterAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while the instance field is being cleared on the
    // next lines.
    MailRegisterActivity target = this.mailRegisterActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mailRegisterActivity = null;

    target.mIvMailRegisterBack = null;
    target.mEtMailAccount = null;
    target.mEtMailPassword = null;
    target.mBtnMailRegister = null;
    target.mCbRegisterAgreement = null;
    target.mTvMailAgreeService = null;
    target.mTvMailAgreePrivacy = null;
    target.mTvRegisterAppVersion = null;
  }
}
