/*
 * Binds five LoginActivity fields to views of its layout: the phone and password inputs, two texts
 * and an agreement checkbox. Each is found by id in the root view and cast to the declared class.
 * The values stay in place until unbind, which clears them once and throws if called again.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity loginActivity;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Passing the decor view lets the lookup search the whole window, so it depends on the content
    // view having been set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.loginActivity = target;

    // atvLoginPhone is requested as EditText, so any layout widget of that class or a subclass
    // under this id passes the cast check.
    target.atvLoginPhone = Utils.findRequiredViewAsType(source, R.id.atv_login_phone, "field 'atvLoginPhone'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pd, "field 'etLoginPwd'", EditText.class);
    target.tvLoginForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_forget_pd, "field 'tvLoginForgetPwd'", TextView.class);
    target.tvLoginVisitor = Utils.findRequiredViewAsType(source, R.id.tv_login_visitor, "field 'tvLoginVisitor'", TextView.class);
    target.cbLoginAgreement = Utils.findRequiredViewAsType(source, R.id.cb_login_agreement, "field 'cbLoginAgreement'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.loginActivity;
    // Throwing here makes a double unbind visible instead of hiding a lifecycle mistake.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.loginActivity = null;

    target.atvLoginPhone = null;
    target.etLoginPwd = null;
    target.tvLoginForgetPwd = null;
    target.tvLoginVisitor = null;
    target.cbLoginAgreement = null;
  }
}
